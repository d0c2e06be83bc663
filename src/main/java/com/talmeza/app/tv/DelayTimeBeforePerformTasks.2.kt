package com.talmeza.app.tv

import kotlinx.coroutines.delay

/**
 * Suspends without blocking the thread. If the coroutine is cancelled during the delay, function
 * never runs.
 */
suspend fun delayTimeBeforePerformTasks(time: Long, function: () -> Unit) {
    delay(time)
    function()
}
