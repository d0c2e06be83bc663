/*
 * Loads the blocks of one page and publishes loading, error or success states into the view
 * model's uiState. The event must be a GetBlock because it is cast without a check. When the
 * result code is 1, the shared blocks list is rebuilt under the view model's mutex. The UI then
 * gets a list of copy() results instead of the shared list itself.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.playos.BlockResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock

internal class LoadBlockCoroutine(private val viewModel: BlockViewModel, private val event: BlockViewModel.UiEvent) {
    suspend fun invoke() {
        val pageId: String = (event as BlockViewModel.UiEvent.GetBlock).pageId
        // The "LockScreenId" page skips the request and only ends loading, with no blocks.
        if (pageId == "LockScreenId") {
            viewModel.uiState.update { currentState -> currentState.copy(blocksUiState = BlockViewModel.BlocksUiState(isLoading = false)) }
            return
        }
        viewModel.uiState.update { currentState -> currentState.copy(blocksUiState = BlockViewModel.BlocksUiState(isLoading = true)) }
        val getBlockUseCase = viewModel.moviesUseCase.getBlockUseCase
        when (val result: Result<BlockResult> = getBlockUseCase.invoke(pageId, false)) {
            is Result.Error -> {
                viewModel.uiState.update { currentState -> currentState.copy(blocksUiState = BlockViewModel.BlocksUiState(isLoading = false, errorMessage = result.message)) }
            }
            is Result.Success -> {
                if (result.data.code == 1) {
                    var blocks: MutableList<Block>
                    viewModel.mutex.withLock {
                        viewModel.blocks.clear()
                        viewModel.blocks.addAll(result.data.data)
                        // Blocks flagged by isBlockEmpty are dropped before ads info is applied. A
                        // page where every block is empty therefore publishes an empty list with
                        // "Empty Block".
                        viewModel.blocks.removeAll(viewModel::isBlockEmpty)
                        viewModel.applyAdsInfor(viewModel.blocks, pageId, result.data.name)
                        blocks = viewModel.blocks.map { it.copy() }.toMutableList()
                    }
                    val tracking = result.data.tracking
                    viewModel.uiState.update { currentState -> currentState.copy(
                        blocksUiState = BlockViewModel.BlocksUiState(isLoading = false, blocks = blocks, errorMessage = if(blocks.isEmpty()) "Empty Block" else "",
                            blockTrackingData = tracking, topAlign = result.data.topAlign)) }
                } else {
                    // Any code other than 1 is shown as an error using the result's own message.
                    viewModel.uiState.update { currentState -> currentState.copy(blocksUiState = BlockViewModel.BlocksUiState(isLoading = false, errorMessage = result.data.message)) }
                }
            }
        }
    }
}
