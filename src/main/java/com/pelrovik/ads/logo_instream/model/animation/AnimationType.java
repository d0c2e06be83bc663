/*
 * Enum of four animation kinds, each carrying the lowercase name that getTypeName returns;
 * Constants builds its list of accepted names from these.
 */
package com.pelrovik.ads.logo_instream.model.animation;

import org.jetbrains.annotations.NotNull;

public enum  AnimationType {
    SHOW("show"),
    HIDE("hide"),
    PULSE("pulse"),
    SPIN("spin");

    AnimationType(String typeName) {
        this.typeName = typeName;
    }

    @NotNull
    private final String typeName;

    @NotNull
    public final String getTypeName() {
        return typeName;
    }
}
