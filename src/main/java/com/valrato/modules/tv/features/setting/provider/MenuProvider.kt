package com.valrato.modules.tv.features.setting.provider

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.payment.PackageHistory
import com.valrato.modules.domain.model.payment.PackageUserV3
import com.valrato.modules.domain.model.user.AccountMenu
import com.valrato.modules.domain.model.user.PackageRenewal
import com.valrato.modules.domain.model.user.UserInfor
import com.valrato.modules.domain.model.v3.V3DeviceToken
import com.valrato.modules.domain.model.v3.V3SettingMenu
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.tv.user_profile.model.UserProfile
import com.valrato.modules.ui.tv.IVerticalGridView
import com.valrato.modules.util.fplay.platform.Platform

interface MenuProvider {

    /**
     * Every field is nullable with a null default, so a Request can be built before any of its
     * views exist.
     */
    data class Request(
        val tvTitle: TextView? = null,
        val vgvMenu: IVerticalGridView? = null,
        val vForeground: View? = null,
        val platform: Platform? = null,
        val fragment: Fragment? = null
    )

    interface EventsListener {
        fun onSelectedMenu(position: Int, menu: Menu.Infor)
        /**
         * Unlike the other callbacks, this one may receive a null menu.
         */
        fun onPreSelectedMenu(position: Int, menu: Menu.Infor?)
        fun onClickedMenu(position: Int, menu: Menu.Infor)
        fun onReadyMenu()
    }

    fun setEventsListener(listener: EventsListener)
    fun initComponents()
    fun reset()
    fun hasMenusInAdapter(): Boolean
    fun hideForeground()
    fun currentRequest() : Request
    fun currentMenus(): List<Menu.Infor>

    fun convertSettingMenusToMenus(settingMenus: List<V3SettingMenu.Data.Menu>): List<Menu.Infor>
    fun convertUserInforToMenus(userInfor: UserInfor): List<Menu.Infor>
    fun convertUserProfileToMenus(userProfiles: List<UserProfile>): List<Menu.Infor>
    fun convertDeviceTokenToMenus(deviceToken: V3DeviceToken): List<Menu.Infor>
    fun convertAccountMenusToMenus(accountMenus: List<AccountMenu>): List<Menu.Infor>
    /**
     * Errors and empty messages are also returned as menu lists, so the grid can show them the
     * same way as any other menu.
     */
    fun convertErrorToMenu(title: String, message: String): List<Menu.Infor>
    fun convertEmptyMessageToMenu(message: String): List<Menu.Infor>
    fun convertPackageUserToMenus(packageUsers: List<PackageUserV3.PackageUser>): List<Menu.Infor>
    fun convertPackageHistoryToMenus(packageHistories: List<PackageHistory>): List<Menu.Infor>
    fun convertPackageRenewalToMenus(packageRenewals: List<PackageRenewal>): List<Menu.Infor>
    /**
     * Context may be null here; isEnabled is one flag passed for the whole list, not a value per
     * Item.
     */
    fun convertSuperviseChildrenLockCategoryToMenus(context: Context?, category: List<Item>, isEnabled: Boolean): List<Menu.Infor>
    fun convertSuperviseChildrenLockAppToMenus(context: Context?, apps: List<Item>, isEnabled: Boolean): List<Menu.Infor>

    /**
     * The menus list may be null.
     */
    fun bindMenu(menus: List<Menu.Infor>?, message: String, notify: Boolean)
}
