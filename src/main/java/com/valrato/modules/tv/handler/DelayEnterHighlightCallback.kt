/*
 * Runs when the delay handler fires: it resets the handler and, if the highlight holder still has
 * focus, clicks the item.
 */
package com.valrato.modules.tv.handler

import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.tv.adapter.BlockHighlightViewHolder

class DelayEnterHighlightCallback (
    private val handler: IDelayHandler,
    private val holder : BlockHighlightViewHolder,
    private val item : Item
) : IDelayHandler.Callback {
    override fun onSuccess() {
        handler.reset()
        if (holder.haveFocusItem()) {
            holder.clickCurrentHighlight(item)
        }
    }
}
