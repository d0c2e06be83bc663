/*
 * Wraps a suspending block so that calling the instance runs it.
 */
package com.valrato.modules.tv.live

class RunSuspendBlock(private val block: suspend () -> Unit) {
    suspend operator fun invoke() {
        block()
    }
}
