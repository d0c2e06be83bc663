package com.torratia.haint.android_interactive_sdk.popup.custom_ui

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * The quick-pay screens' text field: text comes from FPlayKeyboard, so the soft keyboard never opens,
 * and its screen may take the keys before the field does (all of them, or up, left and right).
 */
class FPlayEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle) :
    AppCompatEditText(context, attrs, defStyleAttr) {

    interface OnKeyPreImeListener {
        fun onProcess(keyCode: Int, event: KeyEvent?): Boolean
    }

    interface OnKeyUpListener {
        fun onProcess(): Boolean
    }

    interface OnKeyLeftListener {
        fun onProcess(): Boolean
    }

    interface OnKeyRightListener {
        fun onProcess(): Boolean
    }

    private var onKeyPreImeListener: OnKeyPreImeListener? = null
    private var onKeyUpListener: OnKeyUpListener? = null
    private var onKeyLeftListener: OnKeyLeftListener? = null
    private var onKeyRightListener: OnKeyRightListener? = null

    init {
        showSoftInputOnFocus = false
    }

    fun setOnKeyPreImeListener(listener: OnKeyPreImeListener?) {
        onKeyPreImeListener = listener
    }

    fun setOnKeyUpListener(listener: OnKeyUpListener?) {
        onKeyUpListener = listener
    }

    fun setOnKeyLeftListener(listener: OnKeyLeftListener?) {
        onKeyLeftListener = listener
    }

    fun setOnKeyRightListener(listener: OnKeyRightListener?) {
        onKeyRightListener = listener
    }

    /** A listener's answer decides whether the key is used; with none, the field handles it. */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            val handled = when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> onKeyUpListener?.onProcess()
                KeyEvent.KEYCODE_DPAD_LEFT -> onKeyLeftListener?.onProcess()
                KeyEvent.KEYCODE_DPAD_RIGHT -> onKeyRightListener?.onProcess()
                else -> null
            }
            if (handled != null) return handled
        }
        return onKeyPreImeListener?.onProcess(keyCode, event) ?: super.onKeyPreIme(keyCode, event)
    }
}
