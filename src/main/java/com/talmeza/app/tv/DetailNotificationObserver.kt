/*
 * Observes a notification-detail resource and forwards only the value that ResourceProxy passes to
 * its seventh handler to the callback, leaving all other handlers empty.
 */
package com.talmeza.app.tv

import androidx.lifecycle.Observer
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.DetailNotificationResponse

/**
 * 通知详情的监听器
 */
class DetailNotificationObserver<T> constructor(private val callback: (DetailNotificationResponse) -> Unit) : Observer<Resource<DetailNotificationResponse>> {
    override fun onChanged(resource: Resource<DetailNotificationResponse>) {
        // The proxy is built anew and dispatched on each change, and the not-null assertion throws
        // if that handler receives null, so the callback never sees null.
        ResourceProxy(
            resource,
            { },
            { _, _ -> },
            { _, _ -> },
            { },
            { },
            { },
            { callback.invoke(it!!) },
            { }
        ).dispatch()
    }
}
