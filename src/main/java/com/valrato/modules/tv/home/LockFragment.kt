/*
 * Serves as a home-screen lock fragment on top of BlockFragment. It builds its Home type from the
 * pageId navigation argument and fills in the screen fields for idle ads. Closing the app asks for
 * confirmation through a warning screen, and idle ads open as a dialog on the navigation
 * controller two fragments up.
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

class LockFragment : BlockFragment() {
    private val argsLazy: Lazy<LockFragmentArgs> = navArgs()
    val args: LockFragmentArgs by argsLazy

    /**
     * Built lazily so the arguments are read only on first access, after they are attached; every
     * later access returns that same Type.Home.
     */
    private val typeLazy: Lazy<Type.Home> =
        lazy { Type.Home(args.pageId) }

    override val type: Type by typeLazy

    /**
     * Resets the ad URL to empty and sets the screen id and name, then always reports that idle
     * ads are allowed here.
     */
    override fun hasIdleAds(): Boolean {
        adsInfor.updateUrl("")
        adsInfor.updateScreenId("Home")
        adsInfor.updateScreenName("Trang chủ")
        return true
    }

    /**
     * Always returns true once the warning navigation is requested, tagged "CloseApp".
     */
    override fun processCloseApp(fragment: Fragment): Boolean {
        fragment.navigateToWarning(
            "Thoa\u0301t ứng dụng",
            "Bạn có chắc muốn thoa\u0301t ứng dụng?",
            "Đồng ý",
            "Tải lại",
            "CloseApp"
        )
        return true
    }

    override fun showIdleAds() {
        // Returns early when not attached, since the lookups below need a live fragment; it also
        // stops when either grandparent fragment is missing.
        if (!isAdded) return
        // Skip while the firmware install dialog is showing
        if (findNavController().currentDestination?.id
            == R.id.installAppFirmwareDialog
        ) return
        (parentFragment?.parentFragment?.findNavController() ?: return).navigateSafe(
            WelcomeNavDirections.actionGlobalToAdsIdleDialog()
        )
    }

    override fun isMainFragment() = true
}
