package com.valrato.modules.tv.handler

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.ads.AdsInfor
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.movie.SearchSuggestKeyword
import com.valrato.modules.domain.usecase.DrmUseCase
import com.valrato.modules.domain.usecase.MoviesUseCase
import com.valrato.modules.domain.usecase.UserUseCase
import com.valrato.modules.domain.usecase.UtilsUseCase
import com.valrato.modules.domain.usecase.movie.GetBlockUseCase
import com.valrato.modules.domain.usecase.movie.GetSearchSuggestKeywordUseCase
import com.valrato.modules.domain.usecase.mqtt.PingCcuBackupUseCase
import com.valrato.modules.tv.handler.drm.DrmApi
import com.valrato.modules.tv.handler.limit_ccu.PingCcuBackupApi
import com.valrato.modules.tv.util.DrmHelper
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

// This part of the view model holds the block-list helpers. It covers filtering blocks under a
// lock, checking whether a user has a locked category, validating indexes, loading block items,
// resolving search suggestions and launching work in the view model scope.
// Members used here but declared in other parts:
//   suspend fun loadBlocksForRange(startPosition: Int, endPosition: Int): List<Block>
//   fun isBlockEmpty(block: Block): Boolean
//   fun isBlockErrored(block: Block): Boolean
//   class BlocksUiState
//   class PairsUiState
//   interface UiEvent
//   class UiEvent.GetBlockSearch
//   class UiState
@HiltViewModel
class BlockViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val moviesUseCase: MoviesUseCase,
    val userUseCase: UserUseCase,
    val adsInfor: AdsInfor,
    val sharedPreferences: SharedPreferences,
    val drmUseCase: DrmUseCase,
    val utilsUseCase: UtilsUseCase,
    val getSearchSuggestKeywordUseCase: GetSearchSuggestKeywordUseCase,
    val drmHelper: DrmHelper,
    val pingCcuBackupUseCase: PingCcuBackupUseCase
) : ViewModel(), DrmApi, PingCcuBackupApi {

    var blocksJob: Job? = null
    val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val blocks: ArrayList<Block> = arrayListOf()
    val mutex: Mutex = Mutex()

    // 1: the first watching/history block, 2: follow and coming soon blocks, 3: follow blocks,
    // anything else: watching, follow, coming soon and history blocks.
    suspend fun getFilteredBlocks(contentType: Int): List<Block> {
        // The lock is held because loadBlocks replaces and removes entries on the IO dispatcher.
        mutex.withLock {
            var filteredList =
                if (contentType == 1) {
                    // Only the first matching block is kept. When none matches, the result is null
                    // and an empty list is returned.
                    blocks.filter { block -> block.typeContent == "watching" || block.typeContent == "history_view" }.firstOrNull()
                        ?.let { block ->
                            listOf(
                                block.copy(
                                    itemsState = Block.State.ProcessingUpdateData
                                )
                            )
                        }
                } else {
                    blocks.filter { block ->
                        when(contentType) {
                            2 -> block.typeContent == "follow" || block.typeContent == "coming_soon"
                            3 -> block.typeContent == "follow"
                            else -> block.typeContent == "watching" || block.typeContent == "follow" || block.typeContent == "coming_soon" || block.typeContent == "history_view"
                        }
                    }.map { block ->
                        block.copy(itemsState = Block.State.ProcessingUpdateData)
                    }
                }

            return filteredList ?: emptyList()
        }
    }
    
    suspend fun hasLockCategory(user: List<String>): Boolean {
        var hasLockCategory = false
        // Any result that is not a success counts as no locked category.
        when (val result = moviesUseCase.hasLockCategoryUseCase.invoke(user)) {
            is Result.Success -> {
                hasLockCategory = result.data
            }
            else -> {}
        }

        return hasLockCategory
    }


    fun isValidIndex(list: List<Block>, index: Int): Boolean {
        // For example, a list of size 3 accepts indexes 0 to 2 and rejects 3 and -1.
        return index >= 0 && index < list.size
    }

    /**
     * When the key is missing, suggestions are not ignored.
     */
    fun ignoreSuggestSearch(): Boolean =
        savedStateHandle.get<Boolean>("ignore_suggest_search") ?: false

    fun launchInScope(block: suspend () -> Unit) {
        viewModelScope.launch {
            block()
        }
    }

    fun loadBlocks(startPosition: Int, perPage: Int, amount: Int, pageIndex: Int,
                   currentPageType: GetBlockUseCase.PageType, endPosition: Int, idPage: String) {
        try {
            // Only the latest job is kept here. Assigning a new one does not cancel the earlier
            // job.
            blocksJob = viewModelScope.launch(Dispatchers.IO) {
                val blocksToLoad = loadBlocksForRange(startPosition, endPosition)

                // An empty range, or a result that is not a success, ends the job without touching
                // uiState, so the UI keeps its previous state.
                if (blocksToLoad.isEmpty())
                    return@launch

                val resultsRefresh = moviesUseCase.getBlockItemsUseCase.invoke(
                    blocksToLoad, perPage, amount, pageIndex, currentPageType, idPage
                )

                if (resultsRefresh !is Result.Success)
                    return@launch

                // The block list is read and changed only while holding the mutex, because
                // getFilteredBlocks reads it from other coroutines. The UI receives copies made
                // under the lock, not the live list.
                val (copiedList, isErrorBlocks, isEmptyBlocks) = mutex.withLock {
                    val blocksRefresh = resultsRefresh.data

                    // Finds the first highlight-style block that finished loading with no items.
                    // It is -1 when there is none.
                    val firstIndexToUpdate = blocksRefresh.indexOfFirst { block ->
                        block.itemsState == Block.State.Done &&
                            (block.type == Block.Type.Highlight ||
                                block.type == Block.Type.HighlightHorizontal ||
                                block.type == Block.Type.HighlightHorizontalNoBackground ||
                                block.type == Block.Type.HighlightHorizontalLiveTv) &&
                            block.items.isEmpty()
                    }

                    // An empty highlight block on top drops the ads banner placed right after it.
                    if (firstIndexToUpdate == 0) {
                        val adsIndex = blocks.indexOfFirst { block -> block.type == Block.Type.AdsTvcBanner }
                        if (adsIndex == 1)
                            blocks.removeAt(adsIndex)
                    }

                    // Refreshed blocks are matched by uniqueId. A refreshed block with no match in
                    // the list is dropped, and with duplicate ids only the first match is
                    // replaced.
                    blocksRefresh.forEach { block ->
                        val index = blocks.indexOfFirst { b -> b.uniqueId == block.uniqueId }

                        if (index in blocks.indices)
                            blocks[index] = block
                    }

                    // True when every refreshed block is empty. This also holds when the refresh
                    // returned an empty list.
                    val isEmptyBlocks = blocksRefresh.firstOrNull { block -> !isBlockEmpty(block) } == null

                    // Checked across the whole list, not just this range, and before empty blocks
                    // are removed.
                    val isErrorBlocks = blocks.any { block -> isBlockErrored(block) }

                    // Empty blocks are removed from the stored list, so later ranges and
                    // getFilteredBlocks no longer see them.
                    blocks.removeAll { block -> isBlockEmpty(block) }

                    val copiedList = blocks.map { block -> block.copy() }
                    Triple(copiedList, isErrorBlocks, isEmptyBlocks)
                }

                // The state is published on the main thread once the lock has been released.
                withContext(Dispatchers.Main) {
                    uiState.update { currentState ->
                        currentState.copy(
                            blocksUiState = BlocksUiState(
                                dataBlock = copiedList.toMutableList(),
                                isEmptyBlocks = isEmptyBlocks,
                                isErrorBlocks = isErrorBlocks
                            )
                        )
                    }
                }
            }
        } catch (cancellationException: CancellationException) {
            uiState.update { currentState ->
                currentState.copy(
                    pairsUiState =  PairsUiState(error = "Cancel Coroutine Exception", isLoading = true),
                    blocksUiState = null
                )
            }
        } catch (exception: Exception) {
            uiState.update { currentState ->
                currentState.copy(
                    pairsUiState =  PairsUiState(error = "Runtime Exception", isLoading = true),
                    blocksUiState = null
                )
            }
        }
    }

    /**
     * When the event asks to ignore suggestions, the ones already in state are kept and the new
     * result is discarded. A failed result yields an empty list.
     */
    fun resolveSearchSuggestions(
        getBlockSearch: UiEvent.GetBlockSearch,
        uiState: UiState,
        result: Result<List<SearchSuggestKeyword>>
    ): List<SearchSuggestKeyword> =
        if (getBlockSearch.ignoreSuggestSearch) uiState.blocksUiState?.searchSuggestKeyword ?: emptyList()
        else (result as? Result.Success)?.data ?: emptyList()

    /**
     * The title comes from the first block, with an empty string when there are no blocks.
     */
    fun metaDataTitle(): String = if (blocks.size > 0) {
        blocks[0].headerBlock
    } else {
        ""
    }

    fun isUpdateWhenLoadMore(block: Block): Boolean {
        return block.itemsState == Block.State.UpdateWhenLoadMore
    }
}
