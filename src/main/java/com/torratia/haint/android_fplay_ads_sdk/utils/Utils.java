/*
 * Static helpers shared across the ad SDK: device identifiers (a UUID hashed from the Firebase
 * instance id, MAC, IP and ANDROID_ID), null and blank checks, main-thread dispatch, log wrappers
 * that clamp tag length, slug text and visibility toggles. Local ad config is resolved in two
 * steps: the placement section first, then the platform field that getPlatformType picks. Three
 * builders turn an AdsParams object or JSON extras into ad request URLs or query text, drawing on
 * getUserAgent, getDeviceId and buildAdExtraData. Two static caches, userAgent and config, are
 * filled on first use and shared by every caller in the process.
 */
package com.torratia.haint.android_fplay_ads_sdk.utils;

import com.torratia.haint.android_fplay_ads_sdk.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import com.torratia.haint.android_fplay_ads_sdk.model.AdsParams;
import com.torratia.haint.android_fplay_ads_sdk.model.local_config.AdsLocalConfig;
import com.torratia.haint.android_fplay_ads_sdk.model.local_config.Config;
import com.torratia.haint.android_fplay_ads_sdk.utils.callback.OnMainThreadListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.torratia.haint.android_fplay_ads_sdk.model.AdsTargetType;
import com.torratia.haint.android_fplay_ads_sdk.model.PlatformType;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    /**
     * Default log tag, used whenever a caller passes a blank tag; at 9 characters it is never
     * truncated.
     */
    public static final String TAG = "FADS_SDK ";

    /**
     * Cache owned by getJsonConfigFile; once non-null it is returned as is and never reloaded.
     */
    public static JSONObject config;

    /**
     * Cache owned by getUserAgent; a blank value counts as missing and is read again.
     */
    public static String userAgent;

    /**
     * Hashes the Firebase instance id into a name-based (MD5) UUID, so the same id always yields
     * the same UUID. If reading the id throws, the fixed fallback text is hashed instead, so every
     * such device shares one UUID. The failure is logged with isRetention true, which logError
     * turns into no output.
     */
    public static String getUid() {
        String idFirebase;

        try {
            idFirebase = FirebaseInstanceId.getInstance().getId();
        } catch (Exception e) {
            logError(TAG, "getFBID: ", e, true);
            idFirebase = "CantDetect";
        }
        UUID uuid =
                UUID.nameUUIDFromBytes(idFirebase.getBytes());
        return uuid.toString();
    }

    /**
     * Formats the hardware address as uppercase hex pairs joined by colons, e.g. bytes 0x0A, 0x1B
     * give "0A:1B". When interfaceName is null the first listed interface is used; otherwise only
     * a case-insensitive name match counts.
     */
    public static String getMACAddress(String interfaceName) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (interfaceName != null) {
                    if (!intf.getName().equalsIgnoreCase(interfaceName)) continue;
                }
                byte[] mac = intf.getHardwareAddress();
                // An interface that matches but has no hardware address ends the search with ""
                // instead of trying later interfaces.
                if (mac == null) return "";
                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac)
                    buf.append(String.format("%02X:", aMac));
                // Drops the trailing colon left by the "%02X:" pattern; an empty address stays
                // empty.
                if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                return buf.toString();
            }
        } catch (Exception ignored) {
        }
        // Reached when no interface matches or when listing the interfaces throws.
        return "";
    }

    /**
     * Scans every interface's addresses in listing order and returns the first non-loopback one of
     * the requested family. An address counts as IPv4 only when its text has no colon.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                                // Example: "fe80::1%wlan0" becomes "FE80::1".
                                return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // No address of the wanted family, or any exception, gives "".
        return "";
    }

    /**
     * Reads the WebView user agent once and caches it in userAgent. When no WebView is given, a
     * temporary one is built from context, which is why this must run on the UI thread.
     */
    @UiThread
    public static String getUserAgent(WebView webView, Context context) {
        if (isEmpty(userAgent)) {
            WebView view = webView == null ? new WebView(context) : webView;
            userAgent = view.getSettings().getUserAgentString();
            // Only a WebView created here is destroyed; the caller's own WebView stays alive.
            if (view != webView) view.destroy();
        }

        return userAgent;
    }

    /**
     * Null gives "", and anything else gives its trimmed String.valueOf form, e.g. "  a " gives
     * "a".
     */
    public static String nullToEmpty(Object obj) {
        return obj == null ? "" : String.valueOf(obj).trim();
    }

    /**
     * True for null or for a string that is blank after trimming; any other object, even an empty
     * collection, counts as not empty.
     */
    public static boolean isEmpty(Object obj) {
        boolean result = obj == null;
        if (!result) {
            result = (obj instanceof String && ((String) obj).trim().isEmpty());
        }
        return result;
    }

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * A null reference and a cleared referent both give null.
     */
    public static <T> T getWeakPreferenceObject(final WeakReference<T> reference) {
        return reference != null ? reference.get() : null;
    }

    /**
     * True only on the thread of the main looper.
     */
    public static boolean isOnMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * Runs the listener inline on the main thread and otherwise hands it to executor. A null
     * listener, or a null executor off the main thread, means the listener is silently never
     * called.
     */
    public static void callFunctionFromMainThread(Executor executor, OnMainThreadListener listener) {
        if (isNotNull(listener)) {
            if (isOnMainThread()) {
                listener.onCallFunction();
            } else {
                if (isNotNull(executor)) {
                    executor.execute(() -> listener.onCallFunction());
                }
            }
        }
    }

    /**
     * Reads Settings.Secure.ANDROID_ID; context must be non-null.
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {

        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * isRetention is not used here; only the tag rules below apply.
     */
    public static void logMessage(String tag, String msg, boolean isRetention) {
        if (isEmpty(tag)) {
            tag = TAG;
        }
        // A tag of 24 or more characters is cut to its first 22, e.g. 30 becomes 22, while a tag
        // of exactly 23 is kept whole.
        if (tag.length() > 23) {
            tag = tag.substring(0, 22);
        }
        Log.d(tag, msg);
    }

    /**
     * Same tag rules as logMessage, logged at error level; isRetention is ignored.
     */
    public static void logError(String tag, String msg, boolean isRetention) {
        if (isEmpty(tag)) {
            tag = TAG;
        }
        if (tag.length() > 23) {
            tag = tag.substring(0, 22);
        }
        Log.e(tag, msg);
    }

    /**
     * Same tag rules, but the message and stack trace are logged only when isRetention is false.
     * Calls passing true, as getUid and jsonToObject do, print nothing.
     */
    public static void logError(String tag, String msg, Throwable t, boolean isRetention) {
        if (isEmpty(tag)) {
            tag = TAG;
        }
        if (tag.length() > 23) {
            tag = tag.substring(0, 22);
        }
        if (!isRetention) {
            Log.e(tag, msg, t);
        }
    }

    /**
     * Lowercases the text and maps Vietnamese accented vowels and đ to plain letters, e.g. "Đà
     * Nẵng" gives "da-nang". Null gives "", and punctuation and other characters pass through
     * unchanged.
     */
    public static String formatSlug(String slug) {
        String result = "";
        if (slug != null) {
            result = slug.toLowerCase();
            result = result.replaceAll("á|à|ả|ã|ạ|â|ấ|ầ|ẩ|ẫ|ậ|ă|ắ|ằ|ẳ|ẵ|ặ", "a");
            result = result.replaceAll("è|é|ẹ|ẻ|ẽ|ê|ề|ế|ệ|ể|ễ", "e");
            result = result.replaceAll("ì|í|ị|ỉ|ĩ", "i");
            result = result.replaceAll("ò|ó|ọ|ỏ|õ|ô|ồ|ố|ộ|ổ|ỗ|ơ|ờ|ớ|ợ|ở|ỡ", "o");
            result = result.replaceAll("ù|ú|ụ|ủ|ũ|ư|ừ|ứ|ự|ử|ữ", "u");
            result = result.replaceAll("ỳ|ý|ỵ|ỷ|ỹ", "y");
            result = result.replaceAll("đ", "d");
            // After the precomposed letters are replaced, removes any leftover combining grave,
            // acute, tilde, hook-above and dot-below marks.
            result = result.replaceAll("\u0300|\u0301|\u0303|\u0309|\u0323", "");
            // Also strips combining circumflex, breve and horn marks, leaving the bare base
            // letter.
            result = result.replaceAll("\u0302|\u0306|\u031b", "");
            // Each whitespace character becomes its own hyphen, so "a  b" with two spaces gives
            // "a--b".
            result = result.replaceAll(" |\t|\n", "-");
        }
        return result;
    }

    /**
     * Switches between VISIBLE and GONE, calling setVisibility only when the state differs; a null
     * view is ignored. Hiding collapses the view's layout space, and an INVISIBLE view also
     * becomes GONE.
     */
    @UiThread
    public static void changeVisibility(View v, boolean isVisible) {
        if (isNotNull(v)) {
            if (isVisible) {
                if (v.getVisibility() != View.VISIBLE) {
                    v.setVisibility(View.VISIBLE);
                }
            } else {
                if (v.getVisibility() != View.GONE) {
                    v.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Parses with a fresh Gson. Null json gives null, and any parse error is swallowed and also
     * gives null. Because the error is logged with isRetention true, nothing is printed.
     */
    public static <T> T jsonToObject(String json, Class<T> tClass) {
        try {
            return new Gson().fromJson(json, tClass);
        } catch (Exception e) {
            logError(TAG, "jsonToObject: ", e, true);
        }
        return null;
    }

    /**
     * Maps an AdsTargetType constant to the matching section of the local config.
     */
    private static Config getPlacementConfig(AdsLocalConfig adsLocalConfig, int selectedPlacement) {
        if (adsLocalConfig == null) {
            return null;
        }
        Config result = null;
        // Any other value gives null.
        switch (selectedPlacement) {
            case AdsTargetType.INSTREAM:
                result = adsLocalConfig.getInStream();
                break;
            case AdsTargetType.FIRESTORE_COLLECTION:
                result = adsLocalConfig.getFirestoreDeviceName();
                break;
            case AdsTargetType.OUTSTREAM_VOD:
                result = adsLocalConfig.getPrerollOutStream();
                break;
            case AdsTargetType.OUTSTREAM_LIVETV:
                result = adsLocalConfig.getPrerollLiveTVOutStream();
                break;
            case AdsTargetType.TVC_ON_IDLE:
                result = adsLocalConfig.getTvcOnIdle();
                break;
        }
        return result;
    }

    /**
     * platformType is a PlatformType, as getPlatformType gives. An unknown placement, or a
     * platform such as UNKNOWN, gives "".
     */
    public static String getTargetByPlatform(AdsLocalConfig adsLocalConfig, int selectedPlacement, int platformType) {
        if (adsLocalConfig == null) {
            return "";
        }

        // A placement with no config section ends here with "".
        Config config = getPlacementConfig(adsLocalConfig, selectedPlacement);
        if (config == null) {
            return "";
        }
        String result = "";
        switch (platformType) {
            case PlatformType.MOBILE:
                // Each getter's value is returned as is, so a platform field left null in the
                // config gives null, not "".
                result = config.getMobile();
                break;
            case PlatformType.SMARTTV:
                result = config.getSmartTV();
                break;
            case PlatformType.BOX2018:
                result = config.getBox2018();
                break;
            case PlatformType.BOX2019:
                result = config.getBox2019();
                break;
            case PlatformType.BOX2020SDMC:
                result = config.getBox2020sdmc();
                break;
            case PlatformType.BOX2020SEI:
                result = config.getBox2020sei();
                break;
            case PlatformType.BOX2021SEI:
                result = config.getBox2021sei();
                break;
        }
        return result;
    }

    /**
     * Order matters because the checks match substrings. "androidtvboxsei21" must be tested before
     * "androidtvboxsei", and both "sdmc" and "sei" variants before plain "androidtvbox". A name
     * such as "x-androidtvboxsei21" therefore gives BOX2021SEI, not BOX2020SEI. This never returns
     * MOBILE; blank input gives UNKNOWN, and anything unmatched gives SMARTTV.
     */
    public static int getPlatformType(String currentVersionName) {
        if (currentVersionName == null || currentVersionName.trim().isEmpty()) {
            return PlatformType.UNKNOWN;
        }
        // Every check lowercases the input, so matching ignores case; e.g. "SdmcBox-2" gives
        // BOX2018, because "sdmcbox" is tested before every other marker.
        if (currentVersionName.toLowerCase().contains("sdmcbox")) {
            return PlatformType.BOX2018;
        } else if (currentVersionName.toLowerCase().contains("androidtvboxsei21") || currentVersionName.toLowerCase().contains("boxott")) {
            return PlatformType.BOX2021SEI;
        } else if (currentVersionName.toLowerCase().contains("androidtvboxsdmc")) {
            return PlatformType.BOX2020SDMC;
        } else if (currentVersionName.toLowerCase().contains("androidtvboxsei")) {
            return PlatformType.BOX2020SEI;
        } else if (currentVersionName.toLowerCase().contains("androidtvbox") || currentVersionName.toLowerCase().contains("fplay-ottbox-2019")) {
            return PlatformType.BOX2019;
        } else {
            // Example: "phone-1.0" matches no marker and gives SMARTTV.
            return PlatformType.SMARTTV;
        }
    }

    /**
     * Builds the VOD ad request by appending query parameters to the delivery URL from resources;
     * Uri.Builder percent-encodes each value, so raw strings go in. Null text fields become "",
     * and a failure reading the user agent leaves ua empty rather than aborting. act and adsParams
     * must be non-null.
     */
    @UiThread
    public static String buildVodAdsUrl(String fbid, WebView webView, Context act, AdsParams adsParams) {
        String ua = "";
        try {
            ua = Utils.nullToEmpty(Utils.getUserAgent(webView, act));
        } catch (Exception e) {
        }
        // The ad server is an outside host: res/values/ads.xml points its delivery at this machine.
        Uri.Builder uriBuilder = Uri.parse(act.getString(R.string.ads_delivery_url)).buildUpon();
        uriBuilder.appendQueryParameter("uid", Utils.nullToEmpty(fbid));
        uriBuilder.appendQueryParameter("pid", Utils.nullToEmpty(adsParams.getPlacement()));
        uriBuilder.appendQueryParameter("out", "vast");
        uriBuilder.appendQueryParameter("ua", ua);
        uriBuilder.appendQueryParameter("purl", Utils.nullToEmpty(adsParams.getWebUrl()));
        uriBuilder.appendQueryParameter("rurl", "");
        uriBuilder.appendQueryParameter("plw", String.valueOf(adsParams.getPlayerWidth()));
        uriBuilder.appendQueryParameter("plh", String.valueOf(adsParams.getPlayerHeight()));
        uriBuilder.appendQueryParameter("scw", String.valueOf(adsParams.getScreenWidth()));
        uriBuilder.appendQueryParameter("sch", String.valueOf(adsParams.getScreenHeight()));
        // The current time in milliseconds, so repeated calls give distinct URLs.
        uriBuilder.appendQueryParameter("cb", String.valueOf(System.currentTimeMillis()));
        uriBuilder.appendQueryParameter("app_ver", adsParams.getAppVersion());
        uriBuilder.appendQueryParameter("ver", "1.3.0");
        uriBuilder.appendQueryParameter("mdata", adsParams.isUseData() ? "1" : "0");
        // ext is the compact JSON text from buildAdExtraData, encoded like any other value.
        uriBuilder.appendQueryParameter("ext", buildAdExtraData(adsParams.getPlatform(), adsParams.getUserType()));
        uriBuilder.appendQueryParameter("deviceOsId", Utils.nullToEmpty(Utils.getDeviceId(act)));
        uriBuilder.appendQueryParameter("mac", Utils.nullToEmpty(adsParams.getMacAddress()));
        uriBuilder.appendQueryParameter("deviceTypeName", Utils.nullToEmpty(adsParams.getDeviceTypeName()));
        uriBuilder.appendQueryParameter("positions", nullToEmpty(adsParams.getPosition()));
        uriBuilder.appendQueryParameter("postype", nullToEmpty(adsParams.getPosType()));
        uriBuilder.appendQueryParameter("page_id", nullToEmpty(adsParams.getPageId()));
        uriBuilder.appendQueryParameter("profile_id", nullToEmpty(adsParams.getProfileId()));
        uriBuilder.appendQueryParameter("profile_type", nullToEmpty(adsParams.getProfileType()));
        uriBuilder.appendQueryParameter("categories_id", nullToEmpty(adsParams.getCategoriesId()));
        uriBuilder.appendQueryParameter("vad", nullToEmpty(adsParams.getVad()));
        uriBuilder.appendQueryParameter("content_id", nullToEmpty(adsParams.getContentId()));
        uriBuilder.appendQueryParameter("pubUID", nullToEmpty(adsParams.getUserId()));

        String myUrl = uriBuilder.build().toString();

        logMessage(TAG, "Utils:buildVodAdsUrl:myUrl : " + myUrl, false);
        return myUrl;
    }

    /**
     * Returns only query text, not a full URL: every pair, the first included, starts with "&".
     * Values are encoded by hand with URLEncoder, which turns spaces into "+".
     */
    @UiThread
    public static String buildLiveAdsUrl(String fbid, WebView webView, Context act, AdsParams adsParams) {
        String ua = "";
        String purl = "";
        // ua and purl share one try, so a null web URL, which makes encode throw, blanks ua as
        // well.
        try {
            ua = nullToEmpty(URLEncoder.encode(getUserAgent(webView, act), "UTF-8"));
            purl = nullToEmpty(URLEncoder.encode(adsParams.getWebUrl(), "UTF-8"));
        } catch (Exception e) {
            logError(TAG, "buildLiveAdsUrl error : ", e, false);
            ua = "";
            purl = "";
        }

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("&uid=").append(URLEncoder.encode(nullToEmpty(fbid)));
        stringBuilder.append("&pid=").append(URLEncoder.encode(nullToEmpty(adsParams.getPlacement())));
        stringBuilder.append("&out=vast");
        stringBuilder.append("&ua=").append(ua);
        stringBuilder.append("&purl=").append(purl);
        stringBuilder.append("&rurl=");
        stringBuilder.append("&plw=").append(adsParams.getPlayerWidth());
        stringBuilder.append("&plh=").append(adsParams.getPlayerHeight());
        stringBuilder.append("&scw=").append(adsParams.getScreenWidth());
        stringBuilder.append("&sch=").append(adsParams.getScreenHeight());
        stringBuilder.append("&chid=").append(adsParams.getChannelId());
        stringBuilder.append("&mdata=").append(adsParams.isUseData() ? 1 : 0);
        stringBuilder.append("&ext=").append(URLEncoder.encode(buildAdExtraData(adsParams.getPlatform(), adsParams.getUserType())));
        stringBuilder.append("&deviceOsId=").append(URLEncoder.encode(nullToEmpty(getDeviceId(act))));
        stringBuilder.append("&mac=").append(URLEncoder.encode(nullToEmpty(adsParams.getMacAddress())));
        stringBuilder.append("&app_ver=").append(adsParams.getAppVersion());
        stringBuilder.append("&ver=").append("1.3.0");
        stringBuilder.append("&deviceTypeName=").append(URLEncoder.encode(nullToEmpty(adsParams.getDeviceTypeName())));
        stringBuilder.append("&pubUID=").append(URLEncoder.encode(nullToEmpty(adsParams.getUserId())));
        stringBuilder.append("&positions=").append(URLEncoder.encode(nullToEmpty(adsParams.getPosition())));
        stringBuilder.append("&postype=").append(URLEncoder.encode(nullToEmpty(adsParams.getPosType())));
        stringBuilder.append("&page_id=").append(URLEncoder.encode(nullToEmpty(adsParams.getPageId())));
        stringBuilder.append("&profile_id=").append(URLEncoder.encode(nullToEmpty(adsParams.getProfileId())));
        stringBuilder.append("&profile_type=").append(URLEncoder.encode(nullToEmpty(adsParams.getProfileType())));
        stringBuilder.append("&categories_id=").append(URLEncoder.encode(nullToEmpty(adsParams.getCategoriesId())));
        stringBuilder.append("&vad=").append(URLEncoder.encode(nullToEmpty(adsParams.getVad())));
        stringBuilder.append("&content_id=").append(URLEncoder.encode(nullToEmpty(adsParams.getContentId())));
        return stringBuilder.toString();
    }

    /**
     * Targets a fixed host under /delivery/v2 and adds the device's first non-loopback IPv4
     * address. In this builder the mac parameter carries ANDROID_ID.
     */
    public static String buildVodAdsUrl(String fbid, WebView webView, Context act, JSONObject extra) {
        String ua = "";
        try {
            ua = Utils.nullToEmpty(Utils.getUserAgent(webView, act));
        } catch (Exception e) {

        }
        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme("https")
                .authority("d.adsplay.net")
                .appendPath("delivery")
                .appendPath("v2");
        uriBuilder.appendQueryParameter("uid", Utils.nullToEmpty(fbid));
        uriBuilder.appendQueryParameter("out", "vast");
        uriBuilder.appendQueryParameter("ip", Utils.nullToEmpty(getIPAddress(true)));
        uriBuilder.appendQueryParameter("ua", ua);
        uriBuilder.appendQueryParameter("rurl", "");
        uriBuilder.appendQueryParameter("cb", String.valueOf(System.currentTimeMillis()));
        uriBuilder.appendQueryParameter("ver", "1.3.0");
        uriBuilder.appendQueryParameter("mac", Utils.nullToEmpty(getDeviceId(act)));

        // With null extra, only the base parameters above are sent.
        if (extra == null) {
            return uriBuilder.build().toString();
        }

        Iterator<String> iterator = extra.keys();
        String key;
        while (iterator.hasNext()) {

            key = iterator.next();
            String value = "";
            try {
                // A JSON null becomes the text "null". A key that repeats a base name, such as
                // ver, is appended a second time rather than replacing it.
                value = String.valueOf(extra.opt(key));
            } catch (Exception ignored) {

            }
            uriBuilder.appendQueryParameter(key, value);
        }
        String myUrl = uriBuilder.build().toString();
        logMessage(TAG, "Utils: buildVodAdsUrl: myUrl : " + myUrl, false);
        return myUrl;
    }

    /**
     * Label for a target type; any unmatched value gives "Unknown".
     */
    public static String getAdsTargetTypeName(int adsTargetType) {
        String result = "Unknown";
        switch (adsTargetType) {
            case AdsTargetType.INSTREAM:
                result = "INSTREAM";
                break;
            case AdsTargetType.FIRESTORE_COLLECTION:
                result = "FIRESTORE_COLLECTION()";
                break;
            case AdsTargetType.OUTSTREAM_VOD:
                result = "OUTSTREAM_VOD";
                break;
            case AdsTargetType.OUTSTREAM_LIVETV:
                result = "OUTSTREAM_LIVETV";
                break;
            case AdsTargetType.TVC_ON_IDLE:
                result = "TVC_ON_IDLE";
                break;
        }

        return result;
    }

    /**
     * Serialises deviceModel and userType as compact JSON, e.g. ("X1", null) gives
     * {"deviceModel":"X1","userType":""}. A null deviceModel drops that key, because
     * JSONObject.put with a null value removes the name.
     */
    public static String buildAdExtraData(String deviceModel, String userType) {
        JSONObject returnData = new JSONObject();
        try {
            returnData.put("deviceModel", deviceModel);
            returnData.put("userType", userType == null ? "" : userType);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return returnData.toString();
    }

    /**
     * Loads configAdsController.json from assets into config on the first call; later calls return
     * the cached object whatever context they pass. Malformed or empty file text gives an empty
     * JSONObject, which is cached too, so the file is not read again.
     */
    public static JSONObject getJsonConfigFile(Context context) {
        if (config == null) {
            String configJson = Utils.readFileFrommAsset(context, "configAdsController.json");
            try {
                config = new JSONObject(configJson);
            } catch (JSONException e) {
                e.printStackTrace();
                config = new JSONObject();
            }
        }
        return config;
    }

    // Returns whatever was read before a failure; an unreadable asset gives an empty string
    public static String readFileFrommAsset(Context context, String fileName) {
        if (context != null) {
            InputStreamReader inputStreamReader = null;
            BufferedReader bufferedReader = null;
            InputStream raw = null;
            final StringBuilder builder = new StringBuilder();
            try {
                raw = context.getResources().getAssets().open(fileName);
                inputStreamReader = new InputStreamReader(raw);
                bufferedReader = new BufferedReader(inputStreamReader);

                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    builder.append(line);
                }
            } catch (Exception e) {
                e.getMessage();
            } finally {
                // Closing either reader also closes the stream it wraps, so the later closes
                // repeat earlier ones; if one close throws, the remaining ones are skipped.
                try {
                    if (inputStreamReader != null) {
                        inputStreamReader.close();
                    }
                    if (raw != null) {
                        raw.close();
                    }
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            return builder.toString();
        }
        return null;
    }
}
