/*
 * Carries the details for one ad request: placement, player and screen sizes, page and content
 * identifiers, user and profile data, platform and app info. The constructor takes only the ad
 * type. Every other field is filled through setters and stays null, 0 or false until set, except
 * vad and posType, which have defaults. getPosition is the only getter that transforms its field.
 * toString prints only part of the fields.
 */
package com.torratia.haint.android_fplay_ads_sdk.model;

import androidx.annotation.IntDef;

import com.torratia.haint.android_fplay_ads_sdk.utils.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/***
 * Wrapper class to send ads info to the video ads instance
 *
 *
 */

public class AdsParams {

    private String categoriesId;
    private String placement;
    private int playerWidth; // integer, real video player width
    private int playerHeight; // integer, real video player height
    private int screenWidth; //integer, current screen width
    private int screenHeight; // integer, current screen height
    private String webUrl; // video content page url
    private String channelId;
    private String userType;
    private String userId;
    private String profileId;
    private String profileType;

    private String platform;
    private String appVersion;
    private String pageId;

    private boolean useData;
    private int adType;
    private String contentId;
    private String contentUrl;

    /**
     * Starts with a fixed default string that setVad can overwrite.
     */
    private String vad = "1.0.2401";
    private String posType = "single"; // Midroll position type, string: single or many.
    /**
     * Defaults to 0, which getPosition still converts; only negative values become an empty
     * string.
     */
    private int position;

    public String getCategoriesId() {
        return categoriesId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getPageId() {
        return pageId;
    }

    public String getPlacement() {
        return placement;
    }

    public int getPlayerHeight() {
        return playerHeight;
    }

    public int getPlayerWidth() {
        return playerWidth;
    }

    /* single or many */
    public String getPosType() {
        return posType;
    }

    /**
     * Negative values return an empty string without further work. Any other value, including the
     * default 0, goes through Utils.nullToEmpty to become a String. For example, -1 gives an empty
     * string, while 0 and 3 are converted.
     */
    public String getPosition() {
        if (position < 0) {
            return "";
        }
        return Utils.nullToEmpty(position);
    }

    public String getProfileId() {

        return profileId;
    }

    public String getProfileType() {
        return profileType;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getAdType() {
        return adType;
    }

    public String getUserType() {
        return userType;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getUserId() {
        return userId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getVad() {
        return vad;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public boolean isUseData() {
        return useData;
    }

    public void setCategoriesId(String categoriesId) {
        this.categoriesId = categoriesId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setPlayerWidth(int playerWidth) {
        this.playerWidth = playerWidth;
    }

    public void setPlayerHeight(int playerHeight) {
        this.playerHeight = playerHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    /**
     * Stores any string; nothing checks that it is single or many.
     */
    public void setPosType(String posType) {
        this.posType = posType;
    }

    /**
     * Accepts negatives, which getPosition then reports as an empty string.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setProfileType(String profileType) {
        this.profileType = profileType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setVad(String vad) {
        this.vad = vad;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setUseData(boolean useData) {
        this.useData = useData;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public AdsParams(@AdType int adType) {
        this.adType = adType;
    }

    /**
     * Omits categoriesId, pageId, profileId, profileType, contentId, contentUrl, vad, posType and
     * position, so those fields do not appear in logged output.
     */
    @Override
    public String toString() {
        return "AdsParams{" +
                "placement='" + placement + '\'' +
                ", playerWidth=" + playerWidth +
                ", playerHeight=" + playerHeight +
                ", screenWidth=" + screenWidth +
                ", screenHeight=" + screenHeight +
                ", webUrl='" + webUrl + '\'' +
                ", channelId='" + channelId + '\'' +
                ", userType='" + userType + '\'' +
                ", userId='" + userId + '\'' +
                ", platform='" + platform + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", useData=" + useData +
                ", adType=" + adType +
                ", macAddress=" + macAddress +
                ", deviceTypeName=" + deviceTypeName +
                '}';
    }

    @IntDef(value = {
            AdType.VOD, AdType.LIVE
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdType {
        int VOD = 0;
        int LIVE = 1;
    }

    //Optional use
    private String macAddress;
    /**
     * Like macAddress on the line above, this field is optional. Both are ordinary instance fields
     * declared after the nested annotation, and their getters, setters and toString use them.
     */
    private String deviceTypeName;
}
