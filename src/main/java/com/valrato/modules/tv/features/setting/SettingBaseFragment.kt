/*
 * Base screen logic for the TV settings screens: it builds a main menu provider and a preview menu
 * provider and fills them with lists of Menu.Infor rows built from account, profile, device and
 * app data. Subclasses call initMenuProviders first, since every bind, check and reset helper
 * works only through menuProvider or menuPreviewProvider and does nothing while they are null.
 * Error, empty and login-required states are shown as special rows with fixed ids, and the has*
 * checks later look those ids up in the provider's current menus. On resume, a login-queue session
 * pulls the user back toward the settings root. On stop, both providers are reset and the window
 * background returns to black.
 */
package com.valrato.modules.tv.features.setting

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.Size
import android.widget.ImageView
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.android.gms.cast.tv.CastReceiverContext
import com.google.gson.Gson
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.pairing.PairingConnectedDevice
import com.valrato.modules.domain.model.user.AccountMenu
import com.valrato.modules.domain.model.user.UserInfor
import com.valrato.modules.domain.model.v3.V3DeviceToken
import com.valrato.modules.domain.model.v3.V3SettingMenu
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.tv.R
import com.valrato.modules.tv.getSafeLong
import com.valrato.modules.tv.getSafeString
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.tv.features.setting.provider.MenuProvider
import com.valrato.modules.tv.features.setting.provider.MenuProviderImp
import com.valrato.modules.tv.features.setting.provider.SETTING_PREVIEW_MENU_HAS_ERROR
import com.valrato.modules.tv.handler.IFragment
import com.valrato.modules.tv.handler.PairingServiceHandler
import com.valrato.modules.tv.user_profile.model.UserProfile
import com.valrato.modules.ui.tv.ICardView
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

/**
 * Open so that each settings screen can extend it; checkPermissionAccess tells the root settings
 * screens apart from deeper ones by checking against their concrete subclasses.
 */
open class SettingBaseFragment : IFragment() {

    private var decorBackgroundChanged: Boolean = false
    /**
     * Main list provider, built from the first request in initMenuProviders; reset in onStop.
     */
    var menuProvider: MenuProvider? = null
    /**
     * Preview pane provider; the required-login state is drawn here.
     */
    var menuPreviewProvider: MenuProvider? = null

    /**
     * Forward navigation slides the new screen in from the right while the old one leaves to the
     * left, and a pop plays the reverse pair.
     */
    fun createNavAnimation(): NavOptions {
        return NavOptions.Builder()
            .setEnterAnim(R.anim.side_in_from_right)
            .setExitAnim(R.anim.side_out_to_left)
            .setPopEnterAnim(R.anim.side_in_from_left)
            .setPopExitAnim(R.anim.side_out_to_right)
            .build()
    }

    /**
     * A null request leaves the matching provider as it was instead of clearing it, so calling
     * this again with only one request replaces only that provider.
     */
    fun initMenuProviders(
        menuAdapterRequest: MenuProvider.Request?,
        menuAdapterPreviewRequest: MenuProvider.Request?
    ) {
        if (menuAdapterRequest != null) {
            // Only the main request is copied with fragment set to this fragment; the preview
            // request is used unchanged.
            val updatedRequest = menuAdapterRequest.copy(
                fragment = this
            )
            // initComponents runs right away, so the provider is set up before any bind call
            // reaches it.
            menuProvider = MenuProviderImp(updatedRequest).apply {
                initComponents()
            }
        }

        if (menuAdapterPreviewRequest != null) {
            menuPreviewProvider = MenuProviderImp(menuAdapterPreviewRequest).apply {
                initComponents()
            }
        }
    }

    /**
     * Pair this with resetDecorViewBackground; onStop always restores black, so a changed color
     * does not outlive the screen.
     */
    fun changeDecorViewBackground(color: Int) {
        decorBackgroundChanged = true
        activity?.window?.decorView?.setBackgroundColor(color)
    }

    fun resetDecorViewBackground() {
        decorBackgroundChanged = false
        activity?.window?.decorView?.setBackgroundColor(Color.parseColor("#000000"))
    }

    fun bindUserInfor(provider: MenuProvider?, userInfor: UserInfor, headerTitle: String, showForeground: Boolean) {
        provider?.bindMenu(menus = provider.convertUserInforToMenus(userInfor), headerTitle = headerTitle, showForeground = showForeground)
    }

