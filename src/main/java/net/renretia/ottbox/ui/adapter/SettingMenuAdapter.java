/*
 * Shows the settings menu as rows of a title and a dot, with one row at a time drawn as selected.
 * Focus moves the selection: a row gaining focus takes the highlight, tells the optional listener
 * and becomes selectedPosition, while a row losing focus goes back to the plain style.
 * setSelectedPosition sets the selection from outside and redraws all rows. Binding chooses the
 * selected or plain style from selectedPosition, and each entry's visibility flag decides whether
 * its dot is shown at all.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.ItemFocusListener;
import common.SettingMenu;

import net.renretia.ottbox.R;

public class SettingMenuAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<SettingMenu> items;
    ItemFocusListener itemFocusListener;
    /**
     * The first row by default, so row 0 draws as selected before any row gains focus.
     */
    int selectedPosition = 0;

    public SettingMenuAdapter(Context context,ArrayList<SettingMenu> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return (items != null && items.size() > 0) ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public SettingMenuViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_setting_menu, parent,false);
        return new SettingMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SettingMenuViewHolder)holder, position);
    }
    public void setItemFocusListener(ItemFocusListener itemFocusListener){
        this.itemFocusListener = itemFocusListener;
    }

    public void bindViewHolder(final SettingMenuViewHolder holder, final int position){
        final SettingMenu item = items.get(position);
        // A null title leaves the text the recycled row already had.
        if(item!=null && item.getTitle()!=null){
            holder.tv_title.setText(item.getTitle());
        }
        if(selectedPosition == position){
            holder.ln_container.setBackgroundResource(R.drawable.bg_item_menu_setting);
            // Colors are ARGB literals: 0xff000000 is opaque black, 0xffffffff opaque white and
            // 0x00000000 fully transparent.
            holder.tv_title.setTextColor(0xff000000);
            holder.img_dot.setBackgroundResource(R.drawable.ic_dot_focus);
        }else {
            holder.ln_container.setBackgroundColor(0x00000000);
            holder.tv_title.setTextColor(0xffffffff);
            holder.img_dot.setBackgroundResource(R.drawable.ic_dot);
        }

        holder.ln_container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    // Focus uses a different background from the bound selected style, so a
                    // focused row and a selected but unfocused row look distinct.
                    holder.ln_container.setBackgroundResource(R.drawable.bg_item_menu_setting_selected);
                    holder.tv_title.setTextColor(0xff000000);
                    holder.img_dot.setBackgroundResource(R.drawable.ic_dot_focus);
                    if(itemFocusListener!=null){
                        itemFocusListener.onItemFocus(v,hasFocus,position);
                    }
                    // Set after the listener runs, so during the callback getSelectedPosition
                    // still returns the previous selection.
                    selectedPosition = position;
                }else {
                    // Losing focus clears the highlight even on the selected row; a rebind through
                    // setSelectedPosition restores it.
                    holder.ln_container.setBackgroundColor(0x00000000);
                    holder.tv_title.setTextColor(0xffffffff);
                    holder.img_dot.setBackgroundResource(R.drawable.ic_dot);
                }
            }
        });
        // The dot visibility is set on every bind, so a recycled row always matches its entry.
        if(item.isVisible()){
            holder.img_dot.setVisibility(View.VISIBLE);
        }else {
            holder.img_dot.setVisibility(View.GONE);
        }


    }

    public int getSelectedPosition(){
        return selectedPosition;
    }


    public class SettingMenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_menuitem)
        LinearLayout ln_container;
        @BindView(R.id.tv_itemmenu)
        TextView tv_title;
        @BindView(R.id.img_dot)
        ImageView img_dot;

        public SettingMenuViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Highlights the entry at the position, as when it gains focus, and rebinds the rows.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
