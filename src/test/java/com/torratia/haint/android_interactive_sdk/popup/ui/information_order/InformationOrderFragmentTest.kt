/*
 * Checks that InformationOrderFragment's total combines price, quantity, shipping fee and an
 * applied voucher. LocalAdServer serves canned shipping-fee, voucher-list and voucher-apply
 * responses. The active network is given the internet capability and an InteractiveCoreSDK is
 * built for the activity. The activity's AdsInteractiveViewModel gets a product and quantity
 * before the fragment is added. The test waits for the fee and voucher list, checks the total,
 * picks the one voucher, then checks the reduced total and a single apply call.
 */
package com.torratia.haint.android_interactive_sdk.popup.ui.information_order

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.torratia.haint.ads.LocalAdServer
import com.torratia.haint.ads.idleMainUntil
import com.torratia.haint.android_interactive_sdk.R
import com.torratia.haint.android_interactive_sdk.popup.InteractiveCoreSDK
import com.torratia.haint.android_interactive_sdk.popup.model.Pricing
import com.torratia.haint.android_interactive_sdk.popup.model.Product
import com.torratia.haint.android_interactive_sdk.popup.ui.information_order.adapter.VoucherAdapter
import com.torratia.haint.android_interactive_sdk.popup.view_model.AdsInteractiveViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class InformationOrderFragmentTest {

    @Test
    fun orderSummaryAddsTheShipFeeAndTakesOffTheVoucherChosen() {
        LocalAdServer(mapOf(
            "/api/integration/logistic/shipping-fee" to """{"statusCode":200,"shippingFee":20000}""",
            "/api/integration/voucher/list/voucher" to
                """{"statusCode":200,"data":[{"uid":"v1","voucher_code":"SALE","voucher_label":"10k off"}]}""",
            "/api/integration/voucher/apply" to """{"statusCode":200,"data":{"uid":"v1","voucher_code":"SALE","applied_value":"10000"}}"""
        )).use { server ->
            val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
                .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            InteractiveCoreSDK.Builder().setActivity(activity).setIsAppProduction(true).build()
            // A ViewModelProvider on the same activity returns this same instance, so the product
            // and quantity set next are there when the fragment is added.
            val viewModel = ViewModelProvider(activity, SavedStateViewModelFactory(activity.application, activity))[AdsInteractiveViewModel::class.java]
            viewModel.product = Product(uid = "p1", pricing = Pricing(priceWithVat = "150000"))
            viewModel.userQuantity = 2
            val fragment = InformationOrderFragment()
            // commitNow adds the fragment synchronously, so requireView works straight after.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            val vouchers = fragment.requireView().findViewById<RecyclerView>(R.id.hgv_voucher).adapter as VoucherAdapter
            val total = fragment.requireView().findViewById<TextView>(R.id.tv_value_total_price)

            // The fee and the voucher list arrive through the main looper, so the test idles until
            // both are in.
            idleMainUntil { vouchers.size() == 1 && viewModel.shipFee != null }
            // 150000 × 2 = 300000, plus the 20000 fee gives 320000, shown with dot grouping and
            // the đ sign. On failure the message lists the requests the server saw.
            assertEquals(server.requests.toString(), "320.000 đ", total.text.toString())

            // Choosing the first voucher through the adapter's listener calls apply. Its
            // applied_value of 10000 brings 320000 down to 310000.
            vouchers.eventsListener?.onClickedItem(0, vouchers.itemSafe(0))
            idleMainUntil { viewModel.currentVoucher != null }
            assertEquals("310.000 đ", total.text.toString())
            // Exactly one apply request reaches the server.
            assertEquals(1, server.requests.count { it.startsWith("/api/integration/voucher/apply") })
        }
    }
}
