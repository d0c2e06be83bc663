/*
 * Forwards classify-content show events, with their order and data, to the fragment's VOD tracking
 * proxy along with its tracking proxy and info.
 */
package com.valrato.modules.tv.vod

import com.valrato.modules.tv.proxy.ClassifyContentProxy

private class ClassifyTrackingListener(
    private val fragment: VodDetailFragment
) : ClassifyContentProxy.TrackingClassifyContentProxy {
    override fun trackingShowClassifyContent(order: Int, data: String) {
        fragment.vodTrackingProxy.postEventShowClassifyContent(fragment.trackingProxy, fragment.trackingInfor, order, data)
    }
}
