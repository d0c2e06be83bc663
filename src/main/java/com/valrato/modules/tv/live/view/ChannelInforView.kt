/*
 * Shows an info overlay for a TV channel: its number and name and, when a schedule entry is given,
 * the entry's title, start and end times and a progress bar. slideUp cancels any pending animators
 * and, after a 500 ms delay, makes the view visible; its start listener binds the data and runs
 * the caller's show callback. When that animator ends, it calls slideDown, which hides the view
 * after 3 s and then runs the hide callback. Both animators have zero duration on the visibility
 * property, so they work as timers. hideAndReset and detaching cancel them, and detaching also
 * drops the binding.
 */
package com.valrato.modules.tv.live.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.valrato.modules.domain.model.tv.TvChannelDetail
import com.valrato.modules.domain.model.tv.TvSchedule
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.LiveViewChannelInforBinding
import com.valrato.modules.util.Utils
import java.util.concurrent.TimeUnit

class ChannelInforView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Target size for the background image loaded in bindData, read from resources on first use.
     */
    private val thumbWidth: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen._120sdp)
    }

    private val thumbHeight: Int by lazy {
        context.resources.getDimensionPixelSize(R.dimen._37sdp)
    }
    /**
     * Nullable so it can be released on detach; after that, the null-safe calls in bindData do
     * nothing.
     */
    private var binding: LiveViewChannelInforBinding? = null

    init {
        // Inflates the layout directly into this RelativeLayout, with this view as parent.
        binding = LiveViewChannelInforBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners are removed before cancelling, so no callback runs after the view leaves the
        // window.
        slideDownAnimator?.removeAllListeners()
        slideDownAnimator?.cancel()
        slideUpAnimator?.removeAllListeners()
        slideUpAnimator?.cancel()
        binding = null
    }

    fun bindData(channelDetail: TvChannelDetail, nowPlaying: TvSchedule?) {
        ImageProxy.loadImage(
            context,
            R.drawable.channel_preview_infor_v2,
            thumbWidth,
            thumbHeight,
            binding?.ivBackgroundChannelInfor
        )
        // The name falls back from aliasName to name to id. Example: channel 5 with an empty
        // aliasName and name "News" shows "5. News".
        binding?.tvChannelInforNumber?.text = String.format(
            "%s. %s",
            channelDetail.channelNumber,
            channelDetail.aliasName.ifEmpty { channelDetail.name.ifEmpty { channelDetail.id } },
        )

        // Without a schedule entry, only the channel line and background stay visible.
        if (nowPlaying == null) {
            binding?.let {
                Utils.hide(it.pbDuration)
                Utils.hide(it.tvStartTime)
                Utils.hide(it.tvEndTime)
                Utils.hide(it.tvDes)
            }
        } else {
            binding?.tvDes?.text = nowPlaying.fullTitle
            binding?.tvStartTime?.text = nowPlaying.startTimeText
            binding?.tvEndTime?.text = nowPlaying.endTimeText
            // Times are treated as seconds, matching the current time converted to seconds below.
            // Example: start 1000, end 4600 and now 2800 give max 3600 and progress 1800, half
            // full.
            binding?.pbDuration?.max = (nowPlaying.endTime - nowPlaying.startTime).toInt()
            binding?.pbDuration?.progress = (TimeUnit.MILLISECONDS.toSeconds(
                System.currentTimeMillis()
            ) - nowPlaying.startTime).toInt()
            binding?.let {
                Utils.show(it.tvDes)
                Utils.show(it.tvStartTime)
                Utils.show(it.tvEndTime)
                Utils.show(it.pbDuration)
            }
        }
    }

    private fun getBinding(): LiveViewChannelInforBinding {
        return binding!!
    }

    /**
     * Kept so each new slide call can cancel the previous timers before starting new ones.
     */
    var slideUpAnimator: ObjectAnimator? = null
    var slideDownAnimator: ObjectAnimator? = null

    fun slideDown(slideDownExtraProcess: () -> Unit) {
        slideDownAnimator?.removeAllListeners()
        slideDownAnimator?.cancel()
        slideUpAnimator?.removeAllListeners()
        slideUpAnimator?.cancel()
        // Zero duration with a 3000 ms delay sets visibility from VISIBLE to GONE in one step,
        // three seconds after start.
        slideDownAnimator = ObjectAnimator.ofInt(this, "visibility", VISIBLE, GONE).apply {
            duration = 0L
            startDelay = 3000L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                // Runs the caller's hide callback once the view has been set to GONE.
                override fun onAnimationEnd(animator: Animator) {
                    slideDownExtraProcess.invoke()
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {

                }

                // Covers a cancel that happens while listeners are still attached: it hides the
                // view and runs the callback as if the delay had finished.
                override fun onAnimationCancel(animator: Animator) {
                    slideDownExtraProcess.invoke()
                    Utils.hide(this@ChannelInforView)
                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
            start()
        }
    }

    fun slideUp(
        channelDetail: TvChannelDetail?,
        schedule: TvSchedule?,
        slideUpExtraProcess: () -> Unit,
        slideDownExtraProcess: () -> Unit
    ) {
        slideDownAnimator?.removeAllListeners()
        slideDownAnimator?.cancel()
        slideUpAnimator?.removeAllListeners()
        slideUpAnimator?.cancel()
        // A null channel still cancels the pending timers but starts no new ones, so the current
        // visibility is left as it is.
        if (channelDetail == null) return
        slideUpAnimator = ObjectAnimator.ofInt(this, "visibility", GONE, VISIBLE).apply {
            duration = 0L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    // Data is bound when the animation starts, so a later slideUp call that
                    // cancels this one never binds stale data.
                    bindData(channelDetail, schedule)
                    slideUpExtraProcess.invoke()
                }

                override fun onAnimationEnd(animator: Animator) {

                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    // Chains the automatic hide, so the overlay disappears 3 s after each show.
                    slideDown(slideDownExtraProcess)
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {

                }

                override fun onAnimationCancel(animator: Animator) {
                    // A cancel with listeners still attached leaves the overlay hidden instead of
                    // half shown.
                    Utils.hide(this@ChannelInforView)
                }

                override fun onAnimationRepeat(animator: Animator) {

                }
            })
            // Set before start so the show waits 500 ms, giving a quick follow-up call time to
            // cancel it.
            startDelay = 500L
            start()
        }
    }

    fun hideAndReset() {
        // Hides at once. Because listeners are removed before cancelling, neither the show nor the
        // hide callback runs.
        visibility = GONE
        slideDownAnimator?.removeAllListeners()
        slideDownAnimator?.cancel()
        slideUpAnimator?.removeAllListeners()
        slideUpAnimator?.cancel()
    }
}
