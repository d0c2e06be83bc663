/*
 * Shows timed logo overlays inside a ConstraintLayout. startLogoAtTimeStamp first clears old state
 * through stop, then builds one LogoInStreamImageView per downloaded media and places each one
 * with percentage guidelines from createMediaConstraint. It can add an interactive button placed
 * by updateViewPosition, starts the media animations, and sends impression, click and error
 * tracking through TrackingProxy. configOrientation picks which media size fields are used, so
 * configLogoInstreamChangeOrientation should run before a timestamp starts or the size changes.
 * Key handling, updateButtonFocus and clearButtonFocus find the button through btnId, where -1
 * means no button.
 */
package com.pelrovik.ads.logo_instream.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import com.pelrovik.ads.logo_instream.LogoControlCallBack
import com.pelrovik.ads.logo_instream.R
import com.pelrovik.ads.logo_instream.model.animation.AnimationFactory
import com.pelrovik.ads.logo_instream.model.response.Media
import com.pelrovik.ads.logo_instream.model.response.TimeStamp
import com.pelrovik.ads.logo_instream.network.RetrofitProxy
import com.pelrovik.ads.logo_instream.network.TrackingProxy
import com.pelrovik.ads.logo_instream.utils.LoggerUtil
import com.pelrovik.ads.logo_instream.utils.Util
import com.pelrovik.ads.logo_instream.utils.callback.OnContainerSizeChangedListener

/**
 * context is forced non-null with !!, so passing a null context throws a NullPointerException
 * before the layout is built.
 */
class LogoInStreamContainer @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(context!!, attrs, defStyle) {

    /**
     * Image views of the timestamp now shown: startLogoAtTimeStamp fills it, stop empties it, and
     * onSizeChanged walks it to resize each media.
     */
    private var listLogoImageView: ArrayList<LogoInStreamImageView> = ArrayList()
    /**
     * Set for each timestamp to send that timestamp's click tracking. Both the image views and the
     * button call it before onLogoMediaClickCallback, and stop resets it to null, so later clicks
     * send no tracking.
     */
    private var onMediaItemClickListener: OnClickListener? = null
    /**
     * Last image view that startLogoAtTimeStamp tried to create, or null if that creation failed;
     * clickCurrentLogo and clearButtonFocus act on it.
     */
    private var mCurrentLogoInStreamImageView: LogoInStreamImageView? = null
    /**
     * Id of the guideline that the latest createMediaConstraint call tied the media's top or
     * bottom to; updateViewPosition applies nothing while this is null.
     */
    var currentHorLineId: Int? = null
    /**
     * True only between a successful startLogoAtTimeStamp and the next stop.
     */
    private var isShowing = false
    var onContainerSizeChangedListener: OnContainerSizeChangedListener? = null
    /**
     * Selects full-screen or normal media sizes in createLogoImageView and is passed to the Util
     * size helpers; only portrait or landscape are ever stored.
     */
    var configOrientation: Int = Configuration.ORIENTATION_PORTRAIT

    init {
        // Keeps the container itself from taking focus or clicks, so key focus can land on the
        // interactive button.
        disableFocus()
    }

    /**
     * Id of the interactive button, or -1 when there is none; if several medias each get a button,
     * the last one created is stored here.
     */
    var btnId: Int = -1
    var onInteractiveButtonCallback: LogoControlCallBack? = null
    /**
     * Receives the clicked view after click tracking has been sent; clickCurrentLogo also calls it
     * with the current image.
     */
    var onLogoMediaClickCallback: OnClickListener? = null

