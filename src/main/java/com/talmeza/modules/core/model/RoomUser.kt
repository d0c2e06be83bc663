/*
 * Pairs a nullable room id with a nullable room type, both mapped from JSON keys, with equals,
 * hashCode and toString written over both fields.
 */
package com.talmeza.modules.core.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RoomUser (
    @Expose
    @SerializedName("room_id")
    val roomId: String? = "",
    @Expose
    @SerializedName("room_type")
    val roomType: String? = ""
        ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomUser) return false

        if (roomId != other.roomId) return false
        if (roomType != other.roomType) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field contributes 0, so equal objects, including ones with null fields, always
        // hash the same.
        var result = roomId?.hashCode() ?: 0
        result = 31 * result + (roomType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RoomUser(roomId=$roomId, roomType=$roomType)"
    }

}
