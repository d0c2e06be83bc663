/*
 * Accepts two non-null Strings and returns Unit without using them.
 */
package com.talmeza.app.tv.vod

internal object VodHighlightsStructureLambda3 : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
    }
}
