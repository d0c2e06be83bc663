/*
 * Applies the main view model state to the fragment: loading, block list refreshes, tracking,
 * alignment, focus and error pages. Each emission is logged, then its blocks sub-state and its
 * pairs sub-state are handled in that order when present. Follow-up work for pairs runs inside the
 * callback given to the adapter refresh.
 */
package com.valrato.modules.tv.handler

import androidx.lifecycle.lifecycleScope
import com.valrato.modules.util.fplay.log.Logger
import kotlinx.coroutines.flow.FlowCollector

internal class UiStateCollector(
    val fragment: BlockFragment
) : FlowCollector<BlockViewModel.UiState> {
    override suspend fun emit(value: BlockViewModel.UiState) {
        handleUiState(value)
    }
}

private suspend fun UiStateCollector.handleUiState(uiState: BlockViewModel.UiState) {
    Logger.debug(uiState.toString())

    uiState.blocksUiState?.let { state ->
        fragment.run {
            when {
                state.isLoading -> showLoading()
                else -> {
                    processSearchSuggestKeyword(state.searchSuggestKeyword)
                    when {
                        !state.blocks.isNullOrEmpty() -> {

                            requestFirstFocus()

                            ((parentFragment?.parentFragment) as? NavigationFragment)?.let { fragment ->
                                fragment.title = viewModel.metaDataTitle()
                            }

                            blockAdapter.refresh(state.blocks) {
                                updateEmptyView()
                            }

                            // Missing tracking data is posted as an empty string rather than
                            // skipped.
                            blockTrackingProxy.postBlockData(state.blockTrackingData ?: "")
                            viewModel.saveTopAlign(state.topAlign)

                            applyTopAlignPadding()
                        }

                        else -> {
                            updateEmptyView()
                        }
                    }

                    // The error page is shown whenever an error message exists, even after blocks
                    // were refreshed above.
                    if (state.errorMessage.isNotEmpty()) {
                        showPageError(true, true)
                    }
                }
            }
        }
    }

    uiState.pairsUiState?.let { state ->
        fragment.run {
            when {
                !state.blocks.isNullOrEmpty() -> {
                    blockAdapter.refresh(state.blocks) {
                        val blocks = state.blocks
                        if (!blocks.isNullOrEmpty()) {
                            // Any exception here is swallowed, so the steps after the failing one
                            // are skipped; e.g. a failure in checkEndEvents also skips the
                            // highlight launch and the scroll button update.
                            try {
                                eventsHandler.checkEndEvents(viewLifecycleOwner.lifecycleScope, blocks)
                                //== Check khi send page succes

                                checkFirstRequestFocusAndSendLoadPageSuccess()
                                launchHighlightItems(blocks)
                                // -1 is passed when the binding or grid is gone.
                                updateScrollToFirstButton(binding?.vgvItem?.selectedPosition ?: -1)
                                autoFetchIfEmpty(state.firstSessionEmptyData)
                            } catch (e: Exception) {
                            }
                        }
                    }
                }

                else -> {
                    // Null or empty pair blocks show the page error, with its second flag taken
                    // from hasPairsError.
                    showPageError(true, hasPairsError(state))
                }
            }
        }
    }
}
