/*
 * Holds two string constants for request keys, each equal to its own field name, for code in this
 * package to share.
 */
package com.valrato.modules.tv.features.setting;

import org.jetbrains.annotations.NotNull;

public final class OptionalApplicationAndServiceFragmentKt {
    @NotNull
    public static final String REQUEST_KEY_REQUIRED_LOGIN = "REQUEST_KEY_REQUIRED_LOGIN";
    @NotNull
    public static final String REQUEST_KEY_CHECK_PASSWORD_MANAGER = "REQUEST_KEY_CHECK_PASSWORD_MANAGER";
}
