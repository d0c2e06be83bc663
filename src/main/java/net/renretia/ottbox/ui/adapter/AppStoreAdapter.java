/*
 * Shows a list of AppItem entries in a RecyclerView, one row per item from item_app_store. Each
 * row loads a thumbnail and an icon through ImageLoader and fills in the title, type and price
 * text. RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off to
 * createItemViewHolder and bindAppItem. The bind step sets focus and click listeners on the row
 * container. These listeners keep focusedPosition up to date and pass clicks to
 * onItemClickListener.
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

import common.AppItem;
import common.ImageLoader;
import common.ItemClickListener;

import net.renretia.ottbox.R;

public class AppStoreAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<AppItem> items;
    ItemClickListener onItemClickListener;
    /**
     * Thumbnail and icon sizes are passed to ImageLoader through setSize whenever a row is bound.
     */
    int thumbWidth;
    int thumbHeight;
    int appIconWidth;
    int appIconHeight;
    /**
     * Holds the adapter position of the row that last gained focus. It is not cleared when that
     * row loses focus.
     */
    int focusedPosition;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindAppItem((AppStoreViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both count as zero rows.
        return (items != null && items.size() > 0) ? items.size() : 0;
    }

    public AppStoreAdapter.AppStoreViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context, not the parent's, and uses attachToRoot false
        // so that RecyclerView can add the view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_app_store, parent, false);
        return new AppStoreAdapter.AppStoreViewHolder(itemView);
    }

    public void bindAppItem(final AppStoreViewHolder holder, final int position) {
        final AppItem item = items.get(position);
        // An image is loaded only when its URL is non-null. A null value leaves the view as it
        // was.
        if (item.getThumbUrl() != null) {
            new ImageLoader.ImageLoaderBuilder(). // construct a ImageLoader
                    setContext(context).//set Context
                    setUrl(item.getThumbUrl()).//set Url that used for display
                    setPlaceholder(R.drawable.image_placeholder).//drawable that used for placeholder when the end-image is loading
                    setSize(thumbWidth, thumbHeight).
                    into(holder.iv_thumb_app). // set ImageView that used for display the end-image
                    build(). //build
                    load();
        }
        if (item.getIconUrl() != null) {
            new ImageLoader.ImageLoaderBuilder(). // construct a ImageLoader
                    setContext(context).//set Context
                    setUrl(item.getIconUrl()).//set Url that used for display
                    setPlaceholder(R.drawable.image_placeholder).//drawable that used for placeholder when the end-image is loading
                    setSize(appIconWidth, appIconHeight).
                    into(holder.iv_app). // set ImageView that used for display the end-image
                    build(). //build
                    load();
        }
        // An empty title is treated like a null one and leaves the text unchanged. Type and price
        // are checked only for null.
        if (item.getTitle() != null && !item.getTitle().equalsIgnoreCase("")) {
            holder.tv_app_title.setText(item.getTitle());
        }
        if (item.getType() != null) {
            holder.tv_app_type.setText(item.getType());
        }
        if (item.getPrice() != null) {
            holder.tv_price.setText(item.getPrice());
        }
        holder.fl_container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The row animates with xsmall_scale_out when it gains focus and xsmall_scale_in
                // when it loses it. getAdapterPosition is read inside the callback, so it gives
                // the row's position at focus time rather than at bind time.
                if (hasFocus) {
                    v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.xsmall_scale_out));
                    focusedPosition = holder.getAdapterPosition();
                } else {
                    v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.xsmall_scale_in));
                }
            }
        });
        holder.fl_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click does nothing until a listener is set. The listener receives the row's
                // current adapter position.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Is static, so it holds only its views and reaches no adapter state. Its fields are filled by
     * ButterKnife.bind in the constructor.
     */
    public static class AppStoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_container)
        RelativeLayout fl_container;
        @BindView(R.id.iv_thumb_app)
        ImageView iv_thumb_app;
        @BindView(R.id.iv_thumb_appinstall)
        ImageView iv_app;

        @BindView(R.id.tv_app_title)
        TextView tv_app_title;
        @BindView(R.id.tv_app_type)
        TextView tv_app_type;
        @BindView(R.id.tv_price)
        TextView tv_price;

        public AppStoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
