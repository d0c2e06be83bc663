/*
 * Supplies a RecyclerView with one row per ScheduleGroup, each row holding a round title and a
 * vertical grid. onCreateViewHolder inflates the group row and binds its two views, and
 * onBindViewHolder passes the position to bindGroup, which writes the round label.
 */
package net.renretia.ottbox.ui.adapter;

import android.support.v17.leanback.widget.VerticalGridView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.ScheduleGroup;

import net.renretia.ottbox.R;

public class MatchScheduleGroupAdapter extends RecyclerView.Adapter<MatchScheduleGroupAdapter.MatchScheduleGroupViewHolder> {
    ArrayList<ScheduleGroup> groups;

    public MatchScheduleGroupAdapter() {
    }


    @Override
    public int getItemCount() {
        // A null or empty groups list yields 0 rows, so no bind call reaches groups.get.
        return groups != null && groups.size() > 0 ? groups.size() : 0;
    }

    public MatchScheduleGroupViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_schedule_group, parent, false);
        return new MatchScheduleGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MatchScheduleGroupViewHolder holder, int position) {
        bindGroup(holder, position);
    }

    @Override
    public MatchScheduleGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    static public class MatchScheduleGroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_week)
        TextView tv_week;
        @BindView(R.id.vgv_match_schedule)
        VerticalGridView vgv_match_schedule;

        public MatchScheduleGroupViewHolder(View view) {
            super(view);
            // Fills tv_week and vgv_match_schedule through the matching ViewBinding; a layout
            // without either id throws here.
            ButterKnife.bind(this, view);
        }
    }

    public void bindGroup(final MatchScheduleGroupViewHolder holder, final int position) {
        ScheduleGroup group = groups.get(position);
        // The round number follows a fixed prefix, e.g. round 5 shows "Vòng 5".
        holder.tv_week.setText("Vòng " + group.getRound());

    }
}
