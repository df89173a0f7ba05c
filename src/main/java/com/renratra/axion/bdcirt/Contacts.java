/*
 * Builds the contacts screen. onCreateView inflates fragment_contacts and loads the Noto Sans font
 * from the app assets. It then fills two headings and two body views with fixed text in that font.
 * The body texts are HTML strings passed through Html.fromHtml, so <b> labels render bold and
 * <br/> tags make the line breaks.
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

public class Contacts extends Fragment{
    /**
     * Heading views h1 and h2 each title the body view p1 or p2 shown after them.
     */
    TextView p1, p2, h1, h2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contacts, container, false);

        Typeface custom_font = Typeface.createFromAsset(getActivity().getApplicationContext().getAssets(), "fonts/NotoSans-Regular.ttf");

        h1 = (TextView) view.findViewById(R.id.contact_tv);
        h1.setTypeface(custom_font);
        h1.setText("CONTACTS");
        p1 = (TextView) view.findViewById(R.id.p1);
        p1.setTypeface(custom_font);
        // Each entry is a bold label followed by its value, with double <br/> tags leaving a blank
        // line between entries. Line breaks must be written as tags because fromHtml treats plain
        // newlines as spaces.
        p1.setText(Html.fromHtml(
                        "<b>Email: </b>team@harbor-response.example<br/>" +
                        "<br/><b>Web form: </b>https://www.harbor-response.example" +
                        "<br/><br/><b>Phone: </b>+15550100000 ext. 100<br/>" +
                        "<br/><b>For all other questions: </b>info@harbor-response.example<br/>" +
                        "<br/><b>Address: </b>Harbor Response Team, 1 Example Street, Example City 0000, Exampleland" +
                        "<br/><br/><b>Working hours: </b>9:00-17:00, Sunday to Thursday (Bangladesh Standard Time, " +
                        "UTC/GMT +6h, no DST).<br/>"
                )
        );

        // Second section: the key listing, where each <br/> ends one line of the listing.
        h2 = (TextView) view.findViewById(R.id.pgbkey_tv);
        h2.setTypeface(custom_font);
        h2.setText("PGP KEY");
        p2 = (TextView) view.findViewById(R.id.p2);
        p2.setTypeface(custom_font);
        // The angle brackets are written as &lt; and &gt; so that fromHtml shows the address
        // instead of treating it as a tag.
        p2.setText(Html.fromHtml(
               "pub   2048R/87DD5483 2015-10-07<br/>" +
                       "Key fingerprint = F38B 24C7 E39C 85AC 5828  F14A 2533 F280 87DD 5483<br/>" +
                       "uid Harbor Response Team &lt;team@harbor-response.example&gt;<br/>" +
                       "sub 2048R/5FF55A5F 2015-10-07"
        ));

        return view;
    }

}
