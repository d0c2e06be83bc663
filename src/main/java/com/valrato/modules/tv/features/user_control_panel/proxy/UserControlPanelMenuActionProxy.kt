/*
 * Binds a two-column vertical grid of menu options to one lazily created adapter and keeps the
 * grid's height matched to the number of options. init must run first: it stores the request,
 * attaches the adapter and forwards item clicks to the request's callback. refresh resizes the
 * grid from dimension resources, hands the new list to the adapter and, once the adapter calls
 * back, selects the given position after a short delay. release detaches the adapter and clears
 * the request, after which refresh does nothing until init is called again.
 */
package com.valrato.modules.tv.features.user_control_panel.proxy

import androidx.recyclerview.widget.RecyclerView
import com.valrato.modules.tv.R
import com.valrato.modules.tv.calculatorHeightView
import com.valrato.modules.tv.features.user_control_panel.adapter.UserControlPanelMenuActionAdapter
import com.valrato.modules.tv.user_profile.model.MenuOption
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.ui.tv.IVerticalGridView

class UserControlPanelMenuActionProxy {
    /**
     * Created on the first read of adapter; the same instance is then kept across init and release
     * calls, so its data outlives release.
     */
    private val adapterLazy = lazy { createAdapter() }
    private var request: Request? = null

    val adapter: UserControlPanelMenuActionAdapter
        get() = adapterLazy.value

    fun currentData(): List<MenuOption> = adapter.data()

    fun init(request: Request) {
        this.request = request

        // Stops RecyclerView from restoring saved scroll state until the adapter holds items, so a
        // restore that arrives before the first refresh is not lost.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY

        request.vgvMenuActions.run {
            setNumColumns(COLUMN_COUNT)
            this.adapter = this@UserControlPanelMenuActionProxy.adapter
        }

        // The listener uses the request passed to this call, and a null click callback simply
        // drops the click.
        adapter.setEventsListener(object : IEventListener<MenuOption> {
            override fun onClickedItem(position: Int, itemData: MenuOption) {
                request.onClickMenuAction?.onClickMenuAction(position, itemData)
            }
        })
    }

    fun refresh(menuOptions: List<MenuOption>, selectedPosition: Int) {
        request?.let {
            it.vgvMenuActions.updateGridHeight(
                menuOptions.size,
                COLUMN_COUNT,
                it.vgvMenuActions.context.resources.getDimensionPixelSize(R.dimen.user_control_panel_group_menu_action_item),
                it.vgvMenuActions.context.resources.getDimensionPixelSize(R.dimen.user_control_panel_group_menu_action_margin_item)
            )
            // A selectedPosition of -1 skips selection; any other value is selected 50 ms later
            // through the view's message queue.
            adapter.refresh(menuOptions) {
                scrollToPositionDelayed(selectedPosition, it)
            }
        }
    }

    fun refreshActionButtonNetwork() {
        val position = adapter.data().indexOfFirst { it.type == MenuOption.Type.NETWORK }
        if (position != -1) {
            // The string is sent as a RecyclerView payload, so the adapter gets it in its
            // partial-bind path for that one row instead of a plain full rebind; no row is touched
            // when no option has the network type.
            adapter.notifyItemChanged(position, "UpdateNetworkStatus")
        }
    }

    fun release() {
        request?.vgvMenuActions?.adapter = null
        request = null
    }

    private fun IVerticalGridView.updateGridHeight(
        numberOfItems: Int,
        columnCount: Int,
        itemHeight: Int,
        marginHeight: Int
    ) {
        val layoutParams = layoutParams

        layoutParams.height = calculatorHeightView(numberOfItems, columnCount, itemHeight, marginHeight)

        this.layoutParams = layoutParams
    }

    data class Request(
        val vgvMenuActions: IVerticalGridView,
        val onClickMenuAction: UserControlPanelProxy.OnClickMenuAction?,
    )

    companion object {
        private const val COLUMN_COUNT = 2

        private fun scrollToPositionDelayed(selectedPosition: Int, request: Request) {
            if (selectedPosition != -1) {
                request.vgvMenuActions.postDelayed({
                    selectPosition(request, selectedPosition)
                }, 50L)
            }
        }

        private fun selectPosition(request: Request, position: Int) {
            request.vgvMenuActions.setSelectedPosition(position)
        }

        private fun createAdapter(): UserControlPanelMenuActionAdapter {
            return UserControlPanelMenuActionAdapter()
        }
    }
}
