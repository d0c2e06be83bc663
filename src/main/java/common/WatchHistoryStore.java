package common;

import android.content.Context;

import net.renretia.ottbox.models.VODItem_DetailInfo;
import net.renretia.ottbox.models.WatchHistoryItem;

/**
 * Where the user left each VOD (its episode and position), kept as the VOD player's PlayerStorage
 * records, so the two players resume each other's VODs.
 */
public final class WatchHistoryStore {
    private WatchHistoryStore() {
    }

    /**
     * The VOD's saved place, or null when none was saved.
     */
    public static WatchHistoryItem find(Context context, String vodId) {
        PlayerStorage storage = PlayerStorage.from(context);
        if (vodId == null || !storage.hasRecord(vodId)) {
            return null;
        }
        PlaybackRecord record = storage.getRecord(vodId);
        WatchHistoryItem item = new WatchHistoryItem();
        item.setProgress(Integer.valueOf(record.getEpisodeIndex()), Integer.valueOf(record.getPosition()));
        return item;
    }

    public static void save(Context context, VODItem_DetailInfo vod, int position, int episodeIndex) {
        PlaybackRecord record = new PlaybackRecord();
        record.setVodId(vod.getId());
        record.setEpisodeIndex(String.valueOf(episodeIndex));
        record.setPosition(String.valueOf(position));
        PlayerStorage.from(context).saveRecord(record);
    }
}
