/*
 * Covers UserInfoActivity's package list both when it loads and when it can't. The first test
 * waits for the package_container grid's adapter and expects two packages. It then lays the grid
 * out so row views exist, clicks the second row, and checks that PaymentActivity receives that
 * package as data_package. The second test points the API host property at a server that has
 * already stopped and expects the connection error dialog.
 */
package net.renretia.ottbox.ui.activity

import android.support.v17.leanback.widget.HorizontalGridView
import android.view.View
import com.valrato.modules.apistub.ApiServer
import net.renretia.ottbox.OlderAppStandIn
import net.renretia.ottbox.R
import net.renretia.ottbox.models.Package
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {

    @Test
    fun theAccountScreenListsThePackagesOnSaleAndOneOpensItsPayment() {
        OlderAppStandIn.serving {
            val activity = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
            OlderAppStandIn.waitFor { activity.findViewById<HorizontalGridView>(R.id.package_container)?.adapter != null }

            val grid = activity.findViewById<HorizontalGridView>(R.id.package_container)
            assertEquals(2, grid.adapter!!.itemCount)
            // Measuring the grid at exactly 1920 wide and at most 400 tall, then laying it out,
            // creates its row views. findViewHolderForAdapterPosition returns null for a position
            // that has no bound view.
            grid.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST))
            grid.layout(0, 0, 1920, grid.measuredHeight)
            grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

            val next = shadowOf(activity).nextStartedActivity
            assertEquals(PaymentActivity::class.java.name, next.component!!.className)
            assertEquals("sport", next.getParcelableExtra<Package>("data_package")!!.id)
        }
    }

    @Test
    fun aPackageListThatCannotBeLoadedShowsTheError() {
        // The server is started only to obtain a URL and is stopped right away, so requests to
        // that address cannot be served.
        val stopped = ApiServer().start(0)
        val url = stopped.url()
        stopped.stop()
        System.setProperty("renretia.ottbox.api.host", "$url/")
        try {
            val activity = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
            val shown = { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message.toString() } }
            // The dialog check returns null until a dialog exists, so the wait ends once any
            // dialog has been shown.
            OlderAppStandIn.waitFor { shown() != null }

            assertEquals(activity.getString(R.string.error_connection), shown())
        } finally {
            // System properties are global to the JVM, so clearing this one keeps later tests from
            // using the dead address.
            System.clearProperty("renretia.ottbox.api.host")
        }
    }
}
