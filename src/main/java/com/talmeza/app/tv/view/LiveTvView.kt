/*
 * Shows a live TV overlay with a seven-row channel grid, a one-row payment package grid, a channel
 * group label and a retry button, and reports the user's choices to an
 * OnEventsOfLiveTvViewListener. Callers fill channels, channelGroups, packages, packageUsers and
 * currentChannelId, then call show(). The grids are bound only while the view is visible and
 * attached, and only once until resetChannelState() clears the flags. While the overlay is hidden,
 * selectNextChannel, selectPreviousChannel and enterChannelNumber put the target number in
 * tv_channel_number and post a delayed Runnable that makes the switch. A new call cancels the
 * pending Runnable, so rapid presses collapse into one switch. Key handlers and grid edge
 * callbacks move focus between the grids, the group label and the retry button, wrapping at the
 * grid edges.
 */
package com.talmeza.app.tv.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import com.talmeza.app.tv.R
import com.talmeza.app.tv.callback.OnEventsOfLiveTvViewListener
import com.talmeza.app.tv.player.adapter.ChannelAdapter
import com.talmeza.app.tv.player.adapter.PaymentPackageAdapter
import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.Channel
import com.talmeza.modules.core.model.ChannelDetail
import com.talmeza.modules.core.model.ChannelGroup
import com.talmeza.modules.core.model.PackageUser
import com.talmeza.modules.core.model.PaymentPackage
import com.talmeza.modules.imageloadermodule.fresco.FrescoProxy

