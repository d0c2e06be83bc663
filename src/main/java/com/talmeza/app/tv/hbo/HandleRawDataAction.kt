/*
 * Passes a message and raw JSON to the fragment's required-VIP processing, with a callback that
 * reloads the channel details.
 */
package com.talmeza.app.tv.hbo

class HandleRawDataAction(val observer: ChannelDetailsObserver) : (String, String) -> Unit {

    override fun invoke(message: String, jsonData: String) {
        handleRawData(message, jsonData)
    }

    private fun handleRawData(message: String, jsonData: String) {
        observer.liveDataHandler.fragment.processRequiredVip(message, jsonData, ReloadChannelDetailsFromRawAction(this))
    }
}
