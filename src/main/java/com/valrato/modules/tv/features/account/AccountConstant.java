/*
 * Holds string keys for account menu buttons and settings, grouped into information, payment and
 * settings sections. All members are static and INSTANCE carries no state. Code matching against
 * these keys compares the string values, and several values differ from their constant names.
 */
package com.valrato.modules.tv.features.account;

import org.jetbrains.annotations.NotNull;

public final class AccountConstant {

    @NotNull
    public static final AccountConstant INSTANCE = new AccountConstant();

    /*--------------------------Information---------------------*/
    @NotNull
    public static final String BUTTON_POLICY = "BUTTON_POLICY";

    @NotNull
    public static final String BUTTON_POLICY_DELETE = "BUTTON_POLICY_DELETE";

    @NotNull
    public static final String BUTTON_DEALING = "BUTTON_DEALING";

    @NotNull
    public static final String BUTTON_INTRODUCTION = "BUTTON_INTRODUCTION";

    @NotNull
    public static final String BUTTON_CONTACT = "BUTTON_CONTACT";


    /*--------------------------Payment---------------------*/
    @NotNull
    public static final String BUTTON_INFORMATION = "BUTTON_INFORMATION";

    @NotNull
    public static final String BUTTON_PAID_SERVICES = "BUTTON_PAID_SERVICES";

    @NotNull
    public static final String BUTTON_COUPON_CODE = "BUTTON_COUPON_CODE";

    @NotNull
    public static final String BUTTON_HISTORY_TRANSACTION = "BUTTON_HISTORY_TRANSACTION";

    @NotNull
    public static final String BUTTON_SERVIVE_PACKAGES = "BUTTON_SERVIVE_PACKAGES";

    /*----------------------- setting -----------------*/
    @NotNull
    public static final String SETTING_STREAM_QUALITY = "SETTING_STREAM_QUALITY";

    /**
     * The value is BUTTON_QUALITY_IPTV, so a lookup must use this constant or that exact string,
     * not the constant's name.
     */
    @NotNull
    public static final String SETTING_IPTV_MODE = "BUTTON_QUALITY_IPTV";

    @NotNull
    public static final String SETTING_UPDATE_FIRMWARE = "BUTTON_UPDATE_FIRMWARE";


    /**
     * As with the other SETTING_ and PAIRING_ constants below, the value has a BUTTON_ prefix and
     * differs from the name.
     */
    @NotNull
    public static final String SETTING_SUPERVISION_OF_CHILDREN = "BUTTON_PARENTAL_CONTROL";

    @NotNull
    public static final String SETTING_BUTTON_ALLOW_PAIRING = "BUTTON_ALLOW_PAIRING";

    @NotNull
    public static final String SETTING_OPEN_LIVE_WHEN_LAUNCH_BOX = "BUTTON_OPEN_CHANNEL";

    @NotNull
    public static final String BUTTON_MANAGE_AUTOPAY = "BUTTON_MANAGE_AUTOPAY";

    @NotNull
    public static final String PAIRING_CONNECTED_DEVICE = "BUTTON_LINKED_DEVICE";

    @NotNull
    public static final String BUTTON_MANAGE_DEVICE = "BUTTON_MANAGE_DEVICE";

    @NotNull
    public static final String PAIRING_DEVICE_BY_CODE = "BUTTON_LINK_CODE_TV";

    @NotNull
    public static final String LIST_CONTRACT = "LIST_CONTRACT";
}
