/*
 * Suspends for the given milliseconds, then runs the task; one overload takes a suspending task,
 * the other a plain function.
 */
package com.talmeza.app.tv

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.delayTimeBeforePerformTasks(
    delayTime: Long,
    task: suspend () -> Unit
) {
    // A zero or negative delay returns without waiting.
    delay(delayTime)

    task.invoke()
}

suspend fun delayTimeBeforePerformTasks(time: Long, function: () -> Unit) {
    delay(time)
    function()
}
