/*
 * Runs the shop's presenters against a ShopServer started once per class on a free port, whose URL
 * is published in the renretia.shop.api.host system property. Presenters answer on the main
 * thread, so awaitMain pumps the main looper until a captured result appears. signIn checks a
 * customer in and saves the response as JSON in shared preferences, for the presenters that act
 * for the signed-in customer. The card-payment tests replace RxJava's computation scheduler with a
 * TestScheduler to step polling in 5 s jumps. They reset it, and mark the shared server unpaid
 * again, in finally so later tests start clean.
 */
package com.renretia.shop.api

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.renretia.shop.R
import com.renretia.shop.dialog.KeyboardDialog
import com.renretia.shop.ui.creditcardv2.CreditCardV2Activity
import com.renretia.shop.ui.creditcardv2.fragments.inputcard.InputCardFragment
import com.renretia.shop.ui.successful.Step3Activity
import com.renretia.shop.apistub.ShopServer
import com.renretia.shop.model.CheckCustomerResponse
import com.renretia.shop.model.CustomerProfileV2Response
import com.renretia.shop.model.LoginByPhoneRequest
import com.renretia.shop.model.PaymentMethod
import com.renretia.shop.model.Product
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.renretia.shop.ui.accountAcitity.profileFragment.ProfileContact
import com.renretia.shop.ui.authenActivity.resetPasswordPhoneFragment.ResetPasswordPhoneContact
import com.renretia.shop.ui.authenActivity.resetPasswordPhoneFragment.ResetPasswordPhonePresenter
import com.renretia.shop.ui.accountAcitity.profileFragment.ProfilePresenter
import com.renretia.shop.ui.baseActivity.BaseContract
import com.renretia.shop.ui.baseActivity.BasePresenter
import com.renretia.shop.ui.creditcardv2.fragments.listcard.ListCardContract
import com.renretia.shop.ui.creditcardv2.fragments.listcard.ListCardPresenter
import com.renretia.shop.ui.policy.PolicyContract
import com.renretia.shop.ui.policy.PolicyDialogFragment
import com.renretia.shop.ui.policy.PolicyPresenter
import com.renretia.shop.ui.PaymentMethod.Step2Contract
import com.renretia.shop.ui.PaymentMethod.Step2Presenter
import com.renretia.shop.model.PaymentMethodResponse
import com.renretia.shop.ui.creditcardv2.fragments.inputcard.InputCardContract
import com.renretia.shop.ui.creditcardv2.fragments.inputcard.InputCardPresenter
import com.renretia.shop.ui.liveStreamActivity.paymentMethod.PaymentMethodLiveContract
import com.renretia.shop.ui.liveStreamActivity.paymentMethod.PaymentMethodLivePresenter
import com.renretia.shop.ui.mediaActivity.MediaContract
import com.renretia.shop.ui.mediaActivity.MediaPresenter
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertNull
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The shop's presenters through APIManager against the shop server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ShopApiTest {
    /**
     * A getter, so every use gets the application of the current test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until [done] holds: the presenters answer on the main thread. */
    private fun awaitMain(done: () -> Boolean) {
        // Gives up after 10 s without failing; the next !! or assertion then reports the timeout.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The sleep lets network threads deliver while the looper is idled again.
            Thread.sleep(10)
        }
    }

    @Test
    fun aCheckedInCustomerGetsTheProfileAndAnUnknownOneTheFailText() {
        var checked: CheckCustomerResponse? = null
        var profile: CustomerProfileV2Response? = null
        var failed: String? = null
        val presenter = ProfilePresenter(object : ProfileContact.View {
            override fun showProgress() {}
            override fun hideProgress() {}
            override fun sendSuccess(response: CustomerProfileV2Response) { profile = response }
            override fun sendFalsed(message: String) { failed = message }
            override fun checkCustomerSuccess(response: CheckCustomerResponse) { checked = response }
        }, context)
        presenter.checkCustomer(hashMapOf("token" to "t-1", "phone" to "0901234567"))
        // The uid for the profile request comes from this check-in, so the order of calls matters.
        awaitMain { checked != null }
        presenter.fetchProfile(checked!!.data.uid)
        awaitMain { profile != null }
        // The profile must belong to the phone that was checked in.
        assertEquals("0901234567", profile!!.data!!.phone)
        // An unknown uid must end in the app's generic fail text, not the server's message.
        presenter.fetchProfile("nobody")
        awaitMain { failed != null }
        assertEquals(context.getString(com.renretia.shop.R.string.fail), failed)
    }

    @Test
    fun thePolicyIsTheFirstHtmlBlockWithDesktopHtml() {
        var policy: String? = null
        PolicyPresenter(object : PolicyContract.View {
            override fun getPolicyContentSuccess(policyContent: String) { policy = policyContent }
            override fun getPolicyContentFalse(message: String) { policy = "false: $message" }
        }, context).getPolicyContent()
        awaitMain { policy != null }
        // Only the first HTML block is expected, in its desktop form.
        assertEquals("<h1>Chính sách mua hàng</h1><p>Đổi trả trong 7 ngày.</p>", policy)
    }

    @Test
    fun thePolicyDialogLoadsThePolicyIntoItsPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = PolicyDialogFragment()
        dialog.show(activity.supportFragmentManager, "policy")
        shadowOf(Looper.getMainLooper()).idle()
        val page = dialog.requireView().findViewById<WebView>(com.renretia.shop.R.id.wb_content_policy)
        // The policy arrives asynchronously, so this waits for loadDataWithBaseURL rather than
        // checking at once.
        awaitMain { shadowOf(page).lastLoadDataWithBaseURL != null }
        assertEquals("<h1>Chính sách mua hàng</h1><p>Đổi trả trong 7 ngày.</p>", shadowOf(page).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun resettingThePasswordFindsTheCustomerByPhoneAndAnUnknownPhoneIsAnError() {
        // Signs in with the phone the reset will look up, so the expected uid and name come from
        // this check-in.
        val checked = signIn("t-3", "0907654321")
        var found: Pair<String, String>? = null
        var error: String? = null
        val presenter = ResetPasswordPhonePresenter(object : ResetPasswordPhoneContact.View {
            override fun showProgress() {}
            override fun hideProgress() {}
            override fun showInputPhoneSuccess(uid: String, customerName: String) { found = uid to customerName }
            override fun showError(message: String) { error = message }
        })
        presenter.resetPasswordInputPhone(LoginByPhoneRequest("0907654321"))
        awaitMain { found != null }
        assertEquals(checked.data.uid to checked.data.name, found)
        presenter.resetPasswordInputPhone(LoginByPhoneRequest("0000000000"))
        awaitMain { error != null }
        // An unknown phone is expected to pass the raw HTTP error text through to the view.
        assertEquals("HTTP 404 Not Found", error)
    }

    @Test
    fun addingToTheCartOfAnUnknownCustomerShowsTheFailText() {
        var failed: String? = null
        BasePresenter(object : BaseContract.View {
            override fun sendFail(message: String) { failed = message }
        }, context).addOnlineCart("nobody", "p1", 1, arrayListOf())
        awaitMain { failed != null }
        assertEquals(context.getString(com.renretia.shop.R.string.fail), failed)
    }

    @Test
    fun theSignedInCustomersCartGetsThePaymentMethodsAndAnEmptyOneTheServersMessage() {
        // The payment-method request is made for the signed-in customer that signIn stores.
        signIn("t-2")
        var methods: List<PaymentMethod>? = null
        var failed: String? = null
        val presenter = ListCardPresenter(object : ListCardContract.View {
            override fun getPaymentMethodSuccess(list: ArrayList<PaymentMethod>) { methods = list }
            override fun getPaymentMethodFails(message: String) { failed = message }
            override fun deleteCardSuccess(message: String) {}
            override fun deleteCardFails(message: String) {}
        }, context)
        presenter.getPaymentMethod(arrayListOf(Product(uid = "p1", order_quantity = 1)), "", "")
        awaitMain { methods != null }
        // The server's methods, in its order.
        assertEquals(listOf("COD", "CREDIT"), methods!!.map { it.payment_code })
        presenter.getPaymentMethod(arrayListOf(), "", "")
        awaitMain { failed != null }
        // An empty cart must pass on the server's own message, unlike the fail text used
        // elsewhere.
        assertEquals("no items", failed)
    }

    /** Checks a customer in at the stand-in and stores them as the signed-in one. */
    private fun signIn(token: String, phone: String = "0912345678"): CheckCustomerResponse {
        var checked: CheckCustomerResponse? = null
        ProfilePresenter(object : ProfileContact.View {
            override fun showProgress() {}
            override fun hideProgress() {}
            override fun sendSuccess(response: CustomerProfileV2Response) {}
            override fun sendFalsed(message: String) {}
            override fun checkCustomerSuccess(response: CheckCustomerResponse) { checked = response }
        }, context).checkCustomer(hashMapOf("token" to token, "phone" to phone))
        awaitMain { checked != null }
        // commit writes at once, so the next presenter already reads this customer.
        context.getSharedPreferences("shop_preferences", 0).edit()
            .putString("user_info", com.google.gson.Gson().toJson(checked)).commit()
        return checked!!
    }

    @Test
    fun aCashOrderIsPlacedAtOnceAndAnOrderOfAnUnknownProductFails() {
        signIn("t-5")
        var placed: String? = null
        var failed: String? = null
        val presenter = Step2Presenter(object : Step2Contract.View {
            override fun getPaymentMethodSuccess(resource: PaymentMethodResponse) {}
            override fun sendSuccess(orderId: String, message: String) { placed = message }
            override fun sendFalsed(message: String) { failed = message }
        }, context)
        // Cash on delivery for p1 is placed in one step, and the message begins with the order
        // code prefix "DH".
        presenter.loadPresenter("", "", 1, arrayListOf(Product(uid = "p1", order_quantity = 2)), "1", "", "COD", false, "")
        awaitMain { placed != null }
        assertEquals("DH", placed!!.take(2))
        // p9 is unknown to the server, so the order fails with the app's COD error text.
        presenter.loadPresenter("", "", 1, arrayListOf(Product(uid = "p9", order_quantity = 1)), "1", "", "COD", false, "")
        awaitMain { failed != null }
        assertEquals(context.getString(com.renretia.shop.R.string.error_in_cod_payment), failed)
    }

    @Test
    fun aCardOrderStaysUnpaidUntilTheBillingStandInTakesThePayment() {
        signIn("t-6")
        val clock = TestScheduler()
        // Time-based RxJava work now moves only when the test advances clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        // Work sent to a new thread runs on the calling thread, so it happens inside the advance
        // and idle calls.
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
        try {
            var paid: String? = null
            var failed: String? = null
            InputCardPresenter(object : InputCardContract.View {
                override fun sendSuccess(accountNo: String, customerId: String) { paid = customerId }
                override fun sendFalse(message: String) { failed = message }
                override fun finishActivity() {}
            }, context).fetchProfileAndCallPreOrder("2", "4111111111111111", "12", "30", "123", "", "",
                arrayListOf(Product(uid = "p2", order_quantity = 1)), "CREDIT", false, "")
            shadowOf(Looper.getMainLooper()).idle()
            // 5 s of polling time pass while the server still reports unpaid.
            clock.advanceTimeBy(5, TimeUnit.SECONDS)
            shadowOf(Looper.getMainLooper()).idle()
            // Neither callback has fired: the order waits and does not fail.
            assertNull(paid ?: failed)
            // From now on the server reports the payment as taken.
            server.setPaid(true)
            clock.advanceTimeBy(5, TimeUnit.SECONDS)
            shadowOf(Looper.getMainLooper()).idle()
            // The next poll completes the order, and the code passed on starts with "DH".
            assertEquals("DH", paid?.take(2))
        } finally {
            // Restores the normal schedulers and an unpaid server for the tests that follow.
            RxJavaPlugins.reset()
            server.setPaid(false)
        }
    }

    @Test
    fun aCardTypedOnTheCardScreenIsRefusedUnpaidUntilTheStandInTakesItThenTheOrderSuccessScreenShowsIt() {
        signIn("t-9")
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
        try {
            // The product list comes as JSON and the payment method as a Parcelable-style extra,
            // both under the keys the screen reads.
            val intent = Intent(context, CreditCardV2Activity::class.java)
                .putExtra("list", """[{"uid":"p2","quantity":1}]""")
                .putExtra("PAYMENT_METHOD", PaymentMethod("2", payment_code = "CREDIT"))
            val activity = Robolectric.buildActivity(CreditCardV2Activity::class.java, intent).setup().get()
            // The card screen is expected to start with the card form as its only fragment.
            val form = activity.supportFragmentManager.fragments.single() as InputCardFragment
            // Tapping the card field opens the on-screen keyboard as a child dialog of the form.
            form.requireView().findViewById<View>(R.id.edt_name_card).performClick()
            // Card number, month, year and CVV, in the order the form expects them.
            for (digits in listOf("4111111111111111", "12", "30", "123")) {
                shadowOf(Looper.getMainLooper()).idle()
                // Each round looks up the keyboard dialog that is open now, since done is expected
                // to move on to the next field.
                val keys = form.childFragmentManager.fragments.filterIsInstance<KeyboardDialog>().single()
                    .requireView().findViewById<ViewGroup>(R.id.kbv)
                val byLabel = (0 until keys.childCount).map { keys.getChildAt(it) }.filterIsInstance<Button>()
                // Each character is typed by clicking the key button whose label matches it.
                digits.forEach { digit -> byLabel.first { it.text.toString() == "$digit" }.performClick() }
                keys.findViewById<View>(R.id.ads_key_done).performClick()
            }
            // The number is shown in groups of four, joined by dashes.
            assertEquals("4111-1111-1111-1111", form.requireView().findViewById<TextView>(R.id.edt_name_card).text.toString())
            form.requireView().findViewById<View>(R.id.bn_confirm).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            clock.advanceTimeBy(5, TimeUnit.SECONDS)
            shadowOf(Looper.getMainLooper()).idle()
            // While the server reports unpaid, no next screen opens and the progress bar stays
            // visible.
            assertNull(shadowOf(activity).nextStartedActivity)
            assertEquals(View.VISIBLE, form.requireView().findViewById<View>(R.id.progressBar).visibility)
            server.setPaid(true)
            clock.advanceTimeBy(5, TimeUnit.SECONDS)
            shadowOf(Looper.getMainLooper()).idle()
            // Once paid, the next 5 s start the success screen with the order code.
            val success = shadowOf(activity).nextStartedActivity
            assertEquals("DH", success.getStringExtra("ORDER_CODE")?.take(2))
            // The success screen is built from that same intent and must show the code in its
            // formatted text.
            val shown = Robolectric.buildActivity(Step3Activity::class.java, success).setup().get()
            assertEquals(context.getString(R.string.text_order_success, success.getStringExtra("ORDER_CODE")),
                shown.findViewById<TextView>(R.id.tv_order_code).text.toString())
        } finally {
            RxJavaPlugins.reset()
            server.setPaid(false)
        }
    }

    @Test
    fun aQuickPayOrderGoesToTheProfilesDefaultReceiver() {
        // The quick-pay flow starts from the signed-in customer's check-in data.
        val customer = signIn("t-7")
        var receiver: CheckCustomerResponse? = null
        var order: String? = null
        val presenter = MediaPresenter(context, object : MediaContract.View {
            override fun sendAddressSuccess(response: CheckCustomerResponse) { receiver = response }
            override fun sendAddressFailed(message: String) { order = message }
            override fun finishThis(orderId: String) { order = orderId }
            override fun sendFailedOrder(message: String) { order = message }
        })
        presenter.fetchProfile(customer)
        awaitMain { receiver != null }
        // The default receiver is expected as the first alt_info entry, with id "<uid>-r1".
        assertEquals("${customer.data.uid}-r1", receiver!!.data.alt_info[0].uid)
        presenter.updateOrder(receiver!!, Product(uid = "p1", order_quantity = 1), "", "")
        awaitMain { order != null }
        // Failure callbacks also write to order, so the "o" prefix tells a real order id apart
        // from a message.
        assertEquals("o", order!!.take(1))
    }

    @Test
    fun aLiveStreamOrderIsPlacedForTheSignedInCustomer() {
        signIn("t-8")
        var order: String? = null
        PaymentMethodLivePresenter(object : PaymentMethodLiveContract.View {
            override fun sendSuccess(orderId: String) { order = orderId }
            override fun sendFalsed(message: String) { order = message }
        }, context).loadPresenter("An", "0912345678", "", "", 1, arrayListOf(Product(uid = "p2", order_quantity = 3)))
        awaitMain { order != null }
        assertEquals("o", order!!.take(1))
    }

    companion object {
        /**
         * One server shared by every test, so tests that change it must reset it.
         */
        private lateinit var server: ShopServer

        @BeforeClass @JvmStatic
        fun startServer() {
            // Port 0 picks a free port. The property is set before any presenter makes a request.
            server = ShopServer().start(0)
            System.setProperty("renretia.shop.api.host", server.url())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }
}
