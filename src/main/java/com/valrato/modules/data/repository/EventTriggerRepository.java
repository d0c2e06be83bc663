package com.valrato.modules.data.repository;

import com.valrato.modules.data.model.Result;
import com.valrato.modules.data.model.entity.event_trigger.EventTriggerLocalHistory;
import com.valrato.modules.data.model.remote.body.SurveyAnswer;
import com.valrato.modules.data.model.remote.event_trigger.EventTriggerResponse;
import com.valrato.modules.data.model.remote.event_trigger.SurveyResponse;
import com.valrato.modules.data.model.remote.event_trigger.SurveySubmitResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each method is a Kotlin suspend function as Java sees it. The trailing Continuation receives the
 * Result. The Object return is either that value or the coroutine-suspended marker, so Java
 * callers cannot read it directly.
 */
public interface EventTriggerRepository {

    @Nullable
    Object getEventTrigger(
            @NotNull Continuation<? super Result<EventTriggerResponse>> continuation
    );

    @Nullable
    Object getSurveyDetail(
            @NotNull String eventId,
            @NotNull String platform,
            @NotNull String deviceId,
            @NotNull Continuation<? super Result<SurveyResponse>> continuation
    );

    @Nullable
    Object submitSurvey(
            @NotNull String eventId,
            @NotNull String platform,
            @NotNull String deviceId,
            @NotNull List<SurveyAnswer> items,
            @NotNull Continuation<? super Result<SurveySubmitResponse>> continuation
    );

    @Nullable
    Object getEventTriggerUnfinished(
            @NotNull String deviceId,
            @NotNull Continuation<? super Result<EventTriggerLocalHistory>> continuation
    );

    @Nullable
    Object deleteAllEventTriggerHistory(
            @NotNull Continuation<? super Result<Integer>> continuation
    );

    /**
     * eventId is a long here but a String in getSurveyDetail and submitSurvey, so callers holding
     * the String form must convert it.
     */
    @Nullable
    Object saveEventTriggerHistory(
            @NotNull String deviceId,
            long eventId,
            @NotNull Continuation<? super Result<Integer>> continuation
    );

    @Nullable
    Object updateEventToFinish(
            @NotNull String deviceId,
            @NotNull Continuation<? super Result<Integer>> continuation
    );

    @Nullable
    Object updateEventToSkipInBlock(
            @NotNull String deviceId,
            @NotNull Continuation<? super Result<Integer>> continuation
    );
}
