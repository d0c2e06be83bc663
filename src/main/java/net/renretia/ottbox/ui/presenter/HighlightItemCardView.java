/*
 * Builds Leanback cards for highlight items: VOD entries show title and description, and other
 * entries show an air-time label plus their first label. The constructor and
 * createHighlightViewHolder write static fields: card size, context and cached colors. Every
 * presenter instance and ViewHolder reads those fields, so the most recent writer wins.
 * onCreateViewHolder must run before onBindViewHolder, because the ViewHolder constructor reads
 * the static context. getAirStatus turns a start time in epoch seconds into "now", a countdown or
 * a date, using formatTime and buildDateLabel.
 */
package net.renretia.ottbox.ui.presenter;

import common.CardImageTarget;
import common.Constants;
import common.FontUtils;
import common.ImageLoader;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v17.leanback.widget.Presenter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import net.renretia.ottbox.R;
import net.renretia.ottbox.models.HighlightItem;
import net.renretia.ottbox.ui.customui.ContentCardView;

public class HighlightItemCardView extends Presenter {

    /**
     * Static, so every instance and every ViewHolder shares one context; the constructor and
     * createHighlightViewHolder both overwrite it, and ViewHolder uses it to load images and the
     * placeholder.
     */
    static Context mContext;
    /**
     * These are defaults only; each constructor call replaces both static sizes for all cards of
     * this presenter.
     */
    static int cardWidth = 313;
    static int cardHeight = 176;
    private static int selectedBackgroundColor;
    private static int unfocusBackgroundColor;
    private static int whiteColor;
    private static int focusColor;
    private static boolean titleOnly = false;

    public HighlightItemCardView(Context con) {
        HighlightItemCardView.mContext = con;
        // A fifth of the screen width, with height at a 1.77 ratio: a 1920-pixel-wide screen gives
        // 384 wide and 216 high (384 / 1.77 = 216.9, truncated).
        cardWidth = con.getResources().getDisplayMetrics().widthPixels / 5;
        cardHeight = (int) ((double) cardWidth / 1.77);
    }

    /**
     * Colors the info_field area from the colors cached by createHighlightViewHolder; until that
     * method runs, both colors are still 0.
     */
    private static void applyInfoFieldColor(ContentCardView cardView, boolean selected) {
        int color = selected ? selectedBackgroundColor : unfocusBackgroundColor;
        cardView.findViewById(R.id.info_field).setBackgroundColor(color);
    }

    /**
     * Appends the date of l (epoch seconds) after s and s1, with the pattern's own spaces around
     * it. UTC is used because getAirStatus passes seconds already shifted by the local offset, so
     * the result reads as the local date.
     */
    private String buildDateLabel(String s, String s1, long l) {
        Date date = new Date(l * 1000L);
        DateFormat SDFormat = new SimpleDateFormat(" dd-MM-yyyy ", Locale.getDefault());
        SDFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return s + "  " + s1 + SDFormat.format(date);
    }

