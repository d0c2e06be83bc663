/*
 * Drives a TV grid of user profiles. init wires the grid's key and selection events and the
 * adapter's click events. refresh resizes the grid, loads the profiles and then focuses one.
 * release detaches the adapter. Clicks reach the caller's EventsListener as a new, edit or
 * activate callback, and the Request that init stores is the state all of this shares.
 */
package com.valrato.modules.tv.user_profile.proxy

import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.valrato.modules.tv.R
import com.valrato.modules.tv.user_profile.adapter.UserProfileAdapter
import com.valrato.modules.tv.user_profile.model.UserProfile
import com.valrato.modules.tv.user_profile.model.isAddUserProfile
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.ui.tv.IHorizontalGridView

class UserProfileProxy {

    /**
     * Created on first use and kept across release, so a later init reuses the same adapter
     * instance.
     */
    private val adapter: UserProfileAdapter by lazy { createAdapter() }
    private var request: Request? = null

    data class Request(
        val hgvUserProfiles: IHorizontalGridView,
        val eventsListener: EventsListener? = null,
    )

    interface EventsListener {
        fun onActiveUserProfile(userProfile: UserProfile)
        fun onNewUserProfile(userProfile: UserProfile)

        fun onEditUserProfile(userProfile: UserProfile)
    }

    fun currentUserProfiles(): List<UserProfile> {
        return adapter.data()
    }

    /**
     * Sets the width to hold itemCount items with gaps only between them, e.g. 3 items of 100 px
     * with 10 px gaps give 3*100 + 2*10 = 320 px; height is left unchanged.
     */
    private fun sizeGridView(
        gridView: IHorizontalGridView,
        itemCount: Int,
        itemSize: Int,
        marginBetween: Int
    ) {
        val layoutParams = gridView.layoutParams as ViewGroup.LayoutParams
        layoutParams.width = (itemCount * itemSize) + (itemCount - 1) * marginBetween
        gridView.layoutParams = layoutParams
    }

    fun init(request: Request) {
        this.request = request
        val hgvUserProfiles = request.hgvUserProfiles
        hgvUserProfiles.setGravity(Gravity.TOP)
        hgvUserProfiles.setEventsListener(object : IEventListener<Any> {
            override fun onSelectedItem(position: Int) {
                // Reads the field rather than the init argument, so after release no update is
                // posted; the adapter is told of the selection 50 ms later.
                this@UserProfileProxy.request?.hgvUserProfiles?.postDelayed({
                    adapter.selectedItemBy(position)
                }, 50)
            }

            override fun dispatchKeyEvents(event: KeyEvent): Boolean {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (event.keyCode) {
                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            // Right on the last item wraps focus to the first and consumes the
                            // key; on any other item the key is left to the grid.
                            if (adapter.size() > 0 && request.hgvUserProfiles.selectedPosition == adapter.size() - 1) {
                                request.hgvUserProfiles.selectedPosition = 0
                                return true
                            }
                            return false
                        }
                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            // Left on the first item wraps to the last, e.g. with 4 profiles
                            // position 0 becomes 3.
                            if (adapter.size() > 0 && request.hgvUserProfiles.selectedPosition == 0) {
                                request.hgvUserProfiles.selectedPosition = adapter.size() - 1
                                return true
                            }
                            return false
                        }
                    }
                }
                // Key-up events and all other keys fall to the interface's default handling.
                return super.dispatchKeyEvents(event)
            }
        })
        adapter.setEventsListener(object : IEventListener<UserProfile> {
            override fun onClickedItem(position: Int, data: UserProfile, view: View) {
                // The add entry is forwarded as a copy that keeps its id, blanks its avatar and
                // gets a name numbered from the 1-based position.
                if (isAddUserProfile(data)) {
                    request.eventsListener?.onNewUserProfile(
                        data.copy(thumbUrl = "", name = "Người dùng ${position + 1}")
                    )
                } else {
                    // Other profiles are dispatched by which child view was clicked; clicks on any
                    // other view id are ignored.
                    when (view.id) {
                        R.id.iv_edit -> {
                            request.eventsListener?.onEditUserProfile(data)
                        }
                        R.id.cv_thumb -> {
                            request.eventsListener?.onActiveUserProfile(data)
                        }
                    }
                }
            }
        })
        hgvUserProfiles.setAdapter(adapter)
    }

    fun refresh(userProfiles: List<UserProfile>, userProfileIdToFocus: String) {
        // Without a Request, because init has not run or release has, the call is dropped.
        val request = request ?: return
        sizeGridView(
            request.hgvUserProfiles,
            userProfiles.size,
            request.hgvUserProfiles.context.resources.getDimensionPixelSize(R.dimen.user_profile_thumb_size),
            request.hgvUserProfiles.context.resources.getDimensionPixelSize(R.dimen.user_profile_margin_between_item),
        )
        request.hgvUserProfiles.visibility = View.VISIBLE
        // Focusing is handed to adapter.refresh as its callback rather than run here.
        adapter.refresh(userProfiles) {
            focusUserProfile(userProfileIdToFocus, userProfiles, request)
        }
    }

    fun release() {
        // After this, refresh and onSelectedItem find no Request and do nothing.
        request?.hgvUserProfiles?.setAdapter(null)
        request = null
    }

    companion object {

        /**
         * Picks the profile whose id matches userProfileIdToFocus, else the first active one, and
         * selects it 50 ms later; e.g. with id "b" absent and profiles [a, c(active)] index 1 is
         * chosen. If neither matches, the selection is left alone; any exception is printed, not
         * thrown.
         */
        private fun focusUserProfile(
            userProfileIdToFocus: String,
            listUserProfile: List<UserProfile>,
            request: Request
        ) {
            try {
                val index = if (userProfileIdToFocus.isNotEmpty()) {
                    val indexActive =
                        listUserProfile.indexOfFirst { it.id == userProfileIdToFocus }
                    if (indexActive != -1) indexActive else listUserProfile.indexOfFirst { it.isActive }
                } else {
                    listUserProfile.indexOfFirst { it.isActive }
                }
                if (index != -1) {
                    request.hgvUserProfiles.postDelayed({ selectPosition(request, index) }, 50)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Selects the user profile at [index] in the grid
         */
        private fun selectPosition(request: Request, index: Int) {
            request.hgvUserProfiles.selectedPosition = index
        }

        private fun createAdapter(): UserProfileAdapter {
            return UserProfileAdapter()
        }
    }
}
