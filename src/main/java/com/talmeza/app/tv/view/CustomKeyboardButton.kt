/*
 * Button type with no behaviour of its own beyond AppCompatButton; its three constructors let
 * layouts and code create it with or without attributes.
 */
package com.talmeza.app.tv.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class CustomKeyboardButton : AppCompatButton {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

}
