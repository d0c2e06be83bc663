/*
 * Shows favourite VodItem entries in a RecyclerView. setItems supplies the list and replaceItems
 * grows it. onCreateViewHolder inflates item_vod_item into a VODItemViewHolder, and
 * onBindViewHolder fills it through bindItem with a sized thumbnail, split titles and an optional
 * ribbon. Focusing a thumbnail animates it and its overlays and records the row in focusedPosition
 * for getFocusedPosition. Clicks go to the optional ItemClickListener. The list is kept by
 * reference, so later changes to it need a notify call.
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
import common.VodItem;

import net.renretia.ottbox.R;

public class VODItemFavouriteAdapter extends RecyclerView.Adapter {
    /**
     * Null until setItems or replaceItems runs. getItemCount treats null as empty, but
     * replaceItems reads its size and so needs it set first.
     */
    ArrayList<VodItem> items;
    Context context;
    ItemClickListener itemClickListener;
    /**
     * Thumbnail size in pixels. It is used both in the image URL query and as the loader's target
     * size.
     */
    int thumbWidth;
    int thumbHeight;
    /**
     * Adapter position of the thumbnail that last gained focus. It starts at 0 and is not reset on
     * focus loss, so it keeps the most recent focused row.
     */
    int focusedPosition = 0;

    public VODItemFavouriteAdapter(Context context) {
        this.context = context;
        // getDimension returns a float, and the cast truncates it. For example, 150.75 becomes
        // 150.
        this.thumbHeight = (int) context.getResources().getDimension(R.dimen._150sdp);
        this.thumbWidth = (int) context.getResources().getDimension(R.dimen._100sdp);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so no bind is attempted before setItems.
        return items != null && items.size() > 0 ? items.size() : 0 ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // There is only one row layout, so the view type argument is passed on but not used.
        return createItemViewHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        // Every holder comes from createItemViewHolder, which is why the cast to VODItemViewHolder
        // matches.
        bindItem((VODItemViewHolder) viewHolder, i);
    }

    public void setItems(ArrayList<VodItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Listeners are set again on every bind, so each closure refers to the holder now showing this
     * row. A null image URL shows the placeholder and a null title clears both labels.
     */
    public void bindItem(final VODItemViewHolder holder, final int position) {
        final VodItem item = this.items.get(position);

        if (item.getImageUrl() != null) {
            String url = item.getImageUrl();
            // For example, with thumbWidth 100, thumbHeight 150 and url "a.jpg", the result is
            // "a.jpg?mode=crop&w=100&h=150&mode=scale&fmt=webp".
            url += "?mode=crop&w=" + thumbWidth + "&h=" + thumbHeight + "&mode=scale&fmt=webp";
            new ImageLoader.ImageLoaderBuilder()
                    .context(context)
                    .url(url)
                    .into(holder.iv_thumb)
                    .size(thumbWidth, thumbHeight)
                    .placeholder(R.drawable.image_standing_placeholder)
                    .build()
                    .loadImage();
        } else {
            // Holders are recycled, so without this reset the previous row's thumbnail would stay
            // visible.
            holder.iv_thumb.setImageResource(R.drawable.image_standing_placeholder);
        }
        if (item.getTitle() != null) {
            // Titles of the form "Vietnamese- English" are split into both labels
            if (item.getTitle().contains("- ")) {
                // A limit of -1 keeps trailing empty parts. "Nhà- Home" gives "Nhà" and "Home",
                // and "Nhà- " gives "Nhà" and an empty English label. If the title contains "- "
                // more than once, only the first two parts are shown.
                holder.tv_vietname_title.setText(item.getTitle().split("- ", -1)[0]);
                holder.tv_english_title.setText(item.getTitle().split("- ", -1)[1]);
            } else {
                holder.tv_vietname_title.setText(item.getTitle());
                holder.tv_english_title.setText("");
            }
        } else {
            holder.tv_vietname_title.setText("");
            holder.tv_english_title.setText("");
        }
        // An empty ribbon URL is treated like a missing one.
        if (item.getRibbonUrl() != null && !item.getRibbonUrl().equalsIgnoreCase("")) {
            new ImageLoader.ImageLoaderBuilder()
                    .context(context)
                    .url(item.getRibbonUrl())
                    .into(holder.iv_ribbon_payment)
                    .size(holder.widthRibbonImage, holder.heightRibbonImage)
                    .placeholder(R.drawable.image_placeholder)
                    .build()
                    .loadRibbon();

            holder.iv_ribbon_payment.setVisibility(View.VISIBLE);
        } else {
            // GONE both hides a recycled holder's old ribbon and takes it out of layout.
            holder.iv_ribbon_payment.setVisibility(View.GONE);
        }


        holder.iv_thumb.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                if (focused) {
                    AnimationHelper.startAnimation(view, context, R.anim.xsmall_scale_out);
                    AnimationHelper.startAnimation(holder.rl_infor_container,context, R.anim.move_down_left_top_vod);
                    AnimationHelper.startAnimation(holder.iv_ribbon_payment,context, R.anim.move_down_right_vod);
                    holder.tv_vietname_title.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    holder.tv_english_title.setTextColor(context.getResources().getColor(R.color.colorGrayUnFocus));
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update is
                    // pending, and then that value is stored.
                    focusedPosition = holder.getAdapterPosition();
                } else {
                    AnimationHelper.startAnimation(view,context, R.anim.xsmall_scale_in);
                    AnimationHelper.startAnimation(holder.rl_infor_container,context, R.anim.move_up_left_top_vod);
                    AnimationHelper.startAnimation(holder.iv_ribbon_payment,context, R.anim.move_up_right_vod);
                    holder.tv_vietname_title.setTextColor(context.getResources().getColor(R.color.colorWhiteUnFocus));
                    holder.tv_english_title.setTextColor(context.getResources().getColor(R.color.colorGrayUnFocus));
                }
            }
        });

        holder.iv_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // The position is read at click time, so it reflects insertions made after
                    // this row was bound.
                    itemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    public VODItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_vod_item, parent, false);
        return new VODItemViewHolder(view);
    }

    /**
     * Expects the new list to start with the old items and to be at least as long. For example,
     * old size 20 and new size 30 announce 10 rows inserted at index 20.
     */
    public void replaceItems(ArrayList<VodItem> items){
        int index = this.items.size();
        this.items = items;
        notifyItemRangeInserted(index, items.size() - index);
    }

    public int getFocusedPosition() {
        return focusedPosition;
    }

    /**
     * Holds the views of one favourite row. ButterKnife.bind fills the annotated fields, and the
     * ribbon width and height come back as pixel sizes.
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
            // This must run before bindItem touches any field, because every field is null until
            // then.
            ButterKnife.bind(this, itemView);
        }
    }
}
