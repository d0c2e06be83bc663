/*
 * A no-op callback taking two non-null strings, both ignored.
 */
package com.talmeza.app.tv.player

internal object GetPackagesNamedPairLambda : (String, String) -> Unit {
    override fun invoke(first: String, second: String) {
    }
}
