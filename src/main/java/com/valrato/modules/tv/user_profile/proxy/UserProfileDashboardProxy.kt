/*
 * Drives a user-profile dashboard screen made of a vertical grid backed by a lazily created
 * adapter, a header, optional cancel and finish buttons, and thumbnail, kids and lock images, all
 * supplied in a Request. init must run first: it stores the Request, routes adapter and button
 * clicks to the Request's EventsListener and attaches the adapter. refresh then resizes the grid
 * for the new list, hands the list to the adapter and restores the saved selection once the
 * adapter commits. A click on the ENABLE_KID row is handled here by toggling that row and
 * rewriting the last PIN row before the listener is told. release detaches the adapter and drops
 * the Request.
 */
package com.valrato.modules.tv.user_profile.proxy

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.user_profile.adapter.UserProfileDashboardAdapter
import com.valrato.modules.tv.user_profile.model.UserProfile
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.ui.tv.IVerticalGridView

@Suppress("unused", "MemberVisibilityCanBePrivate")
class UserProfileDashboardProxy {

    /**
     * Holds the views and callback the proxy drives. A selectedPosOfDashboardItem of -1, or any
     * index outside the refreshed list, leaves the grid's selection untouched.
     */
    data class Request(
        val context: Context? = null,
        val vgvUserProfileDashboard: IVerticalGridView,
        val tvHeader: TextView,
        val btCancel: Button? = null,
        val btFinish: Button? = null,
        val ivThumb: ImageView,
        val ivKids: ImageView,
        val ivLocks: ImageView,
        val selectedPosOfDashboardItem: Int = -1,

        val eventsListener: EventsListener? = null
    )

    interface EventsListener {
        fun onClickItem(data: UserProfile.Dashboard)
        fun onClickCancel()
        fun onClickFinish()
        /**
         * Read on each ENABLE_KID click to choose the PIN row's text; a null profile counts as
         * having no PIN.
         */
        fun getCurrentUserProfile(): UserProfile?
    }

    var request: Request? = null
    /**
     * Created on first use and kept for the proxy's whole life, so repeated init calls, or calls
     * after release, reuse the same adapter and its data.
     */
    private val dashboardAdapter by lazy { createAdapter() }

    private fun getAdapter() = dashboardAdapter

    fun dashboardData(): List<UserProfile.Dashboard> = getAdapter().data()

    private fun updateListHeight(view: IVerticalGridView, size: Int, isShowEnableKid: Boolean) {
        val itemViewHeight = view.context.resources.getDimensionPixelSize(R.dimen._36sdp)
        val itemSpacingVer = view.context.resources.getDimensionPixelSize(R.dimen._23sdp)
        val buffer = view.context.resources.getDimensionPixelSize(R.dimen._4sdp)

        // With an ENABLE_KID row, the first row takes the full item height and each further row
        // adds spacing plus buffer. For example, with item 36, spacing 23, buffer 4 px and size 3:
        // 36 + 2*23 + 2*4 = 90. Without that row, every row counts only the spacing: 3*23 + 2*4 =
        // 77.
        val height = if (isShowEnableKid) {
            itemViewHeight + ((size - 1) * itemSpacingVer) + ((size - 1) * buffer)
        } else {
            ((size * itemSpacingVer) + ((size - 1) * buffer))
        }

        // Writing the params back is what applies the new height to the grid.
        val layoutParams = view.layoutParams as ViewGroup.LayoutParams
        layoutParams.height = height
        view.layoutParams = layoutParams
    }

