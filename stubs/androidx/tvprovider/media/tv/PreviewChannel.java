// Stand-in for androidx.tvprovider (not served): an app's channel on the TV home screen, read from
// and written to the TV provider by its column values.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.media.tv.TvContract.Channels;
import android.net.Uri;

/**
 * Keeps a channel as TV provider column values, plus a logo URI held apart from them. A channel
 * read back through fromCursor gets a null logo here, unlike the library, which loads the stored
 * logo from the provider when asked.
 */
public final class PreviewChannel {
    final ContentValues values;
    private final Uri logo;

    PreviewChannel(ContentValues values, Uri logo) {
        this.values = values;
        this.logo = logo;
    }

    static PreviewChannel fromCursor(Cursor cursor) {
        ContentValues values = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        return new PreviewChannel(values, null);
    }

    public long getId() {
        Long id = values.getAsLong(Channels._ID);
        return id == null ? -1L : id;
    }

    public String getInternalProviderId() {
        return values.getAsString(Channels.COLUMN_INTERNAL_PROVIDER_ID);
    }

    public boolean isBrowsable() {
        Integer browsable = values.getAsInteger(Channels.COLUMN_BROWSABLE);
        return browsable != null && browsable == 1;
    }

    Uri getLogo() {
        return logo;
    }

    ContentValues toContentValues() {
        ContentValues copy = new ContentValues(values);
        copy.remove(Channels._ID);
        copy.put(Channels.COLUMN_TYPE, Channels.TYPE_PREVIEW);
        return copy;
    }

    public static final class Builder {
        private final ContentValues values;
        private Uri logo;

        public Builder() {
            values = new ContentValues();
        }

        public Builder(PreviewChannel other) {
            values = new ContentValues(other.values);
            logo = other.logo;
        }

        public Builder setInternalProviderId(String id) {
            values.put(Channels.COLUMN_INTERNAL_PROVIDER_ID, id);
            return this;
        }

        public Builder setDisplayName(String name) {
            values.put(Channels.COLUMN_DISPLAY_NAME, name);
            return this;
        }

        public Builder setLogo(Uri logo) {
            this.logo = logo;
            return this;
        }

        public Builder setAppLinkIntentUri(Uri uri) {
            values.put(Channels.COLUMN_APP_LINK_INTENT_URI, uri == null ? null : uri.toString());
            return this;
        }

        public PreviewChannel build() {
            return new PreviewChannel(new ContentValues(values), logo);
        }
    }
}
