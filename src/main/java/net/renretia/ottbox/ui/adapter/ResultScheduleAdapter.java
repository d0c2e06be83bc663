/*
 * Lists the matches of a schedule as RecyclerView rows, each with both teams' short names, results
 * and logos. bindItem reads the ScheduleMatch at a position and checks the rows above it to decide
 * whether to show a date header; it also hides the divider on the last row. There are two ways to
 * set the adapter up. Either pass context and items to the constructor, or use the empty
 * constructor and call updateContext and then setItems before any row is bound, as
 * ResultScheduleGroupAdapter does.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import common.ImageLoader;
import common.ScheduleMatch;

import net.renretia.ottbox.R;

public class ResultScheduleAdapter extends RecyclerView.Adapter {

    Context context;
    ArrayList<ScheduleMatch> items;

    /**
     * Scratch value rewritten on every bind. It carries nothing between rows, since bindItem
     * recomputes it from the list.
     */
    String previousDate = "";

    int imageWidth, imageHeight;

    /**
     * Leaves context null and the logo size zero, so updateContext must run before any row with a
     * logo is bound.
     */
    public ResultScheduleAdapter() {
    }

    public ResultScheduleAdapter(Context context, ArrayList<ScheduleMatch> items) {
        this.context = context;
        this.items = items;

        // Both logo sides use the same dimension, so logos are loaded as squares.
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
        // Inflates with the parent's context, not the field, so views can be created even before
        // updateContext is called.
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_result_schedule, group, false);
        return new ResultScheduleViewHolder(view);
    }

    /**
     * Replaces the context and recomputes the logo size from its resources, for an adapter made
     * with the empty constructor.
     */
    public void updateContext(Context context) {
        this.context = context;

        imageWidth = (int)context.getResources().getDimension(R.dimen._13sdp);
        imageHeight = (int)context.getResources().getDimension(R.dimen._13sdp);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((ResultScheduleViewHolder) viewHolder, position);
    }

    /**
     * Keeps the list by reference and redraws every row, since no finer change information is
     * available.
     */
    public void setItems(ArrayList<ScheduleMatch> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void bindItem(final ResultScheduleViewHolder holder, int position) {
        ScheduleMatch item = items.get(position);

        // previousDate is the nearest non-null date above this row in the list, so a header appears
        // only when the date changes. Dates A, A, B show headers on rows 0 and 2. A null date hides
        // the header and is skipped when looking for the date above.
        previousDate = "";
        for (int i = position - 1; i >= 0; i--) {
            if (items.get(i).getDate() != null) {
                previousDate = items.get(i).getDate();
                break;
            }
        }
        if (item.getDate() != null && !item.getDate().equals(previousDate)) {
            previousDate = item.getDate();
            holder.tv_date_group.setText(item.getDate());
            holder.tv_date_group.setVisibility(View.VISIBLE);
        } else {
            holder.tv_date_group.setVisibility(View.GONE);
        }

        // The divider is hidden only under the last row, so with one item that row has no divider.
        if (position == items.size() - 1) {
            holder.v_bottom_line.setVisibility(View.GONE);
        } else {
            holder.v_bottom_line.setVisibility(View.VISIBLE);
        }

        holder.tv_short_name_team1.setText(item.getTeam1ShortName());
        holder.tv_short_name_team2.setText(item.getTeam2ShortName());

        holder.tv_result_team1.setText(item.getTeam1Result());
        holder.tv_result_team2.setText(item.getTeam2Result());

        // Each logo view is set in every case, because recycled rows still hold the previous
        // match's logo. A null or empty URL clears the view and cancels any pending Glide load
        // into it.
        if (item.getTeam1Logo() != null && !item.getTeam1Logo().equals("")) {
            new ImageLoader.ImageLoaderBuilder()
                    .context(context)
                    .load(item.getTeam1Logo())
                    .into(holder.iv_team1)
                    .resize(imageWidth, imageHeight)
                    .placeholder(R.drawable.image_standing_placeholder)
                    .build()
                    .start();
        } else {
            Glide.with(context).clear(holder.iv_team1);
            holder.iv_team1.setImageDrawable(null);
        }

        if (item.getTeam2Logo() != null && !item.getTeam2Logo().equals("")) {
            new ImageLoader.ImageLoaderBuilder()
                    .context(context)
                    .load(item.getTeam2Logo())
                    .into(holder.iv_team2)
                    .resize(imageWidth, imageHeight)
                    .placeholder(R.drawable.image_standing_placeholder)
                    .build()
                    .start();
        } else {
            Glide.with(context).clear(holder.iv_team2);
            holder.iv_team2.setImageDrawable(null);
        }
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

        @BindView(R.id.tv_short_name_team1)
        TextView tv_short_name_team1;

        @BindView(R.id.tv_short_name_team2)
        TextView tv_short_name_team2;

        @BindView(R.id.iv_team1)
        ImageView iv_team1;

        @BindView(R.id.iv_team2)
        ImageView iv_team2;

        @BindView(R.id.tv_result_team1)
        TextView tv_result_team1;

        @BindView(R.id.tv_result_team2)
        TextView tv_result_team2;

        public ResultScheduleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
