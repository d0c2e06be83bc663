/*
 * Singleton no-argument callback whose invoke does nothing when called.
 */
package com.talmeza.app.tv.login_v2

object CountriesEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
