package com.talmeza.app.tv

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun CoroutineScope.delayTimeBeforePerformTasks(
    delayTime: Long,
    task: suspend () -> Unit
) {
    // Cancelling the scope during this wait throws, so the task never runs.
    delay(delayTime)

    task.invoke()
}
