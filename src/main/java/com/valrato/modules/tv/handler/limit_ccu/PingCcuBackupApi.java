/*
 * Suspend-style call from Java. pingBackup sends a message for a topic, user and device, and
 * returns either a Result of SubscribeMessageModel or the suspension marker.
 */
package com.valrato.modules.tv.handler.limit_ccu;

import com.valrato.modules.domain.model.Result;
import com.valrato.modules.util.fplay.ping_ccu.SubscribeMessageModel;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PingCcuBackupApi {
    @Nullable
    Object pingBackup(@NotNull String topic, @NotNull String userId, @NotNull String deviceId, @NotNull String message, @NotNull Continuation<? super Result<SubscribeMessageModel>> continuation);
}
