/*
 * Shows a row of episode groups as thumbnails with titles, sized from two dimension resources read
 * once in the constructor. Each bind builds a scaled webp thumbnail URL and loads it through
 * ImageLoader with a placeholder, sets the title, and attaches focus and click listeners to
 * iv_thumb. Focus runs scale and title-move animations and then tells the optional focus listener;
 * clicks go to the optional click listener.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.AnimationHelper;
import common.EpisodeGroup;
import common.ImageLoader;
import common.ItemClickListener;
import common.ItemFocusListener;

import net.renretia.ottbox.R;

public class VODAnthologyVideosAdapter extends RecyclerView.Adapter {
    ItemClickListener clickListener;
    ItemFocusListener focusListener;
    Context context;
    ArrayList<EpisodeGroup> videos;
    /**
     * Pixel size requested for thumbnails, used both in the URL and in the loader; computed once
     * because it is the same for every row.
     */
    final int thumbHeight, thumbWidth;

    public VODAnthologyVideosAdapter(Context context, ArrayList<EpisodeGroup> videos) {
        this.context = context;
        this.videos = videos;
        // getDimension returns a float in pixels, and the cast drops the fraction, e.g. 230.6
        // becomes 230.
        this.thumbHeight = (int) context.getResources().getDimension(R.dimen._115sdp);
        this.thumbWidth = (int) context.getResources().getDimension(R.dimen._80sdp);
    }

    @Override
    public int getItemCount() {
        return videos != null && videos.size() > 0 ? videos.size() : 0;
    }

    public VODAnthologyVideoViewHolder createAnthologyViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vod_anthology_video, parent, false);
        return new VODAnthologyVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindAnthologyViewHolder((VODAnthologyVideoViewHolder) viewHolder, position);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setFocusListener(ItemFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    public void bindAnthologyViewHolder(VODAnthologyVideoViewHolder holder, int position) {
        EpisodeGroup video = videos.get(position);

        if (video.getThumbnail() != null) {
            // The query asks the image server for a resized webp; with thumbWidth 160 and
            // thumbHeight 230 the URL ends "?mode=crop&w=160&h=230&mode=scale&fmt=webp". The "?"
            // is appended directly, so this assumes the thumbnail has no query string of its own.
            final String thumb = video.getThumbnail() + "?mode=crop&w=" + thumbWidth + "&h=" + thumbHeight + "&mode=scale&fmt=webp";
            new ImageLoader.ImageLoaderBuilder().context(context)
                    .url(thumb)
                    .imageView(holder.iv_thumb)
                    .size(thumbWidth, thumbHeight)
                    .placeholder(R.drawable.image_standing_placeholder)
                    .build()
                    .load();
        }
        // A null thumbnail or title leaves that view as it was from its previous bind.
        if (video.getTitle() != null) {
            holder.tv_title.setText(video.getTitle());
        }

        // The title animation follows the thumbnail: it moves down with the scale-out on gain and
        // back up with the scale-in on loss.
        holder.iv_thumb.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.medium_scale_out));
                    holder.tv_title.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    AnimationHelper.startAnimation(holder.tv_title, context, R.anim.move_down_left_top_vod_big_zoom);
                } else {
                    v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.medium_scale_in));
                    holder.tv_title.setTextColor(context.getResources().getColor(R.color.colorWhiteUnFocus));
                    AnimationHelper.startAnimation(holder.tv_title, context, R.anim.move_up_left_top_vod_big_zoom);
                }

                // The focus callback reports the position captured at bind time, while the click
                // below asks the holder for its current adapter position.
                if (focusListener != null)
                    focusListener.onItemFocus(v, hasFocus, position);
            }
        });

        holder.iv_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns NO_POSITION (-1) if the row was removed before the
                // click arrives.
                if (clickListener != null)
                    clickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAnthologyViewHolder(parent, viewType);
    }

    public static class VODAnthologyVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumb)
         ImageView iv_thumb;
        @BindView(R.id.tv_title)
         TextView tv_title;
        @BindView(R.id.rl_vod_related_video_container)
         RelativeLayout rl_vod_related_video_container;

        public VODAnthologyVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
