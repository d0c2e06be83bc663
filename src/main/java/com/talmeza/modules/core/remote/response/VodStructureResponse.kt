/*
 * Gson reads the JSON array under "result" into resultList, and an absent key keeps the empty
 * list.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.VodStructure

data class VodStructureResponse(
    @SerializedName("result")
    @Expose
    val resultList: List<VodStructure> = emptyList()
)
