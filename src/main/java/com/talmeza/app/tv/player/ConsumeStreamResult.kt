/*
 * No-op consumer for stream responses; invoking it ignores the response.
 */
package com.talmeza.app.tv.player

import com.talmeza.modules.core.remote.response.StreamResponse

internal object ConsumeStreamResult : (StreamResponse) -> Unit {
    override fun invoke(data: StreamResponse) {
    }
}
