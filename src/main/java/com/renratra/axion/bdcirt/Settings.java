/*
 * Settings screen with two controls: a language picker dialog and a notification switch. The
 * switch restores its state from the "notification" key in the private MY_PREFS_NAME file. When
 * toggled with a connection, it stores "on" or "off" and subscribes to or unsubscribes from the
 * "global" Firebase Messaging topic; offline it only shows a toast. The language choice is written
 * as "LANG" to the default shared preferences, a different store, then applied to the resources'
 * locale before the activity is recreated and MainActivity.reset_language is called.
 */
package com.renratra.axion.bdcirt;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Locale;

public class Settings extends Fragment implements CompoundButton.OnCheckedChangeListener {
    /**
     * h1 is the screen heading; change_language opens the language dialog when tapped.
     */
    TextView h1, change_language;
    private Switch notification_switch;
    /**
     * Name of the private preferences file that holds the notification value; public and static,
     * so it can be read as Settings.MY_PREFS_NAME.
     */
    public static final String MY_PREFS_NAME = "MyPrefsFile";
    /**
     * Holds the locale last built in setLangRecreate.
     */
    Locale locale;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        Typeface custom_font = Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(), "fonts/NotoSans-Regular.ttf");

        h1 = (TextView)view.findViewById(R.id.settings_tv);
        h1.setTypeface(custom_font);

        //Change Language
        change_language = (TextView)view.findViewById(R.id.tv_change_language);
        change_language.setTypeface(custom_font);
        change_language.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showChangeLangDialog();
            }
        });
        //Notification Switch
        notification_switch = (Switch)view.findViewById(R.id.notification_switch);
        notification_switch.setTypeface(custom_font);
        SharedPreferences prefs = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // Null when nothing was ever stored; the switch then keeps the checked state from the
        // layout.
        String notification = prefs.getString("notification", null);

        if(notification != null){
            // Values other than "off" or "on" also leave the layout's state in place.
            if(notification.equals("off")){
                notification_switch.setChecked(false);
            }else if(notification.equals("on")){
                notification_switch.setChecked(true);
            }
        }
        // The listener is attached after the saved state is restored, so only the user's own
        // changes reach onCheckedChanged.
        notification_switch.setOnCheckedChangeListener(this);
        return view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Offline, the switch still shows its new position but neither the preference nor the
        // topic subscription changes. Example: turning it on without a connection shows the toast,
        // and the next time the view is created the switch is restored from the old stored value.
        if(isChecked){
            if(internet_connection()){
                SharedPreferences.Editor editor = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor.putString("notification", "on");
                editor.apply();
                editor.commit();
                // The preference is written before the subscription request is made, and the
                // outcome of that request is not checked here.
                FirebaseMessaging.getInstance().subscribeToTopic("global");
            }
            else if(!internet_connection()){
                Toast.makeText(getActivity(), "Internet connection is needed to apply settings", Toast.LENGTH_LONG).show();
            }
        }else{
            if(internet_connection()){
                SharedPreferences.Editor editor = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
                editor.putString("notification", "off");
                editor.apply();
                editor.commit();
                FirebaseMessaging.getInstance().unsubscribeFromTopic("global");
            }
            else if(!internet_connection()){
                Toast.makeText(getActivity(), "Internet connection is needed to apply settings", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Uses isConnected, which is stricter than the isConnectedOrConnecting check in
     * ReportAnIncident: a network that is still connecting counts as offline here.
     */
    boolean internet_connection(){
        //Check if connected to internet, output accordingly
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }


    /**
     * Builds the dialog from language_dialog with its spinner1. The title, message and button
     * labels come from string resources, so they follow the current locale.
     */
    public void showChangeLangDialog() {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.language_dialog, null);
        dialogBuilder.setView(dialogView);

        final Spinner spinner1 = (Spinner) dialogView.findViewById(R.id.spinner1);

        dialogBuilder.setTitle(getResources().getString(R.string.lang_dialog_title));
        dialogBuilder.setMessage(getResources().getString(R.string.lang_dialog_message));
        // The positive button applies the choice; the negative button below has an empty handler,
        // so it only closes the dialog.
        dialogBuilder.setPositiveButton(getResources().getString(R.string.lang_dialog_button_choice_2), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Position 0 gives "en" and 1 gives "bn". Any other value, including
                // Spinner.INVALID_POSITION (-1) when nothing is selected, falls to default and
                // gives "en".
                int langpos = spinner1.getSelectedItemPosition();

                switch (langpos){
                    case 0:
                        // commit writes synchronously, so LANG is stored before setLangRecreate
                        // recreates the activity.
                        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                                .putString("LANG", "en").commit();
                        // The toast text is read before the locale changes, so it appears in the
                        // language that was active when the button was tapped.
                        Toast.makeText(getActivity(), getResources().getString(R.string.toast_lang_change_to_english), Toast.LENGTH_LONG).show();
                        setLangRecreate("en");
                        break;
                    case 1:
                        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                                .putString("LANG", "bn").commit();
                        Toast.makeText(getActivity(), getResources().getString(R.string.toast_lang_change_to_bangla), Toast.LENGTH_LONG).show();
                        setLangRecreate("bn");
                        break;
                    default:
                        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                                .putString("LANG", "en").commit();
                        Toast.makeText(getActivity(), getResources().getString(R.string.toast_lang_change_to_english), Toast.LENGTH_LONG).show();
                        setLangRecreate("en");
                        break;
                }
            }
        });

        dialogBuilder.setNegativeButton(getResources().getString(R.string.lang_dialog_button_choice_1), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        AlertDialog b = dialogBuilder.create();
        b.show();
    }

    /**
     * Applies the language to the process default locale and to the activity's resources, then
     * recreates the activity. The host activity must be a MainActivity, or the cast below throws
     * ClassCastException.
     */
    public void setLangRecreate(String langval) {
        Configuration config = getActivity().getResources().getConfiguration();
        locale = new Locale(langval);
        Locale.setDefault(locale);
        // Mutates the Configuration object returned by getConfiguration; it takes effect only once
        // it is passed to updateConfiguration on the next line.
        config.locale = locale;
        getActivity().getResources().updateConfiguration(config, getActivity().getResources().getDisplayMetrics());

        // recreate rebuilds the activity and its fragments, so strings taken from resources load
        // again in the new locale.
        getActivity().recreate();
        ((MainActivity) getActivity()).reset_language();
    }
}
