/*
 * Calls the given suspend lambda once in the caller's coroutine.
 */
package com.valrato.modules.tv.handler

internal suspend fun runBlock(block: suspend () -> Unit) = block()
