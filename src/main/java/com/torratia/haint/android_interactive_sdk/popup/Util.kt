package com.torratia.haint.android_interactive_sdk.popup

import android.content.Context
import com.torratia.haint.android_interactive_sdk.R
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * The quick-pay screens' price and error text helpers.
 */
object Util {

    /** A price as the API sends it ("1500000" or "1500000.0") shown with '.' between thousands: "1.500.000 đ". Text that is no number is shown as it is. */
    @JvmStatic
    fun formatPrice(price: String?): String {
        val value = price?.trim()?.toDoubleOrNull() ?: return price ?: ""
        val symbols = DecimalFormatSymbols().apply { groupingSeparator = '.' }
        return DecimalFormat("#,##0", symbols).format(Math.round(value)) + " đ"
    }

    /** The server's message of a failed pre-order, or the default one when it sent none. */
    @JvmStatic
    fun getMessagePreOrderFail(context: Context, message: String?): String =
        if (message.isNullOrBlank()) context.getString(R.string.error_message_preorder_default) else message
}
