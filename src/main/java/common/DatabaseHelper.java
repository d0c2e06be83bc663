package common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import net.renretia.ottbox.models.VODItem_RelatedVOD;
import net.renretia.ottbox.ui.activity.RenreTiaApplication;

/**
 * The older app's database helper, made once by RenreTiaApplication; its members come with the
 * screens that call them.
 */
public class DatabaseHelper {
    public DatabaseHelper(Context context) {
    }

    /**
     * Searches the VODs with the request's parameters (keys and values side by side); the listener
     * gets the results on the UI thread, or null when the request failed.
     */
    public void search(String[] keys, String[] values, final ListDataLoadListener<VODItem_RelatedVOD> listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        RenreTiaApplication.getApiHelper().search(keys, values, new ResponseCallback<ArrayList<VODItem_RelatedVOD>>() {
            @Override
            public void onSuccess(final ArrayList<VODItem_RelatedVOD> results) {
                main.post(() -> listener.loadSuccess(results));
            }

            @Override
            public void onError(int errorCode) {
                main.post(() -> listener.loadSuccess(null));
            }
        });
    }

    /**
     * Records that the user opened the item of the type ("vod", ...): the tracking stand-in
     * (Analytics) logs it, and the callback gets the item's id.
     */
    public void recordEvent(ResponseCallback<String> callback, String type, String id) {
        Analytics.sendEvent(null, id, type, "view", null, (String) null);
        callback.onSuccess(id);
    }
}
