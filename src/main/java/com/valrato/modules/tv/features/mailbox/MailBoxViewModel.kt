/*
 * Holds the state of a mailbox screen and turns UI events into calls to five use cases, publishing
 * each outcome as part of one immutable UiState through a StateFlow. The screen sends a UiEvent to
 * onUiEvent. Each fetching event starts a coroutine that first replaces the whole state with a
 * fresh UiState carrying only its own sub-state in loading. It then awaits its use case and copies
 * a loaded, error or login-required sub-state into whatever state is current at that moment. All
 * sub-states share the same shape, so a consumer checks isLoading, isRequiredLogin, errorMessage
 * and data of the slot it cares about. Mark-read is the exception: it calls its use case without
 * touching the state.
 */
package com.valrato.modules.tv.features.mailbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.util.MailBoxMarkReadResult
import com.valrato.modules.domain.model.util.MailboxCategoryData
import com.valrato.modules.domain.model.util.MailboxDetail
import com.valrato.modules.domain.model.util.MailboxList
import com.valrato.modules.domain.model.util.Notification
import com.valrato.modules.domain.usecase.util.GetMailboxCategoryUseCase
import com.valrato.modules.domain.usecase.util.GetMailboxDetailUseCase
import com.valrato.modules.domain.usecase.util.GetMailboxListUseCase
import com.valrato.modules.domain.usecase.util.GetTopMailboxUseCase
import com.valrato.modules.domain.usecase.util.MarkReadAllMailBoxUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies the five use cases through the constructor; apart from them the view model keeps
 * its state only in mutableUiState.
 */
