/*
 * Maps the "data" array of a reply to BackgroundImage items.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.talmeza.modules.core.model.BackgroundImage

/**
 * A reply without a "data" key leaves an empty list.
 */
data class BackgroundImageResponse( // Danh sách ảnh nền
    @SerializedName("data") @Expose var resultList: List<BackgroundImage> = emptyList(),
)
