/*
 * Lists devices in a RecyclerView; each row shows a name, a creation date, an icon chosen by
 * device type, and a toggle button that reflects and flips the device's status. The toggle writes
 * straight into the SettingDevice object held in the list, so the caller reads the selections from
 * that same list. Status 0 shows the unchecked style and any other value the checked one. Focus
 * changes only swap the checked button's background between its focused and plain versions, and
 * record the last focused row.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.SettingDevice;

import net.renretia.ottbox.R;

public class SettingDeviceListAdapter extends RecyclerView.Adapter{
    Context context;
    ArrayList<SettingDevice> items;
    /**
     * Index of the row whose button last gained focus; -1 until any has.
     */
    int focusedPosition = -1;

    public SettingDeviceListAdapter(Context context, ArrayList<SettingDevice> items) {
        // The list reference is stored as given, so later changes to it appear after a notify
        // call.
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (items != null && items.size() > 0) ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public SettingDeviceListViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_setting_device_list, parent,false);
        return new SettingDeviceListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SettingDeviceListViewHolder)holder, position);
    }

    public void setItems(ArrayList<SettingDevice> items){
        this.items = items;
        notifyDataSetChanged();
    }

    public void bindViewHolder(final SettingDeviceListViewHolder holder, final int position){
        final SettingDevice device = items.get(position);
        // The name is prefix and suffix joined with no separator; for example "Box" and "01" give
        // "Box01".
        holder.tv_device_name.setText(device.getNamePrefix() + device.getNameSuffix());
        holder.tv_created_date.setText(device.getCreatedDate());
        // Type matching is exact and case-sensitive; a type outside these values leaves the icon
        // the holder already had, which on a recycled row is the previous device's icon, and a
        // null type throws here.
        if(device.getType().equals("ottbox")){
            holder.img_devicetype.setImageResource(R.drawable.ic_device_box);
        }else if(device.getType().equals("web")){
            holder.img_devicetype.setImageResource(R.drawable.ic_device_chrome);
        }else if(device.getType().equals("android") || device.getType().equals("windows")){
            holder.img_devicetype.setImageResource(R.drawable.ic_device_tablet);
        }else if(device.getType().equals("ios")){
            holder.img_devicetype.setImageResource(R.drawable.ic_device_ip7);
        }else if(device.getType().equals("smarttv")){
            holder.img_devicetype.setImageResource(R.drawable.ic_device_ip7);
        }



        // Both branches set background and image, so a recycled row never keeps the previous
        // device's toggle state.
        if(device.getStatus()==0) {
            holder.btn_select.setBackgroundResource(R.drawable.bg_button_setting_select_activity);
            holder.btn_select.setImageResource(R.drawable.ic_check_no);
        }else{
            holder.btn_select.setBackgroundResource(R.drawable.bg_button_setting_selected_activity);
            holder.btn_select.setImageResource(R.drawable.ic_check_active);
        }

        holder.btn_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between 0 and 1; a nonzero status other than 1 becomes 0 on the first
                // click.
                if(device.getStatus()==0)
                    device.setStatus(1);
                else
                    device.setStatus(0);
                if(device.getStatus()==0) {
                    holder.btn_select.setBackgroundResource(R.drawable.bg_button_setting_select_activity);
                    holder.btn_select.setImageResource(R.drawable.ic_check_no);
                }else{
                    // A click to checked uses the focused variant of the checked background, the
                    // same one the focus listener shows while the button has focus.
                    holder.btn_select.setBackgroundResource(R.drawable.bg_button_setting_selected_focus_activity);
                    holder.btn_select.setImageResource(R.drawable.ic_check_active);
                }
            }
        });

        holder.btn_select.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    // Records the position captured at bind time, which can differ from the row's
                    // current place if rows move without a rebind.
                    focusedPosition = position;
                    // Unchecked buttons keep the same background whether focused or not; only a
                    // checked button swaps.
                    if(device.getStatus()==1)
                    holder.btn_select.setBackgroundResource(R.drawable.bg_button_setting_selected_focus_activity);
                }else{
                    if(device.getStatus()==1)
                    holder.btn_select.setBackgroundResource(R.drawable.bg_button_setting_selected_activity);
                }


            }
        });



    }


    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class SettingDeviceListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_menuitem)
        RelativeLayout ln_container;

        @BindView(R.id.tv_device_name)
        TextView tv_device_name;

        @BindView(R.id.tv_created_date)
        TextView tv_created_date;

        @BindView(R.id.img_devicetype)
        ImageView img_devicetype;

        @BindView(R.id.btn_select)
        ImageButton btn_select;

        public SettingDeviceListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
