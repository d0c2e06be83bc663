/*
 * Describes one keyboard key as either a text label or a drawable icon, each with a view id, a
 * style resource, a size and a span. Both variants default to a newly generated view id and to -10
 * for width and height.
 */
package com.torratia.haint.android_interactive_sdk.popup.custom_ui

import android.view.View
import android.view.ViewGroup.LayoutParams
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StyleRes

/**
 * Model to know the use of keyboard
 * */
sealed class Key(
  @IdRes open val id: Int,
  @StyleRes open val style: Int,
  open val width: Int = LayoutParams.WRAP_CONTENT,
  open val height: Int = LayoutParams.WRAP_CONTENT,
  open val span: Int = 0
) {
  /**
   * span is not passed to the parent constructor, but the overriding property still returns the
   * value given here.
   */
  data class Text(
    @IdRes override val id: Int = View.generateViewId(),
    override val width: Int = -10,
    override val height: Int = -10,
    @StyleRes override val style: Int,
    override val span: Int = 0,
    val text: String
  ): Key(id, style, width, height)

  data class Icon(
    @IdRes override val id: Int = View.generateViewId(),
    override val width: Int = -10,
    override val height: Int = -10,
    @StyleRes override val style: Int,
    override val span: Int = 0,
    @DrawableRes val icon: Int
  ): Key(id, style, width, height)
}
