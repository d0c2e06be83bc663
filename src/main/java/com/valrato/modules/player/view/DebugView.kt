/*
 * Inflates the debug layout into a vertical LinearLayout with equal padding on all four sides from
 * the _8sdp dimension and a drawable background. Beyond this setup it holds no state or behaviour.
 */
package com.valrato.modules.player.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.valrato.modules.player.R

class DebugView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.player_view_debug, this)
        initComponents()
    }

    private fun initComponents() {
        orientation = VERTICAL
        val distance =
            context.resources.getDimensionPixelSize(R.dimen._8sdp)
        setPadding(distance, distance, distance, distance)
        setBackgroundResource(R.drawable.player_background_debug)
    }
}
