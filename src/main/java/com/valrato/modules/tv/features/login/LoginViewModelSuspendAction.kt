/*
 * Private suspend helper that just runs the given suspending block once.
 */
package com.valrato.modules.tv.features.login

private suspend fun LoginViewModelSuspendAction(
    block: suspend () -> Unit
) {
    block.invoke()
}
