// Stand-in for androidx.tvprovider (not served): publishes, reads, updates and deletes an app's
// preview channels and their programs through the TV provider (the system's content provider of
// android.media.tv.TvContract). A channel's logo is written to the provider's logo file.
package androidx.tvprovider.media.tv;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PreviewChannelHelper {
    private final Context context;

    public PreviewChannelHelper(Context context) {
        this.context = context;
    }

    private ContentResolver resolver() {
        return context.getContentResolver();
    }

    public List<PreviewChannel> getAllChannels() {
        List<PreviewChannel> channels = new ArrayList<>();
        try (Cursor cursor = resolver().query(TvContract.Channels.CONTENT_URI, null, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                PreviewChannel channel = PreviewChannel.fromCursor(cursor);
                if (TvContract.Channels.TYPE_PREVIEW.equals(channel.values.getAsString(TvContract.Channels.COLUMN_TYPE))) {
                    channels.add(channel);
                }
            }
        }
        return channels;
    }

    /** Returns the new channel's id; throws when the provider takes no channel. */
    public long publishChannel(PreviewChannel channel) {
        Uri uri = resolver().insert(TvContract.Channels.CONTENT_URI, channel.toContentValues());
        if (uri == null) {
            throw new IllegalStateException("The TV provider did not take the channel");
        }
        long id = ContentUris.parseId(uri);
        writeLogo(id, channel.getLogo());
        return id;
    }

    public void updatePreviewChannel(long channelId, PreviewChannel channel) {
        resolver().update(TvContract.buildChannelUri(channelId), channel.toContentValues(), null, null);
        writeLogo(channelId, channel.getLogo());
    }

    public void deletePreviewChannel(long channelId) {
        resolver().delete(TvContract.buildChannelUri(channelId), null, null);
    }

    /** Returns the new program's id; throws when the provider takes no program. */
    public long publishPreviewProgram(PreviewProgram program) {
        Uri uri = resolver().insert(TvContract.PreviewPrograms.CONTENT_URI, program.toContentValues());
        if (uri == null) {
            throw new IllegalArgumentException("The TV provider did not take the program");
        }
        return ContentUris.parseId(uri);
    }

    public void updatePreviewProgram(long programId, PreviewProgram program) {
        resolver().update(TvContract.buildPreviewProgramUri(programId), program.toContentValues(), null, null);
    }

    public void deletePreviewProgram(long programId) {
        resolver().delete(TvContract.buildPreviewProgramUri(programId), null, null);
    }

    private void writeLogo(long channelId, Uri logo) {
        if (logo == null) return;
        try (InputStream in = resolver().openInputStream(logo);
             OutputStream out = resolver().openOutputStream(TvContract.buildChannelLogoUri(channelId))) {
            if (in == null || out == null) return;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            // The channel stands without its logo.
        }
    }
}
