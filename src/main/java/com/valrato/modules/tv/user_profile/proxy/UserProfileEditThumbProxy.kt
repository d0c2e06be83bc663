/*
 * Shows a list of profile thumbnails in a horizontal grid through a lazily created adapter, and
 * reports a clicked thumb through the optional EventsListener. init must run first: it aligns the
 * grid, registers the click handler on the adapter and attaches the adapter. refresh passes a new
 * list and a position to select, and release detaches the adapter and drops the request.
 */
package com.valrato.modules.tv.user_profile.proxy

import android.view.Gravity
import androidx.leanback.widget.BaseGridView
import com.valrato.modules.tv.user_profile.adapter.UserProfileThumbEditAdapter
import com.valrato.modules.tv.user_profile.model.UserProfile
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.ui.tv.IHorizontalGridView

class UserProfileEditThumbProxy {

    interface EventsListener {
        fun onNewThumb(thumb: UserProfile.Thumb)
    }

    data class Request(
        val hgvUserProfileThumbs: IHorizontalGridView,
        val eventsListener: EventsListener? = null
    )

    private var request: Request? = null

    private val adapterLazy = lazy { createAdapter() }
    private val adapter by adapterLazy

    companion object {
        private fun createAdapter(): UserProfileThumbEditAdapter {
            return UserProfileThumbEditAdapter()
        }

        private fun selectPosition(position: Int, thumbs: List<UserProfile.Thumb>, proxy: UserProfileEditThumbProxy) {
            // An out-of-range position is ignored: with 3 thumbs, position 3 selects nothing, and
            // an empty list never selects.
            if (position in thumbs.indices) {
                proxy.request?.hgvUserProfileThumbs?.setSelectedPosition(position)
            }
        }
    }

    fun init(request: Request) {
        this.request = request

        with(request.hgvUserProfileThumbs) {
            setGravity(Gravity.START)
            windowAlignment = BaseGridView.WINDOW_ALIGN_HIGH_EDGE

            this@UserProfileEditThumbProxy.adapter.setEventsListener(object : IEventListener<UserProfile.Thumb> {
                override fun onClickedItem(position: Int, data: UserProfile.Thumb) {
                    request.eventsListener?.onNewThumb(data)
                }
            })

            // Inside with, the left side is the grid's adapter property and the right side is the
            // proxy's lazy adapter.
            this.adapter = this@UserProfileEditThumbProxy.adapter
        }
    }

    fun refresh(userProfileThumbs: List<UserProfile.Thumb>, position: Int) {
        adapter.refresh(userProfileThumbs) {
            // Selection runs as the callback given to the adapter's refresh rather than straight
            // after the call.
            selectPosition(position, userProfileThumbs, this)
        }
    }

    fun release() {
        // Only the grid's reference is cleared, so the same adapter instance is attached again on
        // the next init.
        request?.hgvUserProfileThumbs?.adapter = null
        request = null
    }

}
