/*
 * Holds the state behind an app store screen and an app install or firmware dialog. Dialog
 * arguments are written into the SavedStateHandle by saveAppStore and save, and read back through
 * one getter per key. Three UiEvent kinds each start a coroutine that calls a use case and
 * publishes loading, data or error into one UiState flow. Every event first replaces the whole
 * UiState, so only the sub-state of the latest event survives.
 */
package com.valrato.modules.tv.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.user.user_management.UserPassManagementCheck
import com.valrato.modules.domain.usecase.movie.GetBlockItemUseCase
import com.valrato.modules.domain.usecase.user.user_management.UserPassManagementCheckUseCase
import com.valrato.modules.domain.usecase.util.GetAppsInformationUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies the SavedStateHandle and the three use cases, so the saved keys belong to this
 * ViewModel's own saved state.
 */
@HiltViewModel
class AppStoreViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val getAppsInformationUseCase: GetAppsInformationUseCase,
    private val getBlockItemsUseCase: GetBlockItemUseCase,
    private val userPassManagementCheck: UserPassManagementCheckUseCase
) : ViewModel(){

    /**
     * The only writable state. Screens read it through uiState, and resetUIState puts back the
     * empty default.
     */
    private val mutableUiState = MutableStateFlow(UiState())

    /**
     * Runs the block in viewModelScope, so it is cancelled when the ViewModel is cleared. No Job
     * is kept, so repeated events run side by side and whichever finishes last writes the state.
     */
    private fun launchCoroutine(block: suspend () -> Unit) {
        viewModelScope.launch { block() }
    }

    /**
     * Uses different keys from save, so the two argument sets can live in the same handle
     * together. Calling it again overwrites the four values.
     */
    fun saveAppStore(args: AppStoreDialogArgs){
        savedState["blockId"] = args.blockId
        savedState["type"] = args.type
        savedState["blockType"] = args.blockType
        savedState["pageId"] = args.pageId
    }

    /**
     * Stores each dialog field under a key named after the field, and the getters below read those
     * keys back one by one.
     */
    fun save(args: InstallAppFirmwareDialogArgs){
        savedState["title"] = args.title
        savedState["message1"] = args.message1
        savedState["message2"] = args.message2
        savedState["forceUpdate"] = args.forceUpdate
        savedState["appId"] = args.appId
        savedState["appName"] = args.appName
        savedState["appVersion"] = args.appVersion
        savedState["thumb"] = args.thumb
        savedState["linkDownload"] = args.linkDownload
    }

    /**
     * Returns "" when no value is stored under the key, for example when it is called before
     * saveAppStore.
     */
    fun pageId(): String {
        return savedState["pageId"] ?: ""
    }

    fun title(): String {
        return savedState["title"] ?: ""
    }

    fun message1(): String {
        return savedState["message1"] ?: ""
    }

    fun message2(): String {
        return savedState["message2"] ?: ""
    }

    fun thumb(): String {
        return savedState["thumb"] ?: ""
    }

    fun linkDownload(): String {
        return savedState["linkDownload"] ?: ""
    }

    /**
     * Falls back to false when save has never been called, so a missing flag means no forced
     * update.
     */
    fun forceUpdate(): Boolean {
        return savedState["forceUpdate"] ?: false
    }

    fun appId(): String {
        return savedState["appId"] ?: ""
    }

    fun appName(): String {
        return savedState["appName"] ?: ""
    }

    fun appVersion(): String {
        return savedState["appVersion"] ?: ""
    }

    fun blockId(): String {
        return savedState["blockId"] ?: ""
    }

    fun type(): String {
        return savedState["type"] ?: ""
    }

    fun blockType(): String {
        return savedState["blockType"] ?: ""
    }

    /**
     * A read-only view of mutableUiState, so only this class can change the state.
     */
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * Each branch follows the same order: publish a fresh loading state, suspend on the use case,
     * then copy that state with loading cleared and either the result data or the message.
     */
    fun onUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.GetAppInformation -> {
                launchCoroutine {
                    // Built from scratch rather than copied, so any userPassManagementCheckUiState
                    // left from an earlier event is dropped here.
                    val state = UiState(appUiState = AppUiState(isLoading = true))
                    mutableUiState.update { state }
                    // The when has no else, so it covers the Result cases the compiler allows for
                    // this return type.
                    when (val result = getAppsInformationUseCase(true)) {
                        is Result.Success -> {
                            // appUiState is copied from the flow's current value, while the rest
                            // comes from the captured state. If another event has replaced the
                            // flow meanwhile with a null appUiState, the copy stays null.
                            mutableUiState.update {
                                state.copy(
                                    appUiState = it.appUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Result.Error -> {
                            mutableUiState.update {
                                state.copy(
                                    appUiState = it.appUiState?.copy(
                                        isLoading = false,
                                        message = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.GetBlockItems -> {
                launchCoroutine {
                    val state = UiState(appUiState = AppUiState(isLoading = true))
                    mutableUiState.update { state }
                    // page is passed as a string, so page = 2 becomes pageIndex "2", and
                    // handleEvent is turned into text the same way. perPage is passed as an Int.
                    when (val result = getBlockItemsUseCase(
                        type = uiEvent.type,
                        blockId = uiEvent.blockId,
                        blockType = uiEvent.blockType,
                        customData = uiEvent.customData,
                        pageIndex = "${uiEvent.page}",
                        pageSize = uiEvent.perPage,
                        handleEvent = "${uiEvent.handleEvent}",
                        needRecommend = uiEvent.needRecommend,
                        pageId = uiEvent.pageId
                    )) {
                        is Result.Success -> {
                            mutableUiState.update {
                                state.copy(
                                    appUiState = it.appUiState?.copy(
                                        isLoading = false,
                                        data = result.data
                                    )
                                )
                            }
                        }

                        is Result.Error -> {
                            mutableUiState.update {
                                state.copy(
                                    appUiState = it.appUiState?.copy(
                                        isLoading = false,
                                        message = result.message
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is UiEvent.UserPassManagementCheck -> {
                launchCoroutine {
                    // The loading state holds only the user check sub-state, so appUiState becomes
                    // null while this check runs.
                    val state = UiState(userPassManagementCheckUiState = UserPassManagementCheckUiState(isLoading = true))
                    mutableUiState.update { state }
                    when (val result = userPassManagementCheck()) {
                        is Result.Success -> {
                            val data = result.data
                            // A status of 1 stores both the message and the response object. Any
                            // other status, such as 0, stores only msg, and data stays null.
                            if (data.status == 1) {
                                mutableUiState.update {
                                    state.copy(
                                        userPassManagementCheckUiState = state.userPassManagementCheckUiState?.copy(
                                            isLoading = false,
                                            errorMessage = data.msg,
                                            data = data
                                        )
                                    )
                                }
                            } else {
                                // Unlike the app branches, these copies start from the captured
                                // state and not from the flow's current value.
                                mutableUiState.update {
                                    state.copy(
                                        userPassManagementCheckUiState = state.userPassManagementCheckUiState?.copy(
                                            isLoading = false,
                                            errorMessage = data.msg,
                                        )
                                    )
                                }
                            }
                        }

                        is Result.UserError.RequiredLogin -> {
                            // Comes before the Result.Error branch because when takes the first
                            // branch that matches. isRequiredLogin = true is only ever set here.
                            mutableUiState.update {
                                state.copy(
                                    userPassManagementCheckUiState = state.userPassManagementCheckUiState?.copy(
                                        isLoading = false,
                                        errorMessage = result.message,
                                        isRequiredLogin = true
                                    )
                                )
                            }
                        }

                        is Result.Error -> {
                            // Shows a fixed message and ignores any message from the result.
                            mutableUiState.update {
                                state.copy(
                                    userPassManagementCheckUiState = state.userPassManagementCheckUiState?.copy(
                                        isLoading = false,
                                        errorMessage = "Đã xảy ra lỗi, vui lòng thử lại",
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets both sub-states back to null, so a screen watching uiState sees neither loading nor
     * data.
     */
    fun resetUIState() {
        mutableUiState.update { UiState() }
    }

    /**
     * A null sub-state means its request has not been made since the last event or reset.
     */
    data class UiState(
        val appUiState: AppUiState? = null,
        val userPassManagementCheckUiState: UserPassManagementCheckUiState? = null
    )

    /**
     * Shared by the app information and block item requests, so each one overwrites the other's
     * data and message.
     */
    data class AppUiState(
        val isLoading: Boolean = false,
        val message: String = "",
        val data: List<Item> = emptyList(),
    )

    /**
     * errorMessage is filled even on success, where it carries the server's msg whatever the
     * status.
     */
    data class UserPassManagementCheckUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: UserPassManagementCheck? = null
    )

    sealed interface UiEvent {
        /**
         * needRecommend defaults to "0" and is passed through unchanged, and page and handleEvent
         * are turned into strings when the request is made.
         */
        data class GetBlockItems(
            val blockId: String,
            val type: String,
            val blockType: String,
            val customData: String,
            val page: Int,
            val perPage: Int,
            val handleEvent: Int,
            val needRecommend: String = "0",
            val pageId: String,
        ) : UiEvent

        /**
         * Takes no parameters because the use case is called without arguments.
         */
        object UserPassManagementCheck : UiEvent

        /**
         * Carries no data, because the use case is always called with the fixed argument true.
         */
        object GetAppInformation : UiEvent
    }
}
