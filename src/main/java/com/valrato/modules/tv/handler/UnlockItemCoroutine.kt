/*
 * Decides whether an item may open. It asks the view model whether the item's category is locked;
 * if not, or if the caller has already checked the password, onUnlocked runs at once. For a locked
 * item and a logged-in user, it registers result listeners on the grandparent fragment for
 * password confirmation and for creating a management password, then sends UserPassManagementCheck
 * to the view model. A logged-out user is sent to login, with the position and item stored in
 * itemToUnlock.
 */
package com.valrato.modules.tv.handler

import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.tv.itemToUnlock
import com.valrato.modules.tv.navigateToLogin

class UnlockItemCoroutine(
    private val item : Item,
    private val fragment: BlockFragment,
    private val checkPassword: Boolean,
    private val onUnlocked: () -> Unit,
    private val position: Int
) {
    suspend fun unlockItem() {
        // A list-channel item is checked under the category "channel", and any other type under
        // its idToPlay, so the list always has exactly one entry.
        val categories = listOf(
            if (item.type == "list-channel") "channel"
            else item.idToPlay
        )
        val lockAction = fragment.viewModel.hasLockCategory(categories)

        if (lockAction) {
            if (checkPassword) {
                onUnlocked.invoke()
            } else {
                if (fragment.sharedPreferences.userLogin()) {
                    fragment.parentFragment?.parentFragment?.clearFragmentResultListener("ConfirmPasswordDialog")
                    // a code confirmed before this item was asked for (the management code just created) opens nothing
                    fragment.parentFragment?.parentFragment?.clearFragmentResult("ConfirmPasswordDialog")
                    fragment.parentFragment?.parentFragment?.setFragmentResultListener("ConfirmPasswordDialog") { key, bundle ->
                        val isEnterPassSuccess =
                            bundle.getBoolean("Result")
                        if (isEnterPassSuccess) {
                            onUnlocked.invoke()
                        }
                    }
                    fragment.parentFragment?.parentFragment?.clearFragmentResultListener(
                        "CREATE_USER_PASS_MANAGEMENT_RESULT_KEY"
                    )
                    fragment.parentFragment?.parentFragment?.setFragmentResultListener(
                        "CREATE_USER_PASS_MANAGEMENT_RESULT_KEY"
                    ) { _, bundle ->
                        val isSetupUserPassSuccess = bundle.getBoolean(
                            "Result"
                        )
                        if (isSetupUserPassSuccess) {
                            // onUnlocked is posted 300 ms later on the root view, and is skipped
                            // if the binding is null when the result arrives.
                            fragment.binding?.root?.postDelayed({
                                onUnlocked.invoke()
                            }, 300)
                        }
                        // The listener removes itself after one result, whether or not setup
                        // succeeded.
                        fragment.parentFragment?.parentFragment?.clearFragmentResultListener(
                            "CREATE_USER_PASS_MANAGEMENT_RESULT_KEY"
                        )
                    }
                    fragment.viewModel.onUiEvent(BlockViewModel.UiEvent.UserPassManagementCheck)
                } else {
                    itemToUnlock = Pair(position, item)
                    fragment.parentFragment?.parentFragment?.navigateToLogin(
                        resultKey = "LoginSuccessToUnlockItem"
                    )
                }
            }
        } else onUnlocked.invoke()
    }
}
