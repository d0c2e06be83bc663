/*
 * Holds the category screen's navigation arguments in a SavedStateHandle and runs three kinds of
 * request: a first category load and further pages through MoviesUseCase, and a personal-content
 * removal through UserUseCase. Each UiEvent starts a coroutine in viewModelScope. It first
 * replaces the whole uiState with a new UiState whose only non-null part is that event's
 * sub-state, marked as loading. It then copies the outcome into that same sub-state. The result
 * updates use safe calls, so if a later event has already replaced the state, the earlier result
 * lands on a null sub-state and leaves it null.
 */
package com.valrato.modules.tv.features.category

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.data.model.remote.body.user.Items
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.movie.ActionButtonMetaData
import com.valrato.modules.domain.model.user.RemovePersonalContent
import com.valrato.modules.domain.usecase.MoviesUseCase
import com.valrato.modules.domain.usecase.UserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

@HiltViewModel
class CategoryViewHolder @Inject constructor(
    private val savedState: SavedStateHandle,
    private val moviesUseCase: MoviesUseCase,
    private val userUseCase: UserUseCase
) : ViewModel() {

    /**
     * Kept only in memory, not in savedState, so its contents do not survive process recreation
     * the way the other fields do.
     */
    val selectedIds: MutableList<String> = ArrayList()
    /**
     * Null before any event runs, and again after each load-more request finishes and resets it.
     */
    private val _uiState = MutableStateFlow<UiState?>(null)

    val uiState: StateFlow<UiState?> = _uiState.asStateFlow()
    /**
     * Reads the same "title" key as title below, so savePageTitle changes both; every String
     * getter here returns "" when its key is missing.
     */
    val pageTitle: String get() = savedState.get<String>("title") ?: ""
    val id: String get() = savedState.get<String>("id") ?: ""
    val title: String get() = savedState.get<String>("title") ?: ""
    val searchQuery: String get() = savedState.get<String>("searchQuery") ?: ""
    val searchType: String get() = savedState.get<String>("searchType") ?: ""
    val type: String get() = savedState.get<String>("type") ?: ""
    val pageId: String get() = savedState.get<String>("pageId") ?: ""
    val blockType: String get() = savedState.get<String>("blockType") ?: ""
    val blockTypeContent: String get() = savedState.get<String>("blockTypeContent") ?: ""
    val customData: String get() = savedState.get<String>("customData") ?: ""
    /**
     * Backed by the "setHasRemovedItem" key that setHasRemovedItem writes; false until that method
     * has been called.
     */
    fun hasRemovedItem(): Boolean = savedState.get<Boolean>("setHasRemovedItem") ?: false
    val isCheckedMode: Boolean get() = savedState.get<Boolean>("isCheckedMode") ?: false
    /**
     * Defaults to true, so a view counts as created for the first time until
     * setFirstTimeCreateView(false) stores otherwise.
     */
    val isFirstTimeCreateView: Boolean get() = savedState.get<Boolean>("setFirstTimeCreateView") ?: true

    /**
     * A null args leaves every previously saved value in place; otherwise each field overwrites
     * its key, including "title", which replaces any title set by savePageTitle.
     */
    fun save(args: CategoryNavigationFragmentArgs?) {
        if (args == null) return
        savedState["id"] = args.structureId
        savedState["title"] = args.title
        savedState["type"] = args.structureType
        savedState["blockType"] = args.blockType
        savedState["blockTypeContent"] = args.blockTypeContent
        savedState["customData"] = args.customData
        savedState["pageId"] = args.pageId
        savedState["searchQuery"] = args.searchQuery
        savedState["searchType"] = args.searchType
        savedState["isCheckedMode"] = args.isCheckedMode
        savedState["isNavigateFromItself"] = args.isNavigateFromItself
    }

    /**
     * Overwrites the key shared by pageTitle and title, so both getters return the new value.
     */
    fun savePageTitle(title: String) {
        savedState["title"] = title
    }

    fun setHasRemovedItem(hasUpdateItem: Boolean) {
        savedState["setHasRemovedItem"] = hasUpdateItem
    }

    fun updateBlockTypeContent(value: String) {
        savedState["blockTypeContent"] = value
    }

    fun updateCheckedMode(isCheckedMode: Boolean) {
        savedState["isCheckedMode"] = isCheckedMode
    }

    fun setFirstTimeCreateView(isFirstTimeCreateView: Boolean) {
        savedState["setFirstTimeCreateView"] = isFirstTimeCreateView
    }

    /**
     * Returns Unit for every branch, since each one only launches a coroutine; searchQuery and
     * searchType come from savedState, not from the event.
     */
    fun onUiEvent(uiEvent: UiEvent) =
        when (uiEvent) {
            is UiEvent.GetVod -> {
                launch {
                    // Replaces the previous state entirely, discarding results from any earlier
                    // event, so collectors see only this request's loading flag.
                    _uiState.update {
                        UiState(
                            vodItemUiState = VodItemUiState(
                                isLoading = true
                            )
                        )
                    }
                    // Suspends until the use case returns; the when must cover Success,
                    // RequiredLogin and Error, and the arguments follow the use case's positional
                    // order.
                    when (val resource = moviesUseCase.getCategoryUseCase(
                        uiEvent.structureType,
                        uiEvent.structureId,
                        uiEvent.blockType,
                        uiEvent.blockTypeContent,
                        uiEvent.customData,
                        uiEvent.page,
                        uiEvent.perPage,
                        uiEvent.handleEvent,
                        uiEvent.pageId,
                        searchQuery,
                        searchType
                    )) {
                        is Result.Success -> {
                            // Stores the whole Pair, so the first page keeps both the
                            // ActionButtonMetaData and the item list.
                            _uiState.update {
                                it?.copy(vodItemUiState = it.vodItemUiState?.copy(
                                    isLoading = false,
                                    data = resource.data
                                ))
                            }
                        }
                        is Result.UserError.RequiredLogin -> {
                            // Sets isRequiredLogin so the screen can tell a login prompt apart
                            // from an ordinary error that carries only a message.
                            _uiState.update {
                                it?.copy(vodItemUiState = it.vodItemUiState?.copy(
                                    isLoading = false,
                                    message = resource.message,
                                    isRequiredLogin = true))
                            }
                        }
                        is Result.Error -> {
                            _uiState.update {
                                it?.copy(vodItemUiState = it.vodItemUiState?.copy(
                                    isLoading = false,
                                    message = resource.message))
                            }
                        }
                    }
                }
            }
            is UiEvent.GetMoreVod -> {
                launch {
                    // Starts from a fresh UiState holding only the load-more part, so any
                    // first-page data previously published in vodItemUiState is no longer in the
                    // state.
                    _uiState.update {
                        UiState(
                            loadMoreVodItemUiState = LoadMoreVodItemUiState(
                                isLoading = true
                            )
                        )
                    }
                    // Sends the same arguments as the first load; only the page value in the event
                    // differs between the two calls.
                    when (val resource = moviesUseCase.getCategoryUseCase(
                        uiEvent.structureType,
                        uiEvent.structureId,
                        uiEvent.blockType,
                        uiEvent.blockTypeContent,
                        uiEvent.customData,
                        uiEvent.page,
                        uiEvent.perPage,
                        uiEvent.handleEvent,
                        uiEvent.pageId,
                        searchQuery,
                        searchType
                    )) {
                        is Result.Success -> {
                            // Keeps only the second element of the Pair, the items, so the
                            // metadata returned with later pages is dropped.
                            _uiState.update {
                                it?.copy(loadMoreVodItemUiState = it.loadMoreVodItemUiState?.copy(
                                    isLoading = false,
                                    data = resource.data.second))
                            }
                        }
                        is Result.UserError.RequiredLogin -> {
                            // Login-required is reported like any other failure here: hasError is
                            // true and the message is kept, and there is no login flag for
                            // load-more.
                            _uiState.update {
                                it?.copy(loadMoreVodItemUiState = it.loadMoreVodItemUiState?.copy(
                                    isLoading = false,
                                    hasError = true,
                                    message = resource.message))
                            }
                        }
                        is Result.Error -> {
                            _uiState.update {
                                it?.copy(loadMoreVodItemUiState = it.loadMoreVodItemUiState?.copy(
                                    isLoading = false,
                                    hasError = true,
                                    message = resource.message))
                            }
                        }
                    }
                    // Yield once so active collectors receive the result, then reset, so a
                    // collector that subscribes later receives null instead of the same page again.
                    yield()
                    _uiState.update { null }
                }
            }
            is UiEvent.RemovePersonalContent ->  {
                launch {
                    _uiState.update {
                        UiState(
                            removePersonalContentUiState = RemovePersonalContentUiState(
                                isLoading = true
                            )
                        )
                    }
                    // The event's items default to an empty list, which is passed to the use case
                    // unchanged.
                    when (val resource = userUseCase.removePersonalContentUseCase(
                        uiEvent.type,
                        uiEvent.profileId,
                        uiEvent.items
                    )) {
                        is Result.Success -> {
                            // On success the RemovePersonalContent result replaces the default one
                            // in the sub-state.
                            _uiState.update {
                                it?.copy(removePersonalContentUiState = it.removePersonalContentUiState?.copy(
                                    isLoading = false,
                                    data = resource.data
                                ))
                            }
                        }
                        is Result.UserError.RequiredLogin -> {
                            // As with the first load, marks login as required in addition to the
                            // message.
                            _uiState.update {
                                it?.copy(removePersonalContentUiState = it.removePersonalContentUiState?.copy(
                                    isLoading = false,
                                    isRequiredLogin = true,
                                    message = resource.message
                                ))
                            }
                        }
                        is Result.Error -> {
                            _uiState.update {
                                it?.copy(removePersonalContentUiState = it.removePersonalContentUiState?.copy(
                                    isLoading = false,
                                    message = resource.message
                                ))
                            }
                        }
                    }
                }
            }
        }

    /**
     * Runs the block in viewModelScope, so pending requests are cancelled when the ViewModel is
     * cleared.
     */
    private fun launch(block: suspend () -> Unit) {
        viewModelScope.launch {
            block()
        }
    }

    /**
     * Each event selects one branch of onUiEvent and therefore one sub-state of UiState.
     */
    sealed interface UiEvent {
        /**
         * The event's page and perPage values are passed to the use case as given, with no checks
         * here.
         */
        data class GetVod(
            val structureType: String,
            val structureId: String,
            val blockType: String,
            val blockTypeContent: String,
            val customData: String,
            val page: Int,
            val perPage: Int,
            val handleEvent: Int,
            val pageId: String
        ) : UiEvent

        /**
         * Has the same fields as GetVod; only its type differs, which routes the result into
         * loadMoreVodItemUiState and triggers the reset to null afterwards.
         */
        data class GetMoreVod(
            val structureType: String,
            val structureId: String,
            val blockType: String,
            val blockTypeContent: String,
            val customData: String,
            val page: Int,
            val perPage: Int,
            val handleEvent: Int,
            val pageId: String
        ) : UiEvent

        /**
         * type and profileId are passed straight to removePersonalContentUseCase alongside the
         * items.
         */
        data class RemovePersonalContent(
            val type: String,
            val profileId: String,
            val items: List<Items> = listOf()
        ) : UiEvent
    }

    /**
     * Every event builds a new instance with exactly one non-null field; the other two stay null
     * until a later event replaces the whole state.
     */
    data class UiState(
        val vodItemUiState: VodItemUiState? = null,
        val loadMoreVodItemUiState: LoadMoreVodItemUiState? = null,
        val removePersonalContentUiState: RemovePersonalContentUiState? = null
    )

    /**
     * While loading, data holds a default ActionButtonMetaData and an empty list, so collectors
     * should check isLoading before using data.
     */
    data class VodItemUiState(
        val isLoading: Boolean = false,
        val message: String = "",
        val isRequiredLogin: Boolean = false,
        val data: Pair<ActionButtonMetaData, List<Item>> = Pair(ActionButtonMetaData(), emptyList())
    )

    /**
     * hasError is set for both error branches; on success it stays false and data holds only the
     * new page's items.
     */
    data class LoadMoreVodItemUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val message: String = "",
        val data: List<Item> = emptyList()
    )

    /**
     * message stays "" on success, and data keeps its default RemovePersonalContent unless the
     * call succeeds.
     */
    data class RemovePersonalContentUiState(
        val isLoading: Boolean = false,
        val isRequiredLogin: Boolean = false,
        val message: String = "",
        val data: RemovePersonalContent = RemovePersonalContent()
    )
}
