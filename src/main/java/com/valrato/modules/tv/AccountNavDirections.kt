/*
 * Navigation directions for the account screens. Each action pairs a navigation action id with a
 * Bundle, and the argument names used as Bundle keys must match what the destination reads. The
 * companion factories repeat the data classes' defaults, so callers can pass only the arguments
 * they need.
 */
package com.valrato.modules.tv

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class AccountNavDirections private constructor() {
    data class ConfirmDialogAction(val otpType: String = "", val otpDescription: String = "") : NavDirections {
        /**
         * The action id is resolved from the generated R class. It must exist in the navigation
         * graph that the NavController uses.
         */
        override val actionId: Int get() = R.id.action_navigate_to_confirm_dialog

        /**
         * This getter builds a fresh Bundle on every access, so it always reflects the current
         * property values.
         */
        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("otpType", otpType)
                putString("otpDescription", otpDescription)
            }
        }
    }

    /**
     * The string arguments are nullable but default to "" rather than null. An explicit null is
     * stored as a null string under its key. The boolean defaults give one visible button count of
     * false, back enabled, and focus on the position button.
     */
    data class TurnOffSubscriptionDialogAction(val title: String? = "", val message: String? = "", val titlePosition: String? = "", val titleNegation: String? = "", val requestKey: String? = "", val oneButton: Boolean = false, val canBack: Boolean = true, val isFocusPosition: Boolean = true) : NavDirections {
        override val actionId: Int get() = R.id.action_navigate_to_turn_off_subscription_dialog

        override val arguments: Bundle get() {
            return Bundle().apply {
                putString("title", title)
                putString("message", message)
                putString("titlePosition", titlePosition)
                putString("titleNegation", titleNegation)
                putString("requestKey", requestKey)
                putBoolean("oneButton", oneButton)
                putBoolean("canBack", canBack)
                putBoolean("isFocusPosition", isFocusPosition)
            }
        }
    }

    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id, with an empty argument Bundle.
         */
        public fun actionGlobalToAccountDeletePolicyFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_to_accountDeletePolicyFragment)

        public fun actionNavigateToConfirmDialog(otpType: String = "", otpDescription: String = ""): NavDirections = ConfirmDialogAction(otpType, otpDescription)

        public fun actionNavigateToTurnOffSubscriptionDialog(title: String? = "", message: String? = "", titlePosition: String? = "", titleNegation: String? = "", requestKey: String? = "", oneButton: Boolean = false, canBack: Boolean = true, isFocusPosition: Boolean = true): NavDirections = TurnOffSubscriptionDialogAction(title, message, titlePosition, titleNegation, requestKey, oneButton, canBack, isFocusPosition)
    }
}
