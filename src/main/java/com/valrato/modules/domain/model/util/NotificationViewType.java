/*
 * Seven notification view kinds, also exposed as a Kotlin EnumEntries list in declaration order.
 */
package com.valrato.modules.domain.model.util;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum NotificationViewType {
    TOP,
    TOP_EMPTY,
    TOP_DELETE_ALL,
    MAILBOX_ITEM,
    MAILBOX_ERROR,
    MAILBOX_EMPTY,
    MAILBOX_PLACE_HOLDER;

    /**
     * Built once when the class loads, from values(), so every getEntries call returns this same
     * list.
     */
    private static final EnumEntries<NotificationViewType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<NotificationViewType> getEntries() {
        return $ENTRIES;
    }
}
