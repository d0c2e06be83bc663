/*
 * Records a tracking event through the fragment's trackingControl, using the "ui" category, the
 * localized ignore text and the "warningsDialog" label.
 */
package com.talmeza.app.tv.player

import com.talmeza.app.tv.R

internal class ShowIgnoreWarningAction(
    private val warning: ShowValidateWarning
) : () -> Unit {

    private fun showIgnoreWarning() {
        warning.fragment.trackingControl(
            "ui",
            warning.fragment.getString(R.string.text_ignore), "warningsDialog"
        )
    }

    override fun invoke() = showIgnoreWarning()
}
