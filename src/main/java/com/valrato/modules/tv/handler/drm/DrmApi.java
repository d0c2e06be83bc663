/*
 * Suspend-style API as seen from Java. Every method takes a trailing Continuation and returns
 * Object, which under Kotlin's coroutine convention is either the finished Result or the
 * suspension marker. It covers fetching VOD and TV channel streams, play and pause pings, and HBO
 * play, end and token refresh calls. Each payload is wrapped in Result.
 */
package com.valrato.modules.tv.handler.drm;

import com.valrato.modules.domain.model.Result;
import com.valrato.modules.domain.model.Stream;
import com.valrato.modules.domain.model.util.PingHbo;
import com.valrato.modules.domain.model.util.PingStream;
import com.valrato.modules.domain.model.util.PingStreamV2;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DrmApi {
    @Nullable
    Object getVodStream(@NotNull String vodId, @NotNull String episodeId, @NotNull String bitrateId, @NotNull String dataType, @NotNull Continuation<? super Result<Stream>> continuation);

    /**
     * Unlike the other stream parameters, streamType is an int.
     */
    @Nullable
    Object getTvChannelStream(@NotNull String channelId, @NotNull String bitrateId, int streamType, @NotNull String dataType, @NotNull Continuation<? super Result<Stream>> continuation);

    @Nullable
    Object pingPlay(@NotNull String id, @NotNull Continuation<? super Result<PingStream>> continuation);

    @Nullable
    Object pingPause(@NotNull String id, @NotNull String type, @NotNull String session, @NotNull Continuation<? super Result<PingStream>> continuation);

    @Nullable
    Object pingPlayHboByToken(@NotNull String token, @NotNull Continuation<? super Result<PingHbo>> continuation);

    @Nullable
    Object pingPlayHbo(@NotNull String contentId, @NotNull String session, @NotNull Continuation<? super Result<PingHbo>> continuation);

    @Nullable
    Object pingEndHbo(@NotNull String token, @NotNull Continuation<? super Result<PingHbo>> continuation);

    @Nullable
    Object refreshToken(@NotNull String token, @NotNull String session, @NotNull Continuation<? super Result<PingHbo>> continuation);

    /**
     * Overloads the one-argument pingPlay. It also takes the type, session, lastSession,
     * encryptData and a retry flag, and returns PingStreamV2 instead of PingStream.
     */
    @Nullable
    Object pingPlay(@NotNull String id, @NotNull String type, @NotNull String session, @NotNull String lastSession, @NotNull String encryptData, boolean isRetry, @NotNull Continuation<? super Result<PingStreamV2>> continuation);
}
