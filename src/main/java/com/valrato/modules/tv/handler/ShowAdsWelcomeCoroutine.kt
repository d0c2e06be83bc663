/*
 * Opens the welcome ads dialog with the given argument, then sends the fragment's show-ads
 * broadcast.
 */
package com.valrato.modules.tv.handler

import androidx.navigation.fragment.findNavController
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.navigateSafe

class ShowAdsWelcomeCoroutine(
    private val fragment: NavigationFragment,
    private val argument: String
) {
    suspend operator fun invoke() {
        val action = WelcomeNavDirections.actionGlobalToAdsWelcomeDialog(argument)
        fragment.findNavController().navigateSafe(action)
        // The broadcast is sent only after the navigation call returns.
        fragment.sendShowAdsWelcomeBroadcast()
    }
}
