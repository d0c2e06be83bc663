/*
 * Renders every text assigned to it as HTML, parsing it before passing the styled result on to
 * SfTextView.
 */
package com.renretia.shop.views

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet

class SfHtmlTextView : SfTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context,
        attrs, defStyleAttr
    )

    override fun setText(text: CharSequence?, type: BufferType?) {
        // API 24 and above use compact mode; older versions fall back to the single-argument
        // parser.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The text is converted to a String first, so any spans on an incoming CharSequence
            // are dropped; null becomes an empty string.
            super.setText(
                Html.fromHtml((text ?: "").toString(), Html.FROM_HTML_MODE_COMPACT),
                type
            )

        } else {
            super.setText(Html.fromHtml((text ?: "").toString()), type)
        }

    }
}
