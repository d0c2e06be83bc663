package common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the device's network state into DataStore, whose type the stream requests carry.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /**
     * The type of the connected network (WIFI, MOBILE, ETHERNET...), or NONE.
     */
    public static void refreshNetworkState(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        DataStore.getInstance().setNetworkType(info != null && info.isConnected() ? info.getTypeName() : "NONE");
    }
}
