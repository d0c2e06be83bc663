/*
 * Logs a profile login for the home screen, then navigates to home through the global action.
 */
package com.valrato.modules.tv.handler

import androidx.navigation.fragment.findNavController
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.user_profile.proxy.UserProfileTrackingProxy

class LoginProfileHomeCoroutine(
    private val fragment: NavigationFragment
) {
    suspend operator fun invoke() {
        fragment.getUserProfileTrackingProxy().sendLogLoginProfile(
            UserProfileTrackingProxy.ScreenType.HOME
        )
        // This runs after the tracking call, so the log is already sent even if navigation throws.
        fragment.findNavController().navigate(WelcomeNavDirections.actionGlobalToHome())
    }
}
