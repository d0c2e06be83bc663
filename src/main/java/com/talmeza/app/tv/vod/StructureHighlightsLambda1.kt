/*
 * Takes one String and does nothing with it, so calling it has no effect.
 */
package com.talmeza.app.tv.vod

internal object StructureHighlightsLambda1 : Function1<String, Unit> {
    override fun invoke(p1: String) {
    }
}
