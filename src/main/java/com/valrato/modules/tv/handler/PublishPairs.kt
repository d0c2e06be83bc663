/*
 * Publishes the given blocks (first) and error flag (second) as a new pairs state, and sets the
 * block state to null in the same atomic update.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.tv.handler.BlockViewModel.PairsUiState
import kotlinx.coroutines.flow.update

internal suspend fun publishPairs(
    model: BlockViewModel,
    pair: Pair<List<Block>, Boolean>
) {
    model.uiState.update {
        it.copy(
            pairsUiState = PairsUiState(
                hasError = pair.second,
                blocks = pair.first
            ),
            blocksUiState = null
        )
    }
}
