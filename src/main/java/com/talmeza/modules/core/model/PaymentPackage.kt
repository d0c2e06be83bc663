/*
 * Payment package record read from JSON and marked as a Room entity; its id comes from the type
 * key, and toHighlight turns it into a Highlight.
 */
package com.talmeza.modules.core.model

import androidx.annotation.NonNull
import androidx.room.Entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
data class PaymentPackage(
    @NonNull @Expose @SerializedName("type")
    val id: String = "",
    @Expose @SerializedName("package_name")
    val name: String = "",
    @Expose @SerializedName("icon")
    val icon: String = "",
    @Expose @SerializedName("description")
    val description: String = "",
    @Expose @SerializedName("promo_img_stand")
    val standingImagePromotion: String = "",
    @Expose @SerializedName("promo_img_horizon")
    val horizontalImagePromotion: String = "",
    @Expose @SerializedName("background")
    val background: String = ""
) {
    /**
     * Builds a new Highlight that uses name for both titleVie and titleOrigin, background as
     * smallImage and icon as standingImage; the two promotion image fields are not copied.
     */
    fun toHighlight(): Highlight {
        val highlight = Highlight()
        highlight.id = this.id
        highlight.titleVie = this.name
        highlight.titleOrigin = this.name
        highlight.description = this.description
        highlight.smallImage = this.background
        highlight.standingImage = this.icon
        // Every converted highlight gets this same fixed type string.
        highlight.type = "PackageSpecialType"
        return highlight
    }
}
