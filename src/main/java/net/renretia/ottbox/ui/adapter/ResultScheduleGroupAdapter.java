/*
 * Shows schedule groups as RecyclerView rows, each with a week label and a nested vertical list of
 * the group's matches. Each holder owns one ResultScheduleAdapter, created in its constructor.
 * bindItem gives that adapter this adapter's context and then the group's matches. When a group
 * gains focus it scales and hides its blur overlay; losing focus reverses both.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.ScheduleGroup;

import net.renretia.ottbox.R;

public class ResultScheduleGroupAdapter extends RecyclerView.Adapter {

    Context context;

    /**
     * Null until setGroups is called, so addGroup must not be used before then.
     */
    ArrayList<ScheduleGroup> groups;

    public ResultScheduleGroupAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        if (groups != null && groups.size() > 0) {
            return groups.size();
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

    public void setGroups(ArrayList<ScheduleGroup> groups) {
        this.groups = groups;

        notifyDataSetChanged();
    }

    /**
     * New groups go to the top and only that insertion is announced, so existing rows shift down
     * by one without being rebound.
     */
    public void addGroup(ScheduleGroup group) {
        groups.add(0, group);

        notifyItemInserted(0);
    }

    public void bindItem(final ResultScheduleGroupViewHolder holder, int position) {
        ScheduleGroup currentGroup = groups.get(position);

        // Concatenating with "" turns the week into text, so setText never treats an int as a
        // string resource id.
        holder.tv_week.setText("" + currentGroup.getWeek());

        // The context must reach the nested adapter before setItems, because setItems redraws the
        // nested rows and their logos load with that context.
        holder.scheduleAdapter.updateContext(context);
        // A new layout manager is set on each bind, replacing the one from the holder's previous
        // group.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        holder.vgv_result_schedule.setLayoutManager(layoutManager);
        holder.scheduleAdapter.setItems(currentGroup.getMatches());

        holder.rl_result_schedule_group_container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.x_small_scale_out));
                    holder.fl_blur_background.setVisibility(View.GONE);
                } else {
                    v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.x_small_scale_in));
                    holder.fl_blur_background.setVisibility(View.VISIBLE);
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
        RecyclerView vgv_result_schedule;

        @BindView(R.id.rl_result_schedule_group_container)
        RelativeLayout rl_result_schedule_group_container;

        @BindView(R.id.fl_blur_background)
        FrameLayout fl_blur_background;

        /**
         * Created once per holder and reused across binds; only its context and items change.
         */
        ResultScheduleAdapter scheduleAdapter;

        public ResultScheduleGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The empty constructor is used because no context is available here. bindItem
            // supplies it later through updateContext.
            scheduleAdapter = new ResultScheduleAdapter();
            vgv_result_schedule.setAdapter(scheduleAdapter);
        }
    }

}
