package com.talmeza.app.tv.login_v2

/**
 * Singleton callback taking two Strings that performs no work when invoked.
 */
object ResetTokenIgnoreTwoStringsAction : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
    }
}
