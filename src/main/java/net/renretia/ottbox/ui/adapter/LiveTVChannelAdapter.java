/*
 * Feeds a RecyclerView of live TV channel rows, each showing a number, a name, a type label, and
 * timeshift and favourite icons. The adapter starts with no channels. setChannels supplies the
 * list and redraws all rows, and RecyclerView then creates holders from item_tv_channels and binds
 * them through bindChannel. Focus on a row's container only toggles the name's selected state.
 * Clicks on the whole row report the holder's current adapter position to the optional
 * ItemClickListener.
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

public class LiveTVChannelAdapter extends RecyclerView.Adapter {
    public static class LiveTVChannelViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_favorite)
        ImageView iv_favorite;
        @BindView(R.id.iv_timeshift)
        ImageView iv_timeshift;
        @BindView(R.id.rl_container)
        RelativeLayout rl_container;
        @BindView(R.id.tv_channel_name)
        TextView tv_channel_name;
        @BindView(R.id.tv_channel_number)
        TextView tv_channel_number;
        @BindView(R.id.tv_channel_type)
        TextView tv_channel_type;

        public LiveTVChannelViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    ArrayList<Channel> channels;
    Context context;
    ItemClickListener itemClickListener;

    /**
     * No list yet: getItemCount returns 0 until setChannels is called.
     */
    public LiveTVChannelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return (this.channels == null || this.channels.size() <= 0) ? 0 : this.channels.size();
    }

    public LiveTVChannelViewHolder createChannelViewHolder(ViewGroup parent, int viewType) {
        return new LiveTVChannelViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_tv_channels, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindChannel((LiveTVChannelViewHolder) holder, position);
    }

    /**
     * Replaces the list reference and refreshes every row; passing null empties the list.
     */
    public void setChannels(ArrayList<Channel> newDataSet) {
        this.channels = newDataSet;
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void bindChannel(final LiveTVChannelViewHolder holder, final int position) {
        Channel channel = this.channels.get(position);
        // Only a timeshift value of exactly 1 shows the icon. INVISIBLE keeps the icon's space so
        // the row layout does not shift.
        if (channel.getTimeshift() == 1) {
            holder.iv_timeshift.setVisibility(View.VISIBLE);
        } else {
            holder.iv_timeshift.setVisibility(View.INVISIBLE);
        }
        if (channel.isFavorite()) {
            holder.iv_favorite.setVisibility(View.VISIBLE);
        } else {
            holder.iv_favorite.setVisibility(View.INVISIBLE);
        }
        // Appending "" turns the number into its decimal text, e.g. 12 becomes "12".
        holder.tv_channel_number.setText(channel.getNumber() + "");
        // A null or empty display name falls back to the plain name.
        if (channel.getDisplayName() == null || channel.getDisplayName().equals("")) {
            holder.tv_channel_name.setText(channel.getName());
        } else {
            holder.tv_channel_name.setText(channel.getDisplayName());
        }
        // The type label is hidden for a null or empty type and for force_login_live_tv, which is
        // compared case-sensitively. Otherwise "vtvcab" in any case shows as VTVCab, "epl" in any
        // case shows as EPL, and every other type goes through ChannelTypeFormatter.
        if (channel.getType() == null || channel.getType().equals("") || channel.getType().equals("force_login_live_tv")) {
            holder.tv_channel_type.setVisibility(View.GONE);
        } else {
            if (channel.getType().equalsIgnoreCase("vtvcab")) {
                holder.tv_channel_type.setText("VTVCab");
            } else if (channel.getType().equalsIgnoreCase("epl")) {
                holder.tv_channel_type.setText(channel.getType().toUpperCase());
            } else {
                holder.tv_channel_type.setText(ChannelTypeFormatter.format(channel.getType()));
            }
            holder.tv_channel_type.setVisibility(View.VISIBLE);
        }
        // The name is selected only while the container has focus; a TextView's marquee scrolling
        // runs only while the view is selected.
        holder.rl_container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.tv_channel_name.setSelected(true);
                } else {
                    holder.tv_channel_name.setSelected(false);
                }
            }
        });
        // Clicks use holder.getAdapterPosition() at click time rather than the bound position, so
        // the reported index follows moves made since binding. It is RecyclerView.NO_POSITION (-1)
        // when the holder has no current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LiveTVChannelAdapter.this.itemClickListener != null) {
                    LiveTVChannelAdapter.this.itemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup x1, int x2) {
        // The view type is passed on, but all rows share one layout.
        return createChannelViewHolder(x1, x2);
    }
}
