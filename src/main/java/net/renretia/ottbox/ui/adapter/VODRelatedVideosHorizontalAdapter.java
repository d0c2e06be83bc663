/*
 * Binds related videos to landscape RecyclerView items showing a wide thumbnail, a local title, an
 * English title and an optional payment ribbon. Each bind loads images sized from the dimensions
 * fixed in the constructor and sets text, ribbon visibility, and focus and click listeners on the
 * thumbnail. Focus on a thumbnail zooms it, recolours the titles, and shows the title container
 * with a slide, while losing focus reverses this. The adapter itself also implements
 * OnFocusChangeListener, whose handler only plays the zoom animations.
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

/**
 * The class-level onFocusChange only scales a view; the per-item listeners set in onBindViewHolder
 * also handle titles and ribbon.
 */
public class VODRelatedVideosHorizontalAdapter extends RecyclerView.Adapter<VODRelatedVideosHorizontalAdapter.VODItemViewHolder> implements View.OnFocusChangeListener {
    Context context;
    ArrayList<RelatedVideo> items;
    ItemClickListener itemClickListener;
    ItemFocusListener itemFocusListener;
    int thumbWidth;
    int thumbHeight;

    public VODRelatedVideosHorizontalAdapter(Context context, ArrayList<RelatedVideo> items) {
        this.context = context;
        this.items = items;
        // Height comes from _87sdp and width from _140sdp, both truncated to int pixels.
        this.thumbHeight = (int) context.getResources().getDimension(R.dimen._87sdp);
        this.thumbWidth = (int) context.getResources().getDimension(R.dimen._140sdp);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items.
        if (items == null || items.isEmpty()) return 0;
        return items.size();
    }

    @Override
    public VODItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vod_item_horizontal_related, viewGroup, false);

        return new VODItemViewHolder(view);
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemFocusListener(ItemFocusListener itemFocusListener) {
        this.itemFocusListener = itemFocusListener;
    }

    @Override
    public void onBindViewHolder(final VODItemViewHolder holder, int position) {
        final RelatedVideo relatedVideo = items.get(position);
        // The horizontal thumbnail is used here, not the poster thumbnail.
        if (relatedVideo.getHorizontalThumbnail() != null) {
            String temp = relatedVideo.getHorizontalThumbnail() + "?mode=crop&w=" + thumbWidth + "&h=" + thumbHeight + "&mode=scale&fmt=webp";
            new ImageLoader.ImageLoaderBuilder()
                    .with(context)
                    .load(temp)
                    .into(holder.iv_thumb)
                    .resize(thumbWidth, thumbHeight)
                    .placeholder(R.drawable.image_placeholder)
                    .prepare()
                    .start();
        } else {
            // Without a thumbnail the placeholder is set directly, so a recycled holder does not
            // show the previous item's image.
            holder.iv_thumb.setImageResource(R.drawable.image_placeholder);
        }
        // Titles are set and shown when non-null. For null the text is cleared, so a recycled
        // holder does not keep the earlier text.
        if (relatedVideo.getTitle() != null) {
            holder.tv_vietname_title.setText(relatedVideo.getTitle());
            holder.tv_vietname_title.setVisibility(View.VISIBLE);
        } else {
            holder.tv_vietname_title.setText("");
        }
        if (relatedVideo.getEnglishTitle() != null) {
            holder.tv_english_title.setText(relatedVideo.getEnglishTitle());
            holder.tv_english_title.setVisibility(View.VISIBLE);
        } else {
            holder.tv_english_title.setText("");
        }
        // When both titles are equal, for example "Up" and "Up", the English line becomes
        // INVISIBLE. It keeps its layout space, so the local title does not shift.
        if (relatedVideo.getEnglishTitle() != null && relatedVideo.getEnglishTitle().equals(relatedVideo.getTitle())) {
            holder.tv_english_title.setVisibility(View.INVISIBLE);
        }
        // An empty or null ribbon URL hides the ribbon with GONE; otherwise it is loaded at the
        // holder's pixel size and shown.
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
        // The listener is re-set on every bind and reads the adapter position when the event
        // fires, so reused holders report the current index.
        holder.iv_thumb.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    Animation anim = AnimationUtils.loadAnimation(context, R.anim.small_scale_out);
                    v.startAnimation(anim);
                    holder.tv_vietname_title.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    // The English title stays colorGrayUnFocus in both states; only the local
                    // title changes between white and colorWhiteUnFocus.
                    holder.tv_english_title.setTextColor(context.getResources().getColor(R.color.colorGrayUnFocus));
                    AnimationHelper.animate(holder.iv_ribbon_payment, context, R.anim.move_down_right_related_vod);
                    AnimationHelper.animate(holder.rl_title_container, context, R.anim.move_down_left_top_vod_big_zoom_horizontal);
                    // The title container is shown only while the thumbnail has focus and is set
                    // to GONE when focus leaves.
                    holder.rl_title_container.setVisibility(View.VISIBLE);
                } else {
                    Animation anim = AnimationUtils.loadAnimation(context, R.anim.small_scale_in);
                    v.startAnimation(anim);
                    holder.tv_vietname_title.setTextColor(context.getResources().getColor(R.color.colorWhiteUnFocus));
                    holder.tv_english_title.setTextColor(context.getResources().getColor(R.color.colorGrayUnFocus));
                    AnimationHelper.animate(holder.iv_ribbon_payment, context, R.anim.move_up_right_related_vod);
                    AnimationHelper.animate(holder.rl_title_container, context, R.anim.move_up_left_top_vod_big_zoom_horizontal);
                    holder.rl_title_container.setVisibility(View.GONE);
                }
                // Both focus gain and focus loss are forwarded, after the visual changes.
                if (itemFocusListener != null) {
                    itemFocusListener.onItemFocus(v, hasFocus, holder.getAdapterPosition());
                }
            }
        });

        // Clicks are ignored until setOnItemClickListener has supplied a listener.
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
     * Gaining focus plays small_scale_out and losing it plays small_scale_in on the given view;
     * nothing else changes.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.small_scale_out);
            view.startAnimation(anim);

        } else {
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.small_scale_in);
            view.startAnimation(anim);
        }
    }

    /**
     * ButterKnife.bind in the constructor fills every view field and the two ribbon pixel sizes
     * before any bind runs.
     */
    public static class VODItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumb)
        ImageView iv_thumb;
        @BindView(R.id.tv_vietnam_title)
        TextView tv_vietname_title;
        @BindView(R.id.rl_title_container)
        RelativeLayout rl_title_container;
        @BindView(R.id.tv_english_title)
        TextView tv_english_title;
        @BindView(R.id.iv_ribbon_payment)
        ImageView iv_ribbon_payment;
        @BindView(R.id.fl_container)
        RelativeLayout fl_container;

        @BindDimen(R.dimen._20sdp)
        int widthRibbonImage;
        @BindDimen(R.dimen._11sdp)
        int heightRibbonImage;

        public VODItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
