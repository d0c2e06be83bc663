/*
 * An edit text for D-pad driven input that never opens the soft keyboard on focus and routes
 * hardware key presses through optional listeners before the input method sees them. Attributes
 * set a length limit and a password style. The value "dot" masks text with a transformation that
 * swaps the platform bullet for a larger circle, and changeType can switch that masking later. The
 * field also reports itself focused whenever it is selected.
 */
package com.valrato.modules.ui.tv

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.valrato.modules.ui.R

class IEditText : AppCompatEditText {

    private var maxLength = -1
    private var type: String = ""
    var onKeyPreImeListener: OnKeyPreImeListener? = null
        /**
         * Renaming the generated setter keeps it from clashing on the JVM with the explicit
         * setOnKeyPreImeListener function below, which has the same signature.
         */
        @JvmName("assignOnKeyPreImeListener") set
    var onKeyLeftListener: OnKeyLeftListener? = null
    var onKeyRightListener: OnKeyRightListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        bindAttr(attrs, defStyleAttr)
        initComponent()
        initEventsListener()
    }

    private fun bindAttr(attrs: AttributeSet?, defStyleAttr: Int) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.IEditText, defStyleAttr, 0)

        // -1 means the attribute is absent; initComponent only checks this value against 1.
        maxLength = ta.getInt(R.styleable.IEditText_limitLength, -1)
        type = ta.getString(R.styleable.IEditText_typePassword) ?: ""

        ta.recycle()
    }

    private fun initComponent() {
        showSoftInputOnFocus = false

        // With a one-character limit the field drops its movement method, so it does not move a
        // cursor in response to arrow keys.
        if (maxLength == 1) {
            movementMethod = null
        }
        if (type == "dot") {
            transformationMethod = IPasswordTransformationMethod()
        }
    }

    fun changeType(type: String) {
        // Returning early on an unchanged type keeps the current transformation; any value other
        // than "dot" clears the masking.
        if (this.type == type) return
        this.type = type
        transformationMethod = when (this.type == "dot") {
            true -> {
                IPasswordTransformationMethod()
            }
            false -> {
                null
            }
        }
    }

    override fun isFocused(): Boolean {
        // A selected field reports true even without real focus.
        return if (isSelected) true else super.isFocused()
    }

    private fun initEventsListener() {
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Only key-down events are routed here; key-up and null events go straight to the default
        // handling at the end.
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ENTER -> return super.onKeyPreIme(keyCode, event)
                // A null listener falls back through the elvis to default handling; otherwise the
                // listener's result decides whether the key is consumed.
                KeyEvent.KEYCODE_DPAD_LEFT -> return onKeyLeftListener?.onProcess() ?: super.onKeyPreIme(keyCode, event)
                KeyEvent.KEYCODE_DPAD_RIGHT -> return onKeyRightListener?.onProcess() ?: super.onKeyPreIme(keyCode, event)
                // Up, down and centre leave the when without returning and reach the default
                // handling below, which keeps D-pad navigation working.
                KeyEvent.KEYCODE_DPAD_UP,
                KeyEvent.KEYCODE_DPAD_DOWN,
                KeyEvent.KEYCODE_DPAD_CENTER
                -> {
                }
                else -> {
                    // Every other key, for example a digit, goes to this listener and is then
                    // consumed whatever the listener returns, and even when no listener is set, so
                    // the key never reaches the field itself.
                    onKeyPreImeListener?.onProcess(keyCode, event)
                    return true
                }
            }
        }

        return super.onKeyPreIme(keyCode, event)
    }

    fun typePassword() = type

    // The screens set the listener as setOnKeyPreImeListener(...).
    fun setOnKeyPreImeListener(listener: OnKeyPreImeListener?) {
        onKeyPreImeListener = listener
    }

    interface OnKeyPreImeListener {
        fun onProcess(keyCode: Int, event: KeyEvent?): Boolean
    }

    interface OnKeyLeftListener {
        fun onProcess(): Boolean
    }

    interface OnKeyRightListener {
        fun onProcess(): Boolean
    }

    class IPasswordTransformationMethod : PasswordTransformationMethod() {
        override fun getTransformation(source: CharSequence, view: View): CharSequence {
            val transformation: CharSequence = super.getTransformation(source, view)
            return PasswordCharSequence(transformation)
        }

        // Replaces the default bullet with a larger black circle
        class PasswordCharSequence(val transformation: CharSequence) : CharSequence {
            /**
             * Each character is mapped as it is read, so the masking follows whatever the
             * underlying transformation currently holds.
             */
            override fun get(index: Int): Char = if (transformation[index] == '\u2022') '\u25cf' else transformation[index]
            override val length: Int
                get() = transformation.length
            override fun subSequence(startIndex: Int, endIndex: Int): CharSequence = transformation.subSequence(startIndex, endIndex)
        }
    }

}
