/*
 * Attaches one lazily created SpecificationsAdapter to the grid view held in a Request and
 * forwards lists of Specifications to that adapter. Call initViews before the grid can show
 * anything. submit always goes to the adapter, whether or not a grid is attached. destroyViews
 * detaches the adapter and drops the grid reference, while the Request itself stays held.
 */
package com.valrato.modules.tv.sport.proxy

import com.valrato.modules.tv.sport.adapter.SpecificationsAdapter
import com.valrato.modules.tv.sport.model.Specifications
import com.valrato.modules.ui.tv.IVerticalGridView

class SpecificationsProxy {

    data class Request(
        var vgvSpecifications: IVerticalGridView?
    )

    private var request: Request? = null

    private val adapter by lazy {
        SpecificationsAdapter()
    }

    fun initViews(request: Request) {
        this.request = request
        this.request?.let {
            it.vgvSpecifications?.apply {
                // Skips the assignment when the grid already holds this adapter, so calling
                // initViews again with the same grid does not set the adapter a second time.
                if (adapter != this@SpecificationsProxy.adapter) {
                    adapter = this@SpecificationsProxy.adapter
                }
            }
        }
    }

    fun submit(specifications: List<Specifications>, runnable: Runnable? = null) {
        adapter.refresh(specifications, runnable)
    }

    fun destroyViews() {
        request?.let {
            it.vgvSpecifications?.adapter = null
            it.vgvSpecifications = null
        }
    }
}
