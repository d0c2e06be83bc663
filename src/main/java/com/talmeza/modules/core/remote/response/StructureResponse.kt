/*
 * Gson model for structure lists; the array is read from either the "data" key or the "result"
 * key.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.Structure

data class StructureResponse(
    @Expose @SerializedName(value = "data", alternate = ["result"]) val resultList: List<Structure> = listOf()
)