    fun bindAccountMenu(provider: MenuProvider?, accountMenus: List<AccountMenu>, headerTitle: String, showForeground: Boolean) {
        provider?.bindMenu(menus = provider.convertAccountMenusToMenus(accountMenus), headerTitle = headerTitle, showForeground = showForeground)
    }

    /**
     * Member extension, so it can only be called on a provider inside this fragment or a subclass;
     * a null app list binds as an empty list.
     */
    fun MenuProvider.bindSuperviseChildrenLockApp(context: Context?, listApp: List<Item>?, isLockEnabled: Boolean, headerTitle: String, showForeground: Boolean) {
        bindMenu(menus = convertSuperviseChildrenLockAppToMenus(context, listApp.orEmpty(), isLockEnabled), headerTitle = headerTitle, showForeground = showForeground)
    }

    /**
     * Same as the app variant, with a null category list treated as empty.
     */
    fun MenuProvider.bindSuperviseChildrenLockCategory(context: Context?, listCategory: List<Item>?, isLockEnabled: Boolean, headerTitle: String, showForeground: Boolean) {
        bindMenu(menus = convertSuperviseChildrenLockCategoryToMenus(context, listCategory.orEmpty(), isLockEnabled), headerTitle = headerTitle, showForeground = showForeground)
    }

    fun bindUserProfile(provider: MenuProvider?, userProfiles: List<UserProfile>, headerTitle: String, showForeground: Boolean) {
        provider?.bindMenu(menus = provider.convertUserProfileToMenus(userProfiles), headerTitle = headerTitle, showForeground = showForeground)
    }

    fun bindDeviceToken(provider: MenuProvider?, deviceToken: V3DeviceToken, headerTitle: String, showForeground: Boolean) {
        provider?.bindMenu(menus = provider.convertDeviceTokenToMenus(deviceToken), headerTitle = headerTitle, showForeground = showForeground)
    }

    /**
     * Builds the list in a fixed order: the optional open-live-on-boot switch, the optional
     * IPTV-mode switch, then the fast-channel-change and supervise-children rows, which are always
     * added. With both flags false the list still has those two rows. Nothing is bound when the
     * provider is null.
     */
    fun bindOptionalApplicationAndService(provider: MenuProvider?, showAutoOpenLiveWhenBoot: Boolean, enableAutoOpenLiveWhenBoot: Boolean, showSwitchToIptvModeWhenBoot: Boolean, enableSwitchToIptvModeWhenBoot: Boolean, headerTitle: String, showForeground: Boolean) {
        if (provider != null) {
            val menus = arrayListOf<Menu.Infor>()
            if (showAutoOpenLiveWhenBoot) {
                // The switch carries the current enabled state, so the row renders already on or
                // off.
                menus.add(
                    Menu.Infor(
                        id = "SETTING_ID_OPEN_LIVE_WHEN_BOOT_BOX",
                        title = getString(R.string.setting_open_live_when_boot_box),
                        subTitle = "",
                        typeInList = Menu.Infor.TypeInList.Focusable,
                        switchComponent = Menu.Infor.SwitchComponent(enableAutoOpenLiveWhenBoot)
                    )
                )
            }
            if (showSwitchToIptvModeWhenBoot) {
                menus.add(
                    Menu.Infor(
                        id = "SETTING_ID_IPTV_MODE",
                        title = getString(R.string.setting_iptv_mode),
                        subTitle = "",
                        typeInList = Menu.Infor.TypeInList.Focusable,
                        switchComponent = Menu.Infor.SwitchComponent(enableSwitchToIptvModeWhenBoot)
                    )
                )
            }
            menus.add(
                Menu.Infor(
                    id = "SETTING_ID_FAST_CHANNEL_CHANGE",
                    title = getString(R.string.setting_fast_channel_change),
                    subTitle = "",
                    typeInList = Menu.Infor.TypeInList.Focusable
                )
            )
            menus.add(
                Menu.Infor(
                    id = "SETTING_ID_SUPERVISE_CHILDREN",
                    title = getString(R.string.setting_supervise_children),
                    subTitle = "",
                    typeInList = Menu.Infor.TypeInList.Focusable
                )
            )
            provider.bindMenu(menus = menus, headerTitle = headerTitle, showForeground = showForeground)
        }
    }

