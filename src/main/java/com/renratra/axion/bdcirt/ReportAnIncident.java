/*
 * Shows an incident-reporting web page inside the fragment after removing parts of the site's
 * layout from it. When a connection exists, onCreateView starts BackgroundWorker, which downloads
 * the page with Jsoup off the UI thread, removes navigation, sharing, comment and footer elements,
 * and posts the resulting HTML through uiHandler to renderWebPage. renderWebPage keeps the WebView
 * hidden behind the progress bar until loading reports 100, then sends link taps to outside apps.
 * post_url is shared by the download and the WebView base URL, so onCreateView must set it before
 * the worker starts.
 */
package com.renratra.axion.bdcirt;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class ReportAnIncident extends Fragment {
    private ProgressBar mProgressBar;
    WebView wv;
    Context context;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * the background thread posts through it so that renderWebPage touches the views on that
     * thread.
     */
    Handler uiHandler = new Handler();
    String html;
    String post_url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_an_incident, container, false);
        // The same address is fetched in downloadPage and used as the base URL in renderWebPage,
        // so it has to be set before the worker is started below.
        post_url = "https://www.cirt.gov.bd/incident-reporting/";
        mProgressBar = (ProgressBar) view.findViewById(R.id.pb);

        wv = (WebView) view.findViewById(R.id.news_webview);

        final TextView no_net_connection = (TextView)view.findViewById(R.id.no_net_connection);

        if(internet_connection()){
            mProgressBar.setVisibility(View.VISIBLE);
            no_net_connection.setVisibility(View.GONE);
            // The WebView stays hidden until onProgressChanged reports 100, so a partly rendered
            // page is never shown.
            wv.setVisibility(View.GONE);
            // Jsoup's network call cannot run on the main thread, because Android throws
            // NetworkOnMainThreadException there.
            new BackgroundWorker().execute();
        }else{
            no_net_connection.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Called only from the Runnable posted through uiHandler, so every view change here happens on
     * the UI thread.
     */
    protected void renderWebPage(final String htmlToRender){

        // This client has empty callbacks, so WebView's default handling applies and links tapped
        // before loading finishes open inside the WebView; it is replaced once progress reaches
        // 100.
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }
        });
        wv.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // If 100 is reported more than once, the views are set again and a new client
                // replaces the previous one.
                if(newProgress == 100){
                    mProgressBar.setVisibility(View.GONE);
                    wv.setVisibility(View.VISIBLE);
                    wv.setWebViewClient(new WebViewClient() {

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Example: a tapped site link without "android_asset" in it gives
                            // true, so an outside app opens it; a URL that contains
                            // "android_asset" gives false, and the WebView loads that URL itself.
                            boolean loadUrlInBrowser = !url.contains("android_asset");
                            if (loadUrlInBrowser) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    // No app opens this link, so the tap does nothing.
                                }
                            }
                            // Returning true stops the WebView from loading the URL, even when no
                            // activity could handle the intent.
                            return loadUrlInBrowser;
                        }
                    });
                }
            }
        });
        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // With post_url as base, relative links and resources resolve against the site.
        wv.loadDataWithBaseURL(post_url, htmlToRender ,"text/html" , "UTF-8", "");

    }



    boolean internet_connection(){
        //Check if connected to internet, output accordingly
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no default network.
        // isConnectedOrConnecting also counts a network that is still connecting, so the download
        // can start and then fail with IOException.
        return activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Takes no parameters, reports no progress and returns null; all of its work is the side
     * effect of downloadPage.
     */
    private class BackgroundWorker extends AsyncTask<Void,Void,Void> {

        @Override
        protected Void doInBackground(Void... arg0) {
            downloadPage();
            return null;
        }

        /**
         * Runs on the AsyncTask thread. It fetches post_url, removes each unwanted element group,
         * serializes what is left and hands it to the UI thread.
         */
        public void downloadPage(){
            try {
                // Connect to the web site
                Document mBlogDocument =  Jsoup.connect(post_url).get();
                //remove html header
                mBlogDocument.select("#header").remove();
                //remove hamburger
                mBlogDocument.select("#responsive-menu-container").remove();
                //remove hamburger
                mBlogDocument.select("#responsive-menu-button").remove();
                mBlogDocument.select(".au-avatar-box").remove();
                //remove sharing
                mBlogDocument.select(".post-sharing").remove();
                // A compound selector, so it matches only elements that carry both the container
                // and rec-posts classes.
                mBlogDocument.select(".container.rec-posts").remove();
                mBlogDocument.select(".white-space").remove();
                mBlogDocument.select(".next-prev-posts").remove();
                mBlogDocument.select(".clear").remove();
                //remove comments
                mBlogDocument.select(".comment-wrap").remove();
                //remove top footer
                mBlogDocument.select("#footer-top").remove();
                //remove footer
                mBlogDocument.select("footer").remove();
                // toString serializes the whole document, head included, so stylesheets and
                // scripts in the head still load against the base URL. The final local shadows the
                // html field so the Runnable can capture it.
                final String html = mBlogDocument.toString();

                uiHandler.post(new Runnable() {
                    public void run() {
                        renderWebPage(html);
                    }
                });

            } catch (IOException e) {
                // Nothing is posted on failure, so the progress bar stays on screen and the
                // WebView stays hidden.
                e.printStackTrace();
            }
        }
    }
}
