/*
 * Holds a single public constant, the key string "province_id".
 */
package com.renretia.shop.ui.userInfomationActivity.fragmentDistrict;

import org.jetbrains.annotations.NotNull;

public final class DistrictFragmentKt {
   @NotNull
   public static final String provinceIdKey = "province_id";
}
