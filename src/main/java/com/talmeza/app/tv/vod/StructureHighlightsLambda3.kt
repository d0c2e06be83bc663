/*
 * Takes two non-null Strings, ignores them and returns without doing anything.
 */
package com.talmeza.app.tv.vod

internal object StructureHighlightsLambda3 : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
    }
}
