/*
 * Two-value state, COMING or BACK. The Kotlin EnumEntries list is built once from values(), so
 * getEntries() returns the same list every call.
 */
package com.valrato.modules.tv.features.payment_v2.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FragmentState {
    COMING,
    BACK;

    private static final EnumEntries<FragmentState> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FragmentState> getEntries() {
        return entries;
    }
}
