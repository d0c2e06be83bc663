/*
 * Shows introduction cards, each an image loaded from a URL at a fixed size plus a description.
 * The image size in pixels is read once from dimension resources in the constructor and reused for
 * every load. Focus on a card changes only the description's text color and the panel behind it.
 * The list passed to the constructor is kept by reference.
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

import common.ImageLoader;
import common.SettingIntroduce;

import net.renretia.ottbox.R;

public class SettingIntroduceAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<SettingIntroduce> items;
    int selectedPosition = 0;
    int imageWidth, imageHeight;

    public SettingIntroduceAdapter(Context context, ArrayList<SettingIntroduce> items) {
        this.items = items;
        this.context = context;
        // getDimension returns pixels as a float and the cast truncates, so 348.6 becomes 348.
        imageWidth = (int)context.getResources().getDimension(R.dimen._200sdp);
        imageHeight = (int)context.getResources().getDimension(R.dimen._174sdp);
    }

    @Override
    public int getItemCount() {
        return (items != null && items.size() > 0) ? items.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public SettingIntruduceViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_setting_introduce, parent,false);
        return new SettingIntruduceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SettingIntruduceViewHolder)holder, position);
    }



    public void bindViewHolder(final SettingIntruduceViewHolder holder, final int position){
        SettingIntroduce introduce = items.get(position);
        // A card with no URL starts no load, so its image view keeps whatever a recycled holder
        // last showed.
        if(introduce.getImageUrl()!=null){
            // The loader targets the holder's image view, names image_placeholder as the
            // placeholder, uses the sizes read in the constructor, and is started at once.
            ImageLoader loader = new ImageLoader.ImageLoaderBuilder().withContext(context).load(introduce.getImageUrl()).placeholder(R.drawable.image_placeholder).size(imageWidth,imageHeight).into(holder.img_introduce).build();
            loader.start();
        }
        // With a null description the text view keeps its previous content.
        if(introduce.getDescription()!=null){
            holder.tv_des.setText(introduce.getDescription());
        }

        // Focus is tracked on the whole card container, and the listener is set anew on each bind
        // so it refers to this holder.
        holder.fl_container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focused cards get colorWhite90 text on colorGray10; unfocused ones go back to
                // colorNamePackageItem on colorGray5.
                if(hasFocus){
                    holder.tv_des.setTextColor(context.getResources().getColor(R.color.colorWhite90));
                    holder.ln_des.setBackgroundColor(context.getResources().getColor(R.color.colorGray10));
                }else{
                    holder.tv_des.setTextColor(context.getResources().getColor(R.color.colorNamePackageItem));
                    holder.ln_des.setBackgroundColor(context.getResources().getColor(R.color.colorGray5));
                }
            }
        });
    }


    public class SettingIntruduceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fl_container)
        LinearLayout fl_container;
        @BindView(R.id.img_introduce)
        ImageView img_introduce;
        @BindView(R.id.tv_des)
        TextView tv_des;
        @BindView(R.id.ln_des)
        LinearLayout ln_des;

        public SettingIntruduceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
