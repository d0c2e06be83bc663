package com.valrato.modules.tv.features.payment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.payment.BuyPackageByDcb
import com.valrato.modules.domain.model.payment.PackagePlan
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
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val paymentUseCase: PaymentUseCase,
    private val userUseCase: UserUseCase,
    private val getInforUseCase: GetInforUseCase,
    private val userPassManagementCheck: UserPassManagementCheckUseCase,
    private val loginSendOtpUseCase: LoginSendOtpUseCase,
    private val validUserPaymentUseCase: ValidUserPaymentUseCase
) : ViewModel() {

    /**
     * Only this class writes state; observers get the read-only view.
     */
    private val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    // Launches the given suspending block in the view model's scope
    private fun runInViewModelScope(function: suspend () -> Unit) {
        // Launched work is cancelled when the ViewModel is cleared.
        viewModelScope.launch { function() }
    }

    /**
     * Each getter reads the SavedStateHandle on every call, so values survive process recreation.
     * A missing key yields the default, and keys must match the stored names exactly. A value
     * stored under a key with another type throws ClassCastException at the call site.
     */
    fun navigationPayment(): String = savedState["PNavigationPayment"] ?: ""
    /**
     * Defaults differ per key, for example -1 here and 0 for launchFromId, so callers test against
     * each getter's own default.
     */
    fun navigationId(): Int = savedState["navigationId"] ?: -1
    fun idToPlay(): String = savedState["idToPlay"] ?: ""
    fun eventType(): String = savedState["type"] ?: ""
    fun fromSource(): String = savedState["fromSource"] ?: ""
    fun launchFromId(): Int = savedState["launch_from_id"] ?: 0
    fun listPackagePlan(): List<PackagePlan> = savedState["listPackagePlan"] ?: listOf()

    fun moneyAfterApplyCoupon(): String = savedState["money_after_apply_coupon"] ?: ""
    fun coupon(): String = savedState["coupon"] ?: ""

    fun dataType(): String = savedState["blockType"] ?: ""
    fun isPreview(): Int = savedState["buy_package_from_preview_content"] ?: 0
    fun isCreateNewFunctionSession(): Boolean = savedState["create_new_function_session"] ?: false

    fun dcbPartnerId(): String = savedState["dcbPartnerId"] ?: ""
    fun isDrm(): String = savedState["dcbIsDrm"] ?: ""
    fun dcbTransaction(): String = savedState["dcbTransactionId"] ?: ""
    fun dcbPhoneInput(): String = savedState["dcbPhoneInput"] ?: ""
    /**
     * A new empty Plan is built on each call while the key is absent.
     */
    fun dcbPackagePlan(): BuyPackageByDcb.Plan = savedState["dcbPackagePlan"] ?: BuyPackageByDcb.Plan()
    fun dcbPackageType(): String = savedState["dcbPackageType"] ?: ""

    fun isPlayFromSchedules(): Boolean = savedState["isPlayFromSchedules"] ?: false
    fun idOfSchedules(): String = savedState["idOfSchedule"] ?: ""

    fun isProcessActiveBoxNoContract(): Boolean = savedState["isProcessActiveBoxNoContract"] ?: false

}
