/*
 * Request body naming a target by type and id, both sent as strings.
 */
package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeleteFollowBody(
    @SerializedName("type")
    @Expose
    var type: String = "",

    @SerializedName("id")
    @Expose
    var id: String = ""
)
