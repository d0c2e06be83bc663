/*
 * Builds a fade-out animator that takes a view's alpha from its current value to zero over the
 * configured duration, after the configured delay, and then hides the view. It plays once whatever
 * the response's count, and it does not read animOptions, so custom options are always accepted.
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

internal class HideAnimation(
    animationResponse: MediaAnimationResponse
) : BaseMediaAnimation(AnimationType.HIDE, animationResponse) {
    /**
     * Returns null when the view is null or the timing lacks a valid delay or duration, so callers
     * must check the result before starting it.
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

                // Starting from the view's alpha at build time avoids a jump if the view is
                // already partly faded. An animator built earlier keeps that earlier starting
                // value.
                allKeyframe.add(Keyframe.ofFloat(0f, it.alpha))

                allKeyframe.add(Keyframe.ofFloat(1f, 0f))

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
                    repeatCount = 0
                    interpolator = LinearInterpolator() //config as changes over duration=timing.durationInSecond
                    // Sets the view to GONE after the fade so it no longer takes layout space. The
                    // change is posted to the main thread through AdsExecutor, so it runs there
                    // whichever thread delivers the callback.
                    addListener(object : android.animation.Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator?) {
                            AdsExecutor.instance.mainThread().execute {
                                view.visibility = View.GONE
                            }
                        }

                        override fun onAnimationStart(animation: Animator?) {
                        }

                        // The super call forwards to the one-argument overload, so GONE may be
                        // posted twice; applying it again leaves the view unchanged.
                        override fun onAnimationEnd(animation: Animator?, isReverse: Boolean) {
                            super.onAnimationEnd(animation, isReverse)
                            AdsExecutor.instance.mainThread().execute {
                                view.visibility = View.GONE
                            }
                        }

                        override fun onAnimationStart(animation: Animator?, isReverse: Boolean) {
                            super.onAnimationStart(animation, isReverse)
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
        return AnimOptions()
    }

    override fun validCustomOptions(): Boolean {
        return true
    }
}
