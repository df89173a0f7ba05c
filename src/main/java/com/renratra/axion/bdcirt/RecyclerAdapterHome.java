/*
 * Adapter that shows a list of post_item_setter_getter entries as cards with title, date and
 * image; Home uses it for both of its lists. Every row uses the same layout and holder. Tapping a
 * card opens DetailsNews with a post address built from the entry's id, passed under the key
 * post_url. The list is held by reference, so Home fills it after attaching the adapter and then
 * calls notifyDataSetChanged.
 */
package com.renratra.axion.bdcirt;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class RecyclerAdapterHome extends RecyclerView.Adapter<RecyclerAdapterHome.ViewHolder>{

    private List<post_item_setter_getter> post_list;
    private Context mContext;


    public RecyclerAdapterHome(Context context, List<post_item_setter_getter> post_list) {
        mContext = context;
        this.post_list = post_list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_layout_home, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Entries must not be null here: unlike RecyclerAdapterEnglish there is no loading row,
        // and a null entry fails on the getter call.
        post_item_setter_getter post_position = post_list.get(position);
        viewHolder.itemTitle.setText(post_position.get_post_title());
        viewHolder.itemDate.setText(post_position.get_post_date());
        // Half-size thumbnail first, then a cross-fade to the full image, with both the source and
        // the resized result cached on disk.
        Glide.with(mContext).load(post_position.get_post_img())
                .thumbnail(0.5f)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.itemImage);
    }

    @Override
    public int getItemCount() {
        return post_list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        public TextView itemTitle,itemDate,commentNumber;
        public ImageView itemImage;
        private final Context context;

        public ViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Regular.ttf");
            itemImage = (ImageView) itemView.findViewById(R.id.item_image);
            itemTitle = (TextView) itemView.findViewById(R.id.item_title);
            itemTitle.setTypeface(custom_font);

            itemDate = (TextView) itemView.findViewById(R.id.item_sub_date);
            itemDate.setTypeface(custom_font);
            // The listener is set once per holder and looks up the entry at tap time, so a
            // recycled holder opens the post now bound to it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position= getAdapterPosition();
                    // NO_POSITION while the list is being updated: the tap is ignored.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final post_item_setter_getter post_pos =  post_list.get(position);
                    Intent intent = new Intent(context, DetailsNews.class);
                    Bundle bundle= new Bundle();
                    // Example: id 7 gives the fixed base address followed by 7.
                    String post_url = "https://www.cirt.gov.bd/?p="+post_pos.get_id(); //get only post id
                    bundle.putString("post_url",post_url);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }
}
