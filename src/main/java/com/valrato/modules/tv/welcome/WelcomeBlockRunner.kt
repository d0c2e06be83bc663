/*
 * Runs the given suspending block once in the caller's coroutine.
 */
package com.valrato.modules.tv.welcome

suspend fun WelcomeBlockRunner(block: suspend () -> Unit) {
    block()
}
