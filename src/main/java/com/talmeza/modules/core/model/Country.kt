/*
 * Holds a country's code, name and prefix code as parsed by Gson from JSON and stored by Room as
 * an entity.
 */
package com.talmeza.modules.core.model

import androidx.room.Entity
import androidx.room.Ignore
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
data class Country(

    @SerializedName("code")
    @Expose
    var code: String = "",
    @SerializedName("name")
    @Expose
    var name: String = "",
    @SerializedName("prefix_code")
    @Expose
    var prefixCode: String = "",
    @Ignore
    var defaultCode: String = "VN"
)
