/*
 * Turns user, device, package, profile and parental-lock data into flat lists of Menu.Infor rows,
 * and drives one vertical grid through a MenuAdapter that shows those rows. The convert functions
 * are pure builders: callers pass their results to bindMenu, which fills the adapter and then
 * either locks the grid or picks a starting row and reports onReadyMenu. Selection from the grid
 * is debounced on the main thread through handler and pendingSelectRunnable, while D-pad right
 * acts as a click and D-pad left may navigate up. initComponents must run before any binding so
 * that the adapter is wired to the grid and its listeners exist.
 */
package com.valrato.modules.tv.features.setting.provider

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.payment.PackageHistory
import com.valrato.modules.domain.model.payment.PackageUserV3
import com.valrato.modules.domain.model.user.AccountMenu
import com.valrato.modules.domain.model.user.DeviceToken
import com.valrato.modules.domain.model.user.PackageRenewal
import com.valrato.modules.domain.model.user.UserInfor
import com.valrato.modules.domain.model.v3.V3DeviceToken
import com.valrato.modules.domain.model.v3.V3SettingMenu
import com.valrato.modules.tv.R
import com.valrato.modules.tv.features.setting.SettingFragment
import com.valrato.modules.tv.features.setting.adapter.MenuAdapter
import com.valrato.modules.tv.features.setting.model.Menu
import com.valrato.modules.tv.features.setting.model.Menu.Infor.TypeInList
import com.valrato.modules.tv.user_profile.model.UserProfile
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.ui.tv.IVerticalGridView
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.platform.Box

class MenuProviderImp(private val request: MenuProvider.Request) : MenuProvider {

    // region Fields
    private var eventsListener: MenuProvider.EventsListener? = null

    private val menuAdapterLazy = lazy {
        MenuAdapter()
    }
    private val menuAdapter by menuAdapterLazy

    /**
     * Bound to the main looper, so the delayed selection runnables run on the UI thread that owns
     * the grid and adapter.
     */
    private val handlerLazy = lazy {
        Handler(Looper.getMainLooper())
    }
    private val handler by handlerLazy

    /**
     * Starts as a no-op so that removeCallbacks in reset and in the selection listener always has
     * a target, even before the first selection.
     */
    private var pendingSelectRunnable: Runnable = Runnable { }
    // endregion Fields

    // region MenuProvider
    override fun initComponents() {
        // The adapter's click listener is set before the adapter is attached to the grid, so no
        // click can reach it unwired.
        configAndAddEventListenerForMenuAdapter()
        request.vgvMenu?.configAndAddEventListenerForMenuViewGridView()
        request.vgvMenu?.adapter = menuAdapter
    }

    override fun reset() {
        // Cancels a selection that is still inside its 500 ms delay, so a stale onSelectedMenu is
        // not delivered after reset.
        handler.removeCallbacks(pendingSelectRunnable)
    }

    override fun currentRequest(): MenuProvider.Request {
        return request
    }

    override fun hasMenusInAdapter(): Boolean {
        return menuAdapter.data().isNotEmpty()
    }

