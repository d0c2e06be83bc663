/*
 * Moves a loaded pairs result into the view model's UI state and clears the blocks state in the
 * same update.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.domain.model.general.Block
import kotlinx.coroutines.flow.update

internal class ApplyPairsState(private val viewModel: BlockViewModel, private val triple: Triple<MutableList<Block>, Boolean, Boolean>) {
    fun execute() {
        // firstSessionEmptyData is true only if block state existed before this update and the
        // third flag is set.
        viewModel.uiState.update { currentState -> currentState.copy(pairsUiState = BlockViewModel.PairsUiState(hasError = triple.second, blocks = triple.first,
            firstSessionEmptyData = (currentState.blocksUiState != null) && triple.third),
            blocksUiState = null) }
    }
}
