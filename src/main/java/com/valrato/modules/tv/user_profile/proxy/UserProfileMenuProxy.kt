/*
 * Wires two IVerticalGridView grids, one for user profiles and one for menu options, to their
 * adapters and handles D-pad movement inside and between them. init must run first: it stores the
 * Request, attaches the lazily built adapters, forwards item clicks to the EventsListener, and
 * installs key handlers that pass each arrow key to navigateUp, navigateDown, navigateLeft or
 * navigateRight. Each of these either consumes the key, returns false so the grid's default
 * handling runs, or calls a callback that moves focus to the other grid or notifies
 * keyEventsListener. refreshUserProfiles and refreshMenuOptions set column counts, size the grids
 * through setGridHeight and reload the adapters. After release, refreshes return early until init
 * runs again.
 */
package com.valrato.modules.tv.user_profile.proxy

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.core.view.children
import com.valrato.modules.tv.R
import com.valrato.modules.tv.user_profile.adapter.UserProfileMenuAdapter
import com.valrato.modules.tv.user_profile.adapter.UserProfileMenuOptionAdapter
import com.valrato.modules.tv.user_profile.model.MenuOption
import com.valrato.modules.tv.user_profile.model.UserProfile
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.ui.tv.IVerticalGridView
import com.valrato.modules.util.fplay.log.Logger

class UserProfileMenuProxy {

    /**
     * Carries the two grids and the divider line. Both listeners are optional and are always
     * reached through safe calls, so a missing listener only drops the event.
     */
    data class Request(
        val vgvUserProfiles: IVerticalGridView,
        val vgvOptions: IVerticalGridView,
        val ivLine: ImageView,

        val eventsListener: EventsListener? = null,
        val keyEventsListener: EventsListener.KeyEventsListener? = null,
    )

    interface EventsListener {
        fun onClickUserProfile(userProfile: UserProfile)
        fun onClickOptions(menuOption: MenuOption)

        interface KeyEventsListener {
            fun keyUpOnFirstRow()
        }
    }

    /**
     * Stays null before init and after release. refreshMenuOptions and refreshUserProfiles return
     * early while it is null.
     */
    private var request: Request? = null
    /**
     * Each adapter is created on first use and kept for the object's lifetime; release only
     * detaches it from its grid.
     */
    private val userProfileAdapter: UserProfileMenuAdapter by lazy { createUserProfileAdapter() }
    private val optionAdapter: UserProfileMenuOptionAdapter by lazy { createOptionAdapter() }
    /**
     * refreshUserProfiles sets this to 1 or 3 and refreshMenuOptions sets optionColumns to 1 or 2.
     * The key handlers read both at event time, so they always follow the latest refresh.
     */
    private var userProfileColumns = 3
    private var optionColumns = 1

    private fun createUserProfileAdapter(): UserProfileMenuAdapter {
        return UserProfileMenuAdapter()
    }

    private fun createOptionAdapter(): UserProfileMenuOptionAdapter {
        return UserProfileMenuOptionAdapter()
    }

    /**
     * totalColumns is really the row count (ceiling of itemCount / columns), and columnIndex is
     * the 1-based row of the selection. On a row above the last, the key is consumed only when no
     * cell sits directly below; the last item is then selected. Example with 4 items and 3
     * columns: selection 2 gives next 5 ≥ 4, so item 3 is selected. Selection 0 gives 3 < 4, so it
     * returns false. Selection 3 is on row 2, the last row, so the callback decides. columns must
     * be positive.
     */
    fun navigateDown(
        view: IVerticalGridView,
        itemCount: Int,
        columns: Int,
        postNavigationDown: () -> Boolean
    ): Boolean {

        val remainder = itemCount % columns
        val totalColumns = (itemCount / columns) + (if (remainder > 0) 1 else 0)
        val columnIndex = (view.selectedPosition / columns) + 1

        return if (columnIndex in 1 until totalColumns) {
            val nextPosition = view.selectedPosition + columns
            if (nextPosition >= itemCount) {
                view.setSelectedPosition(itemCount - 1)
                true
            } else {
                false
            }

        } else {
            if (columnIndex == totalColumns) {
                postNavigationDown()
            } else {
                false
            }
        }
    }

