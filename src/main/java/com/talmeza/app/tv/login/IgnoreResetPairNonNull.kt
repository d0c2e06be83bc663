/*
 * Takes two non-null strings and ignores them, having no side effects.
 */
package com.talmeza.app.tv.login

object IgnoreResetPairNonNull : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) { }
}
