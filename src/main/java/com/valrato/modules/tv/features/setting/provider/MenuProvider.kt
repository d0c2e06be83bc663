/*
 * Defines the contract for a settings menu panel on TV. Converter methods turn domain data
 * (setting menus, user info, profiles, device tokens, packages, parental-control items, errors and
 * empty messages) into lists of Menu.Infor, and bindMenu shows such a list under a header title,
 * optionally with a foreground view. Views and the host fragment are handed over through Request,
 * while selection and clicks come back through EventsListener. The top-level constants are the ids
 * those menu items carry, and mappingId turns server-side ids into them.
 */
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
     * Every field is nullable with a null default, so Request() is valid with nothing set, and an
     * implementation has to handle any view being absent.
     */
    data class Request(
        val tvTitle: TextView? = null,
        val vgvMenu: IVerticalGridView? = null,
        val vForeground: View? = null,
        val platform: Platform? = null,
        val fragment: Fragment? = null
    )

    /**
     * Only onSelectedMenu and onClickedMenu must be implemented, because the other two have empty
     * default bodies. onPreSelectedMenu alone receives a nullable menu, so a listener has to
     * handle null there.
     */
    interface EventsListener {
        fun onSelectedMenu(position: Int, menu: Menu.Infor)
        fun onPreSelectedMenu(position: Int, menu: Menu.Infor?) {}
        fun onClickedMenu(position: Int, menu: Menu.Infor)
        fun onReadyMenu() {}
    }

    fun setEventsListener(listener: EventsListener)
    fun initComponents()
    fun reset()
    fun hasMenusInAdapter(): Boolean
    fun hideForeground()
    fun currentRequest() : Request
    fun currentMenus(): List<Menu.Infor>

    /**
     * Each converter returns a list of Menu.Infor, the same type that bindMenu takes and
     * currentMenus returns, so converted data can be passed straight to bindMenu.
     */
    fun convertSettingMenusToMenus(settingMenus: List<V3SettingMenu.Data.Menu>): List<Menu.Infor>
    fun convertUserInforToMenus(userInfor: UserInfor): List<Menu.Infor>
    fun convertUserProfileToMenus(userProfiles: List<UserProfile>): List<Menu.Infor>
    fun convertDeviceTokenToMenus(deviceToken: V3DeviceToken): List<Menu.Infor>
    fun convertAccountMenusToMenus(accountMenus: List<AccountMenu>): List<Menu.Infor>
    /**
     * Errors and empty results are also expressed as menu lists, which lets them be shown through
     * the same bindMenu path as real data.
     */
    fun convertErrorToMenu(title: String, message: String): List<Menu.Infor>
    fun convertEmptyMessageToMenu(message: String): List<Menu.Infor>
    fun convertPackageUserToMenus(packageUsers: List<PackageUserV3.PackageUser>): List<Menu.Infor>
    fun convertPackageHistoryToMenus(packageHistories: List<PackageHistory>): List<Menu.Infor>
    fun convertPackageRenewalToMenus(packageRenewals: List<PackageRenewal>): List<Menu.Infor>
    /**
     * Both parental-control converters take a nullable Context and an isEnabled flag alongside the
     * items.
     */
    fun convertSuperviseChildrenLockCategoryToMenus(context: Context?, category: List<Item>, isEnabled: Boolean): List<Menu.Infor>
    fun convertSuperviseChildrenLockAppToMenus(context: Context?, apps: List<Item>, isEnabled: Boolean): List<Menu.Infor>

    /**
     * The menu list is nullable, so callers may pass null, and headerTitle and showForeground must
     * be supplied on every bind call.
     */
    fun bindMenu(menus: List<Menu.Infor>?, headerTitle: String, showForeground: Boolean)
}


/**
 * Ids carried by Menu.Infor items. Each value equals its own name, except for the code-management
 * and subscribe constants below.
 */
const val SETTING_ID_LOGOUT = "SETTING_ID_LOGOUT"

const val SETTING_ID_REQUIRED_LOGIN = "SETTING_ID_REQUIRED_LOGIN"
const val SETTING_ID_VOUCHER = "SETTING_ID_VOUCHER"
const val SETTING_ID_FIRMWARE_UPDATE = "SETTING_ID_FIRMWARE_UPDATE"
const val SETTING_ID_FIRMWARE_INFORMATION = "SETTING_ID_FIRMWARE_INFORMATION"
const val SETTING_ID_NO_DATA_OR_ANY_ERRORS = "SETTING_ID_NO_DATA_OR_ANY_ERRORS"

const val SETTING_ID_SETTING = "SETTING_ID_SETTING"

