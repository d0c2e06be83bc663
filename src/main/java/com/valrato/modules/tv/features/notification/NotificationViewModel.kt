/*
 * Serves the notification dialogs through one onUiEvent entry point and one StateFlow.
 * GetNotification fills notificationUiState for the first page, and LoadMoreNotification fills
 * loadMoreNotificationUiState tagged with its page number. Each of these first publishes a loading
 * state, then replaces it with the use case result. The two mark events send read states through
 * their use cases and change no state here. UpdateStatusNewNotification writes a flag to
 * SharedPreferences.
 */
package com.valrato.modules.tv.features.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.util.Notification
import com.valrato.modules.domain.usecase.util.GetNotificationUseCase
import com.valrato.modules.domain.usecase.util.MarkReadAllMailBoxUseCase
import com.valrato.modules.domain.usecase.util.MarkStateNotificationUseCase
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * State of the notification dialogs: the first page of the inbox, the pages loaded after it, and
 * the read marks they send.
 */
@HiltViewModel
class NotificationViewModel @Inject constructor(
    private val getNotificationUseCase: GetNotificationUseCase,
    private val getMarkStateNotificationUseCase: MarkStateNotificationUseCase,
    private val markReadAllMailBoxUseCase: MarkReadAllMailBoxUseCase,
    private val sharedPreferences: SharedPreferences,
) : ViewModel() {
    /**
     * The only writable state; the dialogs observe the read-only uiState.
     */
    private val mutableUiState = MutableStateFlow(UiState())
    val uiState = mutableUiState.asStateFlow()

    data class UiState(
        val notificationUiState: NotificationUiState? = null,
        val loadMoreNotificationUiState: LoadMoreNotificationUiState? = null,
    )

    /**
     * items stays null until the page arrives, and after a failed request.
     */
    data class NotificationUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val items: List<Notification>? = null,
    )

    /**
     * page echoes the request's page in every state, so an observer can place the items or the
     * error.
     */
    data class LoadMoreNotificationUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val items: List<Notification>? = null,
        val page: Int = 0,
    )

    /**
     * skip and limit are passed straight to GetNotificationUseCase. For example, skip 20 with
     * limit 10 asks for the items after the first 20.
     */
    sealed interface UiEvent {
        data class GetNotification(val skip: Int, val limit: Int) : UiEvent
        data class LoadMoreNotification(val skip: Int, val limit: Int, val page: Int) : UiEvent
        data class MarkStateNotification(val id: String, val status: String) : UiEvent
        data class MarkReadAllMailBox(val ids: List<String>) : UiEvent
        data class UpdateStatusNewNotification(val hasNew: Boolean) : UiEvent
    }

    /**
     * Each request event starts its own coroutine. When two loads overlap, whichever finishes last
     * sets the state.
     */
    fun onUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.GetNotification -> viewModelScope.launch {
                // The whole first-page state is replaced, so items from a previous load are
                // cleared while loading.
                mutableUiState.update { it.copy(notificationUiState = NotificationUiState(isLoading = true)) }
                // Any Result other than Success or Error yields a default state: not loading, no
                // error, and null items.
                val state = when (val result = getNotificationUseCase(uiEvent.skip, uiEvent.limit)) {
                    is Result.Success -> NotificationUiState(items = result.data)
                    is Result.Error -> NotificationUiState(errorMessage = result.message)
                    else -> NotificationUiState()
                }
                mutableUiState.update { it.copy(notificationUiState = state) }
            }

            is UiEvent.LoadMoreNotification -> viewModelScope.launch {
                // The load-more state is replaced with the request's page, and the first-page
                // state is left unchanged.
                mutableUiState.update {
                    it.copy(loadMoreNotificationUiState = LoadMoreNotificationUiState(isLoading = true, page = uiEvent.page))
                }
                val state = when (val result = getNotificationUseCase(uiEvent.skip, uiEvent.limit)) {
                    is Result.Success -> LoadMoreNotificationUiState(items = result.data, page = uiEvent.page)
                    is Result.Error -> LoadMoreNotificationUiState(errorMessage = result.message, page = uiEvent.page)
                    else -> LoadMoreNotificationUiState(page = uiEvent.page)
                }
                // Written with copy so that only loadMoreNotificationUiState changes and
                // notificationUiState is kept.
                mutableUiState.update { it.copy(loadMoreNotificationUiState = state) }
            }

            // The marks are sent and their answers dropped: the dialogs update their own rows.
            is UiEvent.MarkStateNotification -> viewModelScope.launch {
                getMarkStateNotificationUseCase(uiEvent.id, uiEvent.status)
            }

            is UiEvent.MarkReadAllMailBox -> viewModelScope.launch {
                // Sends every id in the list in one call.
                markReadAllMailBoxUseCase(uiEvent.ids)
            }

            // The menu reads this flag to show its new-notification badge.
            is UiEvent.UpdateStatusNewNotification -> sharedPreferences.saveNewNotificationGoogle(uiEvent.hasNew)
        }
    }
}
