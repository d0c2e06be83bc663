/*
 * Static helpers for the banner SDK. They cover logging gated by an isProd flag, turning
 * Vietnamese titles into slugs for web URLs, reading JSON configs from app assets, and picking a
 * placement id by banner type and device name. They also gather device identifiers: Android ID,
 * IP, MAC, a hashed Firebase id and the WebView user agent. loadJSONFromAsset feeds
 * getAdsBannerConfigFile, and readFileFrommAsset feeds getJsonConfigFile, which caches its result
 * in a static field for the life of the process. Most failures come back as "" or null rather than
 * as exceptions.
 */
package com.torratia.haint.android_banner_sdk;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.torratia.haint.android_banner_sdk.model.BannerConfig;
import com.torratia.haint.android_banner_sdk.model.local_config.BannerLocalConfig;
import com.torratia.haint.android_banner_sdk.model.local_config.Config;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torratia.haint.android_banner_sdk.model.BannerParams;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    public static final String TAG = "FADS_SDK_BANNER ";
    private static JSONObject config;
    private static JSONObject adsBannerconfig;

    /**
     * Nothing is logged when isProd is true; an empty or whitespace tag falls back to TAG, and a
     * tag longer than 23 characters is cut to its first 22.
     */
    public static void logError(String tag, String message, Throwable e, boolean isProd) {
        if (isEmpty(tag)) tag = TAG;
        if (tag.length() > 23) tag = tag.substring(0, 22);

        if (!isProd) android.util.Log.e(tag, message, e);
    }

    public static void logError(String tag, String message, boolean isProd) {
        if (isEmpty(tag)) tag = TAG;
        if (tag.length() > 23) tag = tag.substring(0, 22);

        if (!isProd) android.util.Log.e(tag, message);
    }

    /**
     * A null userType becomes "", so ("X", null) gives {"deviceModel":"X","userType":""}; a
     * JSONException gives "".
     */
    public static String buildAdExtraData(String deviceModel, String userType) {
        String adExtraData;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("deviceModel", deviceModel);
            jsonObject.put("userType", userType == null ? "" : userType);
            adExtraData = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
        return adExtraData;
    }

    /**
     * The title goes through formatSlug first, so a null or empty title yields "" rather than a
     * URL with an empty path.
     */
    public static String buildAdhesionbannerWebUrl(String slug) {
        slug = formatSlug(slug);
        if (slug.equals("")) return "";
        return "https://streaming.example/xem-truyen-hinh/" + slug;
    }

    /**
     * cate is appended unformatted and only after a non-empty slug, e.g. ("Thể Thao", "bong-da")
     * ends in danh-muc/the-thao/bong-da; an empty slug gives "" whatever cate is.
     */
    public static String buildMastheadBannerWebUrl(String slug, String cate) {

        slug = formatSlug(slug);
        if (!slug.equals("") && cate != null && !cate.equals("")) {
            slug += "/" + cate;
        }
        if (slug.equals("")) return "";

        return "https://streaming.example/danh-muc/" + slug;
    }

    /**
     * Lowercases first so the tables only need lowercase letters, then maps precomposed Vietnamese
     * vowels and đ to ASCII. It strips combining grave, acute, tilde, hook above, dot below,
     * circumflex, breve and horn marks left by decomposed text, and turns each space, tab or
     * newline into a hyphen. For example, "Thể Thao" becomes "the-thao". Other punctuation stays,
     * and null gives "".
     */
    public static String formatSlug(String source) {
        if (source != null) {
            source = source.toLowerCase();
            source = source.replaceAll("á|à|ả|ã|ạ|â|ấ|ầ|ẩ|ẫ|ậ|ă|ắ|ằ|ẳ|ẵ|ặ", "a");
            source = source.replaceAll("è|é|ẹ|ẻ|ẽ|ê|ề|ế|ệ|ể|ễ", "e");
            source = source.replaceAll("ì|í|ị|ỉ|ĩ", "i");
            source = source.replaceAll("ò|ó|ọ|ỏ|õ|ô|ồ|ố|ộ|ổ|ỗ|ơ|ờ|ớ|ợ|ở|ỡ", "o");
            source = source.replaceAll("ù|ú|ụ|ủ|ũ|ư|ừ|ứ|ự|ử|ữ", "u");
            source = source.replaceAll("ỳ|ý|ỵ|ỷ|ỹ", "y");
            source = source.replaceAll("đ", "d");
            source = source.replaceAll("\u0300|\u0301|\u0303|\u0309|\u0323", "");
            source = source.replaceAll("\u0302|\u0306|\u031b", "");
            source = source.replaceAll(" |\t|\n", "-");
        } else {
            source = "";
        }
        return source;
    }

    /**
     * A missing asset yields "", which fails JSONObject parsing; that and any Gson mapping failure
     * are caught, so the result is then null.
     */
    public static BannerConfig getAdsBannerConfigFile(Context context) {
        BannerConfig bannerConfig = null;
        try {
            JSONObject config = new JSONObject(loadJSONFromAsset(context, "adsBannerConfig.json"));
            bannerConfig = new GsonBuilder().create().fromJson(config.toString(), BannerConfig.class);
        } catch (Exception e) {
            // missing or malformed asset: no config
        }

        return bannerConfig;
    }

    public static String getBannerTypeName(int type) {
        // TVC_DETAIL_BANNER has a placement in getPlacementConfig but is named "Unknown" here.
        String typeName = "Unknown";
        switch (type) {
            case BannerParams.BannerType.MASTHEAD:
                typeName = "MASTHEAD";
                break;
            case BannerParams.BannerType.ADHESION:
                typeName = "ADHESION";
                break;
            case BannerParams.BannerType.WELCOME_SCREEN:
                typeName = "WELCOME_SCREEN";
                break;
            case BannerParams.BannerType.POPUP_BANNER:
                typeName = "POPUP_BANNER";
                break;
            case BannerParams.BannerType.TVC_BANNER:
                typeName = "TVC_BANNER";
                break;
        }
        return typeName;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns the first non-loopback address of the asked family across all interfaces, where text
     * without ':' counts as IPv4. IPv6 loses its zone suffix and is uppercased, e.g. fe80::1%wlan0
     * becomes FE80::1. No match or any exception gives "".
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
                                return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        } // exceptions are ignored
        return "";
    }

    /**
     * A parse failure caches an empty JSONObject, so later calls return it without reading the
     * asset again.
     */
    public static JSONObject getJsonConfigFile(Context context) {
        if (config == null) {
            String jsonFileString = readFileFrommAsset(context, "configBanner.json");
            try {
                config = new JSONObject(jsonFileString);
            } catch (JSONException e) {
                e.printStackTrace();
                config = new JSONObject();
            }
        }
        return config;
    }


    /**
     * A null name takes the first interface enumerated; otherwise the first whose name matches
     * ignoring case. If that interface has no hardware address, "" is returned without trying
     * others. Bytes become uppercase hex pairs joined by colons, e.g. {0x0A, 0x1B} gives "0A:1B".
     */
    public static String getMACAddress(String interfaceName) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (interfaceName != null) {
                    if (!intf.getName().equalsIgnoreCase(interfaceName)) continue;
                }
                byte[] mac = intf.getHardwareAddress();
                if (mac == null) return "";
                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) buf.append(String.format("%02X:", aMac));
                if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                return buf.toString();
            }
        } catch (Exception ignored) {
        } // exceptions are ignored
        return "";
    }


    /**
     * The banner type picks the config section, then case-insensitive substrings of deviceName
     * pick the field. Order matters because names overlap: "AndroidTVBoxSEI21" also contains
     * "androidtvboxsei" and "androidtvbox" but stops at the Box2021sei branch. Names that match
     * nothing get SmartTV. An empty name, a null config or an unmapped type gives "".
     */
    public static String getPlacement(BannerLocalConfig bannerLocalConfig, int type, String deviceName) {
        Log.d("FADS_BANNER", "Util:getPlacement: "+deviceName);
        if (isEmpty(deviceName) || bannerLocalConfig == null) return "";
        Config config = getPlacementConfig(bannerLocalConfig, type);
        if (config == null) return "";
        if (deviceName.toLowerCase().contains("sdmcbox")) {
            return config.getBox2018();
        } else if (deviceName.toLowerCase().contains("androidtvboxsei21")
                || deviceName.toLowerCase().contains("boxott")) {
            return config.getBox2021sei();
        } else if (deviceName.toLowerCase().contains("androidtvboxsdmc")) {
            return config.getBox2020sdmc();
        } else if (deviceName.toLowerCase().contains("androidtvboxsei")) {
            return config.getBox2020sei();
        } else if (deviceName.toLowerCase().contains("androidtvbox")
                || deviceName.toLowerCase().contains("fplay-ottbox-2019")) {
            return config.getBox2019();
        } else if (deviceName.toLowerCase().contains("boxhis2022")) {
            return config.getBoxHis2022();
        } else {
            return config.getSmartTV();
        }
    }

    /**
     * Any type outside these cases gives null, which getPlacement turns into "".
     */
    private static Config getPlacementConfig(BannerLocalConfig bannerLocalConfig, int type) {
        if (bannerLocalConfig == null) return null;
        switch (type) {
            case BannerParams.BannerType.MASTHEAD:
                return bannerLocalConfig.getMasthead();
            case BannerParams.BannerType.ADHESION:
                return bannerLocalConfig.getAdhesion();
            case BannerParams.BannerType.WELCOME_SCREEN:
                return bannerLocalConfig.getWelcomeScreen();
            case BannerParams.BannerType.POPUP_BANNER:
                return bannerLocalConfig.getPopup();
            case BannerParams.BannerType.TVC_BANNER:
                return bannerLocalConfig.getTvc();
            case BannerParams.BannerType.TVC_DETAIL_BANNER:
                return bannerLocalConfig.getTvcDetail();
            default:
                return null;
        }
    }

    /**
     * Hashing into a name-based UUID makes the same Firebase id always give the same UUID. If
     * fetching the id throws, the fixed fallback text is hashed instead, so every such device
     * shares one UUID.
     */
    public static String getUid() {
        String fbId;
        try {
            fbId = FirebaseInstanceId.getInstance().getId();
        } catch (Exception e) {
            logError(TAG, "getFBID: ", e, false);
            fbId = "CantDetect";
        }

        return UUID.nameUUIDFromBytes(fbId.getBytes()).toString();
    }

    /**
     * The WebView exists only to read the default user-agent string and is destroyed right away so
     * it holds no resources.
     */
    public static String getUserAgent(Context context) {
        WebView webView = new WebView(context);
        WebSettings webSettings = webView.getSettings();
        String userAgent = webSettings.getUserAgentString();
        webView.destroy();
        return userAgent;
    }

    /**
     * Only null or a whitespace-only String counts as empty; any other object, e.g. an empty list,
     * does not.
     */
    public static boolean isEmpty(Object obj) {
        return obj == null ||
                obj instanceof String && ((String) obj).trim().isEmpty();
    }

    /**
     * Malformed JSON or a type mismatch is logged and becomes null, so callers must check the
     * result.
     */
    public static <T> T jsonToObject(String json, Class<T> t) {
        try {
            Gson gson = new Gson();
            return gson.fromJson(json, t);
        } catch (Exception e) {
            logError(TAG, "jsonToObject: ", e, false);
            return null;
        }
    }

    /**
     * Reads the whole asset in one call into a buffer sized by available() and decodes it with the
     * platform default charset; any exception, including a missing file, gives "".
     */
    private static String loadJSONFromAsset(Context context, String fileName) {
        String json = "";
        try {

            InputStream is = context.getAssets().open(fileName);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, Charset.defaultCharset());

        } catch (Exception ex) {

            return "";

        }

        return json;

    }

    /**
     * Debug-level counterpart of logError, with the same tag fallback, the same truncation and the
     * same silence when isProd is true.
     */
    public static void logMessage(String tag, String message, boolean isProd) {
        if (isEmpty(tag)) tag = TAG;
        if (tag.length() > 23) tag = tag.substring(0, 22);

        if (!isProd) android.util.Log.d(tag, message);
    }

    /**
     * Unlike plain toString, the text is trimmed, so " a " gives "a".
     */
    public static String nullToEmpty(Object obj) {
        if (obj == null) return "";
        return obj.toString().trim();
    }

    /**
     * Lines are joined without separators, so line breaks disappear. A read error is swallowed and
     * whatever was read so far is returned, possibly "". A null context returns null.
     */
    public static String readFileFrommAsset(Context context, String fileName) {
        BufferedReader reader = null;
        if (context != null) {
            InputStream is = null;
            InputStreamReader in = null;
            StringBuilder fileContents = new StringBuilder();
            String text;
            try {
                is = context.getResources().getAssets().open(fileName);
                in = new InputStreamReader(is);
                reader = new BufferedReader(in);
                while ((text = reader.readLine()) != null) {
                    fileContents.append(text);
                }
            } catch (Exception e) {
                e.getMessage();
            } finally {
                try {
                    if (in != null) in.close();
                    if (is != null) is.close();
                    if (reader != null) reader.close();
                } catch (Exception e) {
                    e.getMessage();
                }
            }
            return fileContents.toString();
        }
        return null;
    }
}
