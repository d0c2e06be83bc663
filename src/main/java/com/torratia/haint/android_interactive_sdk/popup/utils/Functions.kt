package com.torratia.haint.android_interactive_sdk.popup.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * The quick-pay screens' image link and money helpers.
 */
object Functions {

    /** The link of an image to show at width x height; the image server's links are loaded as they are. */
    @JvmStatic
    fun formatLink(url: String, width: Int, height: Int): String = url

    /** An amount in dong with '.' between thousands, e.g. 1500000 gives "1.500.000 đ". */
    @JvmStatic
    fun formatMoney(value: Long): String {
        val symbols = DecimalFormatSymbols().apply { groupingSeparator = '.' }
        return DecimalFormat("#,##0", symbols).format(value) + " đ"
    }
}
