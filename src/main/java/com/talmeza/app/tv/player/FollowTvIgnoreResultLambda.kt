/*
 * Shared result callback that ignores both the value and the key it receives.
 */
package com.talmeza.app.tv.player

object FollowTvIgnoreResultLambda  : (String, String)->Unit {
    override fun invoke(p1: String, p2: String) {

        ignoreResult(p1, p2)
    }

    private fun ignoreResult(it: String, key: String) {

        // DO NOTHING
    }
}
