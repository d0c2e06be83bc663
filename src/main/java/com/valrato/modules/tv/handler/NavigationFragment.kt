package com.valrato.modules.tv.handler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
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
