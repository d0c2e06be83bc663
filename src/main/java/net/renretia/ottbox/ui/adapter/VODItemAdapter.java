/*
 * Shows movie items as portrait cards with a poster image, two titles and an optional ribbon
 * image. onBindViewHolder fills a recycled holder from the MovieItem at the given position and
 * attaches focus and click listeners to the thumbnail, which is the view that takes focus and
 * clicks here. Focus scales the thumbnail, slides the title block and ribbon and recolors the
 * titles before telling the focus listener. The list comes in through the constructor and can be
 * replaced with setItems.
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

public class VODItemAdapter extends RecyclerView.Adapter<VODItemAdapter.VODItemViewHolder> {

    ArrayList<MovieItem> items;
    ItemClickListener itemClickListener;
    ItemFocusListener focusListener;
    Context context;
    /**
     * Card image size in pixels, truncated by the int cast and read once in the constructor.
     */
    int thumbWidth;
    int thumbHeight;


    public VODItemAdapter(Context context, ArrayList<MovieItem> items) {
        this.context = context;
        this.items = items;
        thumbHeight = (int) context.getResources().getDimension(R.dimen._142sdp);
        thumbWidth = (int) context.getResources().getDimension(R.dimen._100sdp);
    }

    @Override
    public int getItemCount() {
        return (items != null && items.size() > 0) ? items.size() : 0;
    }

    @Override
    public VODItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_vod_item, parent, false);
        return new VODItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final VODItemViewHolder holder, final int position) {
        MovieItem item = items.get(position);
        // Only a null URL selects the placeholder; an empty string still builds a URL made of the
        // query alone.
        if (item.getImageUrl() != null) {
            // With 100 by 142 pixel dimensions the URL ends in
            // ?mode=crop&w=100&h=142&mode=scale&fmt=webp.
            String url =  item.getImageUrl() + "?mode=crop&w=" + thumbWidth + "&h=" + thumbHeight + "&mode=scale&fmt=webp";

            // Uses loadStanding with the standing placeholder, unlike the plain loader used for
            // the ribbon.
            new ImageLoader.ImageLoaderBuilder()
                    .context(context)
                    .load(url)
                    .into(holder.iv_thumb)
                    .size(thumbWidth, thumbHeight)
                    .placeholder(R.drawable.image_standing_placeholder)
                    .build()
                    .loadStanding();
        } else {
            holder.iv_thumb.setImageResource(R.drawable.image_standing_placeholder);
        }
        // Titles are made visible on bind. A null title clears the previous text.
        if (item.getVietnameseTitle() != null) {
            holder.tv_vietname_title.setText(item.getVietnameseTitle());
            holder.tv_vietname_title.setVisibility(View.VISIBLE);
        } else {
            // A null title leaves the view's visibility as an earlier bind left it, which may be
            // INVISIBLE.
            holder.tv_vietname_title.setText("");
        }
        if (item.getEnglishTitle() != null) {
            holder.tv_english_title.setText(item.getEnglishTitle());
            holder.tv_english_title.setVisibility(View.VISIBLE);
        } else {
            holder.tv_english_title.setText("");
        }
        // Matching titles hide the English line with INVISIBLE, so it keeps its space and the card
        // layout does not shift; a later bind with differing titles sets it VISIBLE again.
        if (item.getEnglishTitle() != null && item.getEnglishTitle().equals(item.getVietnameseTitle())) {
            holder.tv_english_title.setVisibility(View.INVISIBLE);
        }
        // The ribbon is shown only for a non-empty URL and is sized from the holder's ribbon
        // dimensions.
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

        // Focus and clicks are taken by the thumbnail, not by fl_container, and both listeners are
        // replaced on each bind.
        holder.iv_thumb.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    AnimationHelper.startAnimation(view, context, R.anim.xsmall_scale_out);
                    // Each move_down animation here pairs with a move_up animation on the same
                    // view in the unfocus branch.
                    AnimationHelper.startAnimation(holder.rl_infor_container, context, R.anim.move_down_left_top_vod);
                    AnimationHelper.startAnimation(holder.iv_ribbon_payment, context, R.anim.move_down_right_vod);
                    holder.tv_vietname_title.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    holder.tv_english_title.setTextColor(context.getResources().getColor(R.color.colorGrayUnFocus));


                } else {
                    AnimationHelper.startAnimation(view, context, R.anim.xsmall_scale_in);
                    AnimationHelper.startAnimation(holder.rl_infor_container, context, R.anim.move_up_left_top_vod);
                    AnimationHelper.startAnimation(holder.iv_ribbon_payment, context, R.anim.move_up_right_vod);
                    holder.tv_vietname_title.setTextColor(context.getResources().getColor(R.color.colorWhiteUnFocus));
                    holder.tv_english_title.setTextColor(context.getResources().getColor(R.color.colorGrayUnFocus));
                }
                if (focusListener != null) {
                    // Passes the position captured at bind time, while the click listener reads
                    // getAdapterPosition at click time; after an insert before this row the two
                    // differ until the row is bound again.
                    focusListener.onItemFocus(view, hasFocus, position);
                }
            }
        });

        holder.iv_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, holder.getAdapterPosition());
                }

            }
        });
    }

    /**
     * ButterKnife.bind fills the ribbon width and height in pixels along with the views.
     */
    public static class VODItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_container)
        RelativeLayout fl_container;
        @BindView(R.id.iv_thumb)
        ImageView iv_thumb;
        @BindView(R.id.tv_vietnam_title)
        TextView tv_vietname_title;
        @BindView(R.id.tv_english_title)
        TextView tv_english_title;
        @BindView(R.id.rl_infor_container)
        RelativeLayout rl_infor_container;

        @BindView(R.id.iv_ribbon_payment)
        ImageView iv_ribbon_payment;
        @BindDimen(R.dimen._20sdp)
        int widthRibbonImage;
        @BindDimen(R.dimen._11sdp)
        int heightRibbonImage;

        public VODItemViewHolder(View itemView) {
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

    /**
     * Requires this.items to be non-null and reports items.size() rows inserted at its current
     * end, e.g. 20 present and 10 given gives positions 20 to 29; the given list is used only for
     * its size.
     */
    public void appendItems(ArrayList<MovieItem> items) {
        int position = this.items.size();
        notifyItemRangeInserted(position, items.size());
    }

}
