/*
 * Adapter showing a list of post_item_setter_getter entries as cards, with a progress row for each
 * null entry. getItemViewType picks the row kind per position, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills it. Tapping a card opens DetailsNews with
 * a post address built from the entry's id. The list is kept by reference, so a caller that adds
 * entries or a trailing null must then call a notify method for the rows to update.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class RecyclerAdapterEnglish extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private final int VIEW_TYPE_ITEM =0 ;
    private final int VIEW_TYPE_LOADING =1;
    /**
     * Caller's own list, held by reference; positions index straight into it.
     */
    private List<post_item_setter_getter> post_list;
    private Context mContext;


    public RecyclerAdapterEnglish(Context context, List<post_item_setter_getter> post_list) {

        mContext = context;
        this.post_list = post_list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every viewType received here comes from getItemViewType, which returns only 0 or 1, so
        // one of the two branches always runs.
        RecyclerView.ViewHolder holder = null;

        if (viewType == VIEW_TYPE_ITEM) {//null items show the loading progress bar
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_layout_home, viewGroup, false);
            holder= new ListViewHolder(v);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bottom_progressbar, viewGroup, false);
            holder = new RecyclerAdapterEnglish.LoadingViewHolder(v);
        }

        return holder;
    }



    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof ListViewHolder) {

            post_item_setter_getter post_position = post_list.get(position);
            ListViewHolder listviewHolder = (ListViewHolder) holder;
            listviewHolder.itemTitle.setText(post_position.get_post_title());
            listviewHolder.itemDate.setText(post_position.get_post_date());
            // Glide loads a half-size thumbnail first, cross-fades to the full image and caches on
            // disk both the fetched source and the resized result.
            Glide.with(mContext).load(post_position.get_post_img())
                    .thumbnail(0.5f)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(listviewHolder.itemImage);

        }
        else if(holder instanceof LoadingViewHolder) {
            RecyclerAdapterEnglish.LoadingViewHolder loadingViewHolder = (RecyclerAdapterEnglish.LoadingViewHolder) holder;
            // Indeterminate because the row shows waiting with no known amount of progress.
            loadingViewHolder.progressBar.setIndeterminate(true);
        }

    }



    @Override
    public int getItemCount() {
        return post_list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a list [A, B, null] gives types 0, 0 and 1, so the third row is a progress bar;
        // getItemCount counts the null too, giving 3.
        if(post_list.get(position)==null)
            return VIEW_TYPE_LOADING;
        else
            return VIEW_TYPE_ITEM;
    }



    /**
     * Holder for a post card; the font is loaded once per holder, not on every bind, and the click
     * listener looks up the entry at tap time, so a recycled holder opens the post now bound to
     * it.
     */
    class ListViewHolder extends RecyclerView.ViewHolder{

        public TextView itemTitle,itemDate,commentNumber;
        public ImageView itemImage;
        private final Context context;

        public ListViewHolder(View itemView) {
            super(itemView);
            context = itemView.getContext();
            Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/NotoSans-Regular.ttf");
            itemImage = (ImageView) itemView.findViewById(R.id.item_image);
            itemTitle = (TextView) itemView.findViewById(R.id.item_title);
            itemTitle.setTypeface(custom_font);

            itemDate = (TextView) itemView.findViewById(R.id.item_sub_date);
            itemDate.setTypeface(custom_font);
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
                    // The id is appended after a fixed base address, so id 42 yields that address
                    // ending in 42; the result is passed under the key post_url.
                    String post_url = "https://www.cirt.gov.bd/?p="+post_pos.get_id(); //get only post id
                    bundle.putString("post_url",post_url);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Holder for the progress row; it has no click listener, so tapping it does nothing.
     */
    class LoadingViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        private final Context context;


        public LoadingViewHolder(View itemView) {
            super(itemView);
            context=itemView.getContext();
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar1);
        }
    }
}
