package net.renretia.ottbox.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.gson.Gson
import common.PackageData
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

    @Test
    fun theFailureScreenShowsWhyThePaymentFailedAndItsButtonClosesIt() {
        val app = RuntimeEnvironment.getApplication()
        // Fresco's SoLoader needs a native library folder, which Robolectric leaves unset.
        app.applicationInfo.nativeLibraryDir = System.getProperty("java.io.tmpdir")
        Fresco.initialize(app)
        val data = Gson().fromJson("""{"packageName":"VIP","amount":"50.000đ","failureMessage":"Thẻ đã được sử dụng"}""", PackageData::class.java)
        val intent = Intent(app, PaymentResultActivity::class.java)
            .putExtras(Bundle().apply { putParcelable("PACKAGE_DATA", data) })
        val activity = Robolectric.buildActivity(PaymentResultActivity::class.java, intent).setup().get()

        assertEquals(app.getString(R.string.text_title_payment_failed), activity.findViewById<TextView>(R.id.tv_title_result).text.toString())
        assertEquals("Thẻ đã được sử dụng", activity.findViewById<TextView>(R.id.tv_title_result_info).text.toString())
        assertEquals("", activity.findViewById<TextView>(R.id.tv_content_amount).text.toString())
        activity.findViewById<Button>(R.id.btn_result).performClick()
        assertTrue(activity.isFinishing)
    }
}
