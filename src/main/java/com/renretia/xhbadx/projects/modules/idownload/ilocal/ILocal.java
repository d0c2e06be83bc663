/*
 * Suspend-style contract for locally stored downloads that mirrors DownloadDao's suspend methods
 * one for one, and each method returns its result or the coroutine-suspended marker.
 */
package com.renretia.xhbadx.projects.modules.idownload.ilocal;

import com.renretia.xhbadx.projects.modules.idownload.ilocal.entity.DownloadEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ILocal {
   @Nullable
   Object findDownloadEntity(@NotNull String id, @NotNull Continuation<? super DownloadEntity> continuation);

   @Nullable
   Object insertDownloadEntities(@NotNull DownloadEntity[] downloadEntities, @NotNull Continuation<? super Unit> continuation);

   /**
    * Takes a single id, so removing several entries needs one call per id.
    */
   @Nullable
   Object removeDownloadEntity(@NotNull String id, @NotNull Continuation<? super Unit> continuation);

   @Nullable
   Object updateDownloadEntity(@NotNull DownloadEntity downloadEntity, @NotNull Continuation<? super Unit> continuation);
}
