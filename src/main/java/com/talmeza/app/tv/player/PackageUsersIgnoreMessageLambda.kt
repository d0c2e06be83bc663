/*
 * Shared callback that drops the single message string passed to it.
 */
package com.talmeza.app.tv.player

object PackageUsersIgnoreMessageLambda : (String)->Unit{
    override fun invoke(p1: String) {

        ignoreMessage(p1)
    }

    private fun ignoreMessage (it: String) {

        // DO NOTHING
    }
}
