/*
 * Builds a scale animator that drives a view's scaleX and scaleY together through a list of scale
 * factors spaced evenly across the duration. The list comes from animOptions: it uses the
 * response's custom values only when validCustomOptions accepts them, and otherwise the five-step
 * default that grows to 1.5 and shrinks to 0.5. Repeat count and mode come from the base class, so
 * the response's animation count decides how many times the pulse plays.
 */
package com.pelrovik.ads.logo_instream.model.animation.type

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.LinearInterpolator
import com.pelrovik.ads.logo_instream.model.animation.AnimationType
import com.pelrovik.ads.logo_instream.model.animation.BaseMediaAnimation
import com.pelrovik.ads.logo_instream.model.response.media_animation.AnimOptions
import com.pelrovik.ads.logo_instream.model.response.media_animation.MediaAnimationResponse
import com.pelrovik.ads.logo_instream.utils.LoggerUtil

internal class PulseAnimation(
    animationResponse: MediaAnimationResponse
) : BaseMediaAnimation(AnimationType.PULSE, animationResponse) {
    override fun createAnimator(view: View?): ObjectAnimator? {
        var result: ObjectAnimator?
        result = null
        view?.let {
            // Returns null when the view is null, the timing is invalid, or fewer than two
            // non-null values remain, since one keyframe cannot define a change over time.
            if (validPrimaryInfo) {
                /**
                 *computing keyframe
                 */
                val listKeyFrame = animOptions.valuesLinear?.filterNotNull()
                (listKeyFrame ?: emptyList()).let { valuesLinear ->
                    if (valuesLinear.isNotEmpty() && valuesLinear.run { size >= 2 }) {
                        val finalListKeyFrame = ArrayList<Keyframe>()
                        // Pairs each value with its index, and toMap keeps insertion order, so
                        // keyframes are added in ascending fraction order.
                        val listValuesOnFraction =
                            valuesLinear.withIndex().map { it.index to it.value }.toMap()

                        // Spaces the values evenly: five values give a step of 0.25 and fractions
                        // 0, 0.25, 0.5, 0.75 and 1.
                        val fractionStepSize = 1f / (valuesLinear.size - 1).toFloat()
                        listValuesOnFraction.forEach { currentKeyFrameInfo ->
                            with(currentKeyFrameInfo) {
                                val fraction = key.times(fractionStepSize)
                                val valueAtFraction = value
                                //The last keyframe is placed exactly at fraction 1f
                                if (key != valuesLinear.size - 1) {
                                    LoggerUtil.i(
                                        LoggerUtil.DEFAULT_TAG,
                                        "add Keyframe($fraction, ${valueAtFraction})",
                                        true
                                    )
                                    finalListKeyFrame.add(Keyframe.ofFloat(fraction, valueAtFraction))
                                } else {
                                    // Fixing the last fraction at exactly 1f, rather than index
                                    // times step, keeps float rounding from ending the keyframes
                                    // just short of the animation's end.
                                    LoggerUtil.i(
                                        LoggerUtil.DEFAULT_TAG,
                                        "add Keyframe(1f, ${valueAtFraction})",
                                        true
                                    )
                                    finalListKeyFrame.add(Keyframe.ofFloat(1f, valueAtFraction))
                                }
                            }
                        }

                        // The same keyframes feed both axes, so the view scales uniformly around
                        // its pivot.
                        result = ObjectAnimator.ofPropertyValuesHolder(
                            view,
                            PropertyValuesHolder.ofKeyframe(
                                "scaleX",
                                *finalListKeyFrame.toTypedArray()
                            ),
                            PropertyValuesHolder.ofKeyframe(
                                "scaleY",
                                *finalListKeyFrame.toTypedArray()
                            )
                        )
                        result?.apply {
                            duration = durationInMillis
                            startDelay = delayInMillis
                            // A response count of 4 gives 3 extra plays and -1 loops forever.
                            // Repeat mode is RESTART unless overridden, so each cycle starts again
                            // from the first value.
                            repeatCount = animationRepeatCount
                            repeatMode = animationRepeatMode
                            interpolator = LinearInterpolator()
                        }
                    } else {
                        LoggerUtil.e(LoggerUtil.DEFAULT_TAG, "listKeyFrame for animation pulse empty or invalid")
                    }
                }
            }
        }
        return result
    }

    override fun createDefaultAnimationOptions(): AnimOptions {
        return AnimOptions(
            valuesLinear = listOf(
                1.0f,
                1.5f,
                1.0f,
                0.5f,
                1.0f
            )
        )
    }

    /**
     * Accepts custom values only when the count is at least 1 or exactly -1 and the custom list
     * has two or more non-null entries; otherwise animOptions falls back to the default list. For
     * example, a count of 0 rejects even a valid list.
     */
    override fun validCustomOptions(): Boolean {
        return animationResponse.animationTiming?.let {
            when {
                it.animationCount?.let { count -> count >= 1 || count == -1 } ?: false -> {
                    it.customOptions?.let customOptionsCheck@{ customOptions ->
                        customOptions.valuesLinear?.filterNotNull()
                            ?.let { filterListKeyFrame ->
                                if (filterListKeyFrame.isNotEmpty() && filterListKeyFrame.run { size >= 2 }) {
                                    return@customOptionsCheck true
                                }
                            }
                        return@customOptionsCheck false
                    } ?: false
                }
                else -> {
                    false
                }
            }
        } ?: false
    }

}
