/*
 * Shows AppItem entries as thumbnail-and-title cards in a RecyclerView. onCreateViewHolder
 * inflates item_my_app_item, and the holder binds its views. onBindViewHolder casts the holder and
 * passes it to bindViewHolder, which loads the image with Glide, sets the title and attaches click
 * and focus listeners to the thumbnail. Clicks go to the listener with the holder's adapter
 * position at click time. Focus changes animate the thumbnail and record the focused row in
 * focusedPosition. context, items, listener and the thumbnail size are read on every bind, so they
 * must hold values before rows are shown.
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
import com.bumptech.glide.Glide;
import common.ItemClickListener;

import net.renretia.ottbox.R;

public class MyAppAdapter extends RecyclerView.Adapter {
    public static class MyAppViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fl_container_horizontal)
        RelativeLayout fl_container;
        /**
         * IMAGE THUMB
         */
        @BindView(R.id.iv_thumb)
        ImageView iv_thumb;
        @BindView(R.id.tv_title)
        TextView tv_title;

        public MyAppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
    /**
     * Backing list. When it is null or empty, getItemCount reports 0 rows.
     */
    ArrayList<AppItem> items;

    Context context;
    /**
     * Adapter position of the thumbnail that most recently gained focus. Losing focus leaves it
     * unchanged.
     */
    int focusedPosition;
    ItemClickListener listener;
    /**
     * Pixel size passed to Glide's override, so thumbnails are decoded at this size rather than at
     * the source image size.
     */
    int thumbWidth, thumbHeight;

    public MyAppAdapter() {
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows, so RecyclerView never asks for a bind on
        // them.
        int len = 0;
        if (items != null && items.size() > 0) len = items.size();
        return len;
    }

    @Override
    public MyAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_my_app_item, parent, false);
        MyAppViewHolder viewHolder = new MyAppViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyAppViewHolder viewHolder = (MyAppViewHolder) holder;
        bindViewHolder(viewHolder, position);
    }

    /**
     * Binds row i. items.get(i) throws for any index outside the list.
     */
    public void bindViewHolder(final MyAppViewHolder holder, final int i) {
        AppItem item = this.items.get(i);
        // A null or empty URL skips the load and shows the placeholder instead.
        if (item.getImageUrl() != null && !item.getImageUrl().equals(""))
            Glide.with(context)
                    .load(item.getImageUrl())
                    .placeholder(R.drawable.image_placeholder)
                    .override(thumbWidth, thumbHeight)
                    .centerCrop()
                    .into(holder.iv_thumb);
        else {
            // Clearing cancels any Glide request still pending on this recycled ImageView, so an
            // earlier row's image cannot replace the placeholder set next.
            Glide.with(context).clear(holder.iv_thumb);
            holder.iv_thumb.setImageResource(R.drawable.image_placeholder);
        }

        holder.tv_title.setText(item.getTitle());

        // A fresh listener is attached on every bind. It reads getAdapterPosition when clicked, so
        // after inserts or removals above the row it still reports the current position. While the
        // row is being removed it reports RecyclerView.NO_POSITION (-1).
        holder.iv_thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onItemClick(view, holder.getAdapterPosition());
            }
        });
        holder.iv_thumb.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.xsmall_scale_in));
                    // Only a focus gain updates the recorded position.
                    focusedPosition = holder.getAdapterPosition();
                } else {
                    view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.x_small_scale_in));
                }
            }
        });
    }
}
