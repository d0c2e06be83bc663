/*
 * Shared no-argument callback that does nothing when called.
 */
package com.talmeza.app.tv.player

object PackageUsersDoNothingLambda : ()->Unit{
    override fun invoke() {

        doNothing()
    }

    private fun doNothing() {

        // DO NOTHING
    }
}
