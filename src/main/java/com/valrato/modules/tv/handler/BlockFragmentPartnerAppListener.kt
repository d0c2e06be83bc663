/*
 * Turns upgrade-handler UI requests for a BlockFragment into on-screen actions: an update dialog
 * is shown by navigating to the install screen, and a message becomes a short toast.
 */
package com.valrato.modules.tv.handler

import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.valrato.modules.tv.WelcomeNavDirections

class BlockFragmentPartnerAppListener(private val fragment: BlockFragment) : UpgradeAppHandler.OnActionShowUi {
    override fun onShowDialogUpdate(
        title: String,
        message1: String,
        message2: String,
        thumb: String,
        isForce: Boolean,
        appId: String,
        appName: String,
        appVersion: String,
        linkDownload: String
    ) {
        // Navigation uses the grandparent fragment's controller, and nothing happens if either
        // parent is missing. The arguments follow the destination's order, not this method's.
        fragment.parentFragment?.parentFragment?.findNavController()?.navigate(
            WelcomeNavDirections.actionGlobalToInstallAppFirmware(
                title, message1, message2, appId, linkDownload, appName, appVersion, thumb, isForce
            )
        )
    }

    override fun onShowToast(message: String) {
        // requireContext throws if the fragment is not attached.
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
