/*
 * Maps a parsed media animation response to the animation class whose type name matches the
 * response's type string. The result is a show, hide, pulse or spin animation that can later build
 * an animator for a view.
 */
package com.pelrovik.ads.logo_instream.model.animation

import com.pelrovik.ads.logo_instream.model.animation.type.HideAnimation
import com.pelrovik.ads.logo_instream.model.animation.type.PulseAnimation
import com.pelrovik.ads.logo_instream.model.animation.type.ShowAnimation
import com.pelrovik.ads.logo_instream.model.animation.type.SpinAnimation
import com.pelrovik.ads.logo_instream.model.response.media_animation.MediaAnimationResponse

internal object AnimationFactory {
    fun createAnimation(
        response: MediaAnimationResponse?
    ): BaseMediaAnimation? {
        // Stays null when the response is null or its type matches none of the four names, so
        // callers must handle a null animation.
        var result: BaseMediaAnimation? = null
        response?.let { activeResponse ->
            val type = activeResponse.type
            when (type) {
                AnimationType.SHOW.typeName -> result = ShowAnimation(activeResponse)
                AnimationType.HIDE.typeName -> result = HideAnimation(activeResponse)
                AnimationType.PULSE.typeName -> result = PulseAnimation(activeResponse)
                AnimationType.SPIN.typeName -> result = SpinAnimation(activeResponse)
            }
        }
        return result
    }

}
