package com.valrato.modules.tv.features.category

import androidx.navigation.fragment.navArgs
import com.valrato.modules.tv.R
import com.valrato.modules.tv.handler.NavigationFragment

/**
 * Hosts CategoryFragment (category_nav) under the side menu, as VodNavigationFragment hosts the VOD
 * home. CategoryFragment reads safeVarargs and title from it.
 */
class CategoryNavigationFragment : NavigationFragment() {
    override fun navGraphId(): Int = R.navigation.category_nav
    override fun navigationId(): Int = R.id.categoryNavigationFragment

    val safeVarargs by navArgs<CategoryNavigationFragmentArgs>()

    override fun hideMenu(): Boolean = true

    /**
     * A title set on this fragment wins. While it is empty, the navigation argument is used.
     */
    override var title: String = ""
        get() = field.ifEmpty { safeVarargs.title }
}
