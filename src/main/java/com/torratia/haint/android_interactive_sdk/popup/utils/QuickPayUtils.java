/*
 * Holds the popup SDK's process-wide settings as static fields and sends tracking events built
 * from them. These settings are the viewer, device MAC, platform, placement, API keys,
 * environment, dark mode and server hosts. One of the two initQuickPay overloads fills most
 * fields. The URL getters then choose production or staging hosts from mIsProductionEnv, and
 * updateDataConfig can later override the image domain and action code. logTracking queues a task
 * on a single background thread; that task reads the same statics when it runs, not when it is
 * queued, builds a JSON body and POSTs it to the tracking host.
 */
package com.torratia.haint.android_interactive_sdk.popup.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torratia.haint.android_interactive_sdk.R;
import com.torratia.haint.android_interactive_sdk.popup.Utils;
import com.torratia.haint.android_interactive_sdk.popup.model.LogRequest;
import com.torratia.haint.android_interactive_sdk.popup.model.User;

import java.io.BufferedOutputStream;
import java.io.BufferedWriter;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class QuickPayUtils {
    private static String mContentUrlAds = "";

    /**
     * The Ads-side fields below are only read and written through their own accessors here; none
     * of them goes into the tracking body.
     */
    private static Boolean mUserDataAds = false;
    private static String mUUIDAds = "";
    private static String mUserTypeAds = "Free";
    private static String mVersionAppAds = "";
    private static String mUserIdAds = "a";
    private static String mPlatfromAds = "sony";

    // The SDK's servers, outside hosts: initQuickPay reads them from the settings
    // (res/values/ads_interactive.xml).
    private static String mImageBaseUrl = "https://static.example/prod/";
    private static String mImageBaseUrlDev = "https://static-dev.example/dev/";
    private static String mLandingPageUrl = "https://landing-page.example/page/";
    private static String mLandingPageUrlStaging = "https://staging-landing-page.example/page/";
    private static String mBaseUrl = "https://integration.example/api/integration";
    private static String mBaseUrlStaging = "https://integration-staging.example/api/integration";
    private static String mTrackingUrl = "https://logs.example/tracking";

    /**
     * The viewer, the device and the environment that the SDK's requests and tracking carry, and
     * the hosts from the settings.
     */
    public static void initQuickPay(@NonNull Context context, String userId, String userPhone, String mac,
                                    String platform, boolean isProductionEnv, boolean isDarkMode) {
        // Nulls become "" so that later equals("") and isEmpty checks on these fields cannot
        // throw.
        mUserId = userId == null ? "" : userId;
        mUserPhone = userPhone == null ? "" : userPhone;
        mMacAddress = mac == null ? "" : mac;
        mPlatform = platform == null ? "" : platform;
        mIsProductionEnv = isProductionEnv;
        mIsDarkMode = isDarkMode;
        // This overload replaces the field initialiser hosts with the resource strings. It leaves
        // mXpiKey, mXpiKeyTracking and mPlacementId as they were, so they stay "" unless the
        // nine-argument overload or setPlacementId ran.
        mImageBaseUrl = context.getString(R.string.ads_interactive_image_url);
        mImageBaseUrlDev = context.getString(R.string.ads_interactive_image_url_dev);
        mLandingPageUrl = context.getString(R.string.ads_interactive_landing_page_url);
        mLandingPageUrlStaging = context.getString(R.string.ads_interactive_landing_page_url_staging);
        mBaseUrl = context.getString(R.string.ads_interactive_base_url);
        mBaseUrlStaging = context.getString(R.string.ads_interactive_base_url_staging);
        mTrackingUrl = context.getString(R.string.ads_interactive_tracking_url);
    }

    public static String getAliasCustomerId() {
        return aliasCustomerId;
    }

    public static void setAliasCustomerId(String aliasCustomerId) {
        QuickPayUtils.aliasCustomerId = aliasCustomerId;
    }

    private static String aliasCustomerId = "";
    public static String getmPlatfromAds() {
        return mPlatfromAds;
    }

    public static void setmPlatfromAds(String platformAds) {
        mPlatfromAds = platformAds;
    }
    /**
     * Sent as mac_address in every tracking body.
     */
    private static String mMacAddress = "";
    private static String mPlatform = "";

    /**
     * Always written to custom_data.placement_id, even when it is still "".
     */
    private static String mPlacementId = "";

    private static String mUserId = "";

    /**
     * mXpiKey is only set by the nine-argument initQuickPay and is only exposed by getXApiKey.
     * mXpiKeyTracking is what logTracking sends as the x-api-key header.
     */
    private static String mXpiKey = "";
    private static String mXpiKeyTracking = "";
    private static String mUserPhone = "";
    /**
     * The tracking body's session_id comes from the User object, not from this field.
     */
    private static String session_id = "";
    /**
     * Sent as action_code beside the per-call action argument, and replaced by setActionCode or by
     * a valid value in updateDataConfig.
     */
    private static String mActionCode = "";
    /**
     * Empty means getImageBaseUrl falls back to the environment's image host; any other value wins
     * in both environments.
     */
    private static String mImageDomain = "";


    /**
     * Defaults to true, so production hosts are used until an initQuickPay call says otherwise.
     */
    private static boolean mIsProductionEnv = true;
    private static boolean mIsDarkMode = false;
    /**
     * Null until setUser runs; while null, tracking bodies carry no uid and no session_id.
     */
    private static User user;


    /**
     * Action names a caller can pass to logTracking as actionCode, where they become the body's
     * action value.
     */
    public static String LOAD_INTERACTIVE = "LOAD_INTERACTIVE";
    public static String CLICK_INTERACTIVE_QUICKPAY = "CLICK_INTERACTIVE_QUICKPAY";
    public static String CLICK_INTERACTIVE_CLOSE = "CLICK_INTERACTIVE_CLOSE";
    public static String CLICK_INTERACTIVE_CONFIRM = "CLICK_INTERACTIVE_CONFIRM";
    public static String INTERACTIVE_ORDER_SUCCESSFUL = "INTERACTIVE_ORDER_SUCCESSFUL";
    public static String CLICK_INTERACTIVE_FINISH = "CLICK_INTERACTIVE_FINISH";

    /**
     * A single worker thread runs tracking posts one at a time in submission order, so a slow
     * connection delays the events queued behind it.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(1);

    @NonNull
    public static String getActionCode() {
        return mActionCode;
    }

    public static void setActionCode(@NonNull String actionCode) {
        QuickPayUtils.mActionCode = actionCode;
    }

    public static Boolean getmUserDataAds() {
        return mUserDataAds;
    }

    public static void setmUserDataAds(Boolean mUserDataAds) {
        QuickPayUtils.mUserDataAds = mUserDataAds;
    }

    public static String getmUUIDAds() {
        return mUUIDAds;
    }

    public static void setmUUIDAds(String mUUIDAds) {
        QuickPayUtils.mUUIDAds = mUUIDAds;
    }

    public static String getmUserTypeAds() {
        return mUserTypeAds;
    }

    public static void setmUserTypeAds(String mUserTypeAds) {
        QuickPayUtils.mUserTypeAds = mUserTypeAds;
    }

    public static String getmVersionAppAds() {
        return mVersionAppAds;
    }

    public static void setmVersionAppAds(String mVersionAppAds) {
        QuickPayUtils.mVersionAppAds = mVersionAppAds;
    }

    public static String getmUserIdAds() {
        return mUserIdAds;
    }

    public static void setmUserIdAds(String mUserIdAds) {
        QuickPayUtils.mUserIdAds = mUserIdAds;
    }

    public static String getXApiKeyTracking() {
        return mXpiKeyTracking;
    }

    public static String getmContentUrlAds() {
        return mContentUrlAds;
    }

    public static void setmContentUrlAds(String mContentUrlAds) {
        QuickPayUtils.mContentUrlAds = mContentUrlAds;
    }

    public static String getmImageDomain() {
        return mImageDomain;
    }

    public static void setmImageDomain(String mImageDomain) {
        QuickPayUtils.mImageDomain = mImageDomain;
    }

    public static String getSession_id() {
        return session_id;
    }

    public static void setSession_id(String session_id) {
        QuickPayUtils.session_id = session_id;
    }

    public static String getPlatform() {
        return mPlatform;
    }

    public static String getPlacementId() {
        return mPlacementId;
    }

    public static void setPlacementId(String mPlacementId) {
        QuickPayUtils.mPlacementId = mPlacementId;
    }

    public static String getUserId() {
        return mUserId;
    }

    public static String getUserPhone() {
        return mUserPhone;
    }

    public static String getXApiKey() {
        return mXpiKey;
    }

    public static boolean isProductEnv() {
        return mIsProductionEnv;
    }

    public static boolean isDarkMode() {
        return mIsDarkMode;
    }

    /**
     * Used by logTracking to decide which optional JSON keys to add.
     */
    public static boolean isNotNull(@Nullable Object o) {
        return o != null;
    }

    @NonNull
    public static String getMac() {
        return mMacAddress;
    }

    public static void setMac(@NonNull String mac) {
        QuickPayUtils.mMacAddress = mac;
    }

    public static User getUser() {
        return user;
    }

    public static void setUser(User user) {
        QuickPayUtils.user = user;
    }

    @NonNull
    public static String getImageBaseUrl() {
        // For example, with mImageDomain "" and production off this returns mImageBaseUrlDev.
        // After updateDataConfig stores a domain, that domain is returned whatever the
        // environment.
        if (mImageDomain.isEmpty()) {
            if (mIsProductionEnv) {
                return mImageBaseUrl;
            }
            return mImageBaseUrlDev;
        } else {
            return mImageDomain;
        }
    }

    @NonNull
    public static String getBaseLandingPageUrl() {
        if (mIsProductionEnv) {
            return mLandingPageUrl;
        }
        return mLandingPageUrlStaging;
    }

    @NonNull
    public static String getBaseUrl() {
        if (mIsProductionEnv) {
            return mBaseUrl;
        }
        return mBaseUrlStaging;
    }

    /**
     * Same tracking endpoint for both environments.
     */
    @NonNull
    public static String getBaseTrackingUrl() {
        if (mIsProductionEnv) {
            return mTrackingUrl;
        }
        return mTrackingUrl;
    }

    /**
     * Returns at once; the request runs later on the executor, and the current statics are read
     * only at that point.
     */
    public static void logTracking(String actionCode, @NonNull LogRequest requestBean) {
        executor.execute(new Runnable() {
            @Override
            public void run() {

                HttpURLConnection conn = null;
                try {

                    // A new connection is opened per event and released in the finally block.
                    URL url = new URL(getBaseTrackingUrl());
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestProperty("x-api-key", getXApiKeyTracking());
                    conn.setRequestProperty("ott", "EXAMPLEOTT");
                    conn.setRequestProperty("Content-Type", "application/json; utf-8");
                    conn.setRequestProperty("Accept", "application/json");
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    // Top-level body keys are mac_address, platform, timestamp, action,
                    // action_code, optional userid, uid and session_id, and a custom_data object.
                    JSONObject request = new JSONObject();
                    request.put("mac_address", getMac());
                    request.put("platform", getPlatform());

                    // Milliseconds since the epoch, taken when the task runs rather than when
                    // logTracking was called.
                    request.put("timestamp", Calendar.getInstance().getTimeInMillis());

                    request.put("action", actionCode);

                    request.put("action_code", mActionCode);

                    // mUserId is never null in the shown code because both initQuickPay overloads
                    // map null to "", so equals is enough to skip an empty id.
                    if (!getUserId().equals("")) {
                        request.put("userid", getUserId());
                    }

                    // uid and session_id both need a User; each is added only when setUser has
                    // stored one.
                    if (isNotNull(getUser())) {

                        request.put("uid", getUser().getUid());
                    }

                    /**
                     * session_id
                     */
                    if (isNotNull(getUser())) {
                        request.put("session_id", getUser().getSessionId());
                    }

                    // In custom_data, placement_id is always present and the LogRequest fields
                    // appear only when non-null.
                    JSONObject customData = new JSONObject();

                    /**
                     * placement_id
                     */
                    customData.put("placement_id", mPlacementId);


                    /**
                     * item name
                     */
                    if (isNotNull(requestBean.getItem_name())) {
                        customData.put("item_name", requestBean.getItem_name());
                    }


                    /**
                     * item price
                     */
                    if (isNotNull(requestBean.getItem_price())) {
                        customData.put("item_price", requestBean.getItem_price());
                    }


                    /**
                     * item uid
                     */
                    if (isNotNull(requestBean.getItem_uid())) {
                        customData.put("item_uid", requestBean.getItem_uid());
                    }

                    /**
                     * recipient name
                     */
                    if (isNotNull(requestBean.getRecipient_name())) {
                        customData.put("recipient_name", requestBean.getRecipient_name());
                    }


                    /**
                     * recipient phone
                     */
                    if (isNotNull(requestBean.getRecipient_phone())) {
                        customData.put("recipient_phone", requestBean.getRecipient_phone());
                    }


                    /**
                     * order id
                     */
                    if (isNotNull(requestBean.getOrder_id())) {
                        customData.put("order_id", requestBean.getOrder_id());
                    }
                    request.put("custom_data", customData);

                    // Closing the writer also closes the connection's output stream;
                    // getResponseCode below then completes the exchange and reads the status.
                    BufferedOutputStream os = new BufferedOutputStream(conn.getOutputStream());
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                    writer.write(request.toString());
                    writer.flush();
                    writer.close();

                    // Only status 200 produces log output; any other status passes silently.
                    if (conn.getResponseCode() == 200) {
                        Log.d("FADS", "tracking: Ok");
                        Utils.logMessage("FADS_SDK_INTERACTIVE ", "tracking: Ok", false);
                    }

                } catch (Exception e) {


                } finally {
                    // Runs in every outcome, including before a connection was opened, hence the
                    // null check.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Values that Utils.valid rejects leave the current setting unchanged, so passing null or an
     * invalid value never clears a stored domain or code.
     */
    public static void updateDataConfig(String imageDomain, String actionCode) {
        if (Utils.valid(imageDomain)) {
            mImageDomain = imageDomain;
        }
        if (Utils.valid(actionCode)) {
            mActionCode = actionCode;
        }
    }


    /**
     * Only userId is mapped from null to "" here; phone, mac and placementId are stored as given,
     * and the host URLs keep their current values. The Boolean arguments are unboxed, so a null
     * isProductionEnv or isDarkMode throws NullPointerException.
     */
    public static void initQuickPay(String platform, String xApiKey,String xApiKeyTracking, Boolean isProductionEnv, Boolean isDarkMode, String userId, String userPhone, String mac, String placementId) {
        mPlatform = platform;
        mIsProductionEnv = isProductionEnv;
        mXpiKey = xApiKey;
        mIsDarkMode = isDarkMode;
        mXpiKeyTracking = xApiKeyTracking;
        mUserId = userId == null ? "" : userId;
        mUserPhone = userPhone;
        mMacAddress = mac;
        mPlacementId = placementId;
    }



}
