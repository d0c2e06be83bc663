/*
 * Turns account and settings requests into published screen state. The onUiEvent entry point takes
 * a UiEvent, runs the matching use case in a coroutine and writes the outcome as a UiState on one
 * StateFlow. Most handled events first publish a UiState that holds only their own slot with
 * isLoading set. After the suspending call they publish a copy of that slot carrying either data
 * or failure fields, so each newly published state drops the slots of earlier requests. Three
 * events run their use case fire-and-forget without touching the state, and one keeps a single
 * cancellable job. Small getters and setters keep selection values in SavedStateHandle under
 * string keys, and a few plain fields cache a profile and a device token in memory only.
 */
package com.valrato.modules.tv.features.account

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.pairing.PairingCode
import com.valrato.modules.domain.model.payment.Agreement
import com.valrato.modules.domain.model.payment.GetOtp
import com.valrato.modules.domain.model.payment.PackageUserV3
import com.valrato.modules.domain.model.payment.Promotion
import com.valrato.modules.domain.model.payment.ResendOtp
import com.valrato.modules.domain.model.payment.VerifyOtp
import com.valrato.modules.domain.model.user.AccountSettingQuality
import com.valrato.modules.domain.model.user.DeleteDeviceToken
import com.valrato.modules.domain.model.user.DisableAccount
import com.valrato.modules.domain.model.user.LockChildren
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.domain.model.user.PackageRenewalData
import com.valrato.modules.domain.model.user.TurnOffAutoPayResult
import com.valrato.modules.domain.model.user.UserCheckPasswordStatus
import com.valrato.modules.domain.model.user.UserCheckPin
import com.valrato.modules.domain.model.user.UserInfor
import com.valrato.modules.domain.model.user.UserListContract
import com.valrato.modules.domain.model.user.UserSubContractInfo
import com.valrato.modules.domain.model.user.ValidUserDisable
import com.valrato.modules.domain.model.user.ValidUserPayment
import com.valrato.modules.domain.model.user.ValidUserPin
import com.valrato.modules.domain.model.user.user_management.UserPassManagementCheck
import com.valrato.modules.domain.model.util.AppVersion
import com.valrato.modules.domain.model.util.ConfigQualityChannel
import com.valrato.modules.domain.model.util.FirmwareInformation
import com.valrato.modules.domain.model.util.Infor
import com.valrato.modules.domain.model.util.Reversion
import com.valrato.modules.domain.model.util.UpdateConfigQualityChannel
import com.valrato.modules.domain.model.v3.V3About
import com.valrato.modules.domain.model.v3.V3DeleteDevice
import com.valrato.modules.domain.model.v3.V3DeviceToken
import com.valrato.modules.domain.model.v3.V3SettingMenu
import com.valrato.modules.domain.model.v3.V3SupportCenter
import com.valrato.modules.domain.usecase.PaymentUseCase
import com.valrato.modules.domain.usecase.UserUseCase
import com.valrato.modules.domain.usecase.UtilsUseCase
import com.valrato.modules.domain.usecase.payment.ValidUserPaymentUseCase
import com.valrato.modules.domain.usecase.user.DisableAccountUseCase
import com.valrato.modules.domain.usecase.user.LoginSendOtpUseCase
import com.valrato.modules.domain.usecase.user.UserCheckPinUseCase
import com.valrato.modules.domain.usecase.user.ValidUserDisableUseCase
import com.valrato.modules.domain.usecase.user.ValidateUserPinUseCase
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCheckUseCase
import com.valrato.modules.domain.usecase.util.GetAppsInformationUseCase
import com.valrato.modules.domain.usecase.util.GetFirmwareInformationUseCase
import com.valrato.modules.domain.usecase.util.GetInforUseCase
import com.valrato.modules.domain.usecase.util.GetReversionUseCase
import com.valrato.modules.domain.usecase.v3.V3DeleteDeviceUseCase
import com.valrato.modules.domain.usecase.v3.V3GetAboutUseCase
import com.valrato.modules.domain.usecase.v3.V3GetSupportCenterUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.user.AccountMenu
import com.valrato.modules.domain.usecase.movie.GetCategoryUseCase
import com.valrato.modules.domain.usecase.v3.V3GetSettingMenuUseCase
import com.valrato.modules.tv.features.account_profile.proxy.AccountProfileUseCasesProxy
import com.valrato.modules.tv.handler.limit_ccu.MqttFacade
import com.valrato.modules.tv.user_profile.model.UserProfile
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import com.valrato.modules.domain.model.user.DeviceToken
import com.valrato.modules.domain.model.payment.PackageHistory

/**
 * Hilt builds this ViewModel and supplies every constructor argument. All data access goes through
 * the injected use cases and the profile proxy. The ViewModel itself only picks which one to call,
 * maps its Result into a state slot, and keeps a few values in SavedStateHandle or in plain
 * fields.
 */
