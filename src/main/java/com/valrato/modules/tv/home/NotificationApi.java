/*
 * Loads a page of a notification room and the detail of one notification, using coroutine
 * continuation-passing signatures.
 */
package com.valrato.modules.tv.home;

import com.valrato.modules.domain.model.Result;
import com.valrato.modules.domain.model.util.NotificationDetail;
import com.valrato.modules.domain.model.util.NotificationRoom;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NotificationApi {

    /**
     * Returns either the result or the coroutine suspension marker. When the call suspends, the
     * Result arrives later through the continuation.
     */
    @Nullable
    Object getNotificationRoom(int roomId, int page, @NotNull Continuation<? super Result<NotificationRoom>> continuation);

    @Nullable
    Object getNotificationDetail(@NotNull String id, @NotNull Continuation<? super Result<NotificationDetail>> continuation);

}
