/*
 * Holds three public string constants. Two are request keys, one for required login and one for
 * confirming account profile creation. The third is a result key about popping the back stack.
 */
package com.valrato.modules.tv.features.account_profile;

import org.jetbrains.annotations.NotNull;

public final class AccountProfileUpdateAvatarFragmentKt {
   @NotNull
   public static final String requestKeyRequiredLogin = "REQUEST_KEY_REQUIRED_LOGIN";
   @NotNull
   public static final String requestKeyConfirmCreateAccountProfile = "REQUEST_KEY_CONFIRM_CREATE_ACCOUNT_PROFILE";
   @NotNull
   public static final String resultKeyProfileRequirePopupBackStack = "RESULT_KEY_PROFILE_REQUIRE_POPUP_BACK_STACK";
}