@HiltViewModel
class AccountViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val userUseCase: UserUseCase,
    private val paymentUseCase: PaymentUseCase,
    private val getInforUseCase: GetInforUseCase,
    private val getReversionUseCase: GetReversionUseCase,
    private val getCategoryUseCase: GetCategoryUseCase,
    private val loginSendOtpUseCase: LoginSendOtpUseCase,
    private val getFirmwareInformationUseCase: GetFirmwareInformationUseCase,
    private val utilsUseCase: UtilsUseCase,
    private val userPassManagementCheckUseCase: UserPassManagementCheckUseCase,
    private val getAppsInformationUseCase: GetAppsInformationUseCase,
    private val v3GetSettingMenuUseCase: V3GetSettingMenuUseCase,
    private val v3GetSupportCenterUseCase: V3GetSupportCenterUseCase,
    private val v3DeleteDeviceUseCase: V3DeleteDeviceUseCase,
    private val v3GetAboutUseCase: V3GetAboutUseCase,
    private val accountProfileUseCasesProxy: AccountProfileUseCasesProxy,
    private val validUserDisableUseCase: ValidUserDisableUseCase,
    private val disableAccountUseCase: DisableAccountUseCase,
    private val validUserPaymentUseCase: ValidUserPaymentUseCase,
    private val validateUserPinUseCase: ValidateUserPinUseCase,
    private val userCheckPinUseCase: UserCheckPinUseCase,
    private val mqttFacade: MqttFacade
) : ViewModel() {

    /**
     * The single source behind uiState. Handlers assign whole UiState values to it rather than
     * changing one slot in place, so the last write from any branch decides what collectors see.
     * Two requests running at the same time overwrite each other's slots, and whichever finishes
     * last stays visible.
     */
    private val mutableUiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    
    /**
     * Holds the job started by GetAppAndCategory, so the next event of that kind can cancel it
     * before starting again. Every other branch starts an untracked coroutine that nothing here
     * cancels.
     */
    private var currentJob: Job? = null

    // Each request event publishes a fresh loading state, runs its use case and then
    // maps the result onto that same state slot.
    fun onUiEvent(uiEvent: UiEvent) {
        // Most branches share one shape: build currentState with only this event's slot, marked
        // loading, and publish it; suspend on the use case; copy the slot with isLoading = false
        // and either data or the failure fields; publish again. The final copy starts from the
        // local currentState, not from mutableUiState, so anything another branch published in
        // between is replaced, not merged.
        when (uiEvent) {
            is UiEvent.ChangePassword -> {
                // launchTask runs the body in viewModelScope. If the ViewModel is cleared while
                // the use case is suspended, the coroutine is cancelled and the second publish
                // never happens.
                launchTask {
                    // The slot is created non-null here, so each later
                    // currentState.changePasswordUiEvent?.copy in this branch always runs. The
                    // safe call never yields null on these paths, and the same holds for every
                    // branch built this way.
                    var currentState = UiState(changePasswordUiEvent =  ChangePasswordUiEvent(isLoading = true))
                    mutableUiState.value = currentState
                    // Each nullable field of the event is turned into an empty string before the
                    // call, so the use case always gets four non-null strings. For example,
                    // newPasswordAgain = null is sent as an empty string, not skipped.
                    when (val result = userUseCase.changePasswordUseCase.invoke(
                        phone = uiEvent.phone.orEmpty(),
                        currentPassword = uiEvent.currentPassword.orEmpty(),
                        newPassword = uiEvent.newPassword.orEmpty(),
                        newPasswordAgain = uiEvent.newPasswordAgain.orEmpty()
                    )) {
                        is Result.Success -> {
                            // On success errorMessage stays at its empty default and
                            // isRequiredLogin stays false, so data != null is the success signal
                            // for this slot.
                            currentState = currentState.copy(
                                changePasswordUiEvent = currentState.changePasswordUiEvent?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }
                        is Result.UserError.RequiredLogin -> {
                            // Kept above Result.Error because `when` takes the first branch that
                            // matches. isRequiredLogin marks a login-required failure, apart from
                            // an ordinary error message.
                            currentState = currentState.copy(
                                changePasswordUiEvent =  currentState.changePasswordUiEvent?.copy(
                                    isLoading = false,
                                    errorMessage = result.message,
                                    isRequiredLogin = true
                                )
                            )
                        }
                        is Result.Error -> {
                            // A plain error keeps isRequiredLogin false and data null.
                            // errorMessage is the only field that carries the failure.
                            currentState = currentState.copy(
                                changePasswordUiEvent =  currentState.changePasswordUiEvent?.copy(
                                    isLoading = false,
                                    errorMessage = result.message,
                                )
                            )
                        }
                    }
                    // This is the second and last publish for this request. Until it runs,
                    // collectors see only the loading slot.
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.CheckPromotion -> {
                launchTask {
                    // Starting this request replaces the whole published state. A slot from an
                    // earlier request, such as a finished password change, leaves uiState at this
                    // point.
                    var currentState = UiState (checkPromotionUiEvent = CheckPromotionUiEvent(isLoading = true))
                    mutableUiState.value = currentState
                    // A null code is still sent, as an empty string, so any check on an empty code
                    // happens in the use case, not here.
                    when (val result = paymentUseCase.checkPromotionUseCase.invoke(
                        code = uiEvent.code.orEmpty()
                    )) {
                        is Result.Success -> {
                            currentState = currentState.copy(
                                checkPromotionUiEvent = currentState.checkPromotionUiEvent?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }
                        is Result.UserError.RequiredLogin -> {
                            // Same three-field mapping as in ChangePassword: isLoading false, the
                            // message, and isRequiredLogin true. data stays null.
                            currentState = currentState.copy(
                                checkPromotionUiEvent =  currentState.checkPromotionUiEvent?.copy(
                                    isLoading = false,
                                    errorMessage = result.message,
                                    isRequiredLogin = true
                                )
                            )
                        }
                        is Result.Error -> {
                            currentState = currentState.copy(
                                checkPromotionUiEvent =  currentState.checkPromotionUiEvent?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }
            is UiEvent.DeleteDeviceToken -> {
                launchTask {
                    var currentState = UiState (deleteDeviceTokenUiEvent = DeleteDeviceTokenUiEvent(isLoading = true))
                    mutableUiState.value = currentState
                    // tokenIds is passed through unchanged, and an empty list still makes the
                    // call. Only verifyToken is replaced by an empty string when null.
                    when (val result = userUseCase.deleteDeviceTokenUseCase.invoke(
                        tokenIds = uiEvent.tokenIds,
                        verifyToken = uiEvent.verifyToken.orEmpty()
                    )) {
                        is Result.Success -> {
                            currentState = currentState.copy(
                                deleteDeviceTokenUiEvent = currentState.deleteDeviceTokenUiEvent?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }
                        is Result.UserError.RequiredLogin -> {
                            currentState = currentState.copy(
                                deleteDeviceTokenUiEvent =  currentState.deleteDeviceTokenUiEvent?.copy(
                                    isLoading = false,
                                    errorMessage = result.message,
                                    isRequiredLogin = true
                                )
                            )
                        }
                        is Result.Error -> {
                            currentState = currentState.copy(
                                deleteDeviceTokenUiEvent =  currentState.deleteDeviceTokenUiEvent?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }
            is UiEvent.GetPackageHistory -> {
                launchTask {
                    // Fills packageHistoryUiState, the BaseState subclass at the end of the class.
                    // Its data defaults to an empty list, so during loading and after a failure
                    // the screen reads an empty history, not null.
                    var currentState = UiState (packageHistoryUiState = PackageHistoryUiState(isLoading = true))
                    mutableUiState.value = currentState
                    // page and size pass straight through with no bounds check. The result
                    // replaces data; it is not appended to pages loaded before, because
                    // currentState starts fresh for every request.
                    when (val result = paymentUseCase.getPackageHistoryUseCase.invoke(
                        page = uiEvent.page,
                        size = uiEvent.size
                    )) {
                        is Result.Success -> {
                            currentState = currentState.copy(
                                packageHistoryUiState = currentState.packageHistoryUiState?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }
                        is Result.UserError.RequiredLogin -> {
                            currentState = currentState.copy(
                                packageHistoryUiState =  currentState.packageHistoryUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message,
                                    isRequiredLogin = true
                                )
                            )
                        }
                        is Result.Error -> {
                            currentState = currentState.copy(
                                packageHistoryUiState =  currentState.packageHistoryUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.GetDeviceToken -> {
                launchTask {
                    // This is the older device-token slot. V3GetDeviceToken below fills a separate
                    // slot with a different data type.
                    var currentState = UiState (deviceTokenUiEvent = DeviceTokenUiEvent(isLoading = true))
                    mutableUiState.value = currentState
                    when (val result = userUseCase.getDeviceTokenUseCase.invoke()) {
                        is Result.Success -> {
                            // orEmpty turns a null list into an empty one because
                            // DeviceTokenUiEvent.data is non-null. A success with no tokens and a
                            // success with null data therefore publish the same value.
                            currentState = currentState.copy(
                                deviceTokenUiEvent = currentState.deviceTokenUiEvent?.copy(
                                    isLoading = false,
                                    data = result.data.orEmpty()
                                )
                            )
                        }
                        is Result.UserError.RequiredLogin -> {
                            currentState = currentState.copy(
                                deviceTokenUiEvent =  currentState.deviceTokenUiEvent?.copy(
                                    isLoading = false,
                                    errorMessage = result.message,
                                    isRequiredLogin = true
                                )
                            )
                        }
                        is Result.Error -> {
                            currentState = currentState.copy(
                                deviceTokenUiEvent =  currentState.deviceTokenUiEvent?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.V3GetDeviceToken -> {
                launchTask {
                    var currentState = UiState (v3DeviceTokenUiEvent = V3DeviceTokenUiEvent(isLoading = true))
                    mutableUiState.value = currentState
                    // The result only goes into this state slot. The v3DeviceToken cache is not
                    // updated here; it changes only through updateCachedDeviceTokenInfor.
                    when (val result = userUseCase.v3GetDeviceTokenUseCase.invoke()) {
                        is Result.Success -> {
                            currentState = currentState.copy(
                                v3DeviceTokenUiEvent = currentState.v3DeviceTokenUiEvent?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }
                        is Result.UserError.RequiredLogin -> {
                            currentState = currentState.copy(
                                v3DeviceTokenUiEvent =  currentState.v3DeviceTokenUiEvent?.copy(
                                    isLoading = false,
                                    errorMessage = result.message,
                                    isRequiredLogin = true
                                )
                            )
                        }
                        is Result.Error -> {
                            currentState = currentState.copy(
                                v3DeviceTokenUiEvent =  currentState.v3DeviceTokenUiEvent?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.GetPackageUser -> {
                launchTask {
                    // PackageUserUiState.data is non-null and defaults to PackageUserV3(). The
                    // slot holds that default object while loading, before the result arrives.
                    var currentState = UiState (packageUserUiState = PackageUserUiState(isLoading = true))
                    mutableUiState.value = currentState
                    when (val result = paymentUseCase.getPackageUserUseCaseV3.invoke()) {
                        is Result.Success -> {
                            currentState = currentState.copy(
                                packageUserUiState = currentState.packageUserUiState?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }
                        is Result.UserError.RequiredLogin -> {
                            currentState = currentState.copy(
                                packageUserUiState =  currentState.packageUserUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message,
                                    isRequiredLogin = true
                                )
                            )
                        }
                        is Result.Error -> {
                            // After a failure data is still the default PackageUserV3(), not null,
                            // so a null check on data cannot detect the error here. errorMessage
                            // or isRequiredLogin must be read instead.
                            currentState = currentState.copy(
                                packageUserUiState =  currentState.packageUserUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.GetUserInfo -> {
                launchTask {
                    var currentState = UiState (userInforUiEvent = UserInforUiEvent(isLoading = true))
                    mutableUiState.value = currentState
                    // GetAccountMenu and GetSettingMenu call this same use case in parallel with a
                    // menu call. This branch publishes it on its own slot only.
                    when (val result = userUseCase.getUserInforUseCase.invoke()) {
                        is Result.Success -> {
                            currentState = currentState.copy(
                                userInforUiEvent = currentState.userInforUiEvent?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }
                        is Result.UserError.RequiredLogin -> {
                            currentState = currentState.copy(
                                userInforUiEvent =  currentState.userInforUiEvent?.copy(
                                    isLoading = false,
                                    errorMessage = result.message,
                                    isRequiredLogin = true
                                )
                            )
                        }
                        is Result.Error -> {
                            currentState = currentState.copy(
                                userInforUiEvent =  currentState.userInforUiEvent?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }
            is UiEvent.Logout -> {
                launchTask {
                    // Logout has its own slot shape: isSessionExpired stands where other slots
                    // keep isRequiredLogin.
                    var currentState = UiState (logOutUiEvent = LogOutUiEvent(isLoading = true))
                    mutableUiState.value = currentState
                    when (val result = userUseCase.logOutUseCase.invoke()) {
                        is Result.Success -> {
                            CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.IO) {
                            }
                            // On success data holds the response, and isSessionExpired stays
                            // false.
                            currentState = currentState.copy(
                                logOutUiEvent = currentState.logOutUiEvent?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }
                        is Result.UserError.RequiredLogin -> {
                            // A login-required result on logout sets isSessionExpired.
                            // LogOutUiEvent carries its text in errorMessage, not errorMessage.
                            currentState = currentState.copy(
                                logOutUiEvent = currentState.logOutUiEvent?.copy(
                                    isSessionExpired = true,
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                        is Result.Error -> {
                            // A plain error leaves isSessionExpired false. Only the login-required
                            // branch above sets it.
                            currentState = currentState.copy(
                                logOutUiEvent = currentState.logOutUiEvent?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.GetInfor -> {
                launchTask {
                    var currentState = UiState (inforUiEvent = InforUiEvent(isLoading = true))
                    mutableUiState.value = currentState
                    // pageName is passed as given, with no null default because the event field is
                    // non-null.
                    when (val result = getInforUseCase.invoke(
                        pageName = uiEvent.pageName
                    )) {
                        is Result.Success -> {
                            currentState = currentState.copy(
                                inforUiEvent = currentState.inforUiEvent?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }

                        is Result.UserError -> {
                            // For this slot every UserError, not only RequiredLogin, sets
                            // hasError, and so does Result.Error.
                            currentState = currentState.copy(
                                inforUiEvent =  currentState.inforUiEvent?.copy(
                                    isLoading = false,
                                    errorMessage = result.message,
                                    hasError = true
                                )
                            )
                        }

                        is Result.Error -> {
                            currentState = currentState.copy(
                                inforUiEvent =  currentState.inforUiEvent?.copy(
                                    isLoading = false,
                                    errorMessage = result.message,
                                    hasError = true
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }

            }

            is UiEvent.GetReversion -> {
                launchTask {
                    var currentState = UiState (getReversionUiEvent = GetReversionUiEvent(isLoading = true))
                    mutableUiState.value = currentState
                    when (val result = getReversionUseCase.invoke()
                    ) {
                        is Result.Success -> {
                            currentState = currentState.copy(
                                getReversionUiEvent = currentState.getReversionUiEvent?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }
                        is Result.UserError -> {
                            // In this branch UserError and Error produce identical states, and
                            // GetReversionUiEvent has no login flag. A screen therefore cannot
                            // tell a login-required failure from any other one.
                            currentState = currentState.copy(
                                getReversionUiEvent =  currentState.getReversionUiEvent?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                        is Result.Error -> {
                            currentState = currentState.copy(
                                getReversionUiEvent =  currentState.getReversionUiEvent?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.GetSubContract -> {
                launchTask {
                    var currentState = UiState (getSubContractUiEvent = GetSubContractUiEvent(isLoading = true))
                    mutableUiState.value = currentState
                    // The event's contract field is passed as the use case's id argument.
                    when (val result = userUseCase.getUserSubContractInfoUseCase.invoke(
                        id = uiEvent.contract
                    )) {
                        is Result.Success -> {
                            currentState = currentState.copy(
                                getSubContractUiEvent = currentState.getSubContractUiEvent?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }
                        is Result.UserError -> {
                            // GetSubContractUiEvent does have an isRequiredLogin field, but this
                            // branch copies only isLoading and errorMessage. That field therefore
                            // keeps its false default for every result.
                            currentState = currentState.copy(
                                getSubContractUiEvent =  currentState.getSubContractUiEvent?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                        is Result.Error -> {
                            currentState = currentState.copy(
                                getSubContractUiEvent =  currentState.getSubContractUiEvent?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.GetListContract -> {
                launchTask {
                    var currentState = UiState (getListContractUiEvent = GetListContractUiEvent(isLoading = true))
                    mutableUiState.value = currentState
                    when (val result = userUseCase.getUserListContractUseCase.invoke()
                    ) {
                        is Result.Success -> {
                            // Success stores the returned contract list object, and the login flag
                            // stays false.
                            currentState = currentState.copy(
                                getListContractUiEvent = currentState.getListContractUiEvent?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }
                        is Result.UserError -> {
                            // UserError and Error map to the same state; a required login also
                            // sets its flag.
                            currentState = currentState.copy(
                                getListContractUiEvent =  currentState.getListContractUiEvent?.copy(
                                    isLoading = false,
                                    errorMessage = result.message,
                                    isRequiredLogin = result is Result.UserError.RequiredLogin
                                )
                            )
                        }
                        is Result.Error -> {
                            // Only results that are not a UserError reach this branch, so the
                            // login flag keeps its default of false.
                            currentState = currentState.copy(
                                getListContractUiEvent =  currentState.getListContractUiEvent?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.GetAppAndCategory -> {
                // Only one app and category load runs at a time; a new request cancels the previous one.
                try {
                    // Calling cancel on a null or finished job does nothing. The first request,
                    // and any request made after the previous one completed, therefore goes ahead
                    // the same way as one that interrupts a running load.
                    currentJob?.cancel()
                    // Unlike the launchTask branches, no loading state is published before the
                    // call. The screen keeps its previous slot until a result arrives.
                    currentJob = viewModelScope.launch {
                        // The arguments go by position in the order shown, which is not the
                        // event's own field order: blockTypeContent comes before customData. The
                        // last three arguments are the same fixed values on every call.
                        val result = getCategoryUseCase.invoke(uiEvent.type, uiEvent.id, uiEvent.blockType, uiEvent.blockTypeContent,
                            uiEvent.customData, uiEvent.page, uiEvent.perPage, uiEvent.handleEvent, null, "", "")
                        // Only a success publishes. Any other result leaves mutableUiState as it
                        // was, so the screen keeps whatever slot it last showed.
                        if (result is Result.Success) {
                            // Only the second element of result.data is kept, as dataNetwork.
                            // typeDataLocal is echoed from the event, tying the response to the
                            // request that asked for it.
                            mutableUiState.value = UiState(getAppAndCategoryUiEvent = GetAppAndCategoryUiEvent(dataNetwork = result.data.second, typeDataLocal = uiEvent.typeDataLocal))
                        }
                    }
                } catch (e: CancellationException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            is UiEvent.InsertLockChildren -> {
                // Runs in a new scope on the IO dispatcher, not in viewModelScope, so clearing the
                // ViewModel does not cancel it. The use case's return value is dropped and no
                // state is published.
                CoroutineScope(Dispatchers.IO).launch {
                    userUseCase.insertLockChildrenUseCase.invoke(  uiEvent.lockChildren )
                }
            }

            is UiEvent.DeleteLockChildren -> {
                // Same fire-and-forget pattern as InsertLockChildren, but removing instead of
                // inserting. Nothing here tells the caller when the removal has finished.
                CoroutineScope(Dispatchers.IO).launch {
                    userUseCase.deleteLockChildrenUseCase.invoke( uiEvent.lockChildren )
                }
            }

            is UiEvent.GetSettingQuality -> {
                launchTask {
                    var currentState = UiState (getSettingQualityUiEvent = GetSettingQualityUiEvent(isLoading = true))
                    mutableUiState.value = currentState
                    when (val result = userUseCase.getAccountSettingQualityUseCase.invoke()
                    ) {
                        is Result.Success -> {
                            currentState = currentState.copy(
                                getSettingQualityUiEvent = currentState.getSettingQualityUiEvent?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }
                        is Result.UserError -> {
                            // UserError and Error map to the same state; a required login also
                            // sets its flag.
                            currentState = currentState.copy(
                                getSettingQualityUiEvent =  currentState.getSettingQualityUiEvent?.copy(
                                    isLoading = false,
                                    errorMessage = result.message,
                                    isRequiredLogin = result is Result.UserError.RequiredLogin
                                )
                            )
                        }
                        is Result.Error -> {
                            currentState = currentState.copy(
                                getSettingQualityUiEvent =  currentState.getSettingQualityUiEvent?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.CheckUserPassword -> {
                launchTask {
                    var currentState = UiState (checkUserPasswordUiEvent = CheckUserPasswordUiEvent(isLoading = true))
                    mutableUiState.value = currentState
                    // The password is passed as given and is not kept in any state field.
                    when (val result = userUseCase.checkUserPasswordUseCase.invoke(
                        password = uiEvent.password
                    )) {
                        is Result.Success -> {
                            currentState = currentState.copy(
                                checkUserPasswordUiEvent = currentState.checkUserPasswordUiEvent?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }
                        is Result.UserError -> {
                            // UserError and Error map to the same state, but for the login flag.
                            currentState = currentState.copy(
                                checkUserPasswordUiEvent =  currentState.checkUserPasswordUiEvent?.copy(
                                    isLoading = false,
                                    isRequiredLogin = result is Result.UserError.RequiredLogin,
                                    errorMessage = result.message
                                )
                            )
                        }
                        is Result.Error -> {
                            currentState = currentState.copy(
                                checkUserPasswordUiEvent =  currentState.checkUserPasswordUiEvent?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.LoginSendOtp -> {
                launchTask {
                    var currentState = UiState (loginSendOtpUiEvent = LoginSendOtpUiEvent(isLoading = true))
                    mutableUiState.value = currentState
                    when (val result = loginSendOtpUseCase.invoke(
                        otpType = uiEvent.otpType
                    )) {
                        is Result.Success -> {
                            currentState = currentState.copy(
                                loginSendOtpUiEvent = currentState.loginSendOtpUiEvent?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }
                        is Result.UserError -> {
                            // isError is set on this path only. A result that reaches the Error
                            // branch below leaves isError false, so errorMessage is the signal
                            // both failure paths share.
                            currentState = currentState.copy(
                                loginSendOtpUiEvent =  currentState.loginSendOtpUiEvent?.copy(
                                    isError = true,
                                    isLoading = false,
                                    isRequiredLogin = result is Result.UserError.RequiredLogin,
                                    errorMessage = result.message
                                )
                            )
                        }
                        is Result.Error -> {
                            // Here only errorMessage is set; isError and isRequiredLogin keep
                            // their false defaults.
                            currentState = currentState.copy(
                                loginSendOtpUiEvent =  currentState.loginSendOtpUiEvent?.copy(
                                    isLoading = false,
                                    errorMessage  = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.GetFirmwareInformation -> {
                launchTask {
                    var currentState = UiState (getFirmwareInformationUiState = GetFirmwareInformationUiState(isLoading = true))
                    mutableUiState.value = currentState
                    // This when has only Success and Error branches, and the firmware slot has no
                    // login flag to set.
                    when (val result = getFirmwareInformationUseCase.invoke()) {
                        is Result.Success -> {
                            currentState = currentState.copy(
                                getFirmwareInformationUiState = currentState.getFirmwareInformationUiState?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }
                        is Result.Error -> {
                            currentState = currentState.copy(
                                getFirmwareInformationUiState =  currentState.getFirmwareInformationUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.GetConfig -> {
                // Fire-and-forget in a fresh scope built from an empty context plus the IO
                // dispatcher. The config result is not published, and the job is not tied to the
                // ViewModel's lifetime.
                CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.IO) {
                    utilsUseCase.getConfigUseCase.invoke()
                }
            }

            is UiEvent.GetConfigQualityChannel -> {
                launchTask {
                    var currentState = UiState (getConfigQualityChannelUiState = GetConfigQualityChannelUiState(isLoading = true))
                    mutableUiState.value = currentState
                    // As with firmware, only success and error are mapped, and this slot has no
                    // login flag.
                    when (val result = utilsUseCase.getConfigQualityChannel.invoke()) {
                        is Result.Success -> {
                            currentState = currentState.copy(
                                getConfigQualityChannelUiState = currentState.getConfigQualityChannelUiState?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }
                        is Result.Error -> {
                            currentState = currentState.copy(
                                getConfigQualityChannelUiState =  currentState.getConfigQualityChannelUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.UpdateConfigQualityChannel -> {
                launchTask {
                    var currentState = UiState (updateConfigQualityChannelUiState = UpdateConfigQualityChannelUiState(isLoading = true))
                    mutableUiState.value = currentState
                    // quality receives the string the caller chose. The same string is stored in
                    // the state below only if the update succeeds.
                    when (val result = utilsUseCase.updateConfigQualityChannelUseCase.invoke( quality = uiEvent.qualityChannelType)) {
                        is Result.Success -> {
                            // The requested type is recorded only on success. After a failure
                            // currentQualityChannelType stays null rather than showing a value
                            // that was not applied.
                            currentState = currentState.copy(
                                updateConfigQualityChannelUiState = currentState.updateConfigQualityChannelUiState?.copy(
                                    isLoading = false,
                                    currentQualityChannelType = uiEvent.qualityChannelType,
                                    data = result.data
                                )
                            )
                        }
                        is Result.Error -> {
                            currentState = currentState.copy(
                                updateConfigQualityChannelUiState =  currentState.updateConfigQualityChannelUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.GetAccountMenu -> {
                launchTask {
                    // One slot carries both results: the account menu list and the user info that
                    // goes with it.
                    var currentState = UiState (getAccountMenuUiState = GetAccountMenuUiState(isLoading = true))
                    mutableUiState.value = currentState
                    // Both calls start before either is awaited, so they run at the same time and
                    // the branch waits about as long as the slower one. Both are started on
                    // viewModelScope directly rather than as children of this task's coroutine.
                    val deferredA = viewModelScope.async { userUseCase.getUserInforUseCase.invoke() }
                    val deferredB = viewModelScope.async { userUseCase.getAccountMenuUseCase.invoke() }
                    // The menu result is awaited first but read only inside the user-info success
                    // branch. If either call throws, await rethrows here and no final state is
                    // published.
                    val resultB = deferredB.await()
                    when (val resultA = deferredA.await()) {
                        is Result.Success -> {
                            // Example: user info succeeds and the menu call errors, giving data =
                            // emptyList() with userInfo set. User info needs login, giving no data
                            // and isRequiredLogin = true whatever the menu returned.
                            currentState = currentState.copy(
                                getAccountMenuUiState =
                                    currentState.getAccountMenuUiState?.copy(
                                    isLoading = false,
                                    data = if (resultB is Result.Success) resultB.data else emptyList(),
                                    userInfo = resultA.data
                                )
                            )
                        }
                        is Result.UserError.RequiredLogin -> {
                            // On this path the menu result is ignored, even when the menu call
                            // succeeded.
                            currentState = currentState.copy(
                                getAccountMenuUiState = currentState.getAccountMenuUiState?.copy(
                                    isLoading = false,
                                    isRequiredLogin = true,
                                    errorMessage = resultA.message
                                )
                            )
                        }
                        is Result.Error -> {
                            // A user-info error also discards the menu result. data stays null and
                            // errorMessage takes the user-info message.
                            currentState = currentState.copy(
                                getAccountMenuUiState =  currentState.getAccountMenuUiState?.copy(
                                    isLoading = false,
                                    errorMessage = resultA.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.GetSettingMenu -> {
                launchTask {
                    var currentState = UiState (getSettingMenuUiState = GetSettingMenuUiState(isLoading = true))
                    mutableUiState.value = currentState
                    // Same parallel start as GetAccountMenu, with the setting-menu use case in
                    // place of the account menu.
                    val deferredA = viewModelScope.async { userUseCase.getUserInforUseCase.invoke() }
                    val deferredB = viewModelScope.async { v3GetSettingMenuUseCase.invoke() }
                    val resultA = deferredA.await()
                    // This is the reverse of GetAccountMenu. Here the menu decides the outcome,
                    // and user info is optional and left null when its call fails. There is no
                    // login-required branch, so isRequiredLogin is never set for this slot.
                    when (val resultB = deferredB.await()) {
                        is Result.Success -> {
                            // data is set only from a successful menu. userInfo is null both when
                            // user info failed and before any load.
                            currentState = currentState.copy(
                                getSettingMenuUiState = currentState.getSettingMenuUiState?.copy(
                                    isLoading = false,
                                    data = resultB.data,
                                    userInfo = if (resultA is Result.Success) resultA.data else null
                                )
                            )
                        }
                        is Result.Error -> {
                            // A menu error leaves userInfo null even when user info loaded,
                            // because only the success branch reads resultA.
                            currentState = currentState.copy(
                                getSettingMenuUiState =  currentState.getSettingMenuUiState?.copy(
                                    isLoading = false,
                                    errorMessage = resultB.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.GetPairingCode -> {
                launchTask {
                    var currentState = UiState (getPairingCodeUiState = GetPairingCodeUiState(isLoading = true))
                    mutableUiState.value = currentState
                    // This branch always asks with isRetry = false, so it never requests a retry.
                    when (val result = utilsUseCase.getPairingCodeUseCase.invoke(
                        isRetry = false
                    )) {
                        is Result.Success -> {
                            currentState = currentState.copy(
                                getPairingCodeUiState = currentState.getPairingCodeUiState?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }
                        is Result.UserError.RequiredLogin -> {
                            currentState = currentState.copy(
                                getPairingCodeUiState =  currentState.getPairingCodeUiState?.copy(
                                    isLoading = false,
                                    isRequiredLogin = true,
                                    errorMessage = result.message
                                )
                            )
                        }
                        is Result.Error -> {
                            currentState = currentState.copy(
                                getPairingCodeUiState =  currentState.getPairingCodeUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.ValidUserDisable -> {
                launchTask {
                    var currentState = UiState (validUserDisableUiEvent = ValidUserDisableUiEvent(isLoading = true))
                    mutableUiState.value = currentState
                    when (val result = validUserDisableUseCase.invoke(
                        clientId = uiEvent.clientId.orEmpty()
                    )) {
                        is Result.Success -> {
                            currentState = currentState.copy(
                                validUserDisableUiEvent = currentState.validUserDisableUiEvent?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }
                        is Result.UserError.RequiredLogin -> {
                            // A login-required result sets isError here, since
                            // ValidUserDisableUiEvent has no login flag.
                            currentState = currentState.copy(
                                validUserDisableUiEvent =  currentState.validUserDisableUiEvent?.copy(
                                    isError = true,
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                        is Result.Error -> {
                            // A plain error keeps isError false, so isError alone does not mark
                            // every failure of this slot.
                            currentState = currentState.copy(
                                validUserDisableUiEvent =  currentState.validUserDisableUiEvent?.copy(
                                    isLoading = false,
                                    errorMessage  = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.DisableAccount -> {
                launchTask {
                    var currentState = UiState (disableAccountUiEvent = DisableAccountUiEvent(isLoading = true))
                    mutableUiState.value = currentState
                    // verifyToken and clientId are each replaced by an empty string when null
                    // before the call.
                    when (val result = disableAccountUseCase.invoke(
                        verifyToken = uiEvent.verifyToken.orEmpty(),
                        clientId = uiEvent.clientId.orEmpty()
                    )) {
                        is Result.Success -> {
                            currentState = currentState.copy(
                                disableAccountUiEvent = currentState.disableAccountUiEvent?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }
                        is Result.UserError.RequiredLogin -> {
                            // Same mapping as ValidUserDisable: login-required sets isError, and
                            // the plain error path below does not.
                            currentState = currentState.copy(
                                disableAccountUiEvent =  currentState.disableAccountUiEvent?.copy(
                                    isError = true,
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                        is Result.Error -> {
                            currentState = currentState.copy(
                                disableAccountUiEvent =  currentState.disableAccountUiEvent?.copy(
                                    isLoading = false,
                                    errorMessage  = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.GetAgreement -> {
                launchTask {
                    var currentState = UiState (agreementUiState = AgreementUiState(isLoading = true))
                    mutableUiState.value = currentState
                    when (val result = paymentUseCase.agreementUseCase.invoke(
                        pageName = uiEvent.pageName
                    )) {
                        is Result.Success -> {
                            // The response goes into the field named agreement, not into a data
                            // field as in most slots.
                            currentState = currentState.copy(
                                agreementUiState = currentState.agreementUiState?.copy(
                                    isLoading = false,
                                    agreement = result.data
                                )
                            )
                        }
                        is Result.UserError.RequiredLogin -> {
                            currentState = currentState.copy(
                                agreementUiState =  currentState.agreementUiState?.copy(
                                    isLoading = false,
                                    isRequiredLogin = true,
                                    errorMessage = result.message
                                )
                            )
                        }
                        is Result.Error -> {
                            currentState = currentState.copy(
                                agreementUiState =  currentState.agreementUiState?.copy(
                                    isLoading = false,
                                    errorMessage  = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.GetPackageRenewal -> {
                launchTask {
                    var currentState = UiState (packageRenewalUiState = PackageRenewalUiState(isLoading = true))
                    mutableUiState.value = currentState
                    when (val result = userUseCase.getPackageRenewalUseCase.invoke()) {
                        is Result.Success -> {
                            currentState = currentState.copy(
                                packageRenewalUiState = currentState.packageRenewalUiState?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }
                        is Result.UserError.RequiredLogin -> {
                            // A login-required result is flagged through isErrorPlayer, the only
                            // flag this slot has.
                            currentState = currentState.copy(
                                packageRenewalUiState =  currentState.packageRenewalUiState?.copy(
                                    isLoading = false,
                                    isErrorPlayer = true,
                                    errorMessage = result.message
                                )
                            )
                        }
                        is Result.Error -> {
                            currentState = currentState.copy(
                                packageRenewalUiState =  currentState.packageRenewalUiState?.copy(
                                    isLoading = false,
                                    errorMessage  = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.GetOtp -> {
                launchTask {
                    var currentState = UiState (getOtpUiState = GetOtpUiState(isLoading = true))
                    mutableUiState.value = currentState
                    // A null otpType is sent as an empty string. GetOtp, ResendOtp and VerifyOtp
                    // each publish their own slot, so starting one of them drops the others from
                    // uiState.
                    when (val result = paymentUseCase.getOtpUseCase.invoke(
                        otpType = uiEvent.otpType.orEmpty()
                    )) {
                        is Result.Success -> {
                            currentState = currentState.copy(
                                getOtpUiState = currentState.getOtpUiState?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }
                        is Result.UserError.RequiredLogin -> {
                            currentState = currentState.copy(
                                getOtpUiState =  currentState.getOtpUiState?.copy(
                                    isLoading = false,
                                    isRequiredLogin = true,
                                    errorMessage = result.message
                                )
                            )
                        }
                        is Result.Error -> {
                            currentState = currentState.copy(
                                getOtpUiState =  currentState.getOtpUiState?.copy(
                                    isLoading = false,
                                    errorMessage  = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.ResendOtp -> {
                launchTask {
                    var currentState = UiState (resendOtpUiState = ResendOtpUiState(isLoading = true))
                    mutableUiState.value = currentState
                    // Mirrors GetOtp, with its own use case and its own slot.
                    when (val result = paymentUseCase.resendOtpUseCase.invoke(
                        otpType = uiEvent.otpType.orEmpty()
                    )) {
                        is Result.Success -> {
                            currentState = currentState.copy(
                                resendOtpUiState = currentState.resendOtpUiState?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }
                        is Result.UserError.RequiredLogin -> {
                            currentState = currentState.copy(
                                resendOtpUiState =  currentState.resendOtpUiState?.copy(
                                    isLoading = false,
                                    isRequiredLogin = true,
                                    errorMessage = result.message
                                )
                            )
                        }
                        is Result.Error -> {
                            currentState = currentState.copy(
                                resendOtpUiState =  currentState.resendOtpUiState?.copy(
                                    isLoading = false,
                                    errorMessage  = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.VerifyOtp -> {
                launchTask {
                    var currentState = UiState (verifyOtpUiState = VerifyOtpUiState(isLoading = true))
                    mutableUiState.value = currentState
                    // Both the type and the entered code are replaced by empty strings when null.
                    // The code itself is not kept in the state.
                    when (val result = paymentUseCase.verifyOtpUseCase.invoke(
                        otpType = uiEvent.otpType.orEmpty(),
                        otp = uiEvent.otp.orEmpty()
                    )) {
                        is Result.Success -> {
                            currentState = currentState.copy(
                                verifyOtpUiState = currentState.verifyOtpUiState?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }
                        is Result.UserError.RequiredLogin -> {
                            currentState = currentState.copy(
                                verifyOtpUiState =  currentState.verifyOtpUiState?.copy(
                                    isLoading = false,
                                    isRequiredLogin = true,
                                    errorMessage = result.message
                                )
                            )
                        }
                        is Result.Error -> {
                            currentState = currentState.copy(
                                verifyOtpUiState =  currentState.verifyOtpUiState?.copy(
                                    isLoading = false,
                                    errorMessage  = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.TurnOffSubscription -> {
                launchTask {
                    var currentState = UiState (turnOffAutoPayUiState = TurnOffAutoPayUiState(isLoading = true))
                    mutableUiState.value = currentState
                    // Only verifyToken and slug are nullable in the event and get defaulted.
                    // typeOtp, clientId, subscriptionId and profileId pass through as given.
                    when (val result = userUseCase.turnOffAutoPayUseCase.invoke(
                        typeOtp = uiEvent.typeOtp,
                        verifyToken = uiEvent.verifyToken.orEmpty(),
                        clientId = uiEvent.clientId,
                        subscriptionId = uiEvent.subscriptionId,
                        profileId = uiEvent.profileId,
                        slug = uiEvent.slug.orEmpty()
                    )) {
                        is Result.Success -> {
                            currentState = currentState.copy (
                                turnOffAutoPayUiState = currentState.turnOffAutoPayUiState?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }
                        is Result.UserError.RequiredLogin -> {
                            currentState = currentState.copy(
                                turnOffAutoPayUiState =  currentState.turnOffAutoPayUiState?.copy(
                                    isLoading = false,
                                    isRequiredLogin = true,
                                    errorMessage = result.message
                                )
                            )
                        }
                        is Result.Error -> {
                            currentState = currentState.copy(
                                turnOffAutoPayUiState =  currentState.turnOffAutoPayUiState?.copy(
                                    isLoading = false,
                                    errorMessage  = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.ValidUserPayment -> {
                launchTask {
                    var currentState = UiState(
                        validUserPaymentUiState = ValidUserPaymentUiState(isLoading = true)
                    )
                    mutableUiState.value = currentState
                    // type receives the event's otpType. clientId and phone are replaced by empty
                    // strings when null.
                    when (val result = validUserPaymentUseCase.invoke(
                        clientId = uiEvent.clientId.orEmpty(),
                        phone = uiEvent.phone.orEmpty(),
                        type = uiEvent.otpType
                    )) {
                        is Result.Success -> {
                            currentState = currentState.copy(
                                validUserPaymentUiState = currentState.validUserPaymentUiState?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }
                        is Result.Error -> {
                            // Only Success and Error are handled. The error text goes in errorMessage.
                            currentState = currentState.copy(
                                validUserPaymentUiState =  currentState.validUserPaymentUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.ValidUserPin -> {
                launchTask {
                    var currentState = UiState(
                        validUserPinUiState = ValidUserPinUiState(isLoading = true)
                    )
                    mutableUiState.value = currentState
                    when (val result = validateUserPinUseCase.invoke(
                        phone = uiEvent.phone.orEmpty(),
                        clientId = uiEvent.clientId.orEmpty(),
                        type = uiEvent.otpType
                    )) {
                        is Result.Success -> {
                            currentState = currentState.copy(
                                validUserPinUiState = currentState.validUserPinUiState?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }
                        is Result.UserError.RequiredLogin -> {
                            // As in GetPackageRenewal, login-required maps to isErrorPlayer; this
                            // slot has no isRequiredLogin field.
                            currentState = currentState.copy(
                                validUserPinUiState = currentState.validUserPinUiState?.copy(
                                    isLoading = false,
                                    isErrorPlayer = true,
                                    errorMessage = result.message
                                )
                            )
                        }
                        is Result.Error -> {
                            currentState = currentState.copy(
                                validUserPinUiState = currentState.validUserPinUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }


            is UiEvent.CheckPin -> {
                launchTask {
                    var currentState = UiState (userCheckPinUiState = UserCheckPinUiState(isLoading = true))
                    mutableUiState.value = currentState

                    // The four nullable fields become empty strings for the call, but the success
                    // state stores uiEvent.pin itself. A null pin is therefore kept as null in the
                    // slot.
                    when (val result = userCheckPinUseCase.invoke(
                        pin = uiEvent.pin.orEmpty(),
                        clientId = uiEvent.clientId.orEmpty(),
                        type = uiEvent.type.orEmpty(),
                        verifyToken = uiEvent.verifyToken.orEmpty()
                    )) {
                        is Result.Success -> {
                            // message and code are lifted out of result.data so they can be read
                            // directly, while data still carries the whole object.
                            currentState = currentState.copy(
                                userCheckPinUiState = currentState.userCheckPinUiState?.copy(
                                    isLoading = false,
                                    message = result.data.message,
                                    code = result.data.errorCode,
                                    pin = uiEvent.pin,
                                    data = result.data
                                )
                            )
                        }
                        is Result.Error -> {
                            // Only message and the login flag are set on this path. code, pin and data stay null.
                            currentState = currentState.copy(
                                userCheckPinUiState = currentState.userCheckPinUiState?.copy(
                                    isLoading = false,
                                    isRequiredLogin = result is Result.UserError.RequiredLogin,
                                    message = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }


            // Matched by equality rather than with is. That works because the event is a single
            // data object.
            UiEvent.UserPassManagementCheck -> {
                launchTask {
                    var currentState = UiState(userPassManagementCheckUiState = UserPassManagementCheckUiState(isLoading = true))
                    mutableUiState.value = currentState

                    when (val result = userPassManagementCheckUseCase.invoke()) {
                        is Result.Success -> {
                            // status is compared with the number 1, and only then is data kept.
                            // Example: status 1 stores msg and data; status 0 stores msg and
                            // leaves data null, so data != null is this slot's success test.
                            if (result.data.status == 1) {
                                currentState = currentState.copy(
                                    userPassManagementCheckUiState = currentState.userPassManagementCheckUiState?.copy(
                                        isLoading = false,
                                        message = result.data.msg,
                                        data = result.data
                                    )
                                )
                            } else {
                                currentState = currentState.copy(
                                    userPassManagementCheckUiState = currentState.userPassManagementCheckUiState?.copy(
                                        isLoading = false,
                                        message = result.data.msg
                                    )
                                )
                            }
                        }

                        is Result.UserError.RequiredLogin -> {
                            // This slot names its flag requireLogin and its text message, not the
                            // isRequiredLogin and errorMessage pair used elsewhere.
                            currentState = currentState.copy(
                                userPassManagementCheckUiState = currentState.userPassManagementCheckUiState?.copy(
                                    isLoading = false,
                                    requireLogin = true,
                                    message = result.message
                                )
                            )
                        }

                        is Result.Error -> {
                            // For this path a fixed message replaces result.message, so the server
                            // text is not shown.
                            currentState = currentState.copy(
                                userPassManagementCheckUiState = currentState.userPassManagementCheckUiState?.copy(
                                    isLoading = false,
                                    message = "Đã xảy ra lỗi, vui lòng thử lại"
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.GetAppInformation -> {
                launchTask {
                    var currentState = UiState (getAppsInformationUiState = GetAppsInformationUiState(isLoading = true))
                    mutableUiState.value = currentState
                    // addCHPlayApp is the only argument the use case receives. packageName and
                    // launchPackageName are echoed into the state, and only on success.
                    when (val result = getAppsInformationUseCase.invoke(  uiEvent.addCHPlayApp )) {
                        is Result.Success -> {
                            currentState = currentState.copy(
                                getAppsInformationUiState = currentState.getAppsInformationUiState?.copy(
                                    isLoading = false,
                                    data = result.data,
                                    packageName = uiEvent.packageName,
                                    launchPackageName = uiEvent.launchPackageName
                                )
                            )
                        }
                        is Result.Error -> {
                            // After an error, packageName and launchPackageName keep their
                            // defaults, null and false.
                            currentState = currentState.copy(
                                getAppsInformationUiState =  currentState.getAppsInformationUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.message
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.GetAppVersion -> {
                launchTask {
                    var currentState = UiState (getAppVersionUiState = AppVersionUiState(isLoading = true))
                    mutableUiState.value = currentState
                    when (val result = utilsUseCase.getAppVersionUseCase.invoke()) {
                        is Result.Success -> {
                            currentState = currentState.copy(
                                getAppVersionUiState = currentState.getAppVersionUiState?.copy(
                                    isLoading = false,
                                    data = result.data
                                )
                            )
                        }
                        is Result.Error -> {
                            // An error sets only isError. AppVersionUiState has no message field,
                            // so the failure text is dropped.
                            currentState = currentState.copy(
                                getAppVersionUiState =  currentState.getAppVersionUiState?.copy(
                                    isLoading = false,
                                    isError = true
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            // Matched by equality like UserPassManagementCheck, since this event is also a data
            // object.
            UiEvent.V3GetSupportCenter -> {
                launchTask {
                    var currentState = UiState(v3SupportCenterUiState = V3SupportCenterUiState(isLoading = true))
                    mutableUiState.value = currentState
                    when (val result = v3GetSupportCenterUseCase.invoke()) {
                        is Result.Success -> {
                            // Unlike UserPassManagementCheck, status here is compared with the
                            // string "1". Example: "1" keeps msg and data; "0" or any other string
                            // keeps only msg.
                            if (result.data.status == "1") {
                                currentState = currentState.copy(
                                    v3SupportCenterUiState = currentState.v3SupportCenterUiState?.copy(
                                        isLoading = false, message = result.data.msg, data = result.data
                                    )
                                )
                            } else {
                                currentState = currentState.copy(
                                    v3SupportCenterUiState = currentState.v3SupportCenterUiState?.copy(
                                        isLoading = false, message = result.data.msg
                                    )
                                )
                            }
                        }
                        is Result.UserError.RequiredLogin -> {
                            currentState = currentState.copy(
                                v3SupportCenterUiState = currentState.v3SupportCenterUiState?.copy(
                                    isLoading = false, requireLogin = true, message = result.message
                                )
                            )
                        }
                        is Result.Error -> {
                            // Any other failure shows the same fixed message as
                            // UserPassManagementCheck, not result.message.
                            currentState = currentState.copy(
                                v3SupportCenterUiState =  currentState.v3SupportCenterUiState?.copy(
                                    isLoading = false,
                                    message = "Đã xảy ra lỗi, vui lòng thử lại"
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.V3DeleteDevice -> {
                launchTask {
                    var currentState = UiState(v3DeleteDeviceUiState = V3DeleteDeviceUiState(isLoading = true))
                    mutableUiState.value = currentState
                    // A null deviceId is sent as an empty string.
                    when (val result = v3DeleteDeviceUseCase.invoke(
                        deviceId = uiEvent.deviceId.orEmpty()
                    )) {
                        is Result.Success -> {
                            // Same string test as the support center: only status "1" stores data.
                            if (result.data.status == "1") {
                                currentState = currentState.copy(
                                    v3DeleteDeviceUiState = currentState.v3DeleteDeviceUiState?.copy(
                                        isLoading = false, message = result.data.msg, data = result.data
                                    )
                                )
                            } else {
                                currentState = currentState.copy(
                                    v3DeleteDeviceUiState = currentState.v3DeleteDeviceUiState?.copy(
                                        isLoading = false, message = result.data.msg
                                    )

                                )
                            }
                        }
                        is Result.UserError.RequiredLogin -> {
                            currentState = currentState.copy(
                                v3DeleteDeviceUiState = currentState.v3DeleteDeviceUiState?.copy(
                                    isLoading = false, requireLogin = true, message = result.message
                                )
                            )
                        }
                        is Result.Error -> {
                            // The fixed message here is written with Unicode escapes and differs
                            // from the text the other v3 branches use.
                            currentState = currentState.copy(
                                v3DeleteDeviceUiState =  currentState.v3DeleteDeviceUiState?.copy(
                                    isLoading = false,
                                    message = "\u0110a\u0303 co\u0301 l\u00f4\u0303i xa\u0309y ra trong qua\u0301 tri\u0300nh \u0111\u0103ng xu\u00e2\u0301t thi\u00ea\u0301t bi\u0323, vui lo\u0300ng th\u01b0\u0309 la\u0323i"
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }

            is UiEvent.V3GetAbout -> {
                launchTask {
                    var currentState = UiState(v3GetAboutUiState = V3GetAboutUiState(isLoading = true))
                    mutableUiState.value = currentState
                    // A null id is sent as an empty string.
                    when (val result = v3GetAboutUseCase.invoke(
                        id = uiEvent.id.orEmpty()
                    )) {
                        is Result.Success -> {
                            if (result.data.status == "1") {
                                currentState = currentState.copy(
                                    v3GetAboutUiState = currentState.v3GetAboutUiState?.copy(
                                        isLoading = false, message = result.data.msg, data = result.data
                                    )
                                )
                            } else {
                                currentState = currentState.copy(
                                    v3GetAboutUiState = currentState.v3GetAboutUiState?.copy(
                                        isLoading = false, message = result.data.msg
                                    )
                                )
                            }
                        }
                        is Result.UserError.RequiredLogin -> {
                            currentState = currentState.copy(
                                v3GetAboutUiState = currentState.v3GetAboutUiState?.copy(
                                    isLoading = false, requireLogin = true, message = result.message
                                )
                            )
                        }
                        is Result.Error -> {
                            // Uses the same fixed text as UserPassManagementCheck and the support
                            // center.
                            currentState = currentState.copy(
                                v3GetAboutUiState =  currentState.v3GetAboutUiState?.copy(
                                    isLoading = false,
                                    message = "Đã xảy ra lỗi, vui lòng thử lại"
                                )
                            )
                        }
                    }
                    mutableUiState.value = currentState
                }
            }
            // The events no branch handles (AddPayment, AddByGACode, GetAllAccountMenus, ...) do nothing.
            else -> Unit
        }
    }

    /**
     * Holds one optional slot per request kind, all null by default. onUiEvent and resetUIState
     * only publish values built from UiState() with at most one slot set, so a screen should read
     * just the slot for the request it sent.
     */
    data class UiState(
        val logOutUiEvent: LogOutUiEvent? = null,
        val userInforUiEvent: UserInforUiEvent? = null,
        val deviceTokenUiEvent: DeviceTokenUiEvent? = null,
        val v3DeviceTokenUiEvent: V3DeviceTokenUiEvent? = null,
        val deleteDeviceTokenUiEvent: DeleteDeviceTokenUiEvent? = null,
        val changePasswordUiEvent: ChangePasswordUiEvent? = null,
        val packageUserUiState: PackageUserUiState? = null,
        val packageHistoryUiEvent: PackageHistoryUiEvent? = null,
        val packageHistoryUiState: PackageHistoryUiState? = null,
        val checkPromotionUiEvent: CheckPromotionUiEvent? = null,
        val inforUiEvent: InforUiEvent? = null,
        val getReversionUiEvent: GetReversionUiEvent? = null,
        val getSubContractUiEvent: GetSubContractUiEvent? = null,
        val getListContractUiEvent: GetListContractUiEvent? = null,
        val getAppAndCategoryUiEvent: GetAppAndCategoryUiEvent? = null,
        val getSettingQualityUiEvent: GetSettingQualityUiEvent? = null,
        val checkUserPasswordUiEvent: CheckUserPasswordUiEvent? = null,
        val loginSendOtpUiEvent: LoginSendOtpUiEvent? = null,
        val getFirmwareInformationUiState: GetFirmwareInformationUiState? = null,
        val getConfigQualityChannelUiState: GetConfigQualityChannelUiState? = null,
        val updateConfigQualityChannelUiState: UpdateConfigQualityChannelUiState? = null,
        val getAccountMenuUiState: GetAccountMenuUiState? = null,
        val getSettingMenuUiState: GetSettingMenuUiState? = null,
        val getPairingCodeUiState: GetPairingCodeUiState? = null,
        val validUserDisableUiEvent: ValidUserDisableUiEvent? = null,
        val disableAccountUiEvent: DisableAccountUiEvent? = null,
        val agreementUiState: AgreementUiState? = null,
        val packageRenewalUiState: PackageRenewalUiState? = null,
        val getOtpUiState: GetOtpUiState? = null,
        val resendOtpUiState: ResendOtpUiState? = null,
        val verifyOtpUiState: VerifyOtpUiState? = null,
        val turnOffAutoPayUiState: TurnOffAutoPayUiState? = null,
        val userPassManagementCheckUiState: UserPassManagementCheckUiState? = null,
        val getAppsInformationUiState: GetAppsInformationUiState? = null,
        val getAppVersionUiState: AppVersionUiState? = null,
        val v3SupportCenterUiState: V3SupportCenterUiState? = null,
        val v3DeleteDeviceUiState: V3DeleteDeviceUiState? = null,
        val v3GetAboutUiState: V3GetAboutUiState? = null,
        val validUserPaymentUiState: ValidUserPaymentUiState? = null,
        val validUserPinUiState: ValidUserPinUiState? = null,
        val userCheckPinUiState: UserCheckPinUiState? = null,
    )

    /**
     * The requests onUiEvent accepts. Requests without input are data objects, and those with
     * input are data classes. Their nullable fields are mostly replaced by empty strings before
     * the use case is called.
     */
    sealed class UiEvent {
        data object Logout : UiEvent()
        data object GetUserInfo : UiEvent()
        data class GetInfor(val pageName: String) : UiEvent()
        data object GetReversion : UiEvent()
        // All fields are non-null. typeDataLocal is not sent to the use case; it is only echoed
        // into the result slot.
        data class GetAppAndCategory(val type: String, val id: String, val blockType: String, val typeDataLocal: String, val customData: String,
            val blockTypeContent: String, val page: Int, val perPage: Int, val handleEvent: Int) : UiEvent()
        data class GetSubContract(val contract: String) : UiEvent()
        data object GetListContract : UiEvent()
        // The LockChildren value is handed to the use case whole. This event and
        // DeleteLockChildren publish no state.
        data class InsertLockChildren(val lockChildren: LockChildren) : UiEvent()
        data class DeleteLockChildren(val lockChildren: LockChildren) : UiEvent()
        data object GetSettingQuality : UiEvent()
        data class CheckUserPassword(val password: String) : UiEvent()
        data class LoginSendOtp(val otpType: String) : UiEvent()
        data object GetFirmwareInformation : UiEvent()
        data object GetConfig : UiEvent()
        data object GetConfigQualityChannel : UiEvent()
        data class UpdateConfigQualityChannel(val qualityChannelType: String) : UiEvent()
        data object GetAccountMenu : UiEvent()
        data object GetSettingMenu : UiEvent()
        data object GetPairingCode : UiEvent()
        data class ValidUserDisable(val clientId: String?) : UiEvent()
        data class DisableAccount(val verifyToken: String?, val clientId: String?) : UiEvent()
        data class GetPackageHistory(val page: Int, val size: Int) : UiEvent()
        data class GetAgreement(val pageName: String) : UiEvent()
        data object GetPackageRenewal : UiEvent()
        data class GetOtp(val otpType: String?) : UiEvent()
        data class ResendOtp(val otpType: String?) : UiEvent()
        data class VerifyOtp(val otpType: String?, val otp: String?) : UiEvent()
        // subscriptionId is a Long, the only numeric input among the payment events.
        data class TurnOffSubscription(val typeOtp: String, val verifyToken: String?, val clientId: String, val subscriptionId: Long, val profileId: String, val slug: String?) : UiEvent()
        data class ValidUserPayment(val clientId: String?, val phone: String?, val otpType: String) : UiEvent()
        data class ValidUserPin(val clientId: String?, val phone: String?, val otpType: String) : UiEvent()
        data class CheckPin(val pin: String?, val clientId: String?, val type: String?, val verifyToken: String?) : UiEvent()
        data object UserPassManagementCheck : UiEvent()
        // Only addCHPlayApp reaches the use case. packageName and launchPackageName are copied
        // into the state on success.
        data class GetAppInformation(val packageName: String?, val addCHPlayApp: Boolean, val launchPackageName: Boolean) : UiEvent()
        data object GetAppVersion : UiEvent()
        data class ChangePassword(val phone: String?, val currentPassword: String?, val newPassword: String?, val newPasswordAgain: String?) : UiEvent()
        data class CheckPromotion(val code: String?) : UiEvent()
        // tokenIds is non-null, and an empty list is still sent.
        data class DeleteDeviceToken(val tokenIds: List<String>, val verifyToken: String?) : UiEvent()
        data object GetDeviceToken : UiEvent()
        data object V3GetSupportCenter : UiEvent()
        data object V3GetDeviceToken : UiEvent()
        data class V3DeleteDevice(val deviceId: String?) : UiEvent()
        data class V3GetAbout(val id: String?) : UiEvent()
        data object GetPackageUser : UiEvent()

        // From here to the end of UiEvent, none of the events has its own branch in onUiEvent.
        data class GetSubscriptions(val isForceRefresh: Boolean): UiEvent()

        // A plain object rather than a data object, so its toString is the default class name with
        // a hash code. Matching by type still works.
        object GetValidateGACard: UiEvent()

        data class UpdatePaymentData(
            val transactionCode: String,
            val deviceInfo: String,
            val paymentToken: String,
            val isLink: Boolean
        ): UiEvent()

        data class AddPayment(
            val transactionCode: String,
            val deviceInfo: String,
            val paymentToken: String,
            val isLink: Boolean
        ): UiEvent()

        data class DownloadQRCode(
            val width: Int,
            val height: Int,
            val data: String,
            val isPay: Boolean,
        ): UiEvent()

        data class GetPaymentStatus(
            val transactionCode: String,
            val invoiceCode: String
        ): UiEvent()

        data class AddByGACode(
            val gaCode: String,
            val voucherCode: String
        ): UiEvent()

        data class DisableUserPackage(
            val packageId: String, val reason: String?
        ): UiEvent()

        data class VerifyDisableUserPackage(
            val otp: String
        ): UiEvent()

        data class AddGACodeOrVoucherWithDeviceToken(
            val deviceToken: V3DeviceToken
        ): UiEvent()

        // isLogOut defaults to false, so GetAllAccountMenus() and GetAllAccountMenus(false) are
        // equal as data class values.
        data class GetAllAccountMenus(
            val isLogOut: Boolean = false
        ): UiEvent()

        data class GetReversionAccount(val userId: String, val packageId: String) : UiEvent()

        data class SendOTP(val verifyToken: String, val optionCid: String) : UiEvent()
    }

    /**
     * isLoading is null before any request, true while one runs and false once it ends.
     * isRequiredLogin is set only for a login-required result.
     */
    data class UserInforUiEvent(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: UserInfor ?= null
    )

    data class ChangePasswordUiEvent(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: Response?=null
    )

    data class CheckPromotionUiEvent(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: Promotion ?= null
    )

    data class DeleteDeviceTokenUiEvent(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: DeleteDeviceToken ?= null
    )

    data class PackageHistoryUiEvent(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: List<PackageHistory> ?= null
    )

    /**
     * data is non-null: an empty list both before a result and after a success whose list was
     * null.
     */
    data class DeviceTokenUiEvent(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: List<DeviceToken> = emptyList()
    )

    data class V3DeviceTokenUiEvent(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: V3DeviceToken ?= null
    )
    data class LogOutUiEvent(
        val isSessionExpired: Boolean = false,
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val data: Response ?= null
    )

    /**
     * Unlike the other slots, isRequiredLogin is true for every failure here.
     */
    data class InforUiEvent(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val hasError: Boolean = false,
        val data: Infor ?= null
    )

    /**
     * No login flag: every failure only sets errorMessage.
     */
    data class GetReversionUiEvent(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val data: Reversion ?= null
    )

    data class GetSubContractUiEvent(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: UserSubContractInfo ?= null
    )

    data class GetListContractUiEvent(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: UserListContract ?= null
    )

    data class GetSettingQualityUiEvent(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: AccountSettingQuality ?= null
    )

    data class CheckUserPasswordUiEvent(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: UserCheckPasswordStatus ?= null
    )

    /**
     * isError is set only by the login-required path; a plain error sets errorMessage alone.
     */
    data class ValidUserDisableUiEvent(
        val isError: Boolean = false,
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val data: ValidUserDisable ?= null
    )

    data class DisableAccountUiEvent(
        val isError: Boolean = false,
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val data: DisableAccount ?= null
    )

    /**
     * message is nullable and holds either the server msg or a failure text. data != null is what
     * marks a status "1" reply.
     */
    data class V3SupportCenterUiState(
        val isLoading: Boolean = false,
        val message: String ?= null,
        val requireLogin: Boolean = false,
        val data: V3SupportCenter ?= null,
    )

    data class V3DeleteDeviceUiState(
        val isLoading: Boolean = false,
        val message: String ?= null,
        val requireLogin: Boolean = false,
        val data: V3DeleteDevice ?= null,
    )

    data class V3GetAboutUiState(
        val isLoading: Boolean = false,
        val message: String ?= null,
        val requireLogin: Boolean = false,
        val data: V3About? = null,
    )

    data class LoginSendOtpUiEvent(
        val isError: Boolean = false,
        val isRequiredLogin: Boolean = false,
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val data: Login ?= null
    )

    data class GetFirmwareInformationUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val data: FirmwareInformation ?= null
    )

    data class GetConfigQualityChannelUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val data: ConfigQualityChannel ?= null
    )

    data class UpdateConfigQualityChannelUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val data: UpdateConfigQualityChannel ?= null,
        val currentQualityChannelType: String? = null
    )

    data class AppVersionUiState(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val data: AppVersion ?= null
    )
    data class GetAccountMenuUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: List<AccountMenu> ?= null,
        val userInfo: UserInfor ?= null
    )

    data class GetSettingMenuUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: V3SettingMenu?=null,
        val userInfo: UserInfor ?= null
    )

    /**
     * launchPackageName is a Boolean echoed from the event. packageName and launchPackageName are
     * set only on success.
     */
    data class GetAppsInformationUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val data: List<Item> ?= null,
        val packageName: String ?= null,
        val isFavoriteList: Boolean = false,
        val launchPackageName: Boolean = false,
    )

    data class GetPairingCodeUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: PairingCode?=null
    )

    data class AgreementUiState(
        val isLoading: Boolean = false,
        val isRequiredLogin: Boolean = false,
        val errorMessage: String = "",
        val agreement: Agreement ?= null
    )

    data class PackageRenewalUiState(
        val isLoading: Boolean = false,
        val isErrorPlayer: Boolean = false,
        val errorMessage: String = "",
        val data: PackageRenewalData? = null
    )
    data class ResendOtpUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: ResendOtp?=null
    )

    data class GetOtpUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: GetOtp ?= null
    )

    data class VerifyOtpUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: VerifyOtp? = null
    )

    data class TurnOffAutoPayUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: TurnOffAutoPayResult? = null
    )

    data class ValidUserPaymentUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val data: ValidUserPayment?=null
    )

    /**
     * isErrorPlayer is set only by a login-required result; other failures set errorMessage only.
     */
    data class ValidUserPinUiState(
        val isLoading: Boolean = false,
        val isErrorPlayer: Boolean = false,
        val errorMessage: String = "",
        val data: ValidUserPin?=null
    )

    data class UserPassManagementCheckUiState(
        val isLoading: Boolean = false,
        val message: String? = null,
        val requireLogin: Boolean = false,
        val data: UserPassManagementCheck? = null,
    )

    data class UserCheckPinUiState(
        val isLoading: Boolean = false,
        val isRequiredLogin: Boolean = false,
        val message: String? = null,
        val code: String? = null,
        val pin: String? = null,
        val data: UserCheckPin? = null
    )
    data class PackageUserUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: PackageUserV3 = PackageUserV3()
    )

    /**
     * A second entry point, for profile events. It hands the event to the proxy inside
     * viewModelScope and publishes nothing on uiState.
     */
    fun onUiEvent(uiEvent: AccountProfileUseCasesProxy.UiEvent) {
        launchTask { accountProfileUseCasesProxy.process(uiEvent) }
    }

    /**
     * Every state-publishing branch runs through here. viewModelScope starts the block on the main
     * dispatcher and cancels it when the ViewModel is cleared, so a request still running at that
     * point ends without its final publish.
     */
    private fun launchTask(block: suspend () -> Unit) {
        viewModelScope.launch { block() }
    }

    /**
     * A plain in-memory field. Unlike the SavedStateHandle values, it is lost when the process is
     * recreated. It is read by selectedUserProfile and written by updateSelectedUserProfile.
     */
    var userProfile: UserProfile? = null

    /**
     * An in-memory cache for a V3DeviceToken. It is separate from the deviceToken string saved in
     * SavedStateHandle and from the v3DeviceTokenUiEvent slot.
     */
    var v3DeviceToken: V3DeviceToken? = null

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())

    /**
     * A read-only view of mutableUiState. StateFlow keeps only the latest value and skips one
     * equal to the current value. A slow collector may therefore see a request's final state
     * without ever seeing its loading state.
     */
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * Writes under the key "menuType", which the overload below reads.
     */
    fun menuType(menuType: String) {
        savedStateHandle["menuType"] = menuType
    }

    /**
     * Returns an empty string when the key was never set or was set to null.
     */
    fun menuType(): String = savedStateHandle.get<String>("menuType") ?: ""

    /**
     * Reads the String stored by saveDeviceToken. It is unrelated to the V3DeviceToken cache.
     */
    fun deviceToken(): String = savedStateHandle.get<String>("deviceToken") ?: ""

    /**
     * Returns null until saveAccountMenu has stored a value.
     */
    fun accountMenu(): AccountMenu? = savedStateHandle.get<AccountMenu>("accountMenu")

    /**
     * The key "disableUserPackage" is written by saveUserDisablePackage; the getter and setter
     * names differ but the key is the same.
     */
    fun disableUserPackage(): ValidUserDisable.Data? = savedStateHandle.get<ValidUserDisable.Data>("disableUserPackage")

    /**
     * Returns the in-memory cache, which is null until updateCachedDeviceTokenInfor runs.
     */
    fun cachedDeviceTokenInfor(): V3DeviceToken? = v3DeviceToken

    /**
     * Exposes the same proxy instance that the second onUiEvent forwards profile events to.
     */
    val uiStateAccountProfile: AccountProfileUseCasesProxy = accountProfileUseCasesProxy

    /**
     * Reads what saveConvertObjectInMenuInfor stored, or an empty string when it is unset.
     */
    fun convertObjectInMenuInfor(): String = savedStateHandle.get<String>("convertObjectInMenuInfor") ?: ""

    // Returns a copy of the items where every item whose id matches a locked child is marked as locked
    fun markLockedChildren(items: List<Item>, lockChildren: List<LockChildren>): List<Item> {
        // Works on a copy, so the input list is never changed; only matching positions in the copy
        // are replaced.
        val result = items.toMutableList()
        // Checks every item against every locked child, so the work grows with the item count
        // times the lock count. Example: items with ids a, b and c plus one locked child with id b
        // give a, b with isLock = true, then c. With no locked children the copy equals the input.
        // An item already locked stays locked, because a match only ever sets true.
        items.forEachIndexed { index, item ->
            for (children in lockChildren) {
                if (item.id == children.id) {
                    // A second child with the same id rewrites the same position with the same
                    // value, so duplicate ids in lockChildren change nothing.
                    result[index] = item.copy(isLock = true)
                }
            }
        }
        return result
    }

    private val profileUseCasesProxy: AccountProfileUseCasesProxy = accountProfileUseCasesProxy

    private var job: Job? = null

    private var deviceToken: V3DeviceToken? = null

    val accountProfileProxy = accountProfileUseCasesProxy

    /**
     * Shared defaults for the two state classes at the end of the file. A subclass overrides only
     * the fields it carries, and the rest read the base value; for example,
     * GetAppAndCategoryUiEvent.isRequiredLogin is always false.
     */
    abstract class BaseState {
        open val isLoading: Boolean = false
        open val isRequiredLogin: Boolean = false
        open val isRequiredVip: Boolean = false
        open val errorMessage: String = ""
    }

    fun selectedUserProfile(): UserProfile? = userProfile

    /**
     * Replaces the cached profile, and null clears it. Nothing is written to SavedStateHandle.
     */
    fun updateSelectedUserProfile(userProfile: UserProfile?) { this.userProfile = userProfile }

    private val _mutableUiState = MutableStateFlow<UiState?>(UiState())

    /**
     * Passing null stores null, which title() then reads back as an empty string.
     */
    fun saveTitle(title: String?){
        savedStateHandle["paymentTitleSelected"] = title
    }

    fun title() = savedStateHandle.get<String>("paymentTitleSelected") ?: ""

    /**
     * Stored under "verifyToken". A null token reads back as an empty string through
     * verifyToken().
     */
    fun saveVerifyToken(token: String?){
        savedStateHandle["verifyToken"] = token
    }

    fun verifyToken() = savedStateHandle.get<String>("verifyToken") ?: ""

    /**
     * Overwrites the cache read by cachedDeviceTokenInfor. uiState is not touched.
     */
    fun updateCachedDeviceTokenInfor(newDeviceToken: V3DeviceToken){
        this.v3DeviceToken = newDeviceToken
    }

    /**
     * Stored under "voucherCode". voucherCode() returns an empty string when the value is null or
     * unset.
     */
    fun saveVoucherCode(voucherCode: String?){
        savedStateHandle["voucherCode"] = voucherCode
    }

    fun voucherCode() = savedStateHandle.get<String>("voucherCode") ?: ""

    /**
     * SavedStateHandle's set throws for a type it cannot save, so ValidUserDisable.Data must be a
     * storable type for this call to succeed.
     */
    fun saveUserDisablePackage(deletePackage: ValidUserDisable.Data){
        savedStateHandle["disableUserPackage"] = deletePackage
    }

    /**
     * The setter overload of userPhone, using the key "userPhone".
     */
    fun userPhone(phone: String?){
        savedStateHandle["userPhone"] = phone
    }

    fun userPhone(): String = savedStateHandle.get<String>("userPhone") ?: ""

    fun saveConvertObjectInMenuInfor(optionInfo: String){
        savedStateHandle["convertObjectInMenuInfor"] = optionInfo
    }

    /**
     * Stored whole under "accountMenu" and read by accountMenu(). The same storable-type rule
     * applies as for saveUserDisablePackage.
     */
    fun saveAccountMenu(accountMenu: AccountMenu){
        savedStateHandle["accountMenu"] = accountMenu
    }

    /**
     * Stores a plain String under "deviceToken", separate from the v3DeviceToken field.
     */
    fun saveDeviceToken(deviceToken: String){
        savedStateHandle["deviceToken"] = deviceToken
    }

    /**
     * The key is "ProcessedSelectedMenu", capitalised, and shared with saveProcessedSelectedMenu.
     * It reads false when unset.
     */
    fun processedSelectedMenu() = savedStateHandle.get<Boolean>("ProcessedSelectedMenu") ?: false

    fun saveProcessedSelectedMenu(status: Boolean){
        savedStateHandle["ProcessedSelectedMenu"] = status
    }

    /**
     * Clears every slot at once and asks the proxy to reset its own state. SavedStateHandle values
     * and the in-memory caches are kept.
     */
    fun resetUIState() {
        // An update that returns a constant ignores the old value, so this acts like a plain
        // assignment to an empty UiState.
        mutableUiState.update { UiState() }
        accountProfileProxy.resetUiState()
    }

    /**
     * Only GetAppAndCategory fills this slot, and only on success. isLoading and errorMessage
     * therefore stay at their defaults in every published value.
     */
    data class GetAppAndCategoryUiEvent(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        val dataNetwork: List<Item>? = null,
        val typeDataLocal: String = ""
    ) : BaseState()

    /**
     * Extends BaseState and overrides isLoading, errorMessage and isRequiredLogin; isRequiredVip
     * reads the base value, false.
     */
    data class PackageHistoryUiState(
        override val isLoading: Boolean = false,
        override val errorMessage: String = "",
        override val isRequiredLogin: Boolean = false,
        val data: List<PackageHistory> = emptyList(),
        val currentPage: Int = 0
    ) : BaseState()
}
