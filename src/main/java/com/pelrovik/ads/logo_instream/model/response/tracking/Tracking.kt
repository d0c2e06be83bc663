/*
 * Holds the error, click and impression tracking URL lists. @Expose lets the Gson instance built
 * in RetrofitProxy read them.
 */
package com.pelrovik.ads.logo_instream.model.response.tracking

import com.google.gson.annotations.Expose

data class Tracking(
        @Expose
        val error: List<String>? = arrayListOf(),
        @Expose
        val click: List<String>? = arrayListOf(),
        @Expose
        val impression: List<String>? = arrayListOf()
)