    fun bindSettingMenu(provider: MenuProvider?, settingMenus: List<V3SettingMenu.Data.Menu>, headerTitle: String, showForeground: Boolean) {
        provider?.bindMenu(menus = provider.convertSettingMenusToMenus(settingMenus), headerTitle = headerTitle, showForeground = showForeground)
    }

    /**
     * Works on the caller's list in place and returns that same instance. The management entry is
     * always removed first. The add-profile entry is appended only when the list is under the
     * profile limit, has no add entry yet, and an active profile exists with enableKids false;
     * with no active profile the null comparison is false, so nothing is added. Example: limit 5,
     * three profiles plus the management entry gives three, then the add entry is appended for a
     * total of four.
     */
    fun checkAndAddUserProfileMenu(userProfiles: MutableList<UserProfile>): List<UserProfile> {
        val currentActiveUserProfile = userProfiles.find { it.isActive }
        userProfiles.removeAll { it.id == "IdUserManagementUserProfile" }

        // At or over the limit, the list comes back without any add entry being created.
        if (userProfiles.size >= sharedPreferences.profileMax()) {
            return userProfiles
        }

        val idxAddUserProfile = userProfiles.indexOfFirst { it.id == "IdAddUserProfile" }
        if (idxAddUserProfile == -1 && currentActiveUserProfile?.enableKids == false) {
            UserProfile(
                id = "IdAddUserProfile",
                name = "Thêm hồ sơ",
                thumbLocalFocus = R.drawable.setting_ic_user_profile_add_focus,
                thumbLocal = R.drawable.setting_ic_user_profile_add
            ).apply {
                userProfiles.add(this)
            }
        }

        return userProfiles
    }

