/*
 * Shows MenuCategory names as a row of selectable menu entries from item_vod_menu.
 * selectedPosition is shared by three places: bindMenuItem uses it to draw the selected entry pink
 * and the others gray, the focus listener moves it to the focused entry, and the holder's click
 * handler moves it to the clicked entry. Each bound row also sends focus changes to
 * onItemFocusListener. Only clicks trigger rebinds through notifyItemChanged.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.AnimationHelper;
import common.ItemClickListener;
import common.ItemFocusListener;
import common.MenuCategory;

import net.renretia.ottbox.R;

public class ApplicationMenuAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<MenuCategory> items;
    /**
     * Starts at 0, so the first entry is drawn as selected until focus or a click moves it.
     */
    int selectedPosition;
    ItemClickListener onItemClickListener;
    ItemFocusListener onItemFocusListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMenuViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        bindMenuItem((ApplicationMenuViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return (items != null && items.size() > 0) ? items.size() : 0;
    }

    public ApplicationMenuViewHolder createMenuViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_vod_menu, parent, false);
        return new ApplicationMenuViewHolder(itemView);
    }

    public void bindMenuItem(final ApplicationMenuViewHolder holder, final int position) {
        MenuCategory item = items.get(position);
        if (item != null && item.getName() != null) {
            holder.tv_title.setText(item.getName());
        }

        // The selected row gets the pink title and every other row gets gray. Both start the
        // no-display underline animation while binding.
        if (selectedPosition == position) {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.colorPink90));
            AnimationHelper.startAnimation(holder.v_bottom_line, context, R.anim.scale_up_width_no_display);
        } else {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.colorGray100_1));
            AnimationHelper.startAnimation(holder.v_bottom_line, context, R.anim.scale_up_width_no_display);
        }
        holder.rl_container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The focus listener is told first, with the position at focus time, before the
                // colors and underline change.
                if (onItemFocusListener != null) {
                    onItemFocusListener.onItemFocus(v, hasFocus, holder.getAdapterPosition());
                }
                if (hasFocus) {
                    holder.tv_title.setTextColor(context.getResources().getColor(R.color.colorPink90));
                    AnimationHelper.startAnimation(holder.v_bottom_line, context, R.anim.scale_up_width);
                    // Gaining focus moves selectedPosition here without rebinding any other row.
                    selectedPosition = holder.getAdapterPosition();
                } else {
                    holder.tv_title.setTextColor(context.getResources().getColor(R.color.colorGray100_1));
                    AnimationHelper.startAnimation(holder.v_bottom_line, context, R.anim.scale_down_width);
                }
            }
        });

    }

    /**
     * Is an inner, non-static class, so it can read and change the adapter's selectedPosition and
     * listeners. The click listener is set once here rather than on every bind.
     */
    public class ApplicationMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rl_container)
        RelativeLayout rl_container;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.v_bottom_line)
        View v_bottom_line;

        public ApplicationMenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rl_container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Without a listener a click changes nothing. With one, the old selected row is
            // redrawn gray and the new one pink. Example: with 2 selected, a click on row 5
            // rebinds 2, sets 5, rebinds 5 and reports 5.
            if (onItemClickListener != null) {
                ApplicationMenuAdapter.this.notifyItemChanged(selectedPosition);
                selectedPosition = getAdapterPosition();
                ApplicationMenuAdapter.this.notifyItemChanged(getAdapterPosition());
                onItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
