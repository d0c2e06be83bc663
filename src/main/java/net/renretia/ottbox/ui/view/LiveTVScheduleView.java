/*
 * Shows one channel's programme schedule for a chosen day: a header with that day and the days
 * either side, a single-column grid of programmes, and a loading spinner and error text that take
 * the grid's place. Three calendars (previous, current, next) move together one day at a time
 * through nextDay and previousDay, while setDate and resetWithTitle rebuild them, and each change
 * is written back to the header labels. setSelectedPosition saves the three dates as strings so
 * restoreDates can later put the header back to them. After setSchedule gives the items to the
 * adapter, selectLiveItem decides which row takes focus.
 */
package net.renretia.ottbox.ui.view;

import android.content.Context;
import android.support.v17.leanback.widget.VerticalGridView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import common.ChannelSchedule;
import common.ChannelScheduleData;
import common.ItemClickListener;
import common.TimeFormatter;

import net.renretia.ottbox.R;
import net.renretia.ottbox.ui.adapter.LiveTVChannelScheduleAdapter;

public class LiveTVScheduleView extends RelativeLayout {
    @BindView(R.id.pd_loading)
    ProgressBar pd_loading;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_current_date)
    TextView tv_current_date;
    @BindView(R.id.tv_next_date)
    TextView tv_next_date;
    @BindView(R.id.tv_pre_date)
    TextView tv_pre_date;
    @BindView(R.id.tv_error)
    TextView tv_error;
    @BindView(R.id.vgv_channel_schedule)
    VerticalGridView vgv_channel_schedule;

    /**
     * dateFormat gives the dd-MM-yyyy strings used to parse, save and compare days; the other
     * three only build header text, with day names formatted in US English before TimeFormatter
     * converts them.
     */
    SimpleDateFormat dateFormat, dayNameFormat, fullDateFormat, shortDateFormat;

    /**
     * Saved days in dateFormat form, filled by setSelectedPosition and emptied by resetWithTitle;
     * restoreDates can only parse them once they hold dates.
     */
    String selectedDate = "";
    String selectedNextDate = "";
    String selectedPreDate = "";
    /**
     * position is the remembered row of the chosen programme, -1 when none; liveIndex records the
     * row last focused as live and is reset to -1 by resetWithTitle.
     */
    int position = -1, liveIndex = -1;
    Context context;
    LiveTVChannelScheduleAdapter adapter;
    /**
     * Every method here that changes them keeps preCalendar one day before and nextCalendar one
     * day after currentCalendar; liveCalendar is set once in init and only read by
     * getCurrentLiveDateString.
     */
    Calendar currentCalendar, nextCalendar, preCalendar, liveCalendar;
    ItemClickListener itemClickListener;
    ChannelScheduleData channelSchedule;

    public LiveTVScheduleView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LiveTVScheduleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveTVScheduleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The layout is inflated and the fields bound before anything touches them, and all four
     * calendars start at the current time. Adapter clicks go to whatever listener
     * setOnItemClickListener has set at click time, so the listener can be set or changed later;
     * while it is null, clicks are dropped.
     */
    private void init() {
        inflate(getContext(), R.layout.view_livetv_schedule, this);
        ButterKnife.bind(this);
        liveCalendar = Calendar.getInstance();
        currentCalendar = Calendar.getInstance();
        nextCalendar = Calendar.getInstance();
        preCalendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        dayNameFormat = new SimpleDateFormat("EEEE", Locale.US);
        fullDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        shortDateFormat = new SimpleDateFormat("dd/MM", Locale.getDefault());
        adapter = new LiveTVChannelScheduleAdapter(getContext());
        adapter.setClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (itemClickListener != null) itemClickListener.onItemClick(v, position);
            }
        });
        vgv_channel_schedule.setNumColumns(1);
        vgv_channel_schedule.setAdapter(adapter);
    }

    private void updateCurrentDateText() {
        String day = dayNameFormat.format(currentCalendar.getTime());
        String dateForm = fullDateFormat.format(currentCalendar.getTime());
        // The header reads as the converted day name in upper case, a dot and a space, then the
        // date as dd/MM/yyyy.
        String currentDate = TimeFormatter.convertDayName(day).toUpperCase() + ". " + dateForm;
        tv_current_date.setText(currentDate);
    }

    /**
     * Used only by resetWithTitle, where preCalendar has just been set to today, so it ends on
     * yesterday.
     */
    private void movePreDateBack() {
        preCalendar.add(Calendar.DAY_OF_MONTH, -1);
        String predate = shortDateFormat.format(preCalendar.getTime());
        tv_pre_date.setText(predate);
    }

    private void updatePreDateText() {
        String predate = shortDateFormat.format(preCalendar.getTime());
        tv_pre_date.setText(predate);
    }

    /**
     * Used only by resetWithTitle, where it moves nextCalendar from today to tomorrow.
     */
    private void moveNextDateForward() {
        nextCalendar.add(Calendar.DAY_OF_MONTH, 1);
        String nextdate = shortDateFormat.format(nextCalendar.getTime());
        tv_next_date.setText(nextdate);
    }

    private void updateNextDateText() {
        String nextdate = shortDateFormat.format(nextCalendar.getTime());
        tv_next_date.setText(nextdate);
    }

    /**
     * Parses the three saved strings back into the calendars and refreshes the labels. If one
     * fails to parse, the calendars before it are already changed, the rest and all three labels
     * stay as they were, and the exception is only printed.
     */
    public void restoreDates() {
        try {
            currentCalendar.setTime(dateFormat.parse(getCurrentDateSelected()));
            nextCalendar.setTime(dateFormat.parse(getCurrentNextDateSelected()));
            preCalendar.setTime(dateFormat.parse(getCurrentPreDateSelected()));
            updateCurrentDateText();
            updateNextDateText();
            updatePreDateText();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the chosen row together with the days shown at that moment; selectLiveItem compares
     * the saved current day with the shown day to decide whether this row still applies.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.position = selectedPosition;
        selectedDate = getCurrentDateString();
        selectedNextDate = getCurrentNextDateString();
        selectedPreDate = getCurrentPreDateString();
    }

    /**
     * Centres the three calendars on a dd-MM-yyyy string. Calendar.add rolls across month and year
     * ends, so the first of a month gives a previous day on the last day of the month before. Any
     * exception, not only a parse failure, sends control to the fallback below.
     */
    public void setDate(String dateStr) {
        boolean hasError = false;
        try {
            currentCalendar.setTime(dateFormat.parse(dateStr));
            nextCalendar.setTime(dateFormat.parse(dateStr));
            nextCalendar.add(Calendar.DAY_OF_MONTH, 1);
            preCalendar.setTime(dateFormat.parse(dateStr));
            preCalendar.add(Calendar.DAY_OF_MONTH, -1);
            updateCurrentDateText();
            updateNextDateText();
            updatePreDateText();
        } catch (Exception ex) {
            ex.printStackTrace();
            hasError = true;
        }
        // Fall back to today when the given date cannot be parsed
        if (hasError) {
            try {
                // New Calendar instances replace the fields, so the three calendars become today,
                // tomorrow and yesterday whatever state the failed attempt left them in.
                currentCalendar = Calendar.getInstance();
                nextCalendar = Calendar.getInstance();
                nextCalendar.add(Calendar.DAY_OF_MONTH, 1);
                preCalendar = Calendar.getInstance();
                preCalendar.add(Calendar.DAY_OF_MONTH, -1);
                updateCurrentDateText();
                updateNextDateText();
                updatePreDateText();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Swaps the spinner for the grid and gives the adapter the items and count before choosing the
     * focused row, since selectLiveItem reads both channelSchedule and the adapter's list;
     * channelSchedule must not be null.
     */
    public void setSchedule(ChannelScheduleData channelSchedule,int count) {
        pd_loading.setVisibility(GONE);
        this.channelSchedule = channelSchedule;
        adapter.setSchedules(channelSchedule.getItems(),count);
        vgv_channel_schedule.setVisibility(VISIBLE);
        onScheduleLoaded();
    }

    public void onScheduleLoaded() {
        selectLiveItem();
    }

    /**
     * Clears the saved selection and both indexes, then rebuilds the calendars around today. The
     * title becomes the schedule label, a space and the given title in upper case, so title must
     * not be null.
     */
    public void resetWithTitle(String title) {
        selectedDate = "";
        selectedNextDate = "";
        selectedPreDate = "";
        position = -1;
        liveIndex = -1;
        currentCalendar = Calendar.getInstance();
        nextCalendar = Calendar.getInstance();
        preCalendar = Calendar.getInstance();
        updateCurrentDateText();
        movePreDateBack();
        moveNextDateForward();
        tv_title.setText(getContext().getString(R.string.text_channel_schedule) + " " + title.toUpperCase());
    }

    /**
     * Returns -1 without moving when on the last row. From -1 on a list of three, successive calls
     * return 0, 1, 2, then -1. On an empty list, -1 already equals size - 1, so the first call
     * returns -1.
     */
    public int nextPosition() {
        if (position == adapter.getSchedules().size() - 1) {
            return -1;
        }
        position += 1;
        return position;
    }

    public void showLoading(String title) {
        tv_title.setText(getContext().getString(R.string.text_channel_schedule) + " " + title.toUpperCase());
        vgv_channel_schedule.setVisibility(GONE);
        tv_error.setVisibility(GONE);
        pd_loading.setVisibility(VISIBLE);
    }

    /**
     * From row 0, or from -1 when nothing is chosen, returns -1 and leaves position unchanged.
     */
    public int previousPosition() {
        if (position > 0) {
            position -= 1;
            return position;
        } else return -1;
    }

    public void showError(String message) {
        vgv_channel_schedule.setVisibility(GONE);
        pd_loading.setVisibility(GONE);
        tv_error.setVisibility(VISIBLE);
        tv_error.setText(message);
    }

    /**
     * If the shown day differs from the saved day, including when nothing is saved, the last LIVE
     * item searched from the end is focused, or row 0 if none is live. On the saved day, the
     * remembered row is restored if it still fits the list; otherwise the last LIVE item is
     * focused, and focus is left alone if none is live.
     */
    public void selectLiveItem() {
        if (!getCurrentDateSelected().equals(getCurrentDateString())) {
            // The loop count comes from channelSchedule's items while the statuses are read from
            // the adapter's list, which setSchedule filled from the same items.
            for (int i = channelSchedule.getItems().size() - 1; i >= 0; i--) {
                if (adapter.getSchedules().get(i).getStatus() == ChannelSchedule.ScheduleStatus.LIVE) {
                    liveIndex = i;
                    vgv_channel_schedule.setSelectedPosition(i);
                    vgv_channel_schedule.requestFocus();
                    return;
                }
            }
            vgv_channel_schedule.setSelectedPosition(0);
            vgv_channel_schedule.requestFocus();
        } else {
            if (position == -1 || position >= adapter.getSchedules().size()) {
                for (int i = adapter.getSchedules().size() - 1; i >= 0; i--) {
                    if (adapter.getSchedules().get(i).getStatus() == ChannelSchedule.ScheduleStatus.LIVE) {
                        liveIndex = i;
                        vgv_channel_schedule.setSelectedPosition(i);
                        vgv_channel_schedule.requestFocus();
                        return;
                    }
                }
            } else {
                vgv_channel_schedule.setSelectedPosition(position);
                vgv_channel_schedule.requestFocus();
            }
        }
    }

    /**
     * The saved strings are not touched, so after this the shown day no longer matches the saved
     * day unless a later previousDay brings it back.
     */
    public void nextDay() {
        preCalendar.add(Calendar.DAY_OF_MONTH, 1);
        currentCalendar.add(Calendar.DAY_OF_MONTH, 1);
        nextCalendar.add(Calendar.DAY_OF_MONTH, 1);
        updateCurrentDateText();
        updateNextDateText();
        updatePreDateText();
    }

    /**
     * Mirror of nextDay; all three calendars move back together so the one-day spacing holds.
     */
    public void previousDay() {
        preCalendar.add(Calendar.DAY_OF_MONTH, -1);
        currentCalendar.add(Calendar.DAY_OF_MONTH, -1);
        nextCalendar.add(Calendar.DAY_OF_MONTH, -1);
        updateCurrentDateText();
        updateNextDateText();
        updatePreDateText();
    }

    /**
     * Empty until setSelectedPosition runs, and again after resetWithTitle.
     */
    public String getCurrentDateSelected() {
        return selectedDate;
    }

    /**
     * The day now shown, in dd-MM-yyyy form, which selectLiveItem compares with the saved day.
     */
    public String getCurrentDateString() {
        return dateFormat.format(currentCalendar.getTime());
    }

    /**
     * liveCalendar only changes in init, so this returns the day on which the view was built.
     */
    public String getCurrentLiveDateString() {
        return dateFormat.format(liveCalendar.getTime());
    }

    public String getCurrentNextDateSelected() {
        return selectedNextDate;
    }

    public String getCurrentNextDateString() {
        return dateFormat.format(nextCalendar.getTime());
    }

    public String getCurrentPreDateSelected() {
        return selectedPreDate;
    }

    public String getCurrentPreDateString() {
        return dateFormat.format(preCalendar.getTime());
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

}
