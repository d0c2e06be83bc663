/*
 * Declares REQUEST_KEY_REQUIRED_LOGIN as a public constant request key string.
 */
package com.valrato.modules.tv.features.account_profile;

import org.jetbrains.annotations.NotNull;

public final class AccountProfileUpdateNameFragmentKt {
   @NotNull
   public static final String requestKeyRequiredLogin = "REQUEST_KEY_REQUIRED_LOGIN";
}
