/*
 * Lists favourite channels as focusable rows showing number, name, timeshift icon and channel
 * type. setChannels replaces the list and refreshes. Each bind picks the name and type label from
 * the Channel and turns focus into the name view's selected state. Clicks are reported by adapter
 * position to the optional ItemClickListener.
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
import common.ChannelTypeFormatter;
import common.ItemClickListener;

import net.renretia.ottbox.R;

public class LiveTVFavoriteChannelAdapter extends RecyclerView.Adapter {
    ArrayList<Channel> channels;
    Context context;
    ItemClickListener clickListener;

    public LiveTVFavoriteChannelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter may be attached before setChannels.
        return channels!=null && channels.size()>0?channels.size():0;
    }

    public LiveTVChannelViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_tv_channels_favorite, parent, false);
        return new LiveTVChannelViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindChannel((LiveTVChannelViewHolder) holder, position);
    }

    public void setChannels(ArrayList<Channel> channels){
        this.channels = channels;
        notifyDataSetChanged();
    }
    public void setClickListener(ItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    public void bindChannel(final LiveTVChannelViewHolder holder, int position){
        final Channel channel = channels.get(position);
        // Only a timeshift value of exactly 1 shows the icon. INVISIBLE rather than GONE keeps its
        // space, so the rest of the row does not shift.
        if (channel.getTimeshift()==1){
            holder.iv_timeshift.setVisibility(View.VISIBLE);
        }else{
            holder.iv_timeshift.setVisibility(View.INVISIBLE);
        }
        holder.tv_channel_number.setText(String.valueOf(channel.getNumber()));

        // The favourite icon is shown on every row regardless of the channel's data.
        holder.iv_favorite.setVisibility(View.VISIBLE);
        // An empty display name counts as missing, so the plain name is used for both null and
        // empty.
        if (channel.getDisplayName()!=null && !channel.getDisplayName().equals("")){
            holder.tv_channel_name.setText(channel.getDisplayName());
        }else{
            holder.tv_channel_name.setText(channel.getName());
        }
        // The label is hidden for a null or empty type and for the force_login_live_tv type. The
        // null check runs first, so getType is never dereferenced when null.
        if (channel.getType()!=null && !channel.getType().equals("") && !channel.getType().equals("force_login_live_tv")){
            // Two types get fixed spellings matched case-insensitively: vtvcab becomes VTVCab and
            // epl becomes EPL. Every other type goes through ChannelTypeFormatter.
            if (channel.getType().equalsIgnoreCase("vtvcab")) {
                holder.tv_channel_type.setText("VTVCab");
            }else if (channel.getType().equalsIgnoreCase("epl")) {
                holder.tv_channel_type.setText(channel.getType().toUpperCase());
            }else{
                holder.tv_channel_type.setText(ChannelTypeFormatter.format(channel.getType()));
            }
            holder.tv_channel_type.setVisibility(View.VISIBLE);
        }else{
            holder.tv_channel_type.setVisibility(View.GONE);
        }
        // Listeners are set on each bind, replacing those from the holder's previous channel. The
        // name's selected state simply follows focus.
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
        holder.rl_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener!=null){
                    // Uses the holder's current adapter position at click time rather than the
                    // position it was bound at.
                    clickListener.onItemClick(v, holder.getAdapterPosition());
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

        @BindView(R.id.iv_favorite)
        ImageView iv_favorite;

        public LiveTVChannelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
