/*
 * Passed to ResourceProxy by LoginPhoneObserver; ignores both non-null strings.
 */
package com.talmeza.app.tv.login

object IgnorePhonePairNonNull : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) { }
}
