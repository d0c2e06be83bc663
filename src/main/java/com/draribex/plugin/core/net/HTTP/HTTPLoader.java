/*
 * Downloads a media segment, a manifest or another resource over HTTP, optionally as a byte range,
 * and returns the body in a DraribexRequestResult. load builds the request and runs it
 * synchronously with the shared OkHttp client. Any non-2xx reply becomes an
 * InvalidHTTPResponseException; otherwise the body is read in chunks through an AsyncStreamReader.
 * Each chunk is tracked by its absolute byte position, so when a server answers a range request
 * with the full body, the bytes outside the range are dropped. Kept chunks go to the request's
 * progress output in low-latency mode and, for segments, to the P2P video storage as partial data;
 * concatenateChunks then joins them.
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

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loader for plain HTTP; because abort is a no-op, a running load ends only when the body is fully
 * read or an exception is thrown.
 */
public class HTTPLoader extends Loader {
    public MyLogger logger;
    public CoreFactory coreFactory;


    /**
     * The factory must already provide a logger, since it is read here; settings, the HTTP client,
     * the manifest parser, P2P storage and analytics are fetched from it on each load call instead
     * of being cached.
     */
    public HTTPLoader(CoreFactory coreFactory) {
        this.coreFactory = coreFactory;
        logger = coreFactory.getMyLogger();
    }

    /**
     * Copies the chunks back to back into one new array of totalLength bytes. totalLength must be
     * at least the sum of the chunk lengths, or System.arraycopy throws IndexOutOfBoundsException;
     * any extra length stays zero-filled, and an empty list yields totalLength zeros. load passes
     * totalBytesRead, which it raises by exactly each added chunk's length.
     */
    public final byte[] concatenateChunks(List<byte[]> chunks, int totalLength) {
        byte[] result = new byte[totalLength];
        int offset = 0;
        for (byte[] chunk : chunks) {
            System.arraycopy(chunk, 0, result, offset, chunk.length);
            offset += chunk.length;
        }
        return result;
    }

