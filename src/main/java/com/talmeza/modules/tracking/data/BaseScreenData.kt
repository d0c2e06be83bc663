/*
 * Holds the fields that describe one screen, and writes them into, or blanks them in, the values
 * map of a BaseCommonData under short screen keys. addToCommonData adds only the non-empty fields,
 * so on its own it leaves behind keys from an earlier screen whose matching field is now empty.
 * clearInCommonData sets all eight screen keys to empty strings; calling it before addToCommonData
 * ensures that only the new screen's values remain non-empty.
 */
package com.talmeza.modules.tracking.data

import com.talmeza.modules.tracking.face.GeneralBehavior

/**
 * Every field defaults to empty, and addToCommonData skips any field that is still empty.
 */
class BaseScreenData(
    var screenId: String = "",
    var screenName: String = "",
    var screenPath: String = "",
    var screenPath2: String = "",
    var screenValue: String = "",
    var screenCategory: String = "",
    var screenObjectId: String = "",
    var screenSubAppName: String = ""
) : GeneralBehavior {

    /**
     * Does nothing when commonData is null, and locks on this screen object. For example, with
     * screenName "Home" and screenPath "main", values gains scn=Home and scp=main, while the other
     * screen keys keep whatever they held before.
     */
    @Synchronized
    override fun addToCommonData(commonData: BaseCommonData?) {
        if (commonData != null) {
            if (screenId.isNotEmpty()) {
                commonData.values.put("scid", screenId)
            }
            if (screenName.isNotEmpty()) {
                commonData.values.put("scn", screenName)
            }
            if (screenPath.isNotEmpty()) {
                commonData.values.put("scp", screenPath)
            }
            if (screenPath2.isNotEmpty()) {
                commonData.values.put("scp2", screenPath2)
            }
            if (screenValue.isNotEmpty()) {
                commonData.values.put("scv", screenValue)
            }
            if (screenCategory.isNotEmpty()) {
                commonData.values.put("scc", screenCategory)
            }
            if (screenObjectId.isNotEmpty()) {
                commonData.values.put("scoid", screenObjectId)
            }
            if (screenSubAppName.isNotEmpty()) {
                commonData.values.put("san", screenSubAppName)
            }
        }
    }

    /**
     * Writes empty strings instead of removing keys, so after this call all eight screen keys
     * exist in values even if they were never added. Does nothing when commonData is null.
     */
    @Synchronized
    override fun clearInCommonData(commonData: BaseCommonData?) {
        if (commonData != null) {
            commonData.values.put("scid", "")
            commonData.values.put("scn", "")
            commonData.values.put("scp", "")
            commonData.values.put("scp2", "")
            commonData.values.put("scv", "")
            commonData.values.put("scc", "")
            commonData.values.put("scoid", "")
            commonData.values.put("san", "")
        }
    }

    /**
     * Compares only the eight screen fields; this class has no map of its own to compare.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseScreenData) return false

        if (screenId != other.screenId) return false
        if (screenName != other.screenName) return false
        if (screenPath != other.screenPath) return false
        if (screenPath2 != other.screenPath2) return false
        if (screenValue != other.screenValue) return false
        if (screenCategory != other.screenCategory) return false
        if (screenObjectId != other.screenObjectId) return false
        if (screenSubAppName != other.screenSubAppName) return false

        return true
    }

    /**
     * Uses the same fold with 31 over the eight fields in the order that equals checks them, so
     * equal objects produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = screenId.hashCode()
        result = 31 * result + screenName.hashCode()
        result = 31 * result + screenPath.hashCode()
        result = 31 * result + screenPath2.hashCode()
        result = 31 * result + screenValue.hashCode()
        result = 31 * result + screenCategory.hashCode()
        result = 31 * result + screenObjectId.hashCode()
        result = 31 * result + screenSubAppName.hashCode()
        return result
    }

    override fun toString(): String {
        return "BaseScreenData(" +
                "screenId=" + screenId +
                ", screenName=" + screenName +
                ", screenPath=" + screenPath +
                ", screenPath2=" + screenPath2 +
                ", screenValue=" + screenValue +
                ", screenCategory=" + screenCategory +
                ", screenObjectId=" + screenObjectId +
                ", screenSubAppName=" + screenSubAppName +
                ")"
    }


}
