package common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The player's saved places, one a VOD, kept in the app's preferences.
 */
public class PlayerStorage {
    private final SharedPreferences preferences;

    private PlayerStorage(Context context) {
        preferences = context.getSharedPreferences("player_records", Context.MODE_PRIVATE);
    }

    public static PlayerStorage from(Context context) {
        return new PlayerStorage(context);
    }

    public void saveRecord(PlaybackRecord record) {
        preferences.edit().putString(record.getVodId(), new Gson().toJson(record)).apply();
    }

    public boolean hasRecord(String vodId) {
        return preferences.contains(vodId);
    }

    public PlaybackRecord getRecord(String vodId) {
        return new Gson().fromJson(preferences.getString(vodId, null), PlaybackRecord.class);
    }

    // omain: the older main screen's history page lists the VODs with a saved place.
    public java.util.Set<String> getVodIds() {
        return preferences.getAll().keySet();
    }
}
