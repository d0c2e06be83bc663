/*
 * Provides a Media3 data source that forwards open, read and close to a DefaultHttpDataSource
 * built in the constructor from a default factory. open keeps the DataSpec so getUri can report
 * its URI, then returns the delegate's result; read and close pass straight through.
 */
package com.draribex.media3exoplayer;

import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.media3.common.C;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;

import com.draribex.media3exoplayer.adapters.DraribexMedia3ExoCore;
import com.draribex.plugin.utils.Util;

import java.io.IOException;
import java.io.InputStream;

/**
 * Data source that hands open, read and close to a DefaultHttpDataSource built with default
 * settings. The core is stored but is not used by these calls.
 */
@UnstableApi
public class DraribexBaseDataSourceHTTPSimple extends BaseDataSource{
    int bytesRead;
    /** Core Draribex */
    DraribexMedia3ExoCore draribexCore;

    /** The data to be read */
    byte[] data;
    /** The input stream to read from */
    InputStream inputStream;


    /** The number of bytes that should be read. */
    int bytesToRead;

    /**
     * Set by open and read only by getUri, so getUri needs a prior open; close leaves it in place,
     * so the last URI stays visible.
     */
    DataSpec dataSpec;

    /**
     * One delegate per instance, created once, so every open, read and close on this source acts
     * on the same HTTP connection state.
     */
    DefaultHttpDataSource dataSource;

    @OptIn(markerClass = UnstableApi.class)
    public DraribexBaseDataSourceHTTPSimple(DraribexMedia3ExoCore draribexCore) {
        // Passes true to BaseDataSource to mark this source as a network source for its transfer
        // listeners.
        super(true);
        this.draribexCore = draribexCore;
        dataSource = new DefaultHttpDataSource.Factory().createDataSource();
        System.out.println("DraribexDataSource Created");
    }
    private int readInternal(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (bytesToRead != C.LENGTH_UNSET) {
            long bytesRemaining = bytesToRead - bytesRead;
            if (bytesRemaining == 0) {
                return C.RESULT_END_OF_INPUT;
            }
            length = (int) Math.min(length, bytesRemaining);
        }

        int read = Util.castNonNull(inputStream).read(buffer, offset, length);
        if (read == -1) {
            return C.RESULT_END_OF_INPUT;
        }

        bytesRead += read;
        bytesTransferred(read);
        return read;
    }
    @Override
    public void close() throws HttpDataSource.HttpDataSourceException {
        dataSource.close();
    }

    @Nullable
    @Override
    public Uri getUri() {
        System.out.println("Getting Uri");
        return dataSpec.uri;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        this.dataSpec = dataSpec;
        // The returned length is whatever the delegate resolves for this spec, including
        // C.LENGTH_UNSET when it cannot tell the size.
        return dataSource.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // Follows the DataSource contract: a byte count, or C.RESULT_END_OF_INPUT once the opened
        // range is used up.
        return dataSource.read(buffer, offset, length);
    }


}
