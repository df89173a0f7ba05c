/*
 * Downloads four JSON arrays over HTTP and draws them as charts in a fragment: incidents per year
 * and per month as bar charts, counts per class as a pie chart, and twelve incident categories per
 * class as a grouped bar chart. onCreateView checks connectivity and, when online, starts one
 * AsyncTask per chart. Each task reads the whole response as text on a background thread, then on
 * the main thread parses it into fixed-size field arrays and calls its drawing method. Each task
 * shares its parsed arrays and its JSONArray field with that drawing method, which uses the
 * JSONArray length to know how many array slots are filled.
 */
package com.renratra.axion.bdcirt;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that owns the chart views and the parsed data. Each download task writes into its own
 * group of fields and then calls the drawing method that reads them, so the four charts fill in
 * independently as their data arrives.
 */
public class IncidentStatistics extends Fragment {

    /**
     * Log tag used by the pie chart's selection listener.
     */
    private static String TAG = "MainActivity";
    /**
     * Label rows for the fourth chart, made visible only when a network connection is found at
     * view creation.
     */
    LinearLayout chart4_l1,chart4_l2,chart4_l3;
    private ProgressBar bar;
    LinearLayout incedent_layout;
    /**
     * Each of these four sources is passed to one download task in onCreateView and is fetched
     * once per view creation.
     */
    String ChartUrl_1 = "https://www.incident-stats.example/wp-content/uploads/graphs/graph1.json";
    String ChartUrl_2 = "https://www.incident-stats.example/wp-content/uploads/graphs/graph2.json";
    String ChartUrl_3 = "https://www.incident-stats.example/wp-content/uploads/graphs/graph3.json";
    String ChartUrl_4 = "https://www.incident-stats.example/wp-content/uploads/graphs/graph4.json";
    BarChart barChart1;
    BarChart barChart2;
    BarChart barChart4;
    JSONArray jsonArray1,jsonArray2, jsonArray3, jsonArray4;
    /**
     * Parsed year labels and open counts for the yearly chart, filled by index in the same order
     * as the downloaded array. Each array has 1000 slots, one per element of the download.
     */
    String[] years1 = new String[1000];
    String[] values1 = new String[1000];
    float[] f_values1 = new float[1000];
    ArrayList<BarEntry> barValue1;
    ArrayList<String> year;
    /**
     * Month labels, rewritten to a year-dash-two-digit-month form before they are charted, with
     * their open counts.
     */
    String[] months2 = new String[1000];
    String[] values2 = new String[1000];
    float[] f_values2 = new float[1000];
    ArrayList<BarEntry> barValue2;
    ArrayList<String> month,class_type;
    /**
     * Class names and counts for the pie chart, kept index-aligned so that slice i pairs
     * type_class[i] with f_count[i].
     */
    String[] type_class = new String[1000];
    String[] count = new String[1000];
    float[] f_count = new float[1000];
    PieChart pieChart;
    /**
     * Per-class values for the grouped chart: one string array per category as read from JSON, and
     * a float array per category parsed from it, all indexed by the class position in the
     * download.
     */
    String[] type_class_2 = new String[1000];
    String[] detected_vulnerability = new String[1000];
    String[] bot = new String[1000];
    String[] spam = new String[1000];
    String[] worm = new String[1000];
    String[] login_attempts = new String[1000];
    String[] phishing = new String[1000];
    String[] application_compromise = new String[1000];
    String[] privileged_account_compromise = new String[1000];
    String[] other = new String[1000];
    String[] security_assesment = new String[1000];
    String[] scanning = new String[1000];
    String[] not_specified = new String[1000];
    float[] f_detected_vulnerability = new float[1000];
    float[] f_bot = new float[1000];
    float[] f_spam = new float[1000];
    float[] f_worm = new float[1000];
    float[] f_login_attempts = new float[1000];
    float[] f_phishing = new float[1000];
    float[] f_application_compromise = new float[1000];
    float[] f_privileged_account_compromise = new float[1000];
    float[] f_other = new float[1000];
    float[] f_security_assesment = new float[1000];
    float[] f_scanning = new float[1000];
    float[] f_not_specified = new float[1000];
    /**
     * Bar entries for the grouped chart, twelve per class, rebuilt from scratch on each call to
     * bar4.
     */
    ArrayList<BarEntry> barValue4;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; the fragment manager
        // attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_incident_statistics, container, false);
        chart4_l1 = (LinearLayout) view.findViewById(R.id.chart_4_lebel1);
        chart4_l2 = (LinearLayout) view.findViewById(R.id.chart_4_lebel2);
        chart4_l3 = (LinearLayout) view.findViewById(R.id.chart_4_lebel3);
        bar = (ProgressBar) view.findViewById(R.id.progressBar);
        incedent_layout = (LinearLayout) view.findViewById(R.id.incedent_layout);
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // first in the condition below.
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        TextView no_net_connection = (TextView) view.findViewById(R.id.no_net_connection);
        if ((networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected())) {
            bar.setVisibility(View.VISIBLE);
            // On current Android versions AsyncTask.execute runs tasks one after another on a
            // shared background thread, so the four downloads run in this order rather than in
            // parallel.
            new myJsonDataDownload_BarChart_1().execute(ChartUrl_1);
            new myJsonDataDownload_BarChart_2().execute(ChartUrl_2);
            new myJsonDataDownload_PieChart_1().execute(ChartUrl_3);
            new myJsonDataDownload_BarChart_4().execute(ChartUrl_4);

            chart4_l1.setVisibility(View.VISIBLE);
            chart4_l2.setVisibility(View.VISIBLE);
            chart4_l3.setVisibility(View.VISIBLE);

        } else {
            // Offline, no task is started, so the progress bar stays hidden and the chart layout
            // keeps its inflated visibility.
            no_net_connection.setVisibility(View.VISIBLE);
        }


