/*
 * Supplies a RecyclerView with one row per ScheduleMatch, showing both team names, two team logos,
 * a formatted start date and a live marker. onCreateViewHolder inflates the row and binds its
 * views, and onBindViewHolder hands each position to bindMatch, which fills the row and installs
 * click and focus listeners. Clicks go to the listener set through setClickListener with the row's
 * current adapter position, and focus changes play a small scale animation. The constructor keeps
 * the caller's list by reference and no method here notifies the view, so the caller must notify
 * after changing it.
 */
package net.renretia.ottbox.ui.adapter;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.TimeZone;

import common.ItemClickListener;
import common.ScheduleMatch;
import common.TimeFormatter;
import common.ImageLoader;

import net.renretia.ottbox.R;

public class MatchScheduleAdapter extends RecyclerView.Adapter<MatchScheduleAdapter.MatchScheduleViewHolder> {
    ArrayList<ScheduleMatch> items;
    Context context;
    /**
     * Logo target size in pixels, read once from the same _26sdp dimension for both sides;
     * getDimension returns a float that the cast truncates.
     */
    final int imageWidth;
    final int imageHeight;

    ItemClickListener clickListener;

    public MatchScheduleAdapter(ArrayList<ScheduleMatch> items, Context context) {
        this.items = items;
        this.context = context;
        imageWidth = (int) (context.getResources().getDimension(R.dimen._26sdp));
        imageHeight = (int) (context.getResources().getDimension(R.dimen._26sdp));
    }


    // A match is live once its start time (in seconds) has passed.
    private boolean isLive(long timestamp) {
        try {
            int timezoneOffset = TimeZone.getDefault().getRawOffset();
            // The offset is added to both terms and cancels, leaving start minus now in
            // milliseconds; e.g. start 1,700,000,000 s and now 1,700,000,060,000 ms give at =
            // -60,000, so the match counts as live, as does any start in the past.
            long at = (timestamp + timezoneOffset / 1000) * 1000 - (System.currentTimeMillis() + timezoneOffset);
            if (at < 0) {
                return true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so the view shows no rows instead of failing.
        return items != null && items.size() > 0 ? items.size() : 0;
    }

    public MatchScheduleViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_schedule, parent, false);
        return new MatchScheduleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MatchScheduleViewHolder holder, int position) {
        bindMatch(holder, position);
    }

    @Override
    public MatchScheduleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    static public class MatchScheduleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.prl_content_container)
        PercentRelativeLayout prl_content_container;
        @BindView(R.id.tv_match_name)
        TextView tv_match_name;
        @BindView(R.id.tv_match_datetime)
        TextView tv_match_datetime;
        @BindView(R.id.iv_team1)
        ImageView iv_team1;
        @BindView(R.id.iv_team2)
        ImageView iv_team2;
        @BindView(R.id.tv_live)
        TextView tv_live;

        public MatchScheduleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void bindMatch(final MatchScheduleViewHolder holder, final int position) {
        // position comes from RecyclerView and stays below getItemCount, so this get is in range
        // as long as the list is not changed without notifying the adapter.
        ScheduleMatch match = items.get(position);

        // Both branches set visibility because holders are recycled; a row bound after an inactive
        // one would otherwise stay hidden. GONE takes the container out of layout.
        if (match.isActive()) {
            holder.prl_content_container.setVisibility(View.VISIBLE);
        } else {
            holder.prl_content_container.setVisibility(View.GONE);
        }

        if (isLive(match.getStartTime())) {
            holder.tv_live.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the live label's space in the layout.
            holder.tv_live.setVisibility(View.INVISIBLE);
        }

        holder.tv_match_name.setText(match.getTeam1Name() + " vs " + match.getTeam2Name());

        // A null or empty logo skips the load, and the image view shows the placeholder.
        if (match.getTeam1Logo() != null && !match.getTeam1Logo().equals("")) {
            new ImageLoader.ImageLoaderBuilder()
                    .setContext(context)
                    .setUrl(match.getTeam1Logo())
                    .setImageView(holder.iv_team1)
                    .setSize(imageWidth, imageHeight)
                    .setPlaceholder(R.drawable.image_standing_placeholder)
                    .build().loadUrl();
        } else {
            // Clearing cancels any Glide request still pending on this recycled view, so a logo
            // from an earlier row cannot replace the placeholder later.
            Glide.with(context).clear(holder.iv_team1);
            holder.iv_team1.setImageResource(R.drawable.image_standing_placeholder);
        }
        if (match.getTeam2Logo() != null && !match.getTeam2Logo().equals("")) {
            new ImageLoader.ImageLoaderBuilder()
                    .setContext(context)
                    .setUrl(match.getTeam2Logo())
                    .setImageView(holder.iv_team2)
                    .setSize(imageWidth, imageHeight)
                    .setPlaceholder(R.drawable.image_standing_placeholder)
                    .build().loadUrl();
        } else {
            Glide.with(context).clear(holder.iv_team2);
            holder.iv_team2.setImageResource(R.drawable.image_standing_placeholder);
        }
        String date = TimeFormatter.formatDay(match.getStartTime()) + "  " + TimeFormatter.formatDate(match.getStartTime()) + "  " + TimeFormatter.formatTime(match.getStartTime());
        holder.tv_match_datetime.setText(date);


        // A new listener is set on each bind. getAdapterPosition is read at click time so it
        // matches the row after items move; it is NO_POSITION (-1) while the row is being removed,
        // and that value is passed on as is.
        holder.prl_content_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });

        holder.prl_content_container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus plays small_scale_out and losing it plays small_scale_in, each
                // animation loaded fresh per focus change.
                if (hasFocus) {
                    v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.small_scale_out));
                } else {
                    v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.small_scale_in));
                }

            }
        });
    }
}
