package common;

import android.content.Context;

/**
 * The older app's cache helper, made once by RenreTiaApplication; its members come with the
 * screens that call them.
 */
public class CacheHelper {
    public CacheHelper(Context context) {
    }
}
