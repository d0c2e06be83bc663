/*
 * Opens the plan list for package type vip and checks that one plan is listed and that clicking it
 * opens the payment method screen with the plan parcelled in. Fresco is initialised before each
 * test because the tiles use it; the grid is measured and laid out by hand, and the click goes to
 * the tile's inner rl_payment_detail view.
 */
package net.renretia.ottbox.ui.activity

import android.content.Intent
import android.view.View
import android.support.v17.leanback.widget.HorizontalGridView
import com.facebook.drawee.backends.pipeline.Fresco
import common.PaymentDetailItem
import net.renretia.ottbox.OlderAppStandIn
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentDetailActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun images() {
        // Fresco's SoLoader needs a native library folder, which Robolectric leaves unset.
        app.applicationInfo.nativeLibraryDir = System.getProperty("java.io.tmpdir")
        Fresco.initialize(app)
    }

    @Test
    fun thePlansOfThePackageTypeAreListedAndOneOpensTheWaysToPayForIt() {
        OlderAppStandIn.serving {
            val intent = Intent(app, PaymentDetailActivity::class.java).putExtra("TYPE_PACKAGE", "vip").putExtra("DES_PACKAGE", "VIP")
            val activity = Robolectric.buildActivity(PaymentDetailActivity::class.java, intent).setup().get()
            val grid = activity.findViewById<HorizontalGridView>(R.id.hgv_payment_detail)
            OlderAppStandIn.waitFor { grid.adapter != null }

            // itemCount comes from the adapter and needs no layout; the view holder below exists
            // only after layout.
            assertEquals(1, grid.adapter!!.itemCount)
            grid.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST))
            grid.layout(0, 0, 1920, grid.measuredHeight)
            grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rl_payment_detail).performClick()
            val next = shadowOf(activity).nextStartedActivity
            assertEquals(PaymentMethodActivity::class.java.name, next.component!!.className)
            // packageName matches DES_PACKAGE and type matches TYPE_PACKAGE from the intent; the
            // payment methods are expected in this exact order.
            val plan = next.getParcelableExtra<PaymentDetailItem>("PACKAGE_DATA")!!
            assertEquals("VIP", plan.packageName)
            assertEquals("vip", plan.type)
            assertEquals(listOf("card", "giftcode", "vtbank", "onepay", "momo_walle"), plan.paymentMethods)
        }
    }
}
