/*
 * Binds one lazily created LineUpAdapter to the grid view held in a Request and detaches it again.
 * submit only feeds the adapter, so it works whether or not a view is bound.
 */
package com.valrato.modules.tv.sport.proxy

import com.valrato.modules.tv.sport.adapter.LineUpAdapter
import com.valrato.modules.tv.sport.model.BaseLineUp
import com.valrato.modules.ui.tv.IVerticalGridView

class LineUpProxy : SportInteractiveProxy() {

    private val adapter: LineUpAdapter by lazy {
        LineUpAdapter()
    }
    /**
     * Kept so that destroyViews can later clear the view in this same Request object.
     */
    private lateinit var request: Request

    fun destroyViews() {
        if (::request.isInitialized) {
            request.vgvLineUps?.also {
                it.adapter = null
            }
            request.vgvLineUps = null
        }
    }

    fun initViews(request: Request) {
        this.request = request
        request.vgvLineUps?.also {
            if (it.adapter != adapter) {
                it.adapter = adapter
            }
        }
    }

    fun submit(lineUps: List<BaseLineUp>, doneTask: Runnable? = null) {
        adapter.refresh(lineUps, doneTask)
    }

    data class Request(
        var vgvLineUps: IVerticalGridView?
    )
}
