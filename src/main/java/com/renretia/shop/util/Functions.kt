package com.renretia.shop.util

import android.content.Context
import android.view.View
import android.widget.Toast
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Shared helpers of the shop's screens.
 */
object Functions {
    /** An amount in dong with '.' between thousands, e.g. 1500000 gives "1.500.000 đ". */
    @JvmStatic
    fun format(value: Long): String {
        val symbols = DecimalFormatSymbols().apply { groupingSeparator = '.' }
        return DecimalFormat("#,##0", symbols).format(value) + " đ"
    }

    /** The same for an amount with a fraction, rounded to whole dong: 150000.6 gives "150.001 đ". */
    @JvmStatic
    fun formatMoney(value: Double): String = format(Math.round(value))

    @JvmStatic
    fun showMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun generateViewId(): Int = View.generateViewId()
}