    /**
     * Formats in the device's default time zone. Hour and minute are zero-padded, but day, month
     * and year print without padding, so hour 9, minute 5 becomes 09:05 and day 3 prints as 3.
     */
    private fun toStringForConnectedDevice(time: Long): String {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = time
        }
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based, so 0 becomes month 1.
        val month = calendar.get(Calendar.MONTH) + 1
        val year = calendar.get(Calendar.YEAR)
        return String.format(Locale.getDefault(), "Kết nối vào lúc %02d:%02d ngày %s/%s/%s", hour, minute, day, month, year)
    }

    /**
     * If the pairing handler reports a sender, only that one device is returned and the receiver
     * filter is not applied. Otherwise every Cast sender is read from the credentials JSON in its
     * launch request. Senders whose credentials fail to parse are dropped, and so is the
     * receiver's own id when excludeReceiverDevice is set.
     */
    fun getPairingConnectedDevices(pairingServiceHandler: PairingServiceHandler, receiverDevice: PairingConnectedDevice?, excludeReceiverDevice: Boolean): List<PairingConnectedDevice> {
        return pairingServiceHandler.senderInfor()?.run {
            listOf(PairingConnectedDevice(id, name, "android", toStringForConnectedDevice(), "", "", false, 0, true))
        } ?: run {
            val listSenders = CastReceiverContext.getInstance().senders
            val listConnectedDevice = listSenders.mapNotNull { it ->
                try {
                    // When credentials are missing, toString on null produces the text null, which
                    // JSONObject rejects; the catch below then drops that sender.
                    val credentials = JSONObject(it.castLaunchRequest.credentialsData?.credentials.toString())
                    val senderId = credentials.getSafeString("id")
                    val senderName = credentials.getSafeString("name")
                    val connectedTime = credentials.getSafeLong("connectedTime")

                    // A null receiverDevice disables the exclusion, so all parsed senders are
                    // kept.
                    if (excludeReceiverDevice && receiverDevice != null && receiverDevice.id == senderId) {
                        null
                    } else {
                        // A missing connectedTime falls back to 0, which formats as the epoch in
                        // local time.
                        PairingConnectedDevice(
                            senderId.orEmpty(), senderName.orEmpty(), "android", toStringForConnectedDevice(connectedTime ?: 0L), "", "", false, 0, false
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

            listConnectedDevice
        }
    }

    /**
     * Empty arguments are replaced with default retry wording, and the result is stored through
     * saveNotificationLocal using this fragment's shared preferences and context.
     */
    fun showTopRightNotificationToRetryApi(
        title: String = "",
        message: String = ""
    ) {
        val updatedTitle = if (title.isEmpty()) "Gián đoạn trong quá trình tải dữ liệu" else title
        val updatedMessage = if (message.isEmpty()) "Nhấn phím OK trên điều khiển để thử lại" else message

        saveNotificationLocal(
            sharedPreferences,
            context,
            SharedPreferences.NotificationLocal(
                title = updatedTitle,
                des = updatedMessage
            )
        )
    }

    /**
     * Title and message come from config with fixed fallbacks when empty, but the button labels
     * are passed straight from config with no fallback. canBack is false, and requestKey is passed
     * to the dialog destination unchanged.
     */
    fun showRequiredLoginDialog(requestKey: String) {
        val title = sharedPreferences.configTitleLogin().takeIf { it.isNotEmpty() } ?:
            "Đăng nhập tài khoản"
        val message = sharedPreferences.configMessageRequireLogin().takeIf { it.isNotEmpty() } ?:
            "Bạn cần thực hiện đăng nhập để tiếp tục sử dụng dịch vụ"
        findNavController().navigateSafe(
            WelcomeNavDirections.actionGlobalToWarningLoginDialog(
                title = title,
                message = message,
                titleNegation = sharedPreferences.configLoginTextClose(),
                titlePosition = sharedPreferences.configLoginTextConfirm(),
                requestKey = requestKey,
                canBack = false
            )
        )
    }

    /**
     * Binds a single RequiredLogin row into the preview pane and then hides its foreground;
     * hasRequiredLogin finds this state by the row's id.
     */
    fun showRequiredLogin() {
        menuPreviewProvider?.bindMenu(
            menus = listOf(
                Menu.Infor(
                    id = "SETTING_ID_REQUIRED_LOGIN",
                    title = "",
                    subTitle = "",
                    typeInList = Menu.Infor.TypeInList.RequiredLogin
                )
            ),
            headerTitle = "",
            showForeground = true
        )
        menuPreviewProvider?.hideForeground()
    }

    /**
     * Fallback list when there is no data: the app information row is always present, and the
     * device settings row, which opens a window, is added only when showSetting is true. It is
     * bound with a fixed header and no foreground.
     */
    fun refreshDataWhenNullOrEmptyData(provider: MenuProvider?, showSetting: Boolean) {
        val menus = arrayListOf<Menu.Infor>().apply {
            add(
                Menu.Infor(
                    id = "SETTING_ID_APP_INFORMATION",
                    iconId = R.drawable.setting_ic_firmware,
                    iconIdFocus = R.drawable.setting_ic_firmware_focus,
                    objectToConvert = Any(),
                    title = getString(R.string.setting_software_information_text_software_information),
                    subTitle = "",
                    enable = true
                )
            )

            if (showSetting) {
                add(
                    Menu.Infor(
                        id = "SETTING_ID_SETTING",
                        iconId = R.drawable.setting_ic_setting,
                        iconIdFocus = R.drawable.setting_ic_setting_focus,
                        title = "Cài đặt thiết bị",
                        subTitle = "",
                        enable = true,
                        typeInList = Menu.Infor.TypeInList.FocusableOpenWindow
                    )
                )
            }
        }

        provider?.bindMenu(menus = menus, headerTitle = "Cài đặt", showForeground = false)
    }

    /**
     * Replaces the provider's rows with the shared error row, then hides the foreground.
     */
    fun refreshDataWhenHasSomeErrors(provider: MenuProvider?) {
        provider?.bindMenu(menus = listOf(SETTING_PREVIEW_MENU_HAS_ERROR), headerTitle = "", showForeground = true)
        provider?.hideForeground()
    }

    /**
     * An empty list shows the error state and ignores title and shouldBeForeground.
     */
    fun checkAndShowData(provider: MenuProvider?, title: String, data: List<Menu.Infor>, shouldBeForeground: Boolean = true) {
        when {
            data.isEmpty() -> refreshDataWhenHasSomeErrors(provider)
            else -> provider?.bindMenu(menus = data, headerTitle = title, showForeground = shouldBeForeground)
        }
    }

    /**
     * True when the no-data/error row is present, or when the current menus are empty or null. A
     * null provider also gives true, because the null comparison in the second clause is false and
     * is then negated.
     */
    fun hasSomeErrors(provider: MenuProvider?): Boolean {
        return (provider?.currentMenus()?.find { it.id == "SETTING_ID_NO_DATA_OR_ANY_ERRORS" } != null)
                || (provider?.currentMenus()?.isNotEmpty() == true).not()
    }

    /**
     * A null provider counts as having no data.
     */
    fun hasDataInMenuProvider(provider: MenuProvider?): Boolean {
        return provider?.hasMenusInAdapter() ?: false
    }

    fun hasRequiredLogin(provider: MenuProvider?): Boolean {
        val menuInfors = provider?.currentMenus()
        return menuInfors?.find { it.id == "SETTING_ID_REQUIRED_LOGIN" } != null
    }

    /**
     * Empty title or message fall back to default error wording. The exit and retry labels come
     * from resources, so they are null while the fragment has no context.
     */
    fun navigateToWarningDialogWhenHasSomeErrors(requestKey: String, title: String = "", errorMessage: String) {
        val updatedTitle = if (title.isEmpty()) "Lỗi kết nối dịch vụ" else title
        val updatedMessage = if (errorMessage.isEmpty()) "Đã xảy ra lỗi, vui lòng thử lại" else errorMessage
        navigateToWarning(
            title = updatedTitle,
            message = updatedMessage,
            titleNegation = context?.getString(R.string.text_exit),
            titlePosition = context?.getString(R.string.text_retry),
            requestKey = requestKey
        )
    }

    fun currentMenus(provider: MenuProvider?): List<Menu.Infor>? {
        return provider?.currentMenus()
    }

    fun invisibleUserProfileIcon(ivIcon: ImageView, cvIcon: ICardView) {
        Utils.invisible(ivIcon)
        Utils.invisible(cvIcon)
    }

    /**
     * Source precedence: a resource id other than -1 wins, then a non-empty URL loaded through
     * ImageProxy at iconSize with the round placeholder drawable, and otherwise both views are
     * made invisible.
     */
    fun loadUserProfileIcon(iconResId: Int, iconUrl: String, iconSize: Size, ivIcon: ImageView, cvIcon: ICardView) {
        if (iconResId != -1) {
            ivIcon.setImageResource(iconResId)
            Utils.show(ivIcon)
            Utils.show(cvIcon)
        } else if (iconUrl.isNotEmpty()) {
            ImageProxy.get(context, iconUrl, iconSize.width, iconSize.height, ivIcon, false, false, false, R.drawable.user_profile_thumb_round_placeholder, R.drawable.user_profile_thumb_round_placeholder) {}
            Utils.show(ivIcon)
            Utils.show(cvIcon)
        } else {
            Utils.invisible(ivIcon)
            Utils.invisible(cvIcon)
        }
    }

    /**
     * Inline and reified so T::class.java is available at the call site; any parse exception
     * yields null.
     */
    inline fun <reified T> String.jsonToObject(): T? {
        return try {
            val gson = Gson()
            gson.fromJson(this, T::class.java)
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Row order: the optional update description, then Model, then Version, then the identifier
     * row if it is non-empty. On a Box only, and only when gotoStore is given, a medium line row
     * is followed by the store row. Info rows use an empty id.
     */
    fun createAppInforPreviewMenus(platform: Platform, descriptionAppUpdate: Menu.Infor? = null, gotoStore: Menu.Infor? = null): List<Menu.Infor> {
        return arrayListOf<Menu.Infor>().apply {
            descriptionAppUpdate?.let { add(it) }

            val deviceName = getDeviceName(platform)
            add(
                Menu.Infor(
                    id = "",
                    title = "Model",
                    subTitle = deviceName,
                    typeInList = Menu.Infor.TypeInList.PreviewStyle3
                )
            )

            add(
                Menu.Infor(
                    id = "",
                    title = getString(R.string.setting_software_information_izios_text_version),
                    subTitle = getAppVersionName(platform),
                    typeInList = Menu.Infor.TypeInList.PreviewStyle3
                )
            )

            val deviceId = getDeviceIdentifier(platform)
            if (deviceId.isNotEmpty()) {
                // The same identifier row is labeled MAC on a Box and DeviceID on other platforms.
                val title = if (platform is Box) {
                    "MAC"
                } else {
                    "DeviceID"
                }
                add(
                    Menu.Infor(
                        id = "",
                        title = title,
                        subTitle = deviceId,
                        typeInList = Menu.Infor.TypeInList.PreviewStyle3
                    )
                )
            }

            if (platform is Box) {
                if (gotoStore != null) {
                    add(Menu.Infor(
                        title = "",
                        subTitle = "",
                        typeInList = Menu.Infor.TypeInList.LineMedium
                    ))

                    add(gotoStore)
                }
            }
        }
    }

    /**
     * A Box uses its own name; other platforms use the stored device model, or Utils.model() when
     * that is empty.
     */
    private fun getDeviceName(platform: Platform): String {
        return if (platform is Box) {
            platform.name
        } else {
            sharedPreferences.deviceModel().takeIf { it.isNotEmpty() } ?: Utils.model()
        }
    }

    /**
     * The platform argument is not used here; the version always comes from shared preferences.
     */
    private fun getAppVersionName(platform: Platform): String {
        return sharedPreferences.appVersionName()
    }

    /**
     * A Box returns the stored MAC as is, so an empty value leads createAppInforPreviewMenus to
     * skip the row. Other platforms use the Ethernet MAC up to API 29 (Q) and the DRM id above it,
     * falling back to Utils.deviceId when empty. requireContext throws if the fragment is
     * detached.
     */
    private fun getDeviceIdentifier(platform: Platform): String {
        return if (platform is Box) {
            sharedPreferences.macAddress()
        } else {
            val identifier = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                sharedPreferences.macEthernet()
            } else {
                sharedPreferences.drmId()
            }
            identifier.takeIf { it.isNotEmpty() } ?: Utils.deviceId(requireContext())
        }
    }

    override fun onResume() {
        super.onResume()

        // The Boolean result is not used here; the call is made for its navigation and
        // notification side effects.
        if (sharedPreferences.loginQueueSession()) {
            checkPermissionAccess()
        }
    }

    /**
     * Returns true for the five root settings screens listed below. Any other subclass pops back
     * to settingFragment, keeping it on the stack, or navigates up when it is not in the back
     * stack. It then stores the waiting-for-login notification and returns false.
     */
    fun checkPermissionAccess(): Boolean {
        val isCurrentlyAtSettingFragment = (this !is SettingFragment) && (this !is InforAndHelpFragment)
                && (this !is SettingAboutFragment) && (this !is SoftwareInformationFragment)
                && (this !is DetailSoftwareInformationFragment)
        if (isCurrentlyAtSettingFragment) {
            try {
                val navController = findNavController()
                val idSettingFragmentResId = R.id.settingFragment
                try {
                    // getBackStackEntry throws IllegalArgumentException when the destination is
                    // absent, which sends control to the navigateUp branch.
                    navController.getBackStackEntry(idSettingFragmentResId)
                    Logger.debug("SettingBaseFragment::checkPermissionAccess: Navigate back to SettingFragment due to login queue session.")
                    findNavController().popBackStack(R.id.settingFragment, false)
                } catch (exception: IllegalArgumentException) {
                    // SettingFragment is not in the back stack, fall back to navigating up
                    Logger.debug("SettingBaseFragment::checkPermissionAccess: Navigate up to SettingFragment due to login queue session.")
                    findNavController().navigateUp()
                }
            } catch (ex: Exception) {
                // Reached when, for example, findNavController finds no controller; the
                // notification is still stored after this.
                Logger.debug("SettingBaseFragment::checkPermissionAccess: Cannot navigate back to SettingFragment")
            }

            showTopRightNotificationToRetryApi(
                title = "Đang chờ đăng nhập",
                message = "Vui lòng hoàn tất đăng nhập để tiếp tục sử dụng tính năng này."
            )
            return false
        }

        return true
    }

    /**
     * Resets both providers and restores the black background, so the next screen starts from an
     * empty, default state.
     */
    override fun onStop() {
        super.onStop()

        menuProvider?.reset()
        menuPreviewProvider?.reset()
        resetDecorViewBackground()
    }

}
