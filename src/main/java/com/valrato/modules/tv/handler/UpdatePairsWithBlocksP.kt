/*
 * Atomically swaps in a new pairs state that holds only the given blocks, clears any error and
 * keeps the rest of the UI state.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.tv.handler.BlockViewModel.PairsUiState
import kotlinx.coroutines.flow.update

fun UpdatePairsWithBlocksP(vm: BlockViewModel, blocks: List<Block>) {
    with(vm) {
        _uiState.update { it.copy(
            pairs = PairsUiState(
                blocks = blocks,
            ),
            error = null
        )
        }
    }
}
