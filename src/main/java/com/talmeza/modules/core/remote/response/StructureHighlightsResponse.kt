/*
 * Gson model for highlight structures, read from the "result" array and empty when that key is
 * absent.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.StructureHighlight

data class StructureHighlightsResponse(
    @Expose @SerializedName("result") val resultList: List<StructureHighlight> = listOf()
)
