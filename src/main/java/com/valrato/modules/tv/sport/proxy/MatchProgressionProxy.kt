/*
 * Binds a lazily created MatchProgressAdapter to the match-progression grid in a Request and sets
 * how that grid aligns its items. destroyViews detaches the adapter again, and submit passes lists
 * straight to the adapter.
 */
package com.valrato.modules.tv.sport.proxy

import androidx.leanback.widget.BaseGridView
import com.valrato.modules.tv.sport.adapter.MatchProgressAdapter
import com.valrato.modules.tv.sport.model.BaseMatchProgression
import com.valrato.modules.ui.tv.IVerticalGridView

class MatchProgressionProxy {

    private val adapter: MatchProgressAdapter by lazy {
        MatchProgressAdapter()
    }
    private lateinit var request: Request

    fun destroyViews() {
        if (::request.isInitialized) {
            request.vgvMatchProgression?.also {
                it.adapter = null
            }
            request.vgvMatchProgression = null
        }
    }

    fun initViews(request: Request) {
        this.request = request
        request.vgvMatchProgression?.also {
            // Alignment is set only when this adapter is not yet attached, so binding the same
            // view a second time leaves the grid's alignment as it is.
            if (it.adapter != adapter) {
                it.windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
                it.itemAlignmentOffsetPercent = 0f
                it.adapter = adapter
            }
        }
    }

    fun submit(matchProgressions: List<BaseMatchProgression>, doneTask: Runnable? = null) {
        adapter.refresh(matchProgressions, doneTask)
    }

    data class Request(
        var vgvMatchProgression: IVerticalGridView?
    )
}
