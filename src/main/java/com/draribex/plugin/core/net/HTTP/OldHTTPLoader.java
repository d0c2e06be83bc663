/*
 * Downloads one resource with a blocking OkHttp call and returns its body in memory, while feeding
 * a P2P video storage and, in low-latency mode, a progress stream as chunks arrive. load adds an
 * optional Range header, turns any non-2xx reply into InvalidHTTPResponseException, derives the
 * expected size from Content-Length or Content-Range and posts it to storage before reading.
 * Chunks from an AsyncStreamReader are kept whole, or cut to the requested window when a ranged
 * request got a full 200 reply. Each kept slice goes to the output buffer, the progress stream and
 * storage. Segments get a final size post after the read.
 */
package com.draribex.plugin.core.net.HTTP;

import android.os.SystemClock;

import com.draribex.plugin.core.models.InputRequest;
import com.draribex.plugin.core.models.DraribexRequest;
import com.draribex.plugin.core.models.DraribexRequestResult;
import com.draribex.plugin.core.net.InvalidHTTPResponseException;
import com.draribex.plugin.core.net.Loader;
import com.draribex.plugin.p2pcom.models.storage.SubVideoData;
import com.draribex.plugin.settings.VariableSettings;
import com.draribex.plugin.utils.Assertions;
import com.draribex.plugin.utils.ComponentTags;
import com.draribex.plugin.utils.CoreFactory;
import com.draribex.plugin.utils.MyLogger;
import com.draribex.plugin.utils.Util;

