/*
 * Gson request body for one tracking event: item, recipient, order and action strings plus a
 * nested Info block of device and session data. Every field carries @Expose, so all of them are
 * serialized even when Gson is set to require that annotation. Each string defaults to empty.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote.body

import com.torratia.haint.android_interactive_sdk.popup.utils.QuickPayUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * Fields are vars so callers can fill them after construction. Info is nullable and starts as a
 * new Info, so each body captures its own device and session snapshot.
 */
data class SendTrackingBody(
    @SerializedName("info") @Expose var info: Info? = Info(),
    @SerializedName("item_name") @Expose var item_name: String = "",
    @SerializedName("item_price") @Expose var item_price: String = "",
    @SerializedName("item_uid") @Expose var item_uid: String = "",
    @SerializedName("recipient_name") @Expose var recipient_name: String = "",
    @SerializedName("recipient_phone") @Expose var recipient_phone: String = "",
    @SerializedName("order_id") @Expose var order_id: String = "",
    @SerializedName("action") @Expose var action: String = ""
) {
    /**
     * Each default is read from QuickPayUtils when an Info is built, so timestamp is the
     * construction time in milliseconds. Null results fall back to empty strings, and uid and
     * session_id stay empty when getUser() returns null.
     */
    data class Info(
        @SerializedName("mac_address") @Expose var mac_address: String = QuickPayUtils.getMac() ?: "",
        @SerializedName("platform") @Expose var platform: String = QuickPayUtils.getPlatform() ?: "",
        @SerializedName("timestamp") @Expose var timestamp: Long = Calendar.getInstance().timeInMillis,
        @SerializedName("action_code") @Expose var action_code: String = QuickPayUtils.getActionCode() ?: "",
        @SerializedName("userid") @Expose var userid: String = QuickPayUtils.getUserId() ?: "",
        @SerializedName("uid") @Expose var uid: String? = QuickPayUtils.getUser()?.uid ?: "",
        @SerializedName("session_id") @Expose var session_id: String = QuickPayUtils.getUser()?.sessionId ?: "",
        @SerializedName("placement_id") @Expose var placement_id: String = QuickPayUtils.getPlacementId() ?: ""
    )
}
