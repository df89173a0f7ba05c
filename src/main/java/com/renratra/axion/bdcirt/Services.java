/*
 * Fills a fixed services page: it inflates the layout, loads one font from assets and gives it to
 * each TextView, then sets English text written in the code. Most views get plain text. The three
 * proactive-service items go through Html.fromHtml, so their bold lead-in phrase shows as bold.
 * The strings are literals, not resources, so the language chosen in Settings does not change
 * them.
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

public class Services extends Fragment{

    /**
     * Each field is filled only in onCreateView from fragment_services; the id names do not always
     * match the field names, for example service_s1 comes from R.id.s1 and proactive_service_1
     * from R.id.proactive_s1.
     */
    TextView service_h1, service_h2, service_h3, service_h4, service_h5, service_p1, service_p2, service_s1, service_s2, service_s3, service_s4, service_s5, proactive_service_1, proactive_service_2, proactive_service_3;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_services, container, false);
        // The font is read from the app's assets each time the view is created; createFromAsset
        // throws a RuntimeException if the file is not there.
        Typeface custom_font = Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(), "fonts/NotoSans-Regular.ttf");

        // findViewById returns null when the layout lacks the id, and setTypeface would then throw
        // a NullPointerException, so every id used here must exist in fragment_services.
        service_h1 = (TextView)view.findViewById(R.id.service_h1);
        service_h1.setTypeface(custom_font);
        service_h1.setText("BCC CIRT CURRENTLY OFFERS THE FOLLOWING SERVICES:");

        service_h2 = (TextView)view.findViewById(R.id.service_h2);
        service_h2.setTypeface(custom_font);
        service_h2.setText("REACTIVE SERVICES");

        service_h3 = (TextView)view.findViewById(R.id.service_h3);
        service_h3.setTypeface(custom_font);
        service_h3.setText("Security incident handling, incident analysis");

        service_p1 = (TextView)view.findViewById(R.id.service_p1);
        service_p1.setTypeface(custom_font);
        // This paragraph introduces the five short items s1 to s5 set next.
        service_p1.setText("BGD e-GOV CIRT will receive information regarding incidents, triage incidents and coordinate response. Possible activities related to incident handling and analysis include:");

        // Here the field prefix is service_, but the id is the short R.id.s1, and the same holds
        // through s5.
        service_s1= (TextView)view.findViewById(R.id.s1);
        service_s1.setTypeface(custom_font);
        service_s1.setText("Evidence collection.");

        service_s2= (TextView)view.findViewById(R.id.s2);
        service_s2.setTypeface(custom_font);
        service_s2.setText("Tracing suspicious and malicious activities.");

        service_s3= (TextView)view.findViewById(R.id.s3);
        service_s3.setTypeface(custom_font);
        service_s3.setText("Providing mitigation solutions for indicated incidents.");

        service_s4= (TextView)view.findViewById(R.id.s4);
        service_s4.setTypeface(custom_font);
        service_s4.setText("Coordinating response activities among related parties.");

        service_s5= (TextView)view.findViewById(R.id.s5);
        service_s5.setTypeface(custom_font);
        service_s5.setText("Providing assistance to the affected constituents.");

        service_h4 = (TextView)view.findViewById(R.id.service_h4);
        service_h4.setTypeface(custom_font);
        // Plain setText, so this heading and the other headings show their text as written, with
        // no markup parsing.
        service_h4.setText("PROACTIVE SERVICES");

        proactive_service_1 = (TextView)view.findViewById(R.id.proactive_s1);
        proactive_service_1.setTypeface(custom_font);
        // The b tag becomes a bold span covering only the lead-in sentence; the description after
        // it stays in the regular font.
        proactive_service_1.setText(Html.fromHtml("<b>Security event monitoring and security incident detection.</b>BGD e-GOV CIRT possesses a Security Operating Center and will use it as a mean to detect malicious activities within the NDC infrastructure and related ICT objects."));

        proactive_service_2 = (TextView)view.findViewById(R.id.proactive_s2);
        proactive_service_2.setTypeface(custom_font);
        proactive_service_2.setText(Html.fromHtml("<b>Security vulnerability warnings.</b> BGD e-GOV CIRT will collect information regarding security vulnerabilities and will communicate with constituency in order to distribute appropriate vulnerability information."));

        proactive_service_3 = (TextView)view.findViewById(R.id.proactive_s3);
        proactive_service_3.setTypeface(custom_font);
        proactive_service_3.setText(Html.fromHtml("<b>Security infrastructure maintenance.</b> BGD e-GOV CIRT will possess equipment needed to enforce the appropriate security policies, to monitor and detect events that could (possibly) affect security of the protected ICT infrastructure. BGD e-GOV CIRT will be assisting to secure operations of such equipment."));

        // Order of the calls in this method does not set order on screen; the layout's view
        // positions decide that.
        service_h5 = (TextView)view.findViewById(R.id.service_h5);
        service_h5.setTypeface(custom_font);
        service_h5.setText("AWARENESS RAISING");

        service_p2 = (TextView)view.findViewById(R.id.service_p2);
        service_p2.setTypeface(custom_font);
        // Plain setText, so any angle brackets or entities in this string would appear literally.
        service_p2.setText("BGD e-GOV CIRT will make efforts to identify gaps in the competence of constituents in order to ensure better understanding and compliance with security best practices, standards and corresponding policies. BGD e-GOV CIRT will take necessary measures to eliminate these gaps and to raise general preparedness for security threats by using different instruments such as meetings, seminars, articles, media and similar methods.");

        return view;
    }
}
