/*
 * Shows a paged list of posts fetched as JSON. onCreateView sets up a RecyclerView over post_list
 * and, when a network is available, calls getData for the first page. Later pages are requested
 * from the scroll listener once the last row is fully visible. getData runs an AsyncTask that
 * POSTs for the page numbered by requestCount and, back on the main thread, hands the body to
 * showList. showList parses it, appends the posts and advances requestCount. requestCount,
 * no_of_pages, dataDownloadFinised and getDataOnce together decide whether another request may
 * start.
 */
package com.renratra.axion.bdcirt;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class English extends Fragment {
    private static final String TAG_POST_TITLE = "post_title";
    private static final String TAG_POST_DATE = "post_date";
    private static final String TAG_POST_IMAGE = "post_img";
    private static final String TAG_POST_ID = "id";
    private static final String TAG_RESULTS = "result";
    private ProgressBar bar;
    String myJSON;
    JSONArray post_json_array = null;
    JSONArray post_json_array2 = null;
    ArrayList<post_item_setter_getter> post_list;

    RecyclerView.Adapter mAdapter;

    RecyclerView.LayoutManager layoutManager;
    TextView no_net_connection;
    RecyclerView recyclerView;
    /**
     * Number of the next page to request, starting at 1. It advances only after showList has added
     * a page.
     */
    private int requestCount = 1;
    /**
     * Page limit, 3 until a response sets it. The scroll listener stops requesting once
     * requestCount goes past it.
     */
    private int no_of_pages = 3;
    /**
     * True during the one-second pause after a scroll-started request, so further scroll events
     * cannot start another one.
     */
    boolean getDataOnce = false;
    /**
     * False from onPreExecute until onPostExecute, so no second request starts while one is
     * running.
     */
    boolean dataDownloadFinised = true;
    Handler timerHandler = new Handler();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_english, container, false);
        bar = (ProgressBar) view.findViewById(R.id.progressBar);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_english);
        post_list = new ArrayList<>();
        // A new view starts a new list, so paging starts again at the first page.
        requestCount = 1;
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new RecyclerAdapterEnglish(getActivity(), post_list);
        recyclerView.setAdapter(mAdapter);


        // Load the next page when the last item is fully visible, at most once per second
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // onScrollStateChanged fires on every change of scroll state, so one swipe to the
                // end can call this more than once. getDataOnce and dataDownloadFinised turn the
                // later calls into no-ops.
                if (isLastItemDisplaying(recyclerView) && requestCount <= no_of_pages && getDataOnce == false && dataDownloadFinised){
                    getDataOnce = true;
                    getData();
                    // Clears the flag one second later. onDestroy drops this callback if the
                    // fragment goes away first.
                    timerHandler.postDelayed(new Runnable(){
                        public void run() {
                           getDataOnce = false;
                        }
                    }, 1000);
                }
            }
        });

        no_net_connection = (TextView) view.findViewById(R.id.no_net_connection);
        // Without a network only the no-connection text shows and no request is made. The list
        // stays empty, so scrolling cannot start a load either, because isLastItemDisplaying needs
        // at least one item.
        if (internet_connection()){
            bar.setVisibility(View.VISIBLE);
            no_net_connection.setVisibility(View.GONE);
            getData();
        } else {
            no_net_connection.setVisibility(View.VISIBLE);
        }

        return view;
    }

    boolean internet_connection(){
        //Check if connected to internet
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline, and a network that is still connecting counts
        // as online.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }


    public void getData(){
        class GetDataJSON extends AsyncTask<String, Void, String> {

            @Override
            protected void onPreExecute(){
                super.onPreExecute();
                // execute calls onPreExecute on the calling thread before it returns, so the flag
                // is already false when the scroll listener next runs.
                dataDownloadFinised = false;
            }

            @Override
            protected String doInBackground(String... params) {
                HttpClient httpClient = new DefaultHttpClient(new BasicHttpParams());
                // requestCount changes only in showList, after this task has finished, so the page
                // number read here matches the page being fetched.
                HttpPost httpPost = new HttpPost("https://www.harbor-response.example/wp_ws_170517/article.php?page=" + requestCount);
                httpPost.setHeader("Content-type", "application/json");

                InputStream inputStream = null;
                String result = null;
                try {
                    HttpResponse response = httpClient.execute(httpPost);
                    HttpEntity entity = response.getEntity();

                    inputStream = entity.getContent();
                    // json is UTF-8 by default
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
                    StringBuilder sb = new StringBuilder();

                    String line = null;
                    while ((line = reader.readLine()) != null)
                    {
                        // readLine drops line endings, so a newline is added back after each line.
                        sb.append(line + "\n");
                    }
                    result = sb.toString();
                } catch (Exception e) {
                    // result stays null on failure
                }
                finally {
                    // Runs whether or not the request succeeded; a new client is built for every
                    // page and shut down here.
                    try{if(inputStream != null)inputStream.close();
                    }catch(Exception squish){}
                    httpClient.getConnectionManager().shutdown();
                }
                return result;
            }

            @Override
            protected void onPostExecute(String result){
                myJSON = result;
                bar.setVisibility(View.GONE);

                dataDownloadFinised = true;
                // A null result, from any failure in doInBackground, leaves requestCount
                // unchanged, so the next scroll to the end asks for the same page again.
                if (myJSON != null) {
                    showList();
                } else {
                    no_net_connection.setVisibility(View.VISIBLE);
                }
            }
        }
        GetDataJSON g = new GetDataJSON();
        g.execute();
    }

    protected void showList(){
        try {
            JSONObject jsonObj = new JSONObject(myJSON);
            post_json_array = jsonObj.getJSONArray(TAG_RESULTS);
            // Both arrays and every key read below must be present. A missing key throws
            // JSONException before the list is changed, so requestCount stays the same and the
            // next scroll retries that page.
            post_json_array2 = jsonObj.getJSONArray("no_of_pages");
            ArrayList<post_item_setter_getter> page = new ArrayList<>();
            for(int i=0;i<post_json_array.length();i++) {
                JSONObject c = post_json_array.getJSONObject(i);
                String id = c.getString(TAG_POST_ID);
                String post_date = c.getString(TAG_POST_DATE);
                String post_title = c.getString(TAG_POST_TITLE);
                String post_img = c.getString(TAG_POST_IMAGE);
                post_item_setter_getter a = new post_item_setter_getter(id, post_date, post_title, post_img);
                page.add(a);
            }

            // If no_of_pages holds several objects, the last one's page value wins. An empty array
            // keeps the previous limit.
            for(int i=0;i<post_json_array2.length();i++) {
                JSONObject c = post_json_array2.getJSONObject(i);
                String no_of_pages_str = c.getString("page");
                no_of_pages = Integer.parseInt(no_of_pages_str);
            }
            // Drop the loading placeholder added after the previous page
            if (requestCount >1) {
                // Only the null placeholder can be last here: the previous page left one unless it
                // was the final page, and a final page stops further requests.
                post_list.remove(post_list.size() - 1);
                mAdapter.notifyItemRemoved(post_list.size() - 1);
            }
            post_list.addAll(page);
            // Loading placeholder, removed again when this was the last page
            post_list.add(null);
            // Example with a limit of 2. Page 1 gives [posts, null]; 1 >= 2 is false, so the null
            // stays and requestCount becomes 2. Page 2 removes that null, appends its posts and a
            // new null, then 2 >= 2 removes it again. requestCount becomes 3, so the scroll
            // listener asks for no more.
            if (requestCount >= no_of_pages) {
                post_list.remove(post_list.size() - 1);
                mAdapter.notifyItemRemoved(post_list.size() - 1);
            }
            requestCount++;
            // Redraws the whole list after the additions and removals above.
            mAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private boolean isLastItemDisplaying(RecyclerView recyclerView) {
        // An empty adapter never counts as scrolled to the end. The cast relies on the
        // LinearLayoutManager set in onCreateView.
        if (recyclerView.getAdapter().getItemCount() != 0) {
            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            if (lastVisibleItemPosition != RecyclerView.NO_POSITION && lastVisibleItemPosition == recyclerView.getAdapter().getItemCount() - 1)
                return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Removes the pending reset of getDataOnce; passing null drops every callback and message
        // on this handler.
        timerHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
