/*
 * Carries six navigation arguments for an event display screen and converts them between this data
 * class, an Android Bundle and a SavedStateHandle, using each property name as the string key.
 * toBundle pairs with fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle, so
 * writing and then reading back gives an equal instance. When reading, a missing key falls back to
 * the same empty string or zero the constructor uses. A key that is present but holds null throws
 * IllegalArgumentException instead of being defaulted.
 */
package com.valrato.modules.tv.features.event_trigger.events

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Every property has a default, so a screen opened with no arguments gets empty strings and a
 * countdown of 0.
 */
data class EventDisplayFragmentArgs(
    val eventId: String = "",
    val type: String = "",
    val background: String = "",
    val countDownTime: Long = 0,
    val buttonString: String = "",
    val adsString: String = ""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle = Bundle().also {
        it.putString("eventId", this.eventId)
        it.putString("type", this.type)
        it.putString("background", this.background)
        it.putLong("countDownTime", this.countDownTime)
        it.putString("buttonString", this.buttonString)
        it.putString("adsString", this.adsString)
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it["eventId"] = this.eventId
        it["type"] = this.type
        it["background"] = this.background
        it["countDownTime"] = this.countDownTime
        it["buttonString"] = this.buttonString
        it["adsString"] = this.adsString
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventDisplayFragmentArgs {
            // The Bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = EventDisplayFragmentArgs::class.java.classLoader
            val __eventId : String
            // containsKey separates two cases: an absent key gives the default, but a key mapped
            // to null throws. For example, a bundle without "type" yields type == "", while a
            // bundle holding "type" -> null throws IllegalArgumentException.
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getString("eventId") ?: throw
                    IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
            } else {
                __eventId = ""
            }
            val __type : String
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type") ?: throw
                    IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            } else {
                __type = ""
            }
            val __background : String
            if (bundle.containsKey("background")) {
                __background = bundle.getString("background") ?: throw
                    IllegalArgumentException("Argument \"background\" is marked as non-null but was passed a null value.")
            } else {
                __background = ""
            }
            val __countDownTime : Long
            if (bundle.containsKey("countDownTime")) {
                // Unlike getString, getLong cannot return null, so no null check is needed; a key
                // holding a non-long value still reads as 0.
                __countDownTime = bundle.getLong("countDownTime")
            } else {
                __countDownTime = 0
            }
            val __buttonString : String
            if (bundle.containsKey("buttonString")) {
                __buttonString = bundle.getString("buttonString") ?: throw
                    IllegalArgumentException("Argument \"buttonString\" is marked as non-null but was passed a null value.")
            } else {
                __buttonString = ""
            }
            val __adsString : String
            if (bundle.containsKey("adsString")) {
                __adsString = bundle.getString("adsString") ?: throw
                    IllegalArgumentException("Argument \"adsString\" is marked as non-null but was passed a null value.")
            } else {
                __adsString = ""
            }
            return EventDisplayFragmentArgs(
                eventId = __eventId,
                type = __type,
                background = __background,
                countDownTime = __countDownTime,
                buttonString = __buttonString,
                adsString = __adsString
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EventDisplayFragmentArgs {
            // The same present-versus-absent logic as fromBundle, but read through
            // SavedStateHandle's typed get, so each local is nullable until it is checked.
            val __eventId : String?
            if (savedStateHandle.contains("eventId")) {
                __eventId = savedStateHandle["eventId"]
                if (__eventId == null) {
                    throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
                }
            } else {
                __eventId = ""
            }
            val __type : String?
            if (savedStateHandle.contains("type")) {
                __type = savedStateHandle["type"]
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                __type = ""
            }
            val __background : String?
            if (savedStateHandle.contains("background")) {
                __background = savedStateHandle["background"]
                if (__background == null) {
                    throw IllegalArgumentException("Argument \"background\" is marked as non-null but was passed a null value")
                }
            } else {
                __background = ""
            }
            val __countDownTime : Long?
            if (savedStateHandle.contains("countDownTime")) {
                // The null check here covers a present key holding null, for which a primitive
                // long has no value; an absent key gives 0 instead.
                __countDownTime = savedStateHandle["countDownTime"]
                if (__countDownTime == null) {
                    throw IllegalArgumentException("Argument \"countDownTime\" of type long does not support null values")
                }
            } else {
                __countDownTime = 0
            }
            val __buttonString : String?
            if (savedStateHandle.contains("buttonString")) {
                __buttonString = savedStateHandle["buttonString"]
                if (__buttonString == null) {
                    throw IllegalArgumentException("Argument \"buttonString\" is marked as non-null but was passed a null value")
                }
            } else {
                __buttonString = ""
            }
            val __adsString : String?
            if (savedStateHandle.contains("adsString")) {
                __adsString = savedStateHandle["adsString"]
                if (__adsString == null) {
                    throw IllegalArgumentException("Argument \"adsString\" is marked as non-null but was passed a null value")
                }
            } else {
                __adsString = ""
            }
            // The null checks above have already thrown for every present null, so all six
            // nullable locals are smart-cast to non-null types here.
            return EventDisplayFragmentArgs(
                eventId = __eventId,
                type = __type,
                background = __background,
                countDownTime = __countDownTime,
                buttonString = __buttonString,
                adsString = __adsString
            )
        }
    }
}
