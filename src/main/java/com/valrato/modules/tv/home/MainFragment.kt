/*
 * Home screen fragment that builds its block type from the pageId navigation argument and
 * overrides base-class hooks for idle ads and closing the app. hasIdleAds writes screen details
 * into adsInfor and returns true. showIdleAds then navigates to the idle-ads dialog unless the
 * fragment is detached, the firmware install dialog is current, or showPopupInteractive returns
 * true. processCloseApp opens a warning dialog whose result is keyed "CloseApp".
 */
package com.valrato.modules.tv.home

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.handler.BlockFragment
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToWarning
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment() {
    private val args: MainFragmentArgs by navArgs()
    /**
     * Lazy, so pageId is read from the arguments on the first access of type rather than at
     * construction, and the same Type instance is returned afterwards.
     */
    private val homeType by lazy {
        BlockFragment.Type.Home(args.pageId)
    }

    override val type: BlockFragment.Type
        get() = homeType

    override fun hasIdleAds(): Boolean {
        adsInfor.updateUrl("")
        adsInfor.updateScreenId("Home")
        adsInfor.updateScreenName("Trang ch\u1ee7")
        return true
    }

    override fun processCloseApp(fragment: Fragment): Boolean {
        fragment.navigateToWarning(
            title = "Thoa\u0301t \u1ee9ng d\u1ee5ng",
            message = "B\u1ea1n c\u00f3 ch\u1eafc mu\u1ed1n thoa\u0301t \u1ee9ng d\u1ee5ng?",
            titlePosition = "\u0110\u1ed3ng \u00fd",
            titleNegation = "T\u1ea3i l\u1ea1i",
            requestKey = "CloseApp",
        )
        return true
    }

    override fun isMainFragment(): Boolean {
        return true
    }

    override fun showIdleAds() {
        // findNavController needs an attached fragment, so a detached fragment skips every step.
        if (isAdded) {

            if (findNavController().currentDestination?.id == R.id.installAppFirmwareDialog) {     // Not idle ads if on InstallApp Firmware Dialog

                return
            }
            // When showPopupInteractive returns true, that popup takes precedence and no idle-ads
            // dialog is opened.
            if (showPopupInteractive()) {
                return
            }

            // Uses the controller reached from the grandparent fragment, so the global action
            // resolves there; if either parent is null, nothing is shown.
            val navController = parentFragment?.parentFragment?.findNavController()
                ?: return

            navController.navigateSafe(WelcomeNavDirections.actionGlobalToAdsIdleDialog())
        }
    }
}
