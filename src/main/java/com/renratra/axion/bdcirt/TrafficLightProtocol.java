/*
 * Fills a fixed page explaining the Traffic Light Protocol classes in the same way as Services. It
 * loads one font from assets, applies it to each TextView found in the layout, and sets English
 * text written in the code. Red, amber and green each have four paragraphs: sharing scope,
 * category, definition and examples. White gets only its sharing scope. The colour paragraphs go
 * through Html.fromHtml, but these strings carry no tags, so no styling is added.
 */
package com.renratra.axion.bdcirt;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TrafficLightProtocol extends Fragment {
    /**
     * Each field is filled only in onCreateView from fragment_traffic_light_protocol; a missing id
     * would make the following setTypeface call throw a NullPointerException.
     */
    TextView h1, h2, p1, p2, red_paragraph1, red_paragraph2, red_paragraph3, red_paragraph4, amber_paragraph1, amber_paragraph2, amber_paragraph3, amber_paragraph4, green_paragraph1, green_paragraph2, green_paragraph3, green_paragraph4, white_paragraph1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_traffic_light_protocol, container, false);
        // The font file is read from assets each time the view is created, the same as in
        // Services.
        Typeface custom_font = Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(), "fonts/NotoSans-Regular.ttf");

        // p1 is set before h1 here, but the layout decides the order on screen, not the order of
        // these calls.
        p1 = (TextView)view.findViewById(R.id.tlp_paragraph1);
        p1.setTypeface(custom_font);
        p1.setText("BGD e-gov CIRT uses Traffic Light Protocol (TLP) for information classification.");



        h1 = (TextView)view.findViewById(R.id.tlp_h1);
        h1.setTypeface(custom_font);
        h1.setText("What is TLP?");


        p2 = (TextView)view.findViewById(R.id.tlp_paragraph2);
        p2.setTypeface(custom_font);
        // The pieces rely on the spaces at their ends or starts. For example, "information." + "
        // It is" gives "information. It is", and without the leading space the two sentences would
        // run together.
        p2.setText("The Traffic Light Protocol (TLP) was created to encourage greater sharing of sensitive information." +
                " It is designed to improve the flow of information between individuals, organizations or communities " +
                "in a controlled and trusted way.");

        h2 = (TextView)view.findViewById(R.id.tlp_h2);
        h2.setTypeface(custom_font);
        // Plain setText, so the heading appears exactly as written.
        h2.setText("Information classification according TLP in BGD e-gov CIRT");




        //Red
        red_paragraph1 = (TextView)view.findViewById(R.id.red_paragraph1);
        // The red paragraphs follow the fixed roles: 1 is the sharing scope, 2 the category name,
        // 3 the definition and 4 the examples. Amber and green repeat the same numbering.
        red_paragraph1.setTypeface(custom_font);
        red_paragraph1.setText(Html.fromHtml("(1-to-1, strictly limited)"));

        red_paragraph2 = (TextView)view.findViewById(R.id.red_paragraph2);
        red_paragraph2.setTypeface(custom_font);
        red_paragraph2.setText(Html.fromHtml("Confidential information"));

        red_paragraph3 = (TextView)view.findViewById(R.id.red_paragraph3);
        red_paragraph3.setTypeface(custom_font);
        // The three pieces join into one paragraph; the ’ characters are typographic apostrophes
        // and are shown as they are.
        red_paragraph3.setText(Html.fromHtml("Sensitive information disclosure of which can harm BGD e-gov CIRT or its " +
                "external parties’ reputation, operations, or includes personal BGD e-gov CIRT team members or external " +
                "parties’ data and information which is treated as confidential information in BGD e-gov CIRT agreements"));

        red_paragraph4 = (TextView)view.findViewById(R.id.red_paragraph4);
        red_paragraph4.setTypeface(custom_font);
        red_paragraph4.setText(Html.fromHtml("Passwords, personal data as a personal identification number"));

        //Amber
        amber_paragraph1 = (TextView)view.findViewById(R.id.amber_paragraph1);
        // Amber, the same four roles as red: sharing scope, category, definition and examples.
        amber_paragraph1.setTypeface(custom_font);
        amber_paragraph1.setText(Html.fromHtml("(1-to-group, limited)"));

        amber_paragraph2 = (TextView)view.findViewById(R.id.amber_paragraph2);
        amber_paragraph2.setTypeface(custom_font);
        amber_paragraph2.setText(Html.fromHtml("Internal information"));

        amber_paragraph3 = (TextView)view.findViewById(R.id.amber_paragraph3);
        amber_paragraph3.setTypeface(custom_font);
        amber_paragraph3.setText(Html.fromHtml("Incidents information and all other information which is not treated as a public or confidential"));

        amber_paragraph4 = (TextView)view.findViewById(R.id.amber_paragraph4);
        amber_paragraph4.setTypeface(custom_font);
        // The two pieces meet at "attacks " + "associated", so the space at the end of the first
        // piece keeps the words apart.
        amber_paragraph4.setText(Html.fromHtml("Software security vulnerability, security incident information, system logs, DDOS and other kind of attacks " +
                "associated to cybersecurity area, information about identified (acting) botnet networks, press releases before announcement"));

        //green
        green_paragraph1 = (TextView)view.findViewById(R.id.green_paragraph1);
        // Green, the same four roles; this first paragraph joins two bracketed phrases with no
        // space between them, and they show that way.
        green_paragraph1.setTypeface(custom_font);
        green_paragraph1.setText(Html.fromHtml("(1-to-many, limited)(information security community or special interest groups)"));

        green_paragraph2 = (TextView)view.findViewById(R.id.green_paragraph2);
        green_paragraph2.setTypeface(custom_font);
        green_paragraph2.setText(Html.fromHtml("Public information"));

        green_paragraph3 = (TextView)view.findViewById(R.id.green_paragraph3);
        green_paragraph3.setTypeface(custom_font);
        green_paragraph3.setText(Html.fromHtml("Information which was disclosed publically in accordance with internal BGD e-gov CIRT procedures or related agreements " +
                "with external parties"));

        green_paragraph4 = (TextView)view.findViewById(R.id.green_paragraph4);
        green_paragraph4.setTypeface(custom_font);
        green_paragraph4.setText(Html.fromHtml("Information widely available in the public domain, including publicly available BGD e-gov CIRT web site areas, " +
                "general information about incidents (statistic), list of malicious URLs that are serving malware, BGD e-gov " +
                "CIRT contact information, press releases after announcement"));

        // White is set with only its sharing scope; this method sets no category, definition or
        // example text for it.
        white_paragraph1 = (TextView)view.findViewById(R.id.white_paragraph1);
        white_paragraph1.setTypeface(custom_font);
        white_paragraph1.setText(Html.fromHtml("(1-to-many, unlimited)(no restrictions, public)"));


        return view;
    }
}
