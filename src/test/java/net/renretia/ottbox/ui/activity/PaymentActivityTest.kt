/*
 * Walks the payment screen from a VIP package type to a refused card payment. Each choice is a
 * tile in a leanback HorizontalGridView that has no children until it is laid out, so clickFirst
 * measures and lays the grid out at 1920 pixels wide before clicking position 0. After the first
 * plan and the card method are chosen, the test fills the card number and serial, submits, and
 * waits for the result fragment to take the container, then checks its failure flag and title.
 */
package net.renretia.ottbox.ui.activity

import android.content.Intent
import android.support.v17.leanback.widget.HorizontalGridView
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import net.renretia.ottbox.OlderAppStandIn
import net.renretia.ottbox.R
import net.renretia.ottbox.ui.fragment.payment.PaymentResultFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Lays the grid out and clicks its first tile. */
    private fun clickFirst(activity: PaymentActivity, gridId: Int) {
        // The grid or its adapter may still be missing while data loads, hence the null-safe wait.
        OlderAppStandIn.waitFor { activity.findViewById<HorizontalGridView>(gridId)?.adapter != null }
        val grid = activity.findViewById<HorizontalGridView>(gridId)
        // EXACTLY 1920 fixes the width; AT_MOST 400 lets the rows take their own height, which the
        // layout call below then uses.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST))
        grid.layout(0, 0, 1920, grid.measuredHeight)
        // findViewHolderForAdapterPosition returns null for a position with no bound view, so the
        // !! fails the test if layout produced no first tile.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    @Test
    fun aCardPaymentForAPlanIsRefusedAsUnpaidAndTheResultSaysSo() {
        OlderAppStandIn.serving {
            val intent = Intent(app, PaymentActivity::class.java).putExtra("type_vip_package", "VIP")
            val activity = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()

            // The package of that type from the server, then its first plan and the card method
            clickFirst(activity, R.id.hgv_content)
            assertEquals("vip-1m", activity.packagePlanList.id)
            clickFirst(activity, R.id.hgv_content_method)
            // The card radio group fills in after the method click, so its count is read only
            // after waiting.
            OlderAppStandIn.waitFor { (activity.findViewById<RadioGroup>(R.id.rg_card)?.childCount ?: 0) > 0 }
            assertEquals(2, activity.findViewById<RadioGroup>(R.id.rg_card).childCount)
            activity.findViewById<EditText>(R.id.et_number_card).setText("123456789")
            activity.findViewById<EditText>(R.id.et_seri_card).setText("987654321")
            activity.findViewById<View>(R.id.detail1_button_ok).performClick()
            OlderAppStandIn.waitFor {
                activity.supportFragmentManager.findFragmentById(R.id.activityPayment_frameLayout_container) is PaymentResultFragment
            }

            val result = activity.supportFragmentManager.findFragmentById(R.id.activityPayment_frameLayout_container) as PaymentResultFragment
            assertEquals(false, result.paymentSuccess)
            assertEquals("THANH TOÁN KHÔNG THÀNH CÔNG", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        }
    }
}
