/*
 * Covers the language dialog, the saved language applied at start, and the notification switch.
 * The switch stores "on" or "off" and subscribes to or unsubscribes from the "global" topic. The
 * file also covers what Home, news and the switch do with no active network. Changing the language
 * replaces the activity, so chooseLanguage looks up the resumed activity again and reassigns the
 * shared field.
 */
package com.renratra.axion.bdcirt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Language and push notifications, and the paths taken without a connection.
 */
public class SettingsTest extends AppTestCase {

    /** Picks a language in Settings' dialog and gives back the activity that comes back. */
    private MainActivity chooseLanguage(int position) {
        ((Settings) screen()).showChangeLangDialog();
        // This is the dialog just opened by showChangeLangDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinner1)).setSelection(position);
        // Confirming saves the choice and brings the app back, replacing the current activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the recreation run before the lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        // The old activity reference is stale after the restart, so the activity in the RESUMED
        // stage is the one now on screen.
        activity = (MainActivity) ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(Stage.RESUMED).iterator().next();
        return activity;
    }

    private String settingsTitle() {
        return ((TextView) screen().getView().findViewById(R.id.settings_tv)).getText().toString();
    }

    @Test
    public void languageChangeBringsTheAppBackInThatLanguage() {
        start();
        open(R.id.nav_settings);
        assertEquals("SETTINGS", settingsTitle());
        chooseLanguage(1);
        // Position 1 stores "bn". The Bengali settings title shows that the Settings screen, not
        // Home, came back after the restart.
        assertEquals("bn", PreferenceManager.getDefaultSharedPreferences(activity).getString("LANG", null));
        assertEquals("সেটিংস", settingsTitle());
        assertEquals("হোম", activity.getString(R.string.nav_home));
        chooseLanguage(0);
        assertEquals("SETTINGS", settingsTitle());
        assertEquals("Home", activity.getString(R.string.nav_home));
    }

    @Test
    public void startAppliesTheSavedLanguage() {
        // The preference is written before start, so onCreate's reset_language reads it on the
        // very first creation.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("LANG", "bn").commit();
        start();
        assertEquals("হোম", activity.getString(R.string.nav_home));
    }

    @Test
    public void notificationSwitchStoresTheChoiceAndSubscribes() {
        start();
        Switch notifications = (Switch) open(R.id.nav_settings).getView().findViewById(R.id.notification_switch);
        // The switch writes to Settings' own preferences file, not to the default preferences used
        // for the language.
        SharedPreferences prefs = activity.getSharedPreferences(Settings.MY_PREFS_NAME, Context.MODE_PRIVATE);
        notifications.setChecked(true);
        assertEquals("on", prefs.getString("notification", null));
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("global"));
        notifications.setChecked(false);
        assertEquals("off", prefs.getString("notification", null));
        assertFalse(FirebaseMessaging.getInstance().getTopics().contains("global"));
    }

    @Test
    public void homeAppliesTheStoredChoiceAfterItsFetch() throws Exception {
        // Unsubscribing first makes the later wait prove that Home did the subscribing.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("global");
        start().getSharedPreferences(Home.MY_PREFS_NAME, 0).edit().putString("notification", "on").commit();
        open(R.id.nav_home);
        // The subscription arrives only after Home's fetch completes, so the test polls for it
        // instead of asserting at once.
        waitFor(() -> FirebaseMessaging.getInstance().getTopics().contains("global"));
    }

    private void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the screens see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void offlineHomeAndNewsShowTheNoConnectionText() {
        start();
        goOffline();
        Home home = open(R.id.nav_home);
        assertTrue(shown(home.no_net_connection));
        English news = open(R.id.nav_news);
        assertTrue(shown(news.no_net_connection));
        // Offline, news starts no download and adds no placeholder, so its list stays empty.
        assertTrue(news.post_list.isEmpty());
    }

    @Test
    public void offlineNotificationSwitchToastsAndStoresNothing() {
        start();
        goOffline();
        Switch notifications = (Switch) open(R.id.nav_settings).getView().findViewById(R.id.notification_switch);
        notifications.setChecked(true);
        assertEquals("Internet connection is needed to apply settings", ShadowToast.getTextOfLatestToast());
        // Offline, the toast replaces the change, and the "notification" key is never written.
        assertNull(activity.getSharedPreferences(Settings.MY_PREFS_NAME, 0).getString("notification", null));
    }
}
