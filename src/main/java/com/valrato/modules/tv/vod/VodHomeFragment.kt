/*
 * VOD home screen built on BlockFragment: its Home type reads a structure id from the grandparent
 * navigation fragment, and the idle-ad hooks fill in ad screen info and open the idle-ad dialog
 * through the grandparent's navigation.
 */
package com.valrato.modules.tv.vod

import androidx.navigation.fragment.findNavController
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.handler.BlockFragment
import com.valrato.modules.tv.navigateSafe

class VodHomeFragment: BlockFragment() {

    override val type: Type by lazy { createHomeType(this@VodHomeFragment) }

    companion object {
        fun createHomeType(fragment: VodHomeFragment): Type.Home {
            // A missing grandparent or varargs gives an empty id; a grandparent of another type
            // throws on the cast.
            val structure = (fragment.parentFragment?.parentFragment as VodNavigationFragment?)?.safeVarargs?.structureId.orEmpty()
            return Type.Home(structure)
        }
    }

    override fun hasIdleAds(): Boolean {
        try {
            adsInfor.updateUrl("")
            adsInfor.updateScreenId("Category")
            adsInfor.updateScreenName((parentFragment?.parentFragment as VodNavigationFragment?)?.safeVarargs?.title ?: "Category")
        } catch (e: Exception) {}
        return true
    }

    override fun layoutId(): Int = R.layout.block_fragment_margin_nevigation

    override fun showIdleAds() {
        if (isAdded) {
            // Skipped while the firmware install dialog is the current destination.
            if (findNavController().currentDestination?.id != R.id.installAppFirmwareDialog) {
                parentFragment?.parentFragment?.findNavController()?.navigateSafe(
                    WelcomeNavDirections.actionGlobalToAdsIdleDialog()
                )
            }
        }
    }
}
