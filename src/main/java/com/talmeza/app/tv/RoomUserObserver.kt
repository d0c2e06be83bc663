/*
 * Observes a room-user resource and passes only the value that ResourceProxy gives to its seventh
 * handler to the callback; the other handlers do nothing.
 */
package com.talmeza.app.tv

import androidx.lifecycle.Observer
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.RoomUserResponse

/**
 * 房间用户的监听器
 */
class RoomUserObserver<T> constructor(private val callback: (RoomUserResponse) -> Unit) : Observer<Resource<RoomUserResponse>> {
    override fun onChanged(resource: Resource<RoomUserResponse>) {
        // The not-null assertion throws on a null value, so the callback only ever receives a
        // non-null response.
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
