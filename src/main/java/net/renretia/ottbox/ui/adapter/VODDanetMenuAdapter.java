/*
 * Shows a list of menu categories as focusable rows, each with a title and a bottom line, and
 * tracks one selected row. selectedPosition is shared by binding, focus and click handling.
 * Binding colors the selected row green and the others gray, and gaining focus moves the selection
 * to the focused row. A click moves the selection and redraws both the old and the new row before
 * the click listener is told. Callers supply rows with setItems and read the choice back with
 * getSelectedTitle or getSelectedPosition.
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

public class VODDanetMenuAdapter extends RecyclerView.Adapter<VODDanetMenuAdapter.VODMenuViewHolder> {

    ArrayList<MenuCategory> items;
    ItemClickListener itemClickListener;
    ItemFocusListener focusListener;
    Context context;
    /**
     * Index into items of the highlighted row; it starts at the first row and is never checked
     * against the list size.
     */
    int selectedPosition = 0;

    public VODDanetMenuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows appear until setItems supplies data.
        return (items != null && items.size() > 0) ? items.size() : 0;
    }

    @Override
    public VODMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_vod_danet_menu, parent, false);
        return new VODMenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final VODMenuViewHolder holder, int position) {
        // A null category or title leaves whatever text the recycled view already showed.
        MenuCategory item = items.get(position);
        if (item != null) {
            if (item.getTitle() != null) {
                holder.tv_title.setText(item.getTitle());
            }
        }
        // Both branches start the same no-display animation on the bottom line; only the text
        // color depends on whether this row is selected.
        if (selectedPosition == position) {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.colorGreen));
            AnimationHelper.startAnimation(holder.v_bottom_line, context, R.anim.scale_up_width_no_display);
        } else {
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.colorGray100_1));
            AnimationHelper.startAnimation(holder.v_bottom_line, context, R.anim.scale_up_width_no_display);
        }
        // The listener is replaced on each bind and calls holder.getAdapterPosition() when focus changes, not the
        // position captured at bind time.
        holder.rl_container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (focusListener != null) {
                    focusListener.onItemFocus(v, hasFocus, holder.getAdapterPosition());
                }
                if (hasFocus) {
                    holder.tv_title.setTextColor(context.getResources().getColor(R.color.colorGreen));
                    AnimationHelper.startAnimation(holder.v_bottom_line, context, R.anim.scale_up_width);
                    // Focus moves the selection without calling notifyItemChanged; the row that
                    // loses focus turns gray through its own callback, and losing focus leaves
                    // selectedPosition unchanged.
                    selectedPosition = holder.getAdapterPosition();
                } else {
                    holder.tv_title.setTextColor(context.getResources().getColor(R.color.colorGray100_1));
                    AnimationHelper.startAnimation(holder.v_bottom_line, context, R.anim.scale_down_width);
                }
            }
        });
    }

    public class VODMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rl_container)
        RelativeLayout rl_container;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.v_bottom_line)
        View v_bottom_line;

        public VODMenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The click handler is registered once per holder here, not on every bind.
            rl_container.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Without a click listener a click changes nothing, not even the selection.
            if (itemClickListener != null) {
                // Redraw the old row, then select and redraw this holder's row
                VODDanetMenuAdapter.this.notifyItemChanged(selectedPosition);
                selectedPosition = getAdapterPosition();
                VODDanetMenuAdapter.this.notifyItemChanged(getAdapterPosition());
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public void setItems(ArrayList<MenuCategory> items) {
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
     * Requires items to be set and selectedPosition to lie inside it; with two items, a
     * selectedPosition of 2 makes get throw IndexOutOfBoundsException.
     */
    public String getSelectedTitle() {
        return items.get(selectedPosition).getTitle();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Unlike refreshSelection, this does not rebind any row, so colors change only at the next
     * bind.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Selects the position and binds the rows again, so their colors follow the selection.
     */
    public void refreshSelection(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
