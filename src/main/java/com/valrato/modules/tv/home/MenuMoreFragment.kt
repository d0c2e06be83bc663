/*
 * Provides the home-type "more" menu fragment, marked as a main fragment. Its block type is built
 * once from the pageId argument. When idle ads are queried, it sets the ad info for the home
 * screen. Closing the app opens a warning screen, and showing idle ads navigates through the
 * grandparent fragment's controller.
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
class MenuMoreFragment : Hilt_MenuMoreFragment() {
    private val args: MenuMoreFragmentArgs by navArgs()
    override val type: BlockFragment.Type get() = homeType
    /**
     * The lazy delegate defers reading args until first use, when the arguments exist, and then
     * keeps a single Type instance.
     */
    private val homeType by lazy { createHomeType(args.pageId) }
    override fun isMainFragment() = true

    override fun layoutId(): Int {
        return R.layout.menu_more_fragment
    }

    override fun hasIdleAds(): Boolean {
        // Each call resets the ad URL, screen id and screen name before reporting that idle ads
        // are available.
        adsInfor.updateUrl("")
        adsInfor.updateScreenId("Home")
        adsInfor.updateScreenName("Trang chủ")
        return true
    }

    override fun processCloseApp(fragment: Fragment): Boolean {
        // Passes five fixed strings, the last being "CloseApp".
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
        // The fragment must be attached, since findNavController would fail otherwise.
        if (!isAdded) return
        val currentDestinationIds = findNavController().currentDestination?.id
        if (currentDestinationIds == R.id.installAppFirmwareDialog) return
        // Navigation goes through the grandparent fragment's controller. If either ancestor is
        // null, nothing is shown.
        parentFragment?.parentFragment?.let {
            it.findNavController().navigateSafe(WelcomeNavDirections.actionGlobalToAdsIdleDialog())
        }
    }

    companion object {
        private fun createHomeType(pageId: String) = BlockFragment.Type.Home(pageId)
    }
}
