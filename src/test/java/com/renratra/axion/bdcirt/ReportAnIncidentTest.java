/*
 * Checks that the incident-reporting page is loaded into the WebView as HTML with the site chrome
 * removed. Once loading reaches 100, the view is shown, and links tapped inside it go out as
 * ACTION_VIEW intents.
 */
package com.renratra.axion.bdcirt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class ReportAnIncidentTest extends AppTestCase {

    @Test
    public void reportingPageShowsWithoutChromeAndLinksOpenOutside() throws Exception {
        start();
        final ReportAnIncident report = open(R.id.nav_report_incident);
        final ShadowWebView web = shadowOf(report.wv);
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        String html = web.getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("Report a cyber security incident"));
        assertFalse(html.matches(CHROME));
        // The base URL lets relative links and resources in the stripped HTML resolve against the
        // site.
        assertEquals("https://www.cirt.gov.bd/incident-reporting/", web.getLastLoadDataWithBaseURL().baseUrl);

        // A full progress report is what makes the fragment show the WebView.
        web.getWebChromeClient().onProgressChanged(report.wv, 100);
        assertTrue(shown(report.wv));
        // Returning true means the WebView does not load the link itself, and an outside activity
        // is started instead.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(report.wv, "https://www.cirt.gov.bd/?p=143"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.cirt.gov.bd/?p=143", intent.getDataString());
    }
}
