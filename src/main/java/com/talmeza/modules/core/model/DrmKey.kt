package com.talmeza.modules.core.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The offline licence key kept for a DRM content id.
 */
@Entity
data class DrmKey(
    @PrimaryKey
    var id: String = "",
    var key: String = ""
)
