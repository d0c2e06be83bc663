/*
 * Builds display text from a stored pattern and writes it into a weakly held TextView, hiding the
 * view when the text is empty. Callers set the view with updateTextViewContent and the pattern
 * with updatePattern before calling updateText, which uses getCurrentDataText to build the string.
 * The WeakReference does not keep the view alive, so updateText may find it gone.
 */
package com.valrato.modules.tv.handler.login

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import java.lang.ref.WeakReference

class TextViewContentPatternHandler(
    private val goneWhenEmpty: Boolean = false
) {
    private var textViewRef: WeakReference<TextView>? = null
    private var pattern: String = ""

    fun updateTextViewContent(textView: TextView) {
        textViewRef = WeakReference(textView)
    }

    fun updatePattern(pattern: String) {
        this.pattern = pattern
    }

    /**
     * Returns true only when a view was set and is still reachable; false means nothing was
     * changed. Empty text makes the view GONE if goneWhenEmpty is true and INVISIBLE otherwise.
     */
    @SuppressLint("SetTextI18n")
    fun updateText(data: String): Boolean {
        textViewRef?.let {
            val textView = textViewRef?.get()
            if (textView != null) {
                val text = getCurrentDataText(data)
                val visibility = if (text.isEmpty()) {
                    if (goneWhenEmpty) {
                        View.GONE
                    } else {
                        View.INVISIBLE
                    }
                } else {
                    View.VISIBLE
                }
                textView.text = text
                textView.visibility = visibility
                return true
            }
        }
        return false
    }

    /**
     * With "%s" in the pattern, the data is formatted into it, so "Code: %s" with "42" gives
     * "Code: 42". With no "%s", empty data returns the pattern itself, a non-empty pattern is
     * joined with a space ("Code" and "42" give "Code 42"), and an empty pattern returns the data
     * unchanged.
     */
    fun getCurrentDataText(data: String): String {
        var result = data
        if (pattern.contains("%s")) {
            result = String.format(pattern, data)
        } else {
            if (data == "") {
                result = pattern
            } else {
                if (pattern.isNotEmpty()) {
                    result = "$pattern $data"
                }
            }
        }
        return result
    }
}
