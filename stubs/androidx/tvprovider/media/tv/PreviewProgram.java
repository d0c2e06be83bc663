// Stand-in for androidx.tvprovider (not served): a program of a preview channel, read from and
// written to the TV provider by its column values.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.media.tv.TvContract.PreviewPrograms;

/**
 * PROJECTION names only nine columns, unlike the androidx class, whose projection spans every
 * preview program column; rows read through it give programs without the other fields.
 */
public final class PreviewProgram extends BasePreviewProgram {
    public static final String[] PROJECTION = {
            PreviewPrograms._ID, PreviewPrograms.COLUMN_CHANNEL_ID, PreviewPrograms.COLUMN_CONTENT_ID,
            PreviewPrograms.COLUMN_TITLE, PreviewPrograms.COLUMN_TYPE, PreviewPrograms.COLUMN_SHORT_DESCRIPTION,
            PreviewPrograms.COLUMN_POSTER_ART_URI, PreviewPrograms.COLUMN_POSTER_ART_ASPECT_RATIO,
            PreviewPrograms.COLUMN_INTENT_URI
    };

    PreviewProgram(ContentValues values) {
        super(values);
    }

    public static PreviewProgram fromCursor(Cursor cursor) {
        ContentValues values = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        return new PreviewProgram(values);
    }

    public long getChannelId() {
        Long id = values.getAsLong(PreviewPrograms.COLUMN_CHANNEL_ID);
        return id == null ? -1L : id;
    }

    public static final class Builder extends BasePreviewProgram.Builder<Builder> {
        public Builder() {
            super(new ContentValues());
        }

        public Builder(PreviewProgram other) {
            super(new ContentValues(other.values));
        }

        public Builder setChannelId(long channelId) {
            values.put(PreviewPrograms.COLUMN_CHANNEL_ID, channelId);
            return this;
        }

        public PreviewProgram build() {
            return new PreviewProgram(new ContentValues(values));
        }
    }
}
