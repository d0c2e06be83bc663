package common;

import android.content.Context;

/**
 * The older app's database helper, made once by RenreTiaApplication; its members come with the
 * screens that call them.
 */
public class DatabaseHelper {
    public DatabaseHelper(Context context) {
    }
}
