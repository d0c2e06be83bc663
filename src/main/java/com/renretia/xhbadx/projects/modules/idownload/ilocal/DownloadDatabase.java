/*
 * Room database with only the DownloadEntity table at schema version 4, mapping fields through
 * Converter; exportSchema false means no schema file is written.
 */
package com.renretia.xhbadx.projects.modules.idownload.ilocal;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.renretia.xhbadx.projects.modules.idownload.ilocal.entity.DownloadEntity;

import org.jetbrains.annotations.NotNull;

@Database(
   entities = {DownloadEntity.class},
   version = 4,
   exportSchema = false
)
@TypeConverters({Converter.class})
public abstract class DownloadDatabase extends RoomDatabase {
   @NotNull
   public abstract DownloadDao downloadDao();
}
