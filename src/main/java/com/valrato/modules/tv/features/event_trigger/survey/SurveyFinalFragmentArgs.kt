/*
 * Holds the four string navigation arguments of SurveyFinalFragment and converts them to and from
 * a Bundle or a SavedStateHandle under the keys title, description, image and button. The writers
 * always store all four keys. The readers treat a missing key as an empty string but throw
 * IllegalArgumentException from requireNotNull when a key is present with a null value. A toBundle
 * then fromBundle round trip gives an equal instance, since data class equality compares the four
 * fields.
 */
package com.valrato.modules.tv.features.event_trigger.survey

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Each field defaults to an empty string, which the fragment treats as unset: fallback text for
 * title, description and button, and no load for image.
 */
data class SurveyFinalFragmentArgs(
    val title: String = "",
    val description: String = "",
    val image: String = "",
    val button: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("description", this.description)
        result.putString("image", this.image)
        result.putString("button", this.button)
        return result
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle reads back the same values.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["title"] = this.title
        result["description"] = this.description
        result["image"] = this.image
        result["button"] = this.button
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SurveyFinalFragmentArgs {
            // Sets the loader used when the bundle's contents are unparcelled.
            bundle.classLoader = SurveyFinalFragmentArgs::class.java.classLoader
            // Example: a bundle holding only title = "A" yields SurveyFinalFragmentArgs("A", "",
            // "", ""), while a bundle whose title key maps to null throws.
            val title: String = if (bundle.containsKey("title")) {
                val title = bundle.getString("title")
                requireNotNull(title) { "Argument \"title\" is marked as non-null but was passed a null value." }
            } else ""
            val description: String = if (bundle.containsKey("description")) {
                val description = bundle.getString("description")
                requireNotNull(description) { "Argument \"description\" is marked as non-null but was passed a null value." }
            } else ""
            val image: String = if (bundle.containsKey("image")) {
                val image = bundle.getString("image")
                requireNotNull(image) { "Argument \"image\" is marked as non-null but was passed a null value." }
            } else ""
            val button: String = if (bundle.containsKey("button")) {
                val button = bundle.getString("button")
                requireNotNull(button) { "Argument \"button\" is marked as non-null but was passed a null value." }
            } else ""
            return SurveyFinalFragmentArgs(title, description, image, button)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SurveyFinalFragmentArgs {
            // Applies the same missing-key and null rules as fromBundle, using the handle's keys.
            val title: String = if (savedStateHandle.contains("title")) {
                val title = savedStateHandle.get<String>("title")
                requireNotNull(title) { "Argument \"title\" is marked as non-null but was passed a null value" }
            } else ""
            val description: String = if (savedStateHandle.contains("description")) {
                val description = savedStateHandle.get<String>("description")
                requireNotNull(description) { "Argument \"description\" is marked as non-null but was passed a null value" }
            } else ""
            val image: String = if (savedStateHandle.contains("image")) {
                val image = savedStateHandle.get<String>("image")
                requireNotNull(image) { "Argument \"image\" is marked as non-null but was passed a null value" }
            } else ""
            val button: String = if (savedStateHandle.contains("button")) {
                val button = savedStateHandle.get<String>("button")
                requireNotNull(button) { "Argument \"button\" is marked as non-null but was passed a null value" }
            } else ""
            return SurveyFinalFragmentArgs(title, description, image, button)
        }
    }
}
