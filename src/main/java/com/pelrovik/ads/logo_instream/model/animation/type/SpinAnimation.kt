/*
 * Builds a Y-axis spin animator for a view from a media animation response, spacing the configured
 * rotation values evenly over the run. createAnimator reads animOptions and timing from
 * BaseMediaAnimation, createDefaultAnimationOptions supplies one full turn, and validCustomOptions
 * decides whether the response's own values are usable.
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

internal class SpinAnimation(animationResponse: MediaAnimationResponse) :
    BaseMediaAnimation(AnimationType.SPIN, animationResponse) {
    override fun createAnimator(view: View?): ObjectAnimator? {
        // Returns null without building anything when there is no view or the base class reports
        // the primary info invalid.
        if (view == null || !validPrimaryInfo) return null
        // Null entries are dropped first, and fewer than two remaining values cannot form a start
        // and end keyframe, so the animator is abandoned.
        val listKeyframe =
            animOptions.valuesLinear?.filterNotNull()?.takeIf { it.isNotEmpty() && it.size >= 2 }
                ?: run {
                    LoggerUtil.e(message = "listKeyFrame for animation pulse empty or invalid")
                    return null
                }
        val listKeyFrame = ArrayList<Keyframe>()
        // Even spacing: with three values the gap is 0.5, giving fractions 0, 0.5 and 1.
        val disDiff = 1f / (listKeyframe.size - 1)
        listKeyframe.forEachIndexed { index, value ->
            val keyFarme = if (index != listKeyframe.size - 1) {
                val fraction = disDiff * index
                LoggerUtil.i(message = "add Keyframe($fraction, $value)")
                Keyframe.ofFloat(fraction, value)
            } else {
                LoggerUtil.i(message = "add Keyframe(1f, $value)")
                Keyframe.ofFloat(1f, value)
            }
            listKeyFrame.add(keyFarme)
        }
        val property = PropertyValuesHolder.ofKeyframe(
            "rotationY",
            *listKeyFrame.toTypedArray()
        )
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, property).apply {
            duration = durationInMillis
            startDelay = delayInMillis
            repeatCount = animationRepeatCount
            repeatMode = animationRepeatMode
            interpolator = LinearInterpolator()
        }
        return animator
    }

    /**
     * Defaults to rotating from 0 to 360 degrees.
     */
    override fun createDefaultAnimationOptions(): AnimOptions = AnimOptions(
        listOf(0f, 360f)
    )

    override fun validCustomOptions(): Boolean {
        val timing = animationResponse.animationTiming ?: return false
        val repeatCount = timing.animationCount
        // Because && binds tighter than ||, this accepts a count of at least one or exactly -1.
        if (repeatCount != null && repeatCount >= 1 || repeatCount == -1) {
            val customOptions = timing.customOptions ?: return false
            return customOptions.valuesLinear?.filterNotNull()
                ?.takeIf { it.isNotEmpty() && it.size >= 2 } != null
        }
        return false
    }

}