    /**
     * Formats epoch seconds as a 24-hour time with a literal h, such as 20h : 05; it uses UTC for
     * the same reason as buildDateLabel.
     */
    private String formatTime(long lTime) {
        Date date = new Date(lTime * 1000L);
        DateFormat simpleDateFormat = new SimpleDateFormat("HH'h' : mm", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return simpleDateFormat.format(date);
    }

    // Label for the air time in seconds: "now" once started, else the start time and how long until it.
    private String getAirStatus(String airTime) {
        String airStatus;
        try {
            long airTimeParsed = Long.parseLong(airTime);
            // The offset at the start instant includes daylight saving, so displayed times follow
            // local time.
            long offsetMillis = TimeZone.getDefault().getOffset(airTimeParsed * 1000L);
            // The shifted value only feeds the formatters; the difference below subtracts the
            // offset again, so it stays roughly start minus now, in milliseconds.
            airTimeParsed += offsetMillis / 1000L;
            long timeDifferentV3 = 1000L * airTimeParsed
                    - (offsetMillis + System.currentTimeMillis());
            // 0x5265c00 is 86,400,000, the milliseconds in a day, so this is the number of whole
            // days left, truncated toward zero.
            long date = timeDifferentV3 / 0x5265c00L;
            if (timeDifferentV3 < 0L) {
                return mContext.getResources().getString(R.string.lbl_now);
            } else {
                String timeFormat = formatTime(airTimeParsed);
                // Under a day away: show hours if any, else minutes. For a start 90 minutes away,
                // the difference is 5,400,000 ms, giving hours 1 and minutes 30, so only the hour
                // count is shown.
                if (date == 0) {

                    // Inside this branch the difference is below 86,400,000, so it fits in an int
                    // before the division.
                    int hours = (int) timeDifferentV3 / (3600 * 1000);
                    int minutes = (int) (timeDifferentV3 - (hours * 3600 * 1000)) / (60 * 1000);
                    if (hours > 0) {
                        String before_finish = mContext.getString(R.string.before_finish) + " " + hours + " " + mContext.getResources().getString(R.string.hour) + " " + mContext.getResources().getString(R.string.after);
                        airStatus = timeFormat + "  " + before_finish;
                    } else if (minutes > 0) {
                        String before_finish = mContext.getString(R.string.before_finish) + " " + minutes + " " + mContext.getResources().getString(R.string.minute) + " " + mContext.getResources().getString(R.string.after);
                        airStatus = timeFormat + "  " + before_finish;
                    } else {
                        // A start less than a minute away is also shown as now.
                        airStatus = mContext.getResources().getString(R.string.lbl_now);
                    }
                } else if (date > 2) {
                    airStatus = timeFormat + buildDateLabel("", "", airTimeParsed);
                } else {
                    String before_finish = mContext.getString(R.string.before_finish) + " " + date + " " + mContext.getResources().getString(R.string.day) + " " + mContext.getResources().getString(R.string.after);
                    airStatus = timeFormat + "  " + before_finish;
                }
            }
        } catch (Exception e) {
            // A failed parse returns an empty label instead of throwing.
            airStatus = "";
            e.printStackTrace();
        }
        return airStatus;
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder cvh) {

    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder vh, Object o) {
        // Objects that are not HighlightItem leave the card exactly as it was.
        if (o instanceof HighlightItem) {
            HighlightItem item = (HighlightItem) o;
            // VOD items show title and description in the default content color; all other types
            // take the air-time path below.
            if (item.getType().equals(Constants.TYPE_VOD)) {
                titleOnly = false;
                ((ViewHolder) vh).cardView.setTitleText(item.getTitle());
                ((ViewHolder) vh).cardView.setContentText(item.getDescription());
                ((ViewHolder) vh).cardView.getContentView().setTextColor(mContext.getResources().getColor(R.color.lb_basic_card_content_text_color));
            } else {
                ((ViewHolder) vh).cardView.setTitleText(item.getTitle().trim());
                // The color choice compares this label with lbl_now, so it depends on getAirStatus
                // returning that exact resource string for items that have started.
                String timeStatus = getAirStatus(item.getStartTime());

                if (timeStatus.equals(mContext.getResources().getString(R.string.lbl_now).toString()))
                    ((ViewHolder) vh).cardView.getContentView().setTextColor(mContext.getResources().getColor(R.color.focus_color));
                else
                    ((ViewHolder) vh).cardView.getContentView().setTextColor(mContext.getResources().getColor(R.color.lb_basic_card_content_text_color));

                // Only the first label is shown, with hyphens turned into spaces and then
                // uppercased: live-sport becomes LIVE SPORT.
                if (item.getLabels() != null && item.getLabels().size() > 0) {
                    ((ViewHolder) vh).cardView.setContentText(timeStatus + " - " + item.getLabels().get(0).replace("-", " ").toUpperCase());
                } else {

                    ((ViewHolder) vh).cardView.setContentText(timeStatus);
                }

            }

            // A null or empty URL shows the placeholder.
            if (!TextUtils.isEmpty(item.getImageUrl())) {
                ((ViewHolder) vh).cardView.setMainImageDimensions(cardWidth, cardHeight);
                ((ViewHolder) vh).loadImage(item.getImageUrl());
            } else {
                ((ViewHolder) vh).loadImage("");
            }
        }
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return this.createHighlightViewHolder(parent);
    }

    @Override
    public void onViewAttachedToWindow(Presenter.ViewHolder cvh) {

    }

    /**
     * It sets mContext before the ViewHolder is built, because the ViewHolder constructor reads
     * that static. It also refreshes the cached colors from the parent's context.
     */
    public ViewHolder createHighlightViewHolder(ViewGroup parent) {
        mContext = parent.getContext();
        unfocusBackgroundColor = mContext.getResources().getColor(R.color.button_unfocus_color);
        selectedBackgroundColor = mContext.getResources().getColor(R.color.selected_background);
        whiteColor = mContext.getResources().getColor(R.color.white);
        focusColor = mContext.getResources().getColor(R.color.focus_color);
        // The subclass colors the info field on each selection change before the base class
        // handles it.
        ContentCardView cardView = new ContentCardView(mContext) {
            @Override
            public void setSelected(boolean selected) {
                HighlightItemCardView.applyInfoFieldColor(this, selected);
                super.setSelected(selected);
            }
        };

        // Title and content share one light font; both sizes are given in raw pixels taken from
        // dimension resources.
        Typeface tf = FontUtils.getTypeface("fonts/Roboto-Light.ttf", mContext);
        cardView.getTitleView().setTypeface(tf);
        cardView.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.text_size_detail_small));
        cardView.getContentView().setTypeface(tf);
        cardView.getContentView().setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.text_size_very_small));
        cardView.setCardType(3);
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        // A new card starts in the unselected color, so it matches its state before any selection
        // event arrives.
        applyInfoFieldColor(cardView, false);
        return new ViewHolder(cardView);
    }

    static class ViewHolder extends Presenter.ViewHolder {
        ContentCardView cardView;
        private CardImageTarget imageTarget;
        private Drawable placeholder;

        public ViewHolder(View view) {
            super(view);
            cardView = (ContentCardView) view;
            this.imageTarget = new CardImageTarget(cardView);
            placeholder = mContext.getResources().getDrawable(R.drawable.img_placeholder);
        }


        /**
         * The request resizes to the shared static card size and center-crops. The placeholder is
         * shown while the image loads.
         */
        protected void loadImage(String link) {
            ImageLoader.with(mContext)
                    .load(link.toString())
                    .resize(cardWidth, cardHeight)
                    .centerCrop()
                    .placeholder(placeholder)
                    .into(imageTarget);


        }
    }
}
