/*
 * Shows movie items as focusable cards with a thumbnail, a Vietnamese and an English title and an
 * optional ribbon image. onBindViewHolder picks the image source, fills or hides the titles, and
 * attaches focus and click listeners. Those listeners scale the card, recolor its titles and pass
 * the holder's current adapter position to the listeners set through setOnItemFocusListener and
 * setOnItemClickListener. The thumbnail size, read from dimension resources in the constructor, is
 * used both in the image URL and as the load size.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import common.MovieItem;

import net.renretia.ottbox.R;

public class VODHighlightAdapter extends RecyclerView.Adapter<VODHighlightAdapter.VODHighlightViewHolder> {

    ArrayList<MovieItem> items;
    ItemClickListener itemClickListener;
    ItemFocusListener focusListener;
    /**
     * Set on each bind, so it holds the last row bound, not the focused or visible one.
     */
    int lastBoundPosition;
    Context context;
    /**
     * Thumbnail size in pixels, truncated from the float dimension by the int cast, e.g. 246.7
     * becomes 246.
     */
    int thumbWidth;
    int thumbHeight;

    public VODHighlightAdapter(Context context) {
        this.context = context;
        thumbWidth = (int) context.getResources().getDimension(R.dimen._246sdp);
        thumbHeight = (int) context.getResources().getDimension(R.dimen._139sdp);
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show up at the next
     * count or bind.
     */
    public VODHighlightAdapter(Context context, ArrayList<MovieItem> items) {
        this.context = context;
        this.items = items;
        thumbWidth = (int) context.getResources().getDimension(R.dimen._246sdp);
        thumbHeight = (int) context.getResources().getDimension(R.dimen._139sdp);
    }

    @Override
    public int getItemCount() {
        return (items != null && items.size() > 0) ? items.size() : 0;
    }

    @Override
    public VODHighlightViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_vod_highlight, parent, false);
        return new VODHighlightViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final VODHighlightViewHolder holder, int position) {
        // Assumes items is non-null; the RecyclerView binds only positions below getItemCount,
        // which is zero for a null list.
        MovieItem item = items.get(position);
        lastBoundPosition = position;
        // A null or empty thumbnail URL falls back to the poster; the poster branch tests only for
        // null, so an empty poster URL still goes to the loader.
        if (item.getThumbUrl() != null && !item.getThumbUrl().equals("")) {
            // The card size is appended as query parameters, e.g.
            // ?mode=crop&w=246&h=139&mode=scale&fmt=webp when the dimensions come to 246 and 139
            // pixels.
            new ImageLoader.ImageLoaderBuilder()
                    .context(context)
                    .load(item.getThumbUrl() + "?mode=crop&w=" + thumbWidth + "&h=" + thumbHeight + "&mode=scale&fmt=webp")
                    .into(holder.iv_thumb)
                    .size(thumbWidth, thumbHeight)
                    .placeholder(R.drawable.image_placeholder)
                    .build()
                    .load();
        } else {
            // When there is neither a thumbnail nor a poster, the row shows the placeholder.
            if (item.getPosterUrl() != null) {
                new ImageLoader.ImageLoaderBuilder()
                        .context(context)
                        .load(item.getPosterUrl() + "?mode=crop&w=" + thumbWidth + "&h=" + thumbHeight + "&mode=scale&fmt=webp")
                        .placeholder(R.drawable.image_placeholder)
                        .size(thumbWidth, thumbHeight)
                        .into(holder.iv_thumb)
                        .build()
                        .load();
            } else {
                holder.iv_thumb.setImageResource(R.drawable.image_placeholder);
            }
        }
        // Missing titles are reset to empty so a recycled card does not keep another item's text.
        if (item.getVietnameseTitle() != null) {
            holder.tv_vietname_title.setText(item.getVietnameseTitle());
        } else {
            holder.tv_vietname_title.setText("");
        }
        if (item.getEnglishTitle() != null) {
            holder.tv_english_title.setText(item.getEnglishTitle());
        } else {
            holder.tv_english_title.setText("");
        }

        // The English title is hidden when it equals the Vietnamese one, e.g. both "Home", and set
        // VISIBLE otherwise, which undoes GONE left by an earlier bind of a recycled view.
        if (item.getEnglishTitle() != null && item.getEnglishTitle().equals(item.getVietnameseTitle())) {
            holder.tv_english_title.setVisibility(View.GONE);
        } else {
            holder.tv_english_title.setVisibility(View.VISIBLE);
        }

        // The ribbon uses loadPlain and the holder's ribbon sizes; a null or empty URL hides the
        // ribbon view instead.
        if ((item.getRibbonUrl() != null) && !(item.getRibbonUrl().equalsIgnoreCase(""))) {
            new ImageLoader.ImageLoaderBuilder()
                    .context(context)
                    .load(item.getRibbonUrl())
                    .into(holder.iv_ribbon_payment)
                    .size(holder.widthRibbonImage, holder.heightRibbonImage)
                    .placeholder(R.drawable.image_placeholder)
                    .build()
                    .loadPlain();
            holder.iv_ribbon_payment.setVisibility(View.VISIBLE);
        } else {
            holder.iv_ribbon_payment.setVisibility(View.GONE);
        }


        holder.fl_container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus scales the card out and brightens the Vietnamese title, losing
                // focus scales it back and dims it; the English title gets the same color in both
                // states.
                if (hasFocus) {
                    AnimationHelper.startAnimation(holder.fl_container, context, R.anim.small_scale_out);
                    holder.tv_vietname_title.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    holder.tv_english_title.setTextColor(context.getResources().getColor(R.color.colorGrayUnFocus));
                } else {

                    AnimationHelper.startAnimation(holder.fl_container, context, R.anim.small_scale_in);
                    holder.tv_vietname_title.setTextColor(context.getResources().getColor(R.color.colorWhiteUnFocus));
                    holder.tv_english_title.setTextColor(context.getResources().getColor(R.color.colorGrayUnFocus));
                }
                // The focus listener is told after the card's own animation starts, with the
                // position read at focus time, which is NO_POSITION (-1) if the holder is no
                // longer in the adapter.
                if (focusListener != null) {
                    focusListener.onItemFocus(view, hasFocus, holder.getAdapterPosition());
                }
            }
        });

        // Reads holder.getAdapterPosition() at click time instead of capturing the bound position.
        holder.fl_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Static, so the holder keeps no reference to the adapter; ButterKnife.bind fills the ribbon
     * width and height in pixels along with the views.
     */
    public static class VODHighlightViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_container)
        RelativeLayout fl_container;
        @BindView(R.id.iv_thumb)
        ImageView iv_thumb;
        @BindView(R.id.tv_vietnam_title)
        TextView tv_vietname_title;
        @BindView(R.id.tv_english_title)
        TextView tv_english_title;
        @BindView(R.id.iv_ribbon_payment)
        ImageView iv_ribbon_payment;
        @BindDimen(R.dimen._20sdp)
        int widthRibbonImage;
        @BindDimen(R.dimen._11sdp)
        int heightRibbonImage;

        public VODHighlightViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setItems(ArrayList<MovieItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemFocusListener(ItemFocusListener focusListener) {
        this.focusListener = focusListener;
    }

}
