/*
 * Builds ad-request URLs and category page URLs, and provides device lookups, logging helpers and
 * asset reading for the idle ad SDK. The first buildVodAdsUrl overload reads its host from a
 * string resource and takes values from AdsParams, while the second uses a fixed host and appends
 * every key of a JSONObject. Both gather the WebView user agent and the secure settings device ID.
 * getJsonConfigFile reads a JSON asset through readFileFrommAsset once and keeps the result in the
 * static config field for later calls.
 */
package com.pelrovik.ads.androididlesdk;

import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import com.pelrovik.ads.androididlesdk.model.AdsParams;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    /**
     * Also used as the fallback tag when a caller passes a null or blank tag to the log helpers.
     */
    public static final String TAG = "FADS_SDK_IDLE ";
    /**
     * Filled on the first successful getJsonConfigFile call and shared by all later calls; it
     * stays null until then.
     */
    public static JSONObject config;

    @UiThread
    public static String getUserAgent(Context context) {
        // A throwaway WebView is created only to read its default user agent, so callers must be
        // on the UI thread. It is destroyed right away so it is not kept alive.
        WebView webView = new WebView(context);
        String userAgent = webView.getSettings().getUserAgentString();
        webView.destroy();
        return userAgent;
    }

    @UiThread
    public static String buildVodAdsUrl(String uid, Context context, AdsParams param) {
        String ua = "";
        // Any exception from creating the WebView leaves ua empty instead of failing the whole URL
        // build.
        try {
            ua = nullToEmpty(getUserAgent(context));
        } catch (Exception ignore) {
        }
        String rurl = "";
        // The delivery host is a setting (res/values/ads.xml).
        Uri.Builder builder = Uri.parse(context.getString(R.string.ads_delivery_url)).buildUpon()
                .appendQueryParameter("uid", nullToEmpty(uid))
                .appendQueryParameter("pid", nullToEmpty(param.getPlacement()))
                .appendQueryParameter("out", "vast")
                .appendQueryParameter("ua", ua)
                .appendQueryParameter("purl", nullToEmpty(param.getWebUrl()))
                .appendQueryParameter("rurl", rurl)
                .appendQueryParameter("plw", String.valueOf(param.getPlayerWidth()))
                .appendQueryParameter("plh", String.valueOf(param.getPlayerHeight()))
                .appendQueryParameter("scw", String.valueOf(param.getScreenWidth()))
                .appendQueryParameter("sch", String.valueOf(param.getScreenHeight()))
                .appendQueryParameter("cb", String.valueOf(System.currentTimeMillis()))
                .appendQueryParameter("app_ver", param.getAppVersion())
                .appendQueryParameter("ver", "1.1.0")
                .appendQueryParameter("mdata", param.isUseData() ? "1" : "0")
                .appendQueryParameter("ext", buildAdExtraData(param.getPlatform(), param.getUserType()))
                .appendQueryParameter("mac", nullToEmpty(param.getMacAddress()))
                .appendQueryParameter("deviceOsId", nullToEmpty(getDeviceId(context)))
                .appendQueryParameter("deviceTypeName", nullToEmpty(param.getDeviceTypeName()))
                .appendQueryParameter("pubUID", nullToEmpty(param.getUserId()));
        // Uri.Builder percent-encodes each value, so the JSON text from ext and the user agent
        // travel as single query values.
        String myUrl = builder.build().toString();
        logMessage(TAG, "buildVodAdsUrl: myUrl: " + myUrl, false);

        return myUrl;
    }

    public static String buildVodAdsUrl(String uid, Context context, JSONObject jsonParams) {
        String ua = "";
        String rurl = "";
        try {
            ua = nullToEmpty(getUserAgent(context));
        } catch (Exception ignore) {
        }

        Uri.Builder builder = new Uri.Builder()
                .scheme("https")
                .authority("d.adsplay.net")
                .appendPath("delivery")
                .appendPath("v2")
                .appendQueryParameter("uid", nullToEmpty(uid))
                .appendQueryParameter("out", "vast")
                .appendQueryParameter("ip", nullToEmpty(getIPAddress(true)))
                .appendQueryParameter("ua", ua)
                .appendQueryParameter("rurl", rurl)
                .appendQueryParameter("cb", String.valueOf(System.currentTimeMillis()))
                .appendQueryParameter("ver", "1.1.0")
                .appendQueryParameter("mac", nullToEmpty(getDeviceId(context)));
        // With no extra params, the URL carries only the fixed parameters above.
        if (jsonParams == null) {
            return builder.build().toString();
        }
        Iterator<String> itr = jsonParams.keys();
        while (itr.hasNext()) {
            String key = itr.next();
            String val = "";
            try {
                // String.valueOf turns JSONObject.NULL into "null" and nested objects or arrays
                // into their JSON text.
                val = String.valueOf(jsonParams.opt(key));
            } catch (Exception ignore) {
            }
            // Values are appended rather than replaced, so a key that is already set above, such
            // as uid, ends up twice in the query.
            builder.appendQueryParameter(key, val);
        }
        String myUrl = builder.build().toString();
        logMessage(TAG, "buildVodAdsUrl: myUrl : " + myUrl, false);
        return myUrl;
    }

    public static void logMessage(String tag, String message, boolean disableLog) {
        if (isEmpty(tag)) tag = TAG;
        // Tags longer than 23 characters are cut to their first 22. For example, a 30-character
        // tag is logged as its first 22 characters.
        if (tag.length() > 23) tag = tag.substring(0, 22);
        if (!disableLog) Log.d(tag, message);
    }

    public static boolean isEmpty(Object obj) {
        // Only strings are checked for blank content, so a non-string object such as 0 or an empty
        // list is never empty.
        return obj == null || (obj instanceof String && ((String) obj).trim().isEmpty());
    }

    public static void logError(String tag, String logMessage, boolean isLogDisable) {
        if (isEmpty(tag))
            tag = TAG;
        if (tag.length() > 23)
            tag = tag.substring(0, 22);
        if (!isLogDisable)
            Log.e(tag, logMessage);
    }

    /**
     * Returns null both when Gson throws and when json is null, so callers must null-check the
     * result.
     */
    public static <T> T jsonToObject(String json, Class<T> tClass) {
        try {
            return new Gson().fromJson(json, tClass);
        } catch (Exception e) {
            logError(TAG, "jsonToObject: ", e, false);
            return null;
        }
    }

    public static void logError(String tag, String logMessage, Throwable e, boolean isLogDisable) {
        if (isEmpty(tag))
            tag = TAG;
        if (tag.length() > 23)
            tag = tag.substring(0, 22);
        if (!isLogDisable)
            Log.e(tag, logMessage, e);
    }

    /**
     * With Android's org.json, putting a null deviceModel removes the key, so ("X", null) gives
     * {"deviceModel":"X","userType":""} and (null, "vip") gives {"userType":"vip"}.
     */
    public static String buildAdExtraData(String deviceModel, String userType) {
        JSONObject json = new JSONObject();
        try {
            json.put("deviceModel", deviceModel);
            json.put("userType", userType == null ? "" : userType);
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return json.toString();
    }


    public static String nullToEmpty(Object obj) {
        // Trims as well as null-guards, so "  a " becomes "a" before it goes into a query.
        return obj == null ? "" : obj.toString().trim();
    }

    public static String getDeviceId(Context context) {
        // Reads the per-device ANDROID_ID from secure settings; callers wrap the result in
        // nullToEmpty.
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns the first non-loopback address of the requested family, in interface enumeration
     * order. It returns "" when none matches or when enumeration throws.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        // The family is decided only by whether the text contains ':'.
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                                // For example, "fe80::1%wlan0" becomes "FE80::1".
                                return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Because config is cached, a broken or missing asset is read only once and then stays an
     * empty JSONObject for the life of the process.
     */
    public static JSONObject getJsonConfigFile(Context context) {
        if (config == null) {
            String configString = readFileFrommAsset(context, "configIdleController.json");
            try {
                // An empty or partly read asset string throws JSONException here and falls back to
                // an empty object.
                config = new JSONObject(configString);
            } catch (JSONException e) {
                e.printStackTrace();
                config = new JSONObject();
            }

        }
        return config;
    }

    // Returns whatever could be read, even when reading fails part way; null only without a context.
    public static String readFileFrommAsset(Context context, String fileName) {
        InputStream is = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        StringBuilder builder = new StringBuilder();
        String line;
        try {
            if (context != null) {
                is = context.getResources().getAssets().open(fileName);
                isr = new InputStreamReader(is);
                br = new BufferedReader(isr);
                // readLine drops line terminators, so the lines are joined with no separator. This
                // is harmless for JSON but changes text that depends on line breaks.
                while ((line = br.readLine()) != null) {
                    builder.append(line);
                }
                isr.close();
                if (is != null) {
                    is.close();
                }
                br.close();
                return builder.toString();
            }
        } catch (Exception ex) {
            ex.getMessage();
        } finally {
            try {
                if (isr != null)
                    isr.close();
                if (is != null)
                    is.close();
                if (br != null)
                    br.close();
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return context != null ? builder.toString() : null;
    }

    @UiThread
    public static void changeVisibility(View view, boolean makeVisible) {
        if (view == null) return;
        if (makeVisible) {
            if (view.getVisibility() != View.VISIBLE)
                view.setVisibility(View.VISIBLE);
        } else {
            if (view.getVisibility() != View.GONE)
                view.setVisibility(View.GONE);
        }
    }

    // Builds the category page URL from a slug and an optional sub slug.
    public static String buildIdleWebUrl(String slugs, String subSlug) {
        String formattedSlug = formatSlug(slugs);
        // The sub slug is appended exactly as given, without formatSlug. For example, ("Phone
        // Cases", "covers") gives "phone-cases/covers".
        if (!formattedSlug.equals("") && subSlug != null && !subSlug.equals(""))
            formattedSlug += "/" + subSlug;
        // An empty or null main slug yields "" even when a sub slug is given.
        if (formattedSlug.equals(""))
            return "";
        return "https://renretia.vn/danh-muc/" + formattedSlug;
    }

    public static String formatSlug(String slug) {
        if (slug != null) {
            // Lowercasing first means only lowercase accented forms need listing. Precomposed
            // letters are folded to their base vowel here, and the listed letter becomes d.
            return slug.toLowerCase().replaceAll("\u00e1|\u00e0|\u1ea3|\u00e3|\u1ea1|\u00e2|\u1ea5|\u1ea7|\u1ea9|\u1eab|\u1ead|\u0103|\u1eaf|\u1eb1|\u1eb3|\u1eb5|\u1eb7", "a")
                    .replaceAll("\u00e8|\u00e9|\u1eb9|\u1ebb|\u1ebd|\u00ea|\u1ec1|\u1ebf|\u1ec7|\u1ec3|\u1ec5", "e")
                    .replaceAll("\u00ec|\u00ed|\u1ecb|\u1ec9|\u0129", "i")
                    .replaceAll("\u00f2|\u00f3|\u1ecd|\u1ecf|\u00f5|\u00f4|\u1ed3|\u1ed1|\u1ed9|\u1ed5|\u1ed7|\u01a1|\u1edd|\u1edb|\u1ee3|\u1edf|\u1ee1", "o")
                    .replaceAll("\u00f9|\u00fa|\u1ee5|\u1ee7|\u0169|\u01b0|\u1eeb|\u1ee9|\u1ef1|\u1eed|\u1eef", "u")
                    .replaceAll("\u1ef3|\u00fd|\u1ef5|\u1ef7|\u1ef9", "y")
                    .replaceAll("\u0111", "d")
                    .replaceAll("\u0300|\u0301|\u0303|\u0309|\u0323", "") // huyền, sắc, hỏi, ngã, nặng
                    .replaceAll("\u0302|\u0306|\u031b", "") // { â, ê, ơ, ô, ư, ă }
                    .replaceAll(" |\t|\n", "-"); //enter, tab, space
        }
        return "";
    }

    public static String getMACAddress(String interfaceName) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                // With a null name, the first enumerated interface is used, whatever it is.
                if (interfaceName != null) {
                    if (!intf.getName().equalsIgnoreCase(interfaceName)) continue;
                }
                byte[] mac = intf.getHardwareAddress();
                // Returns "" as soon as the chosen interface has no hardware address, without
                // trying other interfaces.
                if (mac == null) return "";
                StringBuilder buf = new StringBuilder();
                // Each byte is printed as two uppercase hex digits followed by ':'. For example,
                // bytes 0x0A and 0xFF give "0A:FF:", and the trailing colon is removed on the next
                // line.
                for (byte aMac : mac) buf.append(String.format("%02X:", aMac));
                if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                return buf.toString();
            }
        } catch (Exception ignored) {
        }
        // Reached when no interface matches the name or when enumeration throws.
        return "";
    }
}
