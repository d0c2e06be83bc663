package com.pelrovik.ads.logo_instream.model.response.media_metadata

import com.google.gson.annotations.Expose

/**
 * The data description of size of overlay
 * @property base {String?}
 * @property value {Int?}
 * @property ratio {Float?}
 */
data class Size(

    @Expose
    val base: String? = "",

    @Expose
    val value: Int? = 0,

    @Expose
    val ratio: Float? = 0f

)
