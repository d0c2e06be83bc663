/*
 * When the delay ends, starts the backup ping with the stored attempt only if useBackupPing is
 * set; otherwise it does nothing.
 */
package com.valrato.modules.tv.handler

class StartPreviewCallback(
    private val useBackupPing: Boolean,
    private val handler: PlayerHandler,
    private val attempt: Int
) :
    IDelayHandler.Callback {
    override fun onSuccess() {
        if (useBackupPing) {
            handler.startBackupPing(attempt)
        }
    }
}
