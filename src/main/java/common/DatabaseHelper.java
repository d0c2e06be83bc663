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

    // omain: the older splash screen's menu, for the main screen's left menu.
    /**
     * The home menu (ApiHelper.getMenu) as the main screen's entries (id, title and the type as
     * its icon name); the listener gets it on the UI thread, or null when the request failed.
     */
    public void loadMenu(final ListDataLoadListener<net.renretia.ottbox.models.MainMenuItem> listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        RenreTiaApplication.getApiHelper().getMenu(new ResponseCallback<ArrayList<MainMenu>>() {
            @Override
            public void onSuccess(ArrayList<MainMenu> menu) {
                final ArrayList<net.renretia.ottbox.models.MainMenuItem> items = new ArrayList<>();
                for (MainMenu entry : menu) {
                    items.add(new net.renretia.ottbox.models.MainMenuItem(entry.getId(), "", entry.getName(), "", entry.getType()));
                }
                main.post(() -> listener.loadSuccess(items));
            }

            @Override
            public void onError(int errorCode) {
                main.post(() -> listener.loadSuccess(null));
            }
        });
    }
}
