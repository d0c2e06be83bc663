/*
 * Builds a fade-in animator that takes a view's alpha from its current value to fully opaque over
 * the configured duration, after the configured delay, and makes the view visible as the animation
 * starts. It plays once whatever the response's count, and it does not read animOptions, so custom
 * options are always accepted.
 */
package com.pelrovik.ads.logo_instream.model.animation.type

import android.animation.Animator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.LinearInterpolator
import com.pelrovik.ads.logo_instream.AdsExecutor
import com.pelrovik.ads.logo_instream.model.animation.AnimationType
import com.pelrovik.ads.logo_instream.model.animation.BaseMediaAnimation
import com.pelrovik.ads.logo_instream.model.response.media_animation.AnimOptions
import com.pelrovik.ads.logo_instream.model.response.media_animation.MediaAnimationResponse

internal class ShowAnimation(
    animationResponse: MediaAnimationResponse
) : BaseMediaAnimation(AnimationType.SHOW, animationResponse) {
    /**
     * Returns null when the view is null or the timing lacks a valid non-negative delay and
     * duration.
     */
    override fun createAnimator(view: View?): ObjectAnimator? {
        var result: ObjectAnimator?
        result = null
        view?.let {
            if (validPrimaryInfo) {
                /**
                 *computing keyframe
                 */
                val allKeyframe = ArrayList<Keyframe>()

                // Reads the starting alpha when the animator is built, so a view that is already
                // half transparent fades from 0.5 rather than jumping. A view at alpha 0 goes from
                // 0 to 1.
                allKeyframe.add(Keyframe.ofFloat(0f, it.alpha))

                allKeyframe.add(Keyframe.ofFloat(1f, 1f))

                result = ObjectAnimator.ofPropertyValuesHolder(
                    view,
                    PropertyValuesHolder.ofKeyframe(
                        "alpha",
                        *allKeyframe.toTypedArray()
                    )
                )
                result?.apply {
                    duration = durationInMillis
                    startDelay = delayInMillis
                    repeatCount = 0 //doesn't loop
                    interpolator = LinearInterpolator() //config as changes over duration=timing.durationInSecond
                    // Sets visibility in the start callback so a GONE or INVISIBLE view can be
                    // seen while its alpha rises. The change is posted to the main thread through
                    // AdsExecutor, so it runs there whichever thread delivers the callback.
                    addListener(object : android.animation.Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator?) {
                        }

                        override fun onAnimationStart(animation: Animator?) {
                            AdsExecutor.instance.mainThread().execute {
                                view.visibility = View.VISIBLE
                            }
                        }

                        override fun onAnimationEnd(animation: Animator?, isReverse: Boolean) {
                            super.onAnimationEnd(animation, isReverse)
                        }

                        // The super call forwards to the one-argument overload, so VISIBLE may be
                        // posted twice; applying it again leaves the view unchanged.
                        override fun onAnimationStart(animation: Animator?, isReverse: Boolean) {
                            super.onAnimationStart(animation, isReverse)
                            AdsExecutor.instance.mainThread().execute {
                                view.visibility = View.VISIBLE
                            }
                        }

                        override fun onAnimationCancel(animation: Animator?) {
                        }

                        override fun onAnimationRepeat(animation: Animator?) {
                        }

                    })
                }
            }
        }
        return result
    }

    override fun createDefaultAnimationOptions(): AnimOptions {
        return AnimOptions(
        )
    }

    override fun validCustomOptions(): Boolean {
        return true
    }

}
