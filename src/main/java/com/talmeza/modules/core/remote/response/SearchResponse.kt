/*
 * Gson model for search results, read from the "result" array and empty when that key is absent.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.Search

data class SearchResponse(
    @Expose @SerializedName("result") val data: List<Search> = listOf()
)
