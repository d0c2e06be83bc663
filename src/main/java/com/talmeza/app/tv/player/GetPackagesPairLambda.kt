/*
 * A no-op callback taking a string and nullable string, ignoring both.
 */
package com.talmeza.app.tv.player

internal object GetPackagesPairLambda : (String, String?) -> Unit {
    override fun invoke(first: String, second: String?) {
    }
}
