/*
 * Handles the response to a fast MoMo purchase request for one VOD. When msgData is present it
 * builds a purchase dialog, keeps it on the fragment and shows it. When msgData is absent it sends
 * the user to the payment screen instead. The dialog's success callback opens the VOD player, and
 * its error callback offers a retry that resets the dialog and fetches gateway info again.
 */
package com.talmeza.app.tv.vod

import com.talmeza.app.tv.dialog.fast_purchase_dialog.FastPurchaseMomoVODDialog
import com.talmeza.app.tv.player.PlayerVodActivity
import com.talmeza.modules.core.remote.response.FastPurchaseMomoResponse
import com.talmeza.modules.utils.Navigation

class GenerateFastPurchaseMomoHandler(private val fragment: VODDetailFragment, private val vodId: String): (FastPurchaseMomoResponse) -> Unit {
    override fun invoke(response: FastPurchaseMomoResponse) {
        handleResponse(response)
    }

    private fun handleResponse(data: FastPurchaseMomoResponse) {
        if (data.msgData != null) {
            // Stored on the fragment so the retry callback below can reach the same dialog
            // instance later.
            fragment.fastPurchaseDialog =
                FastPurchaseMomoVODDialog.newInstance(
                    data.msgData!!,
                    vodId,
                    {
                        // Passes the current activity's intent to the player, so the player gets
                        // the same extras this screen was started with.
                        Navigation.startActivity(
                            fragment.activity,
                            PlayerVodActivity::class.java,
                            intent = fragment.activity!!.intent
                        )
                    }
                ) { msg: String ->
                    VODDetailFragment.getRetryHandler(fragment).showRetryExitWarning(
                        msg
                    ) {
                        // The dialog's showing state is reset before the refetch, so a new
                        // response can show it again.
                        if (fragment.fastPurchaseDialog !=
                            null
                        ) {
                            fragment.fastPurchaseDialog!!.resetShowing()
                        }
                        VODDetailFragment.fetchFastPurchaseGatewayInfoFor(fragment, vodId)
                    }
                }
            if (fragment.fastPurchaseDialog != null) {
                fragment.fastPurchaseDialog!!.show(fragment.fragmentManager!!, "FastPurchaseMomoVODDialog")
            }
        }
        else {
            // A missing msgData means no MoMo dialog can be built, so the normal payment flow is
            // used.
            VODDetailFragment.navigateToPaymentFor(fragment)
        }
        // Runs after either branch, so loading ends whether the dialog was shown or the user was
        // redirected.
        VODDetailFragment.hideLoading(fragment)
    }
}
