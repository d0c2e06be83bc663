/*
 * Runs the payment_v2 requests and exposes their progress as one StateFlow of UiState. onUiEvent
 * maps each event to a use-case call through request, which publishes a loading state and then an
 * outcome. Both of those states are built from scratch, so any sub-state left by an earlier
 * request disappears. The flow's arguments are read and written through typed getters and savers
 * over the SavedStateHandle, and each getter has a default for a missing key. resetVerifyUserInfo
 * clears one sub-state; reset clears all of them.
 */
package com.valrato.modules.tv.features.payment_v2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment_v2.PackageDetail
import com.valrato.modules.domain.model.payment_v2.RegisterPostpaid
import com.valrato.modules.domain.model.payment_v2.SubscriptionDisplayModel
import com.valrato.modules.domain.model.payment_v2.UserPackageProfile
import com.valrato.modules.domain.model.user.ValidUserPayment
import com.valrato.modules.domain.model.user.user_management.UserPassManagementCheck
import com.valrato.modules.domain.model.v3.V3About
import com.valrato.modules.domain.usecase.PaymentV2UseCase
import com.valrato.modules.domain.usecase.payment.ValidUserPaymentUseCase
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCheckUseCase
import com.valrato.modules.domain.usecase.util.GetInforUseCase
import com.valrato.modules.domain.usecase.v3.V3GetAboutUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The payment_v2 screens' view model, written from its callers (the payment_v2 fragments, the
 * policy dialog, PaymentLogProxy and PostpaidService) in PaymentViewModel's way: every UiEvent
 * publishes a new UiState holding only its own sub-state, first loading, then the outcome.
 * The arguments of the flow live in the SavedStateHandle.
 */
