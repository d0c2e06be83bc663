/*
 * Callback for fast-access pre-order responses that does nothing, so they never change the screen.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import com.torratia.haint.android_interactive_sdk.popup.remote.response.PreOderResponse

internal object PreOrderIgnoredFastAccessData : (PreOderResponse) -> Unit {
    override fun invoke(it: PreOderResponse) {}
}
