/*
 * Zero-argument callback whose invoke body is empty, so it does nothing.
 */
package com.talmeza.app.tv.vod

internal object VodHighlightsStructureLambda4 : Function0<Unit> {
    override fun invoke() {
    }
}
