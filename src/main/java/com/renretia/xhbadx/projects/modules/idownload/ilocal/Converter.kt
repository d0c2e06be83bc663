/*
 * Lets Room store DownloadEntityState as its enum ordinal integer and read it back.
 */
package com.renretia.xhbadx.projects.modules.idownload.ilocal

import androidx.room.TypeConverter
import com.renretia.xhbadx.projects.modules.idownload.ilocal.entity.DownloadEntityState

class Converter {
    @TypeConverter
    fun fromDonwloadEntityState(downloadEntityState: DownloadEntityState): Int {
        return downloadEntityState.ordinal
    }

    @TypeConverter
    fun toDownloadEntityState(state: Int): DownloadEntityState {
        // Reordering the enum constants changes what stored numbers mean; a number outside the
        // ordinal range throws.
        return DownloadEntityState.values()[state]
    }
}
