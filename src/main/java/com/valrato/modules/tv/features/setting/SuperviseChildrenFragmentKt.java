/*
 * Holds one public @NotNull string constant, REQUEST_KEY_REQUIRED_LOGIN, for shared use.
 */
package com.valrato.modules.tv.features.setting;

import org.jetbrains.annotations.NotNull;

public final class SuperviseChildrenFragmentKt {
    @NotNull
    public static final String requestKeyRequiredLogin = "REQUEST_KEY_REQUIRED_LOGIN";
}
