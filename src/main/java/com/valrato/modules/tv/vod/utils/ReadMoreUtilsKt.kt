/*
 * Shortens a TextView's text to fit its maxLines and appends "... " plus a label, which is then
 * styled as a link. addReadMore hides the view and posts trimToReadMore so the work runs after
 * layout. trimToReadMore cuts the text at a word boundary and passes it to
 * applyTextAfterAddReadMore. That function sets the text, colours the label and wires the focus
 * handling. On focus changes, highlightReadMore recolours the label and switches it between bold
 * and semi-bold.
 */
@file:JvmName("ReadMoreUtilsKt")

package com.valrato.modules.tv.vod.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.valrato.modules.tv.R
import com.valrato.modules.util.Utils
import kotlin.math.max

fun TextView.addReadMore(
    textReadMore: String,
    listener: View.OnKeyListener? = null
) {
    // The view stays unfocusable unless the text is actually trimmed, because only
    // applyTextAfterAddReadMore makes it focusable again.
    isFocusable = false
    isFocusableInTouchMode = false
    val suffixText: String = "... $textReadMore"
    // Text shorter than the suffix is left untouched and visible.
    if (text.length < suffixText.length) return
    tag = null
    // The view is hidden until the posted trim runs, and trimToReadMore's finally block shows it
    // again.
    visibility = View.INVISIBLE
    post {
        trimToReadMore(this, suffixText, textReadMore, listener)
    }
}

fun trimToReadMore(
    textView: TextView,
    suffixText: String,
    textReadMore: String,
    listener: View.OnKeyListener?
) {
    try {
        textView.layout?.run {
            // This is the end offset of the last allowed line (maxLines - 1, zero-based), which
            // needs a completed layout.
            val fixEnd = getLineEnd(textView.maxLines - 1)
            if (fixEnd <= 0) return
            val tail = textView.text
                .toString()
                .substring(0, fixEnd)
                .trim()
                .toString()
            val trimmed = textView.text
                .toString()
                .trim()
                .toString()
            // If the whole text already fits, no trimming happens and the view remains
            // unfocusable.
            if (tail == trimmed) return
            // This reserves room for the suffix. For example, a 100-character tail and the
            // 8-character "... More" give end = 91.
            val end = max(0, tail.length - 1 - suffixText.length)
            if (end == 0) return
            val nonSpaceEnding = textView.text
                .toString()
                .substring(0, end)
                .lastIndexOf(" ")
            // The text is cut at the last space before end so no word is split. If there is no
            // space after index 0, the text stays uncut.
            if (nonSpaceEnding > 0) {
                val cutText = textView.text
                    .toString()
                    .substring(0, nonSpaceEnding) + suffixText
                textView.applyTextAfterAddReadMore(
                    cutText,
                    textReadMore,
                    listener
                )
            }
        }
    } catch (e: Exception) {
        println(e.toString())
    } finally {
        // This runs on every path, including early returns and exceptions, so the hidden view
        // always becomes visible.
        Utils.show(textView)
    }
}

fun TextView.applyTextAfterAddReadMore(
    textAfterAddReadMore: String,
    textReadMore: String,
    listener: View.OnKeyListener? = null
) {
    text = textAfterAddReadMore
    highlightReadMore(
        this,
        textReadMore,
        ContextCompat.getColor(context, R.color.color_vod_surface_v2)
    )
    // The focus listener recolours the label each time the view gains or loses focus.
    setOnFocusChangeListener { view, hasFocus ->
        onReadMoreFocusChange(this, textReadMore, view, hasFocus)
    }
    isFocusable = true
    isFocusableInTouchMode = true
    listener?.let {
        setOnKeyListener(it)
    }
}

fun onReadMoreFocusChange(
    textView: TextView,
    readMore: String,
    focusedView: View?,
    hasFocus: Boolean
) {
    if (hasFocus) {
        highlightReadMore(
            textView,
            readMore,
            ContextCompat.getColor(textView.context, R.color.color_vod_surface_v1),
            true
        )
    } else {
        highlightReadMore(
            textView,
            readMore,
            ContextCompat.getColor(textView.context, R.color.color_vod_surface_v2)
        )
    }
}

fun highlightReadMore(
    textView: TextView,
    readMore: String,
    @ColorInt
    colorReadMore: Int? = null,
    isBold: Boolean = false
) {
    try {
        // The spannable is rebuilt from the plain string, so spans from a previous call are
        // dropped before the new ones are added.
        val spannableBuilder: Spannable = SpannableString(textView.text.toString())
        if (readMore.isEmpty()) {
            return
        }
        // lastIndexOf targets the appended label rather than an earlier match inside the body
        // text.
        val readMoreStart = textView.text.lastIndexOf(readMore)
        val readMoreEnd = readMoreStart + readMore.length
        if (readMoreStart < 0 || readMoreEnd > textView.text.length) {
            return
        }
        var typeface: Typeface? = null
        // The label is bold while focused and semi-bold otherwise.
        typeface = if (isBold) {
            ResourcesCompat.getFont(textView.context, R.font.roboto_bold)
        } else {
            ResourcesCompat.getFont(textView.context, R.font.roboto_semi_bold)
        }
        colorReadMore?.let {
            spannableBuilder.setSpan(
                ForegroundColorSpan(it),
                readMoreStart,
                readMoreEnd,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        typeface?.let {
            spannableBuilder.setSpan(
                CustomTypefaceSpan("", it),
                readMoreStart,
                readMoreEnd,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = spannableBuilder
    } catch (e: Exception) {
        println(e.toString())
    }
}
