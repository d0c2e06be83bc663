/*
 * Holds one shared error message for unmatched linear VAST assets and a redirect limit of eight.
 */
package com.torratia.haint.android_fplay_ads_sdk.utils;

public  class Constants {

    public static final String vpaidErrorMessage = "Linear assets were found in the VAST ad response, but none of them matched the video player's capabilities.";

    public static final int adsMaxRedirect = 8;
}
