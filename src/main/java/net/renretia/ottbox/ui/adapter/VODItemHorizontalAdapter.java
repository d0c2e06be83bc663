/*
 * Lists MovieItem entries in a horizontal RecyclerView row. The list comes from the constructor or
 * from setItems, and notifyItemsAppended announces rows added after the current end. bindItem
 * loads a landscape thumbnail with size parameters in its URL and fills separate Vietnamese and
 * English titles, hiding the English one when the two are equal. It shows the ribbon only when a
 * URL is present. Focus changes animate the thumbnail and overlays and are passed to the optional
 * ItemFocusListener, and clicks go to the optional ItemClickListener.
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

public class VODItemHorizontalAdapter extends RecyclerView.Adapter {
    ArrayList<MovieItem> items;
    Context context;
    ItemClickListener itemClickListener;
    /**
     * Optional. It receives every focus change of a thumbnail after the row's own animations have
     * started.
     */
    ItemFocusListener focusListener;
    int thumbWidth;
    int thumbHeight;

    /**
     * The list is stored as given and may be null, in which case getItemCount() reports zero.
     */
    public VODItemHorizontalAdapter(Context context, final ArrayList<MovieItem> items) {
        this.context = context;
        this.items = items;
        // getDimension gives floats, and the casts truncate them. The 125sdp by 77sdp pair makes a
        // landscape thumbnail.
        this.thumbHeight = (int) context.getResources().getDimension(R.dimen._77sdp);
        this.thumbWidth = (int) context.getResources().getDimension(R.dimen._125sdp);
    }

    @Override
    public int getItemCount() {
        // A null list, as allowed by the constructor, counts as zero rows.
        return items != null && items.size() > 0 ? items.size() : 0 ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        // All holders come from createItemViewHolder, so the cast matches.
        bindItem((VODItemViewHolder) viewHolder, i);
    }

    public void setItems(ArrayList<MovieItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setFocusListener(ItemFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    /**
     * Listeners are replaced on every bind, so they refer to the holder now showing this row. Null
     * titles are cleared and a null image URL shows the placeholder.
     */
    public void bindItem(final VODItemViewHolder holder, final int position) {
        final MovieItem item = this.items.get(position);

        if (item.getImageUrl() != null) {
            String url = item.getImageUrl();
            // For example, with thumbWidth 250 and thumbHeight 154, "m.jpg" becomes
            // "m.jpg?mode=crop&w=250&h=154&mode=scale&fmt=webp".
            url += "?mode=crop&w=" + thumbWidth + "&h=" + thumbHeight + "&mode=scale&fmt=webp";
            new ImageLoader.ImageLoaderBuilder()
                    .context(context)
                    .url(url)
                    .into(holder.iv_thumb)
                    .size(thumbWidth, thumbHeight)
                    .placeholder(R.drawable.image_placeholder)
                    .build()
                    .loadImage();
        } else {
            // Recycled holders would otherwise keep the previous row's image.
            holder.iv_thumb.setImageResource(R.drawable.image_placeholder);
        }

        //VIETNAM TITLE
        if (item.getVietnameseTitle() != null) {
            holder.tv_vietname_title.setText(item.getVietnameseTitle());
            // Visibility is set explicitly along with the text.
            holder.tv_vietname_title.setVisibility(View.VISIBLE);
        } else {
            // With a null title only the text is cleared, and the view keeps whatever visibility
            // it had.
            holder.tv_vietname_title.setText("");
        }

        //ENGLISH TITLE
        if (item.getEnglishTitle() != null) {
            holder.tv_english_title.setText(item.getEnglishTitle());
            // This must be made visible again because the check below may have hidden this
            // recycled holder on an earlier bind.
            holder.tv_english_title.setVisibility(View.VISIBLE);
        } else {
            holder.tv_english_title.setText("");
        }
        // For example, if both titles are "Titanic", the English label becomes INVISIBLE. It keeps
        // its space, so the layout does not shift. A null English title skips the check.
        if(item.getEnglishTitle() != null && item.getEnglishTitle().equals(item.getVietnameseTitle())){
            holder.tv_english_title.setVisibility(View.INVISIBLE);
        }



        // An empty string counts as no ribbon.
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
            // GONE clears a ribbon left from a recycled row and removes it from layout.
            holder.iv_ribbon_payment.setVisibility(View.GONE);
        }

        holder.iv_thumb.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                if (focused) {
                    AnimationHelper.startAnimation(view, context, R.anim.xsmall_scale_out);
                    AnimationHelper.startAnimation(holder.rl_infor_container,context, R.anim.move_down_left_top_vod_horizontal);
                    AnimationHelper.startAnimation(holder.iv_ribbon_payment,context, R.anim.move_down_right_vod);
                    holder.tv_vietname_title.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    holder.tv_english_title.setTextColor(context.getResources().getColor(R.color.colorGrayUnFocus));
                } else {
                    AnimationHelper.startAnimation(view,context, R.anim.xsmall_scale_in);
                    AnimationHelper.startAnimation(holder.rl_infor_container,context, R.anim.move_up_left_top_vod_horizontal);
                    AnimationHelper.startAnimation(holder.iv_ribbon_payment,context, R.anim.move_up_right_vod);
                    holder.tv_vietname_title.setTextColor(context.getResources().getColor(R.color.colorWhiteUnFocus));
                    holder.tv_english_title.setTextColor(context.getResources().getColor(R.color.colorGrayUnFocus));
                }
                if (focusListener != null) {
                    // This passes the position captured when the row was bound. The click handler
                    // below reads getAdapterPosition at click time instead.
                    focusListener.onItemFocus(view, focused, position);
                }
            }
        });

        holder.iv_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    // The current adapter position is reported, so the index stays correct after
                    // insertions.
                    itemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    public VODItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_vod_item_horizontal, parent, false);
        return new VODItemViewHolder(view);
    }

    /**
     * The start index is this.items's size at call time, and the count is the size of the given
     * list. For example, 20 current and 10 given announce rows 20 to 29. The given list is not
     * added to this.items.
     */
    public void notifyItemsAppended(ArrayList<MovieItem> items){
        notifyItemRangeInserted(this.items.size(), items.size());
    }

    /**
     * Views of one horizontal movie row, filled by ButterKnife.bind. The ribbon dimensions are in
     * pixels.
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
            // This must run before bindItem reads any field.
            ButterKnife.bind(this, itemView);
        }
    }
}
