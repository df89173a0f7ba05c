/*
 * Sets up the launcher screen and its navigation. onCreate applies the language saved in the
 * default shared preferences to the resources before inflating the layout, then shows Home in
 * content_frame, but only on a fresh start. Each options-menu item maps to one fragment, which
 * replaces whatever content_frame holds, and the activity title then follows the item's title.
 * Items with no case go to the superclass.
 */
package com.renratra.axion.bdcirt;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import java.util.Locale;

/**
 * The launcher: shows Home at start and reaches every screen from the options menu. The language
 * saved by Settings under "LANG" is applied before the content is set.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView so that the layout's strings are inflated in the
        // saved locale. Run afterwards, the screen would keep the previous language until the
        // activity is recreated.
        reset_language();
        setContentView(R.layout.activity_main);
        setTitle(R.string.app_name);
        // When the activity is recreated, the fragment manager restores the fragment that was
        // shown. Adding Home again would replace the screen the user was on.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Home()).commit();
        }
    }

    /**
     * Applies the saved language ("en" or "bn") to this activity's resources.
     */
    public void reset_language() {
        // A missing key falls back to "en", so a first start uses English.
        Locale locale = new Locale(PreferenceManager.getDefaultSharedPreferences(this).getString("LANG", "en"));
        Locale.setDefault(locale);
        Configuration config = getResources().getConfiguration();
        config.locale = locale;
        // This changes the resources' shared configuration in place. Views already inflated keep
        // their old text.
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment screen;
        switch (item.getItemId()) {
            case R.id.nav_home: screen = new Home(); break;
            case R.id.nav_news: screen = new English(); break;
            case R.id.nav_incident_statistics: screen = new IncidentStatistics(); break;
            case R.id.nav_report_incident: screen = new ReportAnIncident(); break;
            case R.id.nav_services: screen = new Services(); break;
            case R.id.nav_about_us: screen = new Aboutus(); break;
            case R.id.nav_contacts: screen = new Contacts(); break;
            case R.id.nav_important_links: screen = new ImportantLink(); break;
            case R.id.nav_tlp: screen = new TrafficLightProtocol(); break;
            case R.id.nav_settings: screen = new Settings(); break;
            // No fragment is swapped and the title stays the same.
            default: return super.onOptionsItemSelected(item);
        }
        // No back-stack entry is added, so Back does not return to the previous screen.
        getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, screen).commit();
        setTitle(item.getTitle());
        return true;
    }
}
