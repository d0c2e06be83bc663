/*
 * Holds three string keys, each equal to its own name, for password-confirmation results that lead
 * to editing, activating or adding a PIN to a user.
 */
package com.valrato.modules.tv.user_profile;

import org.jetbrains.annotations.NotNull;

public final class UserProfileFragmentKt {
    @NotNull
    public static final String CONFIRM_PASS_RESULT_TO_EDIT_USER = "CONFIRM_PASS_RESULT_TO_EDIT_USER";
    @NotNull
    public static final String CONFIRM_PASS_RESULT_TO_ACTIVE_USER = "CONFIRM_PASS_RESULT_TO_ACTIVE_USER";
    @NotNull
    public static final String CONFIRM_PASS_RESULT_TO_CREATE_PIN_USER = "CONFIRM_PASS_RESULT_TO_CREATE_PIN_USER";
}
