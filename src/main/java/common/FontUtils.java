package common;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces from the app's assets, each loaded once; null when the asset cannot be read.
 */
public final class FontUtils {
    private static final Map<String, Typeface> CACHE = new HashMap<>();

    private FontUtils() {
    }

    public static synchronized Typeface loadTypeface(String assetPath, Context context) {
        if (!CACHE.containsKey(assetPath)) {
            Typeface typeface = null;
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            } catch (RuntimeException e) {
                // the caller keeps its current typeface
            }
            CACHE.put(assetPath, typeface);
        }
        return CACHE.get(assetPath);
    }

    public static Typeface getTypeface(String assetPath, Context context) {
        return loadTypeface(assetPath, context);
    }
}
