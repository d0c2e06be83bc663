package com.valrato.modules.tv.features.payment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valrato.modules.domain.model.user.ValidUserPayment
import com.valrato.modules.domain.model.user.user_management.UserPassManagementCheck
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
 * Hilt supplies the use cases and the SavedStateHandle tied to this screen's saved state.
 */
@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val paymentUseCase: PaymentUseCase,
    private val userUseCase: UserUseCase,
    private val getInforUseCase: GetInforUseCase,
    private val userPassManagementCheckUseCase: UserPassManagementCheckUseCase,
    private val loginSendOtpUseCase: LoginSendOtpUseCase,
    private val validUserPaymentUseCase: ValidUserPaymentUseCase
) : ViewModel() {
    /**
     * Starts with every flow entry null, so a null entry means that flow has produced no state
     * yet.
     */
    private val _uiState = MutableStateFlow(UiState())

    /**
     * Read-only view of _uiState, so only this ViewModel can push new states. Collectors get the
     * latest UiState first and then each later replacement.
     */
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Overrides all three base flags, so the password-management check can report that login is
     * required along with its loaded data.
     */
    data class UserPassManagementCheckUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val data: UserPassManagementCheck? = null
    ) : BaseState() {
    }

    /**
     * Leaves isRequiredLogin to BaseState, so this state never asks for login. Only
     * UserPassManagementCheckUiState carries that flag here.
     */
    data class ValidUserPaymentUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: ValidUserPayment? = null,
    ) : BaseState()

    // Combined screen state: one nullable entry per payment flow.
    data class UiState(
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
        val buyPackageByFPTPayUiState: BuyPackageByFoxPayPartnerUiState? = null
    )

    /**
     * Shared base for the per-flow states, so a screen can read loading, error and login-required
     * flags the same way whatever the flow. Subclasses override these through their own
     * constructor properties.
     */
    abstract class BaseState {
        open val isLoading: Boolean = false
        open val errorMessage: String = ""
        // Defaults to false. Subclasses that don't override it, such as ValidUserPaymentUiState,
        // always report false.
        open val isRequiredLogin: Boolean = false
    }
}
