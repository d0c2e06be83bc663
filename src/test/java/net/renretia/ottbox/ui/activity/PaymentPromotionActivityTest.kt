/*
 * Enters a promotion code on the promotion screen for a VIP package built from JSON, submits it,
 * and checks that the server's refusal opens the result screen with the reason carried as
 * failureMessage in the parcelled PACKAGE_DATA.
 */
package net.renretia.ottbox.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.gson.Gson
import net.renretia.ottbox.OlderAppStandIn
import common.PaymentDetailItem
import net.renretia.ottbox.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaymentPromotionActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aCodeTheBillingServerRefusesOpensTheFailureScreenWithItsReason() {
        OlderAppStandIn.serving {
            // Fresco's SoLoader needs a native library folder, which Robolectric leaves unset.
            app.applicationInfo.nativeLibraryDir = System.getProperty("java.io.tmpdir")
            Fresco.initialize(app)
            // Only packageName and amountText are set; the rest of PaymentDetailItem is left unset
            // by Gson.
            val data = Gson().fromJson("""{"packageName":"VIP","amountText":"50.000đ"}""", PaymentDetailItem::class.java)
            val intent = Intent(app, PaymentPromotionActivity::class.java).putExtras(Bundle().apply { putParcelable("PACKAGE_DATA", data) })
            val activity = Robolectric.buildActivity(PaymentPromotionActivity::class.java, intent).setup().get()

            activity.findViewById<EditText>(R.id.edt_code).setText("KM2026")
            activity.findViewById<Button>(R.id.btn_ok).performClick()
            // The submit is answered asynchronously, so the check waits for a started activity;
            // peek leaves it queued for nextStartedActivity.
            OlderAppStandIn.waitFor { shadowOf(activity).peekNextStartedActivity() != null }

            val next = shadowOf(activity).nextStartedActivity
            assertEquals(PaymentResultActivity::class.java.name, next.component!!.className)
            // The reason is the server's word unpaid, passed through unchanged.
            assertEquals("unpaid", next.getParcelableExtra<PaymentDetailItem>("PACKAGE_DATA")!!.failureMessage)
        }
    }
}
