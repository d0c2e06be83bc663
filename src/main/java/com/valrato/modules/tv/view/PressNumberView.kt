/*
 * Shows an overlay for typing a channel or episode number, padding the digits on the left with '-'
 * to three places under a title that follows the current type. The init block inflates the layout,
 * finds both text views and applies the default type. Each setNumber shows the overlay, and clear
 * hides it and empties the number.
 */
package com.valrato.modules.tv.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.valrato.modules.tv.R

class PressNumberView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {

    /** What the typed number picks: a live channel or an episode. */
    enum class Type { LIVE_TV, VOD }

    var currentType = Type.LIVE_TV

    val maxDigits = 3

    val titleView: TextView?
    val numberView: TextView?

    init {
        inflate(context, R.layout.layout_press_number, this)
        titleView = findViewById(R.id.tvTitle)
        numberView = findViewById(R.id.tvNumber)
        setType(currentType)
    }

    fun clear() {
        visibility = View.GONE
        numberView?.text = ""
    }

    /**
     * Returns the padded text as shown, dashes included, or null when the number view is missing.
     */
    fun getNumber(): String? {
        return numberView?.text?.toString()
    }

    // Appends a digit; once the field is full the last digit is replaced.
    fun setNumber(number: Char) {
        numberView?.apply {
            val numberText = text.toString()
            if (numberText.isNotEmpty()) {
                // Dash padding is stripped before counting, so "--5" becomes the single digit 5;
                // adding 7 then gives "-57".
                val digitArray = numberText.replace("-", "").toCharArray().toMutableList()
                if (digitArray.size < maxDigits) {
                    digitArray.add(number)
                } else {
                    // With "123" already shown, typing 4 gives "124".
                    digitArray[digitArray.size - 1] = number
                }
                text = digitArray.joinToString("").padStart(maxDigits, '-')
            } else {
                text = number.toString().padStart(maxDigits, '-')
            }
            this@PressNumberView.visibility = View.VISIBLE
        } ?: run {
            clear()
        }
    }

    fun setType(type: Type) {
        currentType = type
        val title = when (type) {
            Type.LIVE_TV -> "Chọn kênh"
            else -> "Chọn tập"
        }
        titleView?.text = title
    }

    fun setNumber(number: String) {
        numberView?.apply {
            text = number
            // An empty string shows "---" rather than a blank field.
            if (text.toString().isEmpty()) {
                text = "---"
            }
            this@PressNumberView.visibility = View.VISIBLE
        } ?: run {
            clear()
        }
    }

}
