/*
 * Builds and shows the live-TV fast-purchase dialog from purchase data for channelId, calling
 * onPurchased on success. Its error callback goes through onErrorFuncGeneral, whose retry closes
 * the current dialog and asks the fragment to retry the same channel.
 */
package com.talmeza.app.tv.player

import com.talmeza.app.tv.dialog.fast_purchase_dialog.FastPurchaseMomoLiveTVDialog
import com.talmeza.modules.core.remote.response.FastPurchaseMomoData

/**
 * Fast Purchase Momo Data Callback Class
 * Callback class to get fastPurchaseMomoData
 */
class FastPurchaseMomoDataCallback : (FastPurchaseMomoData) -> Unit {
    /**
     * fragment, channelId and onPurchased must be assigned before the first call, or access
     * throws.
     */
    lateinit var fragment: PlayerTvFragment
    lateinit var channelId: String
    lateinit var onPurchased: () -> Unit

    fun showFastPurchaseDialog(fastPurchaseMomoData: FastPurchaseMomoData) {
        fragment.fastPurchaseDialog = FastPurchaseMomoLiveTVDialog
                .create(fastPurchaseMomoData, channelId, onPurchased) { qr ->
                    fragment.onErrorFuncGeneral(qr) {
                        fragment.fastPurchaseDialog?.onDetach()
                        fragment.retryFastPurchaseMomo(channelId)
                    }
                }
        // fragmentManager!! throws if the fragment is not attached when the dialog is shown.
        fragment.fastPurchaseDialog?.show(fragment.fragmentManager!!,
                "FastPurchaseMomoLiveTVDialog")
    }
    override fun invoke(fastPurchaseMomoData: FastPurchaseMomoData) {
        showFastPurchaseDialog(fastPurchaseMomoData)
    }
}
