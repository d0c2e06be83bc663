package com.valrato.modules.tv.features.payment_v2

import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.onWifi
import com.valrato.modules.apistub.showInWelcomeActivity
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
    private val server = ApiServer().start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun theRouterListsTheServersGroupAndItsPackages() {
        server.showInWelcomeActivity(PaymentRouterFragment()) { router ->
            idleMainLooperUntil { router.packageAdapter.size() > 0 }

            assertEquals(listOf("all"), router.userGroupAdapter.data().map { it.id })
            assertEquals(listOf("vip", "sport"), router.packageAdapter.data().map { it.type })
        }
    }

    @Test
    fun theFlowsContinueActionOpensTheMethodStep() {
        System.setProperty("valrato.api.host", server.url())
        onWifi(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(WelcomeActivity::class.java).use { controller ->
            val host = controller.setup().get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            host.navController.setGraph(R.xml.payment_v2_nav, PaymentFlowFragmentArgs(packageId = "vip").toBundle())
            host.navController.navigate(PaymentV2NavDirections.actionToPaymentMethod())
            idleMainLooperUntil { (host.childFragmentManager.primaryNavigationFragment as? PaymentMethodFragment)?.view != null }

            val method = host.childFragmentManager.primaryNavigationFragment as PaymentMethodFragment
            assertTrue(PaymentGatewayV2FragmentBinding.bind(method.requireView()).vgvGatewayPreview.adapter is MethodPreviewAdapter)
        }
    }
}
