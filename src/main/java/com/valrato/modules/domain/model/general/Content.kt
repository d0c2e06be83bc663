package com.valrato.modules.domain.model.general

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Content(
    val name: String = "",
    val type: Type = Type.Text.White,
    val description: String = "",
    val icon: String = "",
    val background: String = ""
) : Parcelable {
    companion object {
        /**
         * Only "rating" and "image" are known, and "image" maps to Image.New. Any other name, or
         * null, returns null rather than a default.
         */
        fun fromString(name: String?): Type? {
            return when (name) {
                "rating" -> Type.Rating
                "image" -> Type.Image.New
                else -> null
            }
        }
    }

    /**
     * Sealed, so a when over Type can cover every case without else.
     */
    sealed interface Type {
        sealed interface Text : Type {
            object White : Text
            object GreyVersion2 : Text
            object Grey : Text
            object Red : Text
        }

        sealed interface Image : Type {
            object Age : Image
            object Payment : Image
            object New : Image
        }

        object Rating : Type
        object AI : Type
    }
}
