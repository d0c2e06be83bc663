/*
 * Draws a switch whose track and thumb come from four fixed drawables, chosen by checked state and
 * painted over what SwitchCompat already draws. The drawables are loaded once at construction.
 * onDraw then stretches the track over the full view and places the thumb at its intrinsic size,
 * centered vertically and pushed against the left or right edge.
 */
package com.valrato.modules.tv.features.setting.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.SwitchCompat

/**
 * Defaults to the AppCompat switchStyle attribute, so theme styling applies when no other style is
 * given.
 */
internal class MenuSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

    private val trackDrawable: Drawable? = AppCompatResources.getDrawable(context, com.valrato.modules.tv.R.drawable.setting_menu_item_track_background)
    private val trackCheckedDrawable: Drawable? = AppCompatResources.getDrawable(context, com.valrato.modules.tv.R.drawable.setting_menu_item_track_background_checked)
    private val thumbDrawable: Drawable? = AppCompatResources.getDrawable(context, com.valrato.modules.tv.R.drawable.setting_menu_item_thumb_background)
    private val thumbCheckedDrawable: Drawable? = AppCompatResources.getDrawable(context, com.valrato.modules.tv.R.drawable.setting_menu_item_thumb_background_checked)

    /**
     * super.onDraw runs first, so the custom track and thumb are painted on top of the standard
     * switch.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val trackCurrent = if (isChecked) trackCheckedDrawable else trackDrawable

        var thumbLeft = 0

        // A track drawable that failed to load is skipped rather than drawn.
        if (trackCurrent != null) {
            trackCurrent.setBounds(0, 0, width, height)
            trackCurrent.draw(canvas)
        }

        // When checked, the thumb sits against the right edge.
        if (isChecked) {
            // The offset uses the unchecked thumb's intrinsic width. Example: a view width of 120
            // and an intrinsic width of 40 give thumbLeft 80.
            thumbLeft = width - thumbDrawable!!.intrinsicWidth
        }

        // Centers the thumb vertically. Example: a height of 60 and an intrinsic height of 40 give
        // thumbTop 10, and integer division drops any odd remainder.
        val thumbTop = (height - thumbDrawable!!.intrinsicHeight) / 2

        val thumbCurrent = if (isChecked) thumbCheckedDrawable else thumbDrawable
        if (thumbCurrent != null) {
            // The bounds start at the computed corner and extend by the chosen thumb's own
            // intrinsic width and height.
            thumbCurrent.setBounds(
                thumbLeft, thumbTop,
                thumbLeft + thumbCurrent.intrinsicWidth,
                thumbTop + thumbCurrent.intrinsicHeight
            )
            thumbCurrent.draw(canvas)
        }
    }
}
