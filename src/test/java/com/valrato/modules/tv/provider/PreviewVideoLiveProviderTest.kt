/*
 * Runs PreviewVideoLiveProvider inside the started program and checks where its payment navigation
 * leads. The provider is built over the host's primary navigation fragment, with a tracking proxy
 * aimed at the server and R.id.liveTvFragment as the screen to pop back to. It gets a payment
 * request and is asked to navigate twice, once before any RequiredVip is set and once after
 * preview is enabled. The top back-stack entry is then read.
 */
package com.valrato.modules.tv.provider

import com.google.gson.Gson
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.startProgram
import com.valrato.modules.domain.model.general.RequiredVip
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tv.R
import com.valrato.modules.tv.navigation.Navigation
import com.valrato.modules.tv.provider.feature.preview.PreviewVideoLiveProvider
import com.valrato.modules.tv.provider.feature.preview.PreviewVideoProvider
import com.valrato.modules.tv.welcome.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A live preview's buy button, in the app's graph: the package preview of the payment graph opens with the preview's payment. */
@RunWith(RobolectricTestRunner::class)
class PreviewVideoLiveProviderTest {
    /**
     * Port 0 is passed and the real address is read back through server.url(), so the test assumes
     * no fixed port.
     */
    private val server = ApiServer().start(0)

    @After
    fun stop() {
        // The host property is cleared so no later test starts with this server's host.
        System.clearProperty("valrato.api.host")
        server.stop()
    }

    @Test
    fun aPreviewsPaymentOpensThePackagePreviewOnlyWhileThePreviewIsOn() {
        val app = RuntimeEnvironment.getApplication()
        server.startProgram { host ->
            val activity = host.requireActivity() as WelcomeActivity
            val provider = PreviewVideoLiveProvider(
                PreviewVideoProvider.Request(host.childFragmentManager.primaryNavigationFragment!!,
                    trackingProxy = TrackingProxy(app, server.url()), popupToId = R.id.liveTvFragment),
                activity.sharedPreferences
            )
            // With a payment but no RequiredVip yet, navigateToPayment is expected to return
            // false.
            provider.updateRequestPayment(PreviewVideoProvider.Request.Payment(packageId = "vip", idToPlay = "ch-1"))
            assertFalse(provider.navigateToPayment())

            provider.updateRequiredVip(RequiredVip(enablePreview = true))
            // Only after preview is enabled is the same request expected to reach the payment
            // graph.
            provider.navigateToPayment()

            val entry = host.navController.currentBackStackEntry!!
            assertEquals(R.id.previewPackageFragment, entry.destination.id)
            assertEquals("vip", entry.arguments?.getString("packageId"))
            // navigationPayment arrives as a JSON string, so it is decoded with Gson. idToPlay
            // "ch-1" is expected back as vodOrLiveId, and the request's popupToId as popToId.
            val payment = Gson().fromJson(entry.arguments?.getString("navigationPayment"), Navigation.Payment::class.java)
            assertEquals("ch-1" to R.id.liveTvFragment, payment.vodOrLiveId to payment.popToId)
        }
    }
}
