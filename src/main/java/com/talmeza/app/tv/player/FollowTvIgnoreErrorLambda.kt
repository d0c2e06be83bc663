/*
 * Shared error callback that ignores both its message and its nullable error text.
 */
package com.talmeza.app.tv.player

object FollowTvIgnoreErrorLambda : (String, String?)->Unit{
    override fun invoke(p1: String, p2: String?) {

        ignoreError(p1, p2)
    }

    private fun ignoreError(message: String, error: String?) {

        // DO NOTHING
    }
}
