/*
 * Holds two fixed string constants, a request key and a result key, each equal to its own
 * upper-case name.
 */
package com.valrato.modules.tv.features.account_profile;

import org.jetbrains.annotations.NotNull;

public final class AccountProfileAddActionFragmentKt {
   @NotNull
   public static final String requestKeyRequiredLogin = "REQUEST_KEY_REQUIRED_LOGIN";
   @NotNull
   public static final String resultKeyProfileRequirePopupBackStack = "RESULT_KEY_PROFILE_REQUIRE_POPUP_BACK_STACK";
}
