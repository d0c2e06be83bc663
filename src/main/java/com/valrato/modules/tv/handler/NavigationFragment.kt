package com.valrato.modules.tv.handler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.tv.ResourceIds
import com.valrato.modules.tv.databinding.NavigationFragmentBinding
import com.valrato.modules.tv.features.v2.home.provider.NavMenuProvider
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The home screen: the side menu (MenuNavView) beside a nested NavHostFragment that shows the
 * graph of [navGraphId]. VodNavigationFragment and CategoryNavigationFragment host their own
 * graphs under it, with the menu hidden and a title over the content.
 */
@AndroidEntryPoint
open class NavigationFragment : Hilt_NavigationFragment() {

    @Inject
    lateinit var platform: Platform

    @Inject
    lateinit var installAppHandler: UpgradeAppHandler

    var binding: NavigationFragmentBinding? = null

    /**
     * Set by whoever drives the side menu; until then the menu holds no pages.
     */
    var navMenuProvider: NavMenuProvider? = null

    open var title: String = ""

    /**
     * The graph shown under the menu. 0 (the home itself) sets none: the home's block graph is
     * not in the tree.
     */
    open fun navGraphId(): Int = 0

    open fun navigationId(): Int = ResourceIds.id.navigationFragment

    open fun hideMenu(): Boolean = false

    /**
     * True when the side menu holds a page of this title (a "trang" deeplink's second segment).
     */
    fun ifPageExistsInCurrentMenu(pageTitle: String): Boolean {
        return navMenuProvider?.navMenuData()?.any { it.title.equals(pageTitle, ignoreCase = true) } == true
    }

    private var navMenuCollapsed = true

    fun navMenuIsCollapse(): Boolean = navMenuCollapsed

    fun navMenuExpand() {
        navMenuCollapsed = false
        navMenuProvider?.expandMenuNav()
    }

    fun navMenuCollapse() {
        navMenuCollapsed = true
        navMenuProvider?.collapseMenuNav()
    }

    fun isFocusedMenu(): Boolean = binding?.vMenuNav?.hasFocus() == true

    /** The content (the block screen) takes the first focus only while the menu does not hold it. */
    fun requestFocusContent(): Boolean = !isFocusedMenu()

    fun requestFocusSearchNavMenu() {
        val provider = navMenuProvider ?: return
        val position = provider.navMenuFindSearchPosition()
        if (position >= 0) provider.navMenuUpdateSelectedPosition(position)
        navMenuExpand()
        binding?.vMenuNav?.requestFocus()
    }

    fun showBottomLogo(show: Boolean) {
        binding?.ivLogo?.let { if (show) Utils.show(it) else Utils.hide(it) }
    }

    /**
     * Opens the item's page in the side menu when the menu holds it (true); false leaves the
     * caller to navigate.
     */
    fun convertAndAddItemToMenu(item: Item): Boolean {
        val provider = navMenuProvider ?: return false
        val index = provider.navMenuData().indexOfFirst { it.pageId.isNotEmpty() && it.pageId == item.idToPlay }
        if (index < 0) return false
        provider.navMenuUpdateSelectedPosition(index)
        provider.navMenuForceRefreshWhenSelectedOrClicked(index, provider.navMenuItemBy(index))
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NavigationFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        if (hideMenu()) Utils.hide(binding.vMenuNav) else Utils.show(binding.vMenuNav)
        binding.tvTitle.text = title
        if (navGraphId() != 0 && savedInstanceState == null) {
            val host = childFragmentManager.findFragmentById(ResourceIds.id.nav_host_fragment) as NavHostFragment
            host.navController.setGraph(navGraphId(), arguments)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