    /**
     * Builds a fixed account layout: name, UID, the sub-contract row only when it is non-empty,
     * phone, two separator rows, the management-code row, logout, and delete-account unless the
     * platform is a Box; for example, a Box user with no sub-contract gets 7 rows and the same
     * user elsewhere gets 8.
     */
    override fun convertUserInforToMenus(userInfor: UserInfor): List<Menu.Infor> {
        return arrayListOf<Menu.Infor>().apply {
            add(Menu.Infor(id = "", typeInList = TypeInList.Preview, title = "Tên", subTitle = userInfor.name))
            add(Menu.Infor(id = "", typeInList = TypeInList.Preview, title = "UID", subTitle = userInfor.id))
            if (userInfor.subContract.isNotEmpty())
                add(
                    Menu.Infor(
                        id = "",
                        typeInList = TypeInList.Preview,
                        title = "Số hợp đồng",
                        subTitle = userInfor.subContract
                    )
                )
            add(
                Menu.Infor(
                    id = "",
                    typeInList = TypeInList.Preview,
                    title = "Số điện thoại",
                    subTitle = userInfor.phoneMask
                )
            )
            add(Menu.Infor(id = "", typeInList = TypeInList.LineMedium, title = "", subTitle = ""))
            add(Menu.Infor(id = "", typeInList = TypeInList.Line, title = "", subTitle = ""))
            // Both branches add the same id and title; allowPin equal to "1" only picks which of
            // the two subtitles is shown.
            if (userInfor.allowPin == "1") {
                add(
                    Menu.Infor(
                        id = "SETTING_ID_CODE_MANAGEMENT",
                        title = "Mã quản lý",
                        subTitle = "Chưa thiết lập"
                    )
                )
            } else {
                add(
                    Menu.Infor(
                        id = "SETTING_ID_CODE_MANAGEMENT",
                        title = "Mã quản lý",
                        subTitle = "Chỉnh sửa"
                    )
                )
            }
            add(Menu.Infor(id = "SETTING_ID_LOGOUT", title = "Đăng xuất", subTitle = ""))
            if (request.platform !is Box) {
                add(
                    Menu.Infor(
                        id = "SETTING_ID_DELETE_ACCOUNT",
                        title = "Xóa tài khoản",
                        subTitle = ""
                    )
                )
            }
        }
    }

    /**
     * Maps each server menu through mappingId, keeps the first row for each id, adds the
     * device-settings row on a Box, then drops rows whose id is empty; e.g. ids mapped to ["A",
     * "A", ""] on a Box become ["A", "SETTING_ID_SETTING"].
     */
    override fun convertSettingMenusToMenus(settingMenus: List<V3SettingMenu.Data.Menu>): List<Menu.Infor> {
        return settingMenus.map {
            val id = mappingId(it.id)
            val icon = it.icon
            val iconActive = it.iconHover
            val title = it.title
            Menu.Infor(id = id, iconUrl = icon, iconUrlFocus = iconActive, title = title, subTitle = "", objectToConvert = it)
        }.distinctBy { it.id }.toMutableList().apply {
            if (request.platform is Box) {
                add(
                    Menu.Infor(
                        id = "SETTING_ID_SETTING",
                        iconId = R.drawable.setting_ic_setting,
                        iconIdFocus = R.drawable.setting_ic_setting_focus,
                        title = "Cài đặt thiết bị",
                        subTitle = "",
                        typeInList = Menu.Infor.TypeInList.FocusableOpenWindow
                    )
                )
            }
            removeAll { it.isIdEmpty() }
        }
    }

    override fun convertAccountMenusToMenus(accountMenus: List<AccountMenu>): List<Menu.Infor> {
        return listOf()
    }

    /**
     * Used by removeAll above to drop rows whose id is an empty string.
     */
    private fun Menu.Infor.isIdEmpty() = id.isEmpty()

    /**
     * One history row per entry, in input order; the rows carry empty ids and no source object, so
     * they serve only for display.
     */
    override fun convertPackageHistoryToMenus(packageHistory: List<PackageHistory>): List<Menu.Infor> {
        return if (packageHistory.isEmpty()) listOf()
        else {
            arrayListOf<Menu.Infor>().apply {
                packageHistory.forEach { packageHistory ->
                    val timestampPart = packageHistory.timestamp.trim().split(" ")
                    // The subtitle uses the first and last space-separated parts of the trimmed
                    // timestamp; "A B C" gives A and C, and a timestamp with no space puts the
                    // whole string in both places.
                    add(
                        Menu.Infor(
                            id = "",
                            typeInList = TypeInList.PaymentPackageHistory,
                            title = packageHistory.detail,
                            subTitle = "Giao di\u0323ch lu\u0301c ${timestampPart.first()} nga\u0300y ${timestampPart.last()}"
                        )
                    )
                }
            }
        }
    }

