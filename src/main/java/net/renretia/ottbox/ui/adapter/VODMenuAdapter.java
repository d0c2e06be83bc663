/*
 * Shows MenuCategory tabs in a RecyclerView, with selectedPosition marking the selected tab.
 * bindItem colours the selected tab pink and the others gray. A focus change reports to the
 * optional ItemFocusListener, recolours the tab, animates its bottom line and, on gain, moves the
 * selection. A click rebinds the old and new selected rows and forwards to the ItemClickListener.
 * refreshSelection sets the selection and rebinds every row, while setSelectedPosition only stores
 * it. getSelectedTitle reads the title at the selection.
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

public class VODMenuAdapter extends RecyclerView.Adapter {
    ArrayList<MenuCategory> items;
    Context context;
    ItemClickListener itemClickListener;
    ItemFocusListener focusListener;
    /**
     * Index of the selected tab, starting at 0. Focus gain, clicks, setSelectedPosition and
     * refreshSelection each overwrite it.
     */
    int selectedPosition = 0;

    public VODMenuAdapter(Context context) {
        this.context = context;
        // Starts empty, so there are zero rows until setItems runs.
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items != null && items.size() > 0 ? items.size() : 0 ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // There is a single layout, so the view type is not used.
        return inflateViewHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        bindItem((VODMenuViewHolder) viewHolder, i);
    }

    public void setItems(ArrayList<MenuCategory> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setFocusListener(ItemFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    public void bindItem(final VODMenuViewHolder holder, final int position) {
        MenuCategory item = this.items.get(position);
        // A null item or title leaves the text a recycled holder already shows.
        if (item != null) {
            if(item.getTitle() != null){
                holder.tv_title.setText(item.getTitle());
            }
        }
        // Only the colour depends on the selection, and both branches start the same bottom-line
        // animation.
        if(selectedPosition == position){
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.colorPink90));
            AnimationHelper.startAnimation(holder.v_bottom_line,context, R.anim.scale_up_width_no_display);
        }else{
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.colorGray100_1));
            AnimationHelper.startAnimation(holder.v_bottom_line,context, R.anim.scale_up_width_no_display);
        }

        holder.rl_container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                if(focusListener != null){
                    // The listener runs before selectedPosition is updated, so during a focus gain
                    // getSelectedPosition still returns the earlier tab.
                    focusListener.onItemFocus(view, focused, holder.getAdapterPosition());
                }
                if(focused) {
                    holder.tv_title.setTextColor(context.getResources().getColor(R.color.colorPink90));
                    AnimationHelper.startAnimation(holder.v_bottom_line,context, R.anim.scale_up_width);
                    // Focus alone moves the selection, without any notify, so getSelectedTitle
                    // follows focus.
                    selectedPosition = holder.getAdapterPosition();
                }else{
                    holder.tv_title.setTextColor(context.getResources().getColor(R.color.colorGray100_1));
                    AnimationHelper.startAnimation(holder.v_bottom_line,context, R.anim.scale_down_width);
                }
            }
        });

    }

    public VODMenuViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vod_menu, parent, false);
        return new VODMenuViewHolder(view);
    }

    /**
     * An inner class, so onClick can reach the adapter's selectedPosition, listener and notify
     * methods.
     */
    public class VODMenuViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.rl_container)
        RelativeLayout rl_container;
        @BindView(R.id.v_bottom_line)
        View v_bottom_line;

        public VODMenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder rather than per bind. The click reads getAdapterPosition at that
            // moment.
            rl_container.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // With no click listener set, a click leaves the selection unchanged.
            if (itemClickListener != null) {
                // Rebinding the old selected row turns it gray. The new row is rebound afterwards
                // so it turns pink.
                VODMenuAdapter.this.notifyItemChanged(selectedPosition);
                selectedPosition = getAdapterPosition();
                VODMenuAdapter.this.notifyItemChanged(getAdapterPosition());
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    public String getSelectedTitle(){
        // Throws IndexOutOfBoundsException if the list is empty or selectedPosition is out of
        // range, including -1 stored from getAdapterPosition.
        return items.get(selectedPosition).getTitle();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Nothing is rebound, so row colours keep the old selection until the rows are bound
        // again.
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
