// Stand-in for androidx.tvprovider (not served): a channel row of the TV provider, read from a
// cursor by its column names.
package androidx.tvprovider.media.tv;

import android.database.Cursor;

public final class Channel {
    private final long id;
    private final String inputId;

    private Channel(long id, String inputId) {
        this.id = id;
        this.inputId = inputId;
    }

    public static Channel fromCursor(Cursor cursor) {
        int idIndex = cursor.getColumnIndex("_id");
        int inputIndex = cursor.getColumnIndex("input_id");
        long id = idIndex >= 0 && !cursor.isNull(idIndex) ? cursor.getLong(idIndex) : -1L;
        String inputId = inputIndex >= 0 && !cursor.isNull(inputIndex) ? cursor.getString(inputIndex) : null;
        return new Channel(id, inputId);
    }

    public long getId() {
        return id;
    }

    public String getInputId() {
        return inputId;
    }
}
