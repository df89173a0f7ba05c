/*
 * Checks that start shows Home, that every menu entry reaches its screen, and that the fixed text
 * screens show their resource strings. It also checks the link screen's external intent and its
 * tint, which lasts until the activity resumes.
 */
package com.renratra.axion.bdcirt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;

import org.junit.Test;

/**
 * Start, navigation and the fixed screens.
 */
public class ScreensTest extends AppTestCase {

    @Test
    public void startShowsHomeAndTheMenuReachesEveryScreen() {
        start();
        assertTrue(screen() instanceof Home);
        // The entries and the screens arrays are paired by index. Home comes last, so the loop
        // also checks going back to it from another screen.
        int[] entries = {R.id.nav_news, R.id.nav_incident_statistics, R.id.nav_report_incident, R.id.nav_services,
                R.id.nav_about_us, R.id.nav_contacts, R.id.nav_important_links, R.id.nav_tlp, R.id.nav_settings, R.id.nav_home};
        Class<?>[] screens = {English.class, IncidentStatistics.class, ReportAnIncident.class, Services.class,
                Aboutus.class, Contacts.class, ImportantLink.class, TrafficLightProtocol.class, Settings.class, Home.class};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(screens[i], open(entries[i]).getClass());
            // isShown means the new fragment's view is attached and visible, not just created.
            assertTrue(screen().getView().isShown());
        }
    }

    @Test
    public void servicesShowsItsText() {
        start();
        Services services = open(R.id.nav_services);
        assertEquals("REACTIVE SERVICES", services.service_h2.getText().toString());
        assertTrue(services.proactive_service_1.getText().toString().startsWith("Security event monitoring"));
    }

    @Test
    public void aboutUsShowsItsText() {
        start();
        Aboutus about = open(R.id.nav_about_us);
        assertEquals("OUR CONSTITUENCY:", about.h3.getText().toString());
        assertEquals("AS63932", about.p14.getText().toString());
    }

    @Test
    public void contactsRendersItsHtml() {
        start();
        Contacts contacts = open(R.id.nav_contacts);
        String text = contacts.p1.getText().toString();
        // The contacts text is rendered as HTML, so markup becomes a line break in p1. Escaped
        // angle brackets stay as visible text in p2.
        assertTrue(text.startsWith("Email: team@harbor-response.example\n"));
        assertTrue(contacts.p2.getText().toString().contains("<team@harbor-response.example>"));
    }

    @Test
    public void trafficLightProtocolShowsItsText() {
        start();
        TrafficLightProtocol tlp = open(R.id.nav_tlp);
        assertEquals("Confidential information", tlp.red_paragraph2.getText().toString());
        assertEquals("(1-to-many, unlimited)(no restrictions, public)", tlp.white_paragraph1.getText().toString());
    }

    @Test
    public void importantLinkOpensOutsideAndIsTintedUntilResume() {
        start();
        ImportantLink links = open(R.id.nav_important_links);
        // Tapping a link hands its address to an outside browser through ACTION_VIEW.
        links.l3.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.ptd.gov.bd/", intent.getDataString());
        assertEquals(Color.parseColor("#ff7070"), links.l3.getCurrentTextColor());
        // The tap's tint lasts until the activity resumes, which resets the link to black.
        controller.pause().resume();
        assertEquals(Color.BLACK, links.l3.getCurrentTextColor());
    }
}
