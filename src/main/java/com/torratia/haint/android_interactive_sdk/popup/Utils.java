/*
 * Static helpers for the popup UI. formatSlug turns a display name into a hyphenated slug, and
 * both URL builders append that slug to a fixed base. readFileFrommAsset loads an asset's text,
 * which getJsonConfigFile parses once and caches in a static field. The remaining helpers toggle
 * view visibility without failing on null, test strings and lists for emptiness, log under a
 * default tag and parse JSON with Gson; setTextAndVisibleView combines valid with the visibility
 * helpers.
 */
package com.torratia.haint.android_interactive_sdk.popup;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {
    /**
     * Fallback tag for the log helpers when a caller passes a null or blank tag.
     */
    public final static String TAG = "FADS_SDK_INTERACTIVE ";
    private static JSONObject adsBannerconfig;
    private static JSONObject config;

    /**
     * Returns the masthead page URL, or "" when the publisher slug is empty; publisher "Thể Thao"
     * with zone "bong-da" gives the slug "the-thao/bong-da" after the category base.
     */
    public static String buildMastheadBannerWebUrl(String publisherName, String zoneName) {
        String publisherSlug = formatSlug(publisherName);
        // The zone is appended as given, without slug formatting, and only when both it and the
        // publisher slug are non-empty.
        if ((!publisherSlug.equals(""))
                && (zoneName != null && !zoneName.equals(""))) {
            publisherSlug += "/" + zoneName;
        }
        if (publisherSlug.equals("")) {
            return "";
        }
        String url = "https://streaming.example/danh-muc/" + publisherSlug;
        return url;
    }

    /**
     * Same pattern without a zone: the slugged publisher name after the watch-page base, or ""
     * when that slug is empty.
     */
    public static String buildAdhesionbannerWebUrl(String publisherName) {
        String publisherSlug = formatSlug(publisherName);
        if (publisherSlug.equals("")) {
            return "";
        }
        String url = "https://streaming.example/xem-truyen-hinh/" + publisherSlug;
        return url;
    }

    /**
     * Packs the two values into a JSON string, e.g. ("X1", null) gives
     * {"deviceModel":"X1","userType":""}; a JSON error yields "".
     */
    public static String buildAdExtraData(String deviceModel, String userType) {
        JSONObject objR = new JSONObject();
        try {
            // org.json's put removes the key for a null value, so a null deviceModel is simply
            // absent from the output.
            objR.put("deviceModel", deviceModel);
            if (userType == null) {
                userType = "";
            }
            objR.put("userType", userType);
        } catch (JSONException exception) {
            exception.printStackTrace();
            return "";
        }
        return objR.toString();
    }

    /**
     * Lowercases the text, folds each listed accented vowel to its base letter and đ to d, deletes
     * the escaped code points in the next two patterns, and turns each space, tab or newline into
     * a hyphen. "Thời Sự" becomes "thoi-su", "a  b" becomes "a--b", other punctuation passes
     * through, and null gives "".
     */
    public static String formatSlug(String text) {
        if (text != null) {
            // Lowercasing first lets the lowercase-only patterns below also match uppercase
            // accented input.
            text = text.toLowerCase();
            String result = text.replaceAll("á|à|ả|ã|ạ|â|ấ|ầ|ẩ|ẫ|ậ|ă|ắ|ằ|ẳ|ẵ|ặ",
                            "a")
                    .replaceAll("è|é|ẹ|ẻ|ẽ|ê|ề|ế|ệ|ể|ễ", "e")
                    .replaceAll("ì|í|ị|ỉ|ĩ", "i")
                    .replaceAll(
                            "ò|ó|ọ|ỏ|õ|ô|ồ|ố|ộ|ổ|ỗ|ơ|ờ|ớ|ợ|ở|ỡ",
                            "o")
                    .replaceAll("ù|ú|ụ|ủ|ũ|ư|ừ|ứ|ự|ử|ữ", "u")
                    .replaceAll("ỳ|ý|ỵ|ỷ|ỹ", "y")
                    .replaceAll("đ", "d").replaceAll("\u0300|\u0301|\u0303|\u0309|\u0323", "")
                    .replaceAll("\u0302|\u0306|\u031b", "")
                    .replaceAll(" |\t|\n", "-");
            return result;
        }
        return "";
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Reads and parses configBanner.json only on the first call; later calls return the same
     * cached object, so edits made to it by one caller are seen by all.
     */
    public static JSONObject getJsonConfigFile(Context context) {
        if (config == null) {
            String strJsonConfig = readFileFrommAsset(context, "configBanner.json");
            try {
                config = new JSONObject(strJsonConfig);
            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed file is replaced by an empty object, which is cached too, so the
                // asset is not re-read.
                config = new JSONObject();
            }
        }
        return config;
    }

    /**
     * Does nothing for null and calls setVisibility only when the state differs; invisibleView,
     * unVisibleView and visibleView follow the same pattern.
     */
    public static void goneView(View view) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    public static void invisibleView(View view) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() != View.INVISIBLE) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * True for null or a String that is blank after trimming, so "  " counts as empty here though
     * valid(String) accepts it; any other object, even an empty list, gives false.
     */
    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof String && ((String) object).trim().isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * A null or blank tag falls back to TAG and an over-long tag is shortened; the overload below
     * also passes the throwable.
     */
    public static void logError(String tag, String msg, boolean forceDebug) {
        if (Utils.isEmpty(tag)) {
            tag = TAG;
        }
        if (tag.length() > 23) {
            tag = tag.substring(0, 22);
        }
        if (forceDebug) {
            return;
        }
        Log.e(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable e,
                                boolean forceDebug) {
        if (Utils.isEmpty(tag)) {
            tag = TAG;
        }
        if (tag.length() > 23) {
            tag = tag.substring(0, 22);
        }
        if (forceDebug) {
            return;
        }
        Log.e(tag, msg, e);
    }

    public static void logMessage(String tag, String msg, boolean forceDebug) {
        if (Utils.isEmpty(tag)) {
            tag = TAG;
        }
        if (tag.length() > 23) {
            tag = tag.substring(0, 22);
        }
        if (forceDebug) {
            return;
        }
        Log.d(tag, msg);
    }

    public static String nullToEmpty(Object object) {
        if (object == null) {
            return "";
        } else {
            return object.toString().trim();
        }
    }

    /**
     * Returns the asset's text, or null for a null context; on an open or read error the exception
     * is swallowed and whatever was read so far is returned, "" for a missing file.
     */
    public static String readFileFrommAsset(final Context context, String fileName) {
        if (context == null) {
            return null;
        }
        StringBuilder buffer = new StringBuilder();
        BufferedReader reader = null;
        InputStream in = null;
        InputStreamReader inputReader = null;
        try {
            in = context.getResources().getAssets().open(fileName);
            inputReader = new InputStreamReader(in);
            reader = new BufferedReader(inputReader);

            String line = reader.readLine();
            while (line != null) {
                // readLine drops line terminators and none are re-added, so lines "a" and "b"
                // yield "ab".
                buffer.append(line);
                line = reader.readLine();
            }
        } catch (Exception ex) {
            ex.getMessage();
        } finally {
            try {
                if (inputReader != null) {
                    inputReader.close();
                }
                if (in != null) {
                    in.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return buffer.toString();
    }

    /**
     * Non-empty content is set on a TextView and the view is shown; any other view type is shown
     * unchanged. Empty or null content hides the view as GONE only when goneIfEmpty is true.
     */
    public static void setTextAndVisibleView(final View view,
                                             final String content, final boolean goneIfEmpty) {
        if (Utils.valid(content)) {
            if (view instanceof TextView) {
                ((TextView) view).setText(content);
            }
            Utils.visibleView(view);
        } else if (goneIfEmpty) {
            Utils.goneView(view);
        }
    }

    public static void unVisibleView(View view) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() != View.INVISIBLE) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static <T> boolean valid(List<T> lst) {
        if (lst != null && !lst.isEmpty()) {
            return true;
        }
        return false;
    }

    public static boolean valid(String str) {
        if (str != null && !str.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * False for a null or empty list or a null first element; valid is checked first, so get(0)
     * never runs on an empty list.
     */
    public static <T> boolean validFirstItem(ArrayList<T> lst) {
        if (!valid(lst) || lst.get(0) == null) {
            return false;
        }
        return true;
    }

    public static void visibleView(View view) {
        if (view == null) {
            return;
        }
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses with a fresh Gson; any exception is logged through logError and null is returned, so
     * callers must check for null.
     */
    public static <T> T jsonToObject(String json, Class<T> classType) {
        T object = null;
        try {
            Gson gson = new Gson();
            object = gson.fromJson(json, classType);
        } catch (Exception e) {
            logError(TAG, "Utils: jsonToObject: ", e, false);
        }
        return object;
    }
}