class LiveTvView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attr, defStyle) {
    // the views of the layout, looked up by id (these files read them through the synthetic view properties)
    val tv_extra_feature: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tv_extra_feature)
    /**
     * Each access runs findViewById again; nothing is cached.
     */
    val hgv_channel: com.talmeza.app.tv.view.CustomHorizontalGridView get() = findViewById(R.id.hgv_channel)
    val tv_channel_group_name: androidx.appcompat.widget.AppCompatTextView get() = findViewById(R.id.tv_channel_group_name)
    val hgv_package: com.talmeza.app.tv.view.CustomHorizontalGridView get() = findViewById(R.id.hgv_package)
    val iv_background: com.facebook.drawee.view.SimpleDraweeView get() = findViewById(R.id.iv_background)


    /**
     * Both adapters are created in init by initChannelGrid and initPackageGrid, so they are set
     * before any public method can run.
     */
    private lateinit var channelAdapter: ChannelAdapter
    private lateinit var packageAdapter: PaymentPackageAdapter

    /**
     * Target indices written by selectNextChannel and selectPreviousChannel and read by the
     * delayed runnables. nextChannelIndex equal to channels.size, or previousChannelIndex below
     * zero, means the runnable must wrap around.
     */
    private var nextChannelIndex = 0
    private var previousChannelIndex = 0

    /**
     * attachedToWindow tracks onAttachedToWindow and onDetachedFromWindow. The three init flags
     * make channel binding, group label setup and package binding happen once, not on every
     * show().
     */
    private var attachedToWindow = false
    private var channelsInitialized = false
    private var channelGroupNameShown = false
    private var packagesInitialized = false

    /**
     * Matched against Channel.id with indexOfLast, so if ids repeat the last match counts as
     * current; an id that matches nothing yields -1.
     */
    var currentChannelId = ""
    /**
     * Positions in this list are also grid positions. Entries whose id is empty are skipped as
     * placeholders when stepping to the next or previous channel.
     */
    var channels = emptyList<Channel>()
    var channelGroups = emptyList<ChannelGroup>()
    var packages = emptyList<PaymentPackage>()
    var packageUsers = emptyList<PackageUser>()

    /**
     * Every call goes through ?., so with no listener the grid selection still moves but nothing
     * is reported.
     */
    var onEventsOfLiveTvViewListener: OnEventsOfLiveTvViewListener? = null

    /**
     * Runs 250 ms after selectNextChannel. It selects nextChannelIndex, or the first
     * non-placeholder after it, and reports it with false as the second argument (a grid click
     * passes true). If none is found it wraps to index 0. Example: ids [a, "", "", d] with current
     * a give nextChannelIndex 1, a placeholder, so index 3 (d) is selected.
     */
    private val nextChannelRunnable = Runnable {
        fun selectNextChannelAction() {
            hgv_channel.selectedPosition = 0
            onEventsOfLiveTvViewListener?.onClickChannelItemInChannels(
                channels[0].id, false, channels[0].name ?: "",
                channels[0].groupId, channels[0].groupName ?: ""
            )
        }

        // if the current channel is the last item
        if (nextChannelIndex >= channels.size) {
            selectNextChannelAction()
        } else {
            // Set once a channel has been reported. If it stays false, every entry from
            // nextChannelIndex to the end was a placeholder, and selection falls back to index 0.
            var checkAgain = false
            // then check if the channel next to this channel is a placeholder
            if (channels[nextChannelIndex].id == "") {
                // loop through all the channels from this position, skip placeholders
                for (i in nextChannelIndex + 1 until channels.size) {
                    // if channel not placeholder then select this channel
                    if (channels[i].id != "") {
                        hgv_channel.selectedPosition = i
                        onEventsOfLiveTvViewListener?.onClickChannelItemInChannels(
                            channels[i].id, false, channels[i].name
                                ?: "", channels[i].groupId, channels[i].groupName ?: ""
                        )
                        checkAgain = true
                        break
                    }
                }
            } else {
                hgv_channel.selectedPosition = nextChannelIndex
                onEventsOfLiveTvViewListener?.onClickChannelItemInChannels(
                    channels[nextChannelIndex].id, false, channels[nextChannelIndex].name
                        ?: "", channels[nextChannelIndex].groupId, channels[nextChannelIndex].groupName
                        ?: ""
                )
                checkAgain = true
            }

            // no more channels to check so we wrap to the first channel
            if (!checkAgain) {
                selectNextChannelAction()
            }
        }

    }

    /**
     * Runs 250 ms after selectPreviousChannel and mirrors the next-channel runnable. It steps back
     * from previousChannelIndex past placeholders. If none remains, it wraps to the last
     * non-placeholder in the list.
     */
    private val previousChannelRunnable = Runnable {
        fun selectPreviousChannelAction() {
            // Scans from the end for the last entry with a non-empty id. If every entry is a
            // placeholder, nothing is selected or reported.
            var i = channels.size - 1
            while (i >= 0) {
                if (channels[i].id != "") {
                    hgv_channel.selectedPosition = i
                    onEventsOfLiveTvViewListener?.onClickChannelItemInChannels(
                        channels[i].id, false, channels[i].name
                            ?: "", channels[i].groupId, channels[i].groupName ?: ""
                    )
                    break
                }
                i--
            }
        }

        // if the current channel is the first item
        if (previousChannelIndex < 0) {
            selectPreviousChannelAction()
        } else {
            var checkAgain = false
            // then check if the channel previous to this channel is a placeholder
            if (channels[previousChannelIndex].id == "") {
                // loop through all the channels from this position, skip placeholders
                for (i in previousChannelIndex - 1 downTo 0) {
                    // if channel not placeholder then select this channel
                    if (channels[i].id != "") {
                        hgv_channel.selectedPosition = i
                        onEventsOfLiveTvViewListener?.onClickChannelItemInChannels(
                            channels[i].id, false, channels[i].name
                                ?: "", channels[i].groupId, channels[i].groupName ?: ""
                        )
                        checkAgain = true
                        break
                    }
                }
            } else {
                hgv_channel.selectedPosition = previousChannelIndex
                onEventsOfLiveTvViewListener?.onClickChannelItemInChannels(
                    channels[previousChannelIndex].id, false, channels[previousChannelIndex].name
                        ?: "", channels[previousChannelIndex].groupId, channels[previousChannelIndex].groupName
                        ?: ""
                )
                checkAgain = true
            }

            // no more channels to check so we wrap to the last non-placeholder channel
            if (!checkAgain) {
                selectPreviousChannelAction()
            }
        }

    }

    /**
     * savedChannelNumber holds the label text from before digit entry began, so it can be restored
     * when no channel matches or when the view detaches mid-entry. channelNumberInput collects the
     * typed digits.
     */
    private var savedChannelNumber = ""
    private var channelNumberInput = ""
    /**
     * Runs 2 seconds after the last digit. Example: "007" trims to "7", and "000" trims to empty
     * and becomes "0". The result must equal channelNumber.toString() exactly, and the first
     * matching index wins.
     */
    private val confirmChannelNumberRunnable = Runnable {
        var checkFound = false
        // strip leading zeros
        channelNumberInput = channelNumberInput.trimStart('0')
        if (channelNumberInput.isEmpty()) {
            channelNumberInput = "0"
        }

        Log.d("Testing", "" + channelNumberInput)
        for (i in channels.indices) {
            if (channels[i].channelNumber.toString() == channelNumberInput) {
                checkFound = true
                hgv_channel.selectedPosition = i
                onEventsOfLiveTvViewListener?.onClickChannelItemInChannels(
                    channels[i].id, false, channels[i].name
                        ?: "", channels[i].groupId, channels[i].groupName ?: ""
                )
                // A successful jump closes the overlay, which also hides the number label.
                hide()
                break
            }
        }
        // Cleared whether or not a match was found, so the next digit starts a new number and
        // enterChannelNumber saves the label again.
        channelNumberInput = ""
        // While the overlay is hidden the label disappears after confirmation; while it is visible
        // the label stays.
        if (visibility != View.VISIBLE) {
            tv_channel_number?.visibility = View.GONE
        }

        // With no match, the label goes back to the number it showed before typing began.
        if (!checkFound) {
            tv_channel_number?.text = savedChannelNumber
        }
    }

    /**
     * Set from outside this class rather than looked up in this layout. While it is null, every
     * label update here is skipped through ?.
     */
    var tv_channel_number: AppCompatTextView? = null

    /**
     * One instance serves both the key handling on the group label and the click on the retry
     * button.
     */
    private val componentsListener = ComponentsListener()

    init {
        // Must run before the init helpers, which reach the inflated views through the
        // findViewById getters.
        LayoutInflater.from(context).inflate(R.layout.view_live_tv, this)

        // The FrameLayout itself takes focus only when no child wants it.
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS

        initExtraFeatureButton()
        initBackgroundImage()
        initChannelGroupKeys()
        initChannelGrid()
        initPackageGrid()
    }

    /**
     * Each call cancels the pending confirmation, so digits typed less than 2 seconds apart join
     * into one number. Example: "1", then "2" a second later, confirms "12" two seconds after the
     * "2". Calls are ignored while detached or while channels is empty.
     */
    fun enterChannelNumber(currentPressChannelNumber: String) {
        removeCallbacks(confirmChannelNumberRunnable)

        if (attachedToWindow && channels.isNotEmpty()) {
            // The label is saved only at the first digit of a sequence, so a restore returns the
            // text from before any digit was typed.
            if (channelNumberInput.isEmpty()) {
                savedChannelNumber = tv_channel_number?.text.toString()
            }

            channelNumberInput += currentPressChannelNumber
            tv_channel_number?.text = channelNumberInput
            tv_channel_number?.visibility = View.VISIBLE

            postDelayed(confirmChannelNumberRunnable, 2000)
        }
    }

    /**
     * hide the live tv view
     */
    fun hide() {
        // The number label is hidden even when the overlay is already gone.
        tv_channel_number?.visibility = View.GONE

        if (visibility == View.VISIBLE) {
            visibility = View.GONE
        }
    }

    /**
     * Acts only while the overlay is hidden. It shows the target number and moves the grid
     * selection at once, then reports the switch through nextChannelRunnable after 250 ms. The
     * removeCallbacks at the top means repeated presses report only the last target.
     */
    fun selectNextChannel() {
        removeCallbacks(nextChannelRunnable)

        if (!attachedToWindow || channels.isEmpty() || visibility == View.VISIBLE) {
            return
        }
        tv_channel_number?.text = ""
        tv_channel_number?.visibility = View.VISIBLE
        // Example: current id at index 4 gives 5. An unknown current id gives -1 + 1 = 0.
        nextChannelIndex = channels.indexOfLast { it.id == currentChannelId } + 1

        // if the current channel is the last item
        if (nextChannelIndex >= channels.size) {
            // Stepping past the last entry wraps to index 0.
            tv_channel_number?.text = channels[0].channelNumber.toString()
            nextChannelIndex = 0
        } else {
            // then check if the channel next to this channel is a placeholder
            if (channels[nextChannelIndex].id == "") {
                // loop through all the channels from this position, skip placeholders
                for (i in nextChannelIndex + 1 until channels.size) {
                    // if channel not placeholder then select this channel
                    if (channels[i].id != "") {
                        // Shows the first non-placeholder after the gap. If all remaining entries
                        // are placeholders, nextChannelIndex stays on the placeholder and the
                        // runnable later wraps to index 0.
                        tv_channel_number?.text = channels[i].channelNumber.toString()
                        nextChannelIndex = i
                        break
                    }
                }
            } else {
                tv_channel_number?.setText(channels[nextChannelIndex].channelNumber.toString())
            }
        }

        // The grid moves at once for visual feedback; the runnable sets the selection again before
        // reporting.
        hgv_channel.selectedPosition = nextChannelIndex
        postDelayed(nextChannelRunnable, 250)
    }

    /**
     * Mirror of selectNextChannel for the previous direction: the same visibility and attachment
     * guards, an immediate label and grid update, and a report 250 ms later.
     */
    fun selectPreviousChannel() {
        removeCallbacks(previousChannelRunnable)

        if (!attachedToWindow || channels.isEmpty() || visibility == View.VISIBLE) {
            return
        }
        tv_channel_number?.setText("")
        tv_channel_number?.visibility = View.VISIBLE
        // Example: current at index 0 gives -1, and an unknown id gives -2. Both take the wrap
        // branch, which picks the last non-placeholder.
        previousChannelIndex = channels.indexOfLast { it.id == currentChannelId } - 1

        // if the current channel is the first item
        if (previousChannelIndex < 0) {
            // Select last channel
            for (i in channels.size - 1 downTo 0) {
                if (channels[i].id != "") {
                    tv_channel_number?.text = channels[i].channelNumber.toString()
                    previousChannelIndex = i
                    break
                }
            }
        } else {
            // then check if the channel previous to this channel is a placeholder
            if (channels[previousChannelIndex].id == "") {
                // loop through all the channels from this position, skip placeholders
                for (i in previousChannelIndex - 1 downTo 0) {
                    // if channel not placeholder then select this channel
                    if (channels[i].id != "") {
                        tv_channel_number?.text = channels[i].channelNumber.toString()
                        previousChannelIndex = i
                        break
                    }
                }
            } else {
                tv_channel_number?.text = channels[previousChannelIndex].channelNumber.toString()
            }
        }

        hgv_channel.selectedPosition = previousChannelIndex
        postDelayed(previousChannelRunnable, 250)
    }

    /**
     * Clearing the flags makes the next update resubmit channels to the adapter and set up the
     * group label again. The refresh happens now if visible, otherwise at the next show().
     */
    fun resetChannelState() {
        channelsInitialized = false
        channelGroupNameShown = false

        if (visibility == View.VISIBLE) {
            showChannelGroupName()
            updateChannelGrid()
        }
    }

    /**
     * show the live tv view
     */
    fun show() {
        // Only the change from hidden to visible rebinds. Package users are pushed to the adapter
        // before the package grid is filled, and updateChannelGrid runs before it and requests
        // focus for the channel grid.
        tv_channel_number?.visibility = View.VISIBLE

        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
            showChannelGroupName()
            updateChannelGrid()
            updatePackageUsers()
            updatePackageGrid()
        }
    }

    var currentChannelDetail: ChannelDetail? = null

    /**
     * Handles DPAD left and right on the group label, and the click on the retry button.
     */
    private inner class ComponentsListener : View.OnKeyListener, View.OnClickListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // channel group
            if (event?.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    // Finds the current group by comparing the label text with group names, then
                    // moves cyclically. Example: with 3 groups on index 2, it goes to index 0 and
                    // the grid jumps to that group's firstIndexChannel. If no name matches,
                    // nothing changes, but the key is still consumed.
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        val name = tv_channel_group_name.text
                        for (i in channelGroups.indices) {
                            if (name == channelGroups[i].name) {
                                if (i == channelGroups.size - 1) {
                                    tv_channel_group_name.text = channelGroups[0].name

                                    hgv_channel.moveToGroupStart(channelGroups[0].firstIndexChannel)
                                } else {
                                    tv_channel_group_name.text = channelGroups[i + 1].name

                                    hgv_channel.moveToGroupStart(channelGroups[i + 1].firstIndexChannel)
                                }
                                break
                            }
                        }
                        return true
                    }
                    // Mirror of the right key. From index 0 it wraps to the last group.
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        val name = tv_channel_group_name.text
                        for (i in channelGroups.indices) {
                            if (name == channelGroups[i].name) {
                                if (i == 0) {
                                    tv_channel_group_name.text = channelGroups[channelGroups.size - 1].name

                                    hgv_channel.moveToGroupStart(channelGroups[channelGroups.size - 1].firstIndexChannel)
                                } else {
                                    tv_channel_group_name.text = channelGroups[i - 1].name

                                    hgv_channel.moveToGroupStart(channelGroups[i - 1].firstIndexChannel)
                                }
                                break
                            }
                        }
                        return true
                    }
                }
            }
            // Key-up events and every other key fall through to default focus handling.
            return false
        }

        override fun onClick(v: View?) {
            when (v?.id) {
                R.id.tv_extra_feature -> {
                    onEventsOfLiveTvViewListener?.onRetryRequested()
                }
            }
        }
    }

    private fun initChannelGroupKeys() {
        tv_channel_group_name.setOnKeyListener(componentsListener)
    }

    private fun initChannelGrid() {
        channelAdapter = ChannelAdapter(context)
        channelAdapter.onItemClickListener = (object : OnItemClickedListener<Channel> {
            // each is the clicked grid position. The channel is read from channels at that index
            // and reported with true, then the overlay closes. A null item is ignored.
            override fun onItemClicked(each: Int, data: Channel?) {
                data ?: return
                hgv_channel.selectedPosition = each
                onEventsOfLiveTvViewListener?.onClickChannelItemInChannels(
                    channels[each].id, true, channels[each].name
                        ?: "", channels[each].groupId, channels[each].groupName ?: ""
                )
                hide()
            }
        })
        // The grid calls these when a key would leave it. Returning true tells it the key was
        // handled here.
        hgv_channel.onKeyRightToOtherViewFunc = setOnKeyRightToOtherViewFunc@{
            wrapDownToFirstRow()
        }
        hgv_channel.onKeyLeftToOtherViewFunc = setOnKeyLeftToOtherViewFunc@{
            wrapUpToLastRow()
        }
        hgv_channel.onKeyDownToOtherViewFunc = setOnKeyDownToOtherViewFunc@{
            var wrap = false
            // The grid has 7 rows, and position % 7 + 1 reaches 7 only when the remainder is 6,
            // e.g. positions 6, 13 or 20. Only from those positions does DPAD down leave the grid,
            // to the package grid or else the group label.
            if (hgv_channel.selectedPosition % 7 + 1 >= 7) {
                if (hgv_package.visibility == View.VISIBLE) {
                    hgv_package.requestFocus()
                    wrap = true
                } else if (tv_channel_group_name.visibility == View.VISIBLE) {
                    tv_channel_group_name.requestFocus()
                    wrap = true
                }
            }
            wrap
        }

        // The value 7 must stay equal to the 7 used in the down, right and left wrap arithmetic.
        hgv_channel.setNumRows(7)
        hgv_channel.setGravity(Gravity.CENTER)
        hgv_channel.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        hgv_channel.adapter = channelAdapter
        hgv_channel.setOnChildViewHolderSelectedListener(object :
            OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)

                // The range check guards against positions outside channels. Selection keeps the
                // group label on the selected channel's group, which the left and right handlers
                // rely on to find the current group.
                if (position in 0 until channels.size) {
                    tv_channel_group_name.text = channels[position].groupName
                }
            }
        })
    }

    /**
     * DPAD up from the retry button goes to the channel grid, or to the group label if the grid is
     * not visible. Every other case gets default dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        val code: Int? = event?.keyCode
        if (event?.action == KeyEvent.ACTION_DOWN && code != null && code == KeyEvent.KEYCODE_DPAD_UP) {
            if (tv_extra_feature.isFocused) {
                if (hgv_channel.visibility == View.VISIBLE) {
                    hgv_channel.requestFocus()
                    return true
                } else if (tv_channel_group_name.visibility == View.VISIBLE) {
                    tv_channel_group_name.requestFocus()
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    private fun initExtraFeatureButton() {
        tv_extra_feature.setOnClickListener(componentsListener)
    }

    private fun initBackgroundImage() {
        // Loads the background drawable sized to the full display width and height.
        FrescoProxy.loadImage(iv_background, "", R.drawable.background_live_tv,
            context.resources.displayMetrics.widthPixels, context.resources.displayMetrics.heightPixels)
    }

    private fun initPackageGrid() {
        // Created with packageUsers as it is at construction time; updatePackageUsers replaces it
        // on each show().
        packageAdapter = PaymentPackageAdapter(context, packageUsers)
        packageAdapter.itemClickListener = (object : OnItemClickedListener<PaymentPackage> {
            override fun onItemClicked(each: Int, data: PaymentPackage?) {
                data ?: return
                onEventsOfLiveTvViewListener?.onPackageSelected(data)
            }
        })
        // DPAD up from the package grid returns focus to the channel grid, or to the group label
        // if the grid is hidden.
        hgv_package.onKeyUpToOtherViewFunc = setOnKeyUpToOtherViewFunc@{
            var wrap = false
            if (hgv_channel.visibility == View.VISIBLE) {
                hgv_channel.requestFocus()
                wrap = true
            } else if (tv_channel_group_name.visibility == View.VISIBLE) {
                tv_channel_group_name.requestFocus()
                wrap = true
            }
            wrap
        }
        hgv_package.onKeyRightToOtherViewFunc = setOnKeyRightToOtherViewFunc@{
            var wrap = false
            // Only the last package sends focus right to the retry button. Example: 3 packages at
            // position 2 gives 3 >= 3.
            if (hgv_package.selectedPosition + 1 >= packages.size) {
                if (tv_extra_feature.visibility == View.VISIBLE) {
                    tv_extra_feature.requestFocus()
                    wrap = true
                }
            }
            wrap
        }

        // A single row, so selectedPosition is also the package index.
        hgv_package.setNumRows(1)
        hgv_package.setGravity(Gravity.CENTER)
        hgv_package.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        hgv_package.adapter = packageAdapter
    }

    /**
     * Called when DPAD right would leave the channel grid. If one more column of 7 would pass the
     * end, selection jumps back to 0. Example: 20 channels at position 15 gives 22 >= 20, so it
     * wraps.
     */
    private fun wrapDownToFirstRow(): Boolean {
        var returnValue = false
        if (channels.isNotEmpty() &&
            hgv_channel.selectedPosition + 7 >= channels.size
        ) {
            hgv_channel.selectedPosition = 0
            returnValue = true
        }

        return returnValue
    }

    /**
     * Called when DPAD left would leave the grid. From the first column (position below 7) it
     * jumps to the last non-placeholder. It returns true even if every entry is a placeholder, so
     * the key is consumed.
     */
    private fun wrapUpToLastRow(): Boolean {
        if (channels.isEmpty()) {
            return false
        }
        var returnValue = false
        if (hgv_channel.selectedPosition - 7 < 0) {
            for (i in channels.size - 1 downTo 0) {
                if (channels[i].id != "") {
                    hgv_channel.selectedPosition = i
                    break
                }
            }
            returnValue = true
        }
        return returnValue
    }

    private fun showChannelGroupName() {
        // If channelGroups is empty, the label is made INVISIBLE so it keeps its space. The flag
        // stays false then, so the check runs again on the next show().
        if (visibility == View.VISIBLE && attachedToWindow && !channelGroupNameShown) {
            if (channelGroups.isNotEmpty()) {
                tv_channel_group_name.visibility = View.VISIBLE
                channelGroupNameShown = true
            } else {
                tv_channel_group_name.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Update channels grid using channels property.
     * The view will bind this channels to its channel grid.
     * The view only update the grid if it is visible and attached to a window.
     */
    private fun updateChannelGrid() {
        if (visibility == View.VISIBLE && attachedToWindow) {
            // After the first bind, only the selection and label are refreshed. An unknown
            // currentChannelId selects index 0.
            if (channelsInitialized) {
                var indexFound = channels.indexOfLast { it.id == currentChannelId }
                if (indexFound == -1) {
                    indexFound = 0
                }
                tv_channel_number?.text = channels[indexFound].channelNumber.toString()
                hgv_channel.selectedPosition = indexFound

            } else if (channels.isNotEmpty()) {
                // A copy of the list is submitted, and the grid becomes visible only when there is
                // at least one channel. An empty list leaves it INVISIBLE and channelsInitialized
                // false.
                channelAdapter.submitList(channels.toMutableList())
                var indexFound = channels.indexOfLast { it.id == currentChannelId }
                if (indexFound == -1) {
                    indexFound = 0
                }
                tv_channel_number?.text = channels[indexFound].channelNumber.toString()
                hgv_channel.selectedPosition = indexFound

                hgv_channel.visibility = View.VISIBLE
                channelsInitialized = true
            } else {
                hgv_channel.visibility = View.INVISIBLE
            }
            // Focus starts on the channel grid whenever it is shown.
            if (hgv_channel.visibility == View.VISIBLE) {
                hgv_channel.requestFocus()
            }
        }
    }

    /**
     * packages grid
     */
    private fun updatePackageUsers() {
        // Pushes the latest packageUsers to the adapter before the package grid is filled.
        packageAdapter.packageUsers = packageUsers
    }

    private fun updatePackageGrid() {
        if (visibility == View.VISIBLE && attachedToWindow) {
            Log.d("HBAD-Timing", "$packages")
            Log.d("HBAD-Timing", "$packageUsers")

            // Packages are submitted only once. An empty list keeps the grid INVISIBLE and the
            // flag false, so the next show() tries again.
            if (!packagesInitialized) {
                if (packages.isNotEmpty()) {
                    packageAdapter.submitData(packages.toMutableList())
                    hgv_package.visibility = View.VISIBLE
                    packagesInitialized = true
                } else {
                    hgv_package.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachedToWindow = true
    }

    /**
     * Cancels all three delayed runnables so none touch the views after detach. Any half-typed
     * channel number is dropped and the label restored.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        attachedToWindow = false
        removeCallbacks(nextChannelRunnable)
        removeCallbacks(previousChannelRunnable)
        removeCallbacks(confirmChannelNumberRunnable)
        if (channelNumberInput.isNotEmpty()) {
            channelNumberInput = ""
            tv_channel_number?.text = savedChannelNumber
        }
    }
}
