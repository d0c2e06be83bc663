/*
 * No-op consumer for ping stream responses; invoking it ignores the response.
 */
package com.talmeza.app.tv.player

import com.talmeza.modules.core.remote.response.PingStreamResponse

internal object ConsumePingResult : (PingStreamResponse) -> Unit {
    override fun invoke(data: PingStreamResponse) {
    }
}
