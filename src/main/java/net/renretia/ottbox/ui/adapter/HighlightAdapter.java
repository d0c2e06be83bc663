/*
 * Feeds a RecyclerView of highlight cards, each showing a thumbnail, an optional payment ribbon,
 * and either a pair of titles or live-programme details. onBindViewHolder passes each holder to
 * bindHighlight. bindHighlight loads images through ImageLoader, picks bindTitles when the item
 * type is "vod" and bindLiveStatus otherwise, then attaches focus and click listeners to the image
 * container. Focus changes animate the card, recolour its text and forward the bind-time position
 * to the optional ItemFocusListener; clicks forward the same position to the ItemClickListener.
 * The item list may be given at construction or later through setItems, which refreshes every row.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.AnimationHelper;
import common.HighlightItem;
import common.ImageLoader;
import common.ItemClickListener;
import common.ItemFocusListener;
import common.TimeFormatter;

import net.renretia.ottbox.R;

public class HighlightAdapter extends RecyclerView.Adapter implements View.OnFocusChangeListener {
    public static class HighlightViewHolder extends RecyclerView.ViewHolder {
        @BindDimen(R.dimen._11sdp)
        int heightRibbonImage;
        @BindView(R.id.iv_ribbon_payment)
        ImageView iv_ribbon_payment;
        @BindView(R.id.iv_temp)
        ImageView iv_temp;
        @BindView(R.id.iv_thumb)
        ImageView iv_thumb;
        @BindView(R.id.rl_container)
        RelativeLayout rl_container;
        @BindView(R.id.rl_image_container)
        RelativeLayout rl_image_container;
        @BindView(R.id.rl_infor_container)
        RelativeLayout rl_infor_container;
        @BindView(R.id.tv_channel)
        TextView tv_channel;
        @BindView(R.id.tv_english_title)
        TextView tv_english_title;
        @BindView(R.id.tv_live)
        TextView tv_live;
        @BindView(R.id.tv_live_time)
        TextView tv_live_time;
        @BindView(R.id.tv_live_title)
        TextView tv_live_title;
        @BindView(R.id.tv_vietnam_title)
        TextView tv_vietname_title;
        @BindDimen(R.dimen._20sdp)
        int widthRibbonImage;

        public HighlightViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    ItemClickListener itemClickListener;
    private int focusedPosition = -1;
    ItemFocusListener itemFocusListener;
    ArrayList<HighlightItem> items;
    Context context;
    /**
     * Poster size in pixels from the _230sdp and _130sdp dimensions, truncated to int; used both
     * in the thumbnail URL and as the loader's target size.
     */
    final int posterWidth;
    final int posterHeight;

    /**
     * Leaves items null, so getItemCount returns 0 until setItems is called.
     */
    public HighlightAdapter(Context context) {
        this.context = context;
        this.posterWidth = (int) context.getResources().getDimension(R.dimen._230sdp);
        this.posterHeight = (int) context.getResources().getDimension(R.dimen._130sdp);
    }

    public HighlightAdapter(Context context, ArrayList<HighlightItem> list) {
        this.context = context;
        this.items = list;
        this.posterWidth = (int) context.getResources().getDimension(R.dimen._230sdp);
        this.posterHeight = (int) context.getResources().getDimension(R.dimen._130sdp);
    }

    /**
     * Plays move_down_left_top on the given view; the focus listener uses it on the info container
     * when a card gains focus.
     */
    private void startMoveDownAnimation(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.move_down_left_top));
    }

    /**
     * Counterpart played on the info container when a card loses focus.
     */
    private void startMoveUpAnimation(View view) {
        view.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.move_up_left_top));
    }

    private int previousPosition = 0;
    private boolean animateEnabled = true;

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return (this.items == null || this.items.size() <= 0) ? 0 : this.items.size();
    }

    public HighlightViewHolder createHighlightViewHolder(ViewGroup parent, int viewType) {
        return new HighlightViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_highlight, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHighlight((HighlightViewHolder) holder, position);
    }

    /**
     * Replaces the list reference and redraws every row; passing null empties the list.
     */
    public void setItems(ArrayList<HighlightItem> newDataSet) {
        this.items = newDataSet;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemFocusListener(ItemFocusListener itemFocusListener) {
        this.itemFocusListener = itemFocusListener;
    }

    /**
     * Reads items.get(position), so items must be non-null and hold this position; RecyclerView
     * only binds positions below getItemCount.
     */
    public void bindHighlight(final HighlightViewHolder holder, final int position) {
        HighlightItem highlightItem = this.items.get(position);
        // Holders are recycled, so visibility is set again on every bind.
        holder.iv_temp.setVisibility(View.VISIBLE);
        if (highlightItem.getThumbnailUrl() != null) {
            // Appends crop, size, scale and format query parameters to the item's URL. For
            // example, with posterWidth 460 and posterHeight 260, a thumbnail URL u becomes
            // u?mode=crop&w=460&h=260&mode=scale&fmt=webp.
            new ImageLoader.ImageLoaderBuilder().with(this.context).url(new StringBuilder(String.valueOf(highlightItem.getThumbnailUrl())).append("?mode=crop").append("&w=").append(this.posterWidth).append("&h=").append(this.posterHeight).append("&mode=scale").append("&fmt=webp").toString()).placeholder(R.drawable.image_placeholder).size(this.posterWidth, this.posterHeight).into(holder.iv_thumb).build().load();
        } else {
            // Without a thumbnail URL the placeholder is set directly, which also replaces any
            // image left from a recycled holder's earlier item.
            holder.iv_thumb.setImageResource(R.drawable.image_placeholder);
        }
        // A null or empty ribbon URL hides the ribbon. Otherwise the ribbon loads
        // at the holder's bound ribbon size.
        if (highlightItem.getRibbonPaymentUrl() == null || highlightItem.getRibbonPaymentUrl().equalsIgnoreCase("")) {
            holder.iv_ribbon_payment.setVisibility(View.GONE);
        } else {
            new ImageLoader.ImageLoaderBuilder().with(this.context).url(highlightItem.getRibbonPaymentUrl()).into(holder.iv_ribbon_payment).size(holder.widthRibbonImage, holder.heightRibbonImage).placeholder(R.drawable.image_placeholder).build().loadRibbon();
            holder.iv_ribbon_payment.setVisibility(View.VISIBLE);
        }
        // Any type other than exactly "vod", compared case-sensitively, is treated as live;
        // getType() must not return null here.
        if (highlightItem.getType().equals("vod")) {
            bindTitles(holder, highlightItem);
        } else {
            bindLiveStatus(holder, highlightItem);
        }
        // When a card gains focus, the container and iv_temp play small_scale_out_highlight, the
        // info block moves down, and the channel, Vietnamese title and live title turn opaque
        // white. When it loses focus, the reverse animations run and those texts drop to
        // #99ffffff, which is white at alpha 0x99 (153 of 255). The English title and live time
        // keep #998B8B8B in both states.
        holder.rl_image_container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    AnimationHelper.startAnimation(v, HighlightAdapter.this.context, R.anim.small_scale_out_highlight);
                    AnimationHelper.startAnimation(holder.iv_temp, HighlightAdapter.this.context, R.anim.small_scale_out_highlight);
                    HighlightAdapter.this.startMoveDownAnimation(holder.rl_infor_container);
                    holder.tv_channel.setTextColor(Color.parseColor("#ffffff"));
                    holder.tv_vietname_title.setTextColor(Color.parseColor("#ffffff"));
                    holder.tv_english_title.setTextColor(Color.parseColor("#998B8B8B"));
                    holder.tv_live_title.setTextColor(Color.parseColor("#ffffff"));
                    holder.tv_live_time.setTextColor(Color.parseColor("#998B8B8B"));
                } else {
                    // iv_temp's drawable is set only here, on focus loss; focus gain animates
                    // whatever it already holds.
                    holder.iv_temp.setImageDrawable(HighlightAdapter.this.context.getResources().getDrawable(R.drawable.infor_shadow_gradient_background));
                    AnimationHelper.startAnimation(v, HighlightAdapter.this.context, R.anim.small_scale_in_highlight);
                    AnimationHelper.startAnimation(holder.iv_temp, HighlightAdapter.this.context, R.anim.small_scale_in_highlight);
                    HighlightAdapter.this.startMoveUpAnimation(holder.rl_infor_container);
                    holder.tv_channel.setTextColor(Color.parseColor("#99ffffff"));
                    holder.tv_vietname_title.setTextColor(Color.parseColor("#99ffffff"));
                    holder.tv_english_title.setTextColor(Color.parseColor("#998B8B8B"));
                    holder.tv_live_title.setTextColor(Color.parseColor("#99ffffff"));
                    holder.tv_live_time.setTextColor(Color.parseColor("#998B8B8B"));
                }
                // position is the value captured when this row was bound; each bind installs fresh
                // listeners carrying the new position.
                if (HighlightAdapter.this.itemFocusListener != null) {
                    HighlightAdapter.this.itemFocusListener.onItemFocus(v, hasFocus, position);
                }
            }
        });
        holder.rl_image_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HighlightAdapter.this.itemClickListener != null) {
                    HighlightAdapter.this.itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    /**
     * Vod layout: hides the four live-only views, then shows each title only when it is non-empty.
     * When both titles are equal, only the Vietnamese one stays visible. For example, with both
     * titles empty, the first two checks hide both views, and the last check makes
     * tv_vietname_title visible again with empty text. Both title getters must return non-null.
     */
    public void bindTitles(HighlightViewHolder holder, HighlightItem highlightItem) {
        holder.tv_live_time.setVisibility(View.GONE);
        holder.tv_live_title.setVisibility(View.GONE);
        holder.tv_channel.setVisibility(View.GONE);
        holder.tv_live.setVisibility(View.GONE);
        if (!highlightItem.getVietnameseTitle().equals("")) {
            holder.tv_vietname_title.setText(highlightItem.getVietnameseTitle());
            holder.tv_vietname_title.setVisibility(View.VISIBLE);
        } else {
            holder.tv_vietname_title.setVisibility(View.GONE);
        }
        if (!highlightItem.getEnglishTitle().equals("")) {
            holder.tv_english_title.setText(highlightItem.getEnglishTitle());
            holder.tv_english_title.setVisibility(View.VISIBLE);
        } else {
            holder.tv_english_title.setVisibility(View.GONE);
        }
        if (highlightItem.getVietnameseTitle().equals(highlightItem.getEnglishTitle())) {
            holder.tv_vietname_title.setText(highlightItem.getVietnameseTitle());
            holder.tv_vietname_title.setVisibility(View.VISIBLE);
            holder.tv_english_title.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHighlightViewHolder(viewGroup, i);
    }

    /**
     * Live layout: hides both titles, shows the live title if it is non-empty, then classifies the
     * formatted time string. "LIVE" in any case shows tv_live with that text and hides the time.
     * The other literal checked below hides both views. Any other string is shown in tv_live_time.
     */
    public void bindLiveStatus(HighlightViewHolder holder, HighlightItem highlightItem) {
        holder.tv_vietname_title.setVisibility(View.GONE);
        holder.tv_english_title.setVisibility(View.GONE);
        if (!highlightItem.getLiveTitle().equals("")) {
            holder.tv_live_title.setText(highlightItem.getLiveTitle());
            holder.tv_live_title.setVisibility(View.VISIBLE);
        } else {
            holder.tv_live_title.setVisibility(View.GONE);
        }
        highlightItem.getStartTime();
        String a = TimeFormatter.formatTime(this.context, highlightItem.getStartTime(), highlightItem.getEndTime());
        // Both status views are set to GONE before the checks, so a recycled holder cannot keep a
        // badge or time from a previous item.
        holder.tv_live.setVisibility(View.GONE);
        if (a.equalsIgnoreCase("LIVE")) {
            holder.tv_live.setText(a);
            holder.tv_live.setVisibility(View.VISIBLE);
        } else if (a.equalsIgnoreCase("Đã kết thúc")) {
            holder.tv_live.setText("");
            holder.tv_live.setVisibility(View.GONE);
        }
        holder.tv_live_time.setVisibility(View.GONE);
        if (!(a.equalsIgnoreCase("LIVE") || a.equalsIgnoreCase("Đã kết thúc"))) {
            holder.tv_live_time.setText(a);
            holder.tv_live_time.setVisibility(View.VISIBLE);
        }
        // The first channel name is preferred, then the first channel code. When both are absent,
        // tv_channel is hidden.
        if (highlightItem.getChannelNames() != null && highlightItem.getChannelNames().size() > 0) {
            holder.tv_channel.setText((CharSequence) highlightItem.getChannelNames().get(0));
            holder.tv_channel.setVisibility(View.VISIBLE);
        } else if (highlightItem.getChannelCodes() != null && highlightItem.getChannelCodes().size() > 0) {
            holder.tv_channel.setVisibility(View.VISIBLE);
            holder.tv_channel.setText((CharSequence) highlightItem.getChannelCodes().get(0));
        } else {
            holder.tv_channel.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the same string that bindLiveStatus classifies for this position; items.get throws
     * IndexOutOfBoundsException for a position outside the list.
     */
    public String getTimeText(int position) {
        return TimeFormatter.formatTime(this.context, this.items.get(position).getStartTime(), this.items.get(position).getEndTime());
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            v.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.small_scale_out_highlight));
        } else {
            v.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.small_scale_in_highlight));
        }
    }
}
