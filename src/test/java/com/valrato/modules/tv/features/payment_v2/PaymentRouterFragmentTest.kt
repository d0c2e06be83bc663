package com.valrato.modules.tv.features.payment_v2

import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.showInWelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
}
