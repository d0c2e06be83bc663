/*
 * Holds the six string arguments of the login queue information screen and converts them to and
 * from a navigation Bundle and a SavedStateHandle. The two writers store every field under a key
 * equal to its property name, and the two readers look up those same keys. A missing key falls
 * back to an empty string, while a key that is present but holds null raises
 * IllegalArgumentException. The key strings are repeated in all four methods, so a key renamed in
 * only one place stops that field from round-tripping and silently turns it into "".
 */
package com.valrato.modules.tv.features.login.v2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every property defaults to "", so a bare constructor gives all-empty arguments. Data-class
 * equality compares all six fields.
 */
data class LoginQueueInformationFragmentArgs(
    val title: String = "",
    val message: String = "",
    val userPhone: String = "",
    val userPhoneInQueue: String = "",
    val positionInQueue: String = "",
    val timeWaitInQueue: String = "",
) : NavArgs {
    /**
     * Always writes all six keys, and since the properties are non-null the values are never null.
     * A bundle from here therefore passes fromBundle without throwing; for example, Args(title =
     * "A") round-trips as title "A" with five "" fields.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("message", this.message)
        result.putString("userPhone", this.userPhone)
        result.putString("userPhoneInQueue", this.userPhoneInQueue)
        result.putString("positionInQueue", this.positionInQueue)
        result.putString("timeWaitInQueue", this.timeWaitInQueue)
        return result
    }

    /**
     * Uses the same six keys as toBundle, so fromSavedStateHandle reads back exactly what is
     * stored here.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("title", this.title)
        result.set("message", this.message)
        result.set("userPhone", this.userPhone)
        result.set("userPhoneInQueue", this.userPhoneInQueue)
        result.set("positionInQueue", this.positionInQueue)
        result.set("timeWaitInQueue", this.timeWaitInQueue)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginQueueInformationFragmentArgs {
            // Sets the loader the Bundle uses when it unparcels its contents, before any get call
            // below reads from it.
            bundle.classLoader = LoginQueueInformationFragmentArgs::class.java.classLoader
            val __title : String
            // containsKey separates an absent key, which takes the "" default, from a key
            // explicitly mapped to null, which throws. A bundle without "title" yields "", while
            // one with "title" set to null fails here.
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                __title = ""
            }
            val __message : String
            if (bundle.containsKey("message")) {
                __message = bundle.getString("message") ?: throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
            } else {
                __message = ""
            }
            val __userPhone : String
            if (bundle.containsKey("userPhone")) {
                __userPhone = bundle.getString("userPhone") ?: throw IllegalArgumentException("Argument \"userPhone\" is marked as non-null but was passed a null value.")
            } else {
                __userPhone = ""
            }
            val __userPhoneInQueue : String
            if (bundle.containsKey("userPhoneInQueue")) {
                __userPhoneInQueue = bundle.getString("userPhoneInQueue") ?: throw IllegalArgumentException("Argument \"userPhoneInQueue\" is marked as non-null but was passed a null value.")
            } else {
                __userPhoneInQueue = ""
            }
            val __positionInQueue : String
            if (bundle.containsKey("positionInQueue")) {
                __positionInQueue = bundle.getString("positionInQueue") ?: throw IllegalArgumentException("Argument \"positionInQueue\" is marked as non-null but was passed a null value.")
            } else {
                __positionInQueue = ""
            }
            val __timeWaitInQueue : String
            if (bundle.containsKey("timeWaitInQueue")) {
                __timeWaitInQueue = bundle.getString("timeWaitInQueue") ?: throw IllegalArgumentException("Argument \"timeWaitInQueue\" is marked as non-null but was passed a null value.")
            } else {
                __timeWaitInQueue = ""
            }
            // Named arguments bind each local to its property, so the order of the reads above
            // does not matter.
            return LoginQueueInformationFragmentArgs(
                title = __title,
                message = __message,
                userPhone = __userPhone,
                userPhoneInQueue = __userPhoneInQueue,
                positionInQueue = __positionInQueue,
                timeWaitInQueue = __timeWaitInQueue
            )
        }

        /**
         * Applies the same absent-versus-null rule as fromBundle, using contains and get on the
         * handle and without setting a class loader.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoginQueueInformationFragmentArgs {
            val __title : String
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle.get<String>("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
            } else {
                __title = ""
            }
            val __message : String
            if (savedStateHandle.contains("message")) {
                __message = savedStateHandle.get<String>("message") ?: throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value")
            } else {
                __message = ""
            }
            val __userPhone : String
            if (savedStateHandle.contains("userPhone")) {
                __userPhone = savedStateHandle.get<String>("userPhone") ?: throw IllegalArgumentException("Argument \"userPhone\" is marked as non-null but was passed a null value")
            } else {
                __userPhone = ""
            }
            val __userPhoneInQueue : String
            if (savedStateHandle.contains("userPhoneInQueue")) {
                __userPhoneInQueue = savedStateHandle.get<String>("userPhoneInQueue") ?: throw IllegalArgumentException("Argument \"userPhoneInQueue\" is marked as non-null but was passed a null value")
            } else {
                __userPhoneInQueue = ""
            }
            val __positionInQueue : String
            if (savedStateHandle.contains("positionInQueue")) {
                __positionInQueue = savedStateHandle.get<String>("positionInQueue") ?: throw IllegalArgumentException("Argument \"positionInQueue\" is marked as non-null but was passed a null value")
            } else {
                __positionInQueue = ""
            }
            val __timeWaitInQueue : String
            if (savedStateHandle.contains("timeWaitInQueue")) {
                __timeWaitInQueue = savedStateHandle.get<String>("timeWaitInQueue") ?: throw IllegalArgumentException("Argument \"timeWaitInQueue\" is marked as non-null but was passed a null value")
            } else {
                __timeWaitInQueue = ""
            }
            return LoginQueueInformationFragmentArgs(
                title = __title,
                message = __message,
                userPhone = __userPhone,
                userPhoneInQueue = __userPhoneInQueue,
                positionInQueue = __positionInQueue,
                timeWaitInQueue = __timeWaitInQueue
            )
        }
    }
}
