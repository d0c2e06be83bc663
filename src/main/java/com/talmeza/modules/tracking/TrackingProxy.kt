/*
 * Keeps a single process-wide tracking object that builds the shared event data and screen data on
 * first use. getInstance creates that object once, using double-checked locking on the companion,
 * so any context passed to later calls is ignored. populateCommonData fills the device and app
 * fields only on its first call, and then on every call refreshes the event id, user id and
 * datetime. The context stored at construction supplies the resolution, network and device id
 * lookups.
 */
package com.talmeza.modules.tracking

import android.annotation.SuppressLint
import android.content.Context
import com.talmeza.modules.tracking.data.BaseCommonData
import com.talmeza.modules.tracking.data.BaseScreenData
import com.talmeza.modules.tracking.util.ConfigUtil

class TrackingProxy(applicationContext: Context) {

    companion object {
        @SuppressLint
        @Volatile
        private var instance: TrackingProxy? = null

        /**
         * Returns the stored instance without locking when it is already set. Otherwise it locks
         * and checks again, so two threads that race here still build only one proxy.
         */
        fun getInstance(applicationContext: Context): TrackingProxy {
            return instance ?: synchronized(this) {
                instance ?: TrackingProxy(applicationContext).also {
                    instance = it
                }
            }
        }
    }

    /**
     * Stays null until populateCommonData first runs. After that, the same object is reused and
     * changed in place on each call.
     */
    var commonData: BaseCommonData? = null
        private set

    /**
     * Stays null until ensureScreenData is called, and is then created once and kept.
     */
    var screenData: BaseScreenData? = null
        private set

    private val context: Context

    fun ensureScreenData() {
        if (screenData == null) {
            screenData = BaseScreenData()
        }
    }

    /**
     * Once commonData exists, the one-time block is skipped, so the macAddress, versionName and
     * platform arguments of later calls have no effect; only userId is applied again.
     */
    fun populateCommonData(macAddress: String, versionName: String, userId: String, platform: String) {
        if (commonData == null) {
            commonData = BaseCommonData()
            commonData?.macAddress = macAddress
            commonData?.appVersion = versionName
            commonData?.platform = platform
            commonData?.deviceManufacturer = ConfigUtil.getManufacturer()
            commonData?.deviceModel = ConfigUtil.getModel()
            commonData?.trackerName = ConfigUtil.getAppDisplayName()
            commonData?.trackerVersion = ConfigUtil.getAppVersion()
            commonData?.applicationId = ConfigUtil.getAppName()
            commonData?.appStartTime = ConfigUtil.getTimestamp()
            commonData?.osVersion = ConfigUtil.getOsVersion()
            commonData?.timezone = ConfigUtil.getTimeZoneOffset()
            commonData?.resolution = ConfigUtil.getScreenResolution(context)
            commonData?.networkType = ConfigUtil.getNetworkName(context)
            commonData?.deviceId = ConfigUtil.getDeviceId(context)
            commonData?.networkCarrier = ConfigUtil.getConnectionType(context)
        }
        // These change with every event, so they are refreshed on each call
        commonData?.eventId = ConfigUtil.generateUuid()
        commonData?.userId = userId
        commonData?.datetime = ConfigUtil.getCurrentDateTime()
    }

    init {
        this.context = applicationContext
    }

}
