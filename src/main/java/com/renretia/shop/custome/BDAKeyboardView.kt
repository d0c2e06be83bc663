/*
 * Builds its keys in code, one button per character of each row string, plus a last row of delete,
 * next and OK. Character keys append and delete drops the last character, and both report the new
 * length as the cursor; OK reports the text and its length, then completion. Each init call
 * appends a further full set of rows.
 */
package com.renretia.shop.custome

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.LinearLayout
import com.renretia.shop.views.SfButton

/**
 * The shop's on-screen keyboard: rows of keys (digits, or letters and digits for an address), a delete key,
 * "Tiếp" (next) and "OK". It keeps the text typed so far, which its screen sets with [addText], and tells
 * [OnKeyboardCallback] of each change.
 */
class BDAKeyboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnKeyboardCallback {
        fun onNext()
        fun onComplete()
        fun onChangeCursor(position: Int)
        fun onSearchFocusable(isFocus: Boolean)
        fun onSearchSubmit(search: String?, position: Int)
    }

    private var text = ""
    private var callback: OnKeyboardCallback? = null

    init {
        orientation = VERTICAL
    }

    fun setOnKeyboardCallback(callback: OnKeyboardCallback) {
        this.callback = callback
    }

    fun addText(text: String) {
        this.text = text
    }

    fun initKeyboardNumber() = build(listOf("123", "456", "789", "0"))

    fun initKeyboardAddress() = build(listOf("1234567890", "qwertyuiop", "asdfghjkl", "zxcvbnm ,./"))

    private fun build(rows: List<String>) {
        for (row in rows) {
            val line = LinearLayout(context)
            // Each key reads text when pressed, so it appends to whatever was typed or set by
            // addText: text "12" and key 3 give "123" and onChangeCursor(3).
            row.forEach { key -> line.addView(key(key.toString()) { type(text + key) }) }
            addView(line)
        }
        val line = LinearLayout(context)
        // dropLast on empty text gives empty, so delete there reports position 0.
        line.addView(key("⌫") { type(text.dropLast(1)) })
        line.addView(key("Tiếp") { callback?.onNext() })
        line.addView(key("OK") {
            callback?.onSearchSubmit(text, text.length)
            callback?.onComplete()
        })
        addView(line)
    }

    private fun type(value: String) {
        text = value
        callback?.onChangeCursor(text.length)
    }

    private fun key(label: String, onPress: () -> Unit) = SfButton(context).apply {
        text = label
        isAllCaps = false
        setOnClickListener { onPress() }
    }

    /**
     * Only the keyboard's own focus changes, not those of its keys, are reported as search focus.
     */
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        callback?.onSearchFocusable(gainFocus)
    }
}
