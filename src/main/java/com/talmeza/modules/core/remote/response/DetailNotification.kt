/*
 * Describes one notification as Gson reads it from JSON: body and title text, a type with its id,
 * a url, and a nested preview block.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with an empty default, so a missing key keeps the default but an
 * explicit JSON null gives null; readers must check for both.
 */
data class DetailNotification(

    @SerializedName("body")
    @Expose
    val body: String? = "",

    @SerializedName("message_id")
    @Expose
    val messageId: String? = "",

    @SerializedName("preview_info")
    @Expose
    val previewInfo: PreviewInfor? = PreviewInfor(),

    @SerializedName("title")
    @Expose
    val title: String? = "",

    @SerializedName("type")
    @Expose
    val type: String? = "",

    @SerializedName("type_id")
    @Expose
    val typeId: String? = "",

    @SerializedName("url")
    @Expose
    val url: String? = ""

) {
    /**
     * Holds the icon, image, title and description shown in a preview.
     */
    data class PreviewInfor(
        @SerializedName("icon")
        @Expose
        val icon: String? = "",

        @SerializedName("preview_description")
        @Expose
        val previewDescription: String? = "",

        @SerializedName("preview_img")
        @Expose
        val previewImg: String? = "",

        @SerializedName("preview_title")
        @Expose
        val previewTitle: String? = ""
    )
}
