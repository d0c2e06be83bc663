/*
 * Record parsed from JSON keys id and img, also usable as a Room entity.
 */
package com.talmeza.modules.core.model

import androidx.annotation.NonNull
import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Room names the table after the class, since no table name is given.
 */
@Entity
data class BackgroundImage(
    @Expose
    @SerializedName("id")
    @NonNull
    val id: String = "",
    @Expose
    @SerializedName("img")
    val img: String = ""
)
