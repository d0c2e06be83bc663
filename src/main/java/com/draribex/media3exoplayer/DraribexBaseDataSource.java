package com.draribex.media3exoplayer;

import static androidx.media3.common.util.Util.castNonNull;
import static java.lang.Math.min;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.BaseDataSource;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSourceException;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.HttpUtil;

import com.google.common.net.HttpHeaders;
import com.draribex.media3exoplayer.adapters.DraribexMedia3ExoCore;
import com.draribex.plugin.core.models.BlockingQueueInputStream;
import com.draribex.plugin.core.models.RequestResult;
import com.draribex.plugin.core.net.InvalidHTTPResponseException;
import com.draribex.plugin.utils.MyLogger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Data source that loads through the Draribex core. In low-latency mode a background task fills a
 * stream while read() drains it; otherwise open() loads the whole response and read() serves it
 * from memory.
 */
@UnstableApi
public class DraribexBaseDataSource extends BaseDataSource implements HttpDataSource {
    int bytesRead;
    /** Core Draribex */
    DraribexMedia3ExoCore draribexCore;

    /** The data to be read */
    byte[] data;
    /** The input stream to read from */
    InputStream inputStream;

    /** Indicates whether the data source has been opened. */
    boolean opened;

    /** The number of bytes that should be read. */
    int bytesToRead;

    DataSpec dataSpec;

    DataSource dataSource;


    String serverType;

    /**
     * The cached pool has no fixed size, so each low-latency open gets a worker thread for its
     * load.
     */
    ExecutorService executor = Executors.newCachedThreadPool();

    // Gestionnaire d'erreurs thread-safe
    private volatile Exception backgroundException = null;
    // Future pour suivre l'état de la tâche
    private Future<?> loadingTask = null;


    public DraribexBaseDataSource(DraribexMedia3ExoCore draribexCore) {
        // True marks this source as network-backed for transfer listeners.
        super(true);
        this.draribexCore = draribexCore;
        MyLogger.debug("DATASOURCE","DraribexDataSource Created");
    }

    /**
     * Maps a core HTTP failure to the player's exception type. A null body becomes an empty array,
     * and 416 gets an out-of-range cause so reading past the end can be told apart from other
     * failures.
     */
    private HttpDataSourceException createHttpDataSourceException(InvalidHTTPResponseException e) {
        byte[] errorResponseBody = e.responseBody;
        if (errorResponseBody == null) {
            errorResponseBody = Util.EMPTY_BYTE_ARRAY;
        }

        DataSourceException cause = null;
        // Detecting an attempt to read beyond the end of a resource.
        if (e.responseCode == 416) {
            cause = new DataSourceException(PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE);
        }

        return new InvalidResponseCodeException(
                e.responseCode, e.responseMessage, cause, e.headerFields, dataSpec, errorResponseBody);

    }



    /**
     * Reads up to {@code length} bytes of data and stores them into {@code buffer}, starting at index
     * {@code offset}.
     *
     * <p>This method blocks until at least one byte of data can be read, the end of the opened range
     * is detected, or an exception is thrown.
     *
     * @param buffer The buffer into which the read data should be stored.
     * @param offset The start offset into {@code buffer} at which data should be written.
     * @param length The maximum number of bytes to read.
     * @return The number of bytes read, or {@link C#RESULT_END_OF_INPUT} if the end of the opened
     *     range is reached.
     * @throws IOException If an error occurs reading from the input stream.
     */
    private int readInternal(byte[] buffer, int offset, int length) throws IOException {
        // Vérifier les erreurs éventuelles dans le thread de chargement
        if (backgroundException != null) {
            // The field is cleared before rethrowing, so a background failure is reported by one
            // read only.
            Exception e = backgroundException;
            backgroundException = null;
            if(e instanceof InvalidResponseCodeException){
                // A 416 from the background load means the start lies past the end of the
                // resource, so the stream ends instead of failing.
                if(((InvalidResponseCodeException) e).responseCode==416){
                    return C.RESULT_END_OF_INPUT;
                }else{
                    throw (HttpDataSourceException) e;
                }
            }
            if (e instanceof HttpDataSourceException) {
                throw (HttpDataSourceException) e;
            } else if (e instanceof IOException) {
                throw (IOException) e;
            }
            throw new IOException("Erreur lors du chargement", e);
        }

        // Vérifier si la tâche de chargement est terminée
        if (loadingTask != null && loadingTask.isDone()) {
            try {
                loadingTask.get(); // Récupérer le résultat (ou une exception)
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException && cause.getCause() instanceof HttpDataSourceException) {
                    throw (HttpDataSourceException) cause.getCause();
                }
                throw new IOException("Erreur lors du chargement", cause);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException("Chargement interrompu", e);
            }
        }

