/*
 * Opens the user control panel through the global navigation action, using navigateSafe rather
 * than a plain navigate call.
 */
package com.valrato.modules.tv.handler

import androidx.navigation.fragment.findNavController
import com.valrato.modules.tv.HomeNavDirections
import com.valrato.modules.tv.navigateSafe

class OpenUserControlPanelCoroutine(
    private val fragment: NavigationFragment
) {
    suspend operator fun invoke() {
        val action = HomeNavDirections.actionGlobalToUserControlPanel()
        fragment.findNavController().navigateSafe(action)
    }
}