const val SETTING_ID_USER_PROFILE = "SETTING_ID_USER_PROFILE"
const val SETTING_ID_USER_PROFILE_CHANGE_NAME = "SETTING_ID_USER_PROFILE_CHANGE_NAME"
const val SETTING_ID_USER_PROFILE_CHANGE_ICON = "SETTING_ID_USER_PROFILE_CHANGE_ICON"
const val SETTING_ID_USER_PROFILE_CHANGE_PIN = "SETTING_ID_USER_PROFILE_CHANGE_PIN"
const val SETTING_ID_USER_PROFILE_DELETE = "SETTING_ID_USER_PROFILE_DELETE"
const val SETTING_ID_USER_PROFILE_CHANGE_PIN_ACTION_CHANGE = "SETTING_ID_USER_PROFILE_CHANGE_PIN_ACTION_CHANGE"
const val SETTING_ID_USER_PROFILE_CHANGE_PIN_ACTION_DELETE = "SETTING_ID_USER_PROFILE_CHANGE_PIN_ACTION_DELETE"
const val SETTING_ID_USER_PROFILE_CHANGE_ENABLE_KID = "SETTING_ID_USER_PROFILE_CHANGE_ENABLE_KID"
const val SETTING_ID_SUPERVISE_CHILDREN = "SETTING_ID_SUPERVISE_CHILDREN"
const val SETTING_ID_SUPERVISE_CHILDREN_LOCK_APPLICATION = "SETTING_ID_SUPERVISE_CHILDREN_LOCK_APPLICATION"
const val SETTING_ID_SUPERVISE_CHILDREN_LIMIT_MODE = "SETTING_ID_SUPERVISE_CHILDREN_LIMIT_MODE"
const val SETTING_ID_SUPERVISE_CHILDREN_LOCK_CATEGORY = "SETTING_ID_SUPERVISE_CHILDREN_LOCK_CATEGORY"
const val SETTING_ID_SUPERVISE_CHILDREN_LOCK_BY_CATEGORY = "SETTING_ID_SUPERVISE_CHILDREN_LOCK_BY_CATEGORY"
const val SETTING_ID_SUPERVISE_CHILDREN_LOCK_BY_APPLICATION = "SETTING_ID_SUPERVISE_CHILDREN_LOCK_BY_APPLICATION"

const val SETTING_ID_CODE_MANAGEMENT = "SETTING_ID_CODE_MANAGEMENT"
/**
 * These two hold display text instead of their own name, so changing that text also changes the id
 * value.
 */
const val SETTING_ID_CODE_MANAGEMENT_CREATE = "Chưa thiết lập"
const val SETTING_ID_CODE_MANAGEMENT_UPDATE = "Chỉnh sửa"

const val SETTING_ID_FAST_CHANNEL_CHANGE = "SETTING_ID_FAST_CHANNEL_CHANGE"
const val SETTING_ID_OPEN_LIVE_WHEN_BOOT_BOX = "SETTING_ID_OPEN_LIVE_WHEN_BOOT_BOX"
const val SETTING_ID_IPTV_MODE = "SETTING_ID_IPTV_MODE"
const val SETTING_ID_CONFIG_NOTIFICATION = "SETTING_ID_CONFIG_NOTIFICATION"
const val SETTING_ID_OPTIONAL_APP_AND_SERVICE = "SETTING_ID_OPTIONAL_APP_AND_SERVICE"

const val SETTING_ID_DEVICES = "SETTING_ID_DEVICES"
const val SETTING_ID_DEVICES_PAIRING = "SETTING_ID_DEVICES_PAIRING"
const val SETTING_ID_DEVICES_PAIRING_CONNECTED_BY_TV = "SETTING_ID_DEVICES_PAIRING_CONNECTED_BY_TV"
const val SETTING_ID_DEVICES_PAIRING_CONNECTED_DEVICES = "SETTING_ID_DEVICES_PAIRING_CONNECTED_DEVICES"
const val SETTING_ID_MANAGEMENT_PAYMENT_AND_PACKAGE = "SETTING_ID_MANAGEMENT_PAYMENT_AND_PACKAGE"
/**
 * These ids lack the SETTING_ID_ prefix, but mappingId produces them just like the others.
 */
const val REGISTERED_PACKAGE_ID = "REGISTERED_PACKAGE_ID"
const val SETTING_ID_DELETE_ACCOUNT = "SETTING_ID_DELETE_ACCOUNT"

const val PACKAGE_HISTORY_ID = "PACKAGE_HISTORY_ID"
const val SERVICE_RENEWAL_MANAGEMENT_ID = "SERVICE_RENEWAL_MANAGEMENT_ID"

const val SETTING_ID_ACCOUNT_INFORMATION = "SETTING_ID_ACCOUNT_INFORMATION"
/**
 * Its value is lower-case, unlike the name-equals-value ids around it.
 */
