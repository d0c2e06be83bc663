package com.valrato.modules.data.repository;

import com.valrato.modules.data.model.Result;
import com.valrato.modules.data.model.remote.DetailEventResponse;
import com.valrato.modules.data.model.remote.StreamResponse;
import com.valrato.modules.data.model.remote.TvChannelDetailResponse;
import com.valrato.modules.data.model.remote.TvChannelRecommendationResponse;
import com.valrato.modules.data.model.remote.TvChannelVersion2Response;
import com.valrato.modules.data.model.remote.TvScheduleResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * TV calls in Kotlin suspend form, with the same contract as PaymentRepository: the return value
 * may be the suspension marker, with the Result delivered through the continuation.
 */
public interface TvRepository {
    @Nullable
    Object getTvChannel(@NotNull Continuation<? super Result<TvChannelVersion2Response>> continuation);

    @Nullable
    Object getDetailEvent(@NotNull String channelId, @NotNull String startTime, @NotNull Continuation<? super Result<DetailEventResponse>> continuation);

    /**
     * Schedule paging uses page and perPage. The interface sets no base index or bound for either.
     */
    @Nullable
    Object getTvSchedule(@NotNull String channelId, int page, int perPage, @NotNull String scheduleTime, @NotNull Continuation<? super Result<TvScheduleResponse>> continuation);

    /**
     * Live channel and schedule playback both yield StreamResponse, so callers can handle either
     * the same way. quality is an int, while type, kind and version are free text.
     */
    @Nullable
    Object getTvChannelStream(@NotNull String id, @NotNull String type, int quality, @NotNull String kind, boolean useDrm, boolean playback, @NotNull String version, @NotNull Continuation<? super Result<StreamResponse>> continuation);

    @Nullable
    Object getTvChannelDetail(@NotNull String id, @NotNull String type, @NotNull Continuation<? super Result<TvChannelDetailResponse>> continuation);

    @Nullable
    Object getTvChannelRecommendation(@NotNull String id, @NotNull String type, @NotNull Continuation<? super Result<TvChannelRecommendationResponse>> continuation);

    @Nullable
    Object getTvScheduleStream(@NotNull String id, @NotNull String playStartTime, @NotNull Continuation<? super Result<StreamResponse>> continuation);
}
