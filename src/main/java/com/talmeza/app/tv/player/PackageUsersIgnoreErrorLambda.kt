/*
 * Shared error callback that drops its message and its optional error text.
 */
package com.talmeza.app.tv.player

object PackageUsersIgnoreErrorLambda : (String, String?)->Unit{
    override fun invoke(p1: String, p2: String?) {

        ignoreError(p1, p2)
    }

    private fun ignoreError(message: String, error: String?) {

        // DO NOTHING
    }
}
