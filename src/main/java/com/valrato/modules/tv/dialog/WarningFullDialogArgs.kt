/*
 * Carries the settings for a full-screen warning dialog as navigation arguments, and converts them
 * to and from a Bundle and a SavedStateHandle. The writers store every property under a fixed
 * string key, and the two readers look up the same keys to rebuild the object. A key that is
 * absent gives the constructor default, and a String key that is present but null stays null. Any
 * new argument must be added with the same key to all four methods, and in the same order to both
 * positional constructor calls.
 */
package com.valrato.modules.tv.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Nullable String properties default to the empty string rather than null. Most Boolean properties
 * default to false, but canBack defaults to true. timeToRetry defaults to 0L, and backgroundColor
 * and layoutId both default to -1.
 */
data class WarningFullDialogArgs(
    val title: String? = "",
    val message: String? = "",
    val supportHint: String? = "",
    val titlePosition: String? = "",
    val titleNegation: String? = "",
    val requestKey: String? = "",
    val oneButton: Boolean = false,
    val canBack: Boolean = true,
    val timeToRetry: Long = 0L,
    val dismissWhenOnStop: Boolean = false,
    val showDebugInformation: Boolean = false,
    val showLoginQueueInformation: Boolean = false,
    val loginQueueInformation: String? = "",
    val loginQueueInformationTitle: String? = "",
    val showDeviceInfo: Boolean = false,
    val showSupportInfo: Boolean = false,
    val type: String? = "",
    val contentTitle: String? = "",
    val showContactHotline: Boolean = false,
    val backgroundColor: Int = -1,
    val hideGuidelineBack: Boolean = false,
    val layoutId: Int = -1,
    val focusNegative: Boolean = false,
    val errorCode: String? = ""
) : NavArgs {
    /**
     * Writes all 24 properties with typed putters so that fromBundle can read each one back with
     * the matching getter. Writing a null String with putString still creates the key, so
     * containsKey is true on the reading side.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("message", this.message)
        // The key here is "support_hint", not the property name, and fromBundle and both
        // SavedStateHandle methods use the same spelling, so a rename must change all four.
        result.putString("support_hint", this.supportHint)
        result.putString("titlePosition", this.titlePosition)
        result.putString("titleNegation", this.titleNegation)
        result.putString("requestKey", this.requestKey)
        // Flags are stored with putBoolean, the retry time with putLong and the two -1-defaulted
        // values with putInt. Storing any of them under a different type would make the typed
        // getters in fromBundle return their fallback instead of the stored value.
        result.putBoolean("oneButton", this.oneButton)
        result.putBoolean("canBack", this.canBack)
        result.putLong("timeToRetry", this.timeToRetry)
        result.putBoolean("dismissWhenOnStop", this.dismissWhenOnStop)
        result.putBoolean("showDebugInformation", this.showDebugInformation)
        result.putBoolean("showLoginQueueInformation", this.showLoginQueueInformation)
        result.putString("loginQueueInformation", this.loginQueueInformation)
        result.putString("loginQueueInformationTitle", this.loginQueueInformationTitle)
        result.putBoolean("showDeviceInfo", this.showDeviceInfo)
        result.putBoolean("showSupportInfo", this.showSupportInfo)
        result.putString("type", this.type)
        result.putString("contentTitle", this.contentTitle)
        result.putBoolean("showContactHotline", this.showContactHotline)
        // A default of -1 is written like any other value, so a reader cannot tell an explicit -1
        // from one that was never set.
        result.putInt("backgroundColor", this.backgroundColor)
        result.putBoolean("hideGuidelineBack", this.hideGuidelineBack)
        result.putInt("layoutId", this.layoutId)
        result.putBoolean("focusNegative", this.focusNegative)
        result.putString("errorCode", this.errorCode)
        // Because every key is written, fromBundle(toBundle()) gives an equal object. For example,
        // title = null is stored as a null entry, containsKey("title") is true and getString
        // returns null, so the null survives instead of turning into "".
        return result
    }

    /**
     * Mirrors toBundle with the same keys, storing boxed values in a fresh handle so that
     * fromSavedStateHandle can rebuild an equal object.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("message", this.message)
        // The same "support_hint" key as the Bundle path is used here, because
        // fromSavedStateHandle looks it up under that spelling.
        result.set("support_hint", this.supportHint)
        result.set("titlePosition", this.titlePosition)
        result.set("titleNegation", this.titleNegation)
        result.set("requestKey", this.requestKey)
        result.set("oneButton", this.oneButton)
        result.set("canBack", this.canBack)
        result.set("timeToRetry", this.timeToRetry)
        result.set("dismissWhenOnStop", this.dismissWhenOnStop)
        result.set("showDebugInformation", this.showDebugInformation)
        result.set("showLoginQueueInformation", this.showLoginQueueInformation)
        // A null String is stored as a present key with a null value, which fromSavedStateHandle
        // returns as null rather than "".
        result.set("loginQueueInformation", this.loginQueueInformation)
        result.set("loginQueueInformationTitle", this.loginQueueInformationTitle)
        result.set("showDeviceInfo", this.showDeviceInfo)
        result.set("showSupportInfo", this.showSupportInfo)
        result.set("type", this.type)
        result.set("contentTitle", this.contentTitle)
        result.set("showContactHotline", this.showContactHotline)
        result.set("backgroundColor", this.backgroundColor)
        result.set("hideGuidelineBack", this.hideGuidelineBack)
        result.set("layoutId", this.layoutId)
        result.set("focusNegative", this.focusNegative)
        result.set("errorCode", this.errorCode)
        return result
    }

    companion object {
        /**
         * Reads every key with a containsKey check first, so a partial Bundle still produces a
         * full object with defaults filled in. The class loader is set before the first read
         * because a Bundle unparcels its contents lazily on first access.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): WarningFullDialogArgs {
            // The locals start at the constructor defaults. Primitive locals are overwritten only
            // when their key exists, and String locals are always assigned by an if-expression.
            val message: String?
            val title: String?
            var oneButton = false
            var canBack = true
            var timeToRetry = 0L
            var dismissWhenOnStop = false
            var showDebugInformation = false
            var showLoginQueueInformation = false
            var loginQueueInformation: String? = ""
            var loginQueueInformationTitle: String? = ""
            var showDeviceInfo = false
            var showSupportInfo = false
            var type: String?
            var showContactHotline = false
            var backgroundColor = -1
            var hideGuidelineBack = false
            var layoutId = -1
            var focusNegative = false
            val supportHint: String?
            var errorCode: String?
            val contentTitle: String?

            bundle.classLoader = WarningFullDialogArgs::class.java.classLoader
            // String rule for this method: a missing key gives "", and a key stored with null
            // gives null because getString returns the stored null.
            title = if (bundle.containsKey("title")) {
                bundle.getString("title")
            } else {
                ""
            }
            message = if (bundle.containsKey("message")) {
                bundle.getString("message")
            } else {
                ""
            }
            supportHint = if (bundle.containsKey("support_hint")) {
                bundle.getString("support_hint")
            } else {
                ""
            }
            val titlePosition = if (bundle.containsKey("titlePosition")) {
                bundle.getString("titlePosition")
            } else {
                ""
            }
            val titleNegation = if (bundle.containsKey("titleNegation")) {
                bundle.getString("titleNegation")
            } else {
                ""
            }
            val stringRequestKey = if (bundle.containsKey("requestKey")) {
                bundle.getString("requestKey")
            } else {
                ""
            }
            // A missing key leaves the local at its default. When the key exists, getBoolean reads
            // it, and it returns false if the stored value is not a Boolean.
            if (bundle.containsKey("oneButton")) {
                oneButton = bundle.getBoolean("oneButton")
            }
            if (bundle.containsKey("canBack")) {
                // canBack is the one flag whose default is true. A Bundle without the key yields
                // true, while one holding canBack = false yields false.
                canBack = bundle.getBoolean("canBack")
            }
            if (bundle.containsKey("timeToRetry")) {
                // Reading with getLong matches toBundle's putLong. A value stored with putInt
                // would not be widened and would read as 0L.
                timeToRetry = bundle.getLong("timeToRetry")
            }
            if (bundle.containsKey("dismissWhenOnStop")) {
                dismissWhenOnStop = bundle.getBoolean("dismissWhenOnStop")
            }
            if (bundle.containsKey("showDebugInformation")) {
                showDebugInformation = bundle.getBoolean("showDebugInformation")
            }
            if (bundle.containsKey("showLoginQueueInformation")) {
                showLoginQueueInformation = bundle.getBoolean("showLoginQueueInformation")
            }
            // The initial "" on this local is replaced on both branches, so the result depends
            // only on whether the key exists.
            loginQueueInformation = if (bundle.containsKey("loginQueueInformation")) {
                bundle.getString("loginQueueInformation")
            } else {
                ""
            }
            loginQueueInformationTitle = if (bundle.containsKey("loginQueueInformationTitle")) {
                bundle.getString("loginQueueInformationTitle")
            } else {
                ""
            }
            if (bundle.containsKey("showDeviceInfo")) {
                showDeviceInfo = bundle.getBoolean("showDeviceInfo")
            }
            if (bundle.containsKey("showSupportInfo")) {
                showSupportInfo = bundle.getBoolean("showSupportInfo")
            }
            type = if (bundle.containsKey("type")) {
                bundle.getString("type")
            } else {
                ""
            }
            contentTitle = if (bundle.containsKey("contentTitle")) {
                bundle.getString("contentTitle")
            } else {
                ""
            }
            if (bundle.containsKey("showContactHotline")) {
                showContactHotline = bundle.getBoolean("showContactHotline")
            }
            if (bundle.containsKey("backgroundColor")) {
                // getInt is used to match putInt. For example, a Bundle without "backgroundColor"
                // keeps -1, and one holding 0 gives 0.
                backgroundColor = bundle.getInt("backgroundColor")
            }
            if (bundle.containsKey("hideGuidelineBack")) {
                hideGuidelineBack = bundle.getBoolean("hideGuidelineBack")
            }
            if (bundle.containsKey("layoutId")) {
                // layoutId follows the same rule as backgroundColor: an absent key keeps -1.
                layoutId = bundle.getInt("layoutId")
            }
            if (bundle.containsKey("focusNegative")) {
                focusNegative = bundle.getBoolean("focusNegative")
            }
            errorCode = if (bundle.containsKey("errorCode")) {
                bundle.getString("errorCode")
            } else {
                ""
            }
            // The arguments are positional and must follow the constructor's parameter order
            // exactly. Many neighbours share a type, such as the six leading Strings, so a swap
            // would still compile and silently put values in the wrong fields.
            return WarningFullDialogArgs(
                title, message, supportHint, titlePosition, titleNegation, stringRequestKey,
                oneButton, canBack, timeToRetry, dismissWhenOnStop, showDebugInformation,
                showLoginQueueInformation, loginQueueInformation, loginQueueInformationTitle,
                showDeviceInfo, showSupportInfo, type, contentTitle, showContactHotline,
                backgroundColor, hideGuidelineBack, layoutId, focusNegative, errorCode
            )
        }

        /**
         * Rebuilds the arguments from a SavedStateHandle with the same keys and defaults as
         * fromBundle. A key that exists with a null value behaves differently by type: String
         * fields keep the null, but primitive fields throw IllegalArgumentException.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WarningFullDialogArgs {
            // The locals are seeded with the constructor defaults, so a key that is absent leaves
            // the default in place.
            val message: String?
            val title: String?
            var showContactHotline = false
            var backgroundColor = -1
            var hideGuidelineBack = false
            var layoutId = -1
            var focusNegative = false
            val supportHint: String?
            var errorCode: String?
            var canBack = true
            var timeToRetry = 0L
            var dismissWhenOnStop = false
            var showDebugInformation = false
            var showLoginQueueInformation = false
            var loginQueueInformation: String?
            var loginQueueInformationTitle: String? = ""
            var showDeviceInfo = false
            var showSupportInfo = false
            var type: String? = ""

            val contentTitle: String?
            title = if (savedStateHandle.contains("title")) {
                savedStateHandle.get<String>("title")
            } else {
                ""
            }
            // contains is checked before get, so an absent key gives "" while a key set to null
            // gives null, matching what toSavedStateHandle writes for a null property.
            message = if (savedStateHandle.contains("message")) {
                savedStateHandle.get<String>("message")
            } else {
                ""
            }
            supportHint = if (savedStateHandle.contains("support_hint")) {
                savedStateHandle.get<String>("support_hint")
            } else {
                ""
            }
            val titlePosition = if (savedStateHandle.contains("titlePosition")) {
                savedStateHandle.get<String>("titlePosition")
            } else {
                ""
            }
            val titleNegation = if (savedStateHandle.contains("titleNegation")) {
                savedStateHandle.get<String>("titleNegation")
            } else {
                ""
            }
            val stringRequestKey = if (savedStateHandle.contains("requestKey")) {
                savedStateHandle.get<String>("requestKey")
            } else {
                ""
            }
            // Built as a val expression, but it has the same effect as the var pattern below:
            // absent gives false, present and non-null gives the stored value, and present but
            // null throws.
            val oneButton = if (savedStateHandle.contains("oneButton")) {
                savedStateHandle.get<Boolean>("oneButton") ?: throw IllegalArgumentException(
                    "Argument \"oneButton\" of type boolean does not support null values"
                )
            } else {
                false
            }
            if (savedStateHandle.contains("canBack")) {
                // The elvis throw runs only when the key exists with a null value. A missing key
                // keeps the default true.
                canBack = savedStateHandle.get<Boolean>("canBack") ?: throw IllegalArgumentException(
                    "Argument \"canBack\" of type boolean does not support null values"
                )
            }
            if (savedStateHandle.contains("timeToRetry")) {
                // The value is read as a boxed Long and unboxed into the local. A key that exists
                // with a null value throws instead of falling back to 0L.
                timeToRetry = savedStateHandle.get<Long>("timeToRetry") ?: throw IllegalArgumentException(
                    "Argument \"timeToRetry\" of type long does not support null values"
                )
            }
            if (savedStateHandle.contains("dismissWhenOnStop")) {
                dismissWhenOnStop = savedStateHandle.get<Boolean>("dismissWhenOnStop") ?: throw IllegalArgumentException(
                    "Argument \"dismissWhenOnStop\" of type boolean does not support null values"
                )
            }
            if (savedStateHandle.contains("showDebugInformation")) {
                showDebugInformation = savedStateHandle.get<Boolean>("showDebugInformation") ?: throw IllegalArgumentException(
                    "Argument \"showDebugInformation\" of type boolean does not support null values"
                )
            }
            if (savedStateHandle.contains("showLoginQueueInformation")) {
                showLoginQueueInformation = savedStateHandle.get<Boolean>("showLoginQueueInformation") ?: throw IllegalArgumentException(
                    "Argument \"showLoginQueueInformation\" of type boolean does not support null values"
                )
            }
            // This local has no initial value, so both branches must assign it before the
            // constructor call.
            loginQueueInformation = if (savedStateHandle.contains("loginQueueInformation")) {
                savedStateHandle.get<String>("loginQueueInformation")
            } else {
                ""
            }
            loginQueueInformationTitle = if (savedStateHandle.contains("loginQueueInformationTitle")) {
                savedStateHandle.get<String>("loginQueueInformationTitle")
            } else {
                ""
            }
            if (savedStateHandle.contains("showDeviceInfo")) {
                showDeviceInfo = savedStateHandle.get<Boolean>("showDeviceInfo") ?: throw IllegalArgumentException(
                    "Argument \"showDeviceInfo\" of type boolean does not support null values"
                )
            }
            if (savedStateHandle.contains("showSupportInfo")) {
                showSupportInfo = savedStateHandle.get<Boolean>("showSupportInfo") ?: throw IllegalArgumentException(
                    "Argument \"showSupportInfo\" of type boolean does not support null values"
                )
            }
            type = if (savedStateHandle.contains("type")) {
                savedStateHandle.get<String>("type")
            } else {
                ""
            }
            contentTitle = if (savedStateHandle.contains("contentTitle")) {
                savedStateHandle.get<String>("contentTitle")
            } else {
                ""
            }
            if (savedStateHandle.contains("showContactHotline")) {
                showContactHotline = savedStateHandle.get<Boolean>("showContactHotline") ?: throw IllegalArgumentException(
                    "Argument \"showContactHotline\" of type boolean does not support null values"
                )
            }
            if (savedStateHandle.contains("backgroundColor")) {
                // backgroundColor and layoutId are read as Int. A key that exists with a null
                // value throws rather than falling back to -1.
                backgroundColor = savedStateHandle.get<Int>("backgroundColor") ?: throw IllegalArgumentException(
                    "Argument \"backgroundColor\" of type integer does not support null values"
                )
            }
            if (savedStateHandle.contains("hideGuidelineBack")) {
                hideGuidelineBack = savedStateHandle.get<Boolean>("hideGuidelineBack") ?: throw IllegalArgumentException(
                    "Argument \"hideGuidelineBack\" of type boolean does not support null values"
                )
            }
            if (savedStateHandle.contains("layoutId")) {
                layoutId = savedStateHandle.get<Int>("layoutId") ?: throw IllegalArgumentException(
                    "Argument \"layoutId\" of type integer does not support null values"
                )
            }
            if (savedStateHandle.contains("focusNegative")) {
                focusNegative = savedStateHandle.get<Boolean>("focusNegative") ?: throw IllegalArgumentException(
                    "Argument \"focusNegative\" of type boolean does not support null values"
                )
            }
            // The last String field follows the same rule as the others: an absent key gives ""
            // and a stored null gives null.
            errorCode = if (savedStateHandle.contains("errorCode")) {
                savedStateHandle.get<String>("errorCode")
            } else {
                ""
            }
            // This uses the same positional order as fromBundle's constructor call. Both lists
            // must change together when a property is added, removed or reordered.
            return WarningFullDialogArgs(
                title, message, supportHint, titlePosition, titleNegation, stringRequestKey,
                oneButton, canBack, timeToRetry, dismissWhenOnStop, showDebugInformation,
                showLoginQueueInformation, loginQueueInformation, loginQueueInformationTitle,
                showDeviceInfo, showSupportInfo, type, contentTitle, showContactHotline,
                backgroundColor, hideGuidelineBack, layoutId, focusNegative, errorCode
            )
        }
    }
}
