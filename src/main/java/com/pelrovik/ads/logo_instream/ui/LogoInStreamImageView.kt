/*
 * Wraps an ad image in a view that starts hidden and ignores focus and clicks. initViewMedia
 * stores the Media and shows its bitmap. adaptSizeToContainer then sizes the view from that
 * Media's dimensions, so it must run after initViewMedia; before that, the sizes stay as they are.
 * initViewConstraint turns percentage margins into constraint biases on layout params that the
 * caller supplies. The private helpers run pulse, spin, flip and slide animations on the view
 * itself.
 */
package com.pelrovik.ads.logo_instream.ui

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.pelrovik.ads.logo_instream.model.response.Media
import com.pelrovik.ads.logo_instream.utils.LoggerUtil

/**
 * A null context throws at construction because of the !! assertion, before the superclass runs.
 */
class LogoInStreamImageView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AppCompatImageView(context!!, attrs, defStyleAttr) {

    /**
     * Read by adaptSizeToContainer; while it is null, both width and height keep their current
     * values.
     */
    var media: Media? = null

    /**
     * The view takes no space and no input until a caller changes its visibility; nothing in this
     * class makes it visible.
     */
    init {
        this.visibility = View.GONE

        this.disableFocus()
    }

    private fun disableFocus() {
        this.isFocusableInTouchMode = false
        this.isFocusable = false
        this.isClickable = false
    }

    /**
     * Scales both axes from their current value to 1.2 after a one-second delay, then back,
     * because the repeat mode is REVERSE. The default of -1 is ObjectAnimator.INFINITE, so the
     * pulse loops until it is cancelled. For example, a duration of 500 gives 500 ms growing and
     * 500 ms shrinking.
     */
    private fun pulse(duration: Long, repeatCount: Int = -1) {
        val pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.2f)
        val pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.2f)

        ObjectAnimator.ofPropertyValuesHolder(this, pvhX, pvhY).apply {
            this.duration = duration
            this.startDelay = 1000
            this.repeatCount = repeatCount
            this.repeatMode = ObjectAnimator.REVERSE
            this.start()
        }
    }

    /**
     * Spins a full turn in the screen plane around the view's centre, since both pivots are 0.5 of
     * the view's own size. The linear interpolator keeps the speed constant, and -1 repeats
     * forever.
     */
    private fun rotateX(duration: Long, repeatCount: Int = -1) {
        val rotate = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )

        rotate.interpolator = LinearInterpolator()
        rotate.duration = duration
        rotate.repeatCount = repeatCount

        startAnimation(rotate)
    }

    /**
     * Flips the view around its vertical axis, easing in and out. A repeatCount of 1 plays the
     * flip twice.
     */
    private fun rotateY(duration: Long, repeatCount: Int = -1) {
        ObjectAnimator.ofFloat(this, "rotationY", 0f, 360f).apply {
            this.duration = duration
            this.repeatCount = 1
            this.interpolator = AccelerateDecelerateInterpolator()
            this.start()
        }
    }

    /**
     * Passing a single value makes the animator start from the current translationX. The view
     * slides 100 px right over 4 s after a 1 s delay.
     */
    private fun translateX() {
        val animator = ObjectAnimator.ofFloat(this, "translationX", 100f).apply {
            this.startDelay = 1000
            this.duration = 4000
            this.start()
        }
    }

    /*
    * 1 - portrait
    * 2 - landscape
    * */
    fun adaptSizeToContainer(orientation: Int) {
        LoggerUtil.d(tag = LoggerUtil.DEFAULT_TAG, message = "adaptSizeToContainer  $orientation")
        // Code 1 uses the normal media size and code 2 the full-screen size. Any other code
        // returns before requestLayout, so nothing changes.
        when (orientation) {
            1 -> {
                LoggerUtil.d(
                    tag = LoggerUtil.DEFAULT_TAG,
                    message = "adaptSizeToContainer PORTRAIT!!! (${media?.mediaWidth} - ${media?.mediaHeight})"
                )

                // If the view has no layout params yet, this block is skipped, but requestLayout
                // below still runs.
                this.layoutParams?.apply {
                    this.width = media?.mediaWidth ?: this.width
                }

                this.layoutParams?.apply {
                    this.height = media?.mediaHeight ?: this.height
                }
            }

            2 -> {
                LoggerUtil.d(
                    tag = LoggerUtil.DEFAULT_TAG,
                    message = "adaptSizeToContainer LANDSCAPE!!! (${media?.mediaWidthFullScreen} - ${media?.mediaHeightFullScreen})"
                )

                this.layoutParams?.apply {
                    this.width = media?.mediaWidthFullScreen ?: this.width
                }

                this.layoutParams?.apply {
                    this.height = media?.mediaHeightFullScreen ?: this.height
                }
            }

            else -> return
        }
        // Editing layoutParams fields in place does not trigger a new layout, so this call is what
        // applies the new size.
        this.requestLayout()
    }

    /**
     * Constraining all four edges to the parent lets bias alone set the position: 0 is top or
     * start, and 1 is bottom or end. Margins are read as percentages of the free space. This
     * method only edits the given params, so the caller must set them on the view.
     */
    fun initViewConstraint(
        layoutParams: ConstraintLayout.LayoutParams,
        verticalPosition: String,
        horizontalPosition: String,
        vMargin: Int,
        hMargin: Int
    ) {
        layoutParams.topToTop = ConstraintSet.PARENT_ID
        layoutParams.bottomToBottom = ConstraintSet.PARENT_ID
        layoutParams.startToStart = ConstraintSet.PARENT_ID
        layoutParams.endToEnd = ConstraintSet.PARENT_ID

        // A margin above 100 ignores the position and pins the view to the top.
        if (vMargin > 100) {
            layoutParams.verticalBias = 0f
        } else {
            // With "bottom" and vMargin 10, the bias is (100 - 10) / 100 = 0.9. Any other string
            // with 10 gives 0.1.
            layoutParams.verticalBias = when (verticalPosition) {
                "bottom" -> (100 - vMargin).toFloat() / 100f
                else -> vMargin.toFloat() / 100f
            }
        }

        if (hMargin > 100) {
            layoutParams.horizontalBias = 0f
        } else {
            // Only "right" measures from the end. Any other value, such as "left", uses hMargin
            // directly.
            layoutParams.horizontalBias = when (horizontalPosition) {
                "right" -> (100 - hMargin).toFloat() / 100f
                else -> hMargin.toFloat() / 100f
            }
        }
    }

    /**
     * Stores the media before showing it, so that later calls to adaptSizeToContainer read its
     * sizes.
     */
    fun initViewMedia(media: Media) {
        this.media = media

        this.setImageBitmap(media.mediaBitmap)
    }
}
