/*
 * Maps one search result from JSON with Gson. Each property is bound to its snake_case key through
 * @SerializedName, and @Expose marks it for Gson setups that read only exposed fields.
 */
package com.talmeza.modules.core.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin emits a no-argument constructor that Gson can use, and
 * keys missing from the JSON keep the empty string.
 */
data class Search(
    @Expose
    @SerializedName("_id")
    var id: String = "",
    @Expose
    @SerializedName("standing_thumb")
    var standingThumb: String = "",
    @Expose
    @SerializedName("thumb")
    var thumb: String = "",
    @Expose
    @SerializedName("title")
    var title: String = "",
    @Expose
    @SerializedName("title_origin")
    var titleOrigin: String = "",
    @Expose
    @SerializedName("title_vie")
    var titleVietnam: String = "",
    @Expose
    @SerializedName("type")
    var type: String = "",
    @Expose
    @SerializedName("type_name")
    var typeName: String = "",
    @Expose
    @SerializedName("movie_release_date")
    var movieReleaseDate: String = "",
    @Expose
    @SerializedName("ribbon_partner")
    var ribbonPartner: String = "",
    @Expose
    @SerializedName("ribbon_payment")
    var ribbonPayment: String = "",
    @Expose
    @SerializedName("ribbon_age")
    var ribbonAge: String = ""
)
