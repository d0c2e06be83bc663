/*
 * Maps a JSON reply through Gson's SerializedName keys into a list of blocks, each with an id, a
 * type and nested desktop HTML. Every level is Parcelable, so whole replies can travel in Android
 * bundles.
 */
package com.renretia.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ContentPolicyResponse(

    @SerializedName("data")
    var data: List<Data>? = emptyList()

) : Parcelable {

    @Parcelize
    data class Data(
        @SerializedName("id")
        var id: String? = "",

        @SerializedName("block_type")
        var blockType: String? = "",

        @SerializedName("block_html")
        var blockHtml: HtmlContent? = HtmlContent()

    ) : Parcelable {

        /**
         * Wraps the single html_desktop string, which matches that key's nesting inside
         * block_html.
         */
        @Parcelize
        data class HtmlContent(
            @SerializedName("html_desktop")
            var htmlDesktop: String? = ""
        ) : Parcelable

    }

}