    /**
     * Adds ten strips labelled 10% along the bottom edge, each 10% of the container height,
     * chained side by side and alternating between two background colors. Zero (match-constraint)
     * widths let the chain share the container width among them.
     */
    private fun createHorizontalLine() {
        val listBorderLine = ArrayList<TextView>()
        //create 10 line
        for (i in 1..10) {
            TextView(context).apply {
                id = Util.generateViewId()
                text = "10%"
                gravity = Gravity.CENTER_HORIZONTAL
                layoutParams = LayoutParams(
                    0,
                    0
                )
                setBackgroundColor(
                    Color.parseColor(
                        if (i % 2 == 0) {
                            "#c470ff57"
                        } else "#c400e1ff"
                    )
                )
                listBorderLine.add(this)
            }
        }

        // Constraints are set in a second pass because each strip refers to the ids of its
        // neighbours on both sides, and those views must already exist; the first and last strips
        // tie to the parent instead.
        listBorderLine.forEachIndexed { index, textView ->
            (textView.layoutParams as LayoutParams).apply {
                bottomToBottom = LayoutParams.PARENT_ID
                matchConstraintPercentHeight = 0.1f
                if (index == 0)
                    startToStart = LayoutParams.PARENT_ID
                else {
                    startToEnd = listBorderLine[index - 1].id
                }
                if (index == listBorderLine.size - 1)
                    endToEnd = LayoutParams.PARENT_ID
                else {
                    endToStart = listBorderLine[index + 1].id
                }
                textView.layoutParams = this
                addView(textView)
            }
        }
    }

    /**
     * Builds the interactive button, using the given name as its text or empty text when the name
     * is null. Focus swaps between the active and normal backgrounds, and a click runs the
     * tracking listener first, then the outside callback.
     */
    private fun createIteractiveButton(
        buttonName: String?
    ) = AppCompatTextView(context).apply {
        id = Util.generateViewId()
        width = resources.getDimensionPixelOffset(R.dimen._70sdp)
        height = resources.getDimensionPixelOffset(R.dimen._15sdp)
        setBackgroundResource(R.drawable.bg_btn_buy_now_normal)
        isClickable = true
        isFocusable = true
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        text = buttonName ?: ""
        onFocusChangeListener = OnFocusChangeListener { _, isFocus ->
            setBackgroundResource(
                if (isFocus)
                    R.drawable.bg_btn_buy_now_active
                else
                    R.drawable.bg_btn_buy_now_normal
            )
        }

        setOnClickListener {
            onMediaItemClickListener?.onClick(it)
            onLogoMediaClickCallback?.onClick(it)
        }
    }

    /**
     * Returns a sized, positioned image view for the media, or null when no positive size can be
     * found; startLogoAtTimeStamp turns that null into error code 20.
     */
    private fun createLogoImageView(media: Media): LogoInStreamImageView? {
        LoggerUtil.i(LoggerUtil.DEFAULT_TAG, "createMedia: $media", true)
        val useScreenWidth: Int
        val useScreenHeight: Int
        // Landscape reads the full-screen size fields; portrait and every other value read the
        // normal ones.
        if (configOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (media.mediaWidthFullScreen <= 0 || media.mediaHeightFullScreen <= 0) {
                LoggerUtil.e(
                    LoggerUtil.DEFAULT_TAG,
                    "LANDSCAPE!!! size not defined, need calculated: ${media.mediaWidthFullScreen} - ${media.mediaHeightFullScreen}",
                    true
                )
                // The fields are read again after Util.calculateSize, so they are used only if
                // that call has filled them with positive values.
                Util.calculateSize(context, media, this, configOrientation)
            }
            LoggerUtil.e(
                LoggerUtil.DEFAULT_TAG,
                "LANDSCAPE!!! use size full screen : ${media.mediaWidthFullScreen} - ${media.mediaHeightFullScreen}",
                true
            )
            useScreenWidth = media.mediaWidthFullScreen
            useScreenHeight = media.mediaHeightFullScreen
        } else {
            if (media.mediaWidth <= 0 || media.mediaHeight <= 0) {
                LoggerUtil.e(
                    LoggerUtil.DEFAULT_TAG,
                    "PORTRAIT!!! size not defined, need calculated: ${media.mediaWidth} - ${media.mediaHeight}",
                    true
                )
                Util.calculateSize(context, media, this, configOrientation)
            }
            LoggerUtil.e(
                LoggerUtil.DEFAULT_TAG,
                "PORTRAIT!!! use size normal : ${media.mediaWidth} - ${media.mediaHeight}",
                true
            )
            useScreenWidth = media.mediaWidth
            useScreenHeight = media.mediaHeight
        }
        // Both sides must be positive. For example, a portrait media of 0 x 120 that is still 0
        // wide after calculation returns null.
        return if (useScreenWidth > 0 && useScreenHeight > 0) {
            LoggerUtil.i(
                LoggerUtil.DEFAULT_TAG,
                "Calculate size at ${Util.getOrientationName(configOrientation)} success, size: ${useScreenWidth} - ${useScreenHeight}",
                true
            )
            LogoInStreamImageView(context, null).apply {
                id = Util.generateViewId()
                val layoutParams = LayoutParams(
                    useScreenWidth,
                    useScreenHeight
                )
                initViewMedia(media)
                // Missing position data falls back to the top left corner with a zero offset.
                val verticalPosition = media.initialInfo?.position?.vertical ?: "top"
                val verticalOffsetPercentage = media.initialInfo?.position?.positionOffset?.y ?: 0
                val horizontalPosition = media.initialInfo?.position?.horizontal ?: "left"
                val horizontalOffsetPercentage = media.initialInfo?.position?.positionOffset?.x ?: 0

                createMediaConstraint(
                    layoutParams,
                    verticalPosition,
                    horizontalPosition,
                    verticalOffsetPercentage,
                    horizontalOffsetPercentage
                )
                this.layoutParams = layoutParams
                setOnClickListener {
                    onMediaItemClickListener?.onClick(it)
                    onLogoMediaClickCallback?.onClick(it)
                }
            }
        } else {
            LoggerUtil.e(
                LoggerUtil.DEFAULT_TAG,
                "After calculate size at ${Util.getOrientationName(configOrientation)} still not defined: $useScreenWidth - $useScreenHeight",
                true
            )
            null
        }
    }

