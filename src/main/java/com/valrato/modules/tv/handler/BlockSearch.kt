/*
 * Runs a search for a page and publishes the outcome into the model's UI state. A lock-screen id
 * returns at once; otherwise the state is marked as loading and any earlier job in model.blocksJob
 * is cancelled. The block fetch and the optional keyword-suggestion fetch then run at the same
 * time in viewModelScope, and both are awaited. On success with code 1, the shared model.blocks
 * list is rebuilt under model.mutex, and a copy of it is what the state shows.
 */
package com.valrato.modules.tv.handler

import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.usecase.movie.GetBlockUseCase
import com.valrato.modules.tv.handler.BlockViewModel.BlocksUiState
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException

internal suspend fun runBlockSearch(
    event: BlockViewModel.UiEvent.GetBlockSearch,
    model: BlockViewModel
) {
    // Custom ID for the lock screen
    if (event.pageId == "LockScreenId") {
        // The block state is replaced by a fresh one that is not loading, and no fetch is started
        // for this page.
        model.uiState.update {
            it.copy(blocksUiState = BlocksUiState(isLoading = false))
        }
        return
    }
    model.uiState.update {
        it.copy(blocksUiState = BlocksUiState(isLoading = true))
    }
    // A failure while cancelling is only printed, so the new search still goes ahead.
    try {
        model.blocksJob?.cancel()
    } catch (e: CancellationException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    val pageType = GetBlockUseCase.PageType.Search(event.query, event.typeSearch)
    // Both async calls start before either is awaited, so the block request and the suggestion
    // request overlap.
    val blockRes = model.viewModelScope.async {
        model.moviesUseCase.getBlockUseCase.invoke(event.pageId, false, pageType)
    }
    // When suggestions are ignored, listKeyword stays null, and null is what each branch passes to
    // resolveSearchSuggestions.
    val getSearchSuggestKeywordRes = if (event.ignoreSuggestSearch) {
        null
    } else {
        model.viewModelScope.async {
            model.getSearchSuggestKeywordUseCase.invoke(event.query)
        }
    }
    val listKeyword = getSearchSuggestKeywordRes?.await()
    when (val res = blockRes.await()) {
        is Result.Error -> {
            model.uiState.update {
                val searchSuggestKeyword =
                    model.resolveSearchSuggestions(event, it, listKeyword)
                it.copy(
                    blocksUiState = BlocksUiState(
                        isLoading = false,
                        errorMessage = res.message,
                        searchSuggestKeyword = searchSuggestKeyword,
                    )
                )
            }
        }

        is Result.Success -> {
            // Only code 1 fills the block list; any other code shows res.data.message as the
            // error, with no blocks.
            if (res.data.code == 1) {
                val newBlocks: List<Block>
                // The mutex keeps the clear, add, filter and ads steps on model.blocks from
                // interleaving with other code that holds the same lock.
                model.mutex.withLock {
                    model.blocks.clear()
                    model.blocks.addAll(res.data.data)
                    model.blocks.removeAll { block: Block ->
                        model.isBlockEmpty(block)
                    }
                    model.applyAdsInfor(model.blocks, event.pageId, res.data.name)
                    // Each Block is copied into a new list, so the published state does not share
                    // the mutable model.blocks list.
                    newBlocks = model.blocks.map { it.copy() }
                }
                model.uiState.update {
                    // If every fetched block is filtered out as empty, for example 3 of 3, the
                    // state gets an empty list with "Empty Block".
                    val errorMessage = if (newBlocks.isEmpty()) "Empty Block" else ""
                    val searchSuggestKeyword =
                        model.resolveSearchSuggestions(event, it, listKeyword)
                    it.copy(
                        blocksUiState = BlocksUiState(
                            isLoading = false,
                            errorMessage = errorMessage,
                            blocks = newBlocks,
                            blockTrackingData = res.data.tracking,
                            topAlign = res.data.topAlign,
                            searchSuggestKeyword = searchSuggestKeyword,
                        )
                    )
                }
            } else {
                model.uiState.update {
                    val searchSuggestKeyword =
                        model.resolveSearchSuggestions(event, it, listKeyword)
                    it.copy(
                        blocksUiState = BlocksUiState(
                            isLoading = false,
                            errorMessage = res.data.message,
                            searchSuggestKeyword = searchSuggestKeyword,
                        )
                    )
                }
            }
        }
    }
}