    fun init(request: Request) {
        this.request = request

        val vgvUserProfiles = request.vgvUserProfiles
        vgvUserProfiles.setNumColumns(userProfileColumns)
        vgvUserProfiles.adapter = userProfileAdapter
        // Goes through the current request, so clicks that arrive after release reach no listener.
        userProfileAdapter.setEventsListener(object : IEventListener<UserProfile> {
            override fun onClickedItem(position: Int, data: UserProfile, view: View) {
                this@UserProfileMenuProxy.request?.eventsListener?.onClickUserProfile(data)
            }
        })
        vgvUserProfiles.setEventsListener(object : IEventListener<Any?> {
            // Only ACTION_DOWN is handled here. Key-up and other actions fall through to the
            // default dispatch at the end.
            override fun dispatchKeyEvents(keyEvent: KeyEvent): Boolean {
                if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                    return when (keyEvent.keyCode) {
                        KeyEvent.KEYCODE_DPAD_UP -> {
                            // Up on the top profile row notifies keyEventsListener and consumes
                            // the key even when no listener is set.
                            navigateUp(request.vgvUserProfiles, userProfileColumns) {
                                this@UserProfileMenuProxy.request?.keyEventsListener?.keyUpOnFirstRow()

                                true
                            }
                        }

                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            navigateDown(
                                request.vgvUserProfiles, userProfileAdapter.size(), userProfileColumns
                            ) {
                                // Down from the last profile row focuses the first enabled option
                                // view. The result is true only if such a view exists, otherwise
                                // default handling runs.
                                request.vgvOptions.children.firstOrNull {
                                    it.isEnabled
                                }?.apply { requestFocus() } != null
                            }
                        }

                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            // navigateLeft calls this only for the first cell of the first row, so
                            // Left from there also jumps to the options.
                            navigateLeft(request.vgvUserProfiles, userProfileColumns) {
                                request.vgvOptions.children.firstOrNull {
                                    it.isEnabled
                                }?.apply { requestFocus() } != null
                            }
                        }

                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            // Right from the very last profile, such as the appended management
                            // entry, jumps to the first enabled option.
                            navigateRight(
                                request.vgvUserProfiles, userProfileAdapter.size(), userProfileColumns
                            ) {
                                request.vgvOptions.children.firstOrNull {
                                    it.isEnabled
                                }?.apply { requestFocus() } != null
                            }
                        }

                        else -> {
                            super.dispatchKeyEvents(keyEvent)
                        }
                    }
                }

