/*
 * Holds three string request keys. requestKeyRequiredLogin has the same value as the constant of
 * that name in AccountProfileAddActionFragmentKt, so the two compare equal.
 */
package com.valrato.modules.tv.features.account_profile;

import org.jetbrains.annotations.NotNull;

public final class AccountProfileDetailFragmentKt {
   @NotNull
   public static final String requestKeyConfirmChangeKidToNormal = "REQUEST_KEY_CONFIRM_CHANGE_KID_TO_NORMAL";
   @NotNull
   public static final String requestKeyDeleteProfile = "REQUEST_KEY_DELETE_PROFILE";
   @NotNull
   public static final String requestKeyRequiredLogin = "REQUEST_KEY_REQUIRED_LOGIN";
}
