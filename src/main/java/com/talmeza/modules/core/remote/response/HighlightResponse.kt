/*
 * Reads the result_list array of a highlights reply into Highlight items, through a val property
 * rather than var.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.Highlight

data class HighlightResponse(
    @Expose
    @SerializedName("result_list")
    val resultList: List<Highlight> = emptyList()
)
