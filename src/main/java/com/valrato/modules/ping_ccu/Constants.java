/*
 * Shared constant holder: a singleton INSTANCE plus one topic string, LW_TOPIC.
 */
package com.valrato.modules.ping_ccu;

import org.jetbrains.annotations.NotNull;

public final class Constants {

    @NotNull
    public static final Constants INSTANCE = new Constants();

    @NotNull
    public static final String LW_TOPIC = "will/disconnect";
}
