package com.valrato.modules.tv.vod

import com.valrato.modules.tv.proxy.ClassifyContentProxy
import com.valrato.modules.util.Utils.isShow

/**
 * Gate for ClassifyContentProxy: classify content may show only while the item grid is hidden.
 */
private class ClassifyValidShowListener(private val fragment: VodDetailFragment) : ClassifyContentProxy.ValidShowClassifyContent {
    // Only when the grid is known to be hidden; an unknown state does not count
    override fun validShowClassifyContent() = fragment.binding?.vgvItem.isShow() == false
}
