package com.renretia.shop.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The shop's stored settings: the signed-in customer, as the JSON of a CheckCustomerResponse (null when
 * no one is signed in), and the base URL of its images (null until its settings are saved).
 */
public final class PreferencesHelper {
    private static final String PREFERENCES = "shop_preferences";
    private static final String USER_INFO = "user_info";
    private static final String BASE_IMAGE_URL = "base_image_url";

    private final SharedPreferences preferences;

    public PreferencesHelper(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public String getUserInfo() {
        return preferences.getString(USER_INFO, null);
    }

    public String getBaseImageUrl() {
        return preferences.getString(BASE_IMAGE_URL, null);
    }
}