    /**
     * Returns null when the media has no animation list, or as soon as AnimationFactory or
     * createAnimator gives null for any entry, because a return inside the lambdas leaves the
     * whole function. startLogoAtTimeStamp maps that null to error code 30. An empty list gives an
     * AnimatorSet with nothing to play, and all animators play together.
     */
    private fun createMediaAnimationSet(media: Media, view: LogoInStreamImageView): AnimatorSet? {
        return media.listAnimationResponses?.let { listAnimationResponse ->
            val listAnimators = mutableListOf<ObjectAnimator>()
            listAnimationResponse.forEach {
                AnimationFactory.createAnimation(it)?.let { animation ->
                    animation.createAnimator(view)?.let { animator ->
                        listAnimators.add(animator)
                    } ?: return null
                } ?: return null
            }
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(*listAnimators.toTypedArray())
            animatorSet
        }
    }

    /**
     * Adds two guidelines to the container and ties the media's layoutParams to them, so each
     * media edge sits at a percentage of the container. Offsets are read as percent values and
     * divided by 100 to get guidePercent.
     */
    private fun createMediaConstraint(
        layoutParams: LayoutParams,
        verticalPosition: String,
        horizontalPosition: String,
        verticalOffsetPercentage: Int,
        horizontalOffsetPercentage: Int
    ) {
        LoggerUtil.e(
            LoggerUtil.DEFAULT_TAG,
            "createMediaConstraint: " +
                    "\nverticalPosition: $verticalPosition" +
                    "horizontalPosition: $horizontalPosition" +
                    "\nverticalOffsetPercentage: $verticalOffsetPercentage" +
                    "\nhorizontalOffsetPercentage: $horizontalOffsetPercentage" +
                    "\n", true
        )
        /**
         * Create vertical guide line (between left and right of media)
         * check if position is right then create line at right with percent at 100-horizontalOffsetPercentage
         * otherwise create line at left with percent at horizontalOffsetPercentage
         */

        val horizontalLineLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // VERTICAL orientation makes this guideline a vertical line, so its guidePercent is a
        // fraction of the container width.
        horizontalLineLayoutParams.orientation = LayoutParams.VERTICAL

        val horizontalLine = Guideline(context).apply {
            id = Util.generateViewId()
            when (horizontalPosition) {
                "right" -> {
                    // Example: right with an offset of 10 gives (100 - 10) / 100 = 0.9, which puts
                    // the media's end at 90% of the width.
                    horizontalLineLayoutParams.guidePercent =
                        (100 - horizontalOffsetPercentage).toFloat() / 100
                    this.layoutParams = horizontalLineLayoutParams
                    // Only one edge is tied (end for right, start otherwise), so the media keeps
                    // the width given in its layout params.
                    layoutParams.endToEnd = id
                }

                "left" -> {
                    horizontalLineLayoutParams.guidePercent =
                        horizontalOffsetPercentage.toFloat() / 100
                    this.layoutParams = horizontalLineLayoutParams
                    layoutParams.startToStart = id
                }

                else -> {
                    // Any value other than right or left is placed as left.
                    horizontalLineLayoutParams.guidePercent =
                        horizontalOffsetPercentage.toFloat() / 100
                    this.layoutParams = horizontalLineLayoutParams
                    layoutParams.startToStart = id
                }
            }
        }
        addView(horizontalLine)

        /**
         * Create horizontal guide line (between top and bottom of media)
         * check if position is bottom then create line at bottom with percent at 100-verticalOffset
         * otherwise create line at top with percent at verticalOffset
         */
        val verticalLineLayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        // HORIZONTAL orientation makes this a horizontal line, so its guidePercent is a fraction
        // of the container height.
        verticalLineLayoutParams.orientation = LayoutParams.HORIZONTAL

        val verticalLine = Guideline(context).apply {
            id = Util.generateViewId()
            when (verticalPosition) {
                "bottom" -> {
                    // Example: bottom with an offset of 20 gives 0.8, which puts the media's
                    // bottom at 80% of the height.
                    verticalLineLayoutParams.guidePercent =
                        (100 - verticalOffsetPercentage).toFloat() / 100
                    this.layoutParams = verticalLineLayoutParams
                    layoutParams.bottomToBottom = id
                }

                "top" -> {
                    verticalLineLayoutParams.guidePercent =
                        verticalOffsetPercentage.toFloat() / 100
                    this.layoutParams = verticalLineLayoutParams
                    layoutParams.topToTop = id
                }

                else -> {
                    // Any value other than bottom or top is placed as top.
                    verticalLineLayoutParams.guidePercent =
                        verticalOffsetPercentage.toFloat() / 100
                    this.layoutParams = verticalLineLayoutParams
                    layoutParams.topToTop = id
                }
            }
        }
        // In the bottom case, updateViewPosition later reads this same guideline id back from
        // layoutParams.bottomToBottom.
        currentHorLineId = verticalLine.id
        addView(verticalLine)
    }


