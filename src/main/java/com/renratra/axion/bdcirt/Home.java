/*
 * Builds the home screen, which shows two lists of posts fetched in one request. onCreateView
 * finds the views and checks connectivity with internet_connection. When online it shows the
 * spinner, reads the saved notification choice and calls getData; otherwise it shows the
 * no-connection message. getData fetches the reply off the main thread and, back on the main
 * thread, stores it in myJSON and calls showList. showList turns the result and result2 arrays
 * into post_list and post_list2, shown through RecyclerAdapterHome. After a successful fetch the
 * global messaging topic is subscribed or unsubscribed to match the saved choice.
 */
package com.renratra.axion.bdcirt;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Home extends Fragment {
    TextView no_net_connection;
    private CardView card_article,card_security;
    private ProgressBar bar;
    JSONArray post_json_array = null;
    JSONArray post_json_array2 = null;
    /**
     * Whole response body as text, set in onPostExecute before showList parses it; it stays null
     * until a fetch succeeds.
     */
    String myJSON;
    private static final String TAG_RESULTS="result";
    private static final String TAG_RESULTS2="result2";
    private static final String TAG_POST_ID = "id";
    private static final String TAG_POST_TITLE = "post_title";
    private static final String TAG_POST_DATE = "post_date";
    private static final String TAG_POST_IMAGE = "post_img";
    RecyclerView recyclerView;
    RecyclerView.Adapter mAdapter;
    RecyclerView recyclerView2;
    RecyclerView.Adapter mAdapter2;
    ArrayList<post_item_setter_getter> post_list ;
    ArrayList<post_item_setter_getter> post_list2 ;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.LayoutManager layoutManager2;
    /**
     * Saved notification choice, read only on the online path of onCreateView; null when nothing
     * was saved, which leaves the topic subscription untouched.
     */
    String notification;
    SharedPreferences prefs;
    /**
     * Name of the private preferences file the notification choice is read from.
     */
    public static final String MY_PREFS_NAME = "MyPrefsFile";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container,false);

        //Font Used
        Typeface custom_font = Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(), "fonts/NotoSans-Regular.ttf");
        TextView heading= (TextView) view.findViewById(R.id.heading);
        heading.setTypeface(custom_font);
        heading.setText("Welcome to CIRT");
        //Progress Bar
        bar=(ProgressBar)view.findViewById(R.id.progressBar);
        //RecyclerView
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_home);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView2 = (RecyclerView) view.findViewById(R.id.recycler_view_home_security);
        recyclerView2.setNestedScrollingEnabled(false);
        //Cardview
        card_article=(CardView)view.findViewById(R.id.card_layout_home_article);
        card_security=(CardView) view.findViewById(R.id.card_layout_home_security);
        no_net_connection=(TextView)view.findViewById(R.id.no_net_connection);

        // The spinner is shown and a fetch started only when online; offline the lists are never
        // filled and the message stays.
        if(internet_connection()){
            //Visibilty of spinner on start
            bar.setVisibility(View.VISIBLE);
            no_net_connection.setVisibility(View.GONE);
            //Prefs File
            prefs = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
            notification = prefs.getString("notification", null);
            //get data from server
            getData();

        }
        else
        {
            no_net_connection.setVisibility(View.VISIBLE);
        }

        return  view;
    }


    /**
     * True only when an active network exists and is connected or connecting; with no active
     * network getActiveNetworkInfo gives null, which yields false. A network that is still
     * connecting counts as online, so the fetch can still fail, and onPostExecute handles that by
     * showing the message.
     */
    boolean internet_connection(){
        //Check if connected to internet, output accordingly
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    public void getData(){

        // Runs the request on a background thread and hands the body to onPostExecute on the main
        // thread, where views can be touched.
        class GetDataJSON extends AsyncTask<String, Void, String> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected String doInBackground(String... params) {
                DefaultHttpClient httpclient = new DefaultHttpClient(new BasicHttpParams());
                HttpPost httppost = new HttpPost("https://www.cirt.gov.bd/wp_ws_170517/home_page.php");
                httppost.setHeader("Content-type", "application/json");
                InputStream inputStream = null;
                String result = null;
                try {
                    HttpResponse response = httpclient.execute(httppost);
                    HttpEntity entity = response.getEntity();
                    inputStream = entity.getContent();
                    // Reads the body as UTF-8 line by line; the 8 is the reader's buffer size in
                    // characters.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
                    StringBuilder sb = new StringBuilder();
                    String line = null;
                    while ((line = reader.readLine()) != null) {
                        // Each line gets a newline back, so the text ends with one extra newline,
                        // which the JSON parse treats as whitespace.
                        sb.append(line + "\n");
                    }
                    result = sb.toString();
                } catch (Exception e) {
                    // a failed request leaves result null
                }
                finally {
                    // Any error while closing is ignored, so it cannot replace the result already
                    // read. The client's connections are released with it.
                    try{if(inputStream != null)inputStream.close();}catch(Exception squish){}
                    httpclient.getConnectionManager().shutdown();
                }
                return result;
            }

            @Override
            protected void onPostExecute(String result) {

                // Stored in the field because showList reads myJSON rather than taking a
                // parameter.
                myJSON=result;
                // The spinner is hidden on both paths, success or failure.
                bar.setVisibility(View.GONE);
                if(myJSON != null)
                {
                    showList();
                    //Subscribing to Topics or UnSubscribe
                    if(notification != null){
                        // Only the exact values off and on act: off unsubscribes from global, on
                        // subscribes, and any other value leaves the current subscription as it
                        // is.
                        if(notification.equals("off")){
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("global");
                        }
                        else if (notification.equals("on")){
                            FirebaseMessaging.getInstance().subscribeToTopic("global");
                        }
                    }

                }
                else {
                    // A null body means the request or the read failed, so the no-connection
                    // message is reused for it.
                    no_net_connection.setVisibility(View.VISIBLE);
                }

            }
        }
        // Each call makes a fresh task, since an AsyncTask instance can run only once.
        GetDataJSON g = new GetDataJSON();
        g.execute();
    }

    /**
     * Parses the two arrays in separate try blocks, so a missing or malformed result array does
     * not stop result2 from showing, and the reverse. Each adapter is attached to its empty list
     * first. The list is then filled and the adapter told the data changed, which works because
     * RecyclerAdapterHome keeps the list by reference. Every entry needs id, post_date, post_title
     * and post_img; a missing key throws and ends filling that list at that entry. Example: result
     * with two entries and an empty result2 gives two rows in the first list and none in the
     * second.
     */
    protected void showList(){
        try {
            //Online News
            JSONObject jsonObj = new JSONObject(myJSON);
            post_json_array = jsonObj.getJSONArray(TAG_RESULTS);
            post_list = new ArrayList<>();
            //Layout
            layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            mAdapter = new RecyclerAdapterHome(getActivity(),post_list);
            recyclerView.setAdapter(mAdapter);


                for (int i = 0; i < post_json_array.length(); i++) {
                    JSONObject c = post_json_array.getJSONObject(i);
                    final String id = c.getString(TAG_POST_ID);
                    String post_date = c.getString(TAG_POST_DATE);
                    String post_title = c.getString(TAG_POST_TITLE);
                    String post_img = c.getString(TAG_POST_IMAGE);
                    post_item_setter_getter post_item = new post_item_setter_getter(id, post_date, post_title,post_img);
                    post_list.add(post_item);
            }
            mAdapter.notifyDataSetChanged();


        } catch (JSONException e) {
            if (e != null) {
                e.printStackTrace();
            }

        }
        // For security Article
        try {
            JSONObject jsonObj = new JSONObject(myJSON);
            post_json_array2 = jsonObj.getJSONArray(TAG_RESULTS2);
            post_list2 = new ArrayList<>();
            //Layout
            layoutManager2 = new LinearLayoutManager(getActivity());
            recyclerView2.setLayoutManager(layoutManager2);
            mAdapter2 = new RecyclerAdapterHome(getActivity(),post_list2);
            recyclerView2.setAdapter(mAdapter2);


            for (int i = 0; i < post_json_array2.length(); i++) {
                JSONObject c = post_json_array2.getJSONObject(i);
                final String id = c.getString(TAG_POST_ID);
                String post_date = c.getString(TAG_POST_DATE);
                String post_title = c.getString(TAG_POST_TITLE);
                String post_img = c.getString(TAG_POST_IMAGE);
                post_item_setter_getter post_item2 = new post_item_setter_getter(id, post_date, post_title,post_img);
                post_list2.add(post_item2);
            }
            mAdapter2.notifyDataSetChanged();
            // Both cards are shown only when the result2 block gets this far; if it throws, their
            // visibility stays as the layout set it, even when the first list parsed.
            card_article.setVisibility(View.VISIBLE);
            card_security.setVisibility(View.VISIBLE);


        } catch (JSONException e) {
            if (e != null) {
                e.printStackTrace();
            }

        }
    }
}
