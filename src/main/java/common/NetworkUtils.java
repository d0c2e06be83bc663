package common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the device's network state into DataStore, whose type the stream requests carry.
 */
public final class NetworkUtils {
    /** Whether a network was connected when the state was last read. */
    public static boolean networkAvailable;

    private NetworkUtils() {
    }

    /**
     * The type of the connected network (WIFI, MOBILE, ETHERNET...), or NONE.
     */
    public static void refreshNetworkState(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        networkAvailable = info != null && info.isConnected();
        DataStore.getInstance().setNetworkType(networkAvailable ? info.getTypeName() : "NONE");
    }
}
