/*
 * When the delay ends, either starts the backup ping with the stored attempt, or hides the waiting
 * warning and prepares the player.
 */
package com.valrato.modules.tv.handler

class PingWithMqttMode2Callback(
    private val useBackupPing: Boolean,
    private val handler: PlayerHandler,
    private val attempt: Int
) :
    IDelayHandler.Callback {
    override fun onSuccess() {
        if (useBackupPing) {
            handler.startBackupPing(attempt)
        } else {
            handler.onEvents?.hideWaitingWarning()
            handler.preparePlayer()
        }
    }
}
