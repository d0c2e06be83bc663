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
 * Hilt builds this ViewModel and supplies every constructor argument, including the
 * SavedStateHandle tied to the screen's saved state.
 */
@HiltViewModel
class PaymentViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val paymentUseCase: PaymentUseCase,
    val userUseCase: UserUseCase,
    val getInforUseCase: GetInforUseCase,
    val userPassManagementCheckUseCase: UserPassManagementCheckUseCase,
    val loginSendOtpUseCase: LoginSendOtpUseCase,
    val validUserPaymentUseCase: ValidUserPaymentUseCase
) : ViewModel() {

    /**
     * Starts with every field null, so a null field means that step has not produced a result yet.
     * Updates should set a new UiState, for example via copy, because StateFlow emits only when
     * the new value is not equal to the current one. Changing a var field inside the held instance
     * emits nothing. StateFlow also conflates, so a slow collector may see only the latest of
     * several quick updates.
     */
    val mutableUiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    /**
     * Read-only view of the same flow, so collectors get each value set on mutableUiState but
     * cannot set one through this reference.
     */
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    // Gathers the UI states of the payment screens (packages, plans, coupons, card, wallet, OTP and postpaid flows).
    data class UiState(
        val paymentListPackage: PaymentListPackageUiState? = null,
        val paymentPackagePlan: PaymentPackagePlanUIState? = null,
        val couponUiState: CheckCouponUiState? = null,
        val activeBoxNoContract: ActiveBoxNoContractUiState? = null,
        val buyPackageByAirPay: BuyPackageByAirPayUiState? = null,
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
        val buyPackageBySmsConsumption: SmsConsumptionUiState? = null,
        val agreement: AgreementUiState? = null,
        val checkUserPasswordUiEvent: CheckUserPasswordUiEvent? = null,
        val postPaidUiEvent: PostPaidUiEvent? = null,
        val postPaidSendOtp: PostPaidSendOtpUiEvent? = null,
        val postPaidResendOtp: PostPaidResendOtpUiEvent? = null,
        val postPaidVerifyOtp: PostPaidVerifyOtpUiEvent? = null,
        val getRuleInfo: GetRuleInfoUiState? = null,
        val getPreviewPackage: GetPreviewPackageUiState? = null,

        val buyPackageByVietQr: BuyPackageByFoxPayPartnerUiState? = null,
        val checkResultQRTransaction: CheckResultQRTransactionUiState? = null,
        val userPassManagementCheck: UserPassManagementCheckUiState? = null,
        val loginForgotPasswordOtp: LoginForgotPasswordOtpUiState? = null,
        val validUserPayment: ValidUserPaymentUiState? = null,

        val buyPackageByApplePay: BuyPackageByFoxPayPartnerUiState? = null,
        val buyPackageByFPTPay: BuyPackageByFoxPayPartnerUiState? = null
    )

}
