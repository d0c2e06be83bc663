/*
 * A no-op single-string callback whose empty invoke ignores its argument.
 */
package com.talmeza.app.tv.player

internal object GetPackagesValueLambda : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
