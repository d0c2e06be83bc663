/*
 * Exposes one string constant as a static final field, so Java callers read it without any
 * instance.
 */
package com.valrato.modules.tv.features.user_control_panel;

import org.jetbrains.annotations.NotNull;

public final class UserControlPanelFragmentKt {
   @NotNull
   public static final String REQUIRE_LOGIN_USER_CONTROL_PANEL = "RequireLoginUserControlPanel";
}
