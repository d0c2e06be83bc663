/*
 * Accepts two non-null strings and discards both, with no effect.
 */
package com.talmeza.app.tv.login

object IgnoreCountryPairNonNull : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) { }
}
