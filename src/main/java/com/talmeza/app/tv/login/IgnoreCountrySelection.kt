/*
 * Accepts one string and ignores it; invoking it has no effect.
 */
package com.talmeza.app.tv.login

object IgnoreCountrySelection : (String) -> Unit {
    override fun invoke(p1: String) { }
}
