package com.valrato.modules.player.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.valrato.modules.player.R_2

/**
 * Vertical container inflated from player_view_debug, with _8sdp padding on every side over the
 * debug background.
 */
class DebugView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R_2.layout.player_view_debug, this)
        initComponents()
    }

    private fun initComponents() {
        orientation = VERTICAL
        val distance =
            context.resources.getDimensionPixelSize(R_2.dimen._8sdp)
        setPadding(distance, distance, distance, distance)
        setBackgroundResource(R_2.drawable.player_background_debug)
    }
}
