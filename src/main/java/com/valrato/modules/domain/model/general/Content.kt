/*
 * Describes a parcelable display item with a label, a style type, a description, an icon and a
 * background. It builds that item from two source records using identical logic. The type string
 * goes through fromString, and any name it does not recognize falls back to white text. For a
 * rating the label comes from avgRate, otherwise from content, and nulls become empty strings.
 */
package com.valrato.modules.domain.model.general

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.valrato.modules.data.model.entity.VodImageMetaData
import com.valrato.modules.data.model.entity.playos.BlockItem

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
         * Only "rating" and "image" are matched, case-sensitively; null, "Rating" or any other
         * name returns null.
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
     * Being sealed, a when over Type can be exhaustive, and Text and Image let code test a whole
     * group at once.
     */
    sealed interface Type : Parcelable {
        sealed interface Text : Type {
            @Parcelize object White : Text
            @Parcelize object GreyVersion2 : Text
            @Parcelize object Grey : Text
            @Parcelize object Red : Text
        }

        sealed interface Image : Type {
            @Parcelize object Age : Image
            @Parcelize object Payment : Image
            @Parcelize object New : Image
        }

        @Parcelize object Rating : Type
        @Parcelize object AI : Type
    }
}

/**
 * Example: type "rating" with avgRate "4.5" gives name "4.5", while type "image" or null takes
 * name from content.
 */
fun VodImageMetaData.toContent() = Content(
    name = if ((Content.fromString(this@toContent.type) ?: Content.Type.Text.White) == Content.Type.Rating) this@toContent.avgRate ?: ""
    else this@toContent.content ?: "",
    description = this@toContent.count ?: "",
    background = this@toContent.bgColor ?: "",
    icon = this@toContent.icon ?: "",
    type = Content.fromString(this@toContent.type) ?: Content.Type.Text.White,
)

fun BlockItem.RibbonInformation.toContent() = Content(
    name = if ((Content.fromString(this@toContent.type) ?: Content.Type.Text.White) == Content.Type.Rating) this@toContent.avgRate ?: ""
    else this@toContent.content ?: "",
    description = this@toContent.count ?: "",
    background = this@toContent.bgColor ?: "",
    icon = this@toContent.icon ?: "",
    type = Content.fromString(this@toContent.type) ?: Content.Type.Text.White,
)
