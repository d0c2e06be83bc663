/*
 * Shows search results as a RecyclerView list of rows, each with a poster thumbnail, a title line
 * and an actor line. onCreateViewHolder inflates the row layout through inflateItemHolder.
 * onBindViewHolder passes the holder to bindItem, which fills every view from the MovieItem at
 * that position and attaches focus and click listeners. Clicks go to the ItemClickListener given
 * to setOnItemClickListener, if one is set. The item list is held by reference, so the caller owns
 * it and must tell the adapter about changes.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import common.ImageLoader;
import common.ItemClickListener;
import common.MovieItem;
import common.ScreenUtils;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.view.StandingSeachImageView;

public class QuickSearchAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList<MovieItem> items;
    int thumbHeight, thumbWidth;
    private int selectedPosition = -1;
    ItemClickListener itemClickListener;

    public QuickSearchAdapter(Context context, ArrayList<MovieItem> items){
        this.context = context;
        this.items = items;

        //set param image
        thumbHeight = ScreenUtils.screenWidth / 10;
        // Thumbnails are sized from the screen width at a 2:3 width-to-height ratio: a
        // 1920-pixel-wide screen gives height 192 and width (int)(192 / 1.5) = 128.
        thumbWidth = (int)(thumbHeight / 1.5);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can be set up before results arrive.
        if (items != null && items.size() > 0){
            return items.size();
        }
        return 0;
    }

    public SeachItemViewHolder inflateItemHolder(ViewGroup group, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.item_seach_vertical_item, group, false);
        return new SeachItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((SeachItemViewHolder)viewHolder, position);
    }

    public void setOnItemClickListener(ItemClickListener onItemClick){
        this.itemClickListener = onItemClick;
    }

    public void bindItem(final SeachItemViewHolder holder, final int position){
        MovieItem item = items.get(position);

        String year = "";
        String name = "";
        String country = "";

        // Every branch sets the image, because a recycled holder still shows the previous row's
        // thumbnail.
        if (item.getThumbUrl() != null && !item.getThumbUrl().equals("")){
            new ImageLoader.ImageLoaderBuilder()
                    .context(context)
                    .load(item.getThumbUrl())
                    .into(holder.iv_thumb)
                    .resize(thumbWidth, thumbHeight)
                    .placeholder(R.drawable.image_standing_placeholder)
                    .build()
                    .start();
        } else {
            // Clearing the view cancels any Glide request still pending for it, so a late load for
            // an earlier row cannot replace the placeholder.
            Glide.with(context).clear(holder.iv_thumb);
            holder.iv_thumb.setImageResource(R.drawable.image_standing_placeholder);
        }

        if (item.getYear() != null){
            year = item.getYear();
        }

        if (item.getName() != null){
            name = item.getName();
        }

        if (item.getCountry() != null){
            country = item.getCountry();
        }

        // Missing fields show as empty text: a name with a null year and country gives "Name ()
        // ()".
        holder.tv_title.setText(name + " (" + year + ") (" + country + ")");

        String actor = "";
        if (item.getActors() != null){
            for (int i = 0; i < item.getActors().size(); i++){
                actor += item.getActors().get(i) + ", ";
            }
        }

        // Each actor was followed by ", ", so the last two characters are cut: ["A", "B"] gives
        // "A, B". When the actor list is null or empty, tv_actors is cleared.
        if (actor.length() > 2){
            actor = actor.substring(0, actor.length() - 2);
            holder.tv_actors.setText(actor);
        } else {
            holder.tv_actors.setText("");
        }

        // A view holds one focus listener, so setting it on each bind replaces the one from the
        // holder's previous row.
        holder.fl_container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    v.setBackgroundColor(context.getResources().getColor(R.color.colorGray10));
                } else {
                    v.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });

        holder.fl_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    // The position is read at click time rather than captured, since the row may
                    // have moved after binding. RecyclerView returns NO_POSITION (-1) if the
                    // holder is no longer bound to an item.
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateItemHolder(viewGroup, i);
    }

    public static class SeachItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fl_container)
        RelativeLayout fl_container;

        @BindView(R.id.iv_thumbseach)
        StandingSeachImageView iv_thumb;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_actors)
        TextView tv_actors;

        public SeachItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
