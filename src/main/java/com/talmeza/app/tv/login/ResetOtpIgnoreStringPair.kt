/*
 * Callback that takes two non-null strings and ignores both of them.
 */
package com.talmeza.app.tv.login

object ResetOtpIgnoreStringPair : ((String, String) -> Unit) {
    override fun invoke(p1: String, p2: String) {
        // do nothing
    }
}
