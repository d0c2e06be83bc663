/*
 * Singleton callback that takes one String and ignores it.
 */
package com.talmeza.app.tv.login_v2

object CountriesIgnoreStringAction : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
