/*
 * Drives the payment v2 screens under Robolectric against a local ApiServer, asserting on what the
 * adapters and views show rather than calling the screens' logic. Loading is asynchronous, so
 * every check first waits with idleMainLooperUntil on a visible condition. The first test reads
 * the router's two adapters. The second sets the payment graph by hand and jumps to the method
 * step. The third walks from a package's plan, through the gateway list and the OTP screen, to the
 * warning dialog.
 */
package com.valrato.modules.tv.features.payment_v2

import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.onWifi
import com.valrato.modules.apistub.showInWelcomeActivity
import com.valrato.modules.apistub.shown
import com.valrato.modules.apistub.signIn
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.tv.features.payment_v2.navigation.PaymentFlowNavigator.navigateToPayment
import androidx.navigation.fragment.NavHostFragment
import com.valrato.modules.tv.PaymentV2NavDirections
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.PaymentGatewayV2FragmentBinding
import com.valrato.modules.tv.features.payment_v2.adapter.MethodPreviewAdapter
import com.valrato.modules.tv.welcome.WelcomeActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The payment v2 router over the API server stand-in: its package groups and their packages. */
@RunWith(RobolectricTestRunner::class)
class PaymentRouterFragmentTest {
    /**
     * A fresh server exists per test, because JUnit builds a new instance of the class for each
     * test method; stop() after each test shuts it down.
     */
    private val server = ApiServer().start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun theRouterListsTheServersGroupAndItsPackages() {
        // The wait is keyed on packageAdapter alone, so userGroupAdapter is asserted at that same
        // moment without a wait of its own.
        server.showInWelcomeActivity(PaymentRouterFragment()) { router ->
            idleMainLooperUntil { router.packageAdapter.size() > 0 }

            assertEquals(listOf("all"), router.userGroupAdapter.data().map { it.id })
            // List equality also checks order, so "vip" must come before "sport".
            assertEquals(listOf("vip", "sport"), router.packageAdapter.data().map { it.type })
        }
    }

    @Test
    fun theFlowsContinueActionOpensTheMethodStep() {
        System.setProperty("valrato.api.host", server.url())
        onWifi(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(WelcomeActivity::class.java).use { controller ->
            val host = controller.setup().get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            // setGraph with start-destination arguments makes the payment flow the graph's start,
            // with packageId = "vip" in the bundle that PaymentFlowFragmentArgs reads.
            host.navController.setGraph(R.xml.payment_v2_nav, PaymentFlowFragmentArgs(packageId = "vip").toBundle())
            host.navController.navigate(PaymentV2NavDirections.actionToPaymentMethod())
            // The target fragment and its view only exist once the main looper has run the
            // navigation, so the test waits for the view before reading it.
            idleMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? PaymentMethodFragment)?.view != null }

            val method = host.childFragmentManager.primaryNavigationFragment as PaymentMethodFragment
            // bind throws if the view lacks the binding's required views, so this also checks that
            // the method step inflates the gateway layout.
            assertTrue(PaymentGatewayV2FragmentBinding.bind(method.requireView()).vgvGatewayPreview.adapter is MethodPreviewAdapter)
        }
    }

    @Test
    fun aPackagesPlanAndItsGatewaysLeadThroughTheOtpToAnUnpaidRefusal() {
        // Built with the platform from AppModule's providers, not with a fixed variant, so the
        // preferences match the ones the running app uses.
        val preferences = com.valrato.modules.util.fplay.SharedPreferences(RuntimeEnvironment.getApplication(),
            com.valrato.modules.tv.di.AppModule.bindPlatformForTear(com.valrato.modules.tv.di.AppModule.providePlatformConfig()))
        server.signIn(preferences, "0901234574")
        preferences.saveUserPhone("0901234574")
        server.startAtHome { host ->
            // as the router and the required-VIP warnings open a package's payment
            host.navController.navigateToPayment("vip")
            // Both shown and plan are lambdas evaluated on each call, because the shown fragment
            // and its rows are replaced as the flow moves on. A held reference would go stale.
            val shown = { host.shown() }
            // This yields null until the flow fragment, its view, the vgv_flow list and the row at
            // adapter position 0 all exist, so it can sit inside a wait.
            val plan = { (shown() as? PaymentFlowFragment)?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.vgv_flow)?.findViewHolderForAdapterPosition(0)?.itemView }
            idleMainLooperUntil { plan()?.findViewById<android.widget.TextView>(R.id.tv_package_name)?.text?.toString() == "VIP" }
            assertEquals("1", plan()!!.findViewById<android.widget.TextView>(R.id.tv_package_price).text.toString())

            // bt_positive on the plan row is the continue action; after the click the shown
            // fragment becomes PaymentMethodFragment.
            plan()!!.findViewById<android.view.View>(R.id.bt_positive).performClick()
            val methods = { (shown() as? PaymentMethodFragment)?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.vgv_gateway_preview) }
            idleMainLooperUntil { (methods()?.adapter as? MethodPreviewAdapter)?.data()?.isNotEmpty() == true }
            val rows = (methods()!!.adapter as MethodPreviewAdapter).data()
            // mapNotNull drops rows without a sub-method, so the list may hold other rows, but
            // exactly one sub-method with slug "otp".
            assertEquals(listOf("otp"), rows.mapNotNull { it.subMethod?.slug })

            val first = rows.indexOfFirst { it.subMethod != null }
            // RecyclerView creates a holder only after layout, so the row at index first is
            // clicked only once its holder exists.
            idleMainLooperUntil { methods()!!.findViewHolderForAdapterPosition(first) != null }
            methods()!!.findViewHolderForAdapterPosition(first)!!.itemView.performClick()
            idleMainLooperUntil { shown() is com.valrato.modules.tv.features.setting.SettingVerifyOtpV2Fragment }
            shown()!!.requireView().apply {
                findViewById<android.widget.EditText>(R.id.et_otp).setText("123456")
                findViewById<android.view.View>(R.id.bt_continue).performClick()
            }
            // The dialog is found by type among the host's child fragments, and its text is read
            // from the "message" argument, not from its views.
            val refusal = { host.childFragmentManager.fragments.firstOrNull { it is com.valrato.modules.tv.dialog.WarningDialog }?.arguments?.getString("message") }
            idleMainLooperUntil { refusal() != null }

            // The assertion message lists the host's child fragments, to show what was on screen
            // if the text differs.
            assertEquals("shown: ${host.childFragmentManager.fragments}", "unpaid", refusal())
        }
    }
}
