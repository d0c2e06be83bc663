/*
 * Creates a new VoucherAdapter on each call, so callers never get a shared adapter instance.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import com.torratia.haint.android_interactive_sdk.popup.ui.information_order.adapter.VoucherAdapter

internal object VoucherAdapterFactory : () -> VoucherAdapter {
    override fun invoke(): VoucherAdapter = VoucherAdapter()
}
