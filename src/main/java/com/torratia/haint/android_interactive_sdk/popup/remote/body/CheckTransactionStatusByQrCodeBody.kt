/*
 * Gson request payload holding one QR code id under key id_qr_code, empty when unset.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckTransactionStatusByQrCodeBody(
    @SerializedName("id_qr_code") @Expose var idQrCode : String = ""
)
