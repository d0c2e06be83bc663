package com.torratia.haint.android_interactive_sdk.popup.utils.view

import android.content.Context
import android.util.AttributeSet
import com.torratia.haint.android_interactive_sdk.popup.custom_ui.FPlayKeyboard

/**
 * The keyboard of the keyboard banner dialog: the SDK's on-screen keyboard under its older name.
 */
class BDAKeyboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FPlayKeyboard(context, attrs, defStyleAttr)
