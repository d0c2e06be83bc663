/*
 * Plain JSON-mapped pair of id and name, with no Room annotations.
 */
package com.talmeza.modules.core.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CardProvider(
    @Expose
    @SerializedName("id")
    val id: String = "",
    @Expose
    @SerializedName("name")
    val name: String = ""
)
