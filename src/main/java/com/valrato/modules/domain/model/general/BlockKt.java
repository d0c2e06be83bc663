/*
 * Two string keys, FollowId and HistoryId, each equal to its own name.
 */
package com.valrato.modules.domain.model.general;

import org.jetbrains.annotations.NotNull;

public final class BlockKt {
    @NotNull
    public static final String FollowId = "FollowId";
    @NotNull
    public static final String HistoryId = "HistoryId";
}
