/*
 * Fills a RecyclerView with schedule groups, one text row per group labelled with its round. The
 * caller supplies the list through setItems and marks one row as selected with
 * setSelectedPosition, then calls refreshItem so binding picks the selected or normal style. Focus
 * changes restyle the row directly and pass the row's current adapter position to an optional
 * listener. Focus styling and selection styling share the same text view, so a rebind replaces
 * whatever style focus left behind.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.ItemFocusListener;
import common.ScheduleGroup;

import net.renretia.ottbox.R;

public class ScheduleGroupV2Adapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<ScheduleGroup> items;
    ItemFocusListener itemFocusListener;
    /**
     * Row drawn with the selected style, the first row by default; changing it does not redraw
     * anything by itself.
     */
    int selectedPosition = 0;

    public ScheduleGroupV2Adapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setItems is called.
        return (items != null && items.size() > 0) ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Inflating with attach set to false leaves adding the view to the RecyclerView.
     */
    public ScheduleGroupV2ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_epl_schedule_group, parent,false);
        return new ScheduleGroupV2ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        bindViewHolder((ScheduleGroupV2ViewHolder)holder, position);
    }

    public void setItems(ArrayList<ScheduleGroup> items){
        this.items = items;
        // Redraws every row, since the whole list may have changed.
        notifyDataSetChanged();
    }

    public void setItemFocusListener(ItemFocusListener itemFocusListener) {
        this.itemFocusListener = itemFocusListener;
    }

    /**
     * Every bind sets both background and text color, because a recycled holder still carries the
     * style of its previous row.
     */
    public void bindViewHolder(final ScheduleGroupV2ViewHolder holder, final int position){
        final  ScheduleGroup scheduleGroup = items.get(position);
        if(selectedPosition == position){
            holder.tv_group_name.setBackground(context.getResources().getDrawable(R.drawable.background_match_schedule_selected));
            holder.tv_group_name.setTextColor(context.getResources().getColor(R.color.colorBlack));
        }else {
            holder.tv_group_name.setBackground(context.getResources().getDrawable(R.drawable.background_match_schedule_normal));
            holder.tv_group_name.setTextColor(context.getResources().getColor(R.color.colorGray100_1));
        }
        // The label is a fixed prefix followed by the group's round value.
        holder.tv_group_name.setText("Vòng "+scheduleGroup.getRound());
        // A new listener replaces the old one on each bind, so the captured holder always belongs
        // to the row being bound.
        holder.tv_group_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On losing focus the row returns to the normal style even if it is the selected
                // row; only a rebind brings back the selected look.
                if(hasFocus){
                    holder.tv_group_name.setBackground(context.getResources().getDrawable(R.drawable.background_match_schedule_focus));
                    holder.tv_group_name.setTextColor(context.getResources().getColor(R.color.colorBlack));
                }else {
                    holder.tv_group_name.setBackground(context.getResources().getDrawable(R.drawable.background_match_schedule_normal));
                    holder.tv_group_name.setTextColor(context.getResources().getColor(R.color.colorGray100_1));
                }
                if(itemFocusListener!=null){
                    // getAdapterPosition is used rather than the captured position, so the
                    // listener gets the row's current place even after items move; it can be
                    // NO_POSITION (-1) while the row is being removed.
                    itemFocusListener.onItemFocus(v,hasFocus, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Only stores the index; call refreshItem for the old and the new row to redraw them.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public static class ScheduleGroupV2ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_group_name)
        TextView tv_group_name;

        public ScheduleGroupV2ViewHolder(View view) {
            // Binding fills tv_group_name and throws if the layout lacks that view or it is not a
            // TextView.
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Binds the row again, so its colors follow the selection.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }
}
