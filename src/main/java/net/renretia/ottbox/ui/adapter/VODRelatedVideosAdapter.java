/*
 * Binds a list of related videos to poster-style RecyclerView items, each with a thumbnail, a
 * title and an optional payment ribbon. The constructor fixes the thumbnail size once;
 * onBindViewHolder builds a sized image URL from it and loads the images through ImageLoader.
 * Focus on a thumbnail zooms it, shows and recolours the title, and slides the ribbon and title.
 * Focus and click events go to the listeners set through the two setters, and those setters may be
 * called before or after binding.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.AnimationHelper;
import common.ImageLoader;
import common.ItemClickListener;
import common.ItemFocusListener;
import common.RelatedVideo;

import net.renretia.ottbox.R;

public class VODRelatedVideosAdapter extends RecyclerView.Adapter<VODRelatedVideosAdapter.VODRelatedVideoViewHolder> {
    Context context;
    ArrayList<RelatedVideo> items;
    /**
     * Holds -1 until a thumbnail gains focus, then the adapter position of the last focused item.
     */
    int focusedPosition = -1;

    ItemClickListener itemClickListener;
    ItemFocusListener itemFocusListener;

    /**
     * Whole pixels obtained by truncating getDimension. They are used both in the image URL query
     * and for the loader's resize.
     */
    final int thumbWidth;
    final int thumbHeight;

    public VODRelatedVideosAdapter(Context context, ArrayList<RelatedVideo> items) {
        this.context = context;
        this.items = items;
        this.thumbHeight = (int) context.getResources().getDimension(R.dimen._115sdp);
        this.thumbWidth = (int) context.getResources().getDimension(R.dimen._84sdp);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind is attempted on it.
        if (items == null || items.isEmpty()) return 0;
        return items.size();
    }

    @Override
    public VODRelatedVideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view is not attached here (attachToRoot false) because RecyclerView attaches it
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_vod_related_video, viewGroup, false);
        return new VODRelatedVideoViewHolder(view);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemFocusListener(ItemFocusListener itemFocusListener) {
        this.itemFocusListener = itemFocusListener;
    }

    @Override
    public void onBindViewHolder(final VODRelatedVideoViewHolder holder, int position) {
        final RelatedVideo relatedVideo = items.get(position);
        if (relatedVideo.getThumbnail() != null) {

            // If thumbWidth is 168 and thumbHeight is 230, the URL becomes the thumbnail plus
            // "?mode=crop&w=168&h=230&mode=scale&fmt=webp".
            String temp = relatedVideo.getThumbnail() + "?mode=crop&w=" + thumbWidth + "&h=" + thumbHeight + "&mode=scale&fmt=webp";
            new ImageLoader.ImageLoaderBuilder()
                    .with(context)
                    .load(temp)
                    .into(holder.iv_thumb)
                    .resize(thumbWidth, thumbHeight)
                    .placeholder(R.drawable.image_standing_placeholder)
                    .prepare()
                    .start();
        }
        if (relatedVideo.getTitle() != null) {
            holder.tv_title.setText(relatedVideo.getTitle());
        }
        // The ribbon is loaded only for a non-empty URL. Otherwise it is set to GONE, which also
        // hides a ribbon left from an earlier item on a recycled holder.
        if ((relatedVideo.getRibbonUrl() != null) && (!relatedVideo.getRibbonUrl().equalsIgnoreCase(""))) {
            new ImageLoader.ImageLoaderBuilder()
                    .with(context)
                    .load(relatedVideo.getRibbonUrl())
                    .into(holder.iv_ribbon_payment)
                    .resize(holder.widthRibbonImage, holder.heightRibbonImage)
                    .placeholder(R.drawable.image_placeholder)
                    .prepare()
                    .startRibbon();

            holder.iv_ribbon_payment.setVisibility(View.VISIBLE);
        } else {
            holder.iv_ribbon_payment.setVisibility(View.GONE);
        }
        // Each bind replaces the previous listener. Reading holder.getAdapterPosition() when the
        // event fires, rather than the bound position, keeps the reported index correct after
        // items move.
        holder.iv_thumb.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    focusedPosition = holder.getAdapterPosition();
                    Animation anim = AnimationUtils.loadAnimation(context, R.anim.medium_scale_out);
                    v.startAnimation(anim);
                    // The white colour marks focus; losing focus switches the title back to
                    // colorWhiteUnFocus.
                    holder.tv_title.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    AnimationHelper.animate(holder.iv_ribbon_payment, context, R.anim.move_down_right_vertical_related_vod);
                    AnimationHelper.animate(holder.tv_title, context, R.anim.move_down_left_top_vod_big_zoom);
                    holder.tv_title.setVisibility(View.VISIBLE);
                } else {
                    // The title is only visible while its thumbnail has focus.
                    holder.tv_title.setVisibility(View.GONE);
                    Animation anim = AnimationUtils.loadAnimation(context, R.anim.medium_scale_in);
                    v.startAnimation(anim);
                    holder.tv_title.setTextColor(context.getResources().getColor(R.color.colorWhiteUnFocus));
                    AnimationHelper.animate(holder.iv_ribbon_payment, context, R.anim.move_up_right_vertical_related_vod);
                    AnimationHelper.animate(holder.tv_title, context, R.anim.move_up_left_top_vod_big_zoom);
                }
                // The listener hears both gaining and losing focus, after the animations have
                // started.
                if (itemFocusListener != null) {
                    itemFocusListener.onItemFocus(v, hasFocus, holder.getAdapterPosition());
                }
            }
        });

        // Clicks report the current adapter position, and nothing happens while no click listener
        // is set.
        holder.iv_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, and onBindViewHolder relies on
     * them being non-null. The ribbon width and height are in pixels.
     */
    public static class VODRelatedVideoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumb)
        ImageView iv_thumb;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.rl_vod_related_video_container)
        RelativeLayout rl_vod_related_video_container;
        @BindView(R.id.iv_ribbon_payment)
        ImageView iv_ribbon_payment;
        @BindDimen(R.dimen._20sdp)
        int widthRibbonImage;
        @BindDimen(R.dimen._11sdp)
        int heightRibbonImage;

        public VODRelatedVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
