/*
 * Holds one shared string constant for the sport model package.
 */
package com.valrato.modules.tv.sport.model;

import org.jetbrains.annotations.NotNull;

public final class ConstantsKt {
    @NotNull
    public static final String CONTENT_EMPTY_ID = "content-empty-id";
}
