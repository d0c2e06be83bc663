/*
 * Wraps a Kotlin block as a Runnable that runs it.
 */
package com.valrato.modules.tv.vod

class RunInUi(private val block: () -> Unit) : Runnable {
    override fun run() { block() }
}
