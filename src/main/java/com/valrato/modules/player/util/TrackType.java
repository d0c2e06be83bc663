/*
 * Four track kinds; getEntries returns one list built once from values() at class load, in
 * declaration order.
 */
package com.valrato.modules.player.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TrackType {
    DEFAULT,
    AUDIO,
    VIDEO,
    TEXT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<TrackType> getEntries() {
        return $ENTRIES;
    }
}
