/*
 * Handles a numeric episode choice: records the NUMBER action for tracking, selects the episode at
 * the stored index, then hides the grid.
 */
package com.valrato.modules.tv.vod

import com.valrato.modules.tv.vod.proxy.VodTrackingProxy
import com.valrato.modules.util.Utils.invisible

private class ReceiveNumberRunnable(
    private val fragment: VodDetailFragment,
    private val index: Int
) : Runnable {
    override fun run() {
        fragment.vodTrackingProxy.updateAction(VodTrackingProxy.VodActionKey.NUMBER)
        fragment.selectEpisode(index)
        fragment.binding?.vgvItem?.invisible()
    }
}
