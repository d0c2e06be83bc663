/*
 * Builds and sends tracking events for the settings screen. A caller first hands in a
 * RefreshInforEvent through updateRefreshInforEvent. After that, each send method reads that
 * provider and wraps its trackingInfor(), some fixed screen and action labels and the caller's
 * values into an AccountInfor, which goes to the provider's TrackingProxy.sendEvent. Until a
 * provider is set, every send method returns without doing anything. The four senders differ only
 * in the action labels, item name, status and sub-menu id they pass.
 */
package com.valrato.modules.tv.features.setting.proxy

import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.AccountInfor
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.util.fplay.SharedPreferences

class SettingTrackingProxy {

    /**
     * Source of the tracking context. It is null until updateRefreshInforEvent runs, and each
     * later call replaces it.
     */
    private var refreshEvent: RefreshInforEvent? = null

    fun updateRefreshInforEvent(refreshInforEvent: RefreshInforEvent) {
        this.refreshEvent = refreshInforEvent
    }

    /**
     * Reports a changed setting. The status is passed through as given, and subMenuId is read from
     * the tracking proxy at the moment of sending.
     */
    fun sendSettingTracking(itemId: String, itemName: String, status: String) {
        // Copying the field into a local gives the rest of the method a non-null value, even
        // though the var field could be reassigned.
        val self = refreshEvent ?: return
        self.trackingProxy()
            .sendEvent(
                infor = AccountInfor(
                    self.trackingInfor(),
                    "198",
                    "SETTING",
                    "SETTING",
                    "ModifiedInformation",
                    "ModifiedInformation",
                    itemId = itemId,
                    itemName = itemName,
                    status = status,
                    subMenuId = self.trackingProxy().subMenuId()
                )
            )
    }

    /**
     * Sends the same event type as sendSettingTracking, but the item name and sub-menu id are
     * fixed literals rather than caller values.
     */
    fun sendSettingVoucherTracking(itemId: String, status: String) {
        val self = refreshEvent ?: return

        self.trackingProxy()
            .sendEvent(
                infor = AccountInfor(
                    self.trackingInfor(),
                    "198",
                    "SETTING",
                    "SETTING",
                    "ModifiedInformation",
                    "ModifiedInformation",
                    itemId = itemId,
                    itemName = "Nhập mã quà",
                    status = status,
                    subMenuId = "Cài đặt"
                )
            )
    }

    /**
     * Only the blankness of status matters here. Any non-blank text becomes "Success", and an
     * empty or whitespace-only string becomes "Fail".
     */
    fun sendConnectTvByCodeTracking(itemId: String, status: String) {
        val self = refreshEvent ?: return

        self.trackingProxy()
            .sendEvent(
                infor = AccountInfor(
                    self.trackingInfor(),
                    "198",
                    "SETTING",
                    "SETTING",
                    "GenerateLinkedTVCode",
                    "GenerateLinkedCode",
                    itemId = itemId,
                    itemName = "LK bằng mã TV",
                    status = if (status.isNotBlank()) "Success" else "Fail",
                    subMenuId = self.trackingProxy().subMenuId()
                )
            )
    }

    /**
     * The Boolean becomes itemId "1" for true and "0" for false, and the status is always
     * "Success".
     */
    fun sendSettingLockChildrenTracking(id: Boolean, itemName: String) {
        val self = refreshEvent ?: return

        self.trackingProxy()
            .sendEvent(
                infor = AccountInfor(
                    self.trackingInfor(),
                    "198",
                    "SETTING",
                    "SETTING",
                    "ModifiedInformation",
                    "ModifiedInformation",
                    itemId = if (id) "1" else "0",
                    itemName = itemName,
                    status = "Success",
                    subMenuId = self.trackingProxy().subMenuId()
                )
            )
    }

    /**
     * Implemented by the host and queried again on every send, so a change to its Infor or
     * sub-menu id shows up in the next event.
     */
    interface RefreshInforEvent {
        fun trackingInfor(): Infor
        fun trackingProxy(): TrackingProxy
        fun sharedPreferences(): SharedPreferences
    }
}
