/*
 * Applies each search UI state emitted by the view model to the SearchFragment screen. An emission
 * can carry three parts: trending keywords with a top block, suggestions with first-page results,
 * and a further results page. They are handled in that order, and any part that is still loading
 * is skipped. The first two parts are also skipped when they carry an error. Each adapter is given
 * a callback with its refresh or add call, and that callback resets the selection or updates
 * loadMoreHandler and the fragment layout through applyState. It reads the fragment's binding,
 * adapters, pageSize and isManualSearch, so it must run only while the fragment's view exists.
 */
package com.valrato.modules.tv.features.search

import com.valrato.modules.util.Utils.show

import kotlinx.coroutines.flow.FlowCollector

class FlowUiStateCollector(
        private val fragment: SearchFragment,
) : FlowCollector<SearchViewModel.UiState?> {
    /**
     * A null state passes straight through and changes nothing on screen.
     */
    override suspend fun emit(value: SearchViewModel.UiState?) {
        handleUiState(value)
    }

    /**
     * Moves the selection back to the first trending keyword and makes sure the suggestion list is
     * visible.
     */
    private fun SearchFragment.resetSuggestFocus() {
        getBinding.vgvSuggest.selectedPosition = 0
        getBinding.vgvSuggest.show()
    }

    private fun SearchFragment.resetTopFocus() {
        getBinding.vgvSearchTop.selectedPosition = 0
    }

    /**
     * Runs the same steps as resetSuggestFocus, but only after suggestions for a typed query have
     * been loaded.
     */
    private fun SearchFragment.resetSuggestFocusAfterUpdate() {
        getBinding.vgvSuggest.selectedPosition = 0
        getBinding.vgvSuggest.show()
    }

    /**
     * The first page ends paging when it holds fewer than pageSize items. For example, 12 results
     * against a page size of 20 gives isEnd true, so no more pages are requested. A null list
     * counts as empty, which also switches the layout back to Init.
     */
    private fun SearchFragment.onSearchRefreshed(result: SearchViewModel.SearchSuggestAndSearchUiState) {
        getBinding.vgvSearch.selectedPosition = 0
        val isEnd = result.search.orEmpty().size < pageSize
        loadMoreHandler.refresh(searchAdapter.size(), isEnd)
        if (!result.search.isNullOrEmpty()) {
            val newState =
                    if (isManualSearch) SearchFragment.State.ResultSearchFull else SearchFragment.State.ResultSearch
            applyState(newState)
        } else applyState(SearchFragment.State.Init)
    }

    /**
     * Applies the same end check to an appended page. A full page of 20 allows another request,
     * while a page of 7 marks the end.
     */
    private fun SearchFragment.onSearchMoreRefreshed(result: SearchViewModel.SearchMoreUiState) {
        val isEnd = result.search.size < pageSize
        loadMoreHandler.refresh(searchAdapter.size(), isEnd)
    }

    private suspend fun handleUiState(state: SearchViewModel.UiState?) {
        // Trending mode shows the hot icon on suggestions. The top block is refreshed only when it
        // has items; otherwise the adapter keeps its previous contents.
        state?.searchTrendingAndTopUiState?.also {
            if (!it.isLoading && !it.hasError) {
                with(fragment) {
                    suggestAdapter.updateShowIconHot(true)
                    suggestAdapter.refresh(it.trending) {
                        resetSuggestFocus()
                    }
                    val blocks = it.top
                    if (blocks != null) {
                        if (!blocks.items.isNullOrEmpty()) {
                            blockAdapter.refresh(listOf(blocks)) {
                                resetTopFocus()
                            }
                        }
                    }
                    // Forced so that the Init layout is laid out again even when the state was
                    // already Init, because adapter contents may have changed.
                    applyState(SearchFragment.State.Init, true)
                }
            }
        }
        state?.searchSuggestAndSearchUiState?.also {
            if (!it.isLoading && !it.hasError) {
                with(fragment) {
                    val suggest = it.suggest
                    val search = it.search
                    // A null suggest list leaves the previous suggestions on screen, while an
                    // empty list still replaces them.
                    if (suggest != null) {
                        suggestAdapter.updateShowIconHot(false)
                        suggestAdapter.refresh(suggest) {
                            resetSuggestFocusAfterUpdate()
                        }
                    }
                    search?.also { data ->
                        searchAdapter.refresh(data) {
                            onSearchRefreshed(it)
                        }
                    }
                    // hasResult is false only when both suggest and search are null or empty. For
                    // example, suggest = [] and search = null sends status 0, and any single
                    // non-empty list sends status 1.
                    val hasResult =
                            !(suggest.isNullOrEmpty() && (search == null || search.isEmpty()))
                    trackSearch(
                            query = it.query,
                            callSearch = hasResult,
                    )
                }
            }
        }
        state?.searchMoreUiState?.apply {
            if (!isLoading) {
                with(fragment) {
                    // After an error, the end flag is passed as false so that a later scroll can
                    // request the same page again.
                    if (hasError) {
                        loadMoreHandler.refresh(searchAdapter.size(), false)
                    } else if (search.isNotEmpty()) {
                        searchAdapter.add(search) {
                            onSearchMoreRefreshed(this@apply)
                        }
                    } else {
                        // An empty page reports the end, so no further pages are requested.
                        loadMoreHandler.refresh(searchAdapter.size(), true)
                    }
                }
            }
        }
    }
}
