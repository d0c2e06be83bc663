/*
 * Carries the ten navigation arguments of the interaction screen, each with an empty-string or
 * false default. It converts them to and from a Bundle and a SavedStateHandle under the same key
 * names. When reading, a missing key yields the default. A string key that is present but holds
 * null throws IllegalArgumentException. A Bundle written by toBundle and read by fromBundle gives
 * back an equal object.
 */
package com.valrato.modules.tv.features.event_trigger.interact

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every parameter has a default, so a caller can omit any of them; the fragment treats an empty
 * background or image as "skip loading".
 */
data class InteractionFragmentArgs(
    val eventId: String = "",
    val type: String = "",
    val background: String = "",
    val image: String = "",
    val headTitle: String = "",
    val title: String = "",
    val description: String = "",
    val buttonString: String = "",
    val deeplink: String = "",
    val launchFromHome: Boolean = false,
) : NavArgs {

    /**
     * Writes every key, even empty strings, so a bundle made here always takes the containsKey
     * branch when read back.
     */
    fun toBundle(): Bundle = Bundle().also {
        it.putString("eventId", this.eventId)
        it.putString("type", this.type)
        it.putString("background", this.background)
        it.putString("image", this.image)
        it.putString("headTitle", this.headTitle)
        it.putString("title", this.title)
        it.putString("description", this.description)
        it.putString("buttonString", this.buttonString)
        it.putString("deeplink", this.deeplink)
        it.putBoolean("launchFromHome", this.launchFromHome)
    }

    /**
     * Uses the same ten key names as toBundle; renaming a key means changing all four conversion
     * methods together.
     */
    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it["eventId"] = this.eventId
        it["type"] = this.type
        it["background"] = this.background
        it["image"] = this.image
        it["headTitle"] = this.headTitle
        it["title"] = this.title
        it["description"] = this.description
        it["buttonString"] = this.buttonString
        it["deeplink"] = this.deeplink
        it["launchFromHome"] = this.launchFromHome
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InteractionFragmentArgs {
            // Sets the loader before the first read, so the bundle is unparcelled with this
            // class's class loader.
            bundle.classLoader = InteractionFragmentArgs::class.java.classLoader
            val __eventId : String
            // containsKey separates the two absent cases: with no "eventId" key the value becomes
            // "", while putString("eventId", null) makes the key present with null, so the elvis
            // throws.
            if (bundle.containsKey("eventId")) {
                __eventId = bundle.getString("eventId") ?:
                        throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
            } else {
                __eventId = ""
            }
            val __type : String
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type") ?:
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            } else {
                __type = ""
            }
            val __background : String
            // The background follows the same rule: missing gives "", and the fragment then skips
            // binding it.
            if (bundle.containsKey("background")) {
                __background = bundle.getString("background") ?:
                        throw IllegalArgumentException("Argument \"background\" is marked as non-null but was passed a null value.")
            } else {
                __background = ""
            }
            val __image : String
            if (bundle.containsKey("image")) {
                __image = bundle.getString("image") ?:
                        throw IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.")
            } else {
                __image = ""
            }
            val __headTitle : String
            // Each text field is read separately with the same missing-or-null rule, so one bad
            // key throws before the object is built.
            if (bundle.containsKey("headTitle")) {
                __headTitle = bundle.getString("headTitle") ?:
                        throw IllegalArgumentException("Argument \"headTitle\" is marked as non-null but was passed a null value.")
            } else {
                __headTitle = ""
            }
            val __title : String
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title") ?:
                        throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                __title = ""
            }
            val __description : String
            if (bundle.containsKey("description")) {
                __description = bundle.getString("description") ?:
                        throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
            } else {
                __description = ""
            }
            val __buttonString : String
            if (bundle.containsKey("buttonString")) {
                __buttonString = bundle.getString("buttonString") ?:
                        throw IllegalArgumentException("Argument \"buttonString\" is marked as non-null but was passed a null value.")
            } else {
                __buttonString = ""
            }
            val __deeplink : String
            // The deeplink is passed as-is to the view model and the result bundle; an empty
            // string is a valid value here.
            if (bundle.containsKey("deeplink")) {
                __deeplink = bundle.getString("deeplink") ?:
                        throw IllegalArgumentException("Argument \"deeplink\" is marked as non-null but was passed a null value.")
            } else {
                __deeplink = ""
            }
            val __launchFromHome : Boolean
            // getBoolean cannot return null, so unlike the strings this value has no null check
            // and a missing key falls back to false.
            __launchFromHome = if (bundle.containsKey("launchFromHome")) {
                bundle.getBoolean("launchFromHome")
            } else {
                false
            }
            // The arguments are positional, so their order must match the constructor's parameter
            // order exactly.
            return InteractionFragmentArgs(__eventId, __type, __background, __image, __headTitle, __title,
                    __description, __buttonString, __deeplink, __launchFromHome)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InteractionFragmentArgs {
            // Declared nullable because reading from SavedStateHandle yields a nullable value; the
            // check below rejects null before the object is built.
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
                // The same contains-then-null-check pattern repeats for each key, so a handle
                // holding "type" set to null throws even if every other key is valid.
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
            val __image : String?
            if (savedStateHandle.contains("image")) {
                __image = savedStateHandle["image"]
                if (__image == null) {
                    throw IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value")
                }
            } else {
                __image = ""
            }
            val __headTitle : String?
            if (savedStateHandle.contains("headTitle")) {
                // Like fromBundle, a key that is absent gives "", so a handle with no "headTitle"
                // entry produces an empty head title.
                __headTitle = savedStateHandle["headTitle"]
                if (__headTitle == null) {
                    throw IllegalArgumentException("Argument \"headTitle\" is marked as non-null but was passed a null value")
                }
            } else {
                __headTitle = ""
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                __title = ""
            }
            val __description : String?
            if (savedStateHandle.contains("description")) {
                __description = savedStateHandle["description"]
                if (__description == null) {
                    throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value")
                }
            } else {
                __description = ""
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
            val __deeplink : String?
            if (savedStateHandle.contains("deeplink")) {
                __deeplink = savedStateHandle["deeplink"]
                if (__deeplink == null) {
                    throw IllegalArgumentException("Argument \"deeplink\" is marked as non-null but was passed a null value")
                }
            } else {
                __deeplink = ""
            }
            val __launchFromHome : Boolean?
            if (savedStateHandle.contains("launchFromHome")) {
                // A handle can hold a null Boolean under the key, which the bundle path cannot, so
                // this value gets its own null check and message.
                __launchFromHome = savedStateHandle["launchFromHome"]
                if (__launchFromHome == null) {
                    throw IllegalArgumentException("Argument \"launchFromHome\" of type boolean does not support null values")
                }
            } else {
                __launchFromHome = false
            }
            // By this point each local is either a read non-null value or its default, so these
            // elvis operators only turn the nullable locals into the constructor's non-null types.
            return InteractionFragmentArgs(__eventId ?: "", __type ?: "", __background ?: "", __image ?:
                    "", __headTitle ?: "", __title ?: "", __description ?: "", __buttonString ?: "",
                    __deeplink ?: "", __launchFromHome ?: false)
        }
    }
}
