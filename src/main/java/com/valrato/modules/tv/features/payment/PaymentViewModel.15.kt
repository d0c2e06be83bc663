package com.valrato.modules.tv.features.payment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.usecase.PaymentUseCase
import com.valrato.modules.domain.usecase.UserUseCase
import com.valrato.modules.domain.usecase.payment.ValidUserPaymentUseCase
import com.valrato.modules.domain.usecase.user.LoginSendOtpUseCase
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCheckUseCase
import com.valrato.modules.domain.usecase.util.GetInforUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Built by Hilt's view model factory, which supplies the SavedStateHandle for the owning screen.
 * Calling the constructor directly skips that wiring.
 */
@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val paymentUseCase: PaymentUseCase,
    private val userUseCase: UserUseCase,
    private val getInforUseCase: GetInforUseCase,
    private val userPassManagementCheckUseCase: UserPassManagementCheckUseCase,
    private val loginSendOtpUseCase: LoginSendOtpUseCase,
    private val validUserPaymentUseCase: ValidUserPaymentUseCase,
) : ViewModel() {

    /**
     * Starts with every screen state null. UiState does not override equals, so StateFlow compares
     * by reference: each new UiState instance reaches collectors, even when every field matches
     * the current one.
     */
    private val _uiState = MutableStateFlow(UiState())
    /**
     * Read-only view of _uiState, so only this view model can change the state. New collectors
     * receive the current value at once.
     */
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()
    /**
     * This interface is not sealed, so a when over UiEvent needs an else branch.
     */
    interface UiEvent {
        // As a data class, two events with the same otpType, clientId and phone are equal and
        // print those three values in toString.
        data class ValidUserPayment(
            val otpType: String,
            val clientId: String,
            val phone: String,
        ) : UiEvent
    }

    // Combined state of all payment screens; each entry stays null until its request has produced a state.
    class UiState(
        val paymentListPackageUiState: PaymentListPackageUiState? = null,
        val paymentPackagePlanUIState: PaymentPackagePlanUIState? = null,
        val couponUiState: CheckCouponUiState? = null,
        val activeBoxNoContractUiState: ActiveBoxNoContractUiState? = null,
        val buyPackageByAirpay: BuyPackageByAirPayUiState? = null,
        val checkStateAirpayTransaction: CheckStateAirpayTransaction? = null,
        val buyPackageByMomo: BuyPackageByMomoUiState? = null,
        val checkStateMomoTransaction: CheckStateMomoTransactionUiState? = null,
        val buyPackageByVnPay: BuyPackageByVnPayUiState? = null,
        val checkStateVnPayTransaction: CheckStateVnPayTransactionUiState? = null,
        val buyPackageByGrabPay: BuyPackageByGrabPayUiState? = null,
        val checkStateGrabPayTransaction: CheckStateGrabPayTransactionUiState? = null,
        val buyPackageByViettelPay: BuyPackageByViettelPayUiState? = null,
        val checkStateViettelPayTransaction: CheckStateViettelPayTransactionUiState? = null,
        val buyPackageByZaloPay: BuyPackageByZaloPayUiState? = null,
        val checkStateZaloPayTransaction: CheckStateZaloPayTransactionUiState? = null,
        var buyPackageByFoxPay: BuyPackageByFoxPayUiState? = null,
        var buyPackageByFoxPayV2: BuyPackageByFoxPayV2UiState? = null,
        var buyPackageByOnePayCredit: BuyPackageByOnePayCreditUiState? = null,
        var buyPackageByOnePayCreditV2: BuyPackageByOnePayCreditUiStateV2? = null,
        val buyPackageByDcb: BuyPackageByDcbUiState? = null,
        val createOtpByDcb: CreateOtpByDcbUiState? = null,
        val resendOtpByDcb: ResendOtpByDcbUiState? = null,
        val confirmOtpByDcb: ConfirmOtpByDcbUiState? = null,
        val cardProvider: GetCardProviderUiState? = null,
        val buyPackageByCard: BuyPackageByCardUiState? = null,
        val buyPackageBySMSConsumption: SmsConsumptionUiState? = null,
        val agreementUiState: AgreementUiState? = null,
        val checkUserPasswordUiEvent: CheckUserPasswordUiEvent? = null,
        val postPaidUiEvent: PostPaidUiEvent? = null,
        val postpaidSendOtp: PostPaidSendOtpUiEvent? = null,
        val postpaidResendOtp: PostPaidResendOtpUiEvent? = null,
        val postPaidVerifyOtpUiEvent: PostPaidVerifyOtpUiEvent? = null,
        val getRuleInfoUiState: GetRuleInfoUiState? = null,
        val getPreviewPackageUiState: GetPreviewPackageUiState? = null,
        val buyPackageByVietQrUiState: BuyPackageByFoxPayPartnerUiState? = null,
        val checkResultQRTransactionUiState: CheckResultQRTransactionUiState? = null,
        val userPassManagementCheckUiState: UserPassManagementCheckUiState? = null,
        val loginForgotPasswordOtpUiState: LoginForgotPasswordOtpUiState? = null,
        val validUserPaymentUiState: ValidUserPaymentUiState? = null,
        val buyPackageByApplePayUiState: BuyPackageByFoxPayPartnerUiState? = null,
        val buyPackageByFPTPayUiState: BuyPackageByFoxPayPartnerUiState? = null,
    )

}
