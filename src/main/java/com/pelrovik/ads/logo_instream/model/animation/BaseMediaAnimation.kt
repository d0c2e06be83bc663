/*
 * Holds the timing and option logic shared by every animation kind. The response's seconds-based
 * timing becomes millisecond values and a repeat count, each computed lazily on first read and
 * then cached. Subclasses supply the animator, the default options and their own rule for
 * accepting custom options. They check validPrimaryInfo before building an animator, and
 * animOptions falls back to their defaults when validCustomOptions is false.
 */
package com.pelrovik.ads.logo_instream.model.animation

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import com.pelrovik.ads.logo_instream.model.response.media_animation.AnimOptions
import com.pelrovik.ads.logo_instream.model.response.media_animation.MediaAnimationResponse

internal abstract class BaseMediaAnimation(
    val animationType: AnimationType,
    val animationResponse: MediaAnimationResponse
) {
    open val animationRepeatMode: Int = ValueAnimator.RESTART

    /**
     * Seconds are whole numbers here, so 2 becomes 2000L, and a missing timing or duration gives
     * 0L.
     */
    val durationInMillis: Long by lazy {
        animationResponse.animationTiming?.durationInSecond?.let { returnValue ->
            return@lazy (returnValue * 1000).toLong()
        }
        return@lazy 0L
    }

    val delayInMillis: Long by lazy {
        animationResponse.animationTiming?.delayInSecond?.let { returnValue ->
            return@lazy (returnValue * 1000).toLong()
        }
        return@lazy 0L
    }

    val animOptions: AnimOptions by lazy {
        if (validCustomOptions) {
            animationResponse.animationTiming?.customOptions?.let { returnValue ->
                return@lazy returnValue
            }
        }
        return@lazy createDefaultAnimationOptions()
    }

    /**
     * The response counts total plays while ValueAnimator counts extra plays: 3 gives 2 and -1
     * gives INFINITE. A value of 0, any other negative or a missing value gives 0, which means a
     * single play.
     */
    val animationRepeatCount by lazy {
        animationResponse.animationTiming?.animationCount?.let {
            when {
                it == -1 -> ValueAnimator.INFINITE // -1 -> repeat indefinitely
                it < 1 -> 0//repeat doesn't loop
                else -> it - 1
            }
        } ?: 0
    }

    abstract fun createAnimator(view: View?): ObjectAnimator?

    abstract fun createDefaultAnimationOptions(): AnimOptions

    val validPrimaryInfo by lazy {
        validPrimaryInfo()
    }

    val validCustomOptions by lazy {
        validCustomOptions()
    }

    /**
     * Delay and duration must both be present and non-negative, and a missing timing object fails
     * the check.
     */
    open fun validPrimaryInfo(): Boolean {
        return animationResponse.animationTiming?.let {
            validAnimationDelay(it.delayInSecond) && validAnimationDuration(it.durationInSecond)
        } ?: false
    }

    open fun validAnimationDelay(delay: Int?): Boolean {
        return delay?.let { it >= 0 } ?: false
    }

    open fun validAnimationDuration(duration: Int?): Boolean {
        return duration?.let { it >= 0 } ?: false
    }

    abstract fun validCustomOptions(): Boolean

}