    /**
     * Same ten 10% strips as createHorizontalLine, but stacked from top to bottom along the start
     * edge, each one 10% of the container width.
     */
    private fun createVerticalLine() {
        val listBorderLine = ArrayList<TextView>()
        for (i in 1..10) {
            TextView(context).apply {
                id = Util.generateViewId()
                text = "10%"
                gravity = Gravity.CENTER_HORIZONTAL
                layoutParams = LayoutParams(
                    0,
                    0
                )
                setBackgroundColor(
                    Color.parseColor(
                        if (i % 2 == 0) {
                            "#c470ff57"
                        } else "#c400e1ff"
                    )
                )
                listBorderLine.add(this)
            }
        }

        listBorderLine.forEachIndexed { index, textView ->
            (textView.layoutParams as LayoutParams).apply {
                startToStart = LayoutParams.PARENT_ID
                matchConstraintPercentWidth = 0.1f
                if (index == 0)
                    topToTop = LayoutParams.PARENT_ID
                else {
                    topToBottom = listBorderLine[index - 1].id
                }
                if (index == listBorderLine.size - 1)
                    bottomToBottom = LayoutParams.PARENT_ID
                else {
                    bottomToTop = listBorderLine[index + 1].id
                }
                textView.layoutParams = this
                addView(textView)
            }
        }
    }

    fun disableFocus() {
        isFocusableInTouchMode = false
        isFocusable = false
        isClickable = false
    }


