/*
 * Holds a single public constant, the key string "district_id".
 */
package com.renretia.shop.ui.userInfomationActivity.fragmentWard;

import org.jetbrains.annotations.NotNull;

public final class WardFragmentKt {
   @NotNull
   public static final String districtIdKey = "district_id";
}
