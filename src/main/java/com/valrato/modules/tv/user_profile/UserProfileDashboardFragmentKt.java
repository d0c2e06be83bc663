/*
 * Holds two fixed Vietnamese label strings, named for deleting a profile and for cancelling.
 */
package com.valrato.modules.tv.user_profile;

import org.jetbrains.annotations.NotNull;

public final class UserProfileDashboardFragmentKt {
    @NotNull
    public static final String DELETE_PROFILE_LABEL = "Xóa hồ sơ này";
    @NotNull
    public static final String CANCEL_LABEL = "Hủy bỏ";
}
