/*
 * Models a keyboard key as either a text label or a drawable icon, each with a view id, style,
 * size and span; the sealed base limits keys to these two kinds.
 */
package com.valrato.modules.ui.tv.keyboard

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StyleRes

sealed class Key constructor(
    @IdRes
    open val id: Int,
    @StyleRes
    open val style: Int,
    open val width: Int = WRAP_CONTENT,
    open val height: Int = WRAP_CONTENT,
    open val span: Int = 0,
) {

    /**
     * Each instance built without an id gets a fresh one from View.generateViewId(), while copy()
     * keeps the existing id.
     */
    data class Text(
        override val id: Int = View.generateViewId(),
        override val width: Int = -10,
        override val height: Int = -10,
        override val style: Int,
        override val span: Int = 0,
        val text: String
    ) : Key(id, style, width, height)

    data class Icon(
        override val id: Int = View.generateViewId(),
        override val width: Int = -10,
        override val height: Int = -10,
        override val style: Int,
        override val span: Int = 0,
        @DrawableRes
        val icon: Int
    ) : Key(id, style, width, height)
}
