/*
 * Callback taking one String whose body is empty, so calls have no effect.
 */
package com.talmeza.app.tv.vod

internal object VodHighlightsStructureLambda1 : Function1<String, Unit> {
    override fun invoke(p1: String) {
    }
}
