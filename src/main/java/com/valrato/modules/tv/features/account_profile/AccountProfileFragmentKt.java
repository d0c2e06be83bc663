/*
 * Holds two string request keys whose values spell out their constant names in upper case. Neither
 * value equals a key in the other Kt classes here.
 */
package com.valrato.modules.tv.features.account_profile;

import org.jetbrains.annotations.NotNull;

public final class AccountProfileFragmentKt {
   @NotNull
   public static final String requestKeyAccountProfilesEmpty = "REQUEST_KEY_ACCOUNT_PROFILES_EMPTY";
   @NotNull
   public static final String requestKeyAccountProfilesRequiredLogin = "REQUEST_KEY_ACCOUNT_PROFILES_REQUIRED_LOGIN";
}
