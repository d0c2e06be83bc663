/*
 * Both helpers accept an optional listener with results or a failure reason, and return
 * immediately.
 */
package com.valrato.modules.thumb

import com.valrato.modules.thumb.model.Thumbnail

public fun notifyResults(listener: ThumbProxy.EventsListener?, data: List<Thumbnail>) {
    return
}

public fun notifyFailure(listener: ThumbProxy.EventsListener?, reason: String) {
    return
}
