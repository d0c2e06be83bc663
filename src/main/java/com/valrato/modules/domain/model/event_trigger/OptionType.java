/*
 * Enumerates three option kinds.
 */
package com.valrato.modules.domain.model.event_trigger;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum OptionType {
    SELECT,
    TEXT,
    OTHER;

    /**
     * Built once at class load from values(), so getEntries returns one shared list in declaration
     * order SELECT, TEXT, OTHER.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<OptionType> getEntries() {
        return $ENTRIES;
    }
}
