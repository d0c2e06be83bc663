/*
 * Drives a grid of user profiles through one lazily created adapter and switches between a
 * five-column layout and a single-column error layout. init attaches the adapter to the grid with
 * the current column count and forwards profile clicks to the request's callback. refresh chooses
 * the layout from the list, resizes the grid and hands a copy of the list to the adapter, then
 * shows the grid and selects a profile after a short delay. The columnCount field is shared by
 * init and refresh, so a later init reuses whichever layout the last refresh picked. release
 * detaches the adapter and clears the request.
 */
package com.valrato.modules.tv.features.user_control_panel.proxy

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tv.R
import com.valrato.modules.tv.calculatorHeightView
import com.valrato.modules.tv.features.user_control_panel.adapter.UserControlPanelProfileAdapter
import com.valrato.modules.tv.user_profile.model.UserProfile
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.ui.tv.IVerticalGridView
import com.valrato.modules.util.fplay.log.Logger

class UserControlPanelProfileProxy {
    private val adapterLazy = lazy { createAdapter() }
    private var request: Request? = null

    private var columnCount = COLUMN_COUNT_5

    val adapter: UserControlPanelProfileAdapter
        get() = adapterLazy.value

    fun init(request: Request) {
        this.request = request

        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        request.vgvUserProfiles.run {
            setNumColumns(columnCount)
            this.adapter = this@UserControlPanelProfileProxy.adapter
        }

        adapter.setEventsListener(object : IEventListener<UserProfile> {
            override fun onClickedItem(position: Int, itemData: UserProfile) {
                request.onClickUserProfile?.onClickUserProfile(position, itemData)
            }
        })
    }

    fun refresh(userProfiles: List<UserProfile>, selectedPosition: Int) {
        request?.let {
            // toMutableList copies the list, so later changes to the caller's list do not reach
            // the adapter.
            val listUserProfiles = userProfiles.toMutableList()
            // The first profile's error flag is logged as null when the list is empty.
            Logger.debug("Robin: " + listUserProfiles.size + ", " + listUserProfiles.firstOrNull()?.errorType)
            // Only a list of exactly one profile whose errorType flag is true gets one column and
            // the error height; an empty list, or two or more profiles with or without errors,
            // gets five columns and the normal item height.
            val itemHeight = if (listUserProfiles.size == 1 && listUserProfiles[0].errorType) {
                columnCount = COLUMN_COUNT_1
                it.vgvUserProfiles.context.resources.getDimensionPixelSize(R.dimen.user_control_panel_group_profile_height_error_item)
            } else {
                columnCount = COLUMN_COUNT_5
                it.vgvUserProfiles.context.resources.getDimensionPixelSize(R.dimen.user_control_panel_group_profile_height_item)
            }
            it.vgvUserProfiles.setNumColumns(columnCount)
            // Rows are sized with zero margin between them, unlike the menu grid.
            it.vgvUserProfiles.updateGridHeight(
                listUserProfiles.size,
                columnCount,
                itemHeight
            )
            adapter.refresh(listUserProfiles) {
                showAndSelectProfile(it, selectedPosition, listUserProfiles)
            }
        }
    }

    fun release() {
        request?.vgvUserProfiles?.adapter = null
        request = null
    }

    private fun IVerticalGridView.updateGridHeight(
        numberOfItems: Int,
        columnCount: Int,
        itemHeight: Int
    ) {
        val layoutParams = layoutParams

        layoutParams.height = calculatorHeightView(numberOfItems, columnCount, itemHeight, 0)

        this.layoutParams = layoutParams
    }

    data class Request(
        val vgvUserProfiles: IVerticalGridView,
        val onClickUserProfile: UserControlPanelProxy.OnClickUserProfile?,
    )

    companion object {
        private const val COLUMN_COUNT_1 = 1
        private const val COLUMN_COUNT_5 = 5

        private fun showAndSelectProfile(
            request: Request,
            selectedPosition: Int,
            listUserProfiles: List<UserProfile>
        ) {
            request.vgvUserProfiles.visibility = View.VISIBLE
            try {
                var finalSelectedPosition = selectedPosition
                // -1 means the caller gave no position, so the first active profile is selected
                // instead; if no profile is active, indexOfFirst also yields -1.
                if (finalSelectedPosition == -1) {
                    finalSelectedPosition = listUserProfiles.indexOfFirst { it.isActive }
                }
                // The selection is posted to run 50 ms later, after the grid has been made visible
                // above.
                request.vgvUserProfiles.postDelayed({
                    selectPosition(request, finalSelectedPosition)
                }, 50L)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun selectPosition(request: Request, position: Int) {
            request.vgvUserProfiles.setSelectedPosition(position)
        }

        private fun createAdapter(): UserControlPanelProfileAdapter {
            return UserControlPanelProfileAdapter()
        }
    }
}
