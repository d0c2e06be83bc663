/*
 * Backs the TV home screen: each UiEvent given to onUiEvent runs in its own coroutine, which first
 * publishes a loading state and then maps the use case's Result into one sub-state of UiState.
 * Menu, firmware, apps, marketing-plan and user/pass-check requests go through the injected use
 * cases and land in uiState. Profile events are only forwarded to UserProfileUseCasesProxy, whose
 * own flow is exposed as uiStateUserProfile. Because every request rebuilds UiState from scratch,
 * observers see one request's state at a time, and resetUiState clears both flows.
 * SavedStateHandle keeps notification and marketing-plan dialog texts apart from the flows.
 */
package com.valrato.modules.tv.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.user.user_management.UserPassManagementCheck
import com.valrato.modules.domain.model.util.FirmwareInformation
import com.valrato.modules.domain.model.util.MarketingPlan
import com.valrato.modules.domain.usecase.UtilsUseCase
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCheckUseCase
import com.valrato.modules.domain.usecase.util.GetAppsInformationUseCase
import com.valrato.modules.domain.usecase.util.GetFirmwareInformationUseCase
import com.valrato.modules.domain.usecase.util.GetMarketingPlanBoxUseCase
import com.valrato.modules.tv.configMenuGoogleNotification
import com.valrato.modules.tv.configMenuGoogleSearch
import com.valrato.modules.tv.features.v2.home.adapter.MenuNavAdapter
import com.valrato.modules.tv.model.Menu
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileUseCasesProxy
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val platform: Platform,
    private val sharedPreferences: SharedPreferences,
    private val savedStateHandle: SavedStateHandle,
    private val utilsUseCase: UtilsUseCase,
    private val getFirmwareInformationUseCase: GetFirmwareInformationUseCase,
    private val getAppsInformationUseCase: GetAppsInformationUseCase,
    private val getMarketingPlanBoxUseCase: GetMarketingPlanBoxUseCase,
    private val userProfileUseCasesProxy: UserProfileUseCasesProxy,
    private val userPassManagementCheckUseCase: UserPassManagementCheckUseCase,
) : ViewModel() {

    /**
     * The proxy's flow is passed through as is; the profile events handled below change this flow
     * and never touch uiState.
     */
    val uiStateUserProfile: StateFlow<UserProfileUseCasesProxy.UiState> = userProfileUseCasesProxy.uiState

    /**
     * Each request writes a fresh UiState with only its own field set, so at most one of these
     * fields is non-null at a time and all are null after resetUiState.
     */
    data class UiState(
        val getFirmwareInformationUiState: GetFirmwareInformationUiState? = null,
        val getMenuUiState: GetMenuUiState? = null,
        val getAppsInformationUiState: GetAppsInformationUiState? = null,
        val getMarketingPlanBoxUiState: GetMarketingPlanBoxUiState? = null,
        val userPassManagementCheckUiState: UserPassManagementCheckUiState? = null,
    )

    data class GetFirmwareInformationUiState(
        val isLoading: Boolean = false,
        val message: String = "",
        val firmwareInformation: FirmwareInformation = FirmwareInformation(),
    )

    /**
     * errorNetwork is set only by the Result.Error.Internet branch; every other failure leaves it
     * false and only fills message.
     */
    data class GetMenuUiState(
        val isLoading: Boolean = false,
        val message: String = "",
        val menu: List<Menu> = emptyList(),
        val errorNetwork: Boolean = false,
    )


    data class GetAppsInformationUiState(
        val isLoading: Boolean = false,
        val message: String = "",
        val appsInformation: List<Item> = emptyList(),
        val packageName: String = "",
        val addCHPlayApp: Boolean = false,
        val launchPackageName: Boolean = false,
    )

    /**
     * marketingPlan stays null unless the request succeeds, including when the request is skipped
     * by the preference check.
     */
    data class GetMarketingPlanBoxUiState(
        val isLoading: Boolean = false,
        val message: String = "",
        val marketingPlan: MarketingPlan? = null
    )

    /**
     * data is filled only when the check succeeds with status 1, so a non-null data tells that
     * case apart from a successful answer with any other status, where only errorMessage is set.
     */
    data class UserPassManagementCheckUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: UserPassManagementCheck? = null
    )

    sealed interface UiEvent {
        object GetFirmwareInformation : UiEvent
        object GetMenu : UiEvent

        data class GetAppInformation(
            val packageName: String = "",
            val addCHPlayApp: Boolean = false,
            val launchPackageName: Boolean = false
        ) : UiEvent

        object GetMarketingPlanBox : UiEvent

        object GetUserProfile : UiEvent

        data class LoginUserProfile(
            val profileId: String,
            val pin: String
        ) : UiEvent

        data class GetDetailUserProfile(
            val profileId: String
        ) : UiEvent

        object UserPassManagementCheck : UiEvent
    }

    /**
     * Written only inside this class, by the event branches and resetUiState; the screen reads the
     * read-only uiState view.
     */
    private val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * Returns at once; the work runs later in viewModelScope, so two events can be in flight
     * together and the one that finishes last decides the final state.
     */
    fun onUiEvent(uiEvent: UiEvent) = launchSafely {
        when (uiEvent) {
            UiEvent.GetMenu -> {
                // The loading state replaces the whole UI state; results are applied on top of it
                val loadingState = UiState(getMenuUiState = GetMenuUiState(isLoading = true))
                mutableUiState.update { loadingState }

                // The update lambdas below ignore the value they are given and write loadingState
                // plus the result, so anything another event stored meanwhile is dropped.
                when (val result = utilsUseCase.getMenuPlayOsUseCase()) {
                    is Result.Success -> mutableUiState.update {
                        loadingState.copy(getMenuUiState = loadingState.getMenuUiState?.copy(isLoading = false,
                            menu = run {
                                // result.data.data is the list of menu items; each is mapped field
                                // by field into a Menu, and the list is made mutable so the Google
                                // entries can be inserted.
                                val menuList = result.data.data.map { item ->
                                    Menu(
                                        pageId = item.pageId,
                                        title = item.name,
                                        menuType = item.type,
                                        logo = item.logo,
                                        isLock = item.isLock,
                                        reloadTime = item.reloadTime,
                                        appId = item.appId
                                    )
                                }.toMutableList()

                                // Both Google entries are inserted at index 0, so the one added
                                // last comes first: with server items [A, B] and both settings on,
                                // the list becomes [notification, search, A, B].
                                if (configMenuGoogleSearch(sharedPreferences,
                                        platform)) menuList.add(0,
                                    Menu(pageId = MenuNavAdapter.IconGoogle.GOOGLE_SEARCH.id,
                                        title = MenuNavAdapter.IconGoogle.GOOGLE_SEARCH.description,
                                        logo = "",
                                        menuType = MenuNavAdapter.IconGoogle.GOOGLE_SEARCH.id,
                                        isLock = false,
                                        reloadTime = 0,
                                        appId = ""))
                                // Checked after the search entry, so when both are enabled the
                                // notification entry ends up ahead of it.
                                if (configMenuGoogleNotification(sharedPreferences,
                                        platform)) menuList.add(0,
                                    Menu(pageId = MenuNavAdapter.IconGoogle.GOOGLE_NOTIFICATION.id,
                                        title = MenuNavAdapter.IconGoogle.GOOGLE_NOTIFICATION.description,
                                        logo = "",
                                        menuType = MenuNavAdapter.IconGoogle.GOOGLE_NOTIFICATION.id,
                                        isLock = false,
                                        reloadTime = 0,
                                        appId = ""))

                                menuList
                            }))
                    }
                    is Result.Error.Internet -> mutableUiState.update {
                        // Matched before the general Result.Error branch, since when takes the
                        // first matching branch; this is the only path that sets errorNetwork.
                        loadingState.copy(getMenuUiState = loadingState.getMenuUiState?.copy(isLoading = false,
                            message = result.message,
                            errorNetwork = true))
                    }
                    is Result.UserError.RequiredLogin -> mutableUiState.update {
                        // Handled the same as a general error here; only the message is kept, with
                        // no login flag.
                        loadingState.copy(getMenuUiState = loadingState.getMenuUiState?.copy(isLoading = false,
                            message = result.message))
                    }
                    is Result.Error -> mutableUiState.update {
                        loadingState.copy(getMenuUiState = loadingState.getMenuUiState?.copy(isLoading = false,
                            message = result.message))
                    }
                }
            }

            UiEvent.GetFirmwareInformation -> {
                val loadingState = UiState(getFirmwareInformationUiState = GetFirmwareInformationUiState(isLoading = true))
                mutableUiState.update { loadingState }

                when (val result = getFirmwareInformationUseCase()) {
                    is Result.Success -> mutableUiState.update {
                        loadingState.copy(getFirmwareInformationUiState = loadingState.getFirmwareInformationUiState?.copy(
                            isLoading = false,
                            firmwareInformation = result.data
                        ))
                    }

                    is Result.Error -> mutableUiState.update {
                        loadingState.copy(getFirmwareInformationUiState = loadingState.getFirmwareInformationUiState?.copy(
                            isLoading = false,
                            message = result.message
                        ))
                    }
                }
            }

            is UiEvent.GetAppInformation -> {
                val loadingState = UiState(getAppsInformationUiState = GetAppsInformationUiState(isLoading = true))
                mutableUiState.update { loadingState }

                // Only addCHPlayApp is passed to the use case; packageName and launchPackageName
                // are copied back from the event into the success state next to the list.
                when (val result = getAppsInformationUseCase(uiEvent.addCHPlayApp)) {
                    is Result.Success -> mutableUiState.update {
                        loadingState.copy(getAppsInformationUiState = loadingState.getAppsInformationUiState?.copy(
                            isLoading = false,
                            appsInformation = result.data,
                            packageName = uiEvent.packageName,
                            launchPackageName = uiEvent.launchPackageName
                        ))
                    }

                    is Result.Error -> mutableUiState.update {
                        loadingState.copy(getAppsInformationUiState = loadingState.getAppsInformationUiState?.copy(
                            isLoading = false,
                            message = result.message
                        ))
                    }
                }
            }

            UiEvent.GetMarketingPlanBox -> {
                // asked again only once the retry time the last answer saved has passed
                if (!sharedPreferences.isGetMarketingPlanBox()) return@launchSafely
                val loadingState = UiState(getMarketingPlanBoxUiState = GetMarketingPlanBoxUiState(isLoading = true))
                mutableUiState.update { loadingState }

                when (val result = getMarketingPlanBoxUseCase()) {
                    is Result.Success -> mutableUiState.update {
                        loadingState.copy(getMarketingPlanBoxUiState = loadingState.getMarketingPlanBoxUiState?.copy(
                            isLoading = false,
                            marketingPlan = result.data
                        ))
                    }

                    is Result.Error -> mutableUiState.update {
                        loadingState.copy(getMarketingPlanBoxUiState = loadingState.getMarketingPlanBoxUiState?.copy(
                            isLoading = false,
                            message = result.message
                        ))
                    }
                }
            }

            UiEvent.GetUserProfile -> {
                // This and the next two profile branches only forward to the proxy and write
                // nothing to mutableUiState.
                userProfileUseCasesProxy.process(UserProfileUseCasesProxy.UiEvent.GetUserProfile)
            }

            is UiEvent.LoginUserProfile -> {
                userProfileUseCasesProxy.process(
                    UserProfileUseCasesProxy.UiEvent.LoginUserProfile(
                        uiEvent.profileId,
                        uiEvent.pin
                    )
                )
            }

            is UiEvent.GetDetailUserProfile -> {
                userProfileUseCasesProxy.process(
                    UserProfileUseCasesProxy.UiEvent.GetDetailUserProfile(
                        uiEvent.profileId
                    )
                )
            }

            is UiEvent.UserPassManagementCheck -> {
                val loadingState = UiState(userPassManagementCheckUiState = UserPassManagementCheckUiState(isLoading = true))
                mutableUiState.update { loadingState }

                when (val result = userPassManagementCheckUseCase()) {
                    is Result.Success -> {
                        // Only status 1 stores the response in data; any other status keeps data
                        // null and still passes msg on as errorMessage.
                        if (result.data.status == 1) {
                            // Emit data and msg
                            mutableUiState.update {
                                loadingState.copy(userPassManagementCheckUiState = loadingState.userPassManagementCheckUiState?.copy(
                                    isLoading = false,
                                    data = result.data,
                                    errorMessage = result.data.msg
                                ))
                            }
                        } else {
                            // Emit data msg
                            mutableUiState.update {
                                loadingState.copy(userPassManagementCheckUiState = loadingState.userPassManagementCheckUiState?.copy(
                                    isLoading = false,
                                    errorMessage = result.data.msg
                                ))
                            }
                        }
                    }

                    is Result.UserError.RequiredLogin -> {
                        // Emit data
                        mutableUiState.update {
                            // isRequiredLogin is set only in this branch, so the screen can tell a
                            // login demand from other failures.
                            loadingState.copy(userPassManagementCheckUiState = loadingState.userPassManagementCheckUiState?.copy(
                                isLoading = false,
                                isRequiredLogin = true,
                                errorMessage = result.message
                            ))
                        }
                    }

                    is Result.Error -> {
                        // Emit data
                        mutableUiState.update {
                            // Uses a fixed message string rather than result.message, so errors
                            // from the use case are not shown word for word.
                            loadingState.copy(userPassManagementCheckUiState = loadingState.userPassManagementCheckUiState?.copy(
                                isLoading = false,
                                errorMessage = "Đã xảy ra lỗi, vui lòng thử lại"
                            ))
                        }
                    }
                }
            }
        }
    }

    /**
     * True only while the menu request's loading state is current; if another event has since
     * replaced the state, getMenuUiState is null and this returns false.
     */
    fun loadingGetMenuUiState() = try {
        uiState.value.getMenuUiState?.isLoading == true
    } catch (e: Exception) {
        false
    }

    /**
     * Puts both this ViewModel's state and the proxy's state back to their defaults.
     */
    fun resetUiState() {
        mutableUiState.update { UiState() }
        userProfileUseCasesProxy.resetUiState()
    }

    /**
     * The coroutine belongs to viewModelScope, so any request still running is cancelled when the
     * ViewModel is cleared.
     */
    private fun launchSafely(block: suspend () -> Unit) {
        viewModelScope.launch { block() }
    }

    /**
     * The keys written here are the ones notificationTitle and notificationDescription read back.
     */
    fun saveNotificationDownloadData(title: String, description: String) {
        savedStateHandle["NotificationTitle"] = title
        savedStateHandle["NotificationDescription"] = description
    }

    /**
     * Stored under keys equal to BACKGROUND and DESCRIPTION, so those constants can be used to
     * read the values from the same handle.
     */
    fun saveMarketingPlanBoxData(args: MarketingPlanBoxDialogArgs) {
        savedStateHandle["background"] = args.background
        savedStateHandle["description"] = args.description
    }

    /**
     * Returns an empty string when nothing has been saved under this key yet.
     */
    fun notificationTitle(): String {
        return savedStateHandle.get<String>("NotificationTitle") ?: ""
    }

    fun notificationDescription(): String {
        return savedStateHandle.get<String>("NotificationDescription") ?: ""
    }

    /**
     * Match the SavedStateHandle keys written by saveMarketingPlanBoxData.
     */
    companion object {
        const val BACKGROUND = "background"
        const val DESCRIPTION = "description"
    }
}