import java.util.Objects;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OldHTTPLoader extends Loader {
    /**
     * Source of the settings, HTTP client, manifest parser, analytics and P2P storage used during
     * load; it must be non-null, since the constructor reads the logger from it.
     */
    public CoreFactory coreFactory;
    public MyLogger logger;



    public OldHTTPLoader(CoreFactory coreFactory) {
        this.coreFactory = coreFactory;
        this.logger = coreFactory.getMyLogger();
    }




    /**
     * Helper méthode pour combiner des chunks de bytes
     */
    public final byte[] concatChunks(List<byte[]> chunks, int totalSize) {
        // Copies the chunks back to back in list order. totalSize must be at least the sum of the
        // chunk lengths, or System.arraycopy throws IndexOutOfBoundsException. Any surplus stays
        // as trailing zero bytes: chunks of 3 and 2 bytes with totalSize 8 leave the last 3 bytes
        // zero.
        byte[] result = new byte[totalSize];
        int pos = 0;

        for (byte[] chunk : chunks) {
            System.arraycopy(chunk, 0, result, pos, chunk.length);
            pos += chunk.length;
        }

        return result;
    }

    /**
     * Charge une requête HTTP avec analytics intégrées
     */
    @Override
    public DraribexRequestResult load(DraribexRequest request, InputRequest inputRequest) throws IOException, InvalidHTTPResponseException {
        // Declared outside the try so the cleanup code can reach them; only the response is closed
        // in the outer finally block.
        AsyncStreamReader reader = null;
        InputStream inputStream = null;
        Response response = null;

        try {
            long startLoad = SystemClock.elapsedRealtime();

            VariableSettings variableSettings = coreFactory.getVariableSettings();

            if(request.getMediaType().equals("video")){
                MyLogger.infos(ComponentTags.DOWNLOADER, request.getID() + " : Start HTTP fetch request for video segment "+request.getIndex());

            }else if(request.getMediaType().equals("audio")){
                MyLogger.infos(ComponentTags.DOWNLOADER, request.getID() + " : Start HTTP request for audio segment "+request.getIndex());
            }else{
                MyLogger.infos(ComponentTags.DOWNLOADER, request.getID() + " : Start HTTP request for url "+inputRequest.getUrl());
            }

            Date startDate = new Date();
            // Kept on the inherited Loader field as well as locally; the local copy is what the
            // result and the end log use.
            this.startDate = startDate;
            Request.Builder requestBuilder = new Request.Builder().url(request.getUrl());
            long requestBuilt = SystemClock.elapsedRealtime();
            MyLogger.debug("HTTP_PERF", request.getID() + " : Request built in " + (requestBuilt - startLoad) + "ms");
            boolean range = false;
            if (request.getRange() != null) {
                range = true;
                // Open-ended when no end is set: start 1000 with no end sends "bytes=1000-", and
                // end 1999 sends "bytes=1000-1999", an inclusive HTTP range.
                String rangeToString = "bytes=" + request.getRange().getStart() + "-";
                if (request.getRange().getEnd() != null)
                    rangeToString += request.getRange().getEnd().toString();
                requestBuilder.addHeader("Range", rangeToString);
            }

            Request formatRequest = requestBuilder.build();


            // Blocks the calling thread until the status line and headers arrive; connection
            // failures surface as IOException and reach the outer catch.
            response = variableSettings.httpClient.newCall(formatRequest).execute();
            long responseReceived = SystemClock.elapsedRealtime();
            MyLogger.debug("HTTP_PERF", request.getID() + " : Network response in " + (responseReceived - requestBuilt) + "ms");


            if(inputRequest.isManifest()){
                // Stamped when the headers arrive and before the status check, so it is also set
                // for error replies and excludes body download time.
                coreFactory.getDraribexManifestParser().manifestLoadEndTimestampMs = SystemClock.elapsedRealtime();
            }



            if (!response.isSuccessful()) {
                Map<String, List<String>> headers = response.headers().toMultimap();

                InputStream errorStream = response.body().byteStream();
                byte[] errorBody;
                try {
                    // The error body is read fully for the exception. A failure while reading it
                    // is swallowed, so the caller sees the HTTP error rather than the read error.
                    errorBody = errorStream != null ? Util.toByteArray(errorStream) : Util.EMPTY_BYTE_ARRAY;
                } catch (IOException e) {
                    errorBody = Util.EMPTY_BYTE_ARRAY;
                }
                throw new InvalidHTTPResponseException(response.code(), response.message(), headers, errorBody);
            }

            long startPosition = 0;
            long contentLength = 0L;
            // Écriture directe si pas de Range ou si le serveur a répondu 206
            boolean writeDirectly = false;

            // A 206 body begins at the requested start, so offsets start there; with no Range the
            // body is the whole resource from offset 0. Only a 200 reply to a ranged request
            // leaves writeDirectly false and goes through the trimming branch.
            if (request.getRange() == null || (request.getRange() != null && response.code() == 206)) {
                writeDirectly = true;
                if(request.getRange() != null && response.code() == 206){
                    startPosition = request.getRange().getStart();

                }
            }

            if (response.headers().get("Content-Length") != null) {
                contentLength = Long.parseLong(Objects.requireNonNull(response.headers().get("Content-Length")));
                // For ranged requests Content-Length is only the size of this partial body. It is
                // dropped so the total size from Content-Range is used instead, and the value
                // stays 0 when that header is absent.
                if (range)
                    contentLength = 0L;
            }
            if (range && (response.headers().get("Content-Range") != null)) {
                String rangeResponse = response.headers().get("Content-Range");
                Assertions.checkNotNull(rangeResponse);
                int slashIndex = rangeResponse.lastIndexOf("/");
                if (slashIndex > -1) {
                    String intFileSize = rangeResponse.substring(slashIndex + 1);
                    // For example, "bytes 1000-1999/50000" gives 50000, while "*" means the total
                    // is unknown and leaves contentLength at 0.
                    if (!intFileSize.equals("") && !intFileSize.equals("*")) {
                        contentLength = Long.parseLong(intFileSize);
                    }
                }
            }


            // Announces the expected size to storage before any body byte is read, keyed by the
            // InputRequest's media type, index, quality and storage URL; the value may still be 0
            // here.
            coreFactory.getP2P().factory.getVideoStorage().postPartialDataSize(Util.parseMediaType(inputRequest.getMediaType()), coreFactory.getGeneralSettings().getVideoID(), inputRequest.getIndex(), inputRequest.getQuality(), contentLength, inputRequest.getStorageUrl());


            long headersProcessed = SystemClock.elapsedRealtime();
            MyLogger.debug("HTTP_PERF", request.getID() + " : Headers processed in " + (headersProcessed - responseReceived) + "ms");

            ResponseBody responseBody = response.body();
            Objects.requireNonNull(responseBody);
            inputStream = responseBody.byteStream();

            // -1 for a negative length, 0 for an unknown one, 1 for a known size. A 0 later makes
            // the final size come from the bytes counted.
            int lengthState = contentLength < 0 ? -1 : (contentLength == 0 ? 0 : 1);

            // ByteArrayOutputStream dimensionné selon la taille annoncée
            ByteArrayOutputStream output;
            if (lengthState > 0) {
                // The announced size is only an initial capacity, and the buffer still grows if
                // more bytes arrive. For a ranged request this is the total resource size, not the
                // range length.
                output = new ByteArrayOutputStream((int) contentLength);
            } else {
                output = new ByteArrayOutputStream();
            }
            
            long startRead = SystemClock.elapsedRealtime();
            MyLogger.debug("HTTP_PERF", request.getID() + " : Start reading data stream");

            boolean firstByteReceived = true;

            // Lecture par blocs de 8 Ko
            reader = new AsyncStreamReader(inputStream, 8192);
            byte[] buffer;
            int fcount;
            try {
                while ((buffer = reader.next()) != null) {
                    fcount = buffer.length;
                    {
                    // Time to first byte is measured from the start of load, so it includes
                    // request building and waiting for headers. Analytics errors are swallowed so
                    // they cannot fail the download.
                    if (firstByteReceived) {
                        long ttfbReceived = SystemClock.elapsedRealtime();
                        try {
                            coreFactory.getAnalyticsService().addTTFBServer(ttfbReceived - startLoad);
                        } catch (Exception e) {
                            // Silent fail pour analytics
                        }
                        firstByteReceived = false;
                    }

                    long transmissionTime = SystemClock.elapsedRealtime();

                    if (writeDirectly) {
                        output.write(buffer, 0, fcount);

                          if(coreFactory.getGeneralSettings().isLowLatency()){
                              inputRequest.writeToProgressOutputStream(buffer,0, fcount );

                          }

                        if (inputRequest.isSegment()) {
                            // Offsets are absolute within the resource: startPosition 8192 and an
                            // 8192-byte chunk give (8192, 16384, 8192).
                            SubVideoData subVideoData = new SubVideoData(startPosition, startPosition + fcount, fcount);
                            // In this branch every segment chunk is posted to storage, whether or
                            // not low-latency mode is on.
                            coreFactory.getP2P().factory.getVideoStorage().postPartialData(Util.parseMediaType(inputRequest.getMediaType()), coreFactory.getGeneralSettings().getVideoID(), inputRequest.getIndex(), inputRequest.getQuality(), subVideoData, contentLength, inputRequest.getStorageUrl(), buffer);
                        }

                    } else {
                        // 200 reply to a range request: a chunk that starts at or after the range
                        // start is kept whole, up to the range end when one is set. Chunks lying
                        // entirely before it match neither branch and are dropped.
                        if (request.getRange().getEnd() != null && startPosition + fcount > request.getRange().getEnd().longValue() + 1) {
                            // For example, with range end 999, startPosition 0 and an 8192-byte
                            // chunk, fcount becomes 1000 and the buffer is cut to 1000 bytes;
                            // every later chunk then gets fcount 0.
                            fcount = (int) Math.max(0, request.getRange().getEnd().longValue() + 1 - startPosition);
                            buffer = Arrays.copyOf(buffer, fcount);
                        }
                        if (fcount > 0 && ((startPosition + fcount > request.getRange().getStart()) && (request.getRange().getStart() <= startPosition))) {
                            output.write(buffer, 0, fcount);

                            if(coreFactory.getGeneralSettings().isLowLatency()){
                                inputRequest.writeToProgressOutputStream(buffer,0, fcount );

                            }

                            // Unlike the direct branch, storage only gets these slices in
                            // low-latency mode, and it receives a clone of the array.
                            if (coreFactory.getGeneralSettings().isLowLatency() && inputRequest.isSegment()) {
                                SubVideoData subVideoData = new SubVideoData(startPosition, startPosition + fcount, fcount);
                                coreFactory.getP2P().factory.getVideoStorage().postPartialData(Util.parseMediaType(inputRequest.getMediaType()), coreFactory.getGeneralSettings().getVideoID(), inputRequest.getIndex(), inputRequest.getQuality(), subVideoData, contentLength, inputRequest.getStorageUrl(), buffer.clone());
                            }
                        }

                        else if ((startPosition + fcount > request.getRange().getStart()) && (request.getRange().getStart() > startPosition)) {

                            // The chunk straddles the range start: with start 5000, startPosition
                            // 0 and 8192 bytes, the new array holds 3192 bytes copied from buffer
                            // offset 5000.
                            byte[] bs2New = new byte[(int) ((startPosition + fcount) - request.getRange().getStart())];
                            int newRangeStart = (int) (request.getRange().getStart() - startPosition);
                            // After any end cut, buffer.length equals fcount, so this copy length
                            // matches bs2New.length.
                            if ((buffer.length - newRangeStart) >= 0) System.arraycopy(buffer, newRangeStart, bs2New, 0, (buffer.length - newRangeStart));
                            output.write(bs2New, 0, bs2New.length);

                            if(coreFactory.getGeneralSettings().isLowLatency()){
                                inputRequest.writeToProgressOutputStream(bs2New, 0, bs2New.length);

                            }

                            if (coreFactory.getGeneralSettings().isLowLatency() && inputRequest.isSegment()) {
                                // Storage offsets begin at the range start rather than at the
                                // chunk start, because the leading bytes were dropped.
                                SubVideoData subVideoData = new SubVideoData(request.getRange().getStart(), request.getRange().getStart() + bs2New.length, bs2New.length);
                                coreFactory.getP2P().factory.getVideoStorage().postPartialData(Util.parseMediaType(inputRequest.getMediaType()), coreFactory.getGeneralSettings().getVideoID(), inputRequest.getIndex(), inputRequest.getQuality(), subVideoData, contentLength, inputRequest.getStorageUrl(), bs2New);
                            }
                        }
                    }
                      // Advanced by the chunk length (cut at the range end) even when it was
                      // dropped or trimmed at the start, so it stays the absolute stream offset.
                      startPosition += fcount;
                    }

                }
            } catch (Exception e) {
                // Une erreur de lecture interrompt le chargement et est propagée
                throw e instanceof IOException ? (IOException) e : new IOException(e);
            } finally {
                // Nettoyage AsyncStreamReader
                reader.close();
            }
            
            long endRead = SystemClock.elapsedRealtime();
            MyLogger.debug("HTTP_PERF", request.getID() + " : Data reading completed in " + (endRead - startRead) + "ms");

            byte[] dataResponse;
            
            if (range) {
                dataResponse = output.toByteArray();
            } else {
                dataResponse = output.toByteArray();
            }
            
            
            long dataFinalized = SystemClock.elapsedRealtime();
            MyLogger.debug("HTTP_PERF", request.getID() + " : Data finalization in " + (dataFinalized - endRead) + "ms");


            // Nettoyage ressources
            inputStream.close();
            output.close();


            
            if (inputRequest.isSegment()) {

                long finalLength;
                // With no announced size, the final offset reached is posted. An unranged
                // 20000-byte download posts 20000, while a 206 reply from start 1000 posts 1000
                // plus the bytes read. A negative length is posted as is.
                if (lengthState == 0) {
                    finalLength = startPosition;
                } else {
                    finalLength = contentLength;
                }

                coreFactory.getP2P().factory.getVideoStorage().postPartialDataSize(Util.parseMediaType(inputRequest.getMediaType()), coreFactory.getGeneralSettings().getVideoID(), inputRequest.getIndex(), inputRequest.getQuality(), finalLength, inputRequest.getStorageUrl());

            }

            // Both size arguments are the number of bytes kept; for a trimmed range reply this is
            // the window size, not the body size.
            DraribexRequestResult requestResult = new DraribexRequestResult(true, startDate, new Date(), dataResponse.length, dataResponse.length, dataResponse);

            if(request.getMediaType().equals("video")){
                MyLogger.infos(ComponentTags.DOWNLOADER, request.getID() + " : End HTTP request for video segment "+request.getIndex() + " in " + (new Date().getTime() - startDate.getTime()) );

            }else if(request.getMediaType().equals("audio")){
                MyLogger.infos(ComponentTags.DOWNLOADER, request.getID() + " : End HTTP request for audio segment "+request.getIndex());
            }
            return requestResult;

        } catch (Exception e) {
            // Failures of other media types are not logged here. Every exception, including read
            // errors wrapped as IOException, is rethrown after the stack trace is printed.
            if(request.getMediaType().equals("video")){
                MyLogger.infos(ComponentTags.DOWNLOADER, request.getID() + " : Stop HTTP request for video segment "+request.getIndex() + ". Reason : "+e.getMessage());
            }else if(request.getMediaType().equals("audio")){
                MyLogger.infos(ComponentTags.DOWNLOADER, request.getID() + " : Stop HTTP request for audio segment "+request.getIndex() + ". Reason : "+e.getMessage());
            }

            e.printStackTrace();
            throw e;
        } finally {
            // Runs on success and failure alike, so a response once obtained is closed on every
            // exit, including an error response whose body was read above.
            if (response != null) response.close();
        }
    }



    @Override
    public void abort() {

    }
}
