/*
 * Holds the survey welcome screen's eight navigation arguments and converts them to and from a
 * Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write each property under a key
 * equal to its name. fromBundle and fromSavedStateHandle read those same keys back, so the key
 * strings must stay identical across all four methods. When reading, a missing key falls back to
 * the constructor default (empty string or false), while a key that is present but holds null
 * throws IllegalArgumentException. For example, fromBundle(args.toBundle()) yields an object equal
 * to args under data-class equality.
 */
package com.valrato.modules.tv.features.event_trigger.survey

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every property has a default, so SurveyWelcomeFragmentArgs() is valid with no arguments. Both
 * readers apply exactly these defaults when a key is absent, so a default here and in the readers
 * must be changed together.
 */
data class SurveyWelcomeFragmentArgs(
    val surveyId: String = "",
    val eventId: String = "",
    val type: String = "",
    val image: String = "",
    val background: String = "",
    val title: String = "",
    val description: String = "",
    val launchFromHome: Boolean = false,
) : NavArgs {
    /**
     * Writes all eight keys, including empty-string and false defaults. A Bundle built here
     * therefore always contains every key, and fromBundle never takes its fallback branches for
     * it.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("surveyId", this.surveyId)
        result.putString("eventId", this.eventId)
        result.putString("type", this.type)
        result.putString("image", this.image)
        result.putString("background", this.background)
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putBoolean("launchFromHome", this.launchFromHome)
        return result
    }

    /**
     * Uses the same keys as toBundle so that fromSavedStateHandle can read the result. Every value
     * written is non-null, so reading this handle back never throws.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("surveyId", this.surveyId)
        result.set("eventId", this.eventId)
        result.set("type", this.type)
        result.set("image", this.image)
        result.set("background", this.background)
        result.set("title", this.title)
        result.set("description", this.description)
        result.set("launchFromHome", this.launchFromHome)
        return result
    }

    companion object {
        /**
         * Reads each key on its own and in declaration order. The first present-but-null key
         * throws, and keys after it are not examined.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SurveyWelcomeFragmentArgs {
            // The Bundle uses this class loader when it unparcels stored values, so it is set
            // before any get call.
            bundle.setClassLoader(SurveyWelcomeFragmentArgs::class.java.classLoader)
            val _surveyId : String
            // containsKey separates an absent key from an explicit null. After
            // putString("surveyId", null), containsKey is true and getString returns null, so this
            // throws instead of defaulting to "".
            if (bundle.containsKey("surveyId")) {
                _surveyId = bundle.getString("surveyId") ?:
                        throw IllegalArgumentException("Argument \"surveyId\" is marked as non-null but was passed a null value.")
            } else {
                _surveyId = ""
            }
            val _eventId : String
            if (bundle.containsKey("eventId")) {
                _eventId = bundle.getString("eventId") ?:
                        throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
            } else {
                _eventId = ""
            }
            val _type : String
            if (bundle.containsKey("type")) {
                _type = bundle.getString("type") ?:
                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            } else {
                _type = ""
            }
            val _image : String
            if (bundle.containsKey("image")) {
                _image = bundle.getString("image") ?:
                        throw IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value.")
            } else {
                _image = ""
            }
            val _background : String
            if (bundle.containsKey("background")) {
                _background = bundle.getString("background") ?:
                        throw IllegalArgumentException("Argument \"background\" is marked as non-null but was passed a null value.")
            } else {
                _background = ""
            }
            val _title : String
            if (bundle.containsKey("title")) {
                _title = bundle.getString("title") ?:
                        throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                _title = ""
            }
            val _description : String
            if (bundle.containsKey("description")) {
                _description = bundle.getString("description") ?:
                        throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
            } else {
                _description = ""
            }
            val _launchFromHome : Boolean
            // getBoolean returns a primitive, so a present key needs no null check, unlike the
            // String keys above.
            if (bundle.containsKey("launchFromHome")) {
                _launchFromHome = bundle.getBoolean("launchFromHome")
            } else {
                _launchFromHome = false
            }
            // Arguments are positional and must follow the constructor's parameter order. Swapping
            // two String arguments would still compile but would silently exchange their values.
            return SurveyWelcomeFragmentArgs(_surveyId, _eventId, _type, _image, _background,
                    _title, _description, _launchFromHome)
        }

        /**
         * Applies the same absent-defaults, null-throws rule as fromBundle, but reads from a
         * SavedStateHandle, where a key can likewise map to an explicit null.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SurveyWelcomeFragmentArgs {
            // Declared nullable so that the raw value from the handle can be null-checked before
            // it reaches the non-null constructor parameter.
            val _surveyId : String?
            if (savedStateHandle.contains("surveyId")) {
                _surveyId = savedStateHandle["surveyId"]
                if (_surveyId == null) {
                    throw
                            IllegalArgumentException("Argument \"surveyId\" is marked as non-null but was passed a null value")
                }
            } else {
                _surveyId = ""
            }
            val _eventId : String?
            if (savedStateHandle.contains("eventId")) {
                _eventId = savedStateHandle["eventId"]
                if (_eventId == null) {
                    throw
                            IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
                }
            } else {
                _eventId = ""
            }
            val _type : String?
            if (savedStateHandle.contains("type")) {
                _type = savedStateHandle["type"]
                if (_type == null) {
                    throw
                            IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                _type = ""
            }
            val _image : String?
            if (savedStateHandle.contains("image")) {
                _image = savedStateHandle["image"]
                if (_image == null) {
                    throw
                            IllegalArgumentException("Argument \"image\" is marked as non-null but was passed a null value")
                }
            } else {
                _image = ""
            }
            val _background : String?
            if (savedStateHandle.contains("background")) {
                _background = savedStateHandle["background"]
                if (_background == null) {
                    throw
                            IllegalArgumentException("Argument \"background\" is marked as non-null but was passed a null value")
                }
            } else {
                _background = ""
            }
            val _title : String?
            if (savedStateHandle.contains("title")) {
                _title = savedStateHandle["title"]
                if (_title == null) {
                    throw
                            IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                _title = ""
            }
            val _description : String?
            if (savedStateHandle.contains("description")) {
                _description = savedStateHandle["description"]
                if (_description == null) {
                    throw
                            IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value")
                }
            } else {
                _description = ""
            }
            val _launchFromHome : Boolean?
            if (savedStateHandle.contains("launchFromHome")) {
                _launchFromHome = savedStateHandle["launchFromHome"]
                // Absence still defaults to false. Only a stored null is rejected, and the message
                // reflects that a Boolean has no null form.
                if (_launchFromHome == null) {
                    throw
                            IllegalArgumentException("Argument \"launchFromHome\" of type boolean does not support null values")
                }
            } else {
                _launchFromHome = false
            }
            // The constructor order matches fromBundle, so both readers build equal objects from
            // equal stored values.
            return SurveyWelcomeFragmentArgs(_surveyId, _eventId, _type, _image, _background,
                    _title, _description, _launchFromHome)
        }
    }
}
