/*
 * Shows a channel's programme list as focusable rows in a RecyclerView. setSchedules swaps in a
 * list and a mode and refreshes everything. Each row is inflated and bound by ButterKnife, then
 * bindSchedule styles it from the programme's status and attaches focus and click listeners. The
 * mode is read both at bind time and inside the focus listener, and it decides whether aired
 * programmes show a replay hint. Clicks go to the optional ItemClickListener by adapter position.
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

import common.ChannelSchedule;
import common.ItemClickListener;
import common.TimeFormatter;

import net.renretia.ottbox.R;

public class LiveTVChannelScheduleAdapter extends RecyclerView.Adapter {
    Context context;
    ArrayList<ChannelSchedule> schedules;
    /**
     * Mode 1 is the only value that enables the replay hint, and it stays 1 until setSchedules
     * supplies another.
     */
    int mode = 1;
    ItemClickListener clickListener;
    public LiveTVChannelScheduleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setSchedules runs.
        return schedules!=null && schedules.size()>0?schedules.size():0;
    }

    public LiveTVChannelScheduleViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_livetv_channel_schedule, parent, false);
        return new LiveTVChannelScheduleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindSchedule((LiveTVChannelScheduleViewHolder) holder, position);
    }

    /**
     * The new mode applies to every row at once, because notifyDataSetChanged rebinds all visible
     * rows with it.
     */
    public void setSchedules(ArrayList<ChannelSchedule> schedules, int mode){
        this.schedules = schedules;
        this.mode = mode;
        notifyDataSetChanged();
    }

    public void setClickListener(ItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    public void bindSchedule(final LiveTVChannelScheduleViewHolder holder, int position){
        final ChannelSchedule schedule = schedules.get(position);
        holder.tv_time.setText(TimeFormatter.formatTime(schedule.getStartTime()));
        holder.tv_schedule_name.setText(schedule.getName());
        // Each branch sets both colours explicitly, since a recycled holder would otherwise keep
        // the colours of the programme it showed before.
        if (schedule.getStatus() == ChannelSchedule.ScheduleStatus.COMMING){
            holder.tv_time.setTextColor(context.getResources().getColor(R.color.colorGray100_1));
            holder.tv_schedule_name.setTextColor(context.getResources().getColor(R.color.colorGray100_1));
        }else{
            holder.tv_time.setTextColor(context.getResources().getColor(R.color.colorWhite));
            holder.tv_schedule_name.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }
        if (schedule.getStatus() == ChannelSchedule.ScheduleStatus.LIVE){
            holder.tv_live.setVisibility(View.VISIBLE);
        }else{
            holder.tv_live.setVisibility(View.GONE);
        }
        // Covers a row that already holds focus when it is rebound, for example after setSchedules
        // refreshes the list. The focus listener below only reacts to later focus changes.
        if (holder.rl_channel_schedule_container.hasFocus() && mode==1
                && schedule.getStatus() == ChannelSchedule.ScheduleStatus.AIRED){
            holder.tv_replay.setVisibility(View.VISIBLE);
        }else{
            holder.tv_replay.setVisibility(View.GONE);
        }
        // Replaces any listener left by a previous bind, so the closure always sees this row's
        // schedule. Gaining focus never hides the hint; it only keeps the state set just above.
        holder.rl_channel_schedule_container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    // the replay hint is only offered for programmes that have already aired
                    if (mode==1) {
                        if (schedule.getStatus() == ChannelSchedule.ScheduleStatus.AIRED) {
                            holder.tv_replay.setVisibility(View.VISIBLE);
                        }
                    }
                }else{
                    holder.tv_replay.setVisibility(View.GONE);
                }
            }
        });
        holder.rl_channel_schedule_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener!=null){
                    // The position is read at click time rather than captured at bind, so it stays
                    // correct after items move without a rebind.
                    clickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public static class LiveTVChannelScheduleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_channel_schedule_container)
        RelativeLayout rl_channel_schedule_container;

        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.tv_schedule_name)
        TextView tv_schedule_name;

        @BindView(R.id.tv_live)
        TextView tv_live;

        @BindView(R.id.tv_replay)
        TextView tv_replay;

        public LiveTVChannelScheduleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the same list instance passed to setSchedules, or null before it is called.
     */
    public ArrayList<ChannelSchedule> getSchedules(){
        return this.schedules;
    }
}
