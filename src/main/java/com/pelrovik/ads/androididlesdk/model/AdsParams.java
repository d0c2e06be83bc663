/*
 * Mutable set of values describing one ad request. The ad type is given at construction (0 for VOD
 * or 1 for LIVE, via the nested constants), and every other field is set one at a time through
 * setters. Values are read back through getters or dumped together by toString. Nothing validates
 * or cross-checks the values, so callers decide which fields must be filled before use.
 */
package com.pelrovik.ads.androididlesdk.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AdsParams {
    private String placement;
    private int playerWidth;
    private int playerHeight;
    private int screenWidth;
    private int screenHeight;
    private String webUrl;
    private String channelId;
    private String userType;
    private String userId;
    private String platform;
    private String appVersion;
    /**
     * Fields left unset keep Java defaults: null strings, zero dimensions, and false here.
     */
    private boolean useData;
    private int adType;
    private String macAddress;
    private String deviceTypeName;

    public AdsParams(int adType) {
        this.adType = adType;
    }

    public int getAdType() {
        return adType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getPlacement() {
        return placement;
    }

    public String getPlatform() {
        return platform;
    }

    public int getPlayerHeight() {
        return playerHeight;
    }

    public int getPlayerWidth() {
        return playerWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public boolean isUseData() {
        return useData;
    }

    /**
     * The annotation has SOURCE retention, so it only guides lint and the compiler; at runtime any
     * int is accepted.
     */
    public void setAdType(@AdType int adType) {
        this.adType = adType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPlayerHeight(int playerHeight) {
        this.playerHeight = playerHeight;
    }

    public void setPlayerWidth(int playerWidth) {
        this.playerWidth = playerWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setUseData(boolean useData) {
        this.useData = useData;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    @Override
    public String toString() {
        // String fields print quoted except macAddress and deviceTypeName, and null prints as
        // null. For example, new AdsParams(AdsParams.AdType.LIVE) with nothing else set yields
        // placement='null', playerWidth=0 and so on, with adType=1.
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

    /**
     * SOURCE retention drops the annotation from class files, but VOD and LIVE stay usable as
     * compile-time int constants; for example, AdsParams.AdType.VOD is 0.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AdType {
        int VOD = 0;
        int LIVE = 1;
    }
}
