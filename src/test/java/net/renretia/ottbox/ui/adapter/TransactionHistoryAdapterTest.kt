/*
 * Builds eleven transactions from generated JSON and checks TransactionHistoryAdapter's rows. The
 * row number must be the position plus one, padded to two digits. The time field must show the
 * time, then a dash, then the date.
 */
package net.renretia.ottbox.ui.adapter

import android.widget.FrameLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import common.TransactionHistory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TransactionHistoryAdapterTest {

    @Test
    fun rowsAreNumberedFromOneWithTwoDigitsAndShowTimeBeforeDate() {
        val transactions: ArrayList<TransactionHistory.Transaction> = Gson().fromJson(
            (1..11).joinToString(",", "[", "]") { """{"name":"VIP $it","dateTime":"2017-01-$it 10:3$it"}""" },
            object : TypeToken<ArrayList<TransactionHistory.Transaction>>() {}.type
        )
        val adapter = TransactionHistoryAdapter(transactions)
        val parent = FrameLayout(RuntimeEnvironment.getApplication())

        val first = adapter.onCreateViewHolder(parent, 0) as TransactionHistoryAdapter.ViewHolder
        adapter.onBindViewHolder(first, 0)
        val eleventh = adapter.onCreateViewHolder(parent, 0) as TransactionHistoryAdapter.ViewHolder
        adapter.onBindViewHolder(eleventh, 10)

        assertEquals("01", first.tv_row.text.toString())
        assertEquals("10:31 - 2017-01-1", first.tvTransactionTime.text.toString())
        assertEquals("VIP 1", first.tvTransactionName.text.toString())
        // Position 10 gives 11, which already has two digits, so no leading zero is added.
        assertEquals("11", eleventh.tv_row.text.toString())
    }
}