@HiltViewModel
class MailBoxViewModel @Inject constructor(
    private val getMailboxCategoryUseCase: GetMailboxCategoryUseCase,
    private val getMailboxListUseCase: GetMailboxListUseCase,
    private val markReadAllMailBoxUseCase: MarkReadAllMailBoxUseCase,
    private val getMailboxDetailUseCase: GetMailboxDetailUseCase,
    private val getTopMailboxUseCase: GetTopMailboxUseCase,
) : ViewModel() {

    /**
     * Each field is null until its event has run since the latest reset; a reset by any fetching
     * event sets every other field back to null.
     */
    data class UiState(
        val mailboxCategoryUiState: MailboxCategoryUiState? = null,
        val mailboxListUiState: MailboxListUiState? = null,
        val mailboxListLoadMoreUiState: MailboxListLoadMoreUiState? = null,
        val markRealAllMailBoxUiState: MarkRealAllMailBoxUiState? = null,
        val mailBoxDetailUiState: MailboxDetailUiState? = null,
        val topMailboxUiState: TopMailboxUiState? = null,
    )

    /**
     * errorMessage is empty unless a request failed; needToLoadDataOfCategory is copied from the
     * triggering event only on success, so it is false while loading or after an error.
     */
    data class MailboxCategoryUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val needToLoadDataOfCategory: Boolean = false,
        val data: MailboxCategoryData? = null,
    )

    /**
     * Filled by GetMailBoxList; load-more uses a separate class of the same shape so the two
     * requests report into different slots.
     */
    data class MailboxListUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: MailboxList? = null,
    )

    /**
     * Its data is just the page returned by the latest load-more call, not joined with
     * mailboxListUiState's data.
     */
    data class MailboxListLoadMoreUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: MailboxList? = null,
    )

    data class MarkRealAllMailBoxUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: MailBoxMarkReadResult? = null,
    )

    /**
     * categoryName is not fetched; it is taken from the GetMailBoxDetail event and set only on
     * success, so it stays empty while loading or after an error.
     */
    data class MailboxDetailUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: MailboxDetail? = null,
        val categoryName: String = ""
    )

    /**
     * data is the list returned by getTopMailboxUseCase, or null until a success.
     */
    data class TopMailboxUiState(
        val isLoading: Boolean = false,
        val errorMessage: String = "",
        val isRequiredLogin: Boolean = false,
        val data: List<Notification>? = null
    )

    /**
     * Inputs from the screen; each case is handled by one branch of onUiEvent.
     */
    sealed interface UiEvent {
        data class GetMailboxCategory(
            val needToLoadDataOfCategory: Boolean
        ) : UiEvent

        // categoryId and id go to the detail use case; categoryName only travels through to
        // MailboxDetailUiState.
        data class GetMailBoxDetail(
            val categoryId: String,
            val categoryName: String,
            val id: String
        ) : UiEvent

        // page and limit are passed unchanged to getMailboxListUseCase; no range check is done
        // here.
        data class GetMailBoxList(
            val category: String,
            val page: Int,
            val limit: Int
        ) : UiEvent

        // Same fields and same use case as GetMailBoxList; only the state slot that receives the
        // result differs.
        data class GetMailBoxListLoadMore(
            val category: String,
            val page: Int,
            val limit: Int
        ) : UiEvent

        // ids are handed as given to markReadAllMailBoxUseCase; an empty or duplicate list is not
        // filtered here.
        data class MarkReadAllMailBox(
            val ids: List<String>
        ) : UiEvent

        // Carries no parameters, so a single object serves every request.
        object GetTopMailBox: UiEvent
    }

    /**
     * The only mutable state; all writes go through update, so each change is an atomic
     * compare-and-set on the current value.
     */
    private val mutableUiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    /**
     * Read-only view for the screen to collect; StateFlow keeps the latest value and skips a new
     * value equal to the current one, as decided by data-class equality.
     */
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    /**
     * Runs block in viewModelScope, so each request is cancelled when the view model is cleared
     * and starts on that scope's main dispatcher.
     */
    private fun launch(block: suspend () -> Unit) {
        viewModelScope.launch {
            block()
        }
    }

    /**
     * Dispatches by event type and returns at once; the work of every branch runs in a coroutine,
     * so results arrive later through uiState. Branches are not serialized. Example:
     * GetMailboxCategory then GetMailBoxList sent back to back; the list's reset drops the
     * category loading slot, and when the category result returns, its copy puts the category slot
     * back next to the list's loading slot.
     */
    fun onUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.GetMailboxCategory -> launch {
                // Builds a new UiState rather than copying, so every other slot is cleared; the
                // lambda ignores the current value, which keeps it correct if update reruns it
                // after a lost race.
                mutableUiState.update {
                    val newState = UiState(
                        mailboxCategoryUiState = MailboxCategoryUiState(
                            isLoading = true
                        )
                    )
                    newState
                }
                // Suspends until the use case returns; the outcome is a Result that the when below
                // splits into three cases.
                val result = getMailboxCategoryUseCase.invoke()

                // The login case is tested first; when takes the first matching branch, so a
                // RequiredLogin result never reaches the general Error branch even if it were also
                // a Result.Error.
                when (result) {
                    is Result.UserError.RequiredLogin -> mutableUiState.update {
                        it.copy(
                            mailboxCategoryUiState = MailboxCategoryUiState(
                                isLoading = false,
                                errorMessage = result.message,
                                isRequiredLogin = true
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update {
                        // isLoading falls back to its default false here, so the loading flag
                        // clears the same way as in the other branches.
                        it.copy(
                            mailboxCategoryUiState = MailboxCategoryUiState(
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Success -> {
                        val data = result.data
                        // The flag is read from the event that started this coroutine, not from
                        // the current state.
                        val needToLoadDataOfCategory = uiEvent.needToLoadDataOfCategory
                        // copy keeps any slot written meanwhile by a concurrent event and replaces
                        // only the category slot.
                        mutableUiState.update {
                            val newState = it.copy(
                                mailboxCategoryUiState = MailboxCategoryUiState(
                                    isLoading = false,
                                    needToLoadDataOfCategory = needToLoadDataOfCategory,
                                    data = data
                                )
                            )
                            newState
                        }
                    }
                }
            }

            is UiEvent.GetMailBoxList -> launch {
                // Same reset as the category branch: the previous list data is dropped while the
                // page loads.
                mutableUiState.update {
                    val newState = UiState(
                        mailboxListUiState = MailboxListUiState(
                            isLoading = true
                        )
                    )
                    newState
                }
                // Arguments are passed in the order category, page, limit.
                val result = getMailboxListUseCase.invoke(
                    uiEvent.category,
                    uiEvent.page,
                    uiEvent.limit,
                )

                when (result) {
                    is Result.UserError.RequiredLogin -> mutableUiState.update {
                        it.copy(
                            mailboxListUiState = MailboxListUiState(
                                isLoading = false,
                                errorMessage = result.message,
                                isRequiredLogin = true
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update {
                        // isLoading = false is spelled out here; the result matches the category
                        // branch since false is the default.
                        it.copy(
                            mailboxListUiState = MailboxListUiState(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Success -> {
                        val data = result.data
                        mutableUiState.update {
                            val newState = it.copy(
                                mailboxListUiState = MailboxListUiState(
                                    isLoading = false,
                                    data = data
                                )
                            )
                            newState
                        }
                    }
                }
            }

            is UiEvent.GetMailBoxListLoadMore -> launch {
                // Resetting the whole state here also clears mailboxListUiState, so the page shown
                // before is no longer in uiState while more is loaded.
                mutableUiState.update {
                    val newState = UiState(
                        mailboxListLoadMoreUiState = MailboxListLoadMoreUiState(
                            isLoading = true
                        )
                    )
                    newState
                }
                // Same call as GetMailBoxList; only the target slot differs.
                val result = getMailboxListUseCase.invoke(
                    uiEvent.category,
                    uiEvent.page,
                    uiEvent.limit,
                )

                when (result) {
                    is Result.UserError.RequiredLogin -> mutableUiState.update {
                        it.copy(
                            mailboxListLoadMoreUiState = MailboxListLoadMoreUiState(
                                isLoading = false,
                                errorMessage = result.message,
                                isRequiredLogin = true
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update {
                        it.copy(
                            mailboxListLoadMoreUiState = MailboxListLoadMoreUiState(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Success -> {
                        val data = result.data
                        // The new page replaces any earlier load-more data rather than being
                        // appended to it.
                        mutableUiState.update {
                            val newState = it.copy(
                                mailboxListLoadMoreUiState = MailboxListLoadMoreUiState(
                                    isLoading = false,
                                    data = data
                                )
                            )
                            newState
                        }
                    }
                }
            }

            is UiEvent.MarkReadAllMailBox -> {
                // Runs in a new scope on the IO dispatcher instead of viewModelScope, so it is not
                // cancelled when the view model is cleared; the use case's return value is
                // discarded and uiState does not change.
                CoroutineScope(Dispatchers.IO).launch {
                    markReadAllMailBoxUseCase.invoke(
                        uiEvent.ids
                    )
                }
            }

            is UiEvent.GetMailBoxDetail -> launch {
                // Reset for the detail view; the earlier detail and its categoryName are cleared.
                mutableUiState.update {
                    val newState = UiState(
                        mailBoxDetailUiState = MailboxDetailUiState(
                            isLoading = true
                        )
                    )
                    newState
                }
                val result = getMailboxDetailUseCase.invoke(
                    uiEvent.categoryId,
                    uiEvent.id,
                )

                when (result) {
                    is Result.UserError.RequiredLogin -> mutableUiState.update {
                        it.copy(
                            mailBoxDetailUiState = MailboxDetailUiState(
                                isLoading = false,
                                errorMessage = result.message,
                                isRequiredLogin = true
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update {
                        it.copy(
                            mailBoxDetailUiState = MailboxDetailUiState(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Success -> {
                        val data = result.data
                        mutableUiState.update {
                            // categoryName comes from the event, pairing the fetched detail with
                            // the label the screen passed in.
                            val newState = it.copy(
                                mailBoxDetailUiState = MailboxDetailUiState(
                                    isLoading = false,
                                    data = data,
                                    categoryName = uiEvent.categoryName
                                )
                            )
                            newState
                        }
                    }
                }
            }

            is UiEvent.GetTopMailBox -> launch {
                // Reset for the top list: every other slot is cleared while it loads.
                mutableUiState.update {
                    val newState = UiState(
                        topMailboxUiState = TopMailboxUiState(
                            isLoading = true
                        )
                    )
                    newState
                }
                // Takes no arguments; on success the data becomes TopMailboxUiState.data as a
                // List<Notification>.
                val result = getTopMailboxUseCase.invoke()

                when (result) {
                    is Result.UserError.RequiredLogin -> mutableUiState.update {
                        it.copy(
                            topMailboxUiState = TopMailboxUiState(
                                isLoading = false,
                                errorMessage = result.message,
                                isRequiredLogin = true
                            )
                        )
                    }

                    is Result.Error -> mutableUiState.update {
                        it.copy(
                            topMailboxUiState = TopMailboxUiState(
                                isLoading = false,
                                errorMessage = result.message
                            )
                        )
                    }

                    is Result.Success -> {
                        val data = result.data
                        mutableUiState.update {
                            // Success keeps other slots written since the reset and replaces only
                            // topMailboxUiState.
                            val newState = it.copy(
                                topMailboxUiState = TopMailboxUiState(
                                    isLoading = false,
                                    data = data
                                )
                            )
                            newState
                        }
                    }
                }
            }
        }
    }

}
