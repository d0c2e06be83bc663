/*
 * Shortens a TextView's text to fit its maxLines, ending it with " ... " and a label, and colors
 * that label, changing its color as focus moves. addReadMore hides the view and turns off focus,
 * then posts work that runs once a layout exists. That work measures the visible text and, only if
 * the text overflows, calls applyText. applyText sets the shortened text, colors the label,
 * attaches the click listener and focus-color listener, turns focus back on and invokes the
 * refresh callback. The click listener and refresh callback are read only when applyText runs, so
 * they take effect only if set before the posted work runs. The view is shown again whether or not
 * truncation happened.
 */
package com.valrato.modules.tv.live.handler

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.valrato.modules.tv.R
import com.valrato.modules.util.Utils.show

class ReadMoreHandler(tvText: TextView) {
    private val textView: TextView = tvText
    private var clickListener: View.OnClickListener? = null
    private var refreshFocusCallback: (() -> Unit)? = null

    fun setOnClickedListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    fun getOnClickedListener(): View.OnClickListener? = clickListener

    fun setProcessRefreshFocusAfterAddReadMore(callback: (() -> Unit)?) {
        refreshFocusCallback = callback
    }

    fun getProcessRefreshFocusAfterAddReadMore(): (() -> Unit)? = refreshFocusCallback

    fun addReadMore(
        textReadMore: String,
        highlightSpanColorResourceId: Int? = null,
        noHighlightSpanColorResourceId: Int? = null
    ) {
        val insertText = " ... $textReadMore"
        // Text shorter than the suffix is left untouched, and the view's visibility and focus stay
        // as they are.
        if (textView.text.length < insertText.length) return
        textView.tag = null
        // INVISIBLE keeps the view laid out, so its line ends can be measured while it stays
        // hidden.
        textView.visibility = View.INVISIBLE
        textView.isFocusable = false
        textView.isFocusableInTouchMode = false

        textView.post {
            try {
                val endText = insertText
                val maxLines = textView.maxLines
                // Character offset where the last allowed line ends. A null layout skips
                // truncation, and an offset the layout cannot give throws into the catch, which
                // still shows the view.
                val textLength = textView.layout?.getLineEnd(maxLines - 1)
                if (textLength != null && textLength > 0) {
                    val origin = textView.text.subSequence(0, textLength).toString()
                    val line = origin.trim()
                    // Trimmed comparison: truncate only when the visible lines hold less than the
                    // full text.
                    if (line != textView.text.toString().trim()) {
                        // Leaves room for the suffix plus two characters: with suffix " ... More"
                        // (9 chars) and a 100-char visible line, index is 100 - 1 - 11 = 88,
                        // giving 88 + 9 = 97 chars. A negative index throws and the text stays as
                        // it was.
                        val index = line.length - 1 - (endText.length + 2)
                        val newText = textView.text.toString().subSequence(0, index).toString()
                        applyText(textReadMore, highlightSpanColorResourceId, noHighlightSpanColorResourceId, "$newText$endText")
                    }
                }
            } catch (_: Exception) { } finally {
                textView.show()
            }
        }
    }

    /**
     * Colors the first occurrence of spanText. The text is rebuilt from the current one, so the
     * existing spans stay. A null color reassigns the text with no new span, and empty or absent
     * spanText returns with no change.
     */
    fun highlightSpan(
        textView: TextView,
        spanText: String,
        color: Int? = null
    ) {
        val spannableString = SpannableString(textView.text)
        if (spanText.isEmpty()) return
        val startIndex = textView.text.indexOf(spanText)
        val endIndex = startIndex + spanText.length
        if (startIndex < 0 || endIndex > textView.text.length) return

        color?.let {
            spannableString.setSpan(
                ForegroundColorSpan(it),
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = spannableString
    }

    private fun applyText(
        textReadMore: String,
        highlightSpanColorResourceId: Int?,
        noHighlightSpanColorResourceId: Int?,
        text: String,
    ) {
        textView.text = text
        val textMore: String = textReadMore
        // Starting color of the label, used until focus changes.
        highlightSpan(
            textView,
            textMore,
            ContextCompat.getColor(textView.context, R.color.color_white_50)
        )
        textView.setOnClickListener(clickListener)
        // When the id for the new focus state is null, the label keeps its previous color.
        textView.setOnFocusChangeListener { view, isFocused ->
            if (isFocused) {
                highlightSpanColorResourceId?.let {
                    highlightSpan(
                        textView = textView,
                        spanText = textMore,
                        color = ContextCompat.getColor(textView.context, it)
                    )
                }
            } else {
                noHighlightSpanColorResourceId?.let {
                    highlightSpan(
                        textView = textView,
                        spanText = textMore,
                        color = ContextCompat.getColor(textView.context, it)
                    )
                }
            }
        }
        // Focus is turned back on only here, so text that did not need truncation leaves the view
        // unfocusable.
        textView.isFocusable = true
        textView.isFocusableInTouchMode = true
        refreshFocusCallback?.invoke()
    }
}