    /**
     * Handles keys for the interactive button only while btnId is set and the button is visible;
     * every other case uses the default dispatch.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        event ?: return super.dispatchKeyEvent(event)
        if (btnId == -1) {
            LoggerUtil.d(LoggerUtil.DEFAULT_TAG, "Button Id empty", true)
            return super.dispatchKeyEvent(event)
        }
        val button = getViewById(btnId)
        LoggerUtil.d(LoggerUtil.DEFAULT_TAG, "Button not null", true)
        if (button.visibility != View.VISIBLE) {
            LoggerUtil.d(LoggerUtil.DEFAULT_TAG, "Button is INVISIBLE ", true)
            return super.dispatchKeyEvent(event)
        }
        LoggerUtil.d(LoggerUtil.DEFAULT_TAG, "Button is visible", true)
        // While the button is visible, any key press other than DPAD center hides and disables the
        // button, drops focus from the image, the button and the container, notifies
        // onInteractiveButtonCallback, and consumes the press.
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode != KeyEvent.KEYCODE_DPAD_CENTER) {
            LoggerUtil.d(LoggerUtil.DEFAULT_TAG, "event.keyCode != KeyEvent.KEYCODE_DPAD_CENTER :: ${event.keyCode}", true)
            button.visibility = View.INVISIBLE
            button.isEnabled = false
            clearButtonFocus()
            disableFocus()
            clearFocus()
            onInteractiveButtonCallback?.onInteractiveButtonHide()
            return true
        } else {
            LoggerUtil.d(LoggerUtil.DEFAULT_TAG, "Button is visible, isFocused: ${button.isFocused}, isFocusable: ${button.isFocusable}, isClickable: ${button.isClickable}:: ${event.keyCode}", true)
            // DPAD center clicks the button only when the button holds focus; otherwise the event
            // falls through to the default dispatch.
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER && button.isFocused) {
                button.performClick()
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        LoggerUtil.e(
            LoggerUtil.DEFAULT_TAG,
            "container onSizeChanged new: (${w}-${h}) old: (${oldw}-${oldh})"
        )

        // A zero width or height is skipped, so media sizes are never calculated against an empty
        // container.
        if (w > 0 && h > 0) {
            listLogoImageView.forEach {
                // Each media's size fields are recalculated for the new container size and the
                // current orientation before the views adapt.
                it.media?.let { media -> Util.calculateSize(context, media, this, configOrientation) }
                LoggerUtil.d(
                    LoggerUtil.DEFAULT_TAG,
                    "media in view after calculateSize: ${it.media}", true
                )
            }
            // Posted, so adaptSizeToContainer runs from the message queue after this size change
            // has been handled.
            post {
                listLogoImageView.forEach {
                    it.adaptSizeToContainer(configOrientation)
                }
            }
            onContainerSizeChangedListener?.onSizeChanged(w, h, oldw, oldh)
        }
    }

    /**
     * Shows the medias of one timestamp, or reports an error code and leaves the container empty
     * and hidden.
     */
    fun startLogoAtTimeStamp(timeStampInfo: TimeStamp?) {
        // Clearing first means a failed start never leaves the previous timestamp's views on
        // screen.
        stop()
        // A missing timestamp, an empty media list, or a duration of zero or less reports error
        // code 10.
        if (timeStampInfo == null || timeStampInfo.listMedias.isNullOrEmpty() || timeStampInfo.durationInMillis <= 0) {
            run {
                LoggerUtil.e(
                    LoggerUtil.DEFAULT_TAG,
                    "Timestamp info invalid"
                )
                TrackingProxy.trackingError(
                    RetrofitProxy.getInstance(context),
                    timeStampInfo?.listTracking?.error,
                    10
                )
                return@startLogoAtTimeStamp
            }
        }

        // Every media must have its bitmap. For example, 3 medias with only 2 bitmaps gives 2 !=
        // 3, error code 20, and nothing shown.
        if (timeStampInfo.listMedias.mapNotNull {
                it.mediaBitmap
            }.size != timeStampInfo.listMedias.size
        ) {
            LoggerUtil.e(
                LoggerUtil.DEFAULT_TAG,
                "Have media not finished downloaded"
            )
            TrackingProxy.trackingError(
                RetrofitProxy.getInstance(context),
                timeStampInfo.listTracking?.error,
                20
            )
            return
        }

        var errorCode: Int = -1

        val listAnimatorSet: MutableList<AnimatorSet> = mutableListOf()

        // Stops at the first media that cannot be shown
        for (media in timeStampInfo.listMedias.filter { it.mediaBitmap != null }) {
            val logoImageView = createLogoImageView(media)
            // Assigned before the null check, so after a creation failure this is null.
            mCurrentLogoInStreamImageView = logoImageView
            if (logoImageView == null) {
                errorCode = 20
                break
            }
            // The view is kept even if its animation then fails; the stop call below empties the
            // list in that case.
            listLogoImageView.add(logoImageView)
            val animatorSet = createMediaAnimationSet(media, logoImageView)
            if (animatorSet == null) {
                errorCode = 30
                break
            }
            listAnimatorSet.add(animatorSet)
        }

        // Error code 20 means no size and 30 means a failed animation; stop then clears everything
        // built so far, and no views have been added yet.
        if (errorCode != -1) {
            LoggerUtil.e(
                LoggerUtil.DEFAULT_TAG,
                "One media fail"
            )
            TrackingProxy.trackingError(
                RetrofitProxy.getInstance(context),
                timeStampInfo.listTracking?.error,
                errorCode
            )
            stop()
            return
        }

        for ((index, logoInstreamImageView) in listLogoImageView.withIndex()) {
            // The button text comes from the button_name entry of iteractive; a missing or blank
            // value means no button for this media.
            val url: String? = timeStampInfo.iteractive?.get("button_name")?.asString
            if (url.isNullOrBlank()) {
                addView(logoInstreamImageView)
                // Without a button, both the container and the image are disabled.
                isEnabled = false
                logoInstreamImageView.isEnabled = false
            } else {
                val button = createIteractiveButton(url)
                btnId = button.id
                // The button and the image are added before updateViewPosition, because
                // ConstraintSet.clone only covers children already in the layout.
                addView(button)
                addView(logoInstreamImageView)
                updateViewPosition(button, logoInstreamImageView)
            }
        }

        // Each set is started on its own, so a set that throws is logged and the rest still start.
        listAnimatorSet.forEach {
            try {
                it.start()
            } catch (e: Exception) {

                LoggerUtil.e(
                    LoggerUtil.DEFAULT_TAG,
                    "Start Animation Set error"
                )
            }

        }

        this.visibility = VISIBLE

        isShowing = true

        // The impression is tracked once for each successful start.
        TrackingProxy.trackingImpression(
            RetrofitProxy.getInstance(context),
            timeStampInfo.listTracking?.impression
        )

        // The listener captures this timestamp's click tracking list, so clicks report to the
        // timestamp now showing.
        this.onMediaItemClickListener = OnClickListener {
            TrackingProxy.trackingClick(
                RetrofitProxy.getInstance(context),
                timeStampInfo.listTracking?.click
            )
        }
    }

