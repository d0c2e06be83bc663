/*
 * Hosts the vod_nav navigation graph with the menu hidden, and uses the title from its navigation
 * arguments when none is set.
 */
package com.valrato.modules.tv.vod

import androidx.navigation.fragment.navArgs
import com.valrato.modules.tv.R
import com.valrato.modules.tv.handler.NavigationFragment

class VodNavigationFragment : NavigationFragment() {
    override fun navGraphId(): Int = R.navigation.vod_nav
    override fun navigationId(): Int = R.id.vodNavigationFragment

    val safeVarargs by navArgs<VodNavigationFragmentArgs>()

    override fun hideMenu(): Boolean = true
    /**
     * Example: with the field empty and a title argument of "Movies" this returns "Movies"; a null
     * argument yields "".
     */
    override var title: String = ""
        get() = field.ifEmpty { safeVarargs.title.orEmpty() }
}
