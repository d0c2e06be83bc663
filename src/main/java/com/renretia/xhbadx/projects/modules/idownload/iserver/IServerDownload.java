package com.renretia.xhbadx.projects.modules.idownload.iserver;

import com.renretia.xhbadx.projects.modules.idownload.iserver.entity.DownloadRequest;
import com.renretia.xhbadx.projects.modules.idownload.iserver.entity.DownloadResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IServerDownload {
   /**
    * Suspends until the final DownloadResponse is available; listener is itself a suspend callback
    * taking Progress updates.
    */
   @Nullable
   Object file(@NotNull DownloadRequest downloadRequest, @NotNull Function2<? super DownloadResponse.Progress, ? super Continuation<? super Unit>, ? extends Object> listener, @NotNull Continuation<? super DownloadResponse> continuation);
}
