/*
 * Room data-access object for DownloadEntity rows, with lookup by id or file name, batch insert,
 * delete by id and update. Methods that take a Continuation are Kotlin suspend functions, so they
 * return either a result or the coroutine-suspended marker. findDownloadEntityByFileName takes
 * none and runs synchronously on the calling thread.
 */
package com.renretia.xhbadx.projects.modules.idownload.ilocal;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.renretia.xhbadx.projects.modules.idownload.ilocal.entity.DownloadEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public abstract class DownloadDao {
   /**
    * Resumes with null when no row has that id.
    */
   @Nullable
   @Query("SELECT * FROM DownloadEntity WHERE id = :id")
   public abstract Object findDownloadEntity(@NotNull String id, @NotNull Continuation<? super DownloadEntity> continuation);

   @Nullable
   @Insert(
      onConflict = 1
   )
   public abstract Object insertDownloadEntities(@NotNull DownloadEntity[] downloadEntities, @NotNull Continuation<? super Unit> continuation);

   /**
    * The parameter is named id but is bound to the fileName column; returns null when no row
    * matches.
    */
   @Nullable
   @Query("SELECT * FROM DownloadEntity WHERE fileName = :id")
   public abstract DownloadEntity findDownloadEntityByFileName(@NotNull String id);

   @Nullable
   @Query("DELETE FROM DownloadEntity WHERE id = :id")
   public abstract Object removeDownloadEntities(@NotNull String id, @NotNull Continuation<? super Unit> continuation);

   @Nullable
   @Update
   public abstract Object updateDownloadEntity(@NotNull DownloadEntity downloadEntity, @NotNull Continuation<? super Unit> continuation);
}
