/*
 * Carries the arguments of the report-player dialog and converts them to and from a Bundle and a
 * SavedStateHandle under fixed string keys. toBundle pairs with fromBundle, and toSavedStateHandle
 * pairs with fromSavedStateHandle; each pair uses the same nine keys, spelled as the property
 * names. A reader that finds no key falls back to the constructor default: an empty string, -1 for
 * popupToId, or false for isPlayFromSchedules. Renaming a key in a writer but not in its reader
 * causes no error, because the reader just returns that default.
 */
package com.valrato.modules.tv.features.report_player

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every parameter has a default, so a caller can set only the values it needs and leave the rest
 * empty, -1 or false.
 */
data class ReportPlayerDialogArgs(
    val id: String = "",
    val videoId: String = "",
    val chapterId: String = "",
    val refId: String = "",
    val chapterRefId: String = "",
    val appId: String = "",
    val typeContent: String = "",
    val popupToId: Int = -1,
    val isPlayFromSchedules: Boolean = false
) : NavArgs{
    /**
     * Writes strings with putString, the Int with putInt and the Boolean with putBoolean, so
     * fromBundle can read each one back with the matching getter. For example,
     * ReportPlayerDialogArgs(id = "a") gives a bundle with "id" = "a", the six other strings "",
     * "popupToId" = -1 and "isPlayFromSchedules" = false. fromBundle then rebuilds an equal
     * data-class instance.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        result.putString("videoId", this.videoId)
        result.putString("chapterId", this.chapterId)
        result.putString("refId", this.refId)
        result.putString("chapterRefId", this.chapterRefId)
        result.putString("appId", this.appId)
        result.putString("typeContent", this.typeContent)
        result.putInt("popupToId", this.popupToId)
        result.putBoolean("isPlayFromSchedules", this.isPlayFromSchedules)
        return result
    }

    /**
     * Stores each value as a plain object under its key. fromSavedStateHandle reads it back as the
     * type of the variable it is assigned to.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        result.set("videoId", this.videoId)
        result.set("chapterId", this.chapterId)
        result.set("refId", this.refId)
        result.set("chapterRefId", this.chapterRefId)
        result.set("appId", this.appId)
        result.set("typeContent", this.typeContent)
        result.set("popupToId", this.popupToId)
        result.set("isPlayFromSchedules", this.isPlayFromSchedules)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReportPlayerDialogArgs {
            // Sets the class loader before any value is read, so the bundle unparcels with this
            // class's loader.
            bundle.setClassLoader(ReportPlayerDialogArgs::class.java.classLoader)
            val __id : String
            if (bundle.containsKey("id")) {
                // A key that is present but maps to null, or to a value that is not a String,
                // makes getString return null, and this throws IllegalArgumentException. Only a
                // key that is absent gets the default "".
                __id = bundle.getString("id")?:throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                __id = ""
            }

            val __videoId : String
            if (bundle.containsKey("videoId")) {
                __videoId = bundle.getString("videoId")?:throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.")
            } else {
                __videoId = ""
            }
            val __chapterId : String
            if (bundle.containsKey("chapterId")) {
                __chapterId = bundle.getString("chapterId")?:throw IllegalArgumentException("Argument \"chapterId\" is marked as non-null but was passed a null value.")
            } else {
                __chapterId = ""
            }
            val __refId : String
            if (bundle.containsKey("refId")) {
                __refId = bundle.getString("refId")?:throw IllegalArgumentException("Argument \"refId\" is marked as non-null but was passed a null value.")
            } else {
                __refId = ""
            }
            val __chapterRefId : String
            if (bundle.containsKey("chapterRefId")) {
                __chapterRefId = bundle.getString("chapterRefId")?:throw IllegalArgumentException("Argument \"chapterRefId\" is marked as non-null but was passed a null value.")
            } else {
                __chapterRefId = ""
            }
            val __appId: String
            if (bundle.containsKey("appId")) {
                __appId = bundle.getString("appId")?:throw IllegalArgumentException("Argument \"appId\" is marked as non-null but was passed a null value.")
            } else {
                __appId = ""
            }
            val __typeContent: String
            if (bundle.containsKey("typeContent")) {
                __typeContent = bundle.getString("typeContent")?:throw IllegalArgumentException("Argument \"typeContent\" is marked as non-null but was passed a null value.")
            } else {
                __typeContent = ""
            }
            val __popupToId: Int
            if (bundle.containsKey("popupToId")) {
                // getInt returns 0 for a missing key, so the containsKey check is what keeps the
                // default at -1. Without it, a bundle with no "popupToId" would give 0 instead of
                // -1.
                __popupToId = bundle.getInt("popupToId")
            } else {
                __popupToId = -1
            }
            val __isPlayFromSchedules: Boolean
            if (bundle.containsKey("isPlayFromSchedules")) {
                // getBoolean already returns false for a missing key, so this branch gives the
                // same result as the default. It keeps the same pattern as the other fields.
                __isPlayFromSchedules = bundle.getBoolean("isPlayFromSchedules")
            } else {
                __isPlayFromSchedules = false
            }
            // The arguments are positional and must follow the constructor's parameter order.
            // Swapping two String arguments, such as refId and chapterRefId, still compiles but
            // puts the values in the wrong fields.
            return ReportPlayerDialogArgs(__id,__videoId,__chapterId, __refId, __chapterRefId, __appId, __typeContent,__popupToId,__isPlayFromSchedules)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReportPlayerDialogArgs {
            val __id : String
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]?:throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
            } else {
                __id = ""
            }

            val __videoId : String
            if (savedStateHandle.contains("videoId")) {
                __videoId = savedStateHandle["videoId"]?:throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value")
            } else {
                __videoId = ""
            }
            val __chapterId : String
            if (savedStateHandle.contains("chapterId")) {
                __chapterId = savedStateHandle["chapterId"]?:throw IllegalArgumentException("Argument \"chapterId\" is marked as non-null but was passed a null value")
            } else {
                __chapterId = ""
            }
            val __refId : String
            if (savedStateHandle.contains("refId")) {
                __refId = savedStateHandle["refId"]?:throw IllegalArgumentException("Argument \"refId\" is marked as non-null but was passed a null value")
            } else {
                __refId = ""
            }
            val __chapterRefId : String
            if (savedStateHandle.contains("chapterRefId")) {
                __chapterRefId = savedStateHandle["chapterRefId"]?:throw IllegalArgumentException("Argument \"chapterRefId\" is marked as non-null but was passed a null value")
            } else {
                __chapterRefId = ""
            }
            val __appId: String
            if (savedStateHandle.contains("appId")) {
                __appId = savedStateHandle["appId"]?:throw IllegalArgumentException("Argument \"appId\" is marked as non-null but was passed a null value")
            } else {
                __appId = ""
            }
            val __typeContent: String
            if (savedStateHandle.contains("typeContent")) {
                __typeContent = savedStateHandle["typeContent"]?:throw IllegalArgumentException("Argument \"typeContent\" is marked as non-null but was passed a null value")
            } else {
                __typeContent = ""
            }
            val __popupToId: Int
            if (savedStateHandle.contains("popupToId")) {
                // Unlike fromBundle, a null stored under "popupToId" throws here instead of
                // becoming 0 or -1.
                __popupToId = savedStateHandle["popupToId"]?:throw IllegalArgumentException("Argument \"popupToId\" of type integer does not support null values")
            } else {
                __popupToId = -1
            }
            val __isPlayFromSchedules: Boolean
            if (savedStateHandle.contains("isPlayFromSchedules")) {
                // A null under "isPlayFromSchedules" throws as well. Only an absent key falls back
                // to false.
                __isPlayFromSchedules = savedStateHandle["isPlayFromSchedules"]?:throw IllegalArgumentException("Argument \"isPlayFromSchedules\" of type boolean does not support null values")
            } else {
                __isPlayFromSchedules = false
            }
            // Uses the same positional order as fromBundle. Both readers give the same result for
            // the same stored values.
            return ReportPlayerDialogArgs(__id,__videoId,__chapterId, __refId, __chapterRefId, __appId, __typeContent,__popupToId, __isPlayFromSchedules)
        }
    }
}
