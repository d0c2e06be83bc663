/*
 * Callback that takes a string and a nullable string, ignoring both.
 */
package com.talmeza.app.tv.login

object ResetOtpIgnoreFirstString : ((String, String?) -> Unit) {
    override fun invoke(p1: String, p2: String?) {
        // do nothing
    }
}
