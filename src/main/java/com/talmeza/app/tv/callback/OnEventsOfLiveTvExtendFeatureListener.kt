/*
 * Callbacks for an extend feature: a click, a toggle with its checked state, and dismissal.
 */
package com.talmeza.app.tv.callback

interface OnEventsOfLiveTvExtendFeatureListener {
    fun onExtendClicked()

    fun onExtendToggled(isCheck: Boolean)

    fun onExtendDismissed()
}
