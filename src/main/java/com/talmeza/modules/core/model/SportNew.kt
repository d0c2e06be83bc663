package com.talmeza.modules.core.model

import androidx.room.Entity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// Cột tin tức Thể thao
@Entity
data class SportNew(
        // Id của từng tin
        @SerializedName(value = "_id")
        @Expose
        val id: String,

        // Tiêu đề tiếng việt
        @SerializedName(value = "title_vie")
        @Expose
        val titleVietnam: String,

        // Tiêu đề tiếng anh
        @SerializedName(value = "title_origin")
        @Expose
        val titleEnglish: String,

        // Thumb ảnh
        @SerializedName(value = "thumb")
        @Expose
        val thumb: String,

        // Id cấu trúc
        @SerializedName(value = "structure_id")
        @Expose
        val structureId: String,

        // Tên cấu trúc
        @SerializedName(value = "structure_name")
        @Expose
        val structureName: String,

        // Id cấu trúc tham chiếu
        @SerializedName(value = "refer_structure_id")
        @Expose
        val referStructureId: String,
) {
    /**
     * Outside the constructor, extra plays no part in equals, hashCode, toString or copy, and has
     * no JSON key. The constructor fields have no defaults and must all be passed.
     */
    var extra: String = ""
}
