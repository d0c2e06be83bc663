/*
 * Holds a blank-page address and javascript: URL templates that call page functions to start, skip
 * or resume an ad.
 */
package com.torratia.haint.android_fplay_ads_sdk.utils;

public class HtmlConstants {

    public static String BLANK_PAGE = "about:blank";

    /**
     * Filled by String.format in argument order string, floating-point, integer, integer; %s lands
     * inside single quotes in the script.
     */
    public static String FUNCTION_INIT_ADS_IMA_FORMAT = "javascript:initAds('%s',%f,%d,%d)";

    public static String FUNCTION_INIT_ADS_VIDEO_JS_FORMAT = "javascript:initAds('%s',%b, %b)";

    public static String FUNCTION_SKIP_AD = "javascript:skipAds()";

    public static String FUNCTION_RESUME_AD = "javascript:resumeAd()";
}
