/*
 * Builds PaymentViewModel by reflection over a real payment repository that calls the local
 * ApiServer through Retrofit. It checks the VNPay transaction check, the VietQR purchase and the
 * package list. build() fills constructor parameters as an injector would: known types get fixed
 * values, other interfaces get proxies that throw, and other classes are built from their first
 * constructor in turn. One test decodes a card answer with Moshi; another walks the app from the
 * payment screen to the SMS step.
 */
package com.valrato.modules.tv.features.payment

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.idleMainLooperUntil
import com.valrato.modules.apistub.onWifi
import com.valrato.modules.apistub.shown
import com.valrato.modules.apistub.signIn
import com.valrato.modules.apistub.startAtHome
import com.valrato.modules.apistub.retrofitApi
import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.data.repository.PaymentRepositoryImp
import com.valrato.modules.data.source.PaymentLocalDataSource
import com.valrato.modules.data.source.PaymentRemoteDataSource
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.PlatformConfig
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import platform.variants.NormalTv

/** The payment screens' ViewModel over the payment use cases and repository, against the API server stand-in (billing unpaid). */
@RunWith(RobolectricTestRunner::class)
class PaymentViewModelTest {
    private val server = ApiServer().start(0)
    private val context = RuntimeEnvironment.getApplication()
    private val platform = NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT))

    @After
    fun stop() = server.stop()

    private fun payments(): PaymentRepository {
        onWifi(context)
        val api = server.retrofitApi()
        return PaymentRepositoryImp(
            PaymentRemoteDataSource(context, Dispatchers.IO, SharedPreferences(context, platform), api, platform),
            PaymentLocalDataSource()
        )
    }

    /** Builds a use case (or a group of them) by its constructor as Hilt would; other repositories must not be reached. */
    private fun build(type: Class<*>, payments: PaymentRepository): Any = when {
        // Branch order matters: PaymentRepository is an interface, so it must match here before
        // the isInterface branch makes it a throwing proxy.
        type == PaymentRepository::class.java -> payments
        // CoroutineDispatcher is abstract, so the else branch could not instantiate it.
        type == CoroutineDispatcher::class.java -> Dispatchers.IO
        type == SharedPreferences::class.java -> SharedPreferences(context, platform)
        // isAssignableFrom matches any parameter type NormalTv can be passed as, including its
        // supertypes, and each gets the one platform instance; the next branch does the same for
        // Context types with the application.
        type.isAssignableFrom(NormalTv::class.java) -> platform
        type.isAssignableFrom(context.javaClass) -> context
        // A call on such a proxy throws UnsupportedOperationException carrying the method name, so
        // an unexpected dependency shows which call reached it.
        type.isInterface -> Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        }
        else -> (type.constructors.firstOrNull() ?: error("no constructor: $type")).let { c -> c.newInstance(*c.parameterTypes.map { build(it, payments) }.toTypedArray()) }
    }

    private fun viewModel(): PaymentViewModel {
        val payments = payments()
        val c = PaymentViewModel::class.java.constructors.first()
        // The first parameter gets a new SavedStateHandle and is dropped from the types build()
        // fills.
        return c.newInstance(SavedStateHandle(), *c.parameterTypes.drop(1).map { build(it, payments) }.toTypedArray()) as PaymentViewModel
    }

    private fun <T> PaymentViewModel.await(read: (PaymentViewModel.UiState) -> T?): T {
        // The state is read once before waiting, so an answer already present returns at once.
        var value = read(uiState.value)
        // At most 200 rounds with 10 ms sleeps, about two seconds; a value still null after them
        // makes the !! below throw a NullPointerException.
        for (i in 0 until 200) {
            if (value != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            value = read(uiState.value)
        }
        return value!!
    }

    @Test
    fun aGatewayTransactionCheckGetsTheUnpaidAnswer() {
        val viewModel = viewModel()

        viewModel.onUiEvent(PaymentViewModel.UiEvent.CheckStateVNPay("trans-1"))
        // Only a non-null status counts as the answer, so the wait ends once the check has
        // returned.
        val status = viewModel.await { it.checkStateVnPayTransaction?.status }

        assertFalse(status.isSuccess())
        assertEquals("unpaid", status.message)
    }

    @Test
    fun buyingThroughTheVietQrGatewayGetsNoQrCodeButTheUnpaidAnswer() {
        val viewModel = viewModel()

        viewModel.onUiEvent(PaymentViewModel.UiEvent.BuyPackageByVietQr("plan-1", ""))
        val order = viewModel.await { it.buyPackageByVietQrUiState?.data }

        assertFalse(order.isSuccess)
        assertEquals("", order.qrCode)
        assertEquals("unpaid", order.msgError)
    }

    @Test
    fun thePackageScreenListsTheServersPackages() {
        val viewModel = viewModel()

        viewModel.onUiEvent(PaymentViewModel.UiEvent.GetPackage(true))
        val packages = viewModel.await { it.paymentListPackageUiState?.packageItems }

        assertEquals(listOf("vip", "sport"), packages.listPackageItem.map { it.type })
    }

    @Test
    fun aCardPurchaseAnswerWithANullStatusKeepsItsMessage() {
        // No server or ViewModel here: the answer is decoded directly with a Moshi built without
        // extra adapters.
        val adapter = com.squareup.moshi.Moshi.Builder().build().adapter(com.valrato.modules.data.model.entity.BuyPackageByOnePayCredit::class.java)

        val answer = adapter.fromJson("""{"status":null,"msg":"Card refused"}""")!!

        assertEquals(null, answer.status)
        assertEquals("Card refused", answer.msg)
    }

    @Test
    fun onTheTvAPackageGoesToTheSmsStepWhoseSmsIsSentAndNeverPaid() {
        val context = RuntimeEnvironment.getApplication()
        // This flow runs inside the app, so the sign-in goes into preferences built from the app
        // module's platform, not the NormalTv one.
        server.signIn(SharedPreferences(context, com.valrato.modules.tv.di.AppModule.bindPlatformForTear(com.valrato.modules.tv.di.AppModule.providePlatformConfig())), "0901234573")
        server.startAtHome { host ->
            host.navController.navigate(com.valrato.modules.tv.WelcomeNavDirections.actionGlobalToPayment())
            val shown = { host.shown() }
            val packages = { (shown() as? PaymentPackageFragment)?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(com.valrato.modules.tv.R.id.hgv_list_package) }
            // The first package row must be laid out before its continue button can be clicked.
            idleMainLooperUntil { packages()?.findViewHolderForAdapterPosition(0) != null }
            packages()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(com.valrato.modules.tv.R.id.bt_continue).performClick()
            idleMainLooperUntil { shown() is com.valrato.modules.tv.features.payment.gateways.smsconsumption.SmsConsumptionFragment }
            val send = shown()!!.requireView().findViewById<android.widget.TextView>(com.valrato.modules.tv.R.id.bt_send_sms)
            send.performClick()
            // The wait ends when the button's label changes to the resend text that comes with the
            // countdown.
            idleMainLooperUntil { send.text.startsWith("Gửi lại (") }

            // the SMS went out: sending again waits for the countdown, and no payment ever arrives
            assertFalse(send.isEnabled)
            // Comparing classes exactly shows the screen has not moved on from the SMS step.
            assertEquals(com.valrato.modules.tv.features.payment.gateways.smsconsumption.SmsConsumptionFragment::class.java, shown()!!::class.java)
        }
    }
}
