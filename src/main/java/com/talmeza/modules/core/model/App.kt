package com.talmeza.modules.core.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An app of the box's app store, with the version the server offers for it.
 */
@Entity
data class App(
    @PrimaryKey
    @Expose
    @SerializedName("app_id")
    var appId: String = "",
    @Expose
    @SerializedName("image")
    var image: String? = "",
    @ColumnInfo(name = "thumb_image")
    @Expose
    @SerializedName("thumb_image")
    var thumbImage: String? = "",
    @ColumnInfo(name = "horizontal_image")
    @Expose
    @SerializedName("horizontal_image")
    var horizontalImage: String? = "",
    @Expose
    @SerializedName("force_update")
    var forceUpdate: Int = 0,
    @Expose
    @SerializedName("latest_version")
    var latestVersion: String? = "",
    @Expose
    @SerializedName("upgrade_file")
    var upgradeFile: String? = "",
    @Expose
    @SerializedName("name")
    var name: String? = "",
    @Expose
    @SerializedName("category")
    var category: String? = "",
    @Expose
    @SerializedName("description")
    var description: String? = ""
)
