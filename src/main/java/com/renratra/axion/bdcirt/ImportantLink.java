/*
 * Shows a heading and seven fixed labels, each opening a web address when tapped. onCreateView
 * applies the shared font to every label, sets its text and attaches a listener. A tap tints the
 * label and starts an ACTION_VIEW intent, so the system picks the app that shows the address.
 * onResume sets all seven back to black, so a tint made just before leaving is cleared when the
 * fragment resumes.
 */
package com.renratra.axion.bdcirt;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ImportantLink extends Fragment {
    /**
     * Heading view; it only gets the font here, and no text is set on it in code.
     */
    TextView implink;
    TextView l1;
    TextView l2;
    TextView l3;
    TextView l4;
    TextView l5;
    TextView l6;
    TextView l7;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_important_link, container,false);

        //Font used
        Typeface custom_font = Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(), "fonts/NotoSans-Regular.ttf");

        implink=(TextView)view.findViewById(R.id.implink_tv);
        implink.setTypeface(custom_font);

        l1=(TextView)view.findViewById(R.id.l1);
        l1.setTypeface(custom_font);
        l1.setText("Bangladesh National Enterprise Architecture");
        // The same pattern repeats for l2 through l7: font, fixed text, then a listener that tints
        // that label and opens its own address.
        l1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tint is applied before startActivity, so it is visible while the other app
                // opens, and onResume resets it.
                l1.setTextColor(Color.parseColor("#ff7070"));
                Uri uri = Uri.parse("http://nea.bcc.gov.bd/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        l2=(TextView)view.findViewById(R.id.l2);
        l2.setTypeface(custom_font);
        l2.setText("Register in the ICT Career Camp");
        l2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l2.setTextColor(Color.parseColor("#ff7070"));
                Uri uri = Uri.parse("https://ictcareercamp.com/login");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        l3=(TextView)view.findViewById(R.id.l3);
        l3.setTypeface(custom_font);
        l3.setText("Post & Telecom Division");
        l3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l3.setTextColor(Color.parseColor("#ff7070"));
                Uri uri = Uri.parse("http://www.ptd.gov.bd/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        l4=(TextView)view.findViewById(R.id.l4);
        l4.setTypeface(custom_font);
        l4.setText("Access to Information Project, Prime Minister\u2019s Office");
        l4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l4.setTextColor(Color.parseColor("#ff7070"));
                Uri uri = Uri.parse("http://a2i.pmo.gov.bd/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        l5=(TextView)view.findViewById(R.id.l5);
        l5.setTypeface(custom_font);
        l5.setText("Prime Minister\u2019s Office");
        l5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l5.setTextColor(Color.parseColor("#ff7070"));
                Uri uri = Uri.parse("http://www.pmo.gov.bd/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        l6=(TextView)view.findViewById(R.id.l6);
        l6.setTypeface(custom_font);
        l6.setText("Ministry of Public Administration");
        l6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l6.setTextColor(Color.parseColor("#ff7070"));
                Uri uri = Uri.parse("http://mopa.gov.bd/en");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        l7=(TextView)view.findViewById(R.id.l7);
        l7.setTypeface(custom_font);
        l7.setText("ICT Division");
        l7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                l7.setTextColor(Color.parseColor("#ff7070"));
                Uri uri = Uri.parse("http://www.ictd.gov.bd/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }
        });


        return  view;
    }

    /**
     * Runs every time the fragment comes back, including the first show after onCreateView, so the
     * labels start black whatever color the layout gives them. It relies on onCreateView having
     * set l1 through l7, which the fragment lifecycle does before onResume.
     */
    @Override
    public void onResume() {
        l1.setTextColor(Color.parseColor("#000000"));
        l2.setTextColor(Color.parseColor("#000000"));
        l3.setTextColor(Color.parseColor("#000000"));
        l4.setTextColor(Color.parseColor("#000000"));
        l5.setTextColor(Color.parseColor("#000000"));
        l6.setTextColor(Color.parseColor("#000000"));
        l7.setTextColor(Color.parseColor("#000000"));
        // The framework requires super.onResume to be called, or it throws; here it runs after the
        // resets.
        super.onResume();
    }
}
