/*
 * Runs four promotion box requests through injected use cases and exposes their progress as one
 * observable state. A UiEvent passed to onUiEvent picks the use case, and performLoading runs it
 * in a coroutine. That coroutine first publishes a fresh UiState holding only that request's
 * loading sub-state, then copies the returned Result into that same sub-state. Screens collect
 * uiState and may clear it with resetStates. A region string is kept apart from uiState, in the
 * SavedStateHandle under the REGION key.
 */
package com.valrato.modules.tv.features.promotion_box

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Response
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.util.City
import com.valrato.modules.domain.usecase.user.RegisterOtpBoxUseCase
import com.valrato.modules.domain.usecase.user.VerifyOtpBoxUseCase
import com.valrato.modules.domain.usecase.util.ActiveMarketingPlanBoxUseCase
import com.valrato.modules.domain.usecase.util.GetListCityUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies the SavedStateHandle and the four use cases; the class keeps no other state than
 * the flow below and the saved region.
 */
@HiltViewModel
class PromotionBoxViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val registerOtpBoxUseCase: RegisterOtpBoxUseCase,
    private val verifyOtpBoxUseCase: VerifyOtpBoxUseCase,
    private val activeMarketingPlanBoxUseCase: ActiveMarketingPlanBoxUseCase,
    private val getListCityUseCase: GetListCityUseCase,
) : ViewModel() {

    /**
     * Starts as a UiState whose four sub-states are all null; it becomes null only through
     * resetStates, so collectors must handle a null value.
     */
    private val mutableUiState: MutableStateFlow<UiState?> = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState?> = mutableUiState.asStateFlow()

    /**
     * Each call launches its own coroutine in viewModelScope, so pending work is cancelled when
     * the ViewModel is cleared, and calls are neither queued nor de-duplicated, so two events can
     * run at the same time.
     */
    private fun performLoading(task: suspend () -> Unit) {
        viewModelScope.launch {
            task()
        }
    }

    /**
     * Every branch follows the same two steps, publish loading then publish the Result. For
     * example, after a successful GetListCity the state holds a city list; a following
     * RegisterOtpBox swaps it for UiState(registerOtpBoxUiState = RegisterOtpBoxUiState(isLoading
     * = true)), so the city list is no longer in uiState.
     */
    fun onUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.RegisterOtpBox -> {
                performLoading {
                    // Loading replaces the whole state with only this request's state
                    mutableUiState.update {
                        UiState(registerOtpBoxUiState = RegisterOtpBoxUiState(isLoading = true))
                    }
                    when (val result = registerOtpBoxUseCase(
                        uiEvent.countryCode,
                        uiEvent.phoneNumber
                    )) {
                        is Result.Success -> mutableUiState.update {
                            // Both safe calls mean the result lands only if the state and this
                            // sub-state still exist; if resetStates ran, or another event replaced
                            // the state while this call was pending, the sub-state is null and the
                            // result is dropped.
                            it?.copy(registerOtpBoxUiState = it.registerOtpBoxUiState?.copy(
                                isLoading = false, data = result.data
                            ))
                        }

                        is Result.UserError -> mutableUiState.update {
                            // UserError and Error are shown the same way: only errorMessage is set
                            // and data stays null.
                            it?.copy(registerOtpBoxUiState = it.registerOtpBoxUiState?.copy(
                                isLoading = false, errorMessage = result.message
                            ))
                        }

                        is Result.Error -> mutableUiState.update {
                            it?.copy(registerOtpBoxUiState = it.registerOtpBoxUiState?.copy(
                                isLoading = false, errorMessage = result.message
                            ))
                        }
                    }
                }
            }

            is UiEvent.VerifyOtpBox -> {
                performLoading {
                    mutableUiState.update {
                        UiState(verifyOtpBoxUiState = VerifyOtpBoxUiState(isLoading = true))
                    }
                    // The three strings are passed in the order the event declares them.
                    when (val result = verifyOtpBoxUseCase(
                        uiEvent.countryCode,
                        uiEvent.phoneNumber,
                        uiEvent.otpCode
                    )) {
                        is Result.Success -> mutableUiState.update {
                            it?.copy(verifyOtpBoxUiState = it.verifyOtpBoxUiState?.copy(
                                isLoading = false, data = result.data
                            ))
                        }

                        is Result.UserError -> mutableUiState.update {
                            it?.copy(verifyOtpBoxUiState = it.verifyOtpBoxUiState?.copy(
                                isLoading = false, errorMessage = result.message
                            ))
                        }

                        is Result.Error -> mutableUiState.update {
                            it?.copy(verifyOtpBoxUiState = it.verifyOtpBoxUiState?.copy(
                                isLoading = false, errorMessage = result.message
                            ))
                        }
                    }
                }
            }

            is UiEvent.ActiveMarketingPlanBox -> {
                performLoading {
                    mutableUiState.update {
                        UiState(activeMarketingPlanBoxUiState = ActiveMarketingPlanBoxUiState(
                            isLoading = true
                        ))
                    }
                    // The arguments follow the use case's order, not the order the event declares
                    // its fields in.
                    when (val result = activeMarketingPlanBoxUseCase(
                        uiEvent.userName,
                        uiEvent.phoneNumber,
                        uiEvent.address,
                    )) {
                        is Result.Success -> mutableUiState.update {
                            // Same rule as the other branches: a result arriving after the state
                            // was replaced or reset is discarded.
                            it?.copy(activeMarketingPlanBoxUiState = it.activeMarketingPlanBoxUiState?.copy(
                                isLoading = false, data = result.data
                            ))
                        }

                        is Result.UserError -> mutableUiState.update {
                            it?.copy(activeMarketingPlanBoxUiState = it.activeMarketingPlanBoxUiState?.copy(
                                isLoading = false, errorMessage = result.message
                            ))
                        }

                        is Result.Error -> mutableUiState.update {
                            it?.copy(activeMarketingPlanBoxUiState = it.activeMarketingPlanBoxUiState?.copy(
                                isLoading = false, errorMessage = result.message
                            ))
                        }
                    }
                }
            }

            is UiEvent.GetListCity -> {
                performLoading {
                    mutableUiState.update {
                        UiState(getListCityUiState = GetListCityUiState(isLoading = true))
                    }
                    // Takes no arguments; on success data holds the list of City returned by the
                    // use case.
                    when (val result = getListCityUseCase()) {
                        is Result.Success -> mutableUiState.update {
                            it?.copy(getListCityUiState = it.getListCityUiState?.copy(
                                isLoading = false, data = result.data
                            ))
                        }

                        is Result.UserError -> mutableUiState.update {
                            it?.copy(getListCityUiState = it.getListCityUiState?.copy(
                                isLoading = false, errorMessage = result.message
                            ))
                        }

                        is Result.Error -> mutableUiState.update {
                            it?.copy(getListCityUiState = it.getListCityUiState?.copy(
                                isLoading = false, errorMessage = result.message
                            ))
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the whole state to null rather than to an empty UiState; the next event's loading step
     * creates a new state, and no pending result can write into the null state.
     */
    fun resetStates() {
        mutableUiState.update { null }
    }

    // [START] saveState
    fun updateRegion(region: String) {
        // Kept in the SavedStateHandle, so the value survives process recreation; it is
        // independent of uiState and of resetStates.
        savedStateHandle[REGION] = region
    }

    /**
     * Falls back to an empty string when no region was saved.
     */
    fun region(): String = savedStateHandle.get<String>(REGION) ?: ""
    // [END] saveState

    // [START] uiState
    data class UiState(
        val registerOtpBoxUiState: RegisterOtpBoxUiState? = null,
        val verifyOtpBoxUiState: VerifyOtpBoxUiState? = null,
        val activeMarketingPlanBoxUiState: ActiveMarketingPlanBoxUiState? = null,
        val getListCityUiState: GetListCityUiState? = null,
    )

    /**
     * isLoading is true only from the moment the request is launched until its result is copied
     * in; errorMessage defaults to an empty string and data to null, and a failed request sets
     * only errorMessage.
     */
    data class RegisterOtpBoxUiState(
        val isLoading: Boolean = false,
        val isRequiredLogin: Boolean = false,
        val errorMessage: String = "",
        val data: Response? = null,
    )

    data class VerifyOtpBoxUiState(
        val isLoading: Boolean = false,
        val isRequiredLogin: Boolean = false,
        val errorMessage: String = "",
        val data: Response? = null,
    )

    data class ActiveMarketingPlanBoxUiState(
        val isLoading: Boolean = false,
        val isRequiredLogin: Boolean = false,
        val errorMessage: String = "",
        val data: Response? = null,
    )

    /**
     * Same shape as the other sub-states except that data is a list of City instead of a Response.
     */
    data class GetListCityUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: List<City>? = null,
    )
    // [END] uiState

    // [START] uiEvent
    sealed interface UiEvent {
        /**
         * Data classes compare by value, so two events with the same country code and phone number
         * are equal.
         */
        data class RegisterOtpBox(val countryCode: String, val phoneNumber: String) : UiEvent

        data class VerifyOtpBox(
            val countryCode: String, val phoneNumber: String, val otpCode: String
        ) : UiEvent

        data class ActiveMarketingPlanBox(
            val phoneNumber: String,
            val userName: String,
            val address: String,
        ) : UiEvent

        /**
         * Carries no fields, so a single object serves every city list request.
         */
        object GetListCity : UiEvent
    }
    // [END] uiEvent

    companion object {
        /**
         * Key under which updateRegion writes and region reads the region string.
         */
        const val REGION = "region"
    }
}
