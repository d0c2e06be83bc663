/*
 * Accepts a String and a nullable String, then returns without acting on either.
 */
package com.talmeza.app.tv.vod

internal object VodHighlightsStructureLambda2 : Function2<String, String?, Unit> {
    override fun invoke(p1: String, p2: String?) {
    }
}
