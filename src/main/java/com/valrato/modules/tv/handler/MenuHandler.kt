/*
 * Drives two grid menus for a TV screen: a main row whose items come from the caller, and a
 * navigation row built here from search, notification, package and account entries, depending on
 * the kid profile, the login state and the platform config flags. Views are held as weak
 * references, so each view call goes through get() and is skipped once the view is gone. The
 * bindMenu and bindMenuNavigation methods attach the adapters and listeners, and the bindData
 * methods fill them. D-pad keys move focus between the rows at their ends, and a pending
 * navigation position is restored after the next navigation refresh.
 */
package com.valrato.modules.tv.handler

import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import com.valrato.modules.tv.R
import com.valrato.modules.tv.adapter.MenuAdapter
import com.valrato.modules.tv.configMenuGoogleNotification
import com.valrato.modules.tv.configMenuGoogleSearch
import com.valrato.modules.tv.model.Menu
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.ui.tv.IVerticalGridView
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform
import java.lang.ref.WeakReference

/**
 * Both grids and both listeners are nullable and mutable, so every use is a null-safe call;
 * platform and sharedPreferences are passed to the config checks that pick between Google and
 * in-house menu entries.
 */
class MenuHandler(
    val platform: Platform,
    val sharedPreferences: SharedPreferences,
    var hgvMenu: WeakReference<IVerticalGridView>? = null,
    var hgvMenuNavigation: WeakReference<IVerticalGridView>? = null,
    var componentsListener: IEventListener<Menu>? = null,
    var onClickLockMenu: OnClickLockMenu? = null
) : DefaultLifecycleObserver {

    companion object {
        const val SEARCH_NOTIFICATION_BOX_TYPE_IN_HOUSE = "inhouse"
        const val SEARCH_NOTIFICATION_BOX_TYPE_GOOGLE = "google"
    }

    /**
     * Holds the last position the main grid reported through onSelectedItem; -1 means none. It is
     * read once, when menuAdapter is first created, and passed to initSelectedItemPos.
     */
    private var selectedItemPos: Int = -1

    /**
     * Both adapters are lazy, so whichever method touches them first creates them, even if the
     * views are not bound yet.
     */
    private val menuAdapter: MenuAdapter by lazy { createMenuAdapter() }

    private val menuNavigationAdapter: MenuAdapter by lazy { createMenuNavigationAdapter() }

    private val guestMenuList by lazy {
        listOf(
            searchMenu,
            notificationMenu,

            Menu(
                id = "package",
                name = "Danh S\u00e1ch G\u00f3i",
                selectIcon = R.drawable.ic_menu_package,
                type = Menu.Type.ICON
            ),

            Menu(
                id = "account",
                name = "T\u00e0i kho\u1ea3n",
                selectIcon = R.drawable.ic_menu_account,
                type = Menu.Type.ICON
            )
        )
    }

    private var menuItems: ArrayList<Menu> = arrayListOf()

    private var menuNavigationItems: ArrayList<Menu> = arrayListOf()

    private val fullMenuList by lazy {
        listOf(
            searchMenu,
            notificationMenu,

            Menu(
                id = "package",
                name = "Danh S\u00e1ch G\u00f3i",
                selectIcon = R.drawable.ic_menu_package,
                type = Menu.Type.ICON
            ),

            Menu(
                id = "setting_google",
                name = "C\u00e0i \u0111\u1eb7t",
                selectIcon = R.drawable.ic_menu_settings,
                type = Menu.Type.ICON
            ),

            Menu(
                id = "account",
                name = "T\u00e0i kho\u1ea3n",
                selectIcon = R.drawable.ic_menu_account,
                type = Menu.Type.ICON
            )
        )
    }

    /**
     * Navigation position to restore after the next bindDataToMenuNavigation refresh, or -1 for
     * none; set by a navigation click or by selectedMenuNav with setupFocused, and reset once
     * applied.
     */
    private var pendingNavPos = -1

    /**
     * The config flag is read only on first access, so the kind of notification and search entry
     * stays fixed for this handler's lifetime, and the same Menu instances are reused by every
     * list build.
     */
    private val notificationMenu: Menu by lazy { createNotificationMenu() }

    private val searchMenu: Menu by lazy { createSearchMenu() }

    /**
     * Returns the stored Google notification count only when the Google notification config is on;
     * otherwise it returns 0, so the badge count stays zero.
     */
    fun getNotificationGoogleCount(): Int {
        return if (configMenuGoogleNotification(sharedPreferences, platform)) {
            sharedPreferences.getNotificationGoogle()
        } else {
            0
        }
    }

    /**
     * With the Google config on, only the stored new-notification flag counts; otherwise there
     * must be an unread notification and a logged-in user.
     */
    fun hasUnreadNotification(): Boolean {
        return if (configMenuGoogleNotification(sharedPreferences, platform)) {
            sharedPreferences.hasNewNotificationGoogle()
        } else {
            sharedPreferences.hasNotificationUnread() && sharedPreferences.userLogin()
        }
    }

    /**
     * Compares the requested unread flag with the flag the navigation adapter currently holds;
     * true means the badge must be redrawn.
     */
    fun hasNotificationStateChanged(hasUnread: Boolean): Boolean {
        return hasUnread != menuNavigationAdapter.isHaveNewNotification
    }

    // Data binding methods
    fun bindDataToMenu(
        data: List<Menu>,
        callback: () -> Unit = {}
    ) {
        // The grid is hidden for an empty list and shown otherwise before the refresh; the
        // callback is handed to the adapter's refresh.
        if (data.isEmpty()) {
            hgvMenu?.get()?.let { Utils.invisible(it) }
        } else {
            hgvMenu?.get()?.let { Utils.show(it) }
        }
        menuAdapter.refresh(data) { callback() }
    }

    /**
     * A kid profile gets the short list from buildKidMenuList; every other profile gets
     * buildMainMenuList.
     */
    fun bindDataToMenuNavigation(processAfter: () -> Unit) {
        val menuToDisplay = if (sharedPreferences.isUserProfileKid()) {
            buildKidMenuList()
        } else {
            buildMainMenuList()
        }

        menuNavigationAdapter.refresh(menuToDisplay) {
            try {
                // When a position is pending, selection and focus wait 50 ms via postDelayed; only
                // after that is pendingNavPos cleared and processAfter run. Without a pending
                // position, processAfter runs at once.
                if (pendingNavPos != -1) {
                    hgvMenuNavigation?.get()?.let { view ->
                        view.postDelayed({
                            view.setSelectedPosition(pendingNavPos)
                            view.requestFocus()
                            pendingNavPos = -1
                            processAfter()
                        }, 50)
                    }
                } else {
                    processAfter()
                }
            } catch (e: Exception) {
                // Exceptions raised inside the refresh callback are printed and swallowed.
                e.printStackTrace()
            }
        }

        // Update notification state
        updateNotificationNavigation(
            getNotificationGoogleCount(),
            hasUnreadNotification()
        )
    }

    fun bindMenu() {
        // The adapter's selected position is applied as both the cached and the current selection
        // before the adapter is attached.
        hgvMenu?.get()?.apply {
            setCachedSelectedPosition(menuAdapter.selectedItemPos)
            setSelectedPosition(menuAdapter.selectedItemPos)
            setNumColumns(7)
            setColumnWidth(-2)
            adapter = menuAdapter

            setEventsListener(object : IEventListener<Menu> {
                // The position is stored, and the listener is told only when the adapter has an
                // item at that position.
                override fun onSelectedItem(pos: Int) {
                    selectedItemPos = pos
                    menuAdapter.item(pos)?.let {
                        componentsListener?.onSelectedItem(pos, it)
                    }
                }

                override fun dispatchKeyEvents(event: KeyEvent): Boolean {
                    // Only ACTION_DOWN is handled. RIGHT on the last main item jumps to the first
                    // navigation item and consumes the key; for example, with 5 items, position 4
                    // moves focus to navigation position 0.
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        if (event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                            if (!menuNavigationAdapter.isEmpty()) {
                                val selectedPos = hgvMenu?.get()?.selectedPosition ?: -1
                                if (hgvMenu?.get() != null && selectedPos == (sizeOfMenu() - 1)) {
                                    hgvMenuNavigation?.get()?.setSelectedPosition(0)
                                    hgvMenuNavigation?.get()?.requestFocus()

                                    return true
                                }
                            }
                        } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                            if (!isEmptyMenu()) {
                                if (hgvMenu?.get() != null) {
                                    val index = hgvMenu?.get()?.selectedPosition ?: -1
                                    menuAdapter.selectItem(index)
                                }
                            }
                        } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                            if (!menuNavigationAdapter.isEmpty()) {
                                val selectedPos = hgvMenu?.get()?.selectedPosition ?: -1
                                if (selectedPos == 0) {
                                    hgvMenuNavigation?.get()?.setSelectedPosition(sizeOfMenuNav() - 1)
                                    hgvMenuNavigation?.get()?.requestFocus()

                                    return true
                                }
                            }
                        }
                    }

                    // Every other key, and any key not at a row end, is left for the grid to
                    // handle.
                    return false
                }
            })

            menuAdapter.setEventsListener(object : IEventListener<Menu> {
                override fun onClickedItem(pos: Int, data: Menu) {
                    // Locked items go to onClickLockMenu whatever their id; among unlocked items,
                    // only id "channel" reaches componentsListener, and other clicks are dropped.
                    if (data.isLock) {
                        onClickLockMenu?.onClicked(pos, data)
                    } else if (data.id == "channel") {
                        componentsListener?.onClickedItem(pos, data)
                    }
                }

                override fun onFocusChange(v: View, hasFocus: Boolean, data: Any?) {
                    // On focus gain, selectItem(-1) is posted to the grid's queue.
                    if (hasFocus) {
                        hgvMenu?.get()?.post {
                            menuAdapter.selectItem(-1)
                        }
                    } else {
                        // On focus loss, the handler waits 200 ms and then checks both grids. Only
                        // when neither has a focused child, meaning focus left both rows, is the
                        // grid's selected position marked in the adapter; a move to the navigation
                        // row leaves a focused child, so nothing is marked.
                        v.postDelayed({
                            val viewFocused = hgvMenu?.get()?.focusedChild
                            val viewFocusedNavigation = hgvMenuNavigation?.get()?.focusedChild

                            if (viewFocused == null && viewFocusedNavigation == null) {
                                val index = hgvMenu?.get()?.selectedPosition ?: -1
                                hgvMenu?.get()?.post {
                                    menuAdapter.selectItem(index)
                                }
                            }
                        }, 200)
                    }
                }
            })
        }


    }

    /**
     * The navigation grid uses 5 columns, and its key events go straight to componentsListener,
     * which returns false when no listener is set.
     */
    fun bindMenuNavigation() {
        hgvMenuNavigation?.get()?.let {
            it.itemAnimator = null
            it.setNumColumns(5)
            it.setColumnWidth(-2)
            it.adapter = menuNavigationAdapter

            it.setEventsListener(object : IEventListener<Menu> {
                override fun dispatchKeyEvents(event: KeyEvent): Boolean {
                    return componentsListener?.dispatchKeyEvents(event) ?: false
                }
            })

            menuNavigationAdapter.setEventsListener(object : IEventListener<Menu> {
                override fun onFocusChange(v: View, hasFocus: Boolean, data: Any?) {
                    if (hasFocus) {
                        hgvMenuNavigation?.get()?.post {
                            menuNavigationAdapter.selectItem(-1)
                        }
                    }
                    // The data value is read as an Int position; anything else becomes -1 before
                    // the item is looked up and passed on with the focus change.
                    componentsListener?.onFocusChange(
                        v, hasFocus,
                        menuNavigationAdapter.item(data as? Int ?: -1)
                    )
                }

                override fun onClickedItem(pos: Int, data: Menu) {
                    // The clicked position is remembered, so the next bindDataToMenuNavigation
                    // selects and focuses that entry again.
                    pendingNavPos = pos
                    componentsListener?.onClickedItem(pos, data)
                }
            })
        }
    }

    // Adapter accessors
    fun dataMenu(): List<Menu> = menuAdapter.data()

    fun getCurrentMenu(): Menu? {
        // If the grid is gone, -1 is passed to item().
        val selectedIndex = hgvMenu?.get()?.selectedPosition ?: -1
        return menuAdapter.item(selectedIndex)
    }

    fun getFirstMenu(): Menu? {
        return menuAdapter.item(0)
    }

    fun getLastMenu(): Menu? {
        // On an empty menu this asks item() for position -1.
        return menuAdapter.item(sizeOfMenu() - 1)
    }

    fun hasMenuImageProfile(): Boolean {
        // True only when the navigation list holds an account entry of type IMAGE_PROFILE_ICON,
        // which the builders add for a logged-in user with a non-empty profile id.
        return menuNavigationAdapter.data().findLast {
            it.id == "account" && it.type == Menu.Type.IMAGE_PROFILE_ICON
        } != null
    }

    /**
     * Returns -1 when no main-menu item has the id.
     */
    fun indexDataMenuBy(id: String): Int {
        return menuAdapter.data().indexOfFirst { it.id == id }
    }

    fun isEmptyMenu(): Boolean = menuAdapter.isEmpty()

    fun isEmptyMenuNavigation(): Boolean = menuNavigationAdapter.isEmpty()

    // Modification methods
    fun updateGoogleNotificationItem(count: Int, haveNewNotification: Boolean = false) {
        // Searches for the Google entry id set by createNotificationMenu. The unread flag and the
        // count are set on the adapter itself, then only that row is rebound with the
        // "UpdateNotification" payload. Nothing happens when the entry is absent, such as in the
        // kid list.
        val index = menuNavigationAdapter.data().indexOfFirst { it.id == "notification_google" }
        if (index >= 0 && index < menuNavigationAdapter.itemCount) {
            menuNavigationAdapter.updateStateNotification(haveNewNotification)
            menuNavigationAdapter.updateNumberBadgeNotification(count)

            menuNavigationAdapter.notifyItemChanged(index, "UpdateNotification")
        }
    }

    fun updateNotificationItem(haveNewNotification: Boolean = false) {
        // Same as the Google variant, but for the in-house entry id, and it carries no count.
        val index = menuNavigationAdapter.data().indexOfFirst { it.id == "notification" }
        if (index >= 0 && index < menuNavigationAdapter.itemCount) {
            menuNavigationAdapter.updateStateNotification(haveNewNotification)

            menuNavigationAdapter.notifyItemChanged(index, "UpdateNotification")
        }
    }

    fun refreshAvatar(avatarUrl: String) {
        // Only the last account entry with a profile image is changed. Copies replace the image
        // URL and the focused image URL, and the whole list is refreshed; without such an entry,
        // nothing happens.
        val index = menuNavigationAdapter.data()
            .indexOfLast { it.id == "account" && it.type == Menu.Type.IMAGE_PROFILE_ICON }

        if (index != -1) {
            val data = menuNavigationAdapter.data().toMutableList()
            data[index] = data[index].copy(
                imageUrl = avatarUrl,
                imageFocusUrl = avatarUrl
            )
            menuNavigationAdapter.refresh(data)
        }
    }

    fun refreshDataMenu(data: List<Menu>, callback: () -> Unit) {
        menuAdapter.refresh(data) { callback() }
    }

    fun selectMenuBy(id: String) {
        // Unknown ids give -1 and are ignored, so the selection stays where it is.
        val index = menuAdapter.data().indexOfFirst { it.id == id }
        if (index >= 0 && index < menuAdapter.size()) {
            hgvMenu?.get()?.setSelectedPosition(index)
        }
    }

    fun selectedMenu(position: Int) {
        menuAdapter.selectItem(position)
    }

    fun selectedMenuNav(position: Int, setupFocused: Boolean = false, scrollToPosition: Boolean = true) {
        // With setupFocused, the position is also queued for focus after the next navigation
        // rebind; exceptions from selectItem are printed and swallowed.
        try {
            if (setupFocused) pendingNavPos = position
            menuNavigationAdapter.selectItem(position, scrollToPosition)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun sizeOfMenu(): Int = menuAdapter.data().size

    fun sizeOfMenuNav(): Int = menuNavigationAdapter.data().size

    fun updateNotificationNavigation(
        count: Int,
        hasNewNotification: Boolean = false,
    ) {
        // Google branch: the update runs when the count differs from the adapter's badge count or
        // when the unread flag changed. For example, old 3 and new 3 with the same flag does
        // nothing, while new 4 stores 4 in preferences. The adapter state is updated even when the
        // row is empty; the row itself is redrawn only when the list has items.
        if (configMenuGoogleNotification(sharedPreferences, platform)) {
            // Google notification menu
            val oldCount = menuNavigationAdapter.numberBadgeNotification
            val hasChanged = hasNotificationStateChanged(hasNewNotification)

            if (count != oldCount || hasChanged) {
                menuNavigationAdapter.updateStateNotification(hasNewNotification)
                sharedPreferences.refreshNotificationGoogle(count)

                if (!isEmptyMenuNavigation()) {
                    updateGoogleNotificationItem(count, hasNewNotification)
                }
            }
        } else {
            // In-house notification menu
            val hasChanged = hasNotificationStateChanged(hasNewNotification)

            if (hasChanged) {
                menuNavigationAdapter.updateStateNotification(hasNewNotification)

                if (!isEmptyMenuNavigation()) {
                    updateNotificationItem(hasNewNotification)
                }
            }
        }
    }

    // Private methods
    private fun buildKidMenuList(): MutableList<Menu> {
        // A kid profile gets only search and account, so it has no notification or package entry,
        // and notification updates find no row to change.
        val list = arrayListOf<Menu>()

        list.add(searchMenu)

        // A logged-in user with a non-empty profile id gets an account entry showing the profile
        // avatar; any other case gets the plain account icon.
        if (sharedPreferences.userLogin() && sharedPreferences.userProfileId().isNotEmpty()) {
            list.add(
                Menu(
                    id = "account",
                    name = "T\u00e0i kho\u1ea3n",
                    imageUrl = sharedPreferences.userProfileAvatarUrl(),
                    imageFocusUrl = sharedPreferences.userProfileAvatarUrl(),
                    selectIcon = R.drawable.ic_menu_account,
                    type = Menu.Type.IMAGE_PROFILE_ICON,
                )
            )
        } else {
            list.add(
                Menu(
                    id = "account",
                    name = "T\u00e0i kho\u1ea3n",
                    selectIcon = R.drawable.ic_menu_account,
                    type = Menu.Type.ICON
                )
            )
        }

        return list
    }

    private fun buildMainMenuList(): MutableList<Menu> {
        val list = arrayListOf<Menu>()

        // The order is fixed as search, notification, package, account. The D-pad wrap uses index
        // 0 and the last index, so the first and last entries are the ones reached from the main
        // row.
        list.add(searchMenu)
        list.add(notificationMenu)

        list.add(
            Menu(
                id = "package",
                name = "Danh S\u00e1ch G\u00f3i",
                selectIcon = R.drawable.ic_menu_package,
                type = Menu.Type.ICON
            )
        )

        if (sharedPreferences.userLogin() && sharedPreferences.userProfileId().isNotEmpty()) {
            list.add(
                Menu(
                    id = "account",
                    name = "T\u00e0i kho\u1ea3n",
                    imageUrl = sharedPreferences.userProfileAvatarUrl(),
                    imageFocusUrl = sharedPreferences.userProfileAvatarUrl(),
                    selectIcon = R.drawable.ic_menu_account,
                    type = Menu.Type.IMAGE_PROFILE_ICON,
                )
            )
        } else {
            list.add(
                Menu(
                    id = "account",
                    name = "T\u00e0i kho\u1ea3n",
                    selectIcon = R.drawable.ic_menu_account,
                    type = Menu.Type.ICON
                )
            )
        }

        return list
    }

    private fun createMenuAdapter(): MenuAdapter {
        // The initial selected position is whatever selectedItemPos holds when the adapter is
        // first created.
        return MenuAdapter(true).apply {
            initSelectedItemPos(selectedItemPos)
        }
    }

    private fun createMenuNavigationAdapter(): MenuAdapter {
        return MenuAdapter()
    }

    private fun createNotificationMenu(): Menu {
        // The Google variant is an ICON_BADGE entry with number and new-notification badge
        // drawables; the in-house variant is a plain icon with a badge icon. Their ids are what
        // the two update methods search for.
        return if (configMenuGoogleNotification(sharedPreferences, platform)) {
            Menu(
                id = "notification_google",
                name = "Th\u00f4ng b\u00e1o",
                selectIcon = R.drawable.ic_menu_notification,
                type = Menu.Type.ICON_BADGE,
                numberBadge = R.drawable.ic_menu_badge_notification,
                haveNewBadge = R.drawable.ic_menu_badge_new_notification,
            )
        } else {
            Menu(
                id = "notification",
                name = "Th\u00f4ng b\u00e1o",
                selectIcon = R.drawable.ic_menu_notification,
                type = Menu.Type.ICON,
                badgeIcon = R.drawable.ic_menu_badge_notification
            )
        }
    }

    private fun createSearchMenu(): Menu {
        // The Google config picks the ICON_BOX entry with id "search_google"; otherwise a plain
        // "search" icon is used.
        return if (configMenuGoogleSearch(sharedPreferences, platform)) {
            Menu(
                id = "search_google",
                name = "T\u00ecm ki\u1ebfm",
                selectIcon = R.drawable.ic_menu_search_google,
                type = Menu.Type.ICON_BOX
            )
        } else {
            Menu(
                id = "search",
                name = "T\u00ecm ki\u1ebfm",
                selectIcon = R.drawable.ic_menu_search,
                type = Menu.Type.ICON
            )
        }
    }

    /**
     * Receives clicks on locked main-menu items in place of componentsListener.
     */
    interface OnClickLockMenu {
        fun onClicked(pos: Int, data: Menu)
    }

}
