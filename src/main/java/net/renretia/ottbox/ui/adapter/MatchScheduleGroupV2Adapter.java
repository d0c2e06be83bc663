/*
 * Supplies a TV schedule list with one row per ScheduleMatch, given through setMatches, where each
 * row shows team short names and logos, an optional date header and a result label. bindMatch
 * chooses the label: the score when both results exist, "Live" once the start time has passed, and
 * otherwise a countdown from formatRelativeTime, which uses formatTime and formatDate for the
 * clock and calendar parts. The date header appears only where a match's date differs from the row
 * before it, so rows are expected in date order. Inactive matches stay visible but take no focus
 * or clicks.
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
import com.bumptech.glide.Glide;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import common.ItemClickListener;
import common.ScheduleMatch;
import common.TimeFormatter;
import common.ImageLoader;

import net.renretia.ottbox.R;

public class MatchScheduleGroupV2Adapter extends RecyclerView.Adapter<MatchScheduleGroupV2Adapter.ScheduleMatchGroupV2ViewHolder> {
    ArrayList<ScheduleMatch> matches;
    Context context;
    /**
     * Logo size in pixels from _15sdp, set in the constructor and set again by setMatches, so
     * these are not final.
     */
    int imageWidth;
    int imageHeight;
    ItemClickListener clickListener;

    String label = "";


    public MatchScheduleGroupV2Adapter(Context context) {
        this.context = context;
        imageWidth = (int) (context.getResources().getDimension(R.dimen._15sdp));
        imageHeight = (int) (context.getResources().getDimension(R.dimen._15sdp));
    }

    private String formatDate(String time, String date, long timestamp) {
        // timestamp is in seconds and already shifted by the local offset in formatRelativeTime;
        // formatting in UTC therefore prints the local calendar day without applying the offset
        // twice.
        Date d = new Date(timestamp * 1000);
        DateFormat formatter = new SimpleDateFormat(" dd-MM-yyyy ", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        String lastTime = formatter.format(d);
        // The result is time, two spaces, date, then the day framed by the pattern's leading and
        // trailing spaces; with an empty date the time is followed by three spaces.
        return time + "  " + date + lastTime;
    }

    private String formatTime(long timestamp) {
        Date d = new Date(timestamp * 1000);
        DateFormat formatter = new SimpleDateFormat("HH'h'mm", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The quoted h is a literal, so a shifted timestamp of 70,200 s (19:30 UTC) prints
        // "19h30".
        String lastTime = formatter.format(d);
        return lastTime;
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setMatches is called, while matches is still null.
        return matches != null && matches.size() > 0 ? matches.size() : 0;
    }

    // Describes how far away the given start time (seconds) is: hours or minutes today, days within two days, else the date.
    public String formatRelativeTime(String s) {

        String str = "";
        try {
            // getOffset includes daylight saving at the start time. The offset added to l and to
            // now cancels in at, so at is start minus now in ms. The shift only affects the clock
            // shown by formatTime.
            int timezoneOffset = TimeZone.getDefault().getOffset(Long.parseLong(s) * 1000);
            long l = Long.parseLong(s) + (timezoneOffset / 1000);
            long at = l * 1000 - (System.currentTimeMillis() + timezoneOffset);
            // Integer division truncates toward zero, so any gap under 24 hours gives days 0, and
            // 2 days 23 hours gives 2.
            long days = at / (1000 * 60 * 60 * 24);
            String time = formatTime(l);
            if (days == 0) {
                // The cast applies to at before the division; it fits in an int because days 0
                // bounds the absolute value of at below 86,400,000 ms.
                int hous = (int) at / (1000 * 60 * 60);
                int remain = (int) (at - hous * (1000 * 60 * 60));
                int minute = remain / (1000 * 60);
                // Only the largest unit is shown: a start 3 h 25 min away gives hous 3 and minute
                // 25, and the text uses just the 3 hours; under a minute away, or already started
                // within the day, both are 0 or less and lbl_now is returned.
                if (hous > 0) {
                    str = time + ", " + context.getString(R.string.before_finish) + " " + hous + " " + context.getResources().getString(R.string.hour) + " " + context.getResources().getString(R.string.after);
                } else if (minute > 0) {
                    str = time + "  " + context.getResources().getString(R.string.before_finish) + " " + minute + " " + context.getResources().getString(R.string.minute)
                            + " " + context.getResources().getString(R.string.after);
                } else {
                    str = context.getResources().getString(R.string.lbl_now);
                }
            } else if (days > 2) {
                str = formatDate(time, "", l);
            } else {
                str = time + "  " + context.getResources().getString(R.string.before_finish) + " " + days + " " + context.getResources().getString(R.string.day) + " " + context.getResources().getString(R.string.after);
            }


        } catch (Exception ex) {
            // A non-numeric s makes parseLong throw, and the exception message becomes the
            // returned text.
            str = ex.getMessage();
            ex.printStackTrace();
        }
        return str;
    }


    public ScheduleMatchGroupV2ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's; attachToRoot is false
        // since RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_epl_match_schedule_group, parent, false);
        return new ScheduleMatchGroupV2ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ScheduleMatchGroupV2ViewHolder holder, int position) {
        bindMatch(holder, position);
    }

    @Override
    public ScheduleMatchGroupV2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    static public class ScheduleMatchGroupV2ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date_group)
        TextView tv_date_group;
        @BindView(R.id.tv_short_name_team1)
        TextView tv_short_name_team1;
        @BindView(R.id.tv_short_name_team2)
        TextView tv_short_name_team2;

        @BindView(R.id.iv_team1)
        ImageView iv_team1;
        @BindView(R.id.iv_team2)
        ImageView iv_team2;

        @BindView(R.id.tv_result)
        TextView tv_result;

        @BindView(R.id.rl_content_container)
        RelativeLayout rl_content_container;

        public ScheduleMatchGroupV2ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setMatches(ArrayList<ScheduleMatch> matches) {
        this.matches = matches;
        imageWidth = (int) (context.getResources().getDimension(R.dimen._15sdp));
        imageHeight = (int) (context.getResources().getDimension(R.dimen._15sdp));
        // The list reference changes, so every row is rebound; without this call the view would
        // keep the old item count.
        notifyDataSetChanged();
    }


    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void bindMatch(final ScheduleMatchGroupV2ViewHolder holder, final int position) {
        ScheduleMatch match = matches.get(position);

        // Both flags are set in each branch because holders are recycled; a disabled,
        // non-focusable container skips D-pad focus and does not fire its click listener.
        if (match.isActive()) {
            holder.rl_content_container.setEnabled(true);
            holder.rl_content_container.setFocusable(true);
        } else {
            holder.rl_content_container.setEnabled(false);
            holder.rl_content_container.setFocusable(false);
        }
        // A header shows on the first row and wherever the date differs from the previous row,
        // e.g. dates A, A, B put headers on rows 0 and 2; rows with equal dates must be adjacent,
        // or the header repeats. A null date hides it.
        if (match.getDate() != null && (position == 0 || !match.getDate().equals(matches.get(position - 1).getDate()))) {
            holder.tv_date_group.setText(match.getDate());
            holder.tv_date_group.setVisibility(View.VISIBLE);
        } else {

            holder.tv_date_group.setVisibility(View.GONE);
        }
        // Both results present means a score, e.g. 2 and 1 show "2 : 1"; the background is set in
        // every branch because the live branch uses another colour and holders are reused.
        if (match.getTeam1Result() != null && match.getTeam2Result() != null) {
            holder.tv_result.setBackgroundColor(context.getResources().getColor(R.color.colorPurple));
            holder.tv_result.setText(match.getTeam1Result() + " : " + match.getTeam2Result());
        } else {
            if (isLive(match.getStartTime())) {
                holder.tv_result.setBackgroundColor(context.getResources().getColor(R.color.colorPink90));
                holder.tv_result.setText("Live");
            } else {
                holder.tv_result.setBackgroundColor(context.getResources().getColor(R.color.colorPurple));
                holder.tv_result.setText(formatRelativeTime(String.valueOf(match.getStartTime())));
            }
        }
        holder.tv_short_name_team1.setText(match.getTeam1ShortName());
        holder.tv_short_name_team2.setText(match.getTeam2ShortName());
        if (match.getTeam1Logo() != null && !match.getTeam1Logo().equals("")) {
            new ImageLoader.ImageLoaderBuilder()
                    .setContext(context)
                    .setUrl(match.getTeam1Logo())
                    .setImageView(holder.iv_team1)
                    .setSize(imageWidth, imageHeight)
                    .setPlaceholder(R.drawable.image_standing_placeholder)
                    .build().loadUrl();
        } else {
            // Cancels any pending Glide load on this recycled view so a previous row's logo cannot
            // arrive over the placeholder.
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

        // Short names turn black while the row has focus and white when it loses it; the listener
        // is replaced on each bind.
        holder.rl_content_container.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.tv_short_name_team1.setTextColor(context.getResources().getColor(R.color.colorBlack));
                    holder.tv_short_name_team2.setTextColor(context.getResources().getColor(R.color.colorBlack));
                } else {
                    holder.tv_short_name_team1.setTextColor(context.getResources().getColor(R.color.colorWhite));
                    holder.tv_short_name_team2.setTextColor(context.getResources().getColor(R.color.colorWhite));
                }
            }
        });
        holder.rl_content_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Position is read at click time; it is NO_POSITION (-1) if the row is being
                    // removed.
                    clickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    // A match is live once its start time (in seconds) has passed.
    public boolean isLive(long timestamp) {
        try {
            int timezoneOffset = TimeZone.getDefault().getRawOffset();
            // The offset is added to both terms and cancels, so at is start minus now in ms; e.g.
            // start 1,700,000,000 s with now 1,700,000,000,500 ms gives -500, which counts as
            // live.
            long at = (timestamp + timezoneOffset / 1000) * 1000 - (System.currentTimeMillis() + timezoneOffset);
            if (at < 0) {
                return true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }
}
