/*
 * Works like CustomEditText but against BADKeyboardV2, and carries more per-field settings.
 * bindKeyboard stores the keyboard, scroll view, layout, defaultText, autoSubmit and the D-pad,
 * done and remove callbacks. sendText forwards all of them, with this view, to showKeyboard.
 * Clicks send a single space with simpleMode set, and Enter keys and sendDefaultText send
 * defaultText. Other keys send their character only while the keyboard is not displayed.
 */
package com.talmeza.app.tv.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout

class CustomEditTextV2 : AppCompatEditText {

    private var keyboard: BADKeyboardV2? = null

    private var scrollView: ScrollView? = null
    private var layout: ConstraintLayout? = null
    /**
     * Stays null unless bound; sendText passes it to showKeyboard as onBackPressed.
     */
    private var onDpadRight: (() -> Unit)? = null
    private var onDoneInput: () -> Unit = {}
    private var onKeyEventDpadDown: () -> Unit = {}
    private var onKeyEventDpadUp: () -> Unit = {}
    private var onKeyEventDpadLeft: () -> Unit = {}
    private var onRemoveButton: () -> Unit = {}
    /**
     * Sent on Enter and by sendDefaultText; the !! reads there and in bindKeyboard require it to
     * be non-null.
     */
    private var defaultText: String? = ""
    /**
     * Passed to showKeyboard as keyboardAutoFocus.
     */
    private var autoSubmit: Boolean = true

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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            showSoftInputOnFocus = false
        }
        setupClickListener()
    }

    private fun setupClickListener() {
        setOnClickListener {
            sendText(simpleMode = true)
        }
    }

    /**
     * Acts only while the field is focused or selected, since isFocused counts a selected view as
     * focused.
     */
    fun sendDefaultText() {
        if (isFocused)
            sendText(defaultText!!, simpleMode = true)
    }

    /**
     * Only asks the bound keyboard to update its cursor position; with no keyboard bound it does
     * nothing.
     */
    fun closeKeyboard() {
        keyboard?.updateCursorPosition()
    }

    override fun isFocused(): Boolean {
        if (isSelected)
            return true
        return super.isFocused()
    }

    /**
     * Same key routing as CustomEditText, except that Enter sends defaultText instead of a space.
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
                sendText(defaultText!!, simpleMode = true)
                return true
            } else if (keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
                sendText(defaultText!!, simpleMode = true)
                return true
            } else {
                // Consumed either way; the character goes to the keyboard only while a keyboard is
                // bound and not displayed.
                if (keyboard != null && !keyboard!!.isDisplayKeyboard())
                    sendText(event.unicodeChar.toChar().toString(), keyCode, isSimplesText = true)
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Parameters are renamed on the way: simpleMode becomes showKeyboard, isSimplesText becomes
     * readFocusKeyboard and text becomes keyFromSystemToFirstFocus. The view's tag must be a
     * String, because it is cast for the type argument.
     */
    fun sendText(
        text: String = " ",
        keyCode: Int = -1,
        simpleMode: Boolean = false,
        isSimplesText: Boolean = true
    ) {
        keyboard?.showKeyboard(
            scrollView = scrollView,
            container = layout,
            editText = this,
            type = this.tag as String,
            latestKeyCode = keyCode,
            keyFromSystemToFirstFocus = text,
            onDoneInput = onDoneInput,
            showKeyboard = simpleMode,
            readFocusKeyboard = isSimplesText,
            keyboardAutoFocus = autoSubmit,
            onKeyEventDpadDown = onKeyEventDpadDown,
            onKeyEventDpadUp = onKeyEventDpadUp,
            onKeyEventDpadLeft = onKeyEventDpadLeft,
            onBackPressed = onDpadRight,
            onRemoveButton = onRemoveButton
        )
    }

    /**
     * Only onDoneInput is required. The other callbacks default to no-ops, onDpadRight defaults to
     * null, and every call overwrites all stored values.
     */
    fun bindKeyboard(
        keyboard: BADKeyboardV2? = null,
        scrollView: ScrollView? = null,
        layout: ConstraintLayout? = null,
        onDoneInput: () -> Unit,
        onKeyEventDpadDown: () -> Unit = {},
        onKeyEventDpadUp: () -> Unit = {},
        onKeyEventDpadLeft: () -> Unit = {},
        onDpadRight: (() -> Unit)? = null,
        onRemoveButton: () -> Unit = {},
        defaultText: String? = "",
        autoSubmit: Boolean = true
    ) {
        this.keyboard = keyboard
        this.scrollView = scrollView
        this.layout = layout
        this.onDoneInput = onDoneInput
        this.onKeyEventDpadDown = onKeyEventDpadDown
        this.onKeyEventDpadUp = onKeyEventDpadUp
        this.onKeyEventDpadLeft = onKeyEventDpadLeft
        this.onDpadRight = onDpadRight
        this.onRemoveButton = onRemoveButton
        // Although the parameter type is nullable, the !! requires a non-null value; passing null
        // throws NullPointerException here.
        this.defaultText = defaultText!!
        this.autoSubmit = autoSubmit
    }
}
