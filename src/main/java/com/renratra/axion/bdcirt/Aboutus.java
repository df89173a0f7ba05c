/*
 * Fills the about-us screen with fixed text. onCreateView inflates fragment_aboutus and loads the
 * Noto Sans font from the app assets. It then finds each heading and paragraph view by id, gives
 * it that font and sets its text, in page order. Paragraph texts go through Html.fromHtml, while
 * heading texts are set as plain strings. Nothing comes from the network or from saved state, so
 * each new view shows the same content.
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

public class Aboutus extends Fragment{
    /**
     * Paragraph views, numbered in the order they appear on the page. Each one is reassigned to a
     * child of the newest view every time onCreateView runs.
     */
    TextView p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13, p14, p15, p16, p17, p18, p19, p20, p21, p22;
    /**
     * Section heading views, each placed just before the paragraphs of its section.
     */
    TextView h1, h2, h3, h4;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_aboutus, container, false);
        // Loaded once per onCreateView and shared by every view below, so changing this one path
        // changes the font of the whole screen.
        Typeface custom_font = Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(), "fonts/NotoSans-Regular.ttf");
        // Each findViewById result is cast and used at once, so every id looked up here must exist
        // in fragment_aboutus or the next call throws a NullPointerException.
        p1 = (TextView) view.findViewById(R.id.about_us_paragraph);
        p1.setTypeface(custom_font);
        // fromHtml turns the string into styled text. These strings hold no tags yet, but a tag
        // such as <b> added to a paragraph would render as styling rather than show as characters.
        p1.setText(Html.fromHtml("Harbor Response Team mission is to support government efforts to develop and amplify ICT programs by establishing incident management capabilities within Bangladesh, which will make these programs more efficient and reliable"));

        h1 = (TextView) view.findViewById(R.id.about_us_heading);
        h1.setTypeface(custom_font);
        // Headings use plain setText, so any markup put into a heading string would appear
        // literally on screen.
        h1.setText("MAIN OBJECTIVES OF THE HARBOR RESPONSE TEAM ARE:");

        p2 = (TextView) view.findViewById(R.id.about_us_paragraph2);
        p2.setTypeface(custom_font);
        p2.setText(Html.fromHtml("Serving the role of the National CIRT of Bangladesh."));

        p3 = (TextView) view.findViewById(R.id.about_us_paragraph3);
        p3.setTypeface(custom_font);
        p3.setText(Html.fromHtml("Coordinating and responding to cybersecurity incidents in e-Government environment."));

        p4 = (TextView) view.findViewById(R.id.about_us_paragraph4);
        p4.setTypeface(custom_font);
        p4.setText(Html.fromHtml("Serving as a catalyst in organizing national cybersecurity resilience initiatives (education, workforce competence, regulation, cyber exercises) " + "among various stakeholders."));

        p5 = (TextView) view.findViewById(R.id.about_us_paragraph5);
        p5.setTypeface(custom_font);
        p5.setText(Html.fromHtml("Other initiatives aimed at improving national cybersecurity posture."));

        h2 = (TextView) view.findViewById(R.id.about_us_heading2);
        h2.setTypeface(custom_font);
        // Second section heading; the seven paragraphs below it are the planned first-stage tasks.
        h2.setText("TO ACHIEVE THIS GOAL, HARBOR RESPONSE TEAM DURING THE FIRST STAGE OF ITS DEVELOPMENT WILL:");

        p6 = (TextView) view.findViewById(R.id.about_us_paragraph6);
        p6.setTypeface(custom_font);
        p6.setText(Html.fromHtml("Maintain security infrastructure of the National Data Centre (NDC);"));

        p7 = (TextView) view.findViewById(R.id.about_us_paragraph7);
        p7.setTypeface(custom_font);
        p7.setText(Html.fromHtml("Monitor the network for the events that affect security of the NDC or services deployed in the NDC facilities;"));

        p8 = (TextView) view.findViewById(R.id.about_us_paragraph8);
        p8.setTypeface(custom_font);
        p8.setText(Html.fromHtml("Carry out investigations and containment measures for such events in order to minimize data loss or service disruption;"));

        p9 = (TextView) view.findViewById(R.id.about_us_paragraph9);
        p9.setTypeface(custom_font);
        p9.setText(Html.fromHtml("Help to recover from incidents which take part in the NDC;"));

        p10 = (TextView) view.findViewById(R.id.about_us_paragraph10);
        p10.setTypeface(custom_font);
        p10.setText(Html.fromHtml("Carry out preventive measures in order to minimize disruptions of secure operations of the NDC;"));

        p11 = (TextView) view.findViewById(R.id.about_us_paragraph11);
        p11.setTypeface(custom_font);
        p11.setText(Html.fromHtml("Participate in international cybersecurity initiatives;"));

        p12 = (TextView) view.findViewById(R.id.about_us_paragraph12);
        p12.setTypeface(custom_font);
        p12.setText(Html.fromHtml("Build a cyber security workforce competence for establishment of National CIRT of Bangladesh."));

        h3 = (TextView) view.findViewById(R.id.about_us_heading3);
        h3.setTypeface(custom_font);
        h3.setText("OUR CONSTITUENCY:");

        p13 = (TextView) view.findViewById(R.id.about_us_paragraph13);
        p13.setTypeface(custom_font);
        // Introduces the short entries that follow, each of which gets its own TextView instead of
        // being joined into this paragraph.
        p13.setText(Html.fromHtml("Constituency of Harbor Response Team are all governmental institutions of Bangladesh using the NDC infrastructure to host their IT resources and services. Harbor Response Team extent of responsibilities is described by the following Autonomous System numbers, IP address space and domain names:"));

        p14 = (TextView) view.findViewById(R.id.about_us_paragraph14);
        p14.setTypeface(custom_font);
        // The number and the two domain names below are shown as separate lines under the
        // constituency paragraph.
        p14.setText(Html.fromHtml("AS63932"));

        p15 = (TextView) view.findViewById(R.id.about_us_paragraph15);
        p15.setTypeface(custom_font);
        p15.setText(Html.fromHtml("ministry-one.example"));

        p16 = (TextView) view.findViewById(R.id.about_us_paragraph16);
        p16.setTypeface(custom_font);
        p16.setText(Html.fromHtml("ministry-two.example"));

        h4 = (TextView) view.findViewById(R.id.about_us_heading4);
        h4.setTypeface(custom_font);
        // Last section: one question paragraph, four answer steps and a closing paragraph that
        // points to further guidance.
        h4.setText("FREQUENTLY ASKED QUESTIONS:");

        p17 = (TextView) view.findViewById(R.id.about_us_paragraph17);
        p17.setTypeface(custom_font);
        p17.setText(Html.fromHtml("1. What can businesses do to protect themselves from cyber attack?"));

        p18 = (TextView) view.findViewById(R.id.about_us_paragraph18);
        p18.setTypeface(custom_font);
        p18.setText(Html.fromHtml("Identify your vital assets"));

        p19 = (TextView) view.findViewById(R.id.about_us_paragraph19);
        p19.setTypeface(custom_font);
        p19.setText(Html.fromHtml("Conduct a risk assessment and prepare practical and effective mitigation plan"));

        p20 = (TextView) view.findViewById(R.id.about_us_paragraph20);
        p20.setTypeface(custom_font);
        p20.setText(Html.fromHtml("Approve risk mitigation plan and implement actions"));

        p21 = (TextView) view.findViewById(R.id.about_us_paragraph21);
        p21.setTypeface(custom_font);
        p21.setText(Html.fromHtml("Do periodic awareness raising campaigns inside your company"));

        p22 = (TextView) view.findViewById(R.id.about_us_paragraph22);
        p22.setTypeface(custom_font);
        p22.setText(Html.fromHtml("For guidance on preparation of a practical and effective mitigation plan please look at Cyber Security Controls for Effective Cyber Defense provided by the Center of Internet Security."));

        // The returned view becomes the fragment's root, and the fields above point at its
        // children until the next onCreateView replaces them.
        return view;
    }
}