    /**
     * Method that downloads data from an InputRequest, and returns the result in a DraribexRequestResult object)
     * In low-latency mode it also writes the downloaded data to the progress output stream.
     *
     * @param draribexRequest : DraribexRequest to perform
     * @param request : InputRequest the data is downloaded for
     * @return DraribexRequestResult  which contains all the information relative to the request.
     * @throws InvalidHTTPResponseException : for server error responses
     * @throws IOException
     */
    @Override
    public DraribexRequestResult load(DraribexRequest draribexRequest, InputRequest request) throws IOException, InvalidHTTPResponseException {
        // tStart is the base for the build timing and for the time to first byte sent to
        // analytics, so that figure includes request building and the wait for headers.
        long tStart = SystemClock.elapsedRealtime();
        try {

            // Logs to start request
            VariableSettings variableSettings = coreFactory.getVariableSettings();
            if (draribexRequest.getMediaType().equals("video")) {
                MyLogger.infos(ComponentTags.DOWNLOADER + " " + coreFactory.getGeneralSettings().getLogPrefix(), draribexRequest.getID() + " : " + "Start HTTP fetch request for video segment " + draribexRequest.getIndex());
            } else if (draribexRequest.getMediaType().equals("audio")) {
                MyLogger.infos(ComponentTags.DOWNLOADER + " " + coreFactory.getGeneralSettings().getLogPrefix(), draribexRequest.getID() + " : " + "Start HTTP request for audio segment " + draribexRequest.getIndex());
            } else {
                MyLogger.infos(ComponentTags.DOWNLOADER + " " + coreFactory.getGeneralSettings().getLogPrefix(), draribexRequest.getID() + " : " + "Start HTTP request for url " + request.getUrl());
            }
            // startDate becomes the result's start time and the base of the millisecond duration
            // in the video end-of-request log.
            startDate = new Date();

            // Building the HTTP Request
            Request.Builder httpRequest = new Request.Builder()
                    .url(draribexRequest.getUrl());
            long tBuildStart = SystemClock.elapsedRealtime();
            MyLogger.trace("HTTP_PERF", draribexRequest.getID() + " : Request built in " + (tBuildStart - tStart) + "ms");

            // rangeRequest records that a Range header was sent; later it makes the code drop the
            // Content-Length value in favour of the total size from Content-Range.
            boolean rangeRequest = false;
            if (draribexRequest.getRange() != null) {
                // The end is inclusive as in HTTP: start 1000 with end 1999 gives bytes=1000-1999,
                // while start 1000 with no end gives the open-ended bytes=1000-.
                String RangeValue = "bytes=" + draribexRequest.getRange().getStart() + "-";
                if (draribexRequest.getRange().getEnd() != null) {
                    RangeValue = RangeValue + draribexRequest.getRange().getEnd();
                }
                rangeRequest = true;
                httpRequest.addHeader("Range", RangeValue);
                MyLogger.infos(ComponentTags.DOWNLOADER, draribexRequest.getID() + " : " + "HTTP fetch request for segment " + draribexRequest.getIndex() + " with range " + RangeValue +
                        " inputRequest Progress: " + request.getProgressSent());
            }

            // Creating the HTTP Call
            Request newRQ = httpRequest.build();
            // The call uses the client held in the variable settings, so that client's
            // configuration applies to every load.
            Call httpRequestCall = variableSettings.httpClient.newCall(newRQ);

            // Executing the HTTP Call
            Response response = httpRequestCall.execute();
            long tNetworkEnd = SystemClock.elapsedRealtime();
            MyLogger.trace("HTTP_PERF", draribexRequest.getID() + " : Network response in " + (tNetworkEnd - tBuildStart) + "ms");

            // If the request is a manifest request, we update the corresponding DraribexManifestParser
            if (request.isManifest())
                coreFactory.getDraribexManifestParser().manifestLoadEndTimestampMs = SystemClock.elapsedRealtime();

            // For an unsuccessful response, throw an InvalidHTTPResponseException carrying the error body
            if (!response.isSuccessful()) {
                // Headers and body are captured before the response is closed so the exception can
                // carry them; a failure while reading the body becomes an empty array rather than
                // hiding the HTTP error.
                Map<String, List<String>> headers = response.headers().toMultimap();
                InputStream input = response.body().byteStream();
                byte[] errorResponseBody;
                try {
                    errorResponseBody = input != null ? Util.toByteArray(input) : Util.EMPTY_BYTE_ARRAY;
                } catch (IOException e) {
                    errorResponseBody = Util.EMPTY_BYTE_ARRAY;
                }

                // Closing releases the connection before the throw; the status code and message
                // are read from the response object afterwards.
                response.close();
                throw new InvalidHTTPResponseException(response.code(), response.message(), headers, errorResponseBody);
            }

            // Retrieve headers for draribexRequest data bytes verification
            long lastvideoContentRangeBytePos = 0;
            // true means the received bytes start exactly where wanted: either no range was asked
            // for, or the server replied 206 Partial Content and the first byte sits at the range
            // start. Any other success code to a range request, such as 200, means the full body
            // is coming, so positions count from 0 and the range is cut out of the stream below.
            boolean requestDownloadStart = true; // the initial value means that we suppose we download the draribexRequest range from scratch
            if (draribexRequest.getRange() != null) {
                if (response.code() == 206) {
                    requestDownloadStart = true;
                    lastvideoContentRangeBytePos = draribexRequest.getRange().getStart();
                } else {
                    requestDownloadStart = false;
                }
            }

            // For a range request the Content-Length only gives the part length, so it is reset to
            // 0 and the total size is taken from Content-Range instead; 0 stands for unknown.
            long videoContentLengthBytes = 0;
            if (response.headers().get("Content-Length") != null) {
                videoContentLengthBytes = Long.parseLong(Objects.requireNonNull(response.headers().get("Content-Length")));
                if (rangeRequest) {
                    videoContentLengthBytes = 0;
                }
            }

            if (rangeRequest && response.headers().get("Content-Range") != null) {
                String videoContentRange = response.headers().get("Content-Range");
                Assertions.checkNotNull(videoContentRange);
                // For a header such as bytes 1000-1999/5000, the text after the last slash, 5000,
                // is the total size; an unknown total written as * leaves the size at 0.
                int slashIndex = videoContentRange.lastIndexOf("/");
                if (slashIndex > -1) {
                    String totalSizeStr = videoContentRange.substring(slashIndex + 1);
                    if (!totalSizeStr.equals("") && !totalSizeStr.equals("*")) {
                        videoContentLengthBytes = Long.parseLong(totalSizeStr);
                    }
                }
            }
            // The expected size is announced to storage before any data arrives, for every request
            // type and possibly as 0, while the data itself is posted only for segments.
            coreFactory.getP2P().factory.getVideoStorage().postPartialDataSize(Util.parseMediaType(request.getMediaType()), coreFactory.getGeneralSettings().getVideoID(), request.getIndex(), request.getQuality(), videoContentLengthBytes, request.getStorageUrl());
            long tHeadersDone = SystemClock.elapsedRealtime();
            MyLogger.trace("HTTP_PERF", draribexRequest.getID() + " : Headers processed in " + (tHeadersDone - tNetworkEnd) + "ms");

            ResponseBody video_data = response.body();

            Objects.requireNonNull(video_data);
            InputStream inputStream = video_data.byteStream();
            int bufferSize = 8192;
            AsyncStreamReader reader = null;
            byte[] finalBytes = null;
            List<byte[]> chunks = new ArrayList<>();
            int totalBytesRead = 0;
            long tReadStart = SystemClock.elapsedRealtime();
            MyLogger.trace("HTTP_PERF", draribexRequest.getID() + " : Start reading data stream");
            boolean firstChunk = true;

            try {
                // reader.next returns each read chunk and null at end of stream; the finally block
                // closes the reader whether the loop ends normally or by exception.
                reader = new AsyncStreamReader(inputStream, bufferSize);
                // Any failure while reading or handling a chunk stops reading and is rethrown as an IOException
                while (true) {
                    byte[] buffer;
                    try {
                        // A read failure is rethrown rather than treated as end of stream.
                        buffer = reader.next();
                    } catch (Exception e) {
                        throw e instanceof IOException ? (IOException) e : new IOException(e);
                    }
                    if (buffer == null) {
                        break;
                    }
                    // Only the first chunk reports time to first byte, and an analytics failure is
                    // swallowed so it cannot stop the download.
                    if (firstChunk) {
                        try {
                            long tFirstByte = SystemClock.elapsedRealtime();
                            try {
                                coreFactory.getAnalyticsService().addTTFBServer(tFirstByte - tStart);
                            } catch (Exception e) {
                            }
                        } catch (Exception e) {
                            break;
                        }
                        firstChunk = false;
                    }
                    int bytesRead = buffer.length;
                    // chunkLength keeps the untrimmed size because the stream position must
                    // advance by what the server actually sent, even when bytesRead is cut below.
                    int chunkLength = bytesRead;
                    // Trimming applies only when the full body is being filtered and the range has
                    // an end. Example: range 1000-1999, position 1500 and an 8192-byte chunk give
                    // 1500 + 8192 > 2000, so bytesRead becomes 2000 - 1500 = 500. A chunk that
                    // starts past the end is cut to 0 bytes and then matches no branch.
                    if (!requestDownloadStart && draribexRequest.getRange().getEnd() != null && lastvideoContentRangeBytePos + bytesRead > draribexRequest.getRange().getEnd() + 1) {
                        // The server ignored the range: drop the bytes past the requested end
                        bytesRead = (int) Math.max(0, draribexRequest.getRange().getEnd() + 1 - lastvideoContentRangeBytePos);
                        buffer = Arrays.copyOf(buffer, bytesRead);
                    }
                    try {
                        SystemClock.elapsedRealtime();

                        // Three cases decide which part of a chunk is kept. The second and third
                        // are reached only when requestDownloadStart is false, which needs a
                        // range, so getRange is not null there. A chunk ending at or before the
                        // range start matches no case and is dropped.
                        if (requestDownloadStart) {
                            chunks.add(buffer);
                            totalBytesRead += bytesRead;
                            if (coreFactory.getGeneralSettings().isLowLatency()) {
                                request.writeToProgressOutputStream(buffer, lastvideoContentRangeBytePos, bytesRead);
                            }
                            if (request.isSegment()) {
                                // The SubVideoData runs from the chunk's absolute start position
                                // to that position plus the bytes kept.
                                SubVideoData subVideoData = new SubVideoData(lastvideoContentRangeBytePos, lastvideoContentRangeBytePos + bytesRead, bytesRead);
                                coreFactory.getP2P().factory.getVideoStorage().postPartialData(Util.parseMediaType(request.getMediaType()), coreFactory.getGeneralSettings().getVideoID(), request.getIndex(), request.getQuality(), subVideoData, videoContentLengthBytes, request.getStorageUrl(), buffer);
                            }
                        } else if (bytesRead > 0 && lastvideoContentRangeBytePos + bytesRead > draribexRequest.getRange().getStart() && draribexRequest.getRange().getStart() <= lastvideoContentRangeBytePos) {
                            // The server ignored the range: the whole chunk lies inside the requested range
                            chunks.add(buffer);
                            totalBytesRead += bytesRead;
                            if (coreFactory.getGeneralSettings().isLowLatency()) {
                                request.writeToProgressOutputStream(buffer, lastvideoContentRangeBytePos, bytesRead);
                            }
                            if (request.isSegment()) {
                                SubVideoData subVideoData = new SubVideoData(lastvideoContentRangeBytePos, lastvideoContentRangeBytePos + bytesRead, bytesRead);
                                coreFactory.getP2P().factory.getVideoStorage().postPartialData(Util.parseMediaType(request.getMediaType()), coreFactory.getGeneralSettings().getVideoID(), request.getIndex(), request.getQuality(), subVideoData, videoContentLengthBytes, request.getStorageUrl(), buffer.clone());
                            }
                        } else if (lastvideoContentRangeBytePos + bytesRead > draribexRequest.getRange().getStart() && draribexRequest.getRange().getStart() > lastvideoContentRangeBytePos) {
                            // The chunk contains the start of the requested range: keep only its tail
                            int subArrayLength = (int) (bytesRead - (draribexRequest.getRange().getStart() - lastvideoContentRangeBytePos));
                            byte[] subArray = new byte[subArrayLength];

                            int offset_subArray = (int) (draribexRequest.getRange().getStart() - lastvideoContentRangeBytePos);
                            int remainingBytes = bytesRead - offset_subArray;

                            if (remainingBytes >= 0) {
                                System.arraycopy(buffer, offset_subArray, subArray, 0, remainingBytes);
                            }
                            chunks.add(subArray);
                            totalBytesRead += subArrayLength;

                            if (coreFactory.getGeneralSettings().isLowLatency()) {
                                request.writeToProgressOutputStream(subArray, lastvideoContentRangeBytePos + offset_subArray, subArrayLength);
                            }
                            if (request.isSegment()) {
                                SubVideoData subVideoData = new SubVideoData(draribexRequest.getRange().getStart(), draribexRequest.getRange().getStart() + subArrayLength, subArrayLength);
                                coreFactory.getP2P().factory.getVideoStorage().postPartialData(Util.parseMediaType(request.getMediaType()), coreFactory.getGeneralSettings().getVideoID(), request.getIndex(), request.getQuality(), subVideoData, videoContentLengthBytes, request.getStorageUrl(), subArray);
                            }
                        }

                        // The position advances by the untrimmed length in every case, dropped
                        // chunks included, so the next chunk's absolute position stays correct.
                        lastvideoContentRangeBytePos = lastvideoContentRangeBytePos + chunkLength;
                    } catch (Exception e) {
                        // Failures from storage or the output stream are wrapped as IOException so
                        // they fit the method's declared exceptions.
                        throw e instanceof IOException ? (IOException) e : new IOException(e);
                    }
                }
            } finally {
                if (reader != null) {
                    reader.close();
                }
            }

            long tReadEnd = SystemClock.elapsedRealtime();
            MyLogger.trace("HTTP_PERF", draribexRequest.getID() + " : Data reading completed in " + (tReadEnd - tReadStart) + "ms");
            // totalBytesRead equals the summed lengths of the kept chunks, as concatenateChunks
            // requires.
            byte[] bytes = concatenateChunks(chunks, totalBytesRead);
            long tFinalizeStart = SystemClock.elapsedRealtime();
            MyLogger.trace("HTTP_PERF", draribexRequest.getID() + " : Data finalization in " + (tFinalizeStart - tReadEnd) + "ms");
            inputStream.close();
            finalBytes = bytes;
            // Clear list to free memory
            chunks.clear();
            // When no total size was known, the final size falls back to the last stream position:
            // for a 206 reply that is the range start plus the bytes received, and for a full body
            // it is the bytes received.
            if (request.isSegment())
                coreFactory.getP2P().factory.getVideoStorage().postPartialDataSize(Util.parseMediaType(request.getMediaType()), coreFactory.getGeneralSettings().getVideoID(), request.getIndex(), request.getQuality(), videoContentLengthBytes == 0 ? lastvideoContentRangeBytePos : videoContentLengthBytes, request.getStorageUrl());
            // Both length arguments are the count of kept bytes, not the bytes received from the
            // network.
            DraribexRequestResult draribexRequestResult = new DraribexRequestResult(true, startDate, new Date(), finalBytes.length, finalBytes.length, finalBytes);

            // Logs to end request
            if (draribexRequest.getMediaType().equals("video")) {
                // The duration is in milliseconds, measured from startDate.
                MyLogger.infos(ComponentTags.DOWNLOADER, draribexRequest.getID() + " : " + "End HTTP request for video segment " + draribexRequest.getIndex() + " in " + (new Date().getTime() - startDate.getTime()));
            } else if (draribexRequest.getMediaType().equals("audio")) {
                MyLogger.infos(ComponentTags.DOWNLOADER, draribexRequest.getID() + " : " + "End HTTP request for audio segment " + draribexRequest.getIndex());
            }

            return draribexRequestResult;
        } catch (Exception e) {
            // Every exception, including a parse failure on a size header, is logged for video or
            // audio, printed and rethrown unchanged; Java's precise rethrow lets this broad catch
            // keep the method's declared exceptions.
            if (draribexRequest.getMediaType().equals("video")) {
                MyLogger.infos(ComponentTags.DOWNLOADER, draribexRequest.getID() + " : " + "Stop HTTP request for video segment " + draribexRequest.getIndex() + ". Reason : " + e.getMessage());
            } else if (draribexRequest.getMediaType().equals("audio")) {
                MyLogger.infos(ComponentTags.DOWNLOADER, draribexRequest.getID() + " : " + "Stop HTTP request for audio segment " + draribexRequest.getIndex() + ". Reason : " + e.getMessage());
            }
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Abort method for a loader. It does nothing for this loader.
     */
    @Override
    public void abort() {
        // Nothing to implement
    }
}
