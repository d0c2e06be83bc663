/*
 * A file-private singleton callable that takes a string and a nullable string; a null second
 * argument is accepted.
 */
package com.talmeza.app.tv.login

private object LoginPasswordResultHandler : (String, String?) -> Unit {
    override fun invoke(code: String, message: String?) {
        // Results are ignored.
    }
}
