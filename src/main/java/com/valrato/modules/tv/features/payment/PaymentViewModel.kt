/*
 * Runs the payment screens' requests and keeps their navigation values. onUiEvent turns each
 * UiEvent into one coroutine that calls a payment, user, info or check use case. The outcome is
 * published through a single StateFlow of UiState. Each request branch first replaces the whole
 * state with a fresh UiState that holds only its own sub-state, then writes a copy of that fresh
 * state with the data, the error message or the login flag. Starting another flow therefore drops
 * the sub-states of earlier flows. Separate get and save methods keep plan, coupon, dcb and
 * return-target values in the SavedStateHandle under fixed string keys.
 */
package com.valrato.modules.tv.features.payment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.Agreement
import com.valrato.modules.domain.model.payment.BuyPackageByAirPay
import com.valrato.modules.domain.model.payment.BuyPackageByDcb
import com.valrato.modules.domain.model.payment.BuyPackageByFoxPay
import com.valrato.modules.domain.model.payment.BuyPackageByFoxPayV2
import com.valrato.modules.domain.model.payment.BuyPackageByGrabPay
import com.valrato.modules.domain.model.payment.BuyPackageByMomo
import com.valrato.modules.domain.model.payment.BuyPackageByOnePayCredit
import com.valrato.modules.domain.model.payment.BuyPackageByOnePayCreditV2
import com.valrato.modules.domain.model.payment.BuyPackageByQRPay
import com.valrato.modules.domain.model.payment.BuyPackageBySMSConsumption
import com.valrato.modules.domain.model.payment.BuyPackageByViettelPay
import com.valrato.modules.domain.model.payment.BuyPackageByVnPay
import com.valrato.modules.domain.model.payment.BuyPackageByZaloPay
import com.valrato.modules.domain.model.payment.CardProvider
import com.valrato.modules.domain.model.payment.ConfirmOtpByDcb
import com.valrato.modules.domain.model.payment.CouponStatus
import com.valrato.modules.domain.model.payment.CreateOtpByDcb
import com.valrato.modules.domain.model.payment.GetOtp
import com.valrato.modules.domain.model.payment.PackagePlan
import com.valrato.modules.domain.model.payment.PackagePlanResponse
import com.valrato.modules.domain.model.payment.PackageV2
import com.valrato.modules.domain.model.payment.PaymentPreviewPackage
import com.valrato.modules.domain.model.payment.PostpaidRegisterService
import com.valrato.modules.domain.model.payment.ResendOtp
import com.valrato.modules.domain.model.payment.Status
import com.valrato.modules.domain.model.payment.VerifyOtp
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.domain.model.user.UserCheckPasswordStatus
import com.valrato.modules.domain.model.user.ValidUserPayment
import com.valrato.modules.domain.model.user.user_management.UserPassManagementCheck
import com.valrato.modules.domain.model.util.Infor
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt builds this ViewModel with a SavedStateHandle and six use-case dependencies. onUiEvent is
 * the only place where use cases are called. The get and save methods are thin wrappers over
 * savedStateHandle keys, so they work at any time, whatever the flow state.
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
     * Only this class writes this state. It assigns a fresh UiState when a request starts and
     * calls update when the request ends. Every sub-state stays null until an event for its flow
     * arrives, and it becomes null again when another flow starts or reset is called.
     */
    private val mutableUiState = MutableStateFlow(UiState())
    /**
     * Read-only view for the screens. StateFlow conflates values that are written in quick
     * succession and skips a value equal to the current one under data class equality. A slow
     * collector may therefore miss the loading value and see only the final one.
     */
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    // Launches the given suspending block in the view model's scope
    private fun runInViewModelScope(function: suspend () -> Unit) {
        // viewModelScope is cancelled when the ViewModel is cleared, so a request still running at
        // that point never writes its result. Nothing here cancels an earlier launch. Two events
        // can run at the same time, and whichever writes last decides the state.
        viewModelScope.launch { function() }
    }

    /**
     * Reads the key that saveNavigationPayment writes. An empty string means nothing was saved.
     */
    fun navigationPayment(): String = savedStateHandle["PNavigationPayment"] ?: ""
    /**
     * No save method in this class writes navigationId. It only has a value when the handle was
     * filled from outside, such as from the screen's arguments; otherwise it returns -1.
     */
    fun navigationId(): Int = savedStateHandle["navigationId"] ?: -1
    /**
     * Paired with saveIdToPlay. The value is returned exactly as it was stored, and an empty
     * string means no value was saved.
     */
    fun idToPlay(): String = savedStateHandle["idToPlay"] ?: ""
    /**
     * Reads the key "type", which saveEventType writes. The key differs from the method name, so
     * search for the key when tracing where the value comes from.
     */
    fun eventType(): String = savedStateHandle["type"] ?: ""
    /**
     * Paired with saveFromSource. This stored value is separate from the fromSource fields carried
     * by GetPackagePlan, BuyPackageByDcb, BuyPackageBySmsConsumption and GetPreviewPackage events;
     * those are passed straight to their use cases.
     */
    fun fromSource(): String = savedStateHandle["fromSource"] ?: ""
    /**
     * The default 0 differs from the -1 default of navigationId and popUpToId, so a stored 0
     * cannot be told apart from a missing value.
     */
    fun launchFromId(): Int = savedStateHandle["launch_from_id"] ?: 0
    /**
     * Returns an empty list when saveListPackagePlan has not been called. The stored list is read
     * back as List<PackagePlan> without a check on its elements.
     */
    fun listPackagePlan(): List<PackagePlan> = savedStateHandle["listPackagePlan"] ?: listOf()

    /**
     * Stored as a String by saveMoneyAfterApplyCoupon. trackingPricePlanSelected prefers it over
     * the plan amount only when coupon() is non-empty.
     */
    fun moneyAfterApplyCoupon(): String = savedStateHandle["money_after_apply_coupon"] ?: ""
    /**
     * Paired with saveCoupon. A non-empty value is what makes trackingPricePlanSelected look at
     * the discounted amount.
     */
    fun coupon(): String = savedStateHandle["coupon"] ?: ""

    /**
     * Reads the key "blockType", which saveDataType writes. An empty string is returned when no
     * value was saved.
     */
    fun dataType(): String = savedStateHandle["blockType"] ?: ""
    /**
     * An Int flag with 0 as its default, written by saveIsPreview under
     * "buy_package_from_preview_content". GetPackagePlan and BuyPackageBySmsConsumption events
     * carry their own Int isPreview, which also defaults to 0.
     */
    fun isPreview(): Int = savedStateHandle["buy_package_from_preview_content"] ?: 0
    /**
     * Paired with saveCreateNewFunctionSession. It returns false when the key was never written.
     */
    fun isCreateNewFunctionSession(): Boolean = savedStateHandle["create_new_function_session"] ?: false

    /**
     * Paired with saveDcbPartnerId. This stored value is independent of the dcbPartner that a
     * successful BuyPackageByDcb writes into buyPackageByDcb.
     */
    fun dcbPartnerId(): String = savedStateHandle["dcbPartnerId"] ?: ""
    /**
     * A String, not a Boolean, read from "dcbIsDrm", which saveIsDrm writes. The BuyPackageByDcb
     * and GetPreviewPackage events also carry isDrm as a String.
     */
    fun isDrm(): String = savedStateHandle["dcbIsDrm"] ?: ""
    /**
     * Reads the key "dcbTransactionId", which saveDcbTransaction writes. An empty string means no
     * transaction was stored.
     */
    fun dcbTransaction(): String = savedStateHandle["dcbTransactionId"] ?: ""
    /**
     * Reads "dcbPhoneInput", which saveDcbPhone writes. An empty string means no phone was stored.
     */
    fun dcbPhoneInput(): String = savedStateHandle["dcbPhoneInput"] ?: ""
    /**
     * Falls back to a newly built BuyPackageByDcb.Plan, so callers always get a non-null plan.
     * That plan holds the Plan defaults when nothing was saved.
     */
    fun dcbPackagePlan(): BuyPackageByDcb.Plan = savedStateHandle["dcbPackagePlan"] ?: BuyPackageByDcb.Plan()
    /**
     * Paired with saveDcbPackageType. It returns an empty string when no type was saved.
     */
    fun dcbPackageType(): String = savedStateHandle["dcbPackageType"] ?: ""

    /**
     * Paired with saveIsPlayFromSchedule. Note the plural key "isPlayFromSchedules".
     */
    fun isPlayFromSchedules(): Boolean = savedStateHandle["isPlayFromSchedules"] ?: false
    /**
     * Reads the singular key "idOfSchedule", which saveIdOfSchedules writes.
     */
    fun idOfSchedules(): String = savedStateHandle["idOfSchedule"] ?: ""

    /**
     * Every outcome of the ActiveBoxNoContract event writes false here. After that request ends,
     * this returns false until saveIsProcessActiveBoxNoContract(true) is called again.
     */
    fun isProcessActiveBoxNoContract(): Boolean = savedStateHandle["isProcessActiveBoxNoContract"] ?: false


    /**
     * Handle UiEvent
     */
    fun onUiEvent(uiEvent: UiEvent) {
        // when is a statement over the plain UiEvent interface, so the compiler does not require
        // every event to be handled. An event class added without a branch compiles and is
        // ignored. Branches use is checks, except UserPassManagementCheck, which is matched by
        // object equality.
        when (uiEvent) {
            is UiEvent.GetPackage -> runInViewModelScope {
                // Building from a new UiState instead of the current one means the loading value
                // published next clears every other sub-state, such as a plan list or a coupon
                // check that was loaded earlier.
                val uiState = UiState(
                    paymentListPackageUiState = PaymentListPackageUiState(isLoading = true)
                )
                // Assigned before the suspending call, so observers see isLoading true for
                // paymentListPackageUiState while the request is pending.
                mutableUiState.value = uiState
                // getPackageUseCase takes no argument. The event's isFocusPackage is not sent; it
                // is only copied into the state on success.
                val result = paymentUseCase.getPackageUseCase.invoke()
                // The update lambdas ignore currentUiState and copy the local uiState. Anything
                // another event wrote in the meantime is replaced. Success stores PackageV2 and
                // the focus flag, RequiredLogin also sets isRequiredLogin, and other errors carry
                // only the message.
                when (result) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            paymentListPackageUiState = uiState.paymentListPackageUiState?.copy(
                                isLoading = false,
                                isFocusPackage = uiEvent.isFocusPackage,
                                packageItems = result.data
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            paymentListPackageUiState = uiState.paymentListPackageUiState?.copy(
                                isLoading = false,
                                errorMessage = result.message,
                                isRequiredLogin = true
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            paymentListPackageUiState = uiState.paymentListPackageUiState?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.GetPackagePlan -> runInViewModelScope {
                // Same reset-then-fill pattern, keyed on paymentPackagePlanUIState. Its loading
                // value also drops paymentListPackageUiState, so after this event the package list
                // is no longer in uiState.
                val uiState = UiState(
                    paymentPackagePlanUIState = PaymentPackagePlanUIState(
                        isLoading = true
                    )
                )
                // From here until the result arrives, paymentPackagePlanUIState is the only
                // non-null sub-state and has isLoading true.
                mutableUiState.value = uiState
                // packageId, fromSource and isPreview go through unchanged. A bare
                // GetPackagePlan() therefore sends "", "" and 0, its default values.
                val result = paymentUseCase.getPackagePlanUseCase.invoke(
                    uiEvent.packageId,
                    uiEvent.fromSource,
                    uiEvent.isPreview
                )

                // isFocusPlan is written only on success and takes the event's value. The two
                // error branches leave it at false.
                when (result) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            paymentPackagePlanUIState = uiState.paymentPackagePlanUIState?.copy(
                                isLoading = false,
                                packagePlan = result.data,
                                isFocusPlan = uiEvent.isFocusPlan,
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            paymentPackagePlanUIState = uiState.paymentPackagePlanUIState?.copy(
                                isLoading = false,
                                errorMessage = result.message,
                                isRequiredLogin = true
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            paymentPackagePlanUIState = uiState.paymentPackagePlanUIState?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.CheckCoupon -> runInViewModelScope {
                // The coupon check gets its own couponUiState. Starting it drops any package or
                // plan state that was on screen in uiState.
                val uiState = UiState(
                    couponUiState = CheckCouponUiState(
                        isLoading = true
                    )
                )
                // Publishes isLoading true for the coupon check before the request goes out.
                mutableUiState.value = uiState
                // The event declares coupon before planId, but the use case receives planId first.
                // The call is positional, so this order, not the event's, must match the use
                // case's parameters.
                val result = paymentUseCase.checkCouponUserCase.invoke(
                    uiEvent.planId,
                    uiEvent.coupon
                )

                // Success stores the returned CouponStatus as coupon. Nothing is written to the
                // handle here; saveCoupon and saveMoneyAfterApplyCoupon must be called separately
                // for trackingPricePlanSelected to see the coupon.
                when (result) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            couponUiState = uiState.couponUiState?.copy(
                                isLoading = false,
                                coupon = result.data
                            )
                        )

                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            couponUiState = uiState.couponUiState?.copy(
                                isLoading = false,
                                errorMessage = result.message,
                                isRequiredLogin = true
                            )
                        )

                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            couponUiState = uiState.couponUiState?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )

                    }
                }
            }

            is UiEvent.ActiveBoxNoContract -> runInViewModelScope {
                // Publishes a loading activeBoxNoContractUiState and clears all other sub-states
                // first.
                val uiState = UiState(
                    activeBoxNoContractUiState = ActiveBoxNoContractUiState(
                        isLoading = true
                    )
                )
                // Observers see isLoading true for this flow until buyPackageUseCase returns.
                mutableUiState.value = uiState
                // Calls the general buyPackageUseCase with the plan id and the subscribe string
                // from the event.
                val result = paymentUseCase.buyPackageUseCase.invoke(
                    uiEvent.planId,
                    uiEvent.subscribe
                )
                // All three outcomes clear the isProcessActiveBoxNoContract flag before
                // publishing. Once the request ends, isProcessActiveBoxNoContract() returns false
                // whether the purchase succeeded or not.
                when (result) {
                    is Result.Success -> {
                        // Cleared before the state update, so a collector reacting to the new
                        // state already reads the flag as false.
                        saveIsProcessActiveBoxNoContract(false)
                        // status holds the Status returned by the use case. errorMessage stays
                        // empty on this path.
                        mutableUiState.update { currentUiState ->
                            uiState.copy(
                                activeBoxNoContractUiState = uiState.activeBoxNoContractUiState?.copy(
                                    status = result.data,
                                    isLoading = false
                                )
                            )
                        }
                    }

                    is Result.UserError.RequiredLogin -> {
                        // The flag is cleared even when the request needs a login, so a retry
                        // after logging in starts with the flag false unless the caller sets it
                        // again.
                        saveIsProcessActiveBoxNoContract(false)
                        // Sets isRequiredLogin together with the message, so the screen can send
                        // the user to log in instead of only showing the text.
                        mutableUiState.update { currentUiState ->
                            uiState.copy(
                                activeBoxNoContractUiState = uiState.activeBoxNoContractUiState?.copy(
                                    isLoading = false,
                                    isRequiredLogin = true,
                                    errorMessage = result.message
                                )
                            )
                        }
                    }

                    is Result.Error -> {
                        // The flag is also cleared on any other failure.
                        saveIsProcessActiveBoxNoContract(false)
                        // Only errorMessage is filled. status stays null.
                        mutableUiState.update { currentUiState ->
                            uiState.copy(
                                activeBoxNoContractUiState = uiState.activeBoxNoContractUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                    }
                }
            }

            is UiEvent.BuyPackageByAirPay -> runInViewModelScope {
                // Besides planId, AirPay takes an amount, a url and a coupon.
                val uiState = UiState(
                    buyPackageByAirpay = BuyPackageByAirPayUiState(
                        isLoading = true
                    )
                )
                // Publishing this loading state drops every other sub-state, including any earlier
                // checkStateAirpayTransaction result.
                mutableUiState.value = uiState

                // Arguments go in the event's declaration order. The use case result type is
                // BuyPackageByAirPay.
                val result = paymentUseCase.buyPackageBuyAirpayUseCase.invoke(
                    uiEvent.planId,
                    uiEvent.amount,
                    uiEvent.url,
                    uiEvent.coupon,
                )

                // Success stores the result under a field with the same name as the sub-state,
                // buyPackageByAirpay.buyPackageByAirpay.
                when (result) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByAirpay = uiState.buyPackageByAirpay?.copy(
                                isLoading = false,
                                buyPackageByAirpay = result.data
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByAirpay = uiState.buyPackageByAirpay?.copy(
                                isLoading = false,
                                isRequiredLogin = true,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByAirpay = uiState.buyPackageByAirpay?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.CheckStateAirpay -> runInViewModelScope {
                // CheckStateAirpayTransaction does not override isLoading, so it reads BaseState's
                // false for the whole request. The screen cannot tell a pending check from an idle
                // one by that flag.
                val uiState = UiState(
                    checkStateAirpayTransaction = CheckStateAirpayTransaction()
                )
                // This assignment still clears every other sub-state, including the purchase state
                // that gave the transaction id.
                mutableUiState.value = uiState

                // Only the transaction id is sent. The result is a Status.
                val result = paymentUseCase.checkStatusAirPayUseCase.invoke(
                    uiEvent.transId
                )

                // Success and error also set isRequiredLogin to false explicitly. It already
                // defaults to false, so the published values match the other status checks.
                when (result) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            checkStateAirpayTransaction = uiState.checkStateAirpayTransaction?.copy(
                                status = result.data,
                                isRequiredLogin = false
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            checkStateAirpayTransaction = uiState.checkStateAirpayTransaction?.copy(
                                isRequiredLogin = true,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            checkStateAirpayTransaction = uiState.checkStateAirpayTransaction?.copy(
                                isRequiredLogin = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.BuyPackageByMomo -> runInViewModelScope {
                // Starts the BuyPackageByMomo flow with a loading sub-state and no other
                // sub-states.
                val uiState = UiState(
                    buyPackageByMomo = BuyPackageByMomoUiState(
                        isLoading = true
                    )
                )
                // Observers see isLoading true for buyPackageByMomo while the use case runs.
                mutableUiState.value = uiState
                // The event declares coupon right after url, but the call passes deviceType and
                // userId before coupon; autoPay is last in both. The mapping is positional, so
                // this order must follow the use case, not the event.
                val result = paymentUseCase.buyPackageBuyMomoUseCase.invoke(
                    uiEvent.planId,
                    uiEvent.amount,
                    uiEvent.url,
                    uiEvent.deviceType,
                    uiEvent.userId,
                    uiEvent.coupon,
                    uiEvent.autoPay
                )

                // Success stores the BuyPackageByMomo result. Both error cases keep it null and
                // fill errorMessage.
                when (result) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByMomo = uiState.buyPackageByMomo?.copy(
                                isLoading = false,
                                buyPackageByMomo = result.data
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByMomo = uiState.buyPackageByMomo?.copy(
                                isLoading = false,
                                isRequiredLogin = true,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByMomo = uiState.buyPackageByMomo?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.CheckStateMomo -> runInViewModelScope {
                // CheckStateMomoTransactionUiState has no isLoading of its own. Only status,
                // errorMessage and isRequiredLogin change when the check ends.
                val uiState = UiState(
                    checkStateMomoTransaction = CheckStateMomoTransactionUiState()
                )
                // Replaces the whole state, so the purchase result under buyPackageByMomo is gone
                // once a status check starts.
                mutableUiState.value = uiState

                // The transaction id is the only argument.
                val result = paymentUseCase.checkStatusMomoUseCase.invoke(
                    uiEvent.transId
                )

                // Success sets only status, and errorMessage stays empty. A non-null status is
                // therefore how a screen recognises success.
                when (result) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            checkStateMomoTransaction = uiState.checkStateMomoTransaction?.copy(
                                status = result.data
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            checkStateMomoTransaction = uiState.checkStateMomoTransaction?.copy(
                                isRequiredLogin = true,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            checkStateMomoTransaction = uiState.checkStateMomoTransaction?.copy(
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.BuyPackageByVNPay -> runInViewModelScope {
                // Same reset-then-fill pattern for buyPackageByVnPay.
                val uiState = UiState(
                    buyPackageByVnPay = BuyPackageByVnPayUiState(
                        isLoading = true
                    )
                )
                // isLoading true is visible until the use case returns.
                mutableUiState.value = uiState
                // Takes planId, amount and coupon in the event's order. No url or device data is
                // sent for this method.
                val result = paymentUseCase.buyPackageByVnPayUseCase.invoke(
                    uiEvent.planId,
                    uiEvent.amount,
                    uiEvent.coupon
                )

                // Success stores the BuyPackageByVnPay result. Errors store only the message and,
                // for RequiredLogin, the flag.
                when (result) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByVnPay = uiState.buyPackageByVnPay?.copy(
                                isLoading = false,
                                buyPackageByVnPay = result.data
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByVnPay = uiState.buyPackageByVnPay?.copy(
                                isLoading = false,
                                isRequiredLogin = true,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByVnPay = uiState.buyPackageByVnPay?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.CheckStateVNPay -> runInViewModelScope {
                // Status check without a loading flag. The check state starts as all defaults.
                val uiState = UiState(
                    checkStateVnPayTransaction = CheckStateVnPayTransactionUiState()
                )
                // Clears buyPackageByVnPay along with every other sub-state.
                mutableUiState.value = uiState

                // Sends only the transaction id.
                val result = paymentUseCase.checkStatusVnPayUseCase.invoke(
                    uiEvent.transId
                )

                // As with the other checks, status is written only on success, and errors leave it
                // null.
                when (result) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            checkStateVnPayTransaction = uiState.checkStateVnPayTransaction?.copy(
                                status = result.data
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            checkStateVnPayTransaction = uiState.checkStateVnPayTransaction?.copy(
                                isRequiredLogin = true,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            checkStateVnPayTransaction = uiState.checkStateVnPayTransaction?.copy(
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.BuyPackageByGrabPay -> runInViewModelScope {
                // Starts the BuyPackageByGrabPay flow with only its loading sub-state.
                val uiState = UiState(
                    buyPackageByGrabPay = BuyPackageByGrabPayUiState(
                        isLoading = true
                    )
                )
                // Published before the call so the screen can show progress.
                mutableUiState.value = uiState
                // Takes planId, amount and coupon in the event's order.
                val result = paymentUseCase.buyPackageByGrabPayUseCase.invoke(
                    uiEvent.planId,
                    uiEvent.amount,
                    uiEvent.coupon
                )

                // Success stores the BuyPackageByGrabPay result. Both error cases leave it null.
                when (result) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByGrabPay = uiState.buyPackageByGrabPay?.copy(
                                isLoading = false,
                                buyPackageByGrabPay = result.data
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByGrabPay = uiState.buyPackageByGrabPay?.copy(
                                isLoading = false,
                                isRequiredLogin = true,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByGrabPay = uiState.buyPackageByGrabPay?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.CheckStateGrabPay -> runInViewModelScope {
                // Status check sub-state, built with defaults and no loading field.
                val uiState = UiState(
                    checkStateGrabPayTransaction = CheckStateGrabPayTransactionUiState()
                )
                // Dropping buyPackageByGrabPay here means the purchase data must already have been
                // read by the screen before the check is sent.
                mutableUiState.value = uiState

                // The transaction id is passed as given. An empty id is sent unchanged.
                val result = paymentUseCase.checkStatusGrabPayUseCase.invoke(
                    uiEvent.transId
                )

                // status on success, and errorMessage plus an optional login flag otherwise.
                when (result) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            checkStateGrabPayTransaction = uiState.checkStateGrabPayTransaction?.copy(
                                status = result.data
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            checkStateGrabPayTransaction = uiState.checkStateGrabPayTransaction?.copy(
                                isRequiredLogin = true,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            checkStateGrabPayTransaction = uiState.checkStateGrabPayTransaction?.copy(
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.BuyPackageByViettelPay -> runInViewModelScope {
                // The purchase result is stored under buyPackageByViettelPay inside the sub-state
                // of the same name.
                val uiState = UiState(
                    buyPackageByViettelPay = BuyPackageByViettelPayUiState(
                        isLoading = true
                    )
                )
                // Observers see isLoading true on buyPackageByViettelPay until the result arrives.
                mutableUiState.value = uiState
                // Takes planId, amount and coupon in the event's order.
                val result = paymentUseCase.buyPackageByViettelPayUseCase.invoke(
                    uiEvent.planId,
                    uiEvent.amount,
                    uiEvent.coupon
                )

                // Errors keep the nested result null and fill errorMessage. RequiredLogin also
                // sets the flag.
                when (result) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByViettelPay = uiState.buyPackageByViettelPay?.copy(
                                isLoading = false,
                                buyPackageByViettelPay = result.data
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByViettelPay = uiState.buyPackageByViettelPay?.copy(
                                isLoading = false,
                                isRequiredLogin = true,
                                errorMessage = result.message
                            )
                        )

                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByViettelPay = uiState.buyPackageByViettelPay?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )

                    }
                }
            }

            is UiEvent.CheckStateViettelPay -> runInViewModelScope {
                // Status check for the ViettelPay flow, with no loading flag.
                val uiState = UiState(
                    checkStateViettelPayTransaction = CheckStateViettelPayTransactionUiState()
                )
                // Replaces the whole state, including the purchase sub-state.
                mutableUiState.value = uiState
                // Only the transaction id is sent.
                val result = paymentUseCase.checkStatusViettelPayUseCase.invoke(
                    uiEvent.transId
                )

                // status is non-null only after a successful check.
                when (result) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            checkStateViettelPayTransaction = uiState.checkStateViettelPayTransaction?.copy(
                                status = result.data
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            checkStateViettelPayTransaction = uiState.checkStateViettelPayTransaction?.copy(
                                isRequiredLogin = true,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            checkStateViettelPayTransaction = uiState.checkStateViettelPayTransaction?.copy(
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.BuyPackageByZaloPay -> runInViewModelScope {
                // Starts the BuyPackageByZaloPay flow with only its loading sub-state.
                val uiState = UiState(
                    buyPackageByZaloPay = BuyPackageByZaloPayUiState(
                        isLoading = true
                    )
                )
                // isLoading true is published before the suspending call.
                mutableUiState.value = uiState
                // Takes planId, amount and coupon in the event's order.
                val result = paymentUseCase.buyPackageByZaloPayUseCase.invoke(
                    uiEvent.planId,
                    uiEvent.amount,
                    uiEvent.coupon
                )

                // Success stores the BuyPackageByZaloPay result under the field of the same name.
                when (result) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByZaloPay = uiState.buyPackageByZaloPay?.copy(
                                isLoading = false,
                                buyPackageByZaloPay = result.data
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByZaloPay = uiState.buyPackageByZaloPay?.copy(
                                isLoading = false,
                                isRequiredLogin = true,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByZaloPay = uiState.buyPackageByZaloPay?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.CheckStateZaloPay -> runInViewModelScope {
                // Status check sub-state with no loading field.
                val uiState = UiState(
                    checkStateZaloPayTransaction = CheckStateZaloPayTransactionUiState()
                )
                // The earlier purchase sub-state is dropped by this assignment.
                mutableUiState.value = uiState
                // The transaction id is the only argument.
                val result = paymentUseCase.checkStatusZaloPayUseCase.invoke(
                    uiEvent.transId
                )

                // Success fills status, and errors fill errorMessage and possibly isRequiredLogin.
                when (result) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            checkStateZaloPayTransaction = uiState.checkStateZaloPayTransaction?.copy(
                                status = result.data
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            checkStateZaloPayTransaction = uiState.checkStateZaloPayTransaction?.copy(
                                isRequiredLogin = true,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            checkStateZaloPayTransaction = uiState.checkStateZaloPayTransaction?.copy(
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.BuyPackageByFoxPayCredit -> runInViewModelScope {
                // Card purchase through buyPackageByFoxPayUseCase. The card details are strings
                // taken straight from the event.
                val uiState = UiState(
                    buyPackageByFoxPay = BuyPackageByFoxPayUiState(
                        isLoading = true
                    )
                )
                // isLoading true on buyPackageByFoxPay while the request runs.
                mutableUiState.value = uiState
                // Argument order is plan id, card number, expiry month, expiry year, security
                // code, then coupon, the same as the event. All are Strings, including planId.
                val result = paymentUseCase.buyPackageByFoxPayUseCase.invoke(
                    uiEvent.planId,
                    uiEvent.cardNumber,
                    uiEvent.cardExpMonth,
                    uiEvent.cardExpYear,
                    uiEvent.cardSecurityCode,
                    uiEvent.coupon
                )

                // Success stores the BuyPackageByFoxPay result. Errors leave it null.
                when (result) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByFoxPay = uiState.buyPackageByFoxPay?.copy(
                                isLoading = false,
                                buyPackageByFoxPay = result.data
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByFoxPay = uiState.buyPackageByFoxPay?.copy(
                                isLoading = false,
                                isRequiredLogin = true,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByFoxPay = uiState.buyPackageByFoxPay?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.BuyPackageByFoxPayCreditV2 -> runInViewModelScope {
                // Second card flow with its own sub-state, buyPackageByFoxPayV2. Its loading value
                // clears buyPackageByFoxPay if that was set.
                val uiState = UiState(
                    buyPackageByFoxPayV2 = BuyPackageByFoxPayV2UiState(
                        isLoading = true
                    )
                )
                // Published before foxPayUseCaseV2 is called.
                mutableUiState.value = uiState
                // planId is an Int in this event, unlike the String of the first card event, and
                // the coupon field is named couponCode.
                val result = paymentUseCase.foxPayUseCaseV2.invoke(
                    uiEvent.planId,
                    uiEvent.cardNumber,
                    uiEvent.cardExpMonth,
                    uiEvent.cardExpYear,
                    uiEvent.cardSecurityCode,
                    uiEvent.couponCode
                )

                // Success stores the BuyPackageByFoxPayV2 result. Errors carry only the message
                // and login flag.
                when (result) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByFoxPayV2 = uiState.buyPackageByFoxPayV2?.copy(
                                isLoading = false,
                                buyPackageByFoxPayV2 = result.data
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByFoxPayV2 = uiState.buyPackageByFoxPayV2?.copy(
                                isLoading = false,
                                isRequiredLogin = true,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByFoxPayV2 = uiState.buyPackageByFoxPayV2?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.BuyPackageByOnepayCredit -> runInViewModelScope {
                // Card purchase through buyPackageByOnePayCreditUseCase, kept in
                // buyPackageByOnePayCredit.
                val uiState = UiState(
                    buyPackageByOnePayCredit = BuyPackageByOnePayCreditUiState(
                        isLoading = true
                    )
                )
                // isLoading true until the use case returns.
                mutableUiState.value = uiState
                // Same six arguments in the same order as the first card flow, with a String
                // planId.
                val result = paymentUseCase.buyPackageByOnePayCreditUseCase.invoke(
                    uiEvent.planId,
                    uiEvent.cardNumber,
                    uiEvent.cardExpMonth,
                    uiEvent.cardExpYear,
                    uiEvent.cardSecurityCode,
                    uiEvent.coupon
                )

                // Success stores the BuyPackageByOnePayCredit result.
                when (result) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByOnePayCredit = uiState.buyPackageByOnePayCredit?.copy(
                                isLoading = false,
                                buyPackageByOnePayCredit = result.data
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByOnePayCredit = uiState.buyPackageByOnePayCredit?.copy(
                                isLoading = false,
                                isRequiredLogin = true,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByOnePayCredit = uiState.buyPackageByOnePayCredit?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.BuyPackageByOnepayCreditV2 -> runInViewModelScope {
                // The V2 card flow has its state class named BuyPackageByOnePayCreditUiStateV2,
                // with V2 at the end.
                val uiState = UiState(
                    buyPackageByOnePayCreditV2 = BuyPackageByOnePayCreditUiStateV2(
                        isLoading = true
                    )
                )
                // Clears any earlier card state while this request is pending.
                mutableUiState.value = uiState
                // planId is an Int here, passed to onePayCreditV2UseCase with the same card fields
                // and coupon.
                val result = paymentUseCase.onePayCreditV2UseCase.invoke(
                    uiEvent.planId,
                    uiEvent.cardNumber,
                    uiEvent.cardExpMonth,
                    uiEvent.cardExpYear,
                    uiEvent.cardSecurityCode,
                    uiEvent.coupon
                )

                // Success stores the BuyPackageByOnePayCreditV2 result under the field of the same
                // name.
                when (result) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByOnePayCreditV2 = uiState.buyPackageByOnePayCreditV2?.copy(
                                isLoading = false,
                                buyPackageByOnePayCreditV2 = result.data
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByOnePayCreditV2 = uiState.buyPackageByOnePayCreditV2?.copy(
                                isLoading = false,
                                isRequiredLogin = true,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByOnePayCreditV2 = uiState.buyPackageByOnePayCreditV2?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.BuyPackageByDcb -> runInViewModelScope {
                // Starts the dcb purchase. Later dcb steps in this class read their inputs from
                // their own events, not from this state.
                val uiState = UiState(
                    buyPackageByDcb = BuyPackageByDcbUiState(
                        isLoading = true
                    )
                )
                // isLoading true on buyPackageByDcb while the request runs.
                mutableUiState.value = uiState

                // Seven String arguments in the event's order: planType, packageType, isDrm,
                // phone, dcbPartner, fromSource, planValue. No plan id is sent.
                val result = paymentUseCase.buyPackageByDcbUseCase.invoke(
                    uiEvent.planType,
                    uiEvent.packageType,
                    uiEvent.isDrm,
                    uiEvent.phone,
                    uiEvent.dcbPartner,
                    uiEvent.fromSource,
                    uiEvent.planValue,
                )

                // Success also copies dcbPartner from the event into the sub-state, so the next
                // screen has the partner next to the result. The error branches leave dcbPartner
                // null.
                when (result) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByDcb = uiState.buyPackageByDcb?.copy(
                                isLoading = false,
                                buyPackageByDcb = result.data,
                                dcbPartner = uiEvent.dcbPartner
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByDcb = uiState.buyPackageByDcb?.copy(
                                isLoading = false,
                                isRequiredLogin = true,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByDcb = uiState.buyPackageByDcb?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.CreateOtpByDcb -> runInViewModelScope {
                // First OTP step of the dcb flow, kept under createOtpByDcb.
                val uiState = UiState(
                    createOtpByDcb = CreateOtpByDcbUiState(
                        isLoading = true
                    )
                )
                // Replaces the whole state, so the buyPackageByDcb result is dropped when this
                // starts.
                mutableUiState.value = uiState

                // Sends planId, phone and partner in the event's order.
                val result = paymentUseCase.createOtpByDcbUseCase.invoke(
                    uiEvent.planId,
                    uiEvent.phone,
                    uiEvent.partner,
                )

                // Success stores the CreateOtpByDcb result. Errors leave it null.
                when (result) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            createOtpByDcb = uiState.createOtpByDcb?.copy(
                                isLoading = false,
                                createOtpByDcb = result.data
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            createOtpByDcb = uiState.createOtpByDcb?.copy(
                                isLoading = false,
                                isRequiredLogin = true,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            createOtpByDcb = uiState.createOtpByDcb?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.ResendOtpByDcb -> runInViewModelScope {
                // The resend step has its own sub-state, so the screen can tell a resend apart
                // from the first send.
                val uiState = UiState(
                    resendOtpByDcb = ResendOtpByDcbUiState(
                        isLoading = true
                    )
                )
                // isLoading true on resendOtpByDcb while pending.
                mutableUiState.value = uiState

                // Takes the same three values as the create step: planId, phone and partner.
                val result = paymentUseCase.createOtpByDcbUseCase.invoke(
                    uiEvent.planId,
                    uiEvent.phone,
                    uiEvent.partner,
                )

                // The stored result type is CreateOtpByDcb, the same type the create step stores,
                // so both can be read the same way.
                when (result) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            resendOtpByDcb = uiState.resendOtpByDcb?.copy(
                                isLoading = false,
                                resendOtpByDcb = result.data
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            resendOtpByDcb = uiState.resendOtpByDcb?.copy(
                                isLoading = false,
                                isRequiredLogin = true,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            resendOtpByDcb = uiState.resendOtpByDcb?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.ConfirmOtpByDcb -> runInViewModelScope {
                // OTP confirmation for the dcb flow, kept under confirmOtpByDcb.
                val uiState = UiState(
                    confirmOtpByDcb = ConfirmOtpByDcbUiState(
                        isLoading = true
                    )
                )
                // Published before the request, and it clears the create and resend sub-states.
                mutableUiState.value = uiState

                // The call sends the otp, the transaction id and the partner in the event's order.
                val result = paymentUseCase.confirmOtpByDcbUseCase.invoke(
                    uiEvent.otp,
                    uiEvent.transId,
                    uiEvent.partner
                )

                // Success stores the ConfirmOtpByDcb result. Errors carry only the message and
                // login flag.
                when (result) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            confirmOtpByDcb = uiState.confirmOtpByDcb?.copy(
                                isLoading = false,
                                confirmOtpByDcb = result.data
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            confirmOtpByDcb = uiState.confirmOtpByDcb?.copy(
                                isLoading = false,
                                isRequiredLogin = true,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            confirmOtpByDcb = uiState.confirmOtpByDcb?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.GetCardProvider -> runInViewModelScope {
                // GetCardProviderUiState defaults cardProvider to an empty list, not null. After
                // an error the screen sees an empty list together with the message.
                val uiState = UiState(
                    cardProvider = GetCardProviderUiState(
                        isLoading = true
                    )
                )
                // isLoading true until the provider list arrives.
                mutableUiState.value = uiState

                // The use case takes no argument, and the when subject binds result inline.
                when (val result = paymentUseCase.getCardProviderUseCase.invoke()) {
                    is Result.Success -> mutableUiState.update { currentState ->
                        uiState.copy(
                            cardProvider = uiState.cardProvider?.copy(
                                isLoading = false,
                                cardProvider = result.data
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            cardProvider = uiState.cardProvider?.copy(
                                isLoading = false,
                                isRequiredLogin = true,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            cardProvider = uiState.cardProvider?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.BuyPackageByCard -> runInViewModelScope {
                // Card-code purchase, kept under buyPackageByCard.
                val uiState = UiState(
                    buyPackageByCard = BuyPackageByCardUiState(
                        isLoading = true
                    )
                )
                // Published before the call so the screen can show progress.
                mutableUiState.value = uiState

                // Seven Strings in the event's order: planId, providerId, serial, code,
                // subscription, method, coupon. The result is a Status.
                when (val result = paymentUseCase.buyPackageByCardUseCase.invoke(
                    uiEvent.planId,
                    uiEvent.providerId,
                    uiEvent.serial,
                    uiEvent.code,
                    uiEvent.subscription,
                    uiEvent.method,
                    uiEvent.coupon
                )) {
                    is Result.Success -> mutableUiState.update { currentState ->
                        uiState.copy(
                            buyPackageByCard = uiState.buyPackageByCard?.copy(
                                isLoading = false,
                                status = result.data
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByCard = uiState.buyPackageByCard?.copy(
                                isLoading = false,
                                isRequiredLogin = true,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByCard = uiState.buyPackageByCard?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.BuyPackageBySmsConsumption -> runInViewModelScope {
                // SmsConsumptionUiState defaults smsConsumptionData to a new
                // BuyPackageBySMSConsumption, not null. After an error the field is non-null but
                // holds only defaults.
                val uiState = UiState(
                    buyPackageBySMSConsumption = SmsConsumptionUiState(isLoading = true)
                )
                // isLoading true until the use case returns.
                mutableUiState.value = uiState

                // Sends planType, isPreview and fromSource in the event's order. isPreview
                // defaults to 0 in the event.
                val result = paymentUseCase.buyPackageBySmsConsumptionUseCase.invoke(
                    uiEvent.planType,
                    uiEvent.isPreview,
                    uiEvent.fromSource
                )
                // Success replaces the default data object with the returned one.
                when (result) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageBySMSConsumption = uiState.buyPackageBySMSConsumption?.copy(
                                isLoading = false,
                                smsConsumptionData = result.data
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageBySMSConsumption = uiState.buyPackageBySMSConsumption?.copy(
                                isLoading = false,
                                isRequiredLogin = true,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageBySMSConsumption = uiState.buyPackageBySMSConsumption?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.GetAgreement -> runInViewModelScope {
                // AgreementUiState defaults agreement to Agreement(). Success writes result.data,
                // which is typed Agreement? and may therefore be null.
                val uiState = UiState(
                    agreementUiState = AgreementUiState(isLoading = true)
                )
                // Published before the request, so the screen sees isLoading true while the
                // agreement loads.
                mutableUiState.value = uiState
                // pageName picks which agreement is fetched.
                when (val result: Result<Agreement?> =
                    paymentUseCase.agreementUseCase.invoke(uiEvent.pageName)) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            agreementUiState = uiState.agreementUiState?.copy(
                                agreement = result.data,
                                isLoading = false,
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            agreementUiState = uiState.agreementUiState?.copy(
                                isLoading = false,
                                isRequiredLogin = true,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            agreementUiState = uiState.agreementUiState?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.CheckUserPassword -> runInViewModelScope {
                // CheckUserPasswordUiEvent does not override isRequiredLogin, so copy cannot set
                // it. Any Result.UserError, including a login-required one, only fills
                // errorMessage here.
                val uiState = UiState(
                    checkUserPasswordUiEvent = CheckUserPasswordUiEvent(isLoading = true)
                )
                // Replaces the whole state, so the purchase sub-states are dropped while the
                // password is checked.
                mutableUiState.value = uiState
                // Sends only the password and receives a UserCheckPasswordStatus. Result.UserError
                // is checked before Result.Error.
                when (val result: Result<UserCheckPasswordStatus> = userUseCase.checkUserPasswordUseCase.invoke(uiEvent.password)) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            checkUserPasswordUiEvent = uiState.checkUserPasswordUiEvent?.copy(
                                data = result.data,
                                isLoading = false
                            )
                        )
                    }

                    is Result.UserError -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            checkUserPasswordUiEvent = uiState.checkUserPasswordUiEvent?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            checkUserPasswordUiEvent = uiState.checkUserPasswordUiEvent?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.PostPaid -> runInViewModelScope {
                // PostPaidUiEvent has no isRequiredLogin field. User errors and other errors both
                // show up only as errorMessage.
                val uiState = UiState(
                    postPaidUiEvent = PostPaidUiEvent(isLoading = true)
                )
                // isLoading true until the postpaid registration returns.
                mutableUiState.value = uiState
                // The arguments go as planId, planType, serviceCode, type, clientId, verifyToken.
                // The event declares the last three as verifyToken, clientId, type. The call is
                // positional, so this order must follow the use case.
                when (val result: Result<PostpaidRegisterService> = paymentUseCase.postpaidRegisterUseCase.invoke(
                    uiEvent.planId,
                    uiEvent.planType,
                    uiEvent.serviceCode,
                    uiEvent.type,
                    uiEvent.clientId,
                    uiEvent.verifyToken
                )) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            postPaidUiEvent = uiState.postPaidUiEvent?.copy(
                                isLoading = false,
                                data = result.data
                            )
                        )
                    }

                    is Result.UserError -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            postPaidUiEvent = uiState.postPaidUiEvent?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            postPaidUiEvent = uiState.postPaidUiEvent?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.PostpaidSendOtp -> runInViewModelScope {
                // Send step of the postpaid OTP, kept under postpaidSendOtp.
                val uiState = UiState(
                    postpaidSendOtp = PostPaidSendOtpUiEvent(isLoading = true)
                )
                // Published before the request.
                mutableUiState.value = uiState
                // The fixed type "verify_payment" is the same value that PostpaidResendOtp and
                // PostpaidVerifyOtp pass, so all three steps use one OTP type. The event carries
                // no data.
                when (val result: Result<GetOtp> = paymentUseCase.getOtpUseCase.invoke( "verify_payment" )) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            postpaidSendOtp = uiState.postpaidSendOtp?.copy(
                                isLoading = false,
                                data = result.data
                            )
                        )
                    }

                    is Result.UserError -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            postpaidSendOtp = uiState.postpaidSendOtp?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            postpaidSendOtp = uiState.postpaidSendOtp?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.LoginForgotPasswordOtp -> runInViewModelScope {
                // Kept under loginForgotPasswordOtpUiState, which has no isRequiredLogin. All user
                // errors are reported through errorMessage.
                val uiState = UiState(
                    loginForgotPasswordOtpUiState = LoginForgotPasswordOtpUiState(isLoading = true)
                )
                // Published before loginSendOtpUseCase is called, so isLoading is true while it
                // runs.
                mutableUiState.value = uiState
                // The first parameter keeps its default value.
                when (val result: Result<Login> = loginSendOtpUseCase.invoke(otpType = "login_forgot_pass") ) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            loginForgotPasswordOtpUiState = uiState.loginForgotPasswordOtpUiState?.copy(
                                isLoading = false,
                                data = result.data
                            )
                        )
                    }

                    is Result.UserError -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            loginForgotPasswordOtpUiState = uiState.loginForgotPasswordOtpUiState?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            loginForgotPasswordOtpUiState = uiState.loginForgotPasswordOtpUiState?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.PostpaidResendOtp -> runInViewModelScope {
                // Resend step of the postpaid OTP, kept in a sub-state separate from the send
                // step.
                val uiState = UiState(
                    postpaidResendOtp = PostPaidResendOtpUiEvent(isLoading = true)
                )
                // Replaces the whole state, so the earlier postpaidSendOtp result is no longer in
                // uiState.
                mutableUiState.value = uiState
                // Calls resendOtpUseCase with the same fixed type as the send step. The result
                // type is ResendOtp.
                when (val result: Result<ResendOtp> = paymentUseCase.resendOtpUseCase.invoke( "verify_payment" )) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            postpaidResendOtp = uiState.postpaidResendOtp?.copy(
                                isLoading = false,
                                data = result.data
                            )
                        )
                    }

                    is Result.UserError -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            postpaidResendOtp = uiState.postpaidResendOtp?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            postpaidResendOtp = uiState.postpaidResendOtp?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.PostpaidVerifyOtp -> runInViewModelScope {
                // Verification step, kept under postPaidVerifyOtpUiEvent.
                val uiState = UiState(
                    postPaidVerifyOtpUiEvent = PostPaidVerifyOtpUiEvent(isLoading = true)
                )
                // isLoading true until verifyOtpUseCase returns.
                mutableUiState.value = uiState
                // The fixed type comes first and the otp from the event second. The result type is
                // VerifyOtp.
                when (val result: Result<VerifyOtp> = paymentUseCase.verifyOtpUseCase.invoke( "verify_payment", uiEvent.otp )) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            postPaidVerifyOtpUiEvent = uiState.postPaidVerifyOtpUiEvent?.copy(
                                isLoading = false,
                                data = result.data
                            )
                        )
                    }

                    is Result.UserError -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            postPaidVerifyOtpUiEvent = uiState.postPaidVerifyOtpUiEvent?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            postPaidVerifyOtpUiEvent = uiState.postPaidVerifyOtpUiEvent?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.GetRuleInfo -> runInViewModelScope {
                // GetRuleInfoUiState data starts as null and becomes a String, possibly empty, on
                // success.
                val uiState = UiState(
                    getRuleInfoUiState = GetRuleInfoUiState(isLoading = true)
                )
                // Published before the info request.
                mutableUiState.value = uiState
                // pageName selects the page. The Infor result holds a list of entries that the
                // success branch searches.
                when (val result: Result<Infor> = getInforUseCase.invoke(uiEvent.pageName)) {
                    is Result.Success ->
                    {
                        // Takes the plain text of the first entry whose type is "html" and whose
                        // text is non-empty, or an empty string if none qualifies. Example:
                        // entries [text, html with "", html with "Rules"] give "Rules".
                        val data =
                            result.data.data.firstOrNull {
                                // The non-empty test skips blank html entries, so a later entry
                                // with content is picked instead.
                                it.type == "html" && it.html.plainText.isNotEmpty()
                            }?.html?.plainText.orEmpty()
                        // data is never null on success, so a screen can rely on data == ""
                        // meaning that no rule text was found.
                        mutableUiState.update { currentUiState ->
                            uiState.copy(
                                getRuleInfoUiState = uiState.getRuleInfoUiState?.copy(
                                    isLoading = false,
                                    data = data,
                                )
                            )
                        }
                    }

                    is Result.UserError -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            getRuleInfoUiState = uiState.getRuleInfoUiState?.copy(
                                isLoading = false,
                                errorMessage = result.message,
                                hasError = true
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            getRuleInfoUiState = uiState.getRuleInfoUiState?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.GetRuleInfoOnGateway -> runInViewModelScope {
                // Publishes no loading state and does not touch uiState. Its only effect is on the
                // handle.
                when (val result: Result<Infor> = getInforUseCase.invoke(uiEvent.pageName)) {
                    is Result.Success ->
                    {
                        // Uses the same selection rule as GetRuleInfo: the first html entry with
                        // non-empty plain text, or "".
                        val data =
                            result.data.data.firstOrNull {
                                // Entries of other types, and html entries with empty text, are
                                // skipped.
                                it.type == "html" && it.html.plainText.isNotEmpty()
                            }?.html?.plainText.orEmpty()
                        // Saved under "policyShortText", which policyShortText() reads. A success
                        // with no matching entry saves "". Any non-success result saves nothing,
                        // so an earlier text stays.
                        savePolicyShortText(data)
                    }
                    else -> {}
                }
            }

            is UiEvent.GetPreviewPackage -> runInViewModelScope {
                // Preview package flow. hasError in this sub-state is never set by the branch
                // below.
                val uiState = UiState(
                    getPreviewPackageUiState = GetPreviewPackageUiState(
                        isLoading = true
                    )
                )
                // isLoading true until the preview package arrives.
                mutableUiState.value = uiState
                // fromSource, packageType and isDrm go in the event's order. The result is a
                // PaymentPreviewPackage.
                when (val result: Result<PaymentPreviewPackage> = paymentUseCase.getPreviewPackageUseCase.invoke(
                    uiEvent.fromSource,
                    uiEvent.packageType,
                    uiEvent.isDrm
                    ) ) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            getPreviewPackageUiState = uiState.getPreviewPackageUiState?.copy(
                                isLoading = false,
                                data = result.data
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            getPreviewPackageUiState = uiState.getPreviewPackageUiState?.copy(
                                isLoading = false,
                                errorMessage = result.message,
                                isRequiredLogin = true,
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            getPreviewPackageUiState = uiState.getPreviewPackageUiState?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.BuyPackageByVietQr -> runInViewModelScope {
                // BuyPackageByFoxPayPartnerUiState is shared by the VietQr, ApplePay and FPTPay
                // flows, each in its own UiState field. Since every flow starts from a fresh
                // UiState, at most one of them is set at a time.
                val uiState = UiState(
                    buyPackageByVietQrUiState = BuyPackageByFoxPayPartnerUiState(isLoading = true)
                )
                // Published before the call.
                mutableUiState.value = uiState
                // Only planId and coupon are sent, and the result is a BuyPackageByQRPay.
                when (val result: Result<BuyPackageByQRPay> = paymentUseCase.buyPackageByVietQrUseCase.invoke(
                    uiEvent.planId,
                    uiEvent.coupon
                )) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByVietQrUiState = uiState.buyPackageByVietQrUiState?.copy(
                                isLoading = false,
                                data = result.data
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByVietQrUiState = uiState.buyPackageByVietQrUiState?.copy(
                                isLoading = false,
                                errorMessage = result.message,
                                isRequiredLogin = true
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByVietQrUiState = uiState.buyPackageByVietQrUiState?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            // UserPassManagementCheck is an object, so it is matched by equality without is.
            UiEvent.UserPassManagementCheck -> runInViewModelScope {
                // Replaces the whole state with only this check's loading sub-state.
                val uiState = UiState(
                    userPassManagementCheckUiState = UserPassManagementCheckUiState(isLoading = true)
                )
                // isLoading true until the check returns.
                mutableUiState.value = uiState
                // On Result.Error the message from the result is not used; a fixed message string
                // is shown instead.
                when (val result = userPassManagementCheckUseCase.invoke()) {
                    is Result.Success -> {
                        // Only status == 1 stores data, but msg goes into errorMessage in both
                        // cases. Example: status 1 with msg "ok" gives data set and errorMessage
                        // "ok". Status 0 gives data null and errorMessage equal to the msg.
                        if (result.data.status == 1) {
                            // On this path the screen sees both data and a message. Check data
                            // first to tell this outcome apart from the other one.
                            mutableUiState.update { currentUiState ->
                                uiState.copy(
                                    userPassManagementCheckUiState = uiState.userPassManagementCheckUiState?.copy(
                                        isLoading = false,
                                        errorMessage = result.data.msg,
                                        data = result.data
                                    )
                                )
                            }
                        }
                        else {
                            // data stays null, so a null data with a message marks a status other
                            // than 1.
                            mutableUiState.update { currentUiState ->
                                uiState.copy(
                                    userPassManagementCheckUiState = uiState.userPassManagementCheckUiState?.copy(
                                        isLoading = false,
                                        errorMessage = result.data.msg
                                    )
                                )
                            }
                        }
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            userPassManagementCheckUiState = uiState.userPassManagementCheckUiState?.copy(
                                isLoading = false,
                                errorMessage = result.message,
                                isRequiredLogin = true
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            userPassManagementCheckUiState = uiState.userPassManagementCheckUiState?.copy(
                                isLoading = false,
                                errorMessage = "Đã xảy ra lỗi, vui lòng thử lại"
                            )
                        )
                    }
                }
            }

            is UiEvent.ValidUserPayment -> runInViewModelScope {
                // The result of the clientId, phone and otpType check is stored as data.
                val uiState = UiState(
                    validUserPaymentUiState = ValidUserPaymentUiState(isLoading = true)
                )
                // Publishes the loading sub-state before the validation request.
                mutableUiState.value = uiState
                // The event declares otpType first, but the call passes clientId, phone, otpType.
                // Only Success and Error branches are written, and ValidUserPaymentUiState has no
                // isRequiredLogin.
                when (val result = validUserPaymentUseCase.invoke(uiEvent.clientId, uiEvent.phone, uiEvent.otpType)) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            validUserPaymentUiState = uiState.validUserPaymentUiState?.copy(
                                isLoading = false,
                                data = result.data
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            validUserPaymentUiState = uiState.validUserPaymentUiState?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.BuyPackageByApplePay -> runInViewModelScope {
                // Uses the shared BuyPackageByFoxPayPartnerUiState type, in the
                // buyPackageByApplePayUiState field.
                val uiState = UiState(
                    buyPackageByApplePayUiState = BuyPackageByFoxPayPartnerUiState(isLoading = true)
                )
                // isLoading true until the result arrives.
                mutableUiState.value = uiState
                // Sends planId and coupon. The result type is BuyPackageByQRPay, the same as in
                // the VietQr flow.
                when (val result: Result<BuyPackageByQRPay> = paymentUseCase.buyPackageByApplePayUseCase.invoke(
                    uiEvent.planId,
                    uiEvent.coupon
                )) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByApplePayUiState = uiState.buyPackageByApplePayUiState?.copy(
                                isLoading = false,
                                data = result.data
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByApplePayUiState = uiState.buyPackageByApplePayUiState?.copy(
                                isLoading = false,
                                errorMessage = result.message,
                                isRequiredLogin = true
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByApplePayUiState = uiState.buyPackageByApplePayUiState?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.BuyPackageByFPTPay -> runInViewModelScope {
                // Uses the shared partner sub-state type, in the buyPackageByFPTPayUiState field.
                val uiState = UiState(
                    buyPackageByFPTPayUiState = BuyPackageByFoxPayPartnerUiState(isLoading = true)
                )
                // Published before the call.
                mutableUiState.value = uiState
                // Sends planId and coupon, and receives BuyPackageByQRPay.
                when (val result: Result<BuyPackageByQRPay> = paymentUseCase.buyPackageByFPTPayUseCase.invoke(
                    uiEvent.planId,
                    uiEvent.coupon
                )) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByFPTPayUiState = uiState.buyPackageByFPTPayUiState?.copy(
                                isLoading = false,
                                data = result.data
                            )
                        )
                    }

                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByFPTPayUiState = uiState.buyPackageByFPTPayUiState?.copy(
                                isLoading = false,
                                errorMessage = result.message,
                                isRequiredLogin = true
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            buyPackageByFPTPayUiState = uiState.buyPackageByFPTPayUiState?.copy(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }

            is UiEvent.CheckResultTransactionFoxPayPartnerState -> runInViewModelScope {
                // Status check for the partner flows, with no loading field. Its sub-state holds
                // only status, errorMessage and the login flag.
                val uiState = UiState(
                    checkResultQRTransactionUiState = CheckResultQRTransactionUiState()
                )
                // Replaces the whole state, so the partner purchase data is no longer in uiState.
                mutableUiState.value = uiState
                // Sends only the transaction id to checkStatusFoxPayPartnerUseCase.
                when (val result = paymentUseCase.checkStatusFoxPayPartnerUseCase.invoke(uiEvent.transId)) {
                    is Result.Success -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            checkResultQRTransactionUiState = uiState.checkResultQRTransactionUiState?.copy(
                                status = result.data
                            )
                        )
                    }
                    is Result.UserError.RequiredLogin -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            checkResultQRTransactionUiState = uiState.checkResultQRTransactionUiState?.copy(
                                isRequiredLogin = true,
                                errorMessage = result.message
                            )
                        )
                    }
                    is Result.Error -> mutableUiState.update { currentUiState ->
                        uiState.copy(
                            checkResultQRTransactionUiState = uiState.checkResultQRTransactionUiState?.copy(
                                errorMessage = result.message
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * agreement defaults to a new Agreement rather than null, so before a result arrives the
     * screen sees an empty agreement, not a missing one.
     */
    data class AgreementUiState(
        val agreement: Agreement? = Agreement(),
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    /**
     * Holds the BuyPackageByAirPay purchase result next to the shared loading, error and login
     * fields.
     */
    data class BuyPackageByAirPayUiState(
        val buyPackageByAirpay: BuyPackageByAirPay? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()


    /**
     * status is the Status returned by buyPackageUseCase in the ActiveBoxNoContract flow.
     */
    data class ActiveBoxNoContractUiState(
        val status: Status? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    /**
     * Clears the flow state only. The SavedStateHandle values are kept.
     */
    fun reset() {
        /**
         * The lambda ignores the current value, so this is the same as assigning UiState().
         * Observers receive one state in which every sub-state is null.
         */
        mutableUiState.update { UiState() }
    }

    /**
     * Paired with savePackageId. It returns an empty string when no id was saved.
     */
    fun packageId() : String {
        return savedStateHandle["packageId"] ?: ""
    }

    /**
     * Reads the key "RefId", which saveRefid writes. Mind the capitalisation when tracing.
     */
    fun refId() : String {
        return savedStateHandle["RefId"] ?: ""
    }

    /**
     * Falls back to a new PackagePlan, so trackingPricePlanSelected always has an amount to read,
     * even when no plan was saved.
     */
    fun packagePlan() : PackagePlan {
        return savedStateHandle["packagePlanSelected"] ?: PackagePlan()
    }

    /**
     * Paired with savePlayFromVideo. It returns false when the key was never written.
     */
    fun playFromVideo() : Boolean {
        return savedStateHandle["playFromVideo"] ?: false
    }

    /**
     * Reads "popupToId" with a lower-case u, which savePopUpToID writes. It returns -1 when the
     * key is missing.
     */
    fun popUpToId() : Int {
        return savedStateHandle["popupToId"] ?: -1
    }

    /**
     * Paired with savePopUpToInclusive. It returns false when the key was never written.
     */
    fun popUpToInclusive() : Boolean {
        return savedStateHandle["popUpToInclusive"] ?: false
    }

    /**
     * Written by savePolicyShortText, including the call made by the GetRuleInfoOnGateway branch.
     */
    fun policyShortText() : String {
        return savedStateHandle["policyShortText"] ?: ""
    }

    /**
     * Paired with savePaymentTransaction. It returns an empty string when nothing was saved.
     */
    fun transaction() : String {
        return savedStateHandle["transaction"] ?: ""
    }

    /**
     * Reads "verify_token", which saveVerifyToken writes.
     */
    fun verifyToken() : String {
        return savedStateHandle["verify_token"] ?: ""
    }

    /**
     * Reads "slugGateway", which saveSlug writes.
     */
    fun slugGateway() : String {
        return savedStateHandle["slugGateway"] ?: ""
    }

    /**
     * Paired with saveSmsPlanType. It returns an empty string when nothing was saved.
     */
    fun smsPlanType() : String {
        return savedStateHandle["smsPlanType"] ?: ""
    }

    /**
     * Each save method stores one key with set. The handle keeps the value across configuration
     * changes and, for types a Bundle can hold, across process recreation. A type it cannot hold
     * makes set throw IllegalArgumentException.
     */
    fun saveFromSource(fromSource: String) {
        savedStateHandle["fromSource"] = fromSource
    }

    /**
     * Writes "PNavigationPayment", the key that navigationPayment() reads.
     */
    fun saveNavigationPayment(navigationPayment: String) {
        savedStateHandle["PNavigationPayment"] = navigationPayment
    }

    /**
     * Writes the value that smsPlanType() returns.
     */
    fun saveSmsPlanType(smsPlanType: String) {
        savedStateHandle["smsPlanType"] = smsPlanType
    }

    /**
     * Writes "RefId", the key that refId() reads.
     */
    fun saveRefid(refId: String) {
        savedStateHandle["RefId"] = refId
    }

    /**
     * Overwrites any earlier package id. No other stored value is reset with it.
     */
    fun savePackageId(packageId: String) {
        savedStateHandle["packageId"] = packageId
    }

    /**
     * PackagePlan must be a type the handle accepts, such as Parcelable or Serializable, or set
     * throws. packagePlan() reads it back.
     */
    fun savePackagePlan(packagePlan: PackagePlan) {
        savedStateHandle["packagePlanSelected"] = packagePlan
    }

    /**
     * Read back by playFromVideo().
     */
    fun savePlayFromVideo(playFromVideo: Boolean) {
        savedStateHandle["playFromVideo"] = playFromVideo
    }

    /**
     * Writes "popupToId", the key that popUpToId() reads.
     */
    fun savePopUpToID(popUpToId: Int) {
        savedStateHandle["popupToId"] = popUpToId
    }

    /**
     * Read back by popUpToInclusive().
     */
    fun savePopUpToInclusive(inclusive: Boolean) {
        savedStateHandle["popUpToInclusive"] = inclusive
    }

    /**
     * A non-empty coupon makes trackingPricePlanSelected consider the discounted amount. Saving ""
     * turns that off.
     */
    fun saveCoupon(coupon: String) {
        savedStateHandle["coupon"] = coupon
    }

    /**
     * Stores the discounted amount as a String. trackingPricePlanSelected returns it unchanged
     * when a coupon is set and this is non-empty.
     */
    fun saveMoneyAfterApplyCoupon(couponMoney : String) {
        savedStateHandle["money_after_apply_coupon"] = couponMoney
    }

    /**
     * Also called by the GetRuleInfoOnGateway branch, which may overwrite a value saved here with
     * the fetched text.
     */
    fun savePolicyShortText(policyShortText: String) {
        savedStateHandle["policyShortText"] = policyShortText
    }

    /**
     * Writes "transaction", the key that transaction() reads.
     */
    fun savePaymentTransaction(transaction: String) {
        savedStateHandle["transaction"] = transaction
    }

    /**
     * Writes "verify_token", the key that verifyToken() reads.
     */
    fun saveVerifyToken(verifyToken: String) {
        savedStateHandle["verify_token"] = verifyToken
    }

    /**
     * Writes "slugGateway", the key that slugGateway() reads.
     */
    fun saveSlug(value: String) {
        savedStateHandle["slugGateway"] = value
    }

    /**
     * Writes "type", the key that eventType() reads.
     */
    fun saveEventType(eventType: String) {
        savedStateHandle["type"] = eventType
    }

    /**
     * Writes "blockType", the key that dataType() reads.
     */
    fun saveDataType(dataType: String) {
        savedStateHandle["blockType"] = dataType
    }

    /**
     * Read back by idToPlay().
     */
    fun saveIdToPlay(idToPlay: String) {
        savedStateHandle["idToPlay"] = idToPlay
    }

    /**
     * Read back by launchFromId(), which returns 0 when the key is missing.
     */
    fun saveLaunchFromId(fromId: Int) {
        savedStateHandle["launch_from_id"] = fromId
    }

    /**
     * Writes the singular key "idOfSchedule".
     */
    fun saveIdOfSchedules(value: String) {
        savedStateHandle["idOfSchedule"] = value
    }

    /**
     * Stored as an Int under "buy_package_from_preview_content".
     */
    fun saveIsPreview(isPreview: Int) {
        savedStateHandle["buy_package_from_preview_content"] = isPreview
    }

    /**
     * Writes the plural key "isPlayFromSchedules".
     */
    fun saveIsPlayFromSchedule(isPlayFromSchedule: Boolean) {
        savedStateHandle["isPlayFromSchedules"] = isPlayFromSchedule
    }

    /**
     * The ActiveBoxNoContract branch calls this with false on every outcome.
     */
    fun saveIsProcessActiveBoxNoContract(isProcess: Boolean) {
        savedStateHandle["isProcessActiveBoxNoContract"] = isProcess
    }

    /**
     * Plan must be a type the handle accepts, or set throws. dcbPackagePlan() reads it back, with
     * a new Plan as the fallback.
     */
    fun saveDcbPackagePlan(dcbPlan: BuyPackageByDcb.Plan) {
        savedStateHandle["dcbPackagePlan"] = dcbPlan
    }

    /**
     * Writes "dcbPhoneInput", the key that dcbPhoneInput() reads.
     */
    fun saveDcbPhone(dcbPhone: String) {
        savedStateHandle["dcbPhoneInput"] = dcbPhone
    }

    /**
     * Read back by dcbPackageType().
     */
    fun saveDcbPackageType(dcbPackageType: String) {
        savedStateHandle["dcbPackageType"] = dcbPackageType
    }

    /**
     * Stores the String under "dcbIsDrm", the key that isDrm() reads.
     */
    fun saveIsDrm(is_drm: String) {
        savedStateHandle["dcbIsDrm"] = is_drm
    }

    /**
     * Read back by dcbPartnerId().
     */
    fun saveDcbPartnerId(dcbPartnerId: String) {
        savedStateHandle["dcbPartnerId"] = dcbPartnerId
    }

    /**
     * Writes "dcbTransactionId", the key that dcbTransaction() reads.
     */
    fun saveDcbTransaction(dcbTransaction: String) {
        savedStateHandle["dcbTransactionId"] = dcbTransaction
    }

    /**
     * The list and its PackagePlan elements must be storable in the handle, or set throws.
     */
    fun saveListPackagePlan(listPackagePlan: List<PackagePlan>) {
        savedStateHandle["listPackagePlan"] = listPackagePlan
    }

    /**
     * Read back by isCreateNewFunctionSession().
     */
    fun saveCreateNewFunctionSession(createNewFunctionSession: Boolean) {
        savedStateHandle["create_new_function_session"] = createNewFunctionSession
    }

    /**
     * Returns the price to record for the selected plan, as a String.
     */
    fun trackingPricePlanSelected() : String {
        // The coupon is checked first. Without one, the discounted amount is never used, even if
        // it was saved.
        return if (coupon().isNotEmpty()) {
            // Example: coupon "ABC" with a saved amount "90000" returns "90000". The same coupon
            // with an empty saved amount falls back to the plan amount.
            moneyAfterApplyCoupon().ifEmpty { packagePlan().amount.toString() }
        } else {
            // With no saved plan this uses the amount of a default PackagePlan.
            packagePlan().amount.toString()
        }
    }

    /**
     * status is the Status returned by buyPackageByCardUseCase.
     */
    data class BuyPackageByCardUiState(
        val status: Status? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    /**
     * dcbPartner is set only on success, copied from the event. It stays null after errors.
     */
    data class BuyPackageByDcbUiState(
        val buyPackageByDcb: BuyPackageByDcb? = null,
        val dcbPartner: String? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    /**
     * Shared by the VietQr, ApplePay and FPTPay flows. data holds the BuyPackageByQRPay result.
     */
    data class BuyPackageByFoxPayPartnerUiState(
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = "",
        val data: BuyPackageByQRPay? = null
    ) : BaseState()

    /**
     * Result holder for the first FoxPay card flow.
     */
    data class BuyPackageByFoxPayUiState(
        val buyPackageByFoxPay: BuyPackageByFoxPay? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    /**
     * Result holder for the V2 card flow. It is filled by foxPayUseCaseV2.
     */
    data class BuyPackageByFoxPayV2UiState(
        val buyPackageByFoxPayV2: BuyPackageByFoxPayV2? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    /**
     * Holds the BuyPackageByGrabPay result, or null until success.
     */
    data class BuyPackageByGrabPayUiState(
        val buyPackageByGrabPay: BuyPackageByGrabPay? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    /**
     * Holds the BuyPackageByMomo result, or null until success.
     */
    data class BuyPackageByMomoUiState(
        val buyPackageByMomo: BuyPackageByMomo? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    /**
     * Holds the BuyPackageByOnePayCredit result from the first OnePay card flow.
     */
    data class BuyPackageByOnePayCreditUiState(
        val buyPackageByOnePayCredit: BuyPackageByOnePayCredit? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    /**
     * Result holder for the V2 OnePay flow. The class name ends in V2, unlike the FoxPay V2 class.
     */
    data class BuyPackageByOnePayCreditUiStateV2(
        val buyPackageByOnePayCreditV2: BuyPackageByOnePayCreditV2? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    /**
     * Holds the BuyPackageByViettelPay result, or null until success.
     */
    data class BuyPackageByViettelPayUiState(
        val buyPackageByViettelPay: BuyPackageByViettelPay? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    /**
     * Holds the BuyPackageByVnPay result, or null until success.
     */
    data class BuyPackageByVnPayUiState(
        val buyPackageByVnPay: BuyPackageByVnPay? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = "",
    ) : BaseState()

    /**
     * Holds the BuyPackageByZaloPay result, or null until success.
     */
    data class BuyPackageByZaloPayUiState(
        val buyPackageByZaloPay: BuyPackageByZaloPay? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = "",
    ) : BaseState()

    /**
     * coupon holds the CouponStatus from checkCouponUserCase, or null before success.
     */
    data class CheckCouponUiState(
        val coupon: CouponStatus? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = "",
    ) : BaseState()

    /**
     * Has no isLoading override, so isLoading always reads BaseState's false.
     */
    data class CheckResultQRTransactionUiState(
        val status: Status? = null,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = "",
    ) : BaseState()

    /**
     * Like the other check states it has no loading field. The class name lacks the UiState
     * suffix.
     */
    data class CheckStateAirpayTransaction(
        val status: Status? = null,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = "",
    ) : BaseState()

    /**
     * status is written only by a successful check.
     */
    data class CheckStateGrabPayTransactionUiState(
        val status: Status? = null,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = "",
    ) : BaseState()

    // </editor-fold>

    data class CheckStateMomoTransactionUiState(
        val status: Status? = null,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    /**
     * status is non-null only after a successful ViettelPay check.
     */
    data class CheckStateViettelPayTransactionUiState(
        val status: Status? = null,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    /**
     * status is non-null only after a successful VNPay check.
     */
    data class CheckStateVnPayTransactionUiState(
        val status: Status? = null,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    /**
     * status is non-null only after a successful ZaloPay check.
     */
    data class CheckStateZaloPayTransactionUiState(
        val status: Status? = null,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    /**
     * No isRequiredLogin override, so copy cannot set it, and it always reads false.
     */
    data class CheckUserPasswordUiEvent(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: UserCheckPasswordStatus? = null
    ) : BaseState()

    /**
     * Holds the ConfirmOtpByDcb result of the last confirmation.
     */
    data class ConfirmOtpByDcbUiState(
        val confirmOtpByDcb: ConfirmOtpByDcb? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()


    /********************************
     * PACKAGE
     ********************************/
    data class PaymentListPackageUiState(
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = "",
        val isFocusPackage: Boolean = false,
        val packageItems: PackageV2? = null,
    ) : BaseState()

    /********************************
     * Preview PACKAGE
     ********************************/
    data class GetPreviewPackageUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val hasError: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        val data: PaymentPreviewPackage? = null,
    ) : BaseState()

    /********************************
     * Get Card Provider List...
     ********************************/
    data class GetCardProviderUiState(
        val cardProvider: List<CardProvider>? = emptyList(),
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = "",
    ) : BaseState()

    /**
     * Holds the result of the first dcb OTP request.
     */
    data class CreateOtpByDcbUiState(
        val createOtpByDcb: CreateOtpByDcb? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = "",
    ) : BaseState()

    /********************************
     * Login state
     ********************************/
    data class LoginForgotPasswordOtpUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: Login? = null,
    ) : BaseState()

    /********************************
     * GetRuleInfo
     ********************************/
    data class GetRuleInfoUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val hasError: Boolean = false,
        val data: String? = null,
    ) : BaseState()


    /**
     * isFocusPlan is true only when a successful GetPackagePlan asked for focus.
     */
    data class PaymentPackagePlanUIState(
        val isFocusPlan: Boolean = false,
        val packagePlan: PackagePlanResponse? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()

    /**
     * Holds the PostpaidRegisterService result. There is no login flag field.
     */
    data class PostPaidUiEvent(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: PostpaidRegisterService? = null
    ) : BaseState()

    /**
     * Holds the GetOtp result of the send step.
     */
    data class PostPaidSendOtpUiEvent(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: GetOtp? = null
    ) : BaseState()

    /**
     * Holds the VerifyOtp result of the verification step.
     */
    data class PostPaidVerifyOtpUiEvent(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: VerifyOtp? = null
    ) : BaseState()

    /**
     * Holds the ResendOtp result of the resend step.
     */
    data class PostPaidResendOtpUiEvent(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val data: ResendOtp? = null
    ) : BaseState()

    /**
     * resendOtpByDcb holds a CreateOtpByDcb, the same payload type as CreateOtpByDcbUiState.
     */
    data class ResendOtpByDcbUiState(
        val resendOtpByDcb: CreateOtpByDcb? = null,
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = ""
    ) : BaseState()


    /**
     * A plain interface, not sealed. onUiEvent cannot be checked for completeness, and an
     * implementation it does not match does nothing.
     */
    interface UiEvent {
        // All seven values are passed to buyPackageByCardUseCase in this order.
        data class BuyPackageByCard(
            val planId: String,
            val providerId: String,
            val serial: String,
            val code: String,
            val subscription: String,
            val method: String,
            val coupon: String
        ) : UiEvent
        // Field order matches the use case call. dcbPartner is also copied into the state on
        // success.
        data class BuyPackageByDcb(
            val planType: String,
            val packageType: String,
            val isDrm: String,
            val phone: String,
            val dcbPartner: String,
            val fromSource: String,
            val planValue: String
        ) : UiEvent
        // Fields go to the use case in declaration order.
        data class BuyPackageByAirPay(
            val planId: String,
            val amount: String,
            val url: String,
            val coupon: String
        ) : UiEvent

        // subscribe is a String passed unchanged to buyPackageUseCase.
        data class ActiveBoxNoContract(
            val planId: String,
            val subscribe: String
        ) : UiEvent

        // Only the plan and the coupon are needed for this flow.
        data class BuyPackageByApplePay(
            val planId: String,
            val coupon: String
        ) : UiEvent
        // Same shape as BuyPackageByApplePay and BuyPackageByVietQr.
        data class BuyPackageByFPTPay(val planId: String, val coupon: String) : UiEvent

        // planId is a String here. The V2 event uses an Int.
        data class BuyPackageByFoxPayCredit(
            val planId: String,
            val cardNumber: String,
            val cardExpMonth: String,
            val cardExpYear: String,
            val cardSecurityCode: String,
            val coupon: String,
        ) : UiEvent

        // planId is an Int, and the coupon field is named couponCode.
        data class BuyPackageByFoxPayCreditV2(
            val planId: Int,
            val cardNumber: String,
            val cardExpMonth: String,
            val cardExpYear: String,
            val cardSecurityCode: String,
            val couponCode: String,
        ) : UiEvent

        // The three fields go to the use case in declaration order.
        data class BuyPackageByGrabPay(
            val planId: String,
            val amount: String,
            val coupon: String,
        ) : UiEvent

        // Field order differs from the call, which passes deviceType and userId before coupon.
        data class BuyPackageByMomo(
            val planId: String,
            val amount: String,
            val url: String,
            val coupon: String,
            val deviceType: String,
            val userId: String,
            val autoPay: String
        ) : UiEvent
        // Same field layout as BuyPackageByFoxPayCredit, with a String planId.
        data class BuyPackageByOnepayCredit(val planId: String, val cardNumber: String, val cardExpMonth: String, val cardExpYear: String, val cardSecurityCode: String, val coupon: String) : UiEvent
        // Same fields as BuyPackageByOnepayCredit, but planId is an Int.
        data class BuyPackageByOnepayCreditV2(val planId: Int, val cardNumber: String, val cardExpMonth: String, val cardExpYear: String, val cardSecurityCode: String, val coupon: String) : UiEvent
        // isPreview defaults to 0. fromSource has no default and must be given.
        data class BuyPackageBySmsConsumption(val planType: String, val isPreview: Int = 0, val fromSource:String) : UiEvent
        // Fields go to the use case in declaration order.
        data class BuyPackageByVNPay(val planId: String, val amount: String, val coupon: String) : UiEvent
        // Same shape as BuyPackageByVNPay and BuyPackageByZaloPay.
        data class BuyPackageByViettelPay(val planId: String, val amount: String, val coupon: String) : UiEvent
        // Only the plan and the coupon are sent.
        data class BuyPackageByVietQr(val planId: String, val coupon: String) : UiEvent
        // Declared coupon first, but the use case receives planId first.
        data class CheckCoupon(val coupon: String, val planId: String) : UiEvent

        // Fields go to the use case in declaration order.
        data class BuyPackageByZaloPay(val planId: String, val amount: String, val coupon: String) : UiEvent
        // transId is the only input to the ZaloPay status check.
        data class CheckStateZaloPay(val transId: String) : UiEvent

        // transId is the only input to the Momo status check.
        data class CheckStateMomo(val transId: String) : UiEvent

        // transId is the only input to the VNPay status check.
        data class CheckStateVNPay(val transId: String) : UiEvent

        // transId is the only input to the GrabPay status check.
        data class CheckStateGrabPay(val transId: String) : UiEvent

        // Its result is written to checkResultQRTransactionUiState.
        data class CheckResultTransactionFoxPayPartnerState(val transId: String) : UiEvent

        // transId is the only input to the ViettelPay status check.
        data class CheckStateViettelPay(val transId: String) : UiEvent

        // Its result is written to checkStateAirpayTransaction, the one check state whose branch
        // also writes isRequiredLogin false explicitly.
        data class CheckStateAirpay(val transId: String) : UiEvent

        // Same fields as ResendOtpByDcb, and both go to the use case in this order.
        data class CreateOtpByDcb(val planId: String, val phone: String, val partner: String) : UiEvent

        // Fields go to confirmOtpByDcbUseCase in declaration order.
        data class ConfirmOtpByDcb(val otp: String, val transId: String, val partner: String) : UiEvent

        // The password is passed unchanged to checkUserPasswordUseCase.
        data class CheckUserPassword(val password: String) : UiEvent

        // Fields go to getPreviewPackageUseCase in declaration order.
        data class GetPreviewPackage(val fromSource: String, val packageType: String, val isDrm: String) : UiEvent
        // Fills getRuleInfoUiState with the first non-empty html text.
        data class GetRuleInfo(val pageName: String) : UiEvent
        // Writes the text to policyShortText in the handle instead of uiState.
        data class GetRuleInfoOnGateway(val pageName: String) : UiEvent
        // pageName is passed unchanged to agreementUseCase.
        data class GetAgreement(val pageName: String) : UiEvent
        // Carries no data, so a single object is used.
        object GetCardProvider : UiEvent
        // The use case receives type, clientId, verifyToken in that order, not in the order
        // declared here.
        data class PostPaid(
            val planId: Int,
            val planType: String,
            val serviceCode: String,
            val verifyToken: String,
            val clientId: String,
            val type: String
        ) : UiEvent

        // No data. The OTP type is fixed in onUiEvent.
        object PostpaidSendOtp : UiEvent
        // No data. The same fixed OTP type as the send step is used.
        object PostpaidResendOtp : UiEvent
        // The otp is sent with the fixed "verify_payment" type.
        data class PostpaidVerifyOtp(val otp: String) : UiEvent
        // No data. It is matched by equality in onUiEvent.
        object UserPassManagementCheck : UiEvent
        // No data. otpType is fixed to "login_forgot_pass" in onUiEvent.
        object LoginForgotPasswordOtp : UiEvent
        // The flag is not sent. It is copied into the state only on success.
        data class GetPackage(val isFocusPackage: Boolean = false) : UiEvent
        // Every field has a default, so GetPackagePlan() sends an empty package id and source,
        // with isPreview 0.
        data class GetPackagePlan(val packageId: String = "", val fromSource: String = "", val isFocusPlan: Boolean = false, val isPreview: Int = 0) : UiEvent
        // Same fields as CreateOtpByDcb, but the result lands in resendOtpByDcb.
        data class ResendOtpByDcb(val planId: String, val phone: String, val partner: String) : UiEvent
        // Declared otpType first, but the use case receives clientId, phone, otpType.
        data class ValidUserPayment(
            val otpType: String,
            val clientId: String,
            val phone: String,
        ) : UiEvent
    }

    /**
     * smsConsumptionData starts as a new BuyPackageBySMSConsumption, so it is non-null even before
     * a result arrives.
     */
    data class SmsConsumptionUiState(
        val smsConsumptionData: BuyPackageBySMSConsumption? = BuyPackageBySMSConsumption(),
        override val isLoading: Boolean = false,
        override val isRequiredLogin: Boolean = false,
        override val errorMessage: String = "",
    ) : BaseState()







    /**
     * data is set only when the check returns status 1. errorMessage carries msg in both cases.
     */
    data class UserPassManagementCheckUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val data: UserPassManagementCheck? = null
    ) : BaseState() {
    }

    /**
     * There is no isRequiredLogin override, so the flag always reads false.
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
     * Base for the sub-states. A subclass that does not override a field keeps the default here
     * and cannot change it through copy.
     */
    abstract class BaseState {
        // Check sub-states do not override this, so it is always false for them.
        open val isLoading: Boolean = false
        // An empty string means no error. Some branches also put a message here on success.
        open val errorMessage: String = ""
        // Only sub-states that override this can have it set to true by a RequiredLogin result.
        open val isRequiredLogin: Boolean = false
    }
}
