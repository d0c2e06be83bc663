/*
 * Passed to ResourceProxy by LoginPhoneObserver; ignores both strings it receives.
 */
package com.talmeza.app.tv.login

object IgnorePhonePair : (String, String?) -> Unit {
    override fun invoke(p1: String, p2: String?) { }
}