    fun init(request: Request) {
        this.request = request

        val vgvUserProfileDashboard = request.vgvUserProfileDashboard
        getAdapter().setEventsListener(object : IEventListener<UserProfile.Dashboard> {
            override fun onClickedItem(position: Int, data: UserProfile.Dashboard) {
                // Trường hợp ấn click item ENABLE_KID
                if (data.type == UserProfile.Dashboard.Type.ENABLE_KID) {
                    // Edits a copy, so the adapter's list is replaced whole by the refresh below.
                    val currentList = getAdapter().data().toMutableList()
                    // apply returns its receiver, so isKid holds enableKids from before the
                    // toggle. A row that was on is switched off with one description, and a row
                    // that was off is switched on with the other.
                    val isKid = currentList[position].enableKids.apply {
                        if (this) {
                            currentList[position] = currentList[position].copy(itemDescription = "Bật", enableKids = false)
                        } else {
                            currentList[position] = currentList[position].copy(itemDescription = "Tắt", enableKids = true)
                        }
                    }
                    // Only the last PIN or PIN_DISABLE row is rewritten; if there is none, only
                    // the toggled row changes.
                    val pinIndex = currentList.indexOfLast {
                        it.type == UserProfile.Dashboard.Type.PIN || it.type == UserProfile.Dashboard.Type.PIN_DISABLE
                    }
                    if (pinIndex != -1) {
                        val pinItem = currentList[pinIndex]
                        // Both the description and the type follow isKid, the value from before
                        // the toggle. The editing text also requires the current profile's
                        // enablePin to be true.
                        val action = if (isKid && this@UserProfileDashboardProxy.request?.eventsListener?.getCurrentUserProfile()?.enablePin == true) {
                            "Chỉnh sửa"
                        } else {
                            "Chưa thiết lập"
                        }
                        currentList[pinIndex] = pinItem.copy(
                            itemDescription = action,
                            type = if (isKid) {
                                UserProfile.Dashboard.Type.PIN
                            } else {
                                UserProfile.Dashboard.Type.PIN_DISABLE
                            }
                        )
                    }
                    getAdapter().refresh(currentList)
                    // The listener gets the updated row from the new list, not the clicked data,
                    // so it sees the toggled enableKids.
                    request.eventsListener?.onClickItem(currentList[position])
                } else {
                    request.eventsListener?.onClickItem(data)
                }
            }
        })
        vgvUserProfileDashboard.setAdapter(getAdapter())
        // Both buttons are optional; a missing button simply gets no click handler.
        request.btCancel?.setOnClickListener { handleCancelClick(request, it) }
        request.btFinish?.setOnClickListener { handleFinishClick(request, it) }
    }

    fun refresh(userProfileDashboards: List<UserProfile.Dashboard>) {
        // Without a prior init the grid height is left as it is, but the adapter below is still
        // refreshed.
        request?.let {
            val vgvUserProfileDashboard = it.vgvUserProfileDashboard
            val size = userProfileDashboards.size
            val isShowEnableKid = userProfileDashboards.find { item ->
                item.type == UserProfile.Dashboard.Type.ENABLE_KID
            } != null
            updateListHeight(vgvUserProfileDashboard, size, isShowEnableKid)
        }
        // Selection is restored only after the adapter commits the list, so the position is
        // checked against rows that now exist.
        getAdapter().refresh(userProfileDashboards, commitCallback = {
            restoreSelection(this@UserProfileDashboardProxy, userProfileDashboards)
        })
    }


    fun refreshImageKid(visibility: Int) {
        request?.ivKids?.visibility = visibility
    }


    fun refreshImageLock(visibility: Int) {
        request?.ivLocks?.visibility = visibility
    }

    fun refreshImageThumb(thumb: String) {
        request?.let { request ->
            val size = request.ivThumb.context.resources.getDimensionPixelSize(R.dimen.user_profile_thumb_size)
            ImageProxy.loadImage(
                context = request.ivThumb.context,
                imageUrl = thumb,
                reqWidth = size,
                reqHeight = size,
                imageView = this.request?.ivThumb,
                placeHolderResId = R.drawable.user_profile_thumb_placeholder,
                errorResId = R.drawable.user_profile_thumb_placeholder
            )
        }
    }

    fun refreshTitle(title: String) {
        request?.tvHeader?.text = title
    }


    fun refreshTitleButtonCancel(title: String) {
        request?.btCancel?.text = title
    }

    /**
     * With no request or no cancel button this returns the string "null", because Kotlin's
     * toString on a null receiver gives that.
     */
    fun getTitleButtonCancel(): String {
        return request?.btCancel?.text.toString()
    }

    /**
     * After release, calls that go through request do nothing, while refresh still feeds the
     * retained adapter.
     */
    fun release() {
        request?.vgvUserProfileDashboard?.adapter = null
        request = null
    }

    companion object {
        private fun restoreSelection(proxy: UserProfileDashboardProxy, profiles: List<UserProfile.Dashboard>) {
            // The safe calls guard against a released request; the default of -1 falls outside
            // every range, so nothing is selected.
            val pos = proxy?.request?.selectedPosOfDashboardItem ?: -1
            if (pos in 0 until profiles.size) {
                proxy?.request?.vgvUserProfileDashboard?.setSelectedPosition(pos)
            }
        }

        private fun createAdapter(): UserProfileDashboardAdapter {
            return UserProfileDashboardAdapter()
        }

        private fun handleCancelClick(request: Request, view: View?) {
            request.eventsListener?.onClickCancel()
        }

        private fun handleFinishClick(request: Request, view: View?) {
            request.eventsListener?.onClickFinish()
        }
    }
}