    /**
     * Removes every child, including guidelines and the button, hides the container, and resets
     * the listener, the flag and btnId; it can run when nothing is showing.
     */
    fun stop() {
        listLogoImageView.clear()
        removeAllViews()
        visibility = GONE
        onMediaItemClickListener = null
        listLogoImageView.clear()
        isShowing = false
        btnId = -1
    }

    /**
     * Rearranges the image and its button with a cloned ConstraintSet so they move as a pair
     * anchored to the media's guidelines.
     */
    private fun updateViewPosition(button: AppCompatTextView, view: LogoInStreamImageView) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(this)

        // By default the button sits directly under the image; the branches below may replace
        // this.
        constraintSet.connect(button.id, ConstraintSet.TOP, view.id, ConstraintSet.BOTTOM)

        val verticalPosition = view.media?.initialInfo?.position?.vertical ?: "top"
        val horizontalPosition = view.media?.initialInfo?.position?.horizontal ?: "left"

        // With no guideline id nothing is applied, and the constraints from createMediaConstraint
        // stay in place.
        if (currentHorLineId == null) return
        val layoutParams = view.layoutParams as LayoutParams
        when (horizontalPosition) {
            "right" -> {
                // The button lines up with the same guideline the image was tied to: by its end
                // for right, by its start otherwise.
                constraintSet.connect(button.id, ConstraintSet.END, layoutParams.endToEnd, ConstraintSet.END)
            }
            "left" -> {
                constraintSet.connect(button.id, ConstraintSet.START, layoutParams.startToStart, ConstraintSet.START)
            }
            else -> {
                constraintSet.connect(button.id, ConstraintSet.START, layoutParams.startToStart, ConstraintSet.START)
            }
        }

