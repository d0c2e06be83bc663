/*
 * Runs the TV search screen's data loading: each UI event starts its own coroutine in
 * viewModelScope. That coroutine first replaces the whole UiState with a loading sub-state for one
 * feature, then awaits one or two MoviesUseCase calls in turn. It then copies the results into
 * that same sub-state. A newer event therefore discards every other feature's sub-state, and an
 * older coroutine's results are dropped if its sub-state no longer exists. The last typed query is
 * kept apart from this flow in SavedStateHandle.
 */
package com.valrato.modules.tv.features.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.movie.Search
import com.valrato.modules.domain.model.movie.SearchSuggest
import com.valrato.modules.domain.usecase.MoviesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val moviesUseCase: MoviesUseCase,
) : ViewModel() {

    /**
     * Nullable so that resetStates can clear it. While it is null, every pending result update
     * leaves it null, because each one goes through it?.copy or a query guard; only a new event
     * builds a fresh UiState.
     */
    private val mutableUiState = MutableStateFlow<UiState?>(UiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Coroutines started here belong to viewModelScope and are cancelled when the ViewModel is
     * cleared. A later event never cancels an earlier one.
     */
    private fun launch(block: suspend () -> Unit) {
        viewModelScope.launch { block.invoke() }
    }

    sealed interface UiEvent {
        object GetSearchTrendingAndTop : UiEvent

        /**
         * callSuggest and callSearch both default to false. With neither set, both responses stay
         * null and the sub-state ends with isLoading false and null lists.
         */
        data class GetSearchSuggestAndSearch(
            val query: String,
            val page: Int,
            val perPage: Int,
            val callSuggest: Boolean = false,
            val callSearch: Boolean = false,
            val type: String,
        ) : UiEvent

        /**
         * Same shape as GetSearchSuggestAndSearch, but its search goes through getSearchV2UseCase,
         * which yields Block items.
         */
        data class GetSearchSuggestAndSearchV2(
            val query: String,
            val page: Int,
            val perPage: Int,
            val callSuggest: Boolean = false,
            val callSearch: Boolean = false,
            val type: String,
        ) : UiEvent

        data class GetSearchMore(
            val query: String,
            val page: Int,
            val perPage: Int,
            val type: String,
        ) : UiEvent
    }

    /**
     * Every branch follows the same order: publish a loading state, await the use cases, then
     * merge the results. The merge relies on the loading state having created the sub-state, since
     * copying a null sub-state yields null.
     */
    fun onUiEvent(uiEvent: UiEvent) {
        when (uiEvent) {
            is UiEvent.GetSearchTrendingAndTop -> {
                launch {
                    // This builds a new UiState rather than copying the old one, so any suggest,
                    // search or more results already shown are removed.
                    mutableUiState.update {
                        UiState(
                            searchTrendingAndTopUiState = SearchTrendingAndTopUiState(
                                isLoading = true
                            )
                        )
                    }
                    // withContext suspends until the block returns, so trending (first page, 5
                    // items) finishes before top (first page, 20 items) starts, and the total wait
                    // is the sum of both calls.
                    val searchTrendingResponse = withContext(viewModelScope.coroutineContext) {
                        moviesUseCase.getSearchTrendingUseCase(
                            page = 1,
                            perPage = 5,
                        )
                    }
                    val searchTopResponse = withContext(viewModelScope.coroutineContext) {
                        moviesUseCase.getSearchTopUseCase(
                            page = 1,
                            perPage = 20,
                        )
                    }
                    mutableUiState.update {
                        // Any non-Success result becomes null here; this path does not set
                        // hasError or errorMessage.
                        val top = (searchTopResponse as? Result.Success)?.data
                        val trending = (searchTrendingResponse as? Result.Success)?.data
                        it?.copy(
                            searchTrendingAndTopUiState = it.searchTrendingAndTopUiState?.copy(
                                isLoading = false,
                                top = top,
                                trending = trending,
                            )
                        )
                    }
                }
            }

            is UiEvent.GetSearchSuggestAndSearch -> {
                launch {
                    mutableUiState.update {
                        UiState(
                            searchSuggestAndSearchUiState = SearchSuggestAndSearchUiState(
                                isLoading = true,
                                query = uiEvent.query,
                            )
                        )
                    }
                    val searchSuggestResponse = withContext(viewModelScope.coroutineContext) {
                        // Suggestions always ask for the first page of 5, whatever page and
                        // perPage the event carries.
                        if (!uiEvent.callSuggest) null else moviesUseCase.getSearchSuggestUseCase(
                            query = uiEvent.query,
                            page = 1,
                            perPage = 5,
                        )
                    }
                    val searchMoviesResponse = withContext(viewModelScope.coroutineContext) {
                        if (!uiEvent.callSearch) null else moviesUseCase.getSearchUseCase(
                            query = uiEvent.query,
                            page = uiEvent.page,
                            perPage = uiEvent.perPage,
                            type = uiEvent.type,
                        )
                    }
                    mutableUiState.update {
                        // The query guard drops results from older requests. For example, if "ab"
                        // was requested and then "abc", the stored query is "abc" when the "ab"
                        // results arrive, so the state is returned unchanged. A null state also
                        // fails the check and stays null. Past this line, both it and its
                        // sub-state are known to be non-null.
                        if (it?.searchSuggestAndSearchUiState?.query != uiEvent.query) return@update it
                        val suggest = (searchSuggestResponse as? Result.Success)?.data
                        val search = (searchMoviesResponse as? Result.Success)?.data
                        it.copy(
                            searchSuggestAndSearchUiState = it.searchSuggestAndSearchUiState.copy(
                                isLoading = false,
                                suggest = suggest,
                                search = search
                            )
                        )
                    }
                }
            }

            is UiEvent.GetSearchSuggestAndSearchV2 -> {
                launch {
                    mutableUiState.update {
                        UiState(
                            searchSuggestAndSearchV2UiState = SearchSuggestAndSearchV2UiState(
                                isLoading = true,
                                query = uiEvent.query,
                            )
                        )
                    }
                    val searchSuggestResponse = withContext(viewModelScope.coroutineContext) {
                        if (!uiEvent.callSuggest) null else moviesUseCase.getSearchSuggestUseCase(
                            query = uiEvent.query,
                            page = 1,
                            perPage = 5,
                        )
                    }
                    val searchMoviesResponse = withContext(viewModelScope.coroutineContext) {
                        if (!uiEvent.callSearch) null else moviesUseCase.getSearchV2UseCase(
                            query = uiEvent.query,
                            page = uiEvent.page,
                            perPage = uiEvent.perPage,
                            type = uiEvent.type,
                        )
                    }
                    // Unlike the first search path, no query check is made here, so whichever V2
                    // coroutine finishes last writes its lists into the current V2 sub-state.
                    mutableUiState.update {
                        val suggest = (searchSuggestResponse as? Result.Success)?.data
                        val search = (searchMoviesResponse as? Result.Success)?.data
                        it?.copy(
                            searchSuggestAndSearchV2UiState = it.searchSuggestAndSearchV2UiState?.copy(
                                isLoading = false,
                                suggest = suggest,
                                search = search
                            )
                        )
                    }
                }
            }

            is UiEvent.GetSearchMore -> {
                launch {
                    mutableUiState.update {
                        UiState(
                            searchMoreUiState = SearchMoreUiState(isLoading = true)
                        )
                    }
                    // Called directly, without withContext, and matched on the result type. The
                    // sub-state then keeps only this page's items: search is replaced, not
                    // appended, and the loading state reset it to an empty list.
                    when (val result = moviesUseCase.getSearchUseCase(
                        query = uiEvent.query,
                        page = uiEvent.page,
                        perPage = uiEvent.perPage,
                        type = uiEvent.type,
                    )) {
                        is Result.Success -> {
                            mutableUiState.update {
                                it?.copy(
                                    searchMoreUiState = it.searchMoreUiState?.copy(
                                        isLoading = false,
                                        hasError = false,
                                        search = result.data
                                    )
                                )
                            }
                        }

                        is Result.UserError -> {
                            // UserError and Error are handled identically. The message is shown
                            // and search keeps the empty list set at loading time.
                            mutableUiState.update {
                                it?.copy(
                                    searchMoreUiState = it.searchMoreUiState?.copy(
                                        isLoading = false,
                                        hasError = true,
                                        errorMessage = result.message
                                    )
                                )
                            }
                        }

                        is Result.Error -> {
                            mutableUiState.update {
                                it?.copy(
                                    searchMoreUiState = it.searchMoreUiState?.copy(
                                        isLoading = false,
                                        hasError = true,
                                        errorMessage = result.message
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
     * Stored under the "query" key of SavedStateHandle, so it outlives process recreation and is
     * read back by query().
     */
    fun saveQuery(query: String) {
        savedState["query"] = query
    }

    /**
     * Returns an empty string when no query has been saved.
     */
    fun query(): String = savedState["query"] ?: ""

    /**
     * Clears every feature at once. Results still in flight are not written back, but the next
     * onUiEvent call starts from a fresh state.
     */
    fun resetStates() {
        mutableUiState.update {
            null
        }
    }

    /**
     * Each state built in onUiEvent sets exactly one of these fields, and the initial value sets
     * none of them.
     */
    data class UiState(
        val searchSuggestAndSearchUiState: SearchSuggestAndSearchUiState? = null,
        val searchSuggestAndSearchV2UiState: SearchSuggestAndSearchV2UiState? = null,
        val searchTrendingAndTopUiState: SearchTrendingAndTopUiState? = null,
        val searchMoreUiState: SearchMoreUiState? = null,
    )

    /**
     * query records the text these results were requested for, and the guard in the
     * GetSearchSuggestAndSearch branch compares it.
     */
    data class SearchSuggestAndSearchUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val isRequiredLogin: Boolean = false,
        val errorMessage: String = "",
        val query: String = "",
        val search: List<Search>? = null,
        val suggest: List<SearchSuggest>? = null,
    )

    data class SearchSuggestAndSearchV2UiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val isRequiredLogin: Boolean = false,
        val errorMessage: String = "",
        val query: String = "",
        val search: List<Block>? = null,
        val suggest: List<SearchSuggest>? = null,
    )

    /**
     * top is a single Block, while trending is a list of suggestion items.
     */
    data class SearchTrendingAndTopUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val isRequiredLogin: Boolean = false,
        val errorMessage: String = "",
        val top: Block? = null,
        val trending: List<SearchSuggest>? = null
    )

    /**
     * search defaults to an empty list rather than null, so this state always has a list to show,
     * even while loading or after an error.
     */
    data class SearchMoreUiState(
        val isLoading: Boolean = false,
        val hasError: Boolean = false,
        val isRequiredLogin: Boolean = false,
        val errorMessage: String = "",
        val search: List<Search> = emptyList(),
    )

}
