/*
 * Supplies the navigation action from the delete-confirmation dialog to the user profile screen;
 * the action takes no arguments.
 */
package com.valrato.modules.tv.user_profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

class UserProfileConfirmDeleteDialogDirections {

    companion object {

        fun actionUserProfileConfirmDeleteDialogToUserProfileFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_userProfileConfirmDeleteDialog_to_userProfileFragment)
    }
}