    /**
     * Each renewal row carries the numeric subscriptionId as a string id and keeps the renewal
     * object, so a click handler can read it back from objectToConvert.
     */
    override fun convertPackageRenewalToMenus(packageRenewal: List<PackageRenewal>): List<Menu.Infor> {
        return if (packageRenewal.isEmpty()) listOf()
        else {
            arrayListOf<Menu.Infor>().apply {
                packageRenewal.forEach { packageRenewal ->
                    add(
                        Menu.Infor(
                            id = packageRenewal.subscriptionId.toString(),
                            typeInList = TypeInList.PaymentPackageHistory,
                            title = packageRenewal.name,
                            subTitle = "Nga\u0300y \u0111\u0103ng ky\u0301 ${packageRenewal.timeRegister}",
                            objectToConvert = packageRenewal
                        )
                    )
                }
            }
        }
    }

    /**
     * Row id is the planType, so several packages of the same plan type share an id; nothing here
     * removes duplicates.
     */
    override fun convertPackageUserToMenus(packageUser: List<PackageUserV3.PackageUser>): List<Menu.Infor> {
        return if (packageUser.isEmpty()) listOf()
        else {
            arrayListOf<Menu.Infor>().apply {
                packageUser.forEach { packageUser ->
                    add(
                        Menu.Infor(
                            id = packageUser.planType,
                            typeInList = TypeInList.PaymentPackageUser,
                            title = packageUser.planName,
                            subTitle = "",
                            objectToConvert = packageUser
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns exactly one PaymentError row, letting an error be shown through the same bindMenu
     * path as normal data.
     */
    override fun convertErrorToMenu(title: String, subTitle: String): List<Menu.Infor> {
        return arrayListOf(
            Menu.Infor(
                id = "",
                typeInList = TypeInList.PaymentError,
                title = title,
                subTitle = subTitle
            )
        )
    }

    /**
     * Returns exactly one PaymentDataEmpty row whose title holds the message.
     */
    override fun convertEmptyMessageToMenu(message: String): List<Menu.Infor> {
        return arrayListOf(
            Menu.Infor(
                id = "",
                typeInList = TypeInList.PaymentDataEmpty,
                title = message,
                subTitle = ""
            )
        )
    }

    /**
     * Groups devices in input order: each current device adds a Title row and its own row, and the
     * first non-current device adds one LineMedium and one Title before it; e.g. [current, other,
     * other] gives 6 rows.
     */
    override fun convertDeviceTokenToMenus(deviceToken: V3DeviceToken): List<Menu.Infor> {
        if (deviceToken.data?.devices.isNullOrEmpty()) {
            return listOf()
        }
        return arrayListOf<Menu.Infor>().apply {
            // A missing or empty group subtitle from the server falls back to the built-in label.
            val subTitleCurrentGroup = deviceToken.data?.subTitleCurrentGroup.orEmpty().ifEmpty { "Thiết bị này" }
            val subTitleOtherGroup = deviceToken.data?.subTitleOtherGroup.orEmpty().ifEmpty { "Thiết bị khác" }
            // Set after the other-devices header is added, so that header appears once however
            // many non-current devices follow.
            var check = false
            deviceToken.data?.devices?.forEachIndexed { index, device ->
                if (device.isCurrent == "1") {
                    add(
                        Menu.Infor(
                            id = device.deviceName,
                            title = subTitleCurrentGroup,
                            subTitle = "",
                            typeInList = TypeInList.Title
                        )
                    )
                    add(
                        Menu.Infor(
                            id = device.deviceName,
                            iconUrl = device.deviceIcon,
                            iconIdPlaceHolder = R.drawable.device_token_place_holder,
                            title = device.deviceName,
                            subTitle = device.lastAccess,
                            objectToConvert = device,
                            typeInList = TypeInList.FocusableNoIconEffect,
                            isBoxSub = device.isBoxSub()
                        )
                    )
                } else {
                    if (check.not()) {
                        add(
                            Menu.Infor(
                                id = "",
                                title = "",
                                subTitle = "",
                                typeInList = TypeInList.LineMedium
                            )
                        )
                        add(
                            Menu.Infor(
                                id = "",
                                title = subTitleOtherGroup,
                                subTitle = "",
                                typeInList = TypeInList.Title
                            )
                        )
                        check = true
                    }
                    add(
                        Menu.Infor(
                            id = device.deviceName,
                            iconUrl = device.deviceIcon,
                            iconIdPlaceHolder = R.drawable.device_token_place_holder,
                            title = device.deviceName,
                            subTitle = device.lastAccess,
                            objectToConvert = device,
                            typeInList = TypeInList.FocusableNoIconEffect,
                            isBoxSub = device.isBoxSub()
                        )
                    )
                }
            }
        }
    }

    /**
     * One FocusableUserProfile row per profile, carrying both the local drawable ids and the
     * remote thumb so the adapter can use either; an empty input returns an empty list.
     */
    override fun convertUserProfileToMenus(userProfiles: List<UserProfile>): List<Menu.Infor> {
        if (userProfiles.isEmpty())
            return listOf()
        else
            return arrayListOf<Menu.Infor>().apply {
                userProfiles.forEachIndexed { _, userProfile ->
                    add(
                        Menu.Infor(
                            id = userProfile.id,
                            iconId = userProfile.thumbLocal,
                            iconIdFocus = userProfile.thumbLocalFocus,
                            iconUrl = userProfile.thumb,
                            title = userProfile.name,
                            subTitle = "",
                            typeInList = TypeInList.FocusableUserProfile,
                            objectToConvert = userProfile
                        )
                    )
                }
            }
    }

    /**
     * Builds a switch row, two Line rows, a Title row and then one row per app, so three apps give
     * 7 rows; an empty app list returns nothing, not even the switch.
     */
    override fun convertSuperviseChildrenLockAppToMenus(
        context: Context?,
        listApp: List<Item>,
        isLocked: Boolean
    ): List<Menu.Infor> {
        if (listApp.isEmpty())
            return listOf()

        val result = arrayListOf<Menu.Infor>()
        // The switch reflects isLocked; every row after it gets enable = isLocked, so the rows
        // below follow the switch state.
        result.add(
            Menu.Infor(
                "SETTING_ID_SUPERVISE_CHILDREN_LOCK_APPLICATION",
                title = context?.getString(R.string.setting_supervise_children_lock_application).orEmpty(),
                subTitle = "",
                typeInList = TypeInList.Focusable,
                switchComponent = Menu.Infor.SwitchComponent(enable = isLocked),
                lockItemBottomSwitchComponent = true
            )
        )
        result.add(
            Menu.Infor(
                id = "",
                typeInList = TypeInList.Line,
                title = "",
                subTitle = "",
                enable = isLocked,
            )
        )
        result.add(
            Menu.Infor(
                id = "",
                typeInList = TypeInList.Line,
                title = "",
                subTitle = "",
                enable = isLocked,
            )
        )
        result.add(
            Menu.Infor(
                id = "",
                typeInList = TypeInList.Title,
                title = context?.getString(R.string.setting_supervise_children_edit_application).orEmpty(),
                subTitle = "",
                enable = isLocked,
            )
        )
        // Each app row keeps its own lock state in checked and the Item itself in objectToConvert
        // for the click handler.
        listApp.forEach { item ->
            result.add(
                Menu.Infor(
                    id = item.id,
                    typeInList = TypeInList.Focusable,
                    title = item.titleVie,
                    subTitle = "",
                    bannerDrawable = item.drawableBanner,
                    bannerUrl = item.horizontalImage.orEmpty(),
                    enable = isLocked,
                    checked = item.isLock,
                    objectToConvert = item
                )
            )
        }
        return result
    }

    /**
     * Same layout as the app version: a switch row, two Line rows, a Title row, then one row per
     * category, with every row after the switch enabled only when isLocked is true.
     */
    override fun convertSuperviseChildrenLockCategoryToMenus(
        context: Context?,
        listCategory: List<Item>,
        isLocked: Boolean
    ): List<Menu.Infor> {
        if (listCategory.isEmpty())
            return listOf()

        val result = arrayListOf<Menu.Infor>()
        result.add(
            Menu.Infor(
                "SETTING_ID_SUPERVISE_CHILDREN_LOCK_CATEGORY",
                title = context?.getString(R.string.setting_supervise_children_lock_category).orEmpty(),
                subTitle = "",
                typeInList = TypeInList.Focusable,
                switchComponent = Menu.Infor.SwitchComponent(enable = isLocked),
                lockItemBottomSwitchComponent = true
            )
        )
        result.add(
            Menu.Infor(
                id = "",
                typeInList = TypeInList.Line,
                title = "",
                subTitle = "",
                enable = isLocked,
            )
        )
        result.add(
            Menu.Infor(
                id = "",
                typeInList = TypeInList.Line,
                title = "",
                subTitle = "",
                enable = isLocked,
            )
        )
        result.add(
            Menu.Infor(
                id = "",
                typeInList = TypeInList.Title,
                title = context?.getString(R.string.setting_supervise_children_edit_category).orEmpty(),
                subTitle = "",
                enable = isLocked,
            )
        )
        // Category rows take their checked state from item.isLock and keep the Item for later use.
        listCategory.forEach { item ->
            result.add(
                Menu.Infor(
                    id = item.id,
                    typeInList = TypeInList.Focusable,
                    title = item.titleVie,
                    subTitle = "",
                    bannerDrawable = item.drawableBanner,
                    bannerUrl = item.horizontalImage.orEmpty(),
                    enable = isLocked,
                    checked = item.isLock,
                    objectToConvert = item
                )
            )
        }
        return result
    }

    /**
     * Returns the adapter's own data, so it reflects the last bindMenu and not any list that has
     * been converted but not yet bound.
     */
    override fun currentMenus(): List<Menu.Infor> {
        return menuAdapter.data()
    }

    override fun setEventsListener(eventsListener: MenuProvider.EventsListener) {
        this.eventsListener = eventsListener
    }

    /**
     * Shows the foreground view and sets the title at once; the grid state is applied inside the
     * callback given to refresh, so it works on the new rows.
     */
    override fun bindMenu(menuList: List<Menu.Infor>?, title: String, isLock: Boolean) {
        Utils.show(request.vForeground)
        request.tvTitle?.text = title
        request.vgvMenu?.apply {
            menuAdapter.refresh(menuList) {
                applyGridState(isLock)
            }
        }
    }

    /**
     * Counterpart of the foreground shown by bindMenu; nothing in this class hides it on its own.
     */
    override fun hideForeground() {
        Utils.hide(request.vForeground)
    }
    // endregion MenuProvider

    // region Views Functions
    private fun configAndAddEventListenerForMenuAdapter() {
        menuAdapter.apply {
            // PREVENT_WHEN_EMPTY makes RecyclerView hold back scroll-state restoration until the
            // adapter has rows.
            setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
            eventsListener = object : IEventListener<Menu.Infor> {
                override fun onClickedItem(position: Int, data: Menu.Infor) {
                    // The qualified this is needed because inside menuAdapter.apply a bare
                    // eventsListener means the adapter's own listener, not this provider's.
                    this@MenuProviderImp.eventsListener?.onClickedMenu(position, data)
                }
            }
        }
    }

    private fun IVerticalGridView.configAndAddEventListenerForMenuViewGridView() {
        itemAlignmentOffsetPercent = 27f
        setEventsListener(object : IEventListener<Void?> {
            override fun onSelectedItemNoDelayNoCached(
                position: Int,
                data: Void?,
                view: RecyclerView.ViewHolder?
            ) {
                // Every new selection cancels the previous pending one, so fast scrolling delivers
                // onSelectedMenu only for the row the user stops on.
                this@MenuProviderImp.handler.removeCallbacks(pendingSelectRunnable)
                // onPreSelectedMenu fires at once for every selection, before the range check;
                // only the delayed onSelectedMenu is range-guarded.
                this@MenuProviderImp.eventsListener?.onPreSelectedMenu(position, menuAdapter.item(position))
                if (position < 0 || position >= menuAdapter.data().size) return

                pendingSelectRunnable = Runnable { notifySelectedMenu(position) }
                // 500 ms after the last selection change the selection is reported, unless another
                // selection or reset cancels it first.
                this@MenuProviderImp.handler.postDelayed(pendingSelectRunnable, 500)
            }

            override fun dispatchKeyEvents(event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (event.keyCode) {
                        // Left only navigates up when the first fragment in the parent manager is
                        // not a SettingFragment; the event is not consumed and still goes to
                        // super.
                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            request.fragment?.let {
                                try {
                                    val allFragment = it.parentFragmentManager.fragments
                                    if (allFragment.isNotEmpty() && allFragment.first() !is SettingFragment)
                                        it.findNavController().navigateUp()
                                } catch (e: Exception) {
                                }
                            }
                        }

                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            // With no grid the key is reported unhandled by returning false.
                            val position = request.vgvMenu?.selectedPosition ?: return false
                            // Right on an in-range row is treated as a click on that row and
                            // consumes the key; an out-of-range position falls through to super.
                            if (position >= 0 && position < menuAdapter.data().size) {
                                this@MenuProviderImp.eventsListener?.onClickedMenu(
                                    position,
                                    menuAdapter.itemSafe(position)
                                )
                                return true
                            }
                        }
                    }
                }
                return super.dispatchKeyEvents(event)
            }

            private fun notifySelectedMenu(position: Int) {
                // Rechecked because bindMenu may have replaced the adapter data during the 500 ms
                // delay.
                if (position < 0 || position >= menuAdapter.data().size) return
                this@MenuProviderImp.eventsListener?.onSelectedMenu(position, menuAdapter.itemSafe(position))
            }
        })
    }

    private fun IVerticalGridView.applyGridState(isLock: Boolean) {
        when (isLock) {
            true -> {
                // Locking removes focus and clicks from the grid and blocks focus to all its
                // children, so no row can be selected or clicked.
                isFocusable = false
                isFocusableInTouchMode = false
                isClickable = false
                descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            }

            false -> {
                // A list that opens on its header or preview rows selects its first row that takes the focus (where the
                // focus goes), not row 0.
                val rows = menuAdapter.data()
                if (rows.firstOrNull()?.typeInList in listOf(TypeInList.Title, TypeInList.Preview))
                    selectedPosition = rows.indexOfFirst { it.typeInList.name.startsWith("Focusable") }.coerceAtLeast(0)
                // onReadyMenu is only reported for an unlocked grid; a locked bind gives no ready
                // callback.
                this@MenuProviderImp.eventsListener?.onReadyMenu()
            }
        }
    }
    // endregion Views Functions

    // region Helper Functions

    private fun String.maskString() = if (length < 10) this else replaceRange(
        startIndex = 3,
        endIndex = length - 4,
        replacement = "***"
    ).toString()

    private fun mapDeviceTypeToIcon(deviceToken: DeviceToken): Int = when (deviceToken.deviceType) {
        "smarttv" -> R.drawable.account_ic_device_tv
        "box" -> R.drawable.account_ic_device_box
        "windows" -> if (deviceToken.name.contains("Smart TV")) {
            R.drawable.account_ic_device_tv
        } else R.drawable.account_ic_device_mobile

        "android" -> if (deviceToken.name.contains("Smart TV")) {
            R.drawable.account_ic_device_tv
        } else R.drawable.account_ic_device_mobile

        "ios" -> if (deviceToken.name.contains("Smart TV")) {
            R.drawable.account_ic_device_tv
        } else R.drawable.account_ic_device_mobile

        "web" -> R.drawable.account_ic_device_web
        else -> -1
    }
    // endregion Helper Functions
}
