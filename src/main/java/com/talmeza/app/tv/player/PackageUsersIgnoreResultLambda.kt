/*
 * Shared two-string callback that drops both the result and its key.
 */
package com.talmeza.app.tv.player

object PackageUsersIgnoreResultLambda  : (String, String)->Unit {
    override fun invoke(p1: String, p2: String) {

        ignoreResult(p1, p2)
    }

    private fun ignoreResult(it: String, key: String) {

        // DO NOTHING
    }
}