@HiltViewModel
class PaymentV2ViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getInforUseCase: GetInforUseCase,
    private val v3GetAboutUseCase: V3GetAboutUseCase,
    private val paymentV2UseCase: PaymentV2UseCase,
    private val userPassManagementCheckUseCase: UserPassManagementCheckUseCase,
    private val validUserPaymentUseCase: ValidUserPaymentUseCase,
) : ViewModel() {

    /**
     * Only this view model writes the state; collectors read it through uiState.
     */
    private val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * Each getter returns its default when the key was never saved, so an unset packageId reads as
     * an empty string.
     */
    fun packageId(): String = savedStateHandle["packageId"] ?: ""
    fun paymentArgumentData(): String = savedStateHandle["paymentArgumentData"] ?: ""
    fun fromSource(): String = savedStateHandle["fromSource"] ?: ""
    fun dcbPackageType(): String = savedStateHandle["dcbPackageType"] ?: ""
    fun idToPlay(): String = savedStateHandle["idToPlay"] ?: ""
    /**
     * The key is spelt popupToId; a missing value gives -1.
     */
    fun popUpToId(): Int = savedStateHandle["popupToId"] ?: -1
    /**
     * Defaults to true when unset.
     */
    fun popUpToInclusive(): Boolean = savedStateHandle["popUpToInclusive"] ?: true
    /**
     * Stored under the key blockType, and eventType below under the key type, not under their
     * method names.
     */
    fun dataType(): String = savedStateHandle["blockType"] ?: ""
    fun eventType(): String = savedStateHandle["type"] ?: ""
    fun isPlayFromSchedules(): Boolean = savedStateHandle["isPlayFromSchedules"] ?: false
    fun idOfSchedules(): String = savedStateHandle["idOfSchedule"] ?: ""
    fun refId(): String = savedStateHandle["refId"] ?: ""
    fun playDirectVod(): Boolean = savedStateHandle["playDirectVod"] ?: false
    /**
     * An Int flag that is 0 when unset.
     */
    fun isPreview(): Int = savedStateHandle["isPreview"] ?: 0
    fun isOpenPolicyDialog(): Boolean = savedStateHandle["isOpenPolicyDialog"] ?: false
    fun groupSubscriptionSelected(): String = savedStateHandle["groupSubscriptionSelected"] ?: ""
    fun postPaidVerifyToken(): String = savedStateHandle["postPaidVerifyToken"] ?: ""
    fun postPaidServiceCode(): String = savedStateHandle["postPaidServiceCode"] ?: ""

    /**
     * Each saver writes the key its getter reads, so the values survive process recreation along
     * with the SavedStateHandle.
     */
    fun savePackageId(value: String) = savedStateHandle.set("packageId", value)
    fun savePaymentArgumentData(value: String) = savedStateHandle.set("paymentArgumentData", value)
    fun saveFromSource(value: String) = savedStateHandle.set("fromSource", value)
    fun saveDcbPackageType(value: String) = savedStateHandle.set("dcbPackageType", value)
    fun saveIdToPlay(value: String) = savedStateHandle.set("idToPlay", value)
    /**
     * Writes popupToId, the same key that popUpToId reads.
     */
    fun savePopUpToID(value: Int) = savedStateHandle.set("popupToId", value)
    fun savePopUpToInclusive(value: Boolean) = savedStateHandle.set("popUpToInclusive", value)
    fun saveDataType(value: String) = savedStateHandle.set("blockType", value)
    fun saveEventType(value: String) = savedStateHandle.set("type", value)
    fun saveIsPlayFromSchedule(value: Boolean) = savedStateHandle.set("isPlayFromSchedules", value)
    fun saveIdOfSchedules(value: String) = savedStateHandle.set("idOfSchedule", value)
    fun saveRefId(value: String) = savedStateHandle.set("refId", value)
    fun savePlayDirectVod(value: Boolean) = savedStateHandle.set("playDirectVod", value)
    fun saveIsPreview(value: Int) = savedStateHandle.set("isPreview", value)
    fun saveGroupSubscriptionSelected(value: String) = savedStateHandle.set("groupSubscriptionSelected", value)
    fun savePostPaidVerifyToken(value: String) = savedStateHandle.set("postPaidVerifyToken", value)
    fun savePostPaidServiceCode(value: String) = savedStateHandle.set("postPaidServiceCode", value)

    /** Drops the user check's answer once it has been handled, so it is not handled twice. */
    fun resetVerifyUserInfo() {
        // Unlike the requests, this copies the current state, so every other sub-state is kept.
        mutableUiState.value = mutableUiState.value.copy(validUserPaymentUiState = null)
    }

    /** Called when the flow ends: no state of this purchase is shown again. */
    fun reset() {
        // Replaces the whole state with one whose sub-states are all null.
        mutableUiState.value = UiState()
    }

    /**
     * Publishes [loading], then the outcome of [call] built by [outcome] from the data, the login
     * requirement and the error message.
     */
    private fun <T> request(
        loading: UiState,
        call: suspend () -> Result<T>,
        outcome: (data: T?, isRequiredLogin: Boolean, errorMessage: String) -> UiState
    ) {
        // Runs in viewModelScope, so the call is cancelled when the view model is cleared.
        // Requests in flight at the same time each write the whole state, and the last one to
        // finish wins.
        viewModelScope.launch {
            // Loading is published before the call starts, so collectors see isLoading true first.
            mutableUiState.value = loading
            // The first matching branch wins, so RequiredLogin is tested before the general Error.
            // Any other Result gives no data, no login flag and an empty message. For example, a
            // RequiredLogin with message m yields outcome(null, true, m).
            mutableUiState.value = when (val result = call()) {
                is Result.Success -> outcome(result.data, false, "")
                is Result.UserError.RequiredLogin -> outcome(null, true, result.message)
                is Result.Error -> outcome(null, false, result.message)
                else -> outcome(null, false, "")
            }
        }
    }

    fun onUiEvent(uiEvent: UiEvent) {
        // Each branch passes request a loading state and an outcome builder for one sub-state. The
        // home package outcome reads groupSubscriptionSelected when the response arrives, not when
        // the event is sent.
        when (uiEvent) {
            is UiEvent.GetHomePackage -> request(
                UiState(paymentHomePackageUiState = PaymentHomePackageUiState(isLoading = true)),
                { paymentV2UseCase.getPackageUseCaseV2() }
            ) { data, login, error ->
                UiState(
                    paymentHomePackageUiState = PaymentHomePackageUiState(
                        data = data, isRequiredLogin = login, errorMessage = error,
                        groupSelected = groupSubscriptionSelected()
                    )
                )
            }

            is UiEvent.GetUserPaymentProfile -> request(
                UiState(getUserPaymentProfileUiState = GetUserPaymentProfileUiState(isLoading = true)),
                { paymentV2UseCase.getUserPackageProfileUseCase() }
            ) { data, login, error ->
                UiState(getUserPaymentProfileUiState = GetUserPaymentProfileUiState(data = data, isRequiredLogin = login, errorMessage = error))
            }

            // The request carries the package, where the flow came from and the tracking session.
            is UiEvent.GetPackageDetail -> request(
                UiState(paymentPackageDetailUIState = PaymentPackageDetailUIState(isLoading = true, fromAction = uiEvent.fromAction)),
                { paymentV2UseCase.getPackageDetailUseCase(uiEvent.packageId, uiEvent.fromSourceParam, uiEvent.actionSession) }
            ) { data, login, error ->
                UiState(
                    paymentPackageDetailUIState = PaymentPackageDetailUIState(
                        packageDetail = data, isRequiredLogin = login, errorMessage = error, fromAction = uiEvent.fromAction
                    )
                )
            }

            is UiEvent.V3GetAbout -> request(
                UiState(v3GetAboutUiState = V3GetAboutUiState(isLoading = true)),
                { v3GetAboutUseCase(uiEvent.id) }
            ) { data, login, error ->
                UiState(v3GetAboutUiState = V3GetAboutUiState(data = data, isRequiredLogin = login, errorMessage = error))
            }

            is UiEvent.ValidUserPayment -> request(
                UiState(validUserPaymentUiState = ValidUserPaymentUiState(isLoading = true)),
                { validUserPaymentUseCase(uiEvent.clientId, uiEvent.phoneNumber, uiEvent.action) }
            ) { data, login, error ->
                UiState(validUserPaymentUiState = ValidUserPaymentUiState(data = data, isRequiredLogin = login, errorMessage = error))
            }

            is UiEvent.CheckUserPassword -> request(
                UiState(userPasswordCheckUiState = UserPasswordCheckUiState(isLoading = true)),
                { userPassManagementCheckUseCase() }
            ) { data, login, error ->
                UiState(userPasswordCheckUiState = UserPasswordCheckUiState(data = data, isRequiredLogin = login, errorMessage = error))
            }

            // The body of the registration is plan type, plan id, method, client id, verify type
            // and verify token, in this order.
            is UiEvent.PostPaid -> request(
                UiState(postPaidUiState = PostPaidUiState(isLoading = true)),
                {
                    // Arguments follow the use case's order, not the event's: profileId goes first
                    // and planId second, although PostPaid declares planId first.
                    paymentV2UseCase.registerPostPaidUseCase(
                        uiEvent.profileId, uiEvent.planId, uiEvent.subMethod,
                        uiEvent.clientId, uiEvent.action, uiEvent.verifyToken
                    )
                }
            ) { data, login, error ->
                UiState(postPaidUiState = PostPaidUiState(data = data, isRequiredLogin = login, errorMessage = error))
            }
        }
    }

    /**
     * Carried unchanged into both the loading state and the outcome state of a package-detail
     * request, so a collector can tell how the request was triggered; GET is the default.
     */
    enum class GetPackageDetailFromAction { GET, RETRY_ERROR }

    /**
     * groupSelected holds the saved group as it stood when the response came in.
     */
    data class PaymentHomePackageUiState(
        val isLoading: Boolean = false,
        val isRequiredLogin: Boolean = false,
        val errorMessage: String = "",
        val data: SubscriptionDisplayModel? = null,
        val groupSelected: String = ""
    )

    /**
     * Every sub-state follows one pattern: isLoading true and nothing else while waiting, then
     * data on success, or no data with isRequiredLogin or errorMessage set.
     */
    data class GetUserPaymentProfileUiState(
        val isLoading: Boolean = false,
        val isRequiredLogin: Boolean = false,
        val errorMessage: String = "",
        val data: UserPackageProfile? = null
    )

    /**
     * Keeps the event's fromAction even while loading.
     */
    data class PaymentPackageDetailUIState(
        val isLoading: Boolean = false,
        val isRequiredLogin: Boolean = false,
        val errorMessage: String = "",
        val packageDetail: PackageDetail? = null,
        val fromAction: GetPackageDetailFromAction = GetPackageDetailFromAction.GET
    )

    data class V3GetAboutUiState(
        val isLoading: Boolean = false,
        val isRequiredLogin: Boolean = false,
        val errorMessage: String = "",
        val data: V3About? = null
    )

    /**
     * Its data stays in the state until resetVerifyUserInfo or another request replaces it.
     */
    data class ValidUserPaymentUiState(
        val isLoading: Boolean = false,
        val isRequiredLogin: Boolean = false,
        val errorMessage: String = "",
        val data: ValidUserPayment? = null
    )

    data class UserPasswordCheckUiState(
        val isLoading: Boolean = false,
        val isRequiredLogin: Boolean = false,
        val errorMessage: String = "",
        val data: UserPassManagementCheck? = null
    )

    data class PostPaidUiState(
        val isLoading: Boolean = false,
        val isRequiredLogin: Boolean = false,
        val errorMessage: String = "",
        val data: RegisterPostpaid? = null
    )

    /**
     * After any request, at most one field is non-null, because request builds each state with a
     * single sub-state. All fields null means nothing is pending or shown.
     */
    data class UiState(
        val paymentHomePackageUiState: PaymentHomePackageUiState? = null,
        val getUserPaymentProfileUiState: GetUserPaymentProfileUiState? = null,
        val paymentPackageDetailUIState: PaymentPackageDetailUIState? = null,
        val v3GetAboutUiState: V3GetAboutUiState? = null,
        val validUserPaymentUiState: ValidUserPaymentUiState? = null,
        val userPasswordCheckUiState: UserPasswordCheckUiState? = null,
        val postPaidUiState: PostPaidUiState? = null
    )

    /**
     * Each event maps to exactly one branch of onUiEvent; the object events carry no arguments.
     */
    sealed interface UiEvent {
        object GetHomePackage : UiEvent
        object GetUserPaymentProfile : UiEvent
        // fromAction defaults to GET and is copied into both states of the request.
        data class GetPackageDetail(
            val packageId: String,
            val fromSourceParam: String,
            val actionSession: String,
            val fromAction: GetPackageDetailFromAction = GetPackageDetailFromAction.GET
        ) : UiEvent
        data class V3GetAbout(val id: String) : UiEvent
        // Its fields are passed to the use case as clientId, phoneNumber, action, not in their
        // declared order.
        data class ValidUserPayment(val action: String, val clientId: String, val phoneNumber: String) : UiEvent
        object CheckUserPassword : UiEvent
        // Carries the data for the postpaid registration; onUiEvent shows the order in which the
        // fields are passed to the call.
        data class PostPaid(
            val planId: String,
            val profileId: String,
            val subMethod: String,
            val clientId: String,
            val action: String,
            val verifyToken: String
        ) : UiEvent
    }
}
