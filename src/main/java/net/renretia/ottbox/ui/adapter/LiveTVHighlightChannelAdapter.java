/*
 * Shows highlighted channels as focusable rows with number, name, timeshift icon and raw type
 * text. Rows are read from the channels list, which counts as empty while null. bindChannel fills
 * each recycled holder and ties the name view's selected state to focus. Rows register no click
 * listener.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.Channel;

import net.renretia.ottbox.R;

public class LiveTVHighlightChannelAdapter extends RecyclerView.Adapter {
    ArrayList<Channel> channels;
    Context context;

    public LiveTVHighlightChannelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The size check returns 0 for both a null and an empty list.
        return channels!=null && channels.size()>0?channels.size():0;
    }

    public LiveTVChannelViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_highlight_tv_channels, parent, false);
        return new LiveTVChannelViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindChannel((LiveTVChannelViewHolder) holder, position);
    }

    public void bindChannel(final LiveTVChannelViewHolder holder, int position){
        final Channel channel = channels.get(position);
        // Only a timeshift of 1 shows the icon. INVISIBLE keeps the icon's space, so the row
        // layout stays the same either way.
        if (channel.getTimeshift()==1){
            holder.iv_timeshift.setVisibility(View.VISIBLE);
        }else{
            holder.iv_timeshift.setVisibility(View.INVISIBLE);
        }
        holder.tv_channel_number.setText(String.valueOf(channel.getNumber()));
        // Falls back to the plain name when the display name is null or empty.
        if (channel.getDisplayName()!=null && !channel.getDisplayName().equals("")){
            holder.tv_channel_name.setText(channel.getDisplayName());
        }else{
            holder.tv_channel_name.setText(channel.getName());
        }
        // Unlike the favourites list, the type is shown as stored with no formatting. It is hidden
        // with INVISIBLE, so its space is kept.
        if (channel.getType()!=null && !channel.getType().equals("")){
            holder.tv_channel_type.setVisibility(View.VISIBLE);
            holder.tv_channel_type.setText(channel.getType());
        }else{
            holder.tv_channel_type.setVisibility(View.INVISIBLE);
        }
        // Setting the listener on every bind replaces the one from the holder's previous channel.
        // The closure uses only the holder.
        holder.rl_container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    holder.tv_channel_name.setSelected(true);
                }else{
                    holder.tv_channel_name.setSelected(false);
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }


    public static class LiveTVChannelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_timeshift)
        ImageView iv_timeshift;

        @BindView(R.id.tv_channel_number)
        TextView tv_channel_number;

        @BindView(R.id.tv_channel_name)
        TextView tv_channel_name;

        @BindView(R.id.tv_channel_type)
        TextView tv_channel_type;

        @BindView(R.id.rl_container)
        RelativeLayout rl_container;
        public LiveTVChannelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
