/*
 * Turns each UiState emitted by the report view model into actions on ReportPlayerDialog. Each
 * emission is checked for two sub-states, in order: loading the report list, then sending a
 * report. A sub-state that is null is skipped. While a sub-state is loading, only the progress bar
 * is shown. Once loading ends, the code binds the list, leaves with a notification, or navigates
 * to the warning or login screens, and then hides the progress bar.
 */
package com.valrato.modules.tv.features.report_player

import com.valrato.modules.tv.R
import com.valrato.modules.tv.features.report_player.ReportPlayerViewModel.UiState
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.util.Utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(
    private val scope: CoroutineScope,
    private val dialog: ReportPlayerDialog
) : FlowCollector<UiState> {
    /**
     * Each emitted state is handled in full before the flow delivers the next one.
     */
    override suspend fun emit(value: UiState) = handleUiState(value)

    private suspend fun handleUiState(state: UiState) {
        with(dialog) {
            // Get Report List
            state.getReportListState?.let {
                // While loading, the only effect is showing the progress bar further down.
                if (it.isLoading.not()) {
                    val reportPlayer = it.reportPlayer
                    // If loading has finished with no reportPlayer, that counts as a failure and
                    // uses the state's errorMessage. If reportPlayer is present but isSuccess is
                    // false, its own message is used. Either message falls back to the default
                    // text when empty.
                    if (reportPlayer != null) {
                        if (reportPlayer.isSuccess) {
                            bindReportList(it.reportPlayer)
                        } else {
                            showResultAndExit(
                                title = getString(R.string.text_warning),
                                message = reportPlayer.message.ifEmpty {
                                    getString(R.string.text_report_player_message_default)
                                }
                            )
                        }
                    } else {
                        showResultAndExit(
                            title = getString(R.string.text_warning),
                            message = it.errorMessage.ifEmpty {
                                getString(R.string.text_report_player_message_default)
                            }
                        )
                    }

                    Utils.hide(binding.pbLoading.root)
                } else {
                    Utils.show(binding.pbLoading.root)
                }
            }

            // Send Report
            state.sendReport?.let {
                if (it.isLoading.not()) {
                    val data = it.data
                    if (data != null) {
                        // Only status 1 counts as success, and an empty success message falls back
                        // to text_report_player_message rather than the default warning text.
                        if (data.status == 1) {
                            showResultAndExit(
                                title = getString(R.string.text_report_player_success),
                                message = data.errorMessage.ifEmpty {
                                    getString(R.string.text_report_player_message)
                                }
                            )
                        } else {
                            // Any other status opens the warning screen instead of storing a local
                            // notification.
                            navigateToWarning(
                                message = data.errorMessage.ifEmpty {
                                    getString(R.string.text_report_player_message_default)
                                }
                            )
                        }
                    } else {
                        // With no data, a login requirement sends the user to login with the ids
                        // needed to resume playback. The schedule case passes the video id as the
                        // schedule id, and the other case passes the content type.
                        if (it.isRequiredLogin) {
                            if (viewModel.playFromSchedule()) {
                                navigateToLogin(
                                    idToPlay = viewModel.id(),
                                    popupToId = viewModel.popupToId(),
                                    isPlaySchedules = true,
                                    idOfSchedules = viewModel.videoId()
                                )
                            } else {
                                navigateToLogin(
                                    idToPlay = viewModel.id(),
                                    popupToId = viewModel.popupToId(),
                                    typeOfIdPlay = viewModel.typeContent()
                                )
                            }
                        } else {
                            // A failure that does not need a login stores a warning notification
                            // and closes the dialog.
                            showResultAndExit(
                                title = getString(R.string.text_warning),
                                message = it.errorMessage.ifEmpty {
                                    getString(R.string.text_report_player_message_default)
                                }
                            )
                        }
                    }

                    // The progress bar is hidden after whichever branch ran, including those that
                    // navigate away.
                    Utils.hide(binding.pbLoading.root)
                } else {
                    Utils.show(binding.pbLoading.root)
                }
            }
        }
    }
}
