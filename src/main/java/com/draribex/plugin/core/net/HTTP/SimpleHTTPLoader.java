/*
 * Downloads one resource with a blocking OkHttp call and returns the whole body as a byte array,
 * with no storage, analytics or progress side effects. load adds an optional Range header and
 * turns a non-2xx reply into InvalidHTTPResponseException carrying the status, headers and error
 * body. Otherwise it reads the body sequentially into memory in 8 KB reads. The body is returned
 * as received: unlike the chunked loader, a 200 reply to a ranged request is not cut to the
 * requested window. Timing debug logs are written only for segments.
 */
package com.draribex.plugin.core.net.HTTP;

import android.os.SystemClock;

import com.draribex.plugin.core.models.InputRequest;
import com.draribex.plugin.core.models.DraribexRequest;
import com.draribex.plugin.core.models.DraribexRequestResult;
import com.draribex.plugin.core.net.InvalidHTTPResponseException;
import com.draribex.plugin.core.net.Loader;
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
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class SimpleHTTPLoader extends Loader {
    /**
     * Supplies the HTTP client and the manifest parser; it is read on every load.
     */
    public CoreFactory coreFactory;
    public MyLogger logger;



    public SimpleHTTPLoader(CoreFactory coreFactory) {
        this.coreFactory = coreFactory;
        this.logger = coreFactory.getMyLogger();
    }




    /**
     * Implémentation simple et fiable du téléchargement HTTP
     */
    @Override
    public DraribexRequestResult load(DraribexRequest request, InputRequest inputRequest) throws IOException, InvalidHTTPResponseException {
        InputStream inputStream = null;

        try {
            long startLoad = SystemClock.elapsedRealtime();
            // Gates the SIMPLE_HTTP_PERF debug logs below, so only segment downloads produce
            // timing output.
            boolean isSegment = inputRequest.isSegment(); // Déterminer UNE FOIS si c'est un segment

            VariableSettings variableSettings = coreFactory.getVariableSettings();

            if(request.getMediaType().equals("video")){
                MyLogger.infos(ComponentTags.DOWNLOADER, request.getID() + " : Start SimpleHTTP fetch request for video segment "+request.getIndex());

            }else if(request.getMediaType().equals("audio")){
                MyLogger.infos(ComponentTags.DOWNLOADER, request.getID() + " : Start SimpleHTTP request for audio segment "+request.getIndex());
            }else{
                MyLogger.infos(ComponentTags.DOWNLOADER, request.getID() + " : Start SimpleHTTP request for url "+inputRequest.getUrl());
            }

            Date startDate = new Date();
            this.startDate = startDate;
            Request.Builder requestBuilder = new Request.Builder().url(request.getUrl());
            long requestBuilt = SystemClock.elapsedRealtime();
            if (isSegment) MyLogger.debug("SIMPLE_HTTP_PERF", request.getID() + " : Request built in " + (requestBuilt - startLoad) + "ms");
            boolean range = false;

            // Gestion des headers Range
            if (request.getRange() != null) {
                range = true;
                String rangeToString = "bytes=" + request.getRange().getStart() + "-";
                if (request.getRange().getEnd() != null)
                    rangeToString += request.getRange().getEnd().toString();
                // Start 0 with end 499 sends "bytes=0-499"; without an end the range is
                // open-ended.
                requestBuilder.addHeader("Range", rangeToString);
            }

            Request formatRequest = requestBuilder.build();

            // Exécution de la requête
            Response response = variableSettings.httpClient.newCall(formatRequest).execute();
            long responseReceived = SystemClock.elapsedRealtime();
            if (isSegment) MyLogger.debug("SIMPLE_HTTP_PERF", request.getID() + " : Network response in " + (responseReceived - requestBuilt) + "ms");

            if(inputRequest.isManifest()){
                // Recorded once the headers arrive and before the status check, so error replies
                // also set it.
                coreFactory.getDraribexManifestParser().manifestLoadEndTimestampMs = SystemClock.elapsedRealtime();
            }

            if (!response.isSuccessful()) {
                Map<String, List<String>> headers = response.headers().toMultimap();
                InputStream errorStream = response.body().byteStream();
                byte[] errorBody;

                try {
                    errorBody = errorStream != null ? Util.toByteArray(errorStream) : Util.EMPTY_BYTE_ARRAY;
                } catch (IOException e) {
                    errorBody = Util.EMPTY_BYTE_ARRAY;
                }
                // Closed before throwing because this method has no finally block. The code and
                // message are still readable afterwards because they are held on the Response
                // object.
                response.close();
                throw new InvalidHTTPResponseException(response.code(), response.message(), headers, errorBody);
            }

            long startPosition = 0;
            long contentLength = 0L;

            // Récupération des métadonnées
            if (request.getRange() == null || (request.getRange() != null && response.code() == 206)) {

                if(request.getRange() != null && response.code() == 206){
                    startPosition = request.getRange().getStart();
                }
            }

            if (response.headers().get("Content-Length") != null) {
                // For ranged replies this value is replaced by the total after the slash in
                // Content-Range when one is given, so "bytes 0-499/12000" gives 12000.
                contentLength = Long.parseLong(Objects.requireNonNull(response.headers().get("Content-Length")));
            }

            if (range && (response.headers().get("Content-Range") != null)) {
                String rangeResponse = response.headers().get("Content-Range");
                Assertions.checkNotNull(rangeResponse);
                int slashIndex = rangeResponse.lastIndexOf("/");
                if (slashIndex > -1) {
                    String intFileSize = rangeResponse.substring(slashIndex + 1);
                    if (!intFileSize.equals("") && !intFileSize.equals("*")) {
                        contentLength = Long.parseLong(intFileSize);
                    }
                }
            }

            long headersProcessed = SystemClock.elapsedRealtime();
            if (isSegment) MyLogger.debug("SIMPLE_HTTP_PERF", request.getID() + " : Headers processed in " + (headersProcessed - responseReceived) + "ms");

            // Lecture du corps de la réponse
            long startRead = SystemClock.elapsedRealtime();
            if (isSegment) MyLogger.debug("SIMPLE_HTTP_PERF", request.getID() + " : Start reading data stream");

            byte[] dataResponse;
            // Dernier instant de lecture connu, point de départ de la mesure de finalisation
            long lastReadTime = startRead;
            
            // Le flux est fermé même en cas d'erreur de lecture
            try {
                inputStream = response.body().byteStream();
                try {
                    // Grows as needed with no pre-sizing. Each read returns up to 8192 bytes and
                    // -1 at end of stream, so an empty body yields an empty array.
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192]; // Buffer de 8 Ko
                    int bytesRead;

                    // Lecture séquentielle
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        lastReadTime = SystemClock.elapsedRealtime();
                        output.write(buffer, 0, bytesRead);
                    }

                    long endRead = SystemClock.elapsedRealtime();
                    if (isSegment) MyLogger.debug("SIMPLE_HTTP_PERF", request.getID() + " : Data reading completed in " + (endRead - startRead) + "ms");
                    lastReadTime = endRead;

                    dataResponse = output.toByteArray();
                } catch (Throwable readError) {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Throwable closeError) {
                            // A close failure is attached as suppressed, so the read error stays
                            // the one rethrown.
                            readError.addSuppressed(closeError);
                        }
                    }

                    throw readError;
                }
                
                // This close is for the success path; the error path already closed the stream
                // above before rethrowing.
                inputStream.close();
            } catch (Exception e) {
                // En cas d'échec de lecture, l'erreur est propagée
                throw e;
            }

            long dataFinalized = SystemClock.elapsedRealtime();
            // lastReadTime equals endRead here, so this measures the copy in toByteArray and the
            // stream close.
            if (isSegment) MyLogger.debug("SIMPLE_HTTP_PERF", request.getID() + " : Data finalization in " + (dataFinalized - lastReadTime) + "ms");

            // Success is reported only once the whole body has been read.
            DraribexRequestResult requestResult = new DraribexRequestResult(true, startDate, new Date(), dataResponse.length, dataResponse.length, dataResponse);

            if(request.getMediaType().equals("video")){
                MyLogger.infos(ComponentTags.DOWNLOADER, request.getID() + " : End SimpleHTTP request for video segment "+request.getIndex() + " in " + (new Date().getTime() - startDate.getTime()) );

            }else if(request.getMediaType().equals("audio")){
                MyLogger.infos(ComponentTags.DOWNLOADER, request.getID() + " : End SimpleHTTP request for audio segment "+request.getIndex());
            }else{
                // Other media types log both start and end with the URL, but their failures are
                // not logged.
                MyLogger.infos(ComponentTags.DOWNLOADER, request.getID() + " : End SimpleHTTP request for url "+inputRequest.getUrl() + " in " + (new Date().getTime() - startDate.getTime()) );
            }

            return requestResult;

        } catch (Exception e) {
            // Reached for failed connections, non-2xx replies and body read failures. Only
            // video and audio are logged, and the exception is rethrown unchanged.
            if(request.getMediaType().equals("video")){
                MyLogger.infos(ComponentTags.DOWNLOADER, request.getID() + " : Stop SimpleHTTP request for video segment "+request.getIndex() + ". Reason : "+e.getMessage());
            }else if(request.getMediaType().equals("audio")){
                MyLogger.infos(ComponentTags.DOWNLOADER, request.getID() + " : Stop SimpleHTTP request for audio segment "+request.getIndex() + ". Reason : "+e.getMessage());
            }

            e.printStackTrace();
            throw e;
        }
    }

    @Override
    public void abort() {

    }
}