        with(ConstraintSet.BOTTOM) {
            // The image drops its own horizontal ties and is held between the button's start and
            // end, so the two share a center line.
            constraintSet.clear(view.id, ConstraintSet.START)
            constraintSet.clear(view.id, ConstraintSet.END)
            constraintSet.connect(view.id, ConstraintSet.START, button.id, ConstraintSet.START)
            constraintSet.connect(view.id, ConstraintSet.END, button.id, ConstraintSet.END)
        }

        when (verticalPosition) {
            "bottom" -> {
                // For bottom, the button rests on the guideline and the image sits above the
                // button with a 5sdp gap, so the pair grows upward from the guideline.
                constraintSet.clear(button.id, ConstraintSet.TOP)
                constraintSet.clear(button.id, ConstraintSet.BOTTOM)
                constraintSet.connect(button.id, ConstraintSet.BOTTOM, layoutParams.bottomToBottom, ConstraintSet.TOP)

                constraintSet.clear(view.id, ConstraintSet.TOP)
                constraintSet.clear(view.id, ConstraintSet.BOTTOM)
                constraintSet.connect(view.id, ConstraintSet.BOTTOM, button.id, ConstraintSet.TOP)
                constraintSet.setMargin(view.id, ConstraintSet.BOTTOM, resources.getDimensionPixelOffset(R.dimen._5sdp))
            }
            else -> {
                // Other positions keep the button below the image, which stays tied to its top
                // guideline.
                constraintSet.connect(button.id, ConstraintSet.TOP, view.id, ConstraintSet.BOTTOM)
            }
        }
        constraintSet.applyTo(this)
    }

    /**
     * Shows the button again after dispatchKeyEvent or clearButtonFocus hid it, making it enabled,
     * focusable and clickable and giving it focus. It does nothing when there is no button id or
     * the button is already visible, and the work is posted to the button's queue.
     */
    fun updateButtonFocus() {
        if(btnId == -1) return
        getViewById(btnId)?.let {
            it.post {
                if(it.visibility != VISIBLE) {
                    it.visibility = VISIBLE
                    it.isEnabled = true
                    it.isFocusable = true
                    it.isClickable = true
                    it.requestFocus()
                    Log.d("FADS_LOGO", "LogoInStreamContainer:updateButtonFocus")
                }
            }
        }
    }

    /**
     * Posted changes make the current image unfocusable and unclickable and hide the button as
     * INVISIBLE, which keeps its space in the layout. The image part runs even when btnId is -1.
     */
    fun clearButtonFocus () {
        mCurrentLogoInStreamImageView?.let {
            it.post {
                if(it.isFocused) it.clearFocus()
                it.isClickable = false
                it.isFocusable = false
            }
        }
        if (btnId == -1) return
        getViewById(btnId)?.let {
            it.post {
                if(it.visibility != INVISIBLE) {
                    it.clearFocus()
                    it.isFocusable = false
                    it.isClickable = false
                    it.visibility = INVISIBLE
                }
            }
        }
        Log.d("FADS_LOGO", "LogoInStreamContainer:clearButtonFocus")
    }

    fun isShowing(): Boolean {
        return isShowing
    }

    /**
     * Lets outside code trigger the logo click. Only the outside callback runs, so no click
     * tracking is sent, and nothing happens unless a timestamp is showing.
     */
    fun clickCurrentLogo() {
        mCurrentLogoInStreamImageView?.let {
            if (isShowing) {
                onLogoMediaClickCallback?.onClick(it)
            }
        }
    }

    /**
     * Other orientation values leave configOrientation unchanged. The new value affects sizes
     * chosen by later createLogoImageView and onSizeChanged calls; views already shown are not
     * rebuilt here.
     */
    fun configLogoInstreamChangeOrientation(configuration: Configuration) {
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE || configuration.orientation ==
            Configuration.ORIENTATION_PORTRAIT) {
            configOrientation = configuration.orientation
        }
    }
}