        // A load the core reports as aborted ends the stream without an error.
        if(serverType!=null && serverType.equals("aborted")){
            return C.RESULT_END_OF_INPUT;
        }
        if (length == 0) {
            return 0;
        }
        // bytesToRead is set only by the buffered path. In low-latency mode it stays unset, and
        // reading goes on until the stream returns -1. Example: with 1000 bytes expected and 800
        // read, a request for 500 is capped to 200.
        if (bytesToRead != C.LENGTH_UNSET) {
            long bytesRemaining = bytesToRead - bytesRead;
            if (bytesRemaining == 0) {
                return C.RESULT_END_OF_INPUT;
            }
            length = (int) min(length, bytesRemaining);
        }

        int read = castNonNull(inputStream).read(buffer, offset, length);
        // -1 marks the end of the stream, which is closed at once.
        if (read == -1) {
            inputStream.close();
            return C.RESULT_END_OF_INPUT;
        }

        bytesRead += read;
        bytesTransferred(read);
        return read;
    }

    @Override
    public void close() throws HttpDataSourceException {
        try {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    throw new HttpDataSourceException(
                            e,
                            castNonNull(dataSpec),
                            PlaybackException.ERROR_CODE_IO_UNSPECIFIED,
                            HttpDataSourceException.TYPE_CLOSE);
                }
            }
        } finally {
            // The finally block runs even if closing throws, so the stream reference is always
            // dropped. The opened flag makes transferEnded fire once per open.
            inputStream = null;
            if (opened) {
                opened = false;
                MyLogger.trace("[DATASOURCE]","Sending transfer ended for url : " + getUri().toString());
                transferEnded();
            }
        }
    }

    public DraribexMedia3ExoCore getDraribexCore() {
        return draribexCore;
    }

    @Override
    public void clearAllRequestProperties() {

    }

    @Override
    public void clearRequestProperty(String name) {

    }

    @Override
    @NonNull
    public Map<String, List<String>> getResponseHeaders() {
        // Headers from the core are not kept, so callers always get an empty map.
        return Collections.emptyMap();
    }

    public String getServerType() {
        return serverType;
    }

    @Nullable
    @Override
    public Uri getUri() {
        // dataSpec is set only in open(), so calling this before the first open throws
        // NullPointerException.
        return dataSpec.uri;
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        MyLogger.debug("DATASOURCE","Opening source");
        MyLogger.debug("DATASOURCE",dataSpec.toString());
        this.dataSpec = dataSpec;
        // The counters are reset on each open, so one instance can be reopened after close.
        bytesRead = 0;
        serverType = null;
        backgroundException = null;
        loadingTask = null;
        bytesToRead = C.LENGTH_UNSET;
        transferInitializing(dataSpec);
        // opened is set before loading, so close() still ends the transfer when the load fails.
        opened = true;
        transferStarted(dataSpec);
        if(draribexCore.getFactory().getGeneralSettings().isLowLatency()){
            BlockingQueueInputStream stream = new BlockingQueueInputStream(50);
            inputStream = stream;
            // Créer une tâche pour exécuter le chargement
            loadingTask = executor.submit(new Runnable() {
                @Override
                public void run() {
                    // Attribuer un nom personnalisé au thread
                    Thread.currentThread().setName("QDataSource");
                    try {
                        RequestResult result = draribexCore.load(dataSpec.uri,
                                dataSpec.length > 0 ? dataSpec.position : C.LENGTH_UNSET,
                                dataSpec.length > 0 ? dataSpec.length : C.LENGTH_UNSET, stream);
                        serverType = result.getServerType();
                        if(serverType.equals("aborted")){
                            Thread.currentThread().interrupt();
                        }
                    } catch (InvalidHTTPResponseException e) {
                        backgroundException = createHttpDataSourceException(e);
                    } catch (Exception e) {
                        backgroundException = e;
                    } finally {
                        try {
                            // This runs after success and failure alike, marking the end of data
                            // for the reading side.
                            stream.closeWriter();
                        } catch (InterruptedException e) {
                            backgroundException = e;
                        }
                    }
                }
            });
            try {
                // As below, an unbounded request loads the whole resource, read from the position on.
                stream.skip(dataSpec.length > 0 ? 0 : dataSpec.position);
            } catch (IOException e) {
                throw new HttpDataSourceException(e, dataSpec, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED, HttpDataSourceException.TYPE_OPEN);
            }

        } else{
            try {
                // Position and length are passed only for a bounded request; otherwise both are
                // sent as unset, and the whole resource loaded is read from the position on.
                RequestResult result = draribexCore.load(
                dataSpec.uri, dataSpec.length > 0 ? dataSpec.position : C.LENGTH_UNSET,
                dataSpec.length > 0 ? dataSpec.length : C.LENGTH_UNSET
                );
                data = result.getData();
                serverType = result.getServerType();
                int skipped = dataSpec.length > 0 ? 0 : (int) min(dataSpec.position, data.length);
                inputStream = new ByteArrayInputStream(data, skipped, data.length - skipped);
                // The length reported to the player is the size actually received past the
                // position, and reads are capped at it.
                bytesToRead = data.length - skipped;
                if(serverType.equals("aborted")){
                    Thread.currentThread().interrupt();
                }
            } catch (InvalidHTTPResponseException e) {
                // Handle response code 416 specially to allow seeking to the end of the content.
                if (e.responseCode == 416) {
                    List<String> contentRanges = e.headerFields.get(HttpHeaders.CONTENT_RANGE);
                    if (contentRanges != null && !contentRanges.isEmpty()) {
                        long documentSize = HttpUtil.getDocumentSize(contentRanges.get(0));
                        if (dataSpec.position == documentSize) {
                            return dataSpec.length != C.LENGTH_UNSET ? dataSpec.length : 0;
                        }
                    }
                }

                byte[] errorResponseBody = e.responseBody;
                if (errorResponseBody == null) {
                    errorResponseBody = Util.EMPTY_BYTE_ARRAY;
                }

                DataSourceException cause = null;
                // Detecting an attempt to read beyond the end of a resource.
                if (e.responseCode == 416) {
                    cause = new DataSourceException(PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE);
                }

                throw new InvalidResponseCodeException(
                        e.responseCode, e.responseMessage, cause, e.headerFields, dataSpec, errorResponseBody);
            } catch (IOException e) {
                throw new HttpDataSourceException(e, dataSpec, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED, HttpDataSourceException.TYPE_OPEN);
            }
        }
        return bytesToRead;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws HttpDataSourceException {
        try {
            return readInternal(buffer, offset, length);
        } catch (IOException e) {
            throw HttpDataSourceException.createForIOException(
                    e, castNonNull(dataSpec), HttpDataSourceException.TYPE_READ);
        }
    }

    @Override
    public void setRequestProperty(String name, String value) {

    }

    /**
     * {@link Factory} to create
     * {@link DraribexBaseDataSource} instances.
     */
    public static final class Factory implements DataSource.Factory {
        DraribexMedia3ExoCore draribexCore;
        /** Creates a factory using the given Draribex core. */
        public Factory(DraribexMedia3ExoCore draribexCore) {
            this.draribexCore = draribexCore;

        }

        /** {@inheritDoc} */
        @Override
        public DataSource createDataSource() {
            MyLogger.debug("DATASOURCE","Creating DraribexDataSource");
            return new DraribexBaseDataSource(draribexCore);
        }
    }

    @Override
    public int getResponseCode() {
        // The response code is not tracked; this always returns 0.
        return 0;
    }

}
