/*
 * Throttles key presses: progressFunc runs, and its result is returned, only when at least
 * validTime ms (200 by default) have passed since the previous call; otherwise the result is
 * false.
 */
package com.valrato.modules.tv.handler

class TimePressKeyHandler {
    private var currentPressTime = 0L
    private var previousPressTime = 0L
    private var validTime = 200

    fun calculateTimeBeforeProgress(progressFunc: () -> Boolean): Boolean {
        currentPressTime = System.currentTimeMillis()
        val diffPressTime = currentPressTime - previousPressTime
        // Updated even for rejected presses, so a key repeating faster than validTime stays
        // blocked.
        previousPressTime = currentPressTime
        if (diffPressTime >= validTime) {
            return progressFunc()
        }
        return false
    }

    fun updateValidTime(validTime: Int){
        this.validTime = validTime
    }
}
