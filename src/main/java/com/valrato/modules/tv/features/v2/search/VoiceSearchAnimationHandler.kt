/*
 * Drives two voice-search background views: a listening view whose size follows a progress value,
 * and a searching view that runs a circular progress animation. initView stores the views.
 * destroyView stops both animations and clears them, after which the animation calls do nothing.
 * The size limits come from dimension resources that are read lazily on first use.
 */
package com.valrato.modules.tv.features.v2.search

import android.content.Context
import android.view.View
import com.valrato.modules.tv.R
import com.valrato.modules.tv.view.InfiniteCircularProgressBar
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show

class VoiceSearchAnimationHandler(context: Context) {
    private var request: Request? = null
    private val innerWidth = lazy {
        context.resources.getDimensionPixelSize(R.dimen.search_voice_search_icon_background_inner_width)
    }
    private val outerWidth = lazy {
        context.resources.getDimensionPixelSize(R.dimen.search_voice_search_icon_background_outer_width)
    }

    fun getInnerWidth(): Int {
        return innerWidth.value
    }

    fun getOuterWidth(): Int {
        return outerWidth.value
    }

    fun destroyView() {
        stopAnimationSearching()
        stopAnimationListening()
        request = null
    }

    fun initView(request: Request) {
        this.request = request
    }

    fun startAnimationSearching() {
        try {
            (request?.bgAnimationSearching as? InfiniteCircularProgressBar)?.apply {
                this.show()
                this.startAnimation()
            }
        } catch (_: Exception) {
            request?.bgAnimationSearching?.hide()
        }
    }

    fun stopAnimationListening() {
        request?.bgAnimationListening?.hide()
    }

    fun stopAnimationSearching() {
        try {
            (request?.bgAnimationSearching as? InfiniteCircularProgressBar)?.apply {
                this.stopAnimation()
                this.hide()
            }
        } catch (_: Exception) {
            request?.bgAnimationSearching?.hide()
        }
    }

    fun updateAnimationListening(progress: Float) {
        request?.apply {
            val view = this.bgAnimationListening
            try {
                val params = view.layoutParams
                // The side length interpolates from the inner to the outer width. For example,
                // with inner 100 px, outer 200 px and progress 0.5, it is 100 * 0.5 + 100 = 150
                // px. Progress outside 0..1 goes past those limits.
                val channelWidth = getOuterWidth() - getInnerWidth()
                val distance = (channelWidth * progress + getInnerWidth()).toInt()
                params?.width = distance
                params?.height = distance
                // If the view has no layout params, assigning null back throws, and the catch
                // hides the view.
                view.layoutParams = params
                view.show()
            } catch (_: Exception) {
                view.hide()
            }
        }
    }

    data class Request(val bgAnimationListening: View,
                  val bgAnimationSearching: View)
}
