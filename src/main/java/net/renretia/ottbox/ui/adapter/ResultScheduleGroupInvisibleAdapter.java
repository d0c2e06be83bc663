/*
 * Presents one ScheduleGroup as a single-row list: zero rows while group is null, one row once it
 * is set. The row shows the week and a VerticalGridView of the group's matches, filled by a new
 * ResultScheduleAdapter on each bind, and it scales on focus changes. group and context are
 * package fields with no setter here. context must be set before views are created, because
 * inflation uses it.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.support.v17.leanback.widget.VerticalGridView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.ScheduleGroup;

import net.renretia.ottbox.R;

public class ResultScheduleGroupInvisibleAdapter extends RecyclerView.Adapter {

    ScheduleGroup group;
    Context context;

    public ResultScheduleGroupInvisibleAdapter() {
    }

    @Override
    public int getItemCount() {
        if (group != null) {
            return 1;
        }
        return 0;
    }

    public ResultScheduleGroupViewHolder inflateItemHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_result_schedule_group, group, false);
        return new ResultScheduleGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ResultScheduleGroupViewHolder) viewHolder, position);
    }

    public void bindItem(final ResultScheduleGroupViewHolder holder, int position) {
        // Position is ignored, because the only row always shows the one group.
        ScheduleGroup currentGroup = group;

        holder.tv_week.setText("" + currentGroup.getWeek());

        // A new inner adapter is built on each bind, with the context passed in. Its logo size is
        // therefore computed at once, and no updateContext call is needed.
        ResultScheduleAdapter adapter = new ResultScheduleAdapter(context, currentGroup.getMatches());
        holder.vgv_result_schedule.setAdapter(adapter);

        holder.rl_result_schedule_group_container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // These are the same scale animations as the group adapter, but this holder
                    // binds no blur overlay, so only the animation runs.
                    v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.x_small_scale_out));
                } else {
                    v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.x_small_scale_in));
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateItemHolder(viewGroup, i);
    }

    //ButterKnife
    public static class ResultScheduleGroupViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_week)
        TextView tv_week;

        @BindView(R.id.vgv_result_schedule)
        VerticalGridView vgv_result_schedule;

        @BindView(R.id.rl_result_schedule_group_container)
        RelativeLayout rl_result_schedule_group_container;

        public ResultScheduleGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // One column makes the grid act as a vertical list, with one match per row.
            vgv_result_schedule.setNumColumns(1);

        }
    }

}
