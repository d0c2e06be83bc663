/*
 * Draws a checkable text row whose icon and text color come from two flags: its own checked state
 * and whether it has focus. The state starts from the checked XML attribute and is then set by
 * applyChecked, flipped by clicks and redrawn by the focus listener. isChecked reports the same
 * field, so the superclass's own checked state is not used.
 */
package com.talmeza.app.tv.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.talmeza.app.tv.R

class CustomCheckBox : AppCompatCheckedTextView {
    /**
     * This is the only checked state the view uses; set it through applyChecked so the icon and
     * color stay in step with it.
     */
    var customIsChecked = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Without XML attributes the state stays false; the finally block recycles the TypedArray
        // even if reading the attribute throws.
        attrs?.let {
            val array = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.CustomCheckBox,
                0, 0
            )
            try {
                customIsChecked = array.getBoolean(R.styleable.CustomCheckBox_checked, false)
            } finally {
                array.recycle()
            }
        }
        // At construction the view is normally unfocused, so this picks the white, non-focused
        // icon that matches the initial state.
        applyChecked(customIsChecked)

        setupListeners()
    }

    /**
     * Picks one of four icons from focus and state: focused and checked gives
     * ic_check_box_checked_focused with the accent color, while unfocused and unchecked gives
     * ic_check_box with white.
     */
    fun applyChecked(checked: Boolean) {
        customIsChecked = checked
        if (isFocused) {
            setTextColor(resources.getColor(R.color.colorAccent))
            if (customIsChecked)
                setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_check_box_checked_focused,
                    0,
                    0,
                    0
                )
            else setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_box_focused, 0, 0, 0)
        } else {
            setTextColor(resources.getColor(R.color.colorWhite))
            if (customIsChecked) setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_check_box_checked,
                0,
                0,
                0
            )
            else setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_box, 0, 0, 0)
        }
    }

    override fun isChecked(): Boolean {
        return customIsChecked
    }

    private fun setupListeners() {
        // A click flips the state and shows the focused icon variant, but leaves the text color as
        // it was. Any later setOnClickListener call replaces this toggle.
        this.setOnClickListener {
            customIsChecked = if (customIsChecked) {
                this.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_box_focused, 0, 0, 0)
                false
            } else {
                this.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_check_box_checked_focused,
                    0,
                    0,
                    0
                )
                true
            }
        }

        // Repeats applyChecked's icon and color choice each time focus changes, using the current
        // state.
        this.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                setTextColor(resources.getColor(R.color.colorAccent))
                if (customIsChecked) this.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_check_box_checked_focused,
                    0,
                    0,
                    0
                )
                else this.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_box_focused, 0, 0, 0)
            } else {
                setTextColor(resources.getColor(R.color.colorWhite))
                if (customIsChecked) this.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_check_box_checked,
                    0,
                    0,
                    0
                )
                else this.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_box, 0, 0, 0)
            }
        }
    }
}
