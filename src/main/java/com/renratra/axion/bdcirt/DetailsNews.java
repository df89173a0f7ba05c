/*
 * Shows one news post in a WebView. onCreate reads the post address from the intent extra post_url
 * and starts a background task. That task downloads and parses the page with Jsoup, removes the
 * site's layout parts and posts the result back through uiHandler. renderWebPage loads that HTML
 * with the post address as base URL and moves the progress bar with load progress. Once loading
 * reaches 100, it swaps in a client that sends tapped links to other apps. The action bar's up
 * button acts as back.
 */
package com.renratra.axion.bdcirt;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import java.io.IOException;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class DetailsNews extends AppCompatActivity {
    /**
     * Created while the activity object is built on the main thread, so runnables posted here from
     * the background task run on the main thread, where the WebView may be used.
     */
    Handler uiHandler = new Handler();
    String post_url;
    String html;
    private ProgressBar mProgressBar;
    WebView wv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_news);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);


        Bundle extras = getIntent().getExtras();
        // The launching intent must carry the post address under post_url. The same string is
        // later the base URL for resolving the page's relative links.
        post_url = extras.getString("post_url");

        mProgressBar = (ProgressBar) findViewById(R.id.pb);
        wv = (WebView) findViewById(R.id.news_webview);

        // The download runs off the main thread, because Android does not allow network access on
        // the main thread.
        new BackgroundWorker().execute();

    }
    private class BackgroundWorker extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected Void doInBackground(Void... arg0)
        {
            downloadPage();
            return null ;
        }
        // Downloads the post and strips the site's navigation, sharing and footer parts
        public void downloadPage() {
            try {
                // The post address is passed as base URI so relative links in the parsed document
                // resolve against it. A malformed or unreachable address ends in the IOException
                // handler below.
                Document htmlDocument = Jsoup.parse(new URL(post_url).openStream(), "UTF-8", post_url);

                // remove on an empty selection does nothing, so any part the page lacks is skipped
                // and the remaining steps still run.
                htmlDocument.select("#header").remove();
                htmlDocument.select("#responsive-menu-container").remove();
                htmlDocument.select("#responsive-menu-button").remove();
                htmlDocument.select(".au-avatar-box").remove();
                htmlDocument.select(".post-sharing").remove();
                htmlDocument.select(".container.rec-posts").remove();
                htmlDocument.select(".white-space").remove();
                htmlDocument.select(".next-prev-posts").remove();
                htmlDocument.select(".clear").remove();
                htmlDocument.select(".comment-wrap").remove();
                htmlDocument.select("#footer-top").remove();
                htmlDocument.select("footer").remove();
                final String html = htmlDocument.toString();
                // Render the cleaned HTML in the webview on the UI thread
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        renderWebPage(html);
                    }
                });
            } catch (IOException e) {
                // On failure nothing is posted, so renderWebPage is never called and the WebView
                // stays empty.
                e.printStackTrace();
            }
        }
    }


    protected void renderWebPage(String htmlToRender) {
        // This first client has no link override, so navigations during the initial load stay
        // inside the WebView. It only shows the progress bar when a load starts.
        wv.setWebViewClient(new WebViewClient() {

            public void onPageFinished(WebView view, String url) {

            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mProgressBar.setVisibility(View.VISIBLE);
            }

        });
        wv.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {

                // newProgress runs from 0 to 100, so it maps straight onto the bar.
                mProgressBar.setProgress(newProgress);

                // At 100 the bar is hidden and the first client is replaced. From then on,
                // onPageStarted no longer shows the bar for later loads.
                if(newProgress == 100){
                    mProgressBar.setVisibility(View.GONE);

                    // Once loaded, open links outside the local assets in an external app
                    wv.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Any URL outside the app's android_asset path, such as a web link,
                            // goes to an ACTION_VIEW intent.
                            if (!url.contains("android_asset")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    // No app opens this link, so the tap does nothing.
                                }
                                // Returning true stops the WebView from loading the URL itself.
                                return true;
                            } else {
                                // Asset URLs return false, so the WebView loads them in place.
                                return false;
                            }
                        }
                    });
                }
            }
        });
        WebSettings webSettings = wv.getSettings();
        // JavaScript and DOM storage are turned on before loading, so scripts left in the cleaned
        // page can run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // With post_url as base URL, relative image, style and link addresses in the HTML resolve
        // to the site. The last argument is the history URL.
        wv.loadDataWithBaseURL(post_url, htmlToRender, "text/html", "UTF-8", "");

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        final int id = item.getItemId();
        if (id == android.R.id.home) {
            // The home button closes through onBackPressed, and the event still goes on to the
            // superclass, whose result is returned.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
