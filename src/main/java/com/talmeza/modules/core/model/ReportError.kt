/*
 * Holds a reported error with JSON-mapped description and reportType plus a mutable, unannotated
 * type, declared as a Room entity with hand-written equals, hashCode and toString over all three
 * fields.
 */
package com.talmeza.modules.core.model

import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity
class ReportError (
        @Expose
        @SerializedName("description")
        val description: String? = "",
        @Expose
        @SerializedName("report_type")
        val reportType: String = "",
        var type: String? = ""

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportError) return false

        if (description != other.description) return false
        if (reportType != other.reportType) return false
        if (type != other.type) return false

        return true
    }

    /**
     * A null description or type adds 0, consistent with equals treating two nulls as equal.
     * Changing the mutable type changes the hash.
     */
    override fun hashCode(): Int {
        var result = description?.hashCode() ?: 0
        result = 31 * result + reportType.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReportError(description=$description, reportType=$reportType, type=$type)"
    }

}
