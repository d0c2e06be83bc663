/*
 * Takes no arguments and does nothing when invoked.
 */
package com.talmeza.app.tv.vod

internal object StructureHighlightsLambda4 : Function0<Unit> {
    override fun invoke() {
    }
}
