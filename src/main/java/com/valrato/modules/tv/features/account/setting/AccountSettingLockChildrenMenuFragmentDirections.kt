/*
 * Builds NavDirections for the children-supervision menu fragment. The global actions delegate to
 * AccountNavDirections and pass their arguments through unchanged. The fragment's own actions wrap
 * a single action id in ActionOnlyNavDirections and carry no arguments.
 */
package com.valrato.modules.tv.features.account.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.AccountNavDirections
import com.valrato.modules.tv.R

/**
 * All members live in the companion object, so callers use them through the class name without
 * creating an instance.
 */
class AccountSettingLockChildrenMenuFragmentDirections {
  companion object {
    fun actionGlobalToAccountDeletePolicyFragment(): NavDirections =
        AccountNavDirections.actionGlobalToAccountDeletePolicyFragment()

    /**
     * Both OTP arguments default to empty strings when left out.
     */
    fun actionNavigateToConfirmDialog(otpType: String = "", otpDescription: String = ""):
        NavDirections = AccountNavDirections.actionNavigateToConfirmDialog(otpType, otpDescription)

    /**
     * The text arguments are nullable and default to empty strings; inputToken defaults to false,
     * and the other two flags default to true.
     */
    fun actionNavigateToTurnOffSubscriptionDialog(
      title: String? = "",
      message: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      note: String? = "",
      inputToken: Boolean = false,
      showNoticeYesNo: Boolean = true,
      btnTextLowerCase: Boolean = true,
    ): NavDirections = AccountNavDirections.actionNavigateToTurnOffSubscriptionDialog(title,
        message, positiveText, negativeText, note, inputToken, showNoticeYesNo, btnTextLowerCase)

    /**
     * Used by the category lock row in the menu fragment.
     */
    fun actionAccountSettingSupervisionOfChildrenMenuFragmentToAccountSettingSupervisionOfChildrenCategoryLockFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_accountSettingSupervisionOfChildrenMenuFragment_to_accountSettingSupervisionOfChildrenCategoryLockFragment)

    fun actionAccountSettingSupervisionOfChildrenMenuFragmentToAccountSettingSupervisionOfChildrenAgeLockFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_accountSettingSupervisionOfChildrenMenuFragment_to_accountSettingSupervisionOfChildrenAgeLockFragment)

    /**
     * Used by the application lock row, which the menu only builds on Box platforms.
     */
    fun actionAccountSettingSupervisionOfChildrenMenuFragmentToAccountSettingSupervisionOfChildrenAppsLockFragment():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_accountSettingSupervisionOfChildrenMenuFragment_to_accountSettingSupervisionOfChildrenAppsLockFragment)
  }
}
