/*
 * Drives three shop screens under Robolectric and checks what each hands back or shows: the saved
 * card list, the OTP form and the product description dialog. Views that are built lazily or that
 * act after a delay are pushed along before their result is read, either by laying them out or by
 * idling the main looper.
 */
package com.renretia.shop.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.VerticalGridView
import com.renretia.shop.R
import com.renretia.shop.dialog.KeyboardDialog
import com.renretia.shop.dialog.ProductDescriptionDialog
import com.renretia.shop.model.PaymentMethod
import com.renretia.shop.ui.creditcardv2.CreditCardV2Activity
import com.renretia.shop.ui.creditcardv2.fragments.InputOTPFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The shop's card list, OTP form and product description. */
@RunWith(RobolectricTestRunner::class)
class ShopScreensTest {

    @Test
    fun choosingASavedCardEndsTheCardScreenWithItsToken() {
        val card = PaymentMethod.CardInfo(token = "tk-1", cardToken = "4111 **** 1111")
        // With IS_CHANGE_CARD set and one card in the payment method, the activity opens on its
        // list of saved cards.
        val intent = Intent(RuntimeEnvironment.getApplication(), CreditCardV2Activity::class.java)
            .putExtra("IS_CHANGE_CARD", true)
            .putExtra("PAYMENT_METHOD", PaymentMethod("2", payment_code = "CREDIT_CARD", listCard = listOf(card)))
        val activity = Robolectric.buildActivity(CreditCardV2Activity::class.java, intent).setup().get()
        val list = activity.findViewById<VerticalGridView>(R.id.vg_list_card)
        // The grid creates its rows only when it is laid out, so without this call getChildAt(0)
        // would find no row to click.
        list.layout(0, 0, 1280, 720)
        list.getChildAt(0).findViewById<View>(R.id.bn_choose).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result carries the card's token, not the masked number held in cardToken.
        assertEquals("tk-1", shadowOf(activity).resultIntent.getStringExtra("TOKEN"))
    }

    @Test
    fun theOtpKeyboardMovesFromFieldToFieldAndAShortCodeIsRefused() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val otp = InputOTPFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, otp).commitNow()
        val first = otp.requireView().findViewById<TextView>(R.id.edt_otp1)
        first.performClick()
        // Clicking the field opens the keyboard as a child dialog, and its transaction runs only
        // when the looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        val keys = otp.childFragmentManager.fragments.filterIsInstance<KeyboardDialog>().single()
            .requireView().findViewById<ViewGroup>(R.id.kbv)
        // Finds the key by its label among the direct children of the keyboard view and clicks the
        // first match.
        fun press(label: String) = (0 until keys.childCount).map { keys.getChildAt(it) }
            .first { it is Button && it.text.toString() == label }.performClick()
        press("1")
        // Idling 150 ms lets the delayed move to the next field run, so the second digit lands in
        // the second field, as the asserts check.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS)
        press("2")
        assertEquals("1", first.text.toString())
        assertEquals("2", otp.requireView().findViewById<TextView>(R.id.edt_otp2).text.toString())
        // Only two digits have been entered, so confirming is refused with the invalid OTP toast.
        otp.requireView().findViewById<View>(R.id.bn_confirm).performClick()
        assertEquals(activity.getString(R.string.payment_onepay_credit__error_text__otp_invalid), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theProductDescriptionDialogShowsTheDescriptionsHtml() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Building the dialog is enough to show it, which is why the test reads it back as the
        // latest dialog.
        ProductDescriptionDialog(activity, "<p>Loa 20 W</p>")
        val page = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.webview)
        // The HTML reaches the web view unchanged through loadDataWithBaseURL.
        assertEquals("<p>Loa 20 W</p>", shadowOf(page).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun leavingTheCardFormAtOnceLeavesItsDelayedFocusHarmless() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CreditCardV2Activity::class.java)
            .putExtra("PAYMENT_METHOD", PaymentMethod("2", payment_code = "CREDIT"))
        Robolectric.buildActivity(CreditCardV2Activity::class.java, intent).setup().pause().stop().destroy()
        // There is no assert: the test passes if the focus task still pending after destroy runs
        // without throwing.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
    }
}
