/*
 * A file-private singleton callable that takes two non-null strings; calling it has no effect.
 */
package com.talmeza.app.tv.login

private object LoginPasswordErrorHandler : (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
        // Errors are ignored.
    }
}
