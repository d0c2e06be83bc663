/*
 * Carries the per-app and per-event fields sent with each tracking event, and flattens them into a
 * string map keyed by short codes. Callers set the properties and then call fillValues, which
 * copies the non-empty ones into values. Screen data writes its own keys into the same map.
 * equals, hashCode and toString cover every property including values, so two objects compare
 * equal only when their maps also match.
 */
package com.talmeza.modules.tracking.data

import androidx.collection.ArrayMap

/**
 * Every field defaults to an empty string, and fillValues skips any field still left empty. values
 * is a separate mutable map for each instance; fillValues and BaseScreenData keep adding to it, so
 * keys build up across calls.
 */
class BaseCommonData(
    var platform: String = "",
    var macAddress: String = "",
    var appVersion: String = "",
    var deviceManufacturer: String = "",
    var deviceModel: String = "",
    var networkType: String = "",
    var resolution: String = "",
    var trackerName: String = "",
    var trackerVersion: String = "",
    var applicationId: String = "",
    var eventId: String = "",
    var deviceId: String = "",
    var timezone: String = "",
    var datetime: String = "",
    var networkCarrier: String = "",
    var appStartTime: String = "",
    var userId: String = "",
    var osVersion: String = "",
    val values: ArrayMap<String, String> = ArrayMap()
) {

    // Copies every non-empty field into values under its short tracking key
    @Synchronized
    fun fillValues() {
        // Entries are only added or overwritten, never removed. If a field is later set back to
        // empty, the key from an earlier call keeps its old value. For example, with platform set
        // to "android" and fillValues called, then platform reset to empty and fillValues called
        // again, "p" still maps to "android".
        if (platform.isNotEmpty()) {
            values.put("p", platform)
        }
        if (macAddress.isNotEmpty()) {
            values.put("mac", macAddress)
        }
        if (appVersion.isNotEmpty()) {
            values.put("av", appVersion)
        }
        if (deviceManufacturer.isNotEmpty()) {
            values.put("dmf", deviceManufacturer)
        }
        if (deviceModel.isNotEmpty()) {
            values.put("dml", deviceModel)
        }
        if (networkType.isNotEmpty()) {
            values.put("nt", networkType)
        }
        if (resolution.isNotEmpty()) {
            values.put("res", resolution)
        }
        if (trackerName.isNotEmpty()) {
            values.put("tna", trackerName)
        }
        if (trackerVersion.isNotEmpty()) {
            values.put("tv", trackerVersion)
        }
        if (applicationId.isNotEmpty()) {
            values.put("aid", applicationId)
        }
        if (eventId.isNotEmpty()) {
            // TrackingProxy gives eventId and datetime new values on every populateCommonData
            // call, so each later fillValues overwrites eid and dtm with the current event's
            // values.
            values.put("eid", eventId)
        }
        if (deviceId.isNotEmpty()) {
            values.put("did", deviceId)
        }
        if (timezone.isNotEmpty()) {
            values.put("tz", timezone)
        }
        if (datetime.isNotEmpty()) {
            values.put("dtm", datetime)
        }
        if (networkCarrier.isNotEmpty()) {
            values.put("aisp", networkCarrier)
        }
        if (appStartTime.isNotEmpty()) {
            values.put("ast", appStartTime)
        }
        if (userId.isNotEmpty()) {
            values.put("uid", userId)
        }
        if (osVersion.isNotEmpty()) {
            values.put("ov", osVersion)
        }
    }

    /**
     * Compares the eighteen string fields in declaration order and then the values map by its
     * entries. Two objects with identical fields but different maps are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseCommonData) return false

        if (platform != other.platform) return false
        if (macAddress != other.macAddress) return false
        if (appVersion != other.appVersion) return false
        if (deviceManufacturer != other.deviceManufacturer) return false
        if (deviceModel != other.deviceModel) return false
        if (networkType != other.networkType) return false
        if (resolution != other.resolution) return false
        if (trackerName != other.trackerName) return false
        if (trackerVersion != other.trackerVersion) return false
        if (applicationId != other.applicationId) return false
        if (eventId != other.eventId) return false
        if (deviceId != other.deviceId) return false
        if (timezone != other.timezone) return false
        if (datetime != other.datetime) return false
        if (networkCarrier != other.networkCarrier) return false
        if (appStartTime != other.appStartTime) return false
        if (userId != other.userId) return false
        if (osVersion != other.osVersion) return false
        // The map takes part in equality, so two objects that start out equal stop being equal
        // once only one of them has had fillValues run or screen keys added.
        if (values != other.values) return false

        return true
    }

    /**
     * Folds the fields in the same order that equals checks them, multiplying the running result
     * by 31 before adding each next hash, so that equal objects hash alike. Because the mutable
     * values map is included, the hash changes whenever an entry is added or overwritten.
     */
    override fun hashCode(): Int {
        var result = platform.hashCode()
        result = 31 * result + macAddress.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + deviceManufacturer.hashCode()
        result = 31 * result + deviceModel.hashCode()
        result = 31 * result + networkType.hashCode()
        result = 31 * result + resolution.hashCode()
        result = 31 * result + trackerName.hashCode()
        result = 31 * result + trackerVersion.hashCode()
        result = 31 * result + applicationId.hashCode()
        result = 31 * result + eventId.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + timezone.hashCode()
        result = 31 * result + datetime.hashCode()
        result = 31 * result + networkCarrier.hashCode()
        result = 31 * result + appStartTime.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + osVersion.hashCode()
        result = 31 * result + values.hashCode()
        return result
    }

    /**
     * Prints each property by name in declaration order, followed by the current contents of the
     * values map.
     */
    override fun toString(): String {
        return "BaseCommonData(" +
                "platform=" + platform +
                ", macAddress=" + macAddress +
                ", appVersion=" + appVersion +
                ", deviceManufacturer=" + deviceManufacturer +
                ", deviceModel=" + deviceModel +
                ", networkType=" + networkType +
                ", resolution=" + resolution +
                ", trackerName=" + trackerName +
                ", trackerversion=" + trackerVersion +
                ", applicationId=" + applicationId +
                ", eventId=" + eventId +
                ", deviceId=" + deviceId +
                ", timezone=" + timezone +
                ", datetime=" + datetime +
                ", networkCarrier=" + networkCarrier +
                ", appStarttime=" + appStartTime +
                ", userId=" + userId +
                ", osVersion=" + osVersion +
                ", values=" + values +
                ")"
    }


}
