/*
 * Runs the TV home side menu on a MenuNavAdapter and on the grid, profile and animation calls of a
 * MenuNavView, turning D-pad keys, clicks and selections into EventsListener calls. init must run
 * first: it styles both views, wires the handlers, and stores the grid listener in
 * selectionListener, which live-item selections pass through. A live item's selection is not
 * reported at once but posted to the main handler after selectionDelayMillis, and any newer
 * selection, click or reset cancels it. bindNavMenu, collapseMenuNav and expandMenuNav rebind the
 * data and then align the grid with the adapter's selected item.
 */
package com.valrato.modules.tv.features.v2.home.provider

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tv.R
import com.valrato.modules.tv.features.v2.home.adapter.MenuNavAdapter
import com.valrato.modules.tv.features.v2.home.view.Style
import com.valrato.modules.tv.model.Menu
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.fplay.SharedPreferences

class NavMenuProviderImp(
    private val sharedPreferences: SharedPreferences,
    private val refreshRequest: () -> NavMenuProvider.Request
) : NavMenuProvider {

    /**
     * Set only by updateRequest; until then every getRequest call invokes refreshRequest again
     * rather than keeping its result.
     */
    private lateinit var request: NavMenuProvider.Request
    @get:JvmName("adapterLazy")
    private val adapter: MenuNavAdapter by lazy { MenuNavAdapter() }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Assigned in init to the grid's listener; scheduleLiveSelection calls it directly, so before
     * init a live selection only changes livePending and selectionDelayMillis.
     */
    var selectionListener: IEventListener<Menu>? = null
    var menuListener: IEventListener<Menu>? = null
    /**
     * The single delayed selection report in flight; each onSelectedItem replaces it, and
     * removeCallbacks with this reference cancels it.
     */
    var pendingSelection: Runnable = Runnable {}
    /**
     * True when the next grid selection comes from scheduleLiveSelection; onSelectedItem reads and
     * clears it, and then reports a copy of the item with optimalSelectMenu false.
     */
    var livePending: Boolean = false
    /**
     * Delay for the next posted report: scheduleLiveSelection sets it to 0, 1000 or 3000, and the
     * posted runnable puts it back to 3000 when it runs.
     */
    var selectionDelayMillis = 3000L

    private fun onProfileClick(v: View) {
        getRequest().eventsListener?.onClickedProfile()
    }

    /**
     * DPAD_DOWN moves focus from the profile into the grid only when the adapter holds items;
     * otherwise the key goes unhandled.
     */
    private fun onProfileKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (handleCollapseKey(event)) return true
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN && getAdapter().data().isNotEmpty()) {
            getRequest().menuNavView.menuNavGridView().requestFocus()
            return true
        }
        return false
    }

    private fun onProfileFocusChange(v: View, hasFocus: Boolean) {
        getRequest().menuNavView.profileViewProcessOnFocusChange(hasFocus)
    }

    /**
     * Consumes only the ACTION_DOWN of DPAD_RIGHT. If the view is already collapsed, the host is
     * just told through onCollapseMenuNav; otherwise the collapse animation starts.
     */
    private fun handleCollapseKey(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (getRequest().menuNavView.isCollapsed()) {
                getRequest().eventsListener?.onCollapseMenuNav()
            } else {
                collapseMenuNav()
            }
            return true
        }
        return false
    }

    /**
     * Compares page ids, so two items that share a pageId count as the same; with no selected
     * item, null is compared with the model's pageId.
     */
    private fun isCurrentSelection(model: Menu?): Boolean {
        return getAdapter().item(getAdapter().selectedPosition())?.pageId == model?.pageId
    }

    /**
     * A forced call, a different page or any live item marks the index selected and reports
     * onClickedItem. Google notification and setting items are reported without moving the
     * highlight. Example: with home selected, an unforced click on home gives
     * onClickedTheSameItem.
     */
    private fun selectMenuItem(index: Int, model: Menu?, force: Boolean = false) {
        if (model == null) return
        val isSame = isCurrentSelection(model)
        if (force || !isSame || model.isMenuLive()) {
            if (!(model.isMenuGoogleNotification() || model.isMenuGoogleSetting())) {
                getAdapter().updateSelectedPosition(index)
            }
            getRequest().eventsListener?.onClickedItem(index, model)
            return
        }
        getRequest().eventsListener?.onClickedTheSameItem(index, model)
    }

    /**
     * Live items take the delayed grid path, at once when optimalSelectMenu is set and after 3000
     * ms otherwise; every other item is forced through selectMenuItem, so the host reloads it even
     * when it is already selected.
     */
    private fun dispatchMenuSelection(index: Int, model: Menu?) {
        if (model == null) return
        if (model.isMenuLive()) {
            scheduleLiveSelection(index, model, if (model.optimalSelectMenu) 0L else 3000L)
        } else {
            selectMenuItem(index, model, true)
        }
    }

    /**
     * Posts nothing itself: it primes livePending and the delay, then replays the selection
     * through the grid listener, whose onSelectedItem does the posting.
     */
    private fun scheduleLiveSelection(index: Int, model: Menu?, delayMs: Long = 3000L) {
        if (model == null) return
        if (model.isMenuLive()) {
            livePending = true
            selectionDelayMillis = delayMs
            selectionListener?.onSelectedItem(index)
        }
    }

    /**
     * The lambda runs once the adapter holds the new data. Only with isClickOnMenu does it resize
     * the grid and dispatch a selection, but callback runs in every case, after that work.
     */
    override fun bindNavMenu(data: List<Menu>, callback: () -> Unit, isClickOnMenu: Boolean) {
        getAdapter().refresh(data) {
            if (isClickOnMenu) {
                getRequest().menuNavView.calHeightMenuNavGridView(data.size)
                val selectedIndex = getAdapter().selectedPosition()
                // Keeps the adapter's selection while it fits the new list. For example, selection
                // 5 after a refresh to 4 items falls back to the home or first page item, and
                // nothing is dispatched if neither exists.
                if (selectedIndex >= 0 && selectedIndex < getAdapter().data().size) {
                    getRequest().menuNavView.menuNavGridView().selectedPosition = selectedIndex
                    dispatchMenuSelection(selectedIndex, getAdapter().item(selectedIndex))
                } else {
                    val homeIndex = navMenuFindHomeOrPagePosition()
                    if (homeIndex >= 0 && homeIndex < getAdapter().data().size) {
                        getRequest().menuNavView.menuNavGridView().selectedPosition = homeIndex
                        dispatchMenuSelection(homeIndex, getAdapter().item(homeIndex))
                    }
                }
            }
            callback()
        }
    }

    /**
     * The grid listener assigned here becomes selectionListener, and the closing
     * scheduleLiveSelection call depends on it, so that call must stay last.
     */
    override fun init() {
        val req = getRequest()
        req.menuNavView.updateStyle(
            Style(
                sharedPreferences.navMenuBackgroundFocusUrl(),
                sharedPreferences.navMenuColorNormal(),
                sharedPreferences.navMenuColorFocus(),
                sharedPreferences.navMenuColorSelected()
            )
        )
        req.menuNavView.profileView().apply {
            setOnClickListener { onProfileClick(it) }
            setOnKeyListener { v, keyCode, event -> onProfileKey(v, keyCode, event) }
            onFocusChangeListener =
                View.OnFocusChangeListener { v, hasFocus -> onProfileFocusChange(v, hasFocus) }
        }
        getAdapter().apply {
            updateStyle(
                Style(
                    sharedPreferences.navMenuBackgroundFocusUrl(),
                    sharedPreferences.navMenuColorNormal(),
                    sharedPreferences.navMenuColorFocus(),
                    sharedPreferences.navMenuColorSelected()
                )
            )
            stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        val gridView = req.menuNavView.menuNavGridView()
        gridView.setGravity(Gravity.START)
        gridView.adapter = getAdapter()
        gridView.setEventsListener(object : IEventListener<Menu> {
            override fun dispatchKeyEvents(keyEvent: KeyEvent): Boolean {
                if (handleCollapseKey(keyEvent)) return true
                // DPAD_UP on the first grid row moves focus to the profile view; at any other
                // position the key gets the default handling.
                if (keyEvent.action == KeyEvent.ACTION_DOWN && keyEvent.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    val current = getRequest().menuNavView.menuNavGridView().selectedPosition
                    if (current == 0 && current >= 0 && current < getAdapter().data().size) {
                        getRequest().menuNavView.profileView().requestFocus()
                        return true
                    }
                }
                return super.dispatchKeyEvents(keyEvent)
            }

            // Every grid selection cancels the pending report and clears livePending, but only
            // live items or positions with no item schedule a new report.
            override fun onSelectedItem(index: Int) {
                mainHandler.removeCallbacks(pendingSelection)
                val isLive = livePending
                livePending = false
                val model = getAdapter().item(index)
                if (model == null || model.isMenuLive()) {
                    val samePosition = getAdapter().selectedPosition() == index
                    // The channel page already shows data for this item, so nothing is dispatched
                    if (samePosition &&
                        getRequest().eventsListener?.pageIdInBlockFragment() == "channel" &&
                        getRequest().eventsListener?.hasDataInBlockFragment() == true
                    ) {
                        return
                    }
                    // The item is looked up again when the runnable runs, so a refresh during the
                    // delay changes what is reported; an index below zero reports nothing.
                    pendingSelection = Runnable {
                        if (index >= 0) {
                            // The highlight move is posted again, so it happens after this
                            // runnable has reported the selection.
                            mainHandler.post {
                                getAdapter().updateSelectedPosition(index)
                            }
                            selectionDelayMillis = 3000L
                            getRequest().eventsListener?.onSelectedItem(
                                index,
                                if (isLive) getAdapter().item(index)
                                    ?.copy(optimalSelectMenu = false) else getAdapter().item(index)
                            )
                        }
                    }
                    // Example: init restores a live item with 1000 ms, so the host hears
                    // onSelectedItem one second later unless a click or another selection comes
                    // first.
                    mainHandler.postDelayed(pendingSelection, selectionDelayMillis)
                }
            }
        }.also { selectionListener = it })
        // A click cancels any pending live report and is handled unforced, so clicking the
        // selected non-live item gives onClickedTheSameItem.
        getAdapter().setEventsListener(object : IEventListener<Menu> {
            override fun onClickedItem(index: Int, data: Menu) {
                mainHandler.removeCallbacks(pendingSelection)
                selectMenuItem(index, data, false)
            }
        }.also { menuListener = it })
        // Reports the restored selection after 1000 ms only when it is a live item; a missing item
        // or any other kind does nothing.
        val initSelectedIndex = getAdapter().selectedPosition()
        scheduleLiveSelection(
            initSelectedIndex,
            getAdapter().item(initSelectedIndex),
            1000L
        )
    }

    override fun navMenuForceRefreshWhenSelectedOrClicked(
        index: Int,
        model: Menu?
    ) {
        dispatchMenuSelection(index, model)
    }

    override fun navMenuUpdateSelectedPosition(index: Int) {
        getAdapter().updateSelectedPosition(index)
    }

    override fun navMenuUpdateBadgeGoogleNotification(index: Int, isShowBadge: Boolean) {
        getAdapter().updateDataGoogleNotification(index, isShowBadge)
        getAdapter().refreshGoogleNotification()
    }

    override fun navMenuHasData(): Boolean {
        return !getAdapter().isEmpty()
    }

    override fun navMenuItemBy(index: Int): Menu? {
        return getAdapter().item(index)
    }

    /**
     * Reads the grid's position, which can differ from the adapter's selected position that the
     * other methods use.
     */
    override fun navMenuCurrentItem(): Menu? {
        return getAdapter().item(getRequest().menuNavView.menuNavGridView().selectedPosition)
    }

    override fun bindProfileData(
        resId: Int,
        thumbUrl: String,
        isVip: Boolean,
        isAllowMask: Boolean,
        name: String
    ) {
        getRequest().menuNavView.bindProfileData(resId, thumbUrl, isAllowMask, isVip, name)
    }

    /**
     * A logged-in user with a profile id gets the stored avatar, kid flag and name; anyone else
     * gets the default drawable, no avatar and a fixed label.
     */
    override fun bindProfileData() {
        val req = getRequest()
        if (sharedPreferences.userLogin() && sharedPreferences.userProfileId()
                .isNotEmpty()
        ) {
            // The resource id is left to the view's default
            req.menuNavView.bindProfileData(
                thumbUrl = sharedPreferences.userProfileAvatarUrl(),
                isAllowMask = false,
                isKid = sharedPreferences.isUserProfileKid(),
                name = sharedPreferences.userProfileName()
            )
        } else {
            req.menuNavView.bindProfileData(
                R.drawable.v2_home_menu_profile_default,
                "",
                false,
                false,
                "Chưa đăng nhập"
            )
        }
    }

    /**
     * Inside the animation it rebinds a COLLAPSE copy of every item with isClickOnMenu false, so
     * no selection is dispatched; the grid moves only when it differs from the adapter's
     * selection.
     */
    override fun collapseMenuNav() {
        val menuNavView = getRequest().menuNavView
        menuNavView.animExpandOrCollapseContainerContent(
            isExpand = false,
            updateUIs = {
                val newData = getAdapter().data().map { item -> item.copy(mode = Menu.Mode.COLLAPSE) }
                bindNavMenu(newData, {
                    if (menuNavView.menuNavGridView().selectedPosition != getAdapter().selectedPosition()) {
                        menuNavView.menuNavGridView().selectedPosition = getAdapter().selectedPosition()
                    }
                })
            },
            updateDispatch = { getRequest().eventsListener?.onCollapseMenuNav() },
            patchLottieAnimation = sharedPreferences.navMenuBackgroundContainerUrl(),
        )
    }

    /**
     * Works like collapseMenuNav with EXPAND mode, except that the grid is always reset to the
     * adapter's selection and given focus.
     */
    override fun expandMenuNav() {
        val menuNavView = getRequest().menuNavView
        menuNavView.animExpandOrCollapseContainerContent(
            isExpand = true,
            updateUIs = {
                val newData = getAdapter().data().map { item -> item.copy(mode = Menu.Mode.EXPAND) }
                bindNavMenu(newData, {
                    // Focus returns to the grid only after the expanded items are bound, on the selected item (the page
                    // shown, which a page link or a new view leaves apart from the grid's position).
                    menuNavView.menuNavGridView().selectedPosition = getAdapter().selectedPosition()
                    menuNavView.menuNavGridView().requestFocus()
                })
            },
            updateDispatch = { getRequest().eventsListener?.onExpandMenuNav() },
            patchLottieAnimation = sharedPreferences.navMenuBackgroundContainerUrl(),
        )
    }

    /**
     * Prefers the item whose pageId is home, then the first page item, else -1. For example,
     * [search, page, home] gives 2 and [search, page] gives 1.
     */
    override fun navMenuFindHomeOrPagePosition(): Int {
        var index = getAdapter().data().indexOfFirst { it.pageId == "home" }
        if (index == -1) {
            index = getAdapter().data().indexOfFirst { it.menuType == "page" }
        }
        return index
    }

    override fun navMenuFindSearchPosition(): Int {
        return getAdapter().data().indexOfFirst { it.menuType == "search" }
    }

    override fun navMenuData(): List<Menu> {
        return getAdapter().data()
    }

    /**
     * Cancels only the pending selection report; livePending and selectionDelayMillis keep their
     * values for the next selection.
     */
    override fun reset() {
        mainHandler.removeCallbacks(pendingSelection)
    }

    override fun updateRequest(newRequest: NavMenuProvider.Request) {
        request = newRequest
    }

    private fun getRequest(): NavMenuProvider.Request {
        return if (::request.isInitialized) request else refreshRequest()
    }

    private fun getAdapter(): MenuNavAdapter {
        return adapter
    }

}