const val SETTING_DEVICES_SUBSCRIBE = "subscribe"

const val SETTING_ID_APP_INFORMATION = "SETTING_ID_APP_INFORMATION"

const val SETTING_ID_HELP = "SETTING_ID_HELP"
const val SETTING_ID_HELP_CHILD_ID_HELP = "SETTING_ID_HELP_CHILD_ID_HELP"
const val SETTING_ID_HELP_CHILD_ID_HELP_SUPPORT_CENTER = "SETTING_ID_HELP_CHILD_ID_HELP_SUPPORT_CENTER"
const val SETTING_ID_HELP_CHILD_ID_HELP_CONTACT_INFOR = "SETTING_ID_HELP_CHILD_ID_HELP_CONTACT_INFOR"

const val SETTING_ID_HELP_CHILD_ID_ABOUT = "SETTING_ID_HELP_CHILD_ID_ABOUT"
const val SETTING_ID_HELP_CHILD_ID_ABOUT_FPLAY = "SETTING_ID_HELP_CHILD_ID_ABOUT_FPLAY"
const val SETTING_ID_HELP_CHILD_ID_ABOUT_TERM_OF_SERVICE = "SETTING_ID_HELP_CHILD_ID_ABOUT_TERM_OF_SERVICE"
const val SETTING_ID_HELP_CHILD_ID_ABOUT_PRIVACY_POLICY = "SETTING_ID_HELP_CHILD_ID_ABOUT_PRIVACY_POLICY"

/**
 * A single shared error entry, built once, that uses the no-data id with the PreviewEnableFeature
 * list type and carries a fixed title and subtitle.
 */
val SETTING_PREVIEW_MENU_HAS_ERROR = Menu.Infor(
    id = SETTING_ID_NO_DATA_OR_ANY_ERRORS,
    title = "Gián đoạn trong quá trình tải dữ liệu",
    subTitle = "Nhấn phím OK trên điều khiển để thử lại",
    typeInList = Menu.Infor.TypeInList.PreviewEnableFeature
)

/**
 * Translates a menu id sent by the server into the app's local constant. Two server ids,
 * allow_device_linking and link_device, both become SETTING_ID_DEVICES_PAIRING. Any id that is not
 * listed, including one that is already local, comes back unchanged, so mappingId("foo") returns
 * "foo" and calling it twice gives the same result.
 */
fun mappingId(idServer: String): String {
    return when (idServer) {
        "subscription_package" -> REGISTERED_PACKAGE_ID
        "transaction_history" -> PACKAGE_HISTORY_ID
        "service_renewal_management" -> SERVICE_RENEWAL_MANAGEMENT_ID
        "app_service_options" -> SETTING_ID_OPTIONAL_APP_AND_SERVICE
        "payment_plan_management" -> SETTING_ID_MANAGEMENT_PAYMENT_AND_PACKAGE
        "allow_device_linking", "link_device" -> SETTING_ID_DEVICES_PAIRING
        "linked_devices" -> SETTING_ID_DEVICES_PAIRING_CONNECTED_DEVICES
        "device_management" -> SETTING_ID_DEVICES
        "prioritize_image_quality" -> SETTING_ID_IPTV_MODE
        "fast_channel_change" -> SETTING_ID_FAST_CHANNEL_CHANGE
        "redeem_gift_code" -> SETTING_ID_VOUCHER
        "link_by_tv_code" -> SETTING_ID_DEVICES_PAIRING_CONNECTED_BY_TV
        "help" -> SETTING_ID_HELP_CHILD_ID_HELP
        "support_center" -> SETTING_ID_HELP_CHILD_ID_HELP_SUPPORT_CENTER
        "contact_information" -> SETTING_ID_HELP_CHILD_ID_HELP_CONTACT_INFOR
        "about" -> SETTING_ID_HELP_CHILD_ID_ABOUT
        "privacy_policy" -> SETTING_ID_HELP_CHILD_ID_ABOUT_PRIVACY_POLICY
        "about_fpt_play" -> SETTING_ID_HELP_CHILD_ID_ABOUT_FPLAY
        "terms_of_service" -> SETTING_ID_HELP_CHILD_ID_ABOUT_TERM_OF_SERVICE
        "info_and_help" -> SETTING_ID_HELP
        "account_info" -> SETTING_ID_ACCOUNT_INFORMATION
        "profile_management" -> SETTING_ID_USER_PROFILE
        "parental_control" -> SETTING_ID_SUPERVISE_CHILDREN
        "software_info" -> SETTING_ID_APP_INFORMATION
        "open_tv_on_startup" -> SETTING_ID_OPEN_LIVE_WHEN_BOOT_BOX
        else -> idServer
    }
}
