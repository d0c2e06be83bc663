/*
 * Shows package tiles whose thumbnail background cycles through four colors by row position, with
 * a brighter variant and a scale animation while a tile has focus. Gaining focus reports the
 * position to the focus listener and stores it as focusedPosition. Clicks on the container report
 * the bound position, while clicks on the row view itself report that stored focused position
 * instead. setFocusListener must be called before any tile can gain focus, because the focus
 * handler calls it without a null check; the click listener is optional.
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

import common.ItemClickListener;
import common.OnItemSelectedListener;
import common.PackageItem;

import net.renretia.ottbox.R;

public class SettingListPackageAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList<PackageItem> items;
    OnItemSelectedListener focusListener;
    int selectedPosition = -1;
    /**
     * Last row that gained focus; 0 until one does, because an int field starts at 0.
     */
    int focusedPosition;
    ItemClickListener clickListener;
    final int thumbWidth,thumbHeight;


    public SettingListPackageAdapter(Context context, ArrayList<PackageItem> items) {
        this.context = context;
        this.items = items;
        thumbWidth = (int)context.getResources().getDimension(R.dimen._83sdp);
        thumbHeight = (int)context.getResources().getDimension(R.dimen._47sdp);
    }

    /**
     * Picks a color from the position modulo 4: 0 blue, 1 red, 2 orange, 3 green; position 6 gives
     * 6 % 4 = 2, orange.
     */
    private int getThumbResource(int p){
        return (p%4==0) ? R.drawable.image_blue : (p%4==1?R.drawable.image_red:(p%4==2?R.drawable.image_orange:R.drawable.image_green));
    }

    /**
     * Same cycle as getThumbResource but with focus variants, so a tile keeps its color family
     * when focused.
     */
    private int getFocusedThumbResource(int p){
        return (p%4==0) ? R.drawable.image_blue_focus : (p%4==1?R.drawable.image_red_focus:(p%4==2?R.drawable.image_orange_focus:R.drawable.image_green_focus));
    }

    @Override
    public int getItemCount() {
        return (items != null && items.size() > 0) ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ListPackageViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_package, parent,false);
        return new ListPackageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ListPackageViewHolder)holder, position);
    }

    public void setFocusListener(OnItemSelectedListener focusListener){
        this.focusListener = focusListener;
    }

    public void setClickListener(ItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    public void bindViewHolder(final ListPackageViewHolder holder, final int position){
        PackageItem item = items.get(position);
        // Set on every bind so a recycled holder takes the color of its new position.
        holder.iv_thumb.setBackgroundResource(getThumbResource(position));



        holder.tv_title.setText(item.getTitle());

        holder.fl_container.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    holder.iv_thumb.setBackgroundResource(getFocusedThumbResource(position));
                    // Scale-out on focus and scale-in on blur come in pairs, and each
                    // startAnimation replaces the view's current animation.
                    v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.setting_package_item_small_scale_out));
                    // Called without a null check, so setFocusListener must already have been
                    // called.
                    focusListener.onItemSelected(position);
                    focusedPosition = position;
                }else{
                    holder.iv_thumb.setBackgroundResource(getThumbResource(position));
                    v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.setting_package_item_small_scale_in));
                }
            }

        });

        // Reports the position captured at bind time.
        holder.fl_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener!=null){
                    clickListener.onItemClick(v,position);
                }
            }
        });


    }

    /**
     * Read by the holder's own click handler.
     */
    public int getFocusedPosition(){
        return focusedPosition;
    }


    public class ListPackageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_thumb)
        ImageView iv_thumb;
        @BindView(R.id.fl_container)
        RelativeLayout fl_container;

        public ListPackageViewHolder(View view) {
            super(view);
            // Clicks on the row view go to onClick below, which reports the last focused position
            // rather than this row's.
            view.setOnClickListener(this);
            ButterKnife.bind(this,view);
        }

        @Override
        public void onClick(View v) {
            if(clickListener!=null){
                clickListener.onItemClick(v,getFocusedPosition());
            }
        }
    }


}
