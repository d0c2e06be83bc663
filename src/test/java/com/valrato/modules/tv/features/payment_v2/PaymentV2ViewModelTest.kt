/*
 * Builds PaymentV2ViewModel over the real chain, from PaymentRemoteDataSource through
 * PaymentRepositoryImp to the v2 use cases, with only the HTTP answers coming from ApiServer. Each
 * test sends one UiEvent. It then polls uiState through await until the relevant sub-state has
 * stopped loading, and checks the finished value.
 */
package com.valrato.modules.tv.features.payment_v2

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.valrato.modules.apistub.ApiServer
import com.valrato.modules.apistub.onWifi
import com.valrato.modules.apistub.retrofitApi
import com.valrato.modules.apistub.unreached
import com.valrato.modules.data.repository.PaymentRepositoryImp
import com.valrato.modules.data.source.PaymentLocalDataSource
import com.valrato.modules.data.source.PaymentRemoteDataSource
import com.valrato.modules.domain.usecase.PaymentV2UseCase
import com.valrato.modules.domain.usecase.payment.BuyPackageUseCase
import com.valrato.modules.domain.usecase.payment.GetPackagePlanUseCase
import com.valrato.modules.domain.usecase.payment.ValidUserPaymentUseCase
import com.valrato.modules.domain.usecase.payment_v2.GetPackageDetailUseCase
import com.valrato.modules.domain.usecase.payment_v2.GetPackageUseCaseV2
import com.valrato.modules.domain.usecase.payment_v2.GetUserPackageProfileUseCase
import com.valrato.modules.domain.usecase.payment_v2.RegisterPostPaidUseCase
import com.valrato.modules.tv.features.payment_v2.PaymentV2ViewModel.GetPackageDetailFromAction
import com.valrato.modules.tv.features.payment_v2.PaymentV2ViewModel.UiEvent
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.PlatformConfig
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import platform.variants.NormalTv

/** The v2 payment flow's ViewModel over the payment v2 use cases, against the API server stand-in (billing unpaid). */
@RunWith(RobolectricTestRunner::class)
class PaymentV2ViewModelTest {
    /**
     * A new server per test instance, stopped after each test.
     */
    private val server = ApiServer().start(0)
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A production-environment NormalTv platform; its clientId is also passed in the PostPaid
     * event.
     */
    private val platform = NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT))

    @After
    fun stop() = server.stop()

    private fun viewModel(): PaymentV2ViewModel {
        // onWifi runs before the data source is built, in each viewModel() call, so every
        // ViewModel starts with the connection already in place.
        onWifi(context)
        val prefs = SharedPreferences(context, platform)
        val payments = PaymentRepositoryImp(
            PaymentRemoteDataSource(context, Dispatchers.IO, prefs, server.retrofitApi(), platform), PaymentLocalDataSource()
        )
        val useCases = PaymentV2UseCase(
            GetPackageUseCaseV2(payments, prefs), GetUserPackageProfileUseCase(payments), GetPackagePlanUseCase(payments),
            GetPackageDetailUseCase(payments), BuyPackageUseCase(payments), RegisterPostPaidUseCase(payments)
        )
        // Constructor positions two, three and five get unreached(); only the use-case bundle and
        // ValidUserPaymentUseCase are built over the repository.
        return PaymentV2ViewModel(SavedStateHandle(), unreached(), unreached(), useCases, unreached(), ValidUserPaymentUseCase(payments))
    }

    /**
     * Polls up to 300 times, each time idling the main looper and sleeping 10 ms, because the data
     * source works on Dispatchers.IO. That gives roughly 3 s at most. The final read's !! throws
     * if the state never arrived, failing the test.
     */
    private fun <T> PaymentV2ViewModel.await(read: (PaymentV2ViewModel.UiState) -> T?): T {
        for (i in 0 until 300) {
            read(uiState.value)?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return read(uiState.value)!!
    }

    @Test
    fun aPostpaidPurchaseIsAnsweredUnpaid() {
        val viewModel = viewModel()

        viewModel.onUiEvent(UiEvent.PostPaid("12", "vip", "otp", platform.clientId, "verify_payment", "vt1"))
        // takeIf skips the loading state, so the first non-null value is the finished answer.
        val state = viewModel.await { it.postPaidUiState?.takeIf { s -> !s.isLoading } }

        // The server's "unpaid" reply reaches the state as data whose isSuccess is false.
        assertFalse(state.data!!.isSuccess)
    }

    @Test
    fun aRetriedPackageDetailKeepsItsActionThroughTheAnswer() {
        val viewModel = viewModel()

        viewModel.onUiEvent(UiEvent.GetPackageDetail("vip", "main", "session-1", GetPackageDetailFromAction.RETRY_ERROR))
        val state = viewModel.await { it.paymentPackageDetailUIState?.takeIf { s -> !s.isLoading } }

        // The action sent with the event, RETRY_ERROR, must come back unchanged in the detail
        // state after the network answer.
        assertEquals(GetPackageDetailFromAction.RETRY_ERROR, state.fromAction)
        // No PostPaid event was sent, so its sub-state must stay null.
        assertNull(viewModel.uiState.value.postPaidUiState)
    }
}
