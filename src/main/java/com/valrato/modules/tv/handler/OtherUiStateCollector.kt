/*
 * Reacts to secondary view model state by driving loading indicators, navigation and stored local
 * notifications on the fragment. Each emission enters emit, which forwards to a private handler
 * that checks two independent sub-states in turn: the user pass management check, then personal
 * content removal. Both may be handled from a single emission.
 */
package com.valrato.modules.tv.handler

import androidx.navigation.fragment.findNavController
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.internal.toLongOrDefault

internal class OtherUiStateCollector(
    val fragment: BlockFragment
) : FlowCollector<BlockViewModel.OtherUiState> {
    override suspend fun emit(value: BlockViewModel.OtherUiState) {
        handleOtherUiState(value)
    }
}

private suspend fun OtherUiStateCollector.handleOtherUiState(
    uiState: BlockViewModel.OtherUiState
) {
    uiState.userPassManagementCheckUiState?.let { state ->
        fragment.run{
            when {
                state.isLoading -> showLoading()
                else -> {
                    hideLoading()
                    // With response data, the management type chooses the navigation; the second
                    // lambda opens full-screen password confirmation on the grandparent's nav
                    // controller, popping to its navigation id, or -1 when it is not a
                    // NavigationFragment.
                    state.data?.data?.let { data ->
                        userPassManagementProvider.checkUserPassManagementType(
                            parentFragment?.parentFragment?.findNavController(),
                            fragment.findNavController(),
                            data.userPassManagementType,
                            {},
                            {
                                (parentFragment?.parentFragment?.findNavController())
                                    ?.navigateSafe(
                                        WelcomeNavDirections.actionGlobalToConfirmPasswordFull(
                                            popUpId = ((parentFragment?.parentFragment as? NavigationFragment)?.navigationId()
                                                ?: -1),
                                        )
                                    )
                            }
                        )
                        // Only this data path resets the other UI state; the error path below
                        // leaves it unchanged.
                        viewModel.resetOtherUiState()
                    } ?: run {
                        // Without data, a notification is stored with the error message under the
                        // profile warning title.
                        sharedPreferences.saveNotificationLocal(
                            context,
                            SharedPreferences.NotificationLocal(
                                title = getString(R.string.text_user_profile_warning),
                                des = state.errorMessage
                            )
                        )
                    }
                }
            }
        }
    }

    uiState.removeContentPersonalUiState?.let { state ->
        fragment.run {
            when {
                state.isLoading -> showLoading()
                else -> {
                    hideLoading()
                    Logger.debug("BlockFragment RemoveData: ${state.data}")
                    // For status "1" the loader is shown again and removal runs after timeToDelay
                    // milliseconds, or 1000 when it does not parse as a long, e.g. "abc" waits
                    // 1000 ms.
                    if (state.data.status == "1") {
                        showLoading()
                        binding?.root?.postDelayed({
                            handleRemovePersonalContent(state)
                        }, state.data.timeToDelay.toLongOrDefault(1000L))
                    }else if(state.isRequiredLogin){
                        parentFragment?.parentFragment?.navigateToLogin()
                    } else {
                        // Other failures store a notification, falling back to fixed texts when
                        // the title or content is empty.
                        sharedPreferences.saveNotificationLocal(
                            context,
                            SharedPreferences.NotificationLocal(
                                title = state.data.title.ifEmpty {
                                    "Lỗi kết nối dịch vụ"
                                },
                                des = state.data.content.ifEmpty {
                                    "Đã xảy ra lỗi, vui lòng thử lại"
                                }
                            )
                        )
                    }
                }
            }
        }
    }
}
