/*
 * Takes a String and a nullable String, ignores both and returns Unit.
 */
package com.talmeza.app.tv.vod

internal object StructureHighlightsLambda2 : Function2<String, String?, Unit> {
    override fun invoke(p1: String, p2: String?) {
    }
}
