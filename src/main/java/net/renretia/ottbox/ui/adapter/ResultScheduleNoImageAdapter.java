/*
 * Lists the matches of a schedule as text-only rows that show just the second team's short name.
 * bindItem adds a date header when a row's date differs from the nearest dated row above it, and
 * hides the divider under the last row. items starts null, so the list is empty until setItems
 * supplies it.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import common.ScheduleMatch;

import net.renretia.ottbox.R;

public class ResultScheduleNoImageAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList<ScheduleMatch> items;

    /**
     * Recomputed on every bind from the rows above, so a value left over from another row never
     * matters.
     */
    String previousDate = "";

    final int imageWidth, imageHeight;

    public ResultScheduleNoImageAdapter(Context context) {
        this.context = context;

        imageWidth = (int)context.getResources().getDimension(R.dimen._13sdp);
        imageHeight = (int)context.getResources().getDimension(R.dimen._13sdp);
    }

    @Override
    public int getItemCount() {
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    public ResultScheduleViewHolder inflateItemHolder(ViewGroup group, int viewType) {
        // Inflation uses the parent's context and the text-only row layout.
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_result_schedule_no_image, group, false);
        return new ResultScheduleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ResultScheduleViewHolder) viewHolder, position);
    }

    /**
     * Stores the list by reference and redraws all rows. Later edits to that list need another
     * notify call.
     */
    public void setItems(ArrayList<ScheduleMatch> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void bindItem(final ResultScheduleViewHolder holder, int position) {
        ScheduleMatch item = items.get(position);

        // A header appears only when the date differs from the nearest earlier row with a date. Dates A, A, B
        // give headers on rows 0 and 2. A null date hides the header and is skipped when looking back.
        previousDate = "";
        for (int i = position - 1; i >= 0; i--) {
            if (items.get(i).getDate() != null) {
                previousDate = items.get(i).getDate();
                break;
            }
        }
        // Dates are compared with equals, so two rows share a header only if their date strings
        // match exactly.
        if (item.getDate() != null && !item.getDate().equals(previousDate)) {
            previousDate = item.getDate();
            holder.tv_date_group.setText(item.getDate());
            holder.tv_date_group.setVisibility(View.VISIBLE);
        } else {
            holder.tv_date_group.setVisibility(View.GONE);
        }

        // Only the last row loses its divider: with three matches, rows 0 and 1 show it and row 2
        // does not.
        if (position == items.size() - 1) {
            holder.v_bottom_line.setVisibility(View.GONE);
        } else {
            holder.v_bottom_line.setVisibility(View.VISIBLE);
        }

        // Only team 2's short name is set, because the row layout binds no other team or result
        // view.
        holder.tv_short_name_team2.setText(item.getTeam2ShortName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateItemHolder(viewGroup, i);
    }

    //ButterKnife
    public static class ResultScheduleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date_group)
        TextView tv_date_group;

        @BindView(R.id.v_bottom_line)
        View v_bottom_line;

        @BindView(R.id.tv_short_name_team2)
        TextView tv_short_name_team2;

        public ResultScheduleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