         // These chart fields are assigned after the tasks start, but onPostExecute runs on the
         // main thread only after this method returns, so every chart view is set before any
         // drawing method uses it.
         barChart1 = (BarChart) view.findViewById(R.id.idBarChartIncedentPerYear);
         barChart2 = (BarChart) view.findViewById(R.id.idBarChartIncedentPerMonth);
         barChart4 = (BarChart) view.findViewById(R.id.test_chart);
         pieChart = (PieChart) view.findViewById(R.id.idPieChartIncedentClassification);

        return view;
    }


    /**
     * Downloads the yearly data and draws the first bar chart. It is also the only task that hides
     * the progress bar and shows the chart layout.
     */
    private class myJsonDataDownload_BarChart_1 extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Opens a GET connection, reads the body line by line as UTF-8 and returns it as one
            // string; any malformed URL or I/O error falls through to return null.
            try {
                URL url = new URL(params[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();
                InputStream stream = connection.getInputStream();
                InputStreamReader reader = new InputStreamReader(stream, "UTF-8");
                BufferedReader bufferedReader = new BufferedReader(reader);
                StringBuilder buffer = new StringBuilder();
                String line;
                // readLine drops the line breaks, so the lines are joined with nothing between
                // them; JSON does not need the breaks to parse.
                while ((line = bufferedReader.readLine()) != null) {
                    buffer.append(line);
                }
                bufferedReader.close();
                connection.disconnect();
                return buffer.toString();

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Null is the failure signal that onPostExecute checks before parsing.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // A failed download leaves this chart empty.
            if (s == null) {
                return;
            }
            try {
                // Expects an array of objects, each with "year" and "open" fields; "open" is read
                // as a string and then parsed to a float. Element i lands in slot i of the year
                // and value arrays.
                jsonArray1 = new JSONArray(s);
                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject obj = jsonArray1.getJSONObject(i);
                    years1[i] = obj.getString("year");
                    values1[i] = obj.getString("open");
                    f_values1[i] = Float.parseFloat(values1[i]);
                }
                // isAdded is false once the fragment has left its activity. In that case
                // getContext, used by bar1 to resolve colours, would have nothing to return, so
                // the chart is not drawn.
                if (isAdded()) {
                    bar1();
                }
                // This runs even when the fragment is detached, and only after the yearly data
                // parses, so the layout appears only once this download succeeds.
                bar.setVisibility(View.GONE);
                incedent_layout.setVisibility(View.VISIBLE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Builds one bar per year at x equal to its index and gives the axis the matching label list.
     * For example, years ["2015","2016"] with opens [3, 7] give bars at x 0 and 1, labelled 2015
     * and 2016.
     */
    public void bar1() {
        barValue1 = new ArrayList<>();
        year = new ArrayList<>();
        for (int j = 0; j < jsonArray1.length(); j++) {
            year.add(years1[j]);
            barValue1.add(new BarEntry(j, f_values1[j]));
        }

        // IndexAxisValueFormatter turns an axis value into the label at that index, so each label
        // list must be built in the same order as the entries.
        IAxisValueFormatter formatter = new IndexAxisValueFormatter(year);
        XAxis xAxis = barChart1.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps the axis from drawing labels at fractional x values between bars,
        // which would have no matching year.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(formatter);

        BarDataSet barDataSet = new BarDataSet(barValue1, "Registerd Incedent");
        BarData barData = new BarData(barDataSet);
        barChart1.setData(barData);
        Description description = new Description();
        description.setText("");
        barChart1.setDescription(description);
        barChart1.setDrawValueAboveBar(true);
        barChart1.animateY(800);
        // This form of setColors takes colour resource ids and resolves them through the given
        // context, which is why a detached fragment must not reach this call.
        barDataSet.setColors(new int[]{R.color.RegisteredIncedent}, getContext());
        Legend legend = barChart1.getLegend();
        legend.setEnabled(false);
        legend.setFormSize(10f);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        barChart1.invalidate();
    }

    //year-month bar chart
    private class myJsonDataDownload_BarChart_2 extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                URL url = new URL(params[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();
                InputStream stream = connection.getInputStream();
                InputStreamReader reader = new InputStreamReader(stream, "UTF-8");
                BufferedReader bufferedReader = new BufferedReader(reader);
                StringBuilder buffer = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    buffer.append(line);
                }
                bufferedReader.close();
                connection.disconnect();
                return buffer.toString();

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // A failed download leaves this chart empty.
            if (s == null) {
                return;
            }
            try {
                jsonArray2 = new JSONArray(s);
                for (int i = 0; i < jsonArray2.length(); i++) {
                    JSONObject obj = jsonArray2.getJSONObject(i);
                    // The "year" field here holds a year followed by a month number, which is
                    // normalised below to a zero-padded form.
                    months2[i] = obj.getString("year");

                    // "YYYYM" / "YYYYMM" -> "YYYY-MM"
                    if (months2[i].substring(4).equals("1") || months2[i].substring(4).equals("2") ||
                            months2[i].substring(4).equals("3") || months2[i].substring(4).equals("4") ||
                            months2[i].substring(4).equals("5") || months2[i].substring(4).equals("6") ||
                            months2[i].substring(4).equals("7") || months2[i].substring(4).equals("8") ||
                            months2[i].substring(4).equals("9")) {
                        // Months one to nine are padded with a zero, for example "20171" becomes
                        // "2017-01". The check needs the text to have at least four characters,
                        // and the parsed year must take exactly four of them.
                        months2[i] = months2[i].substring(0, 4) + "-0" + months2[i].substring(4, 5);
                    } else if (months2[i].substring(4).equals("10") || months2[i].substring(4).equals("11") || months2[i].substring(4).equals("12")) {
                        // Two-digit months only gain a dash, for example "201710" becomes
                        // "2017-10"; any other suffix leaves the label as received.
                        months2[i] = months2[i].substring(0, 4) + "-" + months2[i].substring(4);
                    }
                    values2[i] = obj.getString("open");
                    f_values2[i] = Float.parseFloat(values2[i]);
                }
                // Unlike the yearly task, this one does not touch the progress bar or layout
                // visibility.
                if (isAdded()) {
                    bar2();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same construction as bar1, using the normalised month labels and the monthly opens, one bar
     * per month at x equal to its index.
     */
    public void bar2() {
        barValue2 = new ArrayList<>();
        month = new ArrayList<>();
        for (int j = 0; j < jsonArray2.length(); j++) {
            month.add(months2[j]);
            barValue2.add(new BarEntry(j, f_values2[j]));
        }

        IAxisValueFormatter formatter2 = new IndexAxisValueFormatter(month);
        XAxis xAxis2 = barChart2.getXAxis();
        xAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis2.setGranularity(1f);
        xAxis2.setValueFormatter(formatter2);

        BarDataSet barDataSet2 = new BarDataSet(barValue2, "Registerd Incedent");
        BarData barData2 = new BarData(barDataSet2);
        barChart2.setData(barData2);
        Description description = new Description();
        description.setText("");
        barChart2.setDescription(description);
        barChart2.setDrawValueAboveBar(true);
        barChart2.animateY(800);
        // Colours are resolved through the activity rather than getContext; both give the hosting
        // activity while the fragment is attached.
        barDataSet2.setColors(new int[]{R.color.RegisteredIncedent}, getActivity());
        Legend legend = barChart2.getLegend();
        legend.setEnabled(false);
        legend.setFormSize(10f);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        barChart2.invalidate();
    }


    /**
     * Downloads per-class counts and draws the pie chart; the download step matches the other
     * tasks.
     */
    private class myJsonDataDownload_PieChart_1 extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                URL url = new URL(params[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();
                InputStream stream = connection.getInputStream();
                InputStreamReader reader = new InputStreamReader(stream, "UTF-8");
                BufferedReader bufferedReader = new BufferedReader(reader);
                StringBuilder buffer = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    buffer.append(line);
                }
                bufferedReader.close();
                connection.disconnect();
                return buffer.toString();

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // A failed download leaves this chart empty.
            if (s == null) {
                return;
            }
            try {
                jsonArray3 = new JSONArray(s);
                // Each object supplies a "class" name and a "count" that must parse as a float;
                // the two are stored at the same index.
                for (int i = 0; i < jsonArray3.length(); i++) {
                    JSONObject obj = jsonArray3.getJSONObject(i);
                    type_class[i] = obj.getString("class");
                    count[i] = obj.getString("count");
                    f_count[i] = Float.parseFloat(count[i]);
                }
                pie_1();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Configures the pie and adds its data. Hole radius 0 draws a full pie rather than a ring,
     * entry labels are hidden, and percent mode shows each slice's share of the total instead of
     * its raw count.
     */
    public void pie_1() {
        pieChart.getDescription().setText("");
        pieChart.setRotationEnabled(true);
        pieChart.setHoleRadius(0);
        pieChart.setTransparentCircleAlpha(0);
        pieChart.setDrawEntryLabels(false);
        pieChart.setUsePercentValues(true);
        addDataSet();

        // On tap, the listener finds the class for the tapped slice by its value and shows the
        // class name and the count in a toast.
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                Log.d(TAG, "onValueSelected: Value select from chart.");
                Log.d(TAG, "onValueSelected: " + e.toString());
                Log.d(TAG, "onValueSelected: " + h.toString());


                // The code relies on the entry's text form ending in "y: " followed by the value,
                // and takes everything after that marker as the slice's count.
                int pos1 = e.toString().indexOf("y: ");
                String count = e.toString().substring(pos1 + 3);

                // Finds the first index whose parsed count equals the tapped value. If two classes
                // share the same count, the first one's name is shown for either slice.
                for (int i = 0; i < f_count.length; i++) {
                    if (f_count[i] == Float.parseFloat(count)) {
                        pos1 = i;
                        break;
                    }
                }
                String Type = type_class[pos1];

                // Shows the class name and the count text as read from the entry, not the
                // percentage drawn on the slice.
                Toast.makeText(getActivity(), Type + "\n" + count, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Builds one slice per parsed class, with its count as the value and its class as the label.
     */
    private void addDataSet() {

        ArrayList<PieEntry> yEntrys = new ArrayList<>();
        ArrayList<String> xEntrys = new ArrayList<>();

        for (int i = 0; i < jsonArray3.length(); i++) {
            yEntrys.add(new PieEntry(f_count[i], type_class[i]));
        }

        for (int i = 0; i < jsonArray3.length(); i++) {
            xEntrys.add(type_class[i]);
        }

        // The set label is the text shown next to this data set in the legend.
        PieDataSet pieDataSet = new PieDataSet(yEntrys, "-");
        pieDataSet.setSliceSpace(2);
        pieDataSet.setValueTextSize(6);
        // Nine colours are given and the chart cycles through them by slice index, so a tenth
        // slice would reuse the first colour.
        pieDataSet.setColors(Color.rgb(236, 208, 120), Color.rgb(217, 91, 67), Color.rgb(192, 41, 66),
                Color.rgb(84, 36, 55), Color.rgb(83, 119, 122), Color.rgb(108, 221, 104),
                Color.rgb(255, 241, 204), Color.rgb(4, 135, 100), Color.rgb(143, 63, 181));

        Legend legend = pieChart.getLegend();
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);

        PieData pieData = new PieData(pieDataSet);
        pieChart.setData(pieData);
        pieChart.invalidate();
    }

    /**
     * Downloads per-class category counts and draws the grouped bar chart; the download step
     * matches the other tasks.
     */
    private class myJsonDataDownload_BarChart_4 extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            try {
                URL url = new URL(params[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();
                InputStream stream = connection.getInputStream();
                InputStreamReader reader = new InputStreamReader(stream, "UTF-8");
                BufferedReader bufferedReader = new BufferedReader(reader);
                StringBuilder buffer = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    buffer.append(line);
                }
                bufferedReader.close();
                connection.disconnect();
                return buffer.toString();

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // A failed download leaves this chart empty.
            if (s == null) {
                return;
            }
            try {
                // Every object needs a "class" field and all twelve category keys. The keys
                // include a leading and a trailing space and must match the JSON exactly, or
                // getString throws JSONException and nothing is drawn.
                jsonArray4 = new JSONArray(s);
                for (int i = 0; i < jsonArray4.length(); i++) {
                    JSONObject obj = jsonArray4.getJSONObject(i);
                    type_class_2[i] = obj.getString("class");
                    detected_vulnerability[i] = obj.getString(" Detected vulnerability ");
                    bot[i] = obj.getString(" Bot ");
                    spam[i] = obj.getString(" Spam ");
                    worm[i] = obj.getString(" Worm ");
                    login_attempts[i] = obj.getString(" Login attempts ");
                    phishing[i] = obj.getString(" Phishing ");
                    application_compromise[i] = obj.getString(" Application compromise ");
                    privileged_account_compromise[i] = obj.getString(" Privileged account compromise ");
                    other[i] = obj.getString(" Other ");
                    security_assesment[i] = obj.getString(" Security assessment ");
                    scanning[i] = obj.getString(" Scanning ");
                    not_specified[i] = obj.getString(" Not-specified ");
                    // Each category value must parse as a float. Slot i of every category array
                    // belongs to the class in type_class_2[i].
                    f_detected_vulnerability[i] = Float.parseFloat(detected_vulnerability[i]);
                    f_bot[i] = Float.parseFloat(bot[i]);
                    f_spam[i] = Float.parseFloat(spam[i]);
                    f_worm[i] = Float.parseFloat(worm[i]);
                    f_login_attempts[i] = Float.parseFloat(login_attempts[i]);
                    f_phishing[i] = Float.parseFloat(phishing[i]);
                    f_application_compromise[i] = Float.parseFloat(application_compromise[i]);
                    f_privileged_account_compromise[i] = Float.parseFloat(privileged_account_compromise[i]);
                    f_other[i] = Float.parseFloat(other[i]);
                    f_security_assesment[i] = Float.parseFloat(security_assesment[i]);
                    f_scanning[i] = Float.parseFloat(scanning[i]);
                    f_not_specified[i] = Float.parseFloat(not_specified[i]);
                }
                if (isAdded()) {
                    bar4();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds twelve bars per class, one for each category in a fixed order, and labels each group
     * with its class name under the group's integer x value.
     */
    public void bar4() {
        barValue4 = new ArrayList<>();
        class_type = new ArrayList<>();

        for (int j = 0; j < jsonArray4.length(); j++) {
            class_type.add(type_class_2[j]);
            // The twelve entries for a class sit side by side, a twelfth apart, centred on the
            // class's x value j, so the class label stays under its group.
            float x = j - 5.5f / 12;
            // For j = 0 the first bar sits at about -0.458 and the last at about 0.458. With bars
            // 1/12 wide, the group covers -0.5 to 0.5, so neighbouring groups meet without
            // overlapping.
            barValue4.add(new BarEntry(x, f_detected_vulnerability[j]));
            barValue4.add(new BarEntry(x + 1f / 12, f_bot[j]));
            barValue4.add(new BarEntry(x + 2f / 12, f_spam[j]));
            barValue4.add(new BarEntry(x + 3f / 12, f_worm[j]));
            barValue4.add(new BarEntry(x + 4f / 12, f_login_attempts[j]));
            barValue4.add(new BarEntry(x + 5f / 12, f_phishing[j]));
            barValue4.add(new BarEntry(x + 6f / 12, f_application_compromise[j]));
            barValue4.add(new BarEntry(x + 7f / 12, f_privileged_account_compromise[j]));
            barValue4.add(new BarEntry(x + 8f / 12, f_other[j]));
            barValue4.add(new BarEntry(x + 9f / 12, f_security_assesment[j]));
            barValue4.add(new BarEntry(x + 10f / 12, f_scanning[j]));
            barValue4.add(new BarEntry(x + 11f / 12, f_not_specified[j]));
        }

        // Class labels are looked up at integer x values. With granularity 1 these fall at the
        // group centres, not at the individual bars.
        IAxisValueFormatter formatter4 = new IndexAxisValueFormatter(class_type);
        XAxis xAxis4 = barChart4.getXAxis();
        xAxis4.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis4.setGranularity(1f);
        xAxis4.setValueFormatter(formatter4);

        BarDataSet barDataSet4 = new BarDataSet(barValue4, "");
        BarData barData4 = new BarData(barDataSet4);
        // The bar width equals the spacing between entries, so bars within a group touch with no
        // gap.
        barData4.setBarWidth(1f / 12);
        barChart4.setData(barData4);
        Description description = new Description();
        description.setText("");
        barChart4.setDescription(description);
        barChart4.setDrawValueAboveBar(true);
        barChart4.animateY(800);
        // The chart applies colours by entry index, wrapping after the last. Twelve colours
        // against twelve entries per class give each category the same colour in every group, so
        // this colour order must match the order of the add calls above.
        barDataSet4.setColors(new int[]{
                        R.color.detected_vulnerability, R.color.bot, R.color.spam, R.color.worm,
                        R.color.login_attempts, R.color.phishing, R.color.application_compromise,
                        R.color.privileged_account_compromise, R.color.other, R.color.security_assessment,
                        R.color.scanning, R.color.not_specified
                }, getContext());

        // The tapped bar's value is read from the entry's text form and matched against f_count,
        // the pie chart's counts, to choose a name from type_class_2.
        barChart4.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                int pos1 = e.toString().indexOf("y: ");
                String count = e.toString().substring(pos1 + 3);

                for (int i = 0; i < f_count.length; i++) {
                    if (f_count[i] == Float.parseFloat(count)) {
                        pos1 = i;
                        break;
                    }
                }
                String Type = type_class_2[pos1];
            }

            @Override
            public void onNothingSelected() {

            }
        });

        Legend legend4 = barChart4.getLegend();
        // The legend is disabled, so the form, size and position set after this line have no
        // visible effect until it is enabled.
        legend4.setEnabled(false);
        legend4.setFormSize(10f);
        legend4.setForm(Legend.LegendForm.SQUARE);
        legend4.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        // invalidate redraws the chart with the new data.
        barChart4.invalidate();

    }
}
