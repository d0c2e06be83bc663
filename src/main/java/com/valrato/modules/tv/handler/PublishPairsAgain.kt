/*
 * Does the same update as publishPairs: the blocks and error flag become the pairs state, and the
 * block state is cleared to null.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.tv.handler.BlockViewModel.PairsUiState
import kotlinx.coroutines.flow.update

internal suspend fun publishPairsAgain(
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
