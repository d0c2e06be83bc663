/*
 * Holds requestKeyRequiredLogin, the same string value as the constant of that name in
 * AccountInforFragmentKt.
 */
package com.valrato.modules.tv.features.setting;

import org.jetbrains.annotations.NotNull;

public final class DetailSuperviseChildrenFragmentKt {
    @NotNull
    public static final String requestKeyRequiredLogin = "REQUEST_KEY_REQUIRED_LOGIN";
}
