/*
 * A full-screen TV panel that shows one channel's programmes for a single day in a one-column
 * vertical grid, and lets the user step that day forward or back. Stepping the day updates the
 * header dates at once. It asks the listener for that day's data only after a 500 ms pause, so
 * rapid presses end in one request. The host answers with showLoading, showSchedules or showError.
 * Taps, selectSchedule and playSchedule all go through one handler that records the chosen item
 * and passes its ids to the listener. Most visible updates run only while the view is both VISIBLE
 * and attached to a window.
 */
package com.talmeza.app.tv.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.talmeza.app.tv.R
import com.talmeza.app.tv.callback.OnEventsOfLiveTvScheduleViewListener
import com.talmeza.app.tv.player.adapter.ScheduleOfChannelAdapter
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.ChannelDetail
import com.talmeza.modules.core.model.ScheduleOfChannel
import com.talmeza.modules.imageloadermodule.fresco.FrescoProxy
import com.talmeza.modules.utils.DateTimeUtil
import java.util.Calendar

class LiveTvScheduleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    // the views of the layout, looked up by id (these files read them through the synthetic view properties)
    val vgv_schedule_of_channel: androidx.leanback.widget.VerticalGridView get() = findViewById(R.id.vgv_schedule_of_channel)
    val tv_date: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tv_date)
    val tv_date_next: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tv_date_next)
    val tv_date_previous: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tv_date_previous)
    val tv_title: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tv_title)
    val pb_loading: android.view.View get() = findViewById(R.id.pb_loading)
    val tv_error: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tv_error)
    val iv_background: com.facebook.drawee.view.SimpleDraweeView get() = findViewById(R.id.iv_background)


    /**
     * Receives date requests and item choices; while null, those events are dropped.
     */
    var onEventOfScheduleViewListener: OnEventsOfLiveTvScheduleViewListener? = null
    /**
     * The item last chosen. showSchedules uses it to restore the selection, and show drops it
     * unless playFromScheduleItem is true.
     */
    var currentScheduleOfChannel: ScheduleOfChannel? = null
    /**
     * Set to false when a state-3 item is chosen; when it is false, show forgets the remembered
     * item before requesting a date.
     */
    var playFromScheduleItem: Boolean = false

    /**
     * Set by initCurrentDate in init before any read, so no getter sees it uninitialised; it moves
     * only by whole days.
     */
    private lateinit var currentDate: Calendar

    private lateinit var scheduleOfChannelAdapter: ScheduleOfChannelAdapter
    private lateinit var onClickScheduleOfChannel: OnItemClickedListener<ScheduleOfChannel>

    /**
     * Each direction has its own instance, so removeCallbacks in one scroll method cancels only a
     * pending request posted by that same method.
     */
    private val nextDateRunnable: Runnable = Runnable {
        onEventOfScheduleViewListener?.onScheduleDateSelected(currentDateFormat)
    }

    private val previousDateRunnable: Runnable = Runnable {
        onEventOfScheduleViewListener?.onScheduleDateSelected(currentDateFormat)
    }

    /**
     * Replaced by showSchedules and emptied by showError.
     */
    var scheduleOfChannels: MutableList<ScheduleOfChannel> = mutableListOf()

    var channelDetail: ChannelDetail? = null

    /**
     * Copied into the adapter when it is built and into replayEnabled on each show; while false,
     * handleScheduleClick ignores every item.
     */
    var canClickScheduleItem: Boolean = true

    /**
     * Tracked by onAttachedToWindow and onDetachedFromWindow and checked together with visibility
     * before updating views or moving the date.
     */
    private var attached: Boolean = false

    /**
     * Inflation must come first because every view getter calls findViewById. The click listener
     * must be built before initAdapter reads it, or the lateinit access throws.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_live_tv_schedule, this)
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        initCurrentDate()
        initClickListener()
        loadBackground()
        initAdapter()
    }

    /**
     * The background is decoded at the full display size.
     */
    private fun loadBackground() {
        val widthPixels = context.resources.displayMetrics.widthPixels
        FrescoProxy.loadImage(iv_background, resId = R.drawable.background_schedule, width = widthPixels, height = context.resources.displayMetrics.heightPixels)
    }

    /**
     * Day-month-year string sent to the listener; Calendar months start at 0, so the fifth of
     * March yields day 05 and month 2 + 1 = 03, giving "05-03-" and the year.
     */
    private val currentDateFormat: String
        get() = String.format("%02d-%02d-%s", currentDate.get(Calendar.DATE), currentDate[Calendar.MONTH] + 1, currentDate[Calendar.YEAR])

    /**
     * Works on a clone so that formatting never moves currentDate; the weekday prefix comes from
     * DateTimeUtil.
     */
    private fun getCurrentDateText(): String {
        val dateCurrent = currentDate.clone() as Calendar
        return String.format("%s. %02d/%02d/%s", DateTimeUtil.getDayOfWeek(dateCurrent.timeInMillis), dateCurrent.get(Calendar.DATE), dateCurrent[Calendar.MONTH] + 1, dateCurrent[Calendar.YEAR])
    }

    /**
     * Adding a day on the clone rolls over the month, so day 31 of a 31-day month shows as 01 of
     * the next month.
     */
    private fun getCurrentNextDateText(): String {
        val dateCurrent = currentDate.clone() as Calendar
        dateCurrent.add(Calendar.DATE, 1)
        return String.format("%02d/%02d", dateCurrent.get(Calendar.DATE), dateCurrent[Calendar.MONTH] + 1)
    }

    private fun getCurrentPreviousDateText(): String {
        val dateCurrent = currentDate.clone() as Calendar
        dateCurrent.add(Calendar.DATE, -1)
        return String.format("%02d/%02d", dateCurrent.get(Calendar.DATE), dateCurrent[Calendar.MONTH] + 1)
    }

    /**
     * Resets to the current moment; called from init and from show(resetDate = true).
     */
    private fun initCurrentDate() {
        currentDate = Calendar.getInstance()
    }

    /**
     * Taps with null data are ignored, and taps report analytics as false.
     */
    private fun initClickListener() {
        onClickScheduleOfChannel = object : OnItemClickedListener<ScheduleOfChannel> {
            override fun onItemClicked(position: Int, data: ScheduleOfChannel?) {
                data ?: return
                handleScheduleClick(position, data, analytics = false)
            }
        }
    }

    /**
     * The stream id sent is that of the last entry in streams. A state-2 item stays remembered,
     * while a state-3 item is still reported but leaves nothing remembered.
     */
    private fun handleScheduleClick(position: Int, schedule: ScheduleOfChannel, analytics: Boolean) {
        // Items in state 0 or 1 are not selectable; state 3 clears the current selection
        if (canClickScheduleItem && schedule.position != 1 && schedule.position != 0) {
            vgv_schedule_of_channel.selectedPosition = position
            currentScheduleOfChannel = schedule
            if (schedule.position == 3) {
                playFromScheduleItem = false
                currentScheduleOfChannel = null
            }
            onEventOfScheduleViewListener?.onScheduleItemClicked(position, schedule.id, schedule.streams[schedule.streams.size - 1].id.orEmpty(), schedule.title, analytics)
        }
    }

    /**
     * A single centred column makes the grid behave as a vertical list.
     */
    private fun initAdapter() {
        scheduleOfChannelAdapter = ScheduleOfChannelAdapter(context, canClickScheduleItem)
        scheduleOfChannelAdapter.onItemClickedListener = onClickScheduleOfChannel
        vgv_schedule_of_channel.setGravity(Gravity.CENTER)
        vgv_schedule_of_channel.setNumColumns(1)
        vgv_schedule_of_channel.adapter = scheduleOfChannelAdapter
    }

    private fun moveToNextDay() {
        currentDate.add(Calendar.DATE, 1)
    }

    private fun moveToPreviousDay() {
        currentDate.add(Calendar.DATE, -1)
    }

    private fun updateDateText() {
        if (visibility == View.VISIBLE && attached) {
            tv_date.text = getCurrentDateText()
            tv_date_next.text = getCurrentNextDateText()
            tv_date_previous.text = getCurrentPreviousDateText()
        }
    }

    /**
     * Prefers aliasName when it is not empty, else name; the title is upper-cased, and nothing
     * changes while channelDetail is null.
     */
    private fun updateTitle() {
        if (visibility == View.VISIBLE && attached) {
            channelDetail?.let {
                if (it.aliasName != "") {
                    tv_title.text = resources.getString(R.string.text_live_tv_schedule_title_with_args, it.aliasName).uppercase()
                } else {
                    tv_title.text = resources.getString(R.string.text_live_tv_schedule_title_with_args, it.name).uppercase()
                }
            }
        }
    }

    fun hideLoading() {
        pb_loading.visibility = View.GONE
    }

    fun hide() {
        if (visibility == View.VISIBLE) visibility = View.GONE
    }

    fun isPlayFromScheduleItem() = playFromScheduleItem

    // Whether the schedule can be opened: it lists the schedules of a channel, so one must be set.
    fun canShowSchedule() = channelDetail != null

    /**
     * Example: three presses 200 ms apart move the date three days and update the header each
     * time, but only one request is sent, 500 ms after the last press. When the view is hidden or
     * detached, the pending request is still cancelled but the date stays.
     */
    fun scrollToNextDay() {
        removeCallbacks(nextDateRunnable)
        if (visibility == View.VISIBLE && attached) {
            moveToNextDay()
            updateDateText()
            postDelayed(nextDateRunnable, 500L)
        }
    }

    fun scrollToPreviousDay() {
        removeCallbacks(previousDateRunnable)
        if (visibility == View.VISIBLE && attached) {
            moveToPreviousDay()
            updateDateText()
            postDelayed(previousDateRunnable, 500L)
        }
    }

    /**
     * Returns the grid's current selected index.
     */
    fun getCurrentPosScheduleOfChannel(): Int {
        if (vgv_schedule_of_channel == null) return 0
        return vgv_schedule_of_channel.selectedPosition
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
    }

    /**
     * Same path as a tap except that analytics is true; playSchedule below behaves identically.
     */
    fun selectSchedule(position: Int, data: ScheduleOfChannel) {
        handleScheduleClick(position, data, analytics = true)
    }

    fun playSchedule(position: Int, data: ScheduleOfChannel) {
        handleScheduleClick(position, data, analytics = true)
    }

    /**
     * The error text is hidden for any input. An empty list is stored, but the adapter is not
     * refreshed and loading stays visible.
     */
    fun showSchedules(scheduleOfChannels: MutableList<ScheduleOfChannel>) {
        tv_error.visibility = View.GONE
        this.scheduleOfChannels = scheduleOfChannels
        if (scheduleOfChannels.isNotEmpty()) {
            pb_loading.visibility = View.GONE
            var index = -1
            // If the new day and channel match the remembered item, its id is searched for;
            // otherwise the first state-3 item is chosen. A miss (-1) falls back to index 0.
            if (scheduleOfChannels[0].day == currentScheduleOfChannel?.day && scheduleOfChannels[0].channelId == currentScheduleOfChannel?.channelId) {
                index = scheduleOfChannels.indexOfFirst { item ->
                    item.id == currentScheduleOfChannel?.id
                }
            } else {
                index = scheduleOfChannels.indexOfFirst { item ->
                    item.position == 3
                }
            }
            scheduleOfChannelAdapter.submitList(scheduleOfChannels)
            // Selection is applied 250 ms after submitList, with both the immediate and the smooth
            // setter.
            postDelayed({
                vgv_schedule_of_channel.selectedPosition = if (index != -1) index else 0
                vgv_schedule_of_channel.setSelectedPositionSmooth(if (index != -1) index else 0)
            }, 250L)
        }
    }

    fun showLoading() {
        pb_loading.visibility = View.VISIBLE
    }

    /**
     * Rather than clearing the old adapter, a new empty one is installed, so its click listener
     * has to be wired again.
     */
    fun showError(error: String) {
        pb_loading.visibility = View.GONE
        scheduleOfChannels.clear()
        scheduleOfChannelAdapter = ScheduleOfChannelAdapter(context, canClickScheduleItem)
        scheduleOfChannelAdapter.onItemClickedListener = onClickScheduleOfChannel
        vgv_schedule_of_channel.adapter = scheduleOfChannelAdapter
        tv_error.text = error
        tv_error.visibility = View.VISIBLE
    }

    /**
     * Acts only when the view turns visible. Visibility is set first because updateTitle and
     * updateDateText skip their work unless the view is VISIBLE.
     */
    fun show(resetDate: Boolean) {
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
            updateTitle()
            if (resetDate) {
                initCurrentDate()
            }
            updateDateText()
            scheduleOfChannelAdapter.replayEnabled = canClickScheduleItem
            if (!playFromScheduleItem) {
                currentScheduleOfChannel = null
            }
            // Requests the remembered item's day when it has one, and otherwise the current date.
            if (currentScheduleOfChannel != null) {
                onEventOfScheduleViewListener?.onScheduleDateSelected(
                        currentScheduleOfChannel?.day ?: currentDateFormat
                )
            } else {
                onEventOfScheduleViewListener?.onScheduleDateSelected(
                        currentDateFormat
                )
            }
        }
    }

}
