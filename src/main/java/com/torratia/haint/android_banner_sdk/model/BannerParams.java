/*
 * Mutable set of parameters for one banner request, tagged with a banner type from BannerType.
 * PopupBanner builds a new instance on each requestBanner call and fills it through the setters.
 * Getters return fields as stored, except getPosition, which turns negatives into an empty string.
 * Defaults are deliveryPrefix null, posType "single" and a fixed vad build string.
 */
package com.torratia.haint.android_banner_sdk.model;

import com.torratia.haint.android_banner_sdk.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BannerParams {
    /**
     * Starts null and stays null until setDeliveryPrefix runs; PopupBanner.requestBanner never
     * sets it.
     */
    private String deliveryPrefix = null;
    // Banner type
    private int bannerType;
    // uuid
    private String uuid;
    // platform
    private String platform;
    // name of app screen
    private String screenName;
    // id cua screen name
    private String screenId;

    /**
     * Stored and returned as given; false when never set, since it is a primitive boolean.
     */
    private boolean useData;
    // user type
    private String userType;
    // version name cua app
    private String appVersion;
    // Mac address
    private String macAddress;
    // Id of current page/screen
    private String pageId;
    // Id cua chu profile dang su dung
    private String profileId;
    // Loai profile
    private String profileType;
    // Ten loai thiet bi
    private String deviceTypeName;
    // user id
    private String userId;
    // vi tri, so am thi tra ve rong
    private int position;
    // POS TYPE => default single
    private String posType = "single";
    // version build quang cao
    private String vad = "1.0.2401";

    /**
     * SOURCE retention drops the annotation after compilation, and bannerType is a plain int, so
     * nothing checks at runtime that a value is one of these six constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BannerType {
        int MASTHEAD = 0;
        int ADHESION = 1;
        int WELCOME_SCREEN = 2;
        /**
         * PopupBanner.requestBanner passes this constant (3) to the constructor.
         */
        int POPUP_BANNER = 3;
        int TVC_BANNER = 4;
        int TVC_DETAIL_BANNER = 5;
    }

    /**
     * The only constructor takes the banner type; every other field keeps its default until a
     * setter runs.
     */
    public BannerParams(int bannerType) {
        this.bannerType = bannerType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getBannerType() {
        return bannerType;
    }

    public String getCategoriesId() {
        return categoriesId;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getDeliveryPrefix() {
        return deliveryPrefix;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getPageId() {
        return pageId;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPosType() {
        return posType;
    }

    /**
     * Negative positions map to an empty string and anything else goes through Utils.nullToEmpty.
     * Because position is an int that defaults to 0, an instance whose setPosition never ran
     * yields the result for 0, not an empty string: -1 gives "", while unset gives whatever 0
     * turns into.
     */
    public String getPosition() {
        return position < 0 ? "" : Utils.nullToEmpty(position);
    }

    public String getProfileId() {
        return profileId;
    }

    public String getProfileType() {
        return profileType;
    }

    public String getScreenId() {
        return screenId;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVad() {
        return vad;
    }

    public boolean isUseData() {
        return useData;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Overrides the type given to the constructor; the value is not checked against BannerType.
     */
    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    /**
     * categoriesId, contentId and contentUrl are declared after toString; where a field sits in
     * the class does not affect these accessors.
     */
    public void setCategoriesId(String categoriesId) {
        this.categoriesId = categoriesId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setDeliveryPrefix(String deliveryPrefix) {
        this.deliveryPrefix = deliveryPrefix;
    }

    public void setDeviceTypeName(String deviceTypeName) {
        this.deviceTypeName = deviceTypeName;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * Replaces the "single" default; the value is stored as given, including null.
     */
    public void setPosType(String posType) {
        this.posType = posType;

    }

    /**
     * Any int is accepted; the negative check happens only when reading through getPosition.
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

    public void setScreenId(String screenId) {
        this.screenId = screenId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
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

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVad(String vad) {
        this.vad = vad;
    }

    /**
     * Lists fields for logging; position and posType do not appear, and contentUrl is printed
     * under the key url.
     */
    @Override
    public String toString() {
        return "BannerParams{" +
                "deliveryPrefix='" + deliveryPrefix + '\'' +
                ", uuid='" + uuid + '\'' +
                ", platform='" + platform + '\'' +
                ", screenName='" + screenName + '\'' +
                ", screenId='" + screenId + '\'' +
                ", useData=" + useData +
                ", userType='" + userType + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", bannerType=" + bannerType +
                ", macAddress='" + macAddress + '\'' +
                ", pageId='" + pageId + '\'' +
                ", profileId='" + profileId + '\'' +
                ", profileType='" + profileType + '\'' +
                ", categoriesId='" + categoriesId + '\'' +
                ", vad='" + vad + '\'' +
                ", url='" + contentUrl + '\'' +
                ", contentId='" + contentId + '\'' +
                '}';
    }

    // Danh muc
    private String categoriesId;
    // content id
    private String contentId;
    // Url cua noi dung
    private String contentUrl;

}
