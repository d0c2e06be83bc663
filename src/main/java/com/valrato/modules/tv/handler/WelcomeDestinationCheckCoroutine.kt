/*
 * Waits one second, then checks whether the welcome ads dialog is current: if so, marks live
 * navigation as pending, otherwise restores the welcome ads check and goes live.
 */
package com.valrato.modules.tv.handler

import androidx.navigation.fragment.findNavController
import com.valrato.modules.tv.R
import kotlinx.coroutines.delay

class WelcomeDestinationCheckCoroutine(
    private val fragment: NavigationFragment
) {
    suspend operator fun invoke() {
        delay(1000L)

        val currentDest = fragment.findNavController().currentDestination
        // A null current destination counts as not the ads dialog, so the else branch runs.
        val isWelcomeAdsScreen = currentDest?.id == R.id.adsWelcomeDialog

        if (isWelcomeAdsScreen) {
            fragment.pendingLiveNavigate = true
        } else {
            fragment.restoreWelcomeAdsCheck()
            fragment.navigateToLive()
        }
    }
}
