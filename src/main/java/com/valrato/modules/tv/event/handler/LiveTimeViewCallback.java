/*
 * Callback through which a time view is told to hide its time text or to redraw for an ended,
 * incoming or live state, each given the event start date.
 */
package com.valrato.modules.tv.event.handler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiveTimeViewCallback {
    void hideEventTimeTextView();

    void refreshComponentForEndState(@NotNull String eventStartDate);

    void refreshComponentForInComingState(@NotNull String eventStartDate);

    void refreshComponentForLiveState(@NotNull String eventStartDate, @Nullable String timeState);
}
