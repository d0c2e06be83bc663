/*
 * Decides what follows a fast-purchase response. When msgData is present it shows the dialog
 * through dialogCallback; otherwise it clears the fragment's fast-purchase state. Loading is
 * hidden in both cases.
 */
package com.talmeza.app.tv.player

import com.talmeza.modules.core.remote.response.FastPurchaseMomoResponse

/**
 * Fast Purchase Result Callback Class
 * Callback class to get fastPurchaseMomoResponse to decide next action
 */
class FastPurchaseMomoResultCallback : (FastPurchaseMomoResponse) -> Unit {
    lateinit var fragment: PlayerTvFragment
    /**
     * Both fragment and dialogCallback must be assigned before a result arrives.
     */
    lateinit var dialogCallback: FastPurchaseMomoDataCallback
    fun onFastPurchaseResult(data: FastPurchaseMomoResponse) {
        if (data.msgData != null) {
            dialogCallback.showFastPurchaseDialog(data.msgData!!)
        } else {
            fragment.clearFastPurchaseState()
        }
        fragment.hideLoading()
    }

    override fun invoke(data: FastPurchaseMomoResponse) {
        onFastPurchaseResult(data)
    }
}
