// Stand-in for androidx.tvprovider (not served): a channel row of the TV provider, read from a
// cursor by its column names, and built as the provider's column values.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.media.tv.TvContract.Channels;
import android.net.Uri;

public final class Channel {
    private final long id;
    private final String inputId;
    private final String displayName;
    private final boolean browsable;
    private final ContentValues values;

    private Channel(long id, String inputId, String displayName, boolean browsable, ContentValues values) {
        this.id = id;
        this.inputId = inputId;
        this.displayName = displayName;
        this.browsable = browsable;
        this.values = values;
    }

    public static Channel fromCursor(Cursor cursor) {
        int idIndex = cursor.getColumnIndex("_id");
        int inputIndex = cursor.getColumnIndex("input_id");
        int nameIndex = cursor.getColumnIndex(Channels.COLUMN_DISPLAY_NAME);
        int browsableIndex = cursor.getColumnIndex(Channels.COLUMN_BROWSABLE);
        long id = idIndex >= 0 && !cursor.isNull(idIndex) ? cursor.getLong(idIndex) : -1L;
        String inputId = inputIndex >= 0 && !cursor.isNull(inputIndex) ? cursor.getString(inputIndex) : null;
        String displayName = nameIndex >= 0 && !cursor.isNull(nameIndex) ? cursor.getString(nameIndex) : null;
        boolean browsable = browsableIndex >= 0 && !cursor.isNull(browsableIndex) && cursor.getInt(browsableIndex) == 1;
        // In this stub, only these four columns are read and the row's values stay empty, so
        // toContentValues gives nothing back for a channel read from a cursor; tvprovider's
        // Channel reads every known column and returns them.
        return new Channel(id, inputId, displayName, browsable, new ContentValues());
    }

    public long getId() {
        return id;
    }

    public String getInputId() {
        return inputId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isBrowsable() {
        return browsable;
    }

    public ContentValues toContentValues() {
        return new ContentValues(values);
    }

    public static final class Builder {
        private final ContentValues values = new ContentValues();

        public Builder setType(String type) {
            values.put(Channels.COLUMN_TYPE, type);
            return this;
        }

        public Builder setDisplayName(String displayName) {
            values.put(Channels.COLUMN_DISPLAY_NAME, displayName);
            return this;
        }

        public Builder setDescription(String description) {
            values.put(Channels.COLUMN_DESCRIPTION, description);
            return this;
        }

        public Builder setAppLinkIntentUri(Uri uri) {
            values.put(Channels.COLUMN_APP_LINK_INTENT_URI, uri == null ? null : uri.toString());
            return this;
        }

        public Channel build() {
            return new Channel(-1L, null, values.getAsString(Channels.COLUMN_DISPLAY_NAME), false, values);
        }
    }
}
