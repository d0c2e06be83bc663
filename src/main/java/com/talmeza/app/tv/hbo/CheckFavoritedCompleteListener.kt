/*
 * Singleton no-argument callback whose invoke forwards to onComplete, which does nothing.
 */
package com.talmeza.app.tv.hbo

internal object CheckFavoritedCompleteListener : () -> Unit {
    override fun invoke() {
        onComplete()
    }

    fun onComplete() {
    }
}
