/*
 * Opens two result screens with the same parcelled payment data and checks what each shows. The
 * failure screen shows its title from resources and the data's message, leaves the amount empty,
 * and finishes on its button; the promotion success screen instead shows the package name and the
 * amount, with the package name also inside its sentence.
 */
package net.renretia.ottbox.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.gson.Gson
import common.PaymentDetailItem
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PaymentResultActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Generic over the screen class so both tests share one setup; Fresco is initialised on every
     * call, before the activity inflates its views.
     */
    private fun <T : android.app.Activity> open(screen: Class<T>): T {
        // Fresco's SoLoader needs a native library folder, which Robolectric leaves unset.
        app.applicationInfo.nativeLibraryDir = System.getProperty("java.io.tmpdir")
        Fresco.initialize(app)
        // message fills the failure screen's info line; amountText and packageName fill the
        // success screen's fields.
        val data = Gson().fromJson("""{"packageName":"VIP","amountText":"50.000đ","message":"Thẻ đã được sử dụng"}""", PaymentDetailItem::class.java)
        val intent = Intent(app, screen).putExtras(Bundle().apply { putParcelable("PACKAGE_DATA", data) })
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    @Test
    fun theFailureScreenShowsWhyThePaymentFailedAndItsButtonClosesIt() {
        val activity = open(PaymentResultActivity::class.java)

        assertEquals(app.getString(R.string.text_title_payment_failed), activity.findViewById<TextView>(R.id.tv_title_result).text.toString())
        assertEquals("Thẻ đã được sử dụng", activity.findViewById<TextView>(R.id.tv_title_result_info).text.toString())
        // The amount stays empty on failure even though amountText is set.
        assertEquals("", activity.findViewById<TextView>(R.id.tv_content_amount).text.toString())
        activity.findViewById<Button>(R.id.btn_result).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun thePromotionSuccessScreenShowsThePackageAndItsAmount() {
        val activity = open(PaymentPromotionSuccessActivity::class.java)

        assertEquals("Nạp mã khuyến mãi thành công cho gói VIP", activity.findViewById<TextView>(R.id.tv_title_result_info).text.toString())
        assertEquals("50.000đ", activity.findViewById<TextView>(R.id.tv_content_amount).text.toString())
        assertEquals("VIP", activity.findViewById<TextView>(R.id.tv_content_name).text.toString())
    }
}
