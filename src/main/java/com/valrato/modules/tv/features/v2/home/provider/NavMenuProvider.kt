/*
 * Declares the contract between a TV home screen and its side navigation menu. The host supplies a
 * Request holding the menu view and an optional listener, binds menu and profile data, and reads
 * or moves the selection by index. EventsListener carries clicks, selections, profile clicks and
 * collapse or expand back to the host.
 */
package com.valrato.modules.tv.features.v2.home.provider

import com.valrato.modules.tv.features.v2.home.view.MenuNavView
import com.valrato.modules.tv.model.Menu

interface NavMenuProvider {
    /**
     * Groups the view the menu drives with its optional callback target, so both can be replaced
     * together through updateRequest.
     */
    data class Request(
        val selectedIdInGridView: String = "",
        val menuNavView: MenuNavView,
        val eventsListener: EventsListener? = null
    )

    /**
     * Most callbacks run from the menu to the host, but hasDataInBlockFragment and
     * pageIdInBlockFragment let the menu ask the host about the page it is showing.
     */
    interface EventsListener {
        fun hasDataInBlockFragment(): Boolean
        fun onClickedItem(index: Int, model: Menu?)
        fun onClickedProfile()
        fun onClickedTheSameItem(index: Int, model: Menu?)
        fun onCollapseMenuNav()
        fun onExpandMenuNav()
        fun onSelectedItem(index: Int, model: Menu?)
        fun pageIdInBlockFragment(): String
    }

    fun bindNavMenu(data: List<Menu>, callback: () -> Unit, isClickOnMenu: Boolean = false)
    fun init()
    fun navMenuForceRefreshWhenSelectedOrClicked(index: Int, model: Menu?)
    fun bindProfileData(resId: Int, thumbUrl: String, isVip: Boolean, isAllowMask: Boolean, name: String)
    fun bindProfileData()
    fun navMenuUpdateSelectedPosition(index: Int)
    fun navMenuUpdateBadgeGoogleNotification(index: Int, isShowBadge: Boolean)
    fun navMenuHasData(): Boolean
    fun navMenuItemBy(index: Int): Menu?
    fun navMenuCurrentItem(): Menu?
    fun collapseMenuNav()
    fun expandMenuNav()
    fun navMenuFindHomeOrPagePosition() : Int
    fun navMenuFindSearchPosition() : Int
    fun navMenuData() : List<Menu>
    fun reset()
    fun updateRequest(newRequest: Request)
}
