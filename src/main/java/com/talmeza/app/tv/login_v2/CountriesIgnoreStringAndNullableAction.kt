/*
 * Singleton callback that takes a String and a nullable String and ignores both.
 */
package com.talmeza.app.tv.login_v2

object CountriesIgnoreStringAndNullableAction : (String, String?) -> Unit {
    override fun invoke(p1: String, p2: String?) {
    }
}