                return super.dispatchKeyEvents(keyEvent)
            }
        })

        val vgvOptions = request.vgvOptions
        vgvOptions.adapter = optionAdapter
        optionAdapter.setEventsListener(object : IEventListener<MenuOption> {
            override fun onClickedItem(position: Int, data: MenuOption, view: View) {
                this@UserProfileMenuProxy.request?.eventsListener?.onClickOptions(data)
            }
        })
        vgvOptions.setEventsListener(object : IEventListener<Any?> {
            override fun dispatchKeyEvents(keyEvent: KeyEvent): Boolean {
                if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                    return when (keyEvent.keyCode) {
                        KeyEvent.KEYCODE_DPAD_UP -> {
                            navigateUp(request.vgvOptions, optionColumns) {
                                // Up from the top option row returns to the profile grid when it
                                // has items, otherwise it notifies keyEventsListener. The key is
                                // consumed in both cases.
                                if (userProfileAdapter.size() > 0) {
                                    request.vgvUserProfiles.requestFocus()

                                } else {
                                    this@UserProfileMenuProxy.request?.keyEventsListener?.keyUpOnFirstRow()
                                }

                                true
                            }
                        }

                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            navigateDown(
                                request.vgvOptions, optionAdapter.size(), optionColumns
                            ) {
                                // Down on the last option row is never consumed here, so the
                                // grid's default handling applies.
                                false
                            }
                        }

                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            navigateLeft(request.vgvOptions, optionColumns) {
                                if (userProfileAdapter.size() > 0) {
                                    // Left from the first option wraps to the last profile cell,
                                    // and Right from the last option wraps to the first profile.
                                    request.vgvUserProfiles.setSelectedPosition(
                                        userProfileAdapter.size() - 1
                                    )
                                    request.vgvUserProfiles.requestFocus()

                                    true

                                } else false
                            }
                        }

                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            navigateRight(
                                request.vgvOptions, optionAdapter.size(), optionColumns
                            ) {
                                if (userProfileAdapter.size() > 0) {
                                    request.vgvUserProfiles.setSelectedPosition(0)
                                    request.vgvUserProfiles.requestFocus()

                                    true

                                } else false
                            }
                        }

                        else -> {
                            super.dispatchKeyEvents(keyEvent)
                        }
                    }
                }

                return super.dispatchKeyEvents(keyEvent)
            }
        })
    }

    /**
     * True when either grid holds a focused child view.
     */
    fun isFocused(): Boolean {
        return request?.vgvUserProfiles?.focusedChild != null
                || request?.vgvOptions?.focusedChild != null
    }

    /**
     * posInRow is (selectedPosition + 1) % columns, which is 1 only for the first cell of a row
     * when columns > 1. With one column it is always 0, so the check on columns covers that case.
     * Example with 3 columns: selection 3 gives 4 % 3 = 1 on row 2, so item 2, the end of the
     * previous row, is selected. Selection 0 runs the callback. Cells that are not first in their
     * row return false.
     */
    fun navigateLeft(
        view: IVerticalGridView,
        columns: Int,
        postNavigationLeft: () -> Boolean
    ): Boolean {
        val columnIndex = (view.selectedPosition / columns) + 1
        val posInRow = (view.selectedPosition + 1) % columns

        return if (posInRow == 1 || columns == 1) {
            if (columnIndex == 1) {
                postNavigationLeft()
            } else {
                view.setSelectedPosition(view.selectedPosition - 1)
                true
            }

        } else {
            false
        }
    }

    /**
     * On any row but the last, Right moves to the next item and consumes the key; from a row end
     * this wraps to the next row's first cell. Example with 5 items and 3 columns: selection 2 on
     * row 1 of 2 moves to 3. On the last row only the final item runs the callback; other cells
     * there return false.
     */
    fun navigateRight(
        view: IVerticalGridView,
        itemCount: Int,
        columns: Int,
        postNavigationRight: () -> Boolean
    ): Boolean {
        val remainder = itemCount % columns
        val totalColumns = (itemCount / columns) + (if (remainder > 0) 1 else 0)

        val columnIndex = (view.selectedPosition / columns) + 1

        return if (columnIndex in 1 until totalColumns) {
            if (view.selectedPosition + 1 < itemCount) {
                view.setSelectedPosition(view.selectedPosition + 1)
                true
            } else {
                false
            }

        } else {
            if (columnIndex == totalColumns) {
                if (view.selectedPosition == itemCount - 1) {
                    postNavigationRight()
                } else {
                    false
                }
            } else {
                false
            }
        }
    }

    /**
     * Only the top row runs the callback. Lower rows return false and leave movement to the grid.
     */
    fun navigateUp(
        view: IVerticalGridView,
        columns: Int,
        postNavigationUp: () -> Boolean
    ): Boolean {
        val columnIndex = (view.selectedPosition / columns) + 1

        return if (columnIndex == 1) {
            postNavigationUp()
        } else {
            false
        }
    }

    /**
     * The height covers every row plus the gaps between them: rows * itemHeight + (rows - 1) *
     * itemSpacing. Example: 5 items, 3 columns, 100 px items and 10 px spacing give 2 rows and 210
     * px.
     */
    private fun setGridHeight(
        view: IVerticalGridView,
        itemCount: Int,
        columns: Int,
        itemHeight: Int,
        itemSpacing: Int
    ) {
        val remainder = itemCount % columns
        val rows = (itemCount / columns) + (if (remainder > 0) 1 else 0)
        // The modified params are assigned back to the view so the new height is applied.
        view.layoutParams.let { layoutParams ->
            layoutParams.height = (rows * itemHeight) + (rows - 1) * itemSpacing
            view.layoutParams = layoutParams
        }
    }

    fun refreshMenuOptions(menuOptions: List<MenuOption>, shouldFocus: Boolean) {
        val request = request ?: return

        // Zero or one option uses a single column, and two or more use two columns.
        this.optionColumns = if (menuOptions.size <= 1) 1 else 2

        val vgvOptions = request.vgvOptions
        vgvOptions.setNumColumns(optionColumns)

        // Item size and spacing are read from the profile grid's context, because these are pixel
        // values for the device.
        val itemHeight =
            request.vgvUserProfiles.context.resources.getDimensionPixelSize(R.dimen._27sdp)
        val itemSpacing =
            request.vgvUserProfiles.context.resources.getDimensionPixelSize(R.dimen._7sdp)

        this@UserProfileMenuProxy.setGridHeight(
            vgvOptions, menuOptions.size, optionColumns, itemHeight, itemSpacing
        )

        // Focus is requested in the refresh callback, after the new data is applied, and only when
        // at least one option is enabled.
        optionAdapter.refresh(menuOptions) {
            if (shouldFocus && menuOptions.any { it.enable }) {
                vgvOptions.requestFocus()
            }
        }
    }

    fun refreshUserProfiles(
        userProfile: List<UserProfile>,
        shouldFocus: Boolean,
        isUserManagementLocked: Boolean
    ) {
        val request = request ?: return

        // The list is copied so the entries removed and added below never change the caller's
        // list.
        val tempList = userProfile.toMutableList()

        // Logs the item count and the error flag of the first entry.
        Logger.debug("Marlo: ${tempList.size}, ${tempList.firstOrNull()?.errorType}")

        // A single error profile fills one column; otherwise the user management entry is appended
        val itemHeight: Int
        if (tempList.size == 1 && tempList[0].errorType) {
            // The column count is stored as well as set on the grid, so the key handlers navigate
            // with the same value.
            userProfileColumns = 1
            request.vgvUserProfiles.setNumColumns(1)
            itemHeight =
                request.vgvUserProfiles.context.resources.getDimensionPixelSize(R.dimen._51sdp)
        } else {
            userProfileColumns = 3
            request.vgvUserProfiles.setNumColumns(3)
            itemHeight =
                request.vgvUserProfiles.context.resources.getDimensionPixelSize(R.dimen._46sdp)
            // Any add-profile entry is removed and the management entry is appended, so the
            // management entry is always the last cell. That is the cell where Right jumps to the
            // options. Its lock state comes from isUserManagementLocked.
            tempList.removeAll { it.id == "IdAddUserProfile" }
            tempList.add(
                UserProfile(
                    id = "IdUserManagementUserProfile",
                    name = "Quản lý",
                    thumbLocal = R.drawable.user_profile_user_management_full,
                    thumbLocalFocus = R.drawable.user_profile_user_management_full_focused,
                    isLock = isUserManagementLocked
                )
            )
        }

        val itemSpacing =
            request.vgvUserProfiles.context.resources.getDimensionPixelSize(R.dimen._11sdp)

        this@UserProfileMenuProxy.setGridHeight(
            request.vgvUserProfiles, tempList.size, userProfileColumns, itemHeight, itemSpacing
        )

        userProfileAdapter.refresh(tempList) {
            request.vgvUserProfiles.visibility = View.VISIBLE
            request.ivLine.visibility = View.VISIBLE

            // The first profile marked active, or -1 if there is none, decides whether a selection
            // is restored.
            val activeProfileIndex =
                tempList.indexOfFirst { it.isActive }

            try {
                if (activeProfileIndex != -1) {
                    // Selection is posted to run 50 ms later on the grid, and focus, if wanted, is
                    // requested in the same post after selecting, so it lands on the active
                    // profile.
                    request.vgvUserProfiles.postDelayed({
                        request.vgvUserProfiles.setSelectedPosition(activeProfileIndex)
                        if (shouldFocus) {
                            request.vgvUserProfiles.requestFocus()
                        }
                    }, 50)
                } else {
                    if (shouldFocus) {
                        request.vgvUserProfiles.requestFocus()
                    }
                }

            } catch (e : Exception) {
                e.printStackTrace()
            }
        }
    }

    fun release() {
        // Adapters are detached from the grids but kept, so a later init can attach the same
        // instances again.
        request?.apply {
            vgvUserProfiles.adapter = null
            vgvOptions.adapter = null
        }

        request = null
    }

    /**
     * The profile grid is preferred. Otherwise requestFocus is called on each enabled option view
     * in turn, and each call moves focus, so the last enabled option ends up focused.
     */
    fun requestFocus() {
        if (userProfileAdapter.size() > 0) {
            request?.vgvUserProfiles?.requestFocus()
        } else if (optionAdapter.size() > 0) {
            request?.vgvOptions?.children?.forEach { menuOptionView ->
                if (menuOptionView.isEnabled) menuOptionView.requestFocus()
            }
        }
    }

    /**
     * Returns the adapter's current data, which includes the appended management entry whenever it
     * was added.
     */
    fun userProfiles(): List<UserProfile> {
        return userProfileAdapter.data()
    }
}
