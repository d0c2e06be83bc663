// Stand-in for androidx.tvprovider (not served): the fields a preview program shares, kept as the
// provider's column values.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.media.tv.TvContract.PreviewPrograms;
import android.net.Uri;

/**
 * Keeps a preview program as TV provider column values, filled through the builder's chained
 * setters; this stub's builder sets only a handful of columns, far fewer than the library's.
 */
public abstract class BasePreviewProgram {
    final ContentValues values;

    BasePreviewProgram(ContentValues values) {
        this.values = values;
    }

    public long getId() {
        Long id = values.getAsLong(PreviewPrograms._ID);
        return id == null ? -1L : id;
    }

    public String getContentId() {
        return values.getAsString(PreviewPrograms.COLUMN_CONTENT_ID);
    }

    public ContentValues toContentValues() {
        ContentValues copy = new ContentValues(values);
        copy.remove(PreviewPrograms._ID);
        return copy;
    }

    @Override
    public String toString() {
        return values.toString();
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<T extends Builder<T>> {
        final ContentValues values;

        Builder(ContentValues values) {
            this.values = values;
        }

        public T setContentId(String contentId) {
            values.put(PreviewPrograms.COLUMN_CONTENT_ID, contentId);
            return (T) this;
        }

        public T setTitle(String title) {
            values.put(PreviewPrograms.COLUMN_TITLE, title);
            return (T) this;
        }

        public T setType(int type) {
            values.put(PreviewPrograms.COLUMN_TYPE, type);
            return (T) this;
        }

        public T setDescription(String description) {
            values.put(PreviewPrograms.COLUMN_SHORT_DESCRIPTION, description);
            return (T) this;
        }

        public T setPosterArtUri(Uri uri) {
            values.put(PreviewPrograms.COLUMN_POSTER_ART_URI, uri == null ? null : uri.toString());
            return (T) this;
        }

        public T setPosterArtAspectRatio(int ratio) {
            values.put(PreviewPrograms.COLUMN_POSTER_ART_ASPECT_RATIO, ratio);
            return (T) this;
        }

        public T setPreviewVideoUri(Uri uri) {
            values.put(PreviewPrograms.COLUMN_PREVIEW_VIDEO_URI, uri == null ? null : uri.toString());
            return (T) this;
        }

        public T setIntentUri(Uri uri) {
            values.put(PreviewPrograms.COLUMN_INTENT_URI, uri == null ? null : uri.toString());
            return (T) this;
        }
    }
}
