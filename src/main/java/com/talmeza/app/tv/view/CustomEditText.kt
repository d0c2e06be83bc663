/*
 * A text field for TV screens that sends input to a bound BADKeyboard instead of the system soft
 * keyboard. bindKeyboard stores the keyboard, scroll view, layout and done callback. Clicks,
 * commitInput and the key handling in onKeyPreIme all go through sendInput, which passes them,
 * with this view, to keyboard.show. Until bindKeyboard has run with a non-null keyboard, sendInput
 * does nothing.
 */
package com.talmeza.app.tv.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout

class CustomEditText : AppCompatEditText {
    private var keyboard: BADKeyboard? = null
    private var scrollView: ScrollView? = null
    private var layout: ConstraintLayout? = null
    private var onDoneInput: () -> Unit = {}

    constructor(context: Context) : this(context, null)

    /**
     * Três construtores necessários
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        // From API 21, focus no longer opens the system soft keyboard; below that version this
        // flag is not set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            showSoftInputOnFocus = false
        }

        setupClickListener()
    }

    private fun setupClickListener() {
        setOnClickListener {
            sendInput(simpleMode = true)
        }
    }

    fun commitInput() {
        if (isFocused)
            sendInput(simpleMode = true)
    }

    /**
     * A selected view counts as focused, so commitInput also fires when the field is only
     * selected.
     */
    override fun isFocused(): Boolean {
        if (isSelected)
            return true
        return super.isFocused()
    }

    /**
     * Only key-up events are handled here; down events and a null event fall through to
     * super.dispatchKeyEvent at the end.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return super.dispatchKeyEvent(event)
            } else if (keyCode == KeyEvent.KEYCODE_TAB) {
                // Tab é consumido sem ação
                return true
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                return super.dispatchKeyEvent(event)
            } else if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                sendInput(simpleMode = true)
                return true
            } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                sendInput(simpleMode = true)
                return true
            } else {
                // Every other key is consumed. It reaches the keyboard as its character with its
                // code, for example the A key as "a", but only while a keyboard is bound and not
                // displayed.
                if (keyboard != null && !keyboard!!.isDisplayed())
                    sendInput(event.unicodeChar.toChar().toString(), keyCode)
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * The defaults, a single space and keyCode -1, are what clicks and Enter send. The view's tag
     * becomes the keyboard type, so it must be a String or the cast throws ClassCastException.
     */
    fun sendInput(text: String = " ", keyCode: Int = -1, simpleMode: Boolean = false) {
        keyboard?.show(
            scrollView,
            layout,
            editText = this,
            keyboardType = this.tag as String,
            keyCode,
            text,
            onDoneInput = onDoneInput,
            simpleMode
        )
    }

    /**
     * Replaces all four stored values; binding a null keyboard makes sendInput a no-op again.
     */
    fun bindKeyboard(
        keyboard: BADKeyboard?,
        scrollView: ScrollView?,
        layout: ConstraintLayout?,
        onDoneInput: (() -> Unit)
    ) {
        this.keyboard = keyboard
        this.scrollView = scrollView
        this.layout = layout
        this.onDoneInput = onDoneInput
    }
}
