/*
 * Chooses, for each audio or video segment request, whether to fetch it from a peer or from the
 * origin server, weighing buffered playback, peer connectivity, group membership and earlier peer
 * failures. startDecision wraps processDecision in a runnable held by an AtomicReference and runs
 * it at once. processDecision gathers settings and buffer state and may schedule itself again on
 * the single-thread scheduler. Otherwise it hands a peer selection result to endDecision, which
 * appends one DraribexRequest to the requests list that then completes the future. The fields act
 * as per-pass state: a pass resets or recomputes currentBuffer, p2pFactor, forceHttp,
 * bufferedSegments and requests before endDecision reads them.
 */
package com.draribex.plugin.core.decision.decisionimpl;

import android.text.TextUtils;

import com.draribex.plugin.core.models.InputRequest;
import com.draribex.plugin.core.models.P2PFailedDescription;
import com.draribex.plugin.core.models.DraribexRequest;
import com.draribex.plugin.core.models.ResultP2P;
import com.draribex.plugin.core.services.AnalyticsService;
import com.draribex.plugin.core.storage.StorageCustomDecision;
import com.draribex.plugin.manifest.DASH.DraribexDashManifest;
import com.draribex.plugin.manifest.HLS.DraribexHLSManifest;
import com.draribex.plugin.manifest.DraribexManifest;
import com.draribex.plugin.manifest.DraribexSegment;
import com.draribex.plugin.p2pcom.storage.PeerInfosStorage;
import com.draribex.plugin.settings.GeneralSettings;
import com.draribex.plugin.settings.VariableSettings;
import com.draribex.plugin.utils.ComponentTags;
import com.draribex.plugin.utils.CoreFactory;
import com.draribex.plugin.utils.MyLogger;
import com.draribex.plugin.utils.Util;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import java9.util.concurrent.CompletableFuture;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cette classe gère la décision en choisissant, pour un média donné, entre un peer et le serveur,
 * en tenant compte du buffer.
 */
public class DraribexDecision extends StartDecision {

    //Nombre minimal de segments en buffer pour autoriser le P2P.
    public double p2pFactor = 0.5;
    /**
     * Set whenever the segment must come from the server; reset to false at the start of each
     * processDecision pass, and endDecision may also raise it for audio after a matching peer
     * failure.
     */
    public boolean forceHttp = false;

    /**
     * Buffer level reported by the buffer service, overwritten at the start of each pass and
     * divided by the segment duration to give bufferedSegments.
     */
    public Double currentBuffer = 5.0;

    /**
     * Le nombre de segments actuellement stockés dans le buffer.
     */
    public double bufferedSegments = 1;


    // Liste pour stocker les requêtes Draribex à envoyer
    public ArrayList<DraribexRequest> requests = new ArrayList<>();


    // Délai maximal avant une nouvelle exécution de la décision
    public double maxDelay = 1000;
    /**
     * Share of one segment duration that must stay buffered: during optimized start a rerun is
     * scheduled only while currentBuffer exceeds this times the segment duration, and the excess
     * sets the delay.
     */
    public double bufferSafetyFactor =  0.9;

    /**
     * A single thread runs the delayed reruns of processDecision, so reruns execute one after
     * another.
     */
    public final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    /**
     * One decision pass for one request. A return either completes future with this pass's requests
     * list or schedules a rerun of itself through processDecisionPointer.
     */
    public final synchronized void processDecision(CoreFactory coreFactory, InputRequest request, CompletableFuture<ArrayList<DraribexRequest>> future, AtomicReference<Runnable> processDecisionPointer) {
        try {
            DraribexManifest draribexManifest = coreFactory.getManifestService().getManifest();
            PeerInfosStorage peerInfosStorage = coreFactory.getP2P().factory.peerInfosStorage();
            GeneralSettings generalSettings = coreFactory.getGeneralSettings();
            StorageCustomDecision customDecision = coreFactory.getCustomDecision();
            AnalyticsService analyticsService = coreFactory.getAnalyticsService();
            VariableSettings variableSettings = coreFactory.getVariableSettings();

            // Refreshes the per-pass state so nothing from an earlier request carries over: the
            // buffer level, the configured P2P threshold, the HTTP flag and a fresh list that
            // endDecision will append to.
            currentBuffer = coreFactory.getBufferService().getCurrentBuffer();
            p2pFactor = variableSettings.factorP2P;
            forceHttp = false;
            requests = new ArrayList<>();

            MyLogger.trace(ComponentTags.DECISION,"Buffer registered for " + request.getMediaType() +" segment " + request.getIndex() + " : " +  currentBuffer);

            // Average duration of the last 10 segments, bounded by the request duration
            double segDurationDouble;
            try {
                ArrayList<DraribexSegment> segments;
                // DASH manifests are looked up by period, adaptation and quality, HLS ones by
                // quality and media type; a failed cast or lookup falls to the catch below.
                if (coreFactory.getManifestService().getManifest().getManifestType().equals("mpd")) {
                    segments = ((DraribexDashManifest) draribexManifest).getSegments(request.getPeriod(), request.getAdaptation(), request.getQuality());
                } else {
                    segments = ((DraribexHLSManifest) draribexManifest).getSegments(request.getQuality(), request.getMediaType());
                }

                int durAverage = 0;
                int sumSegment = 0;
                int k = segments.size()-1;
                // Walks backwards from the last segment over at most ten entries, e.g. with 25
                // segments it visits indexes 24 down to 15; with fewer than ten the lower bound
                // stops at 0.
                for(int j = k; j >= Math.max(segments.size()-10, 0); j--){
                    sumSegment++;
                    durAverage += segments.get(j).getDuration();
                }

                // Average capped by the request duration, e.g. durations 4, 4, 6 with request
                // duration 5 gives 4.67. An empty list falls back to the request duration.
                segDurationDouble = sumSegment > 0 ? Math.min(durAverage*1.0F/sumSegment, (float) request.getDuration()) : request.getDuration();
            } catch (Exception e) {
                // Any failure while reading the manifest keeps the decision going with the
                // duration carried by the request itself.
                segDurationDouble = request.getDuration();
            }
            MyLogger.trace(ComponentTags.DECISION,"Segment duration compute for " + request.getMediaType() +" segment " + request.getIndex() + " : " + segDurationDouble);

            // Buffer expressed in segments, e.g. a buffer of 12 with a segment duration of 4 gives
            // 3; this is the figure compared with p2pFactor and with the seeder thresholds.
            this.bufferedSegments = currentBuffer / segDurationDouble;

            // Short segments raise the threshold to 0.9 regardless of factorP2P, so with a
            // duration of 4 a buffer of 3 (0.75 segments) forces HTTP.
            if(segDurationDouble <= 4)
                p2pFactor = 0.9;

            //si request pas une audio ou video, on demande en http directement
            if(!request.getMediaType().equals("audio") && !request.getMediaType().equals("video")){
                // Anything other than audio or video goes straight to the origin server with its
                // range, skipping the peer checks, metrics and endDecision.
                DraribexRequest draribexRequest = new DraribexRequest(request.getMediaType(), "server", request.getIndex(), request.getQuality(), request.getOriginUrl().toString(), request.getOriginUrl().toString(), request.getResponseType(), request.getRange());
                requests.add(draribexRequest);
                future.complete(requests);
                return;
            }
            MyLogger.trace(ComponentTags.DECISION,"Init variables for " +request.getMediaType() +" segment " + request.getIndex());

            request.getQuality();
            // Publishes the current quality, and for video the bitrate from the manifest, into the
            // shared custom decision storage; the bitrate lookup is skipped in no-manifest mode.
            if (request.getMediaType().equals("video")) {
                coreFactory.getCustomDecision().setData("videoQuality",request.getQuality());
                if (! generalSettings.isNoManifestMode())
                    coreFactory.getCustomDecision().setData("videoBitrate",coreFactory.getManifestService().getManifest().getBitrate(request.getPeriod(), request.getAdaptation(), request.getQuality(), request.getMediaType()));
            } else if (request.getMediaType().equals("audio")) {
                coreFactory.getCustomDecision().setData("audioQuality",request.getQuality());
            }

            //Case prevented resource => HTTP
            boolean isAllowedObj;
            try{
                // The URL and segment index are checked against the configured prevent rules; a
                // failure to build the JSON counts as allowed, so it never blocks P2P by itself.
                JSONObject objREQ = new JSONObject().put("url",request.getOriginUrl()).put("segment",request.getIndex());
                isAllowedObj = generalSettings.validatePrevents(objREQ);
            } catch (JSONException exc){
                isAllowedObj = true;
            }
            if(!isAllowedObj)forceHttp = true;

            //------ Start P2P Selection
            MyLogger.trace(ComponentTags.DECISION,"Starting P2P Selection for " +request.getMediaType() +" segment " + request.getIndex());

            // Marks the segment that entered P2P selection; endDecision stores segmentNumber2 for
            // the same media type later in the pass.
            coreFactory.getCustomDecision().setData("segmentNumber1"+ request.getMediaType(), request.getIndex());

            try {
                //peers connected ?
                int nbrConnectedPeers = coreFactory.getP2P().factory.getPeerListService().getNbrConnectedPeers();
                // With peers connected, the buffer decides: fewer buffered segments than p2pFactor
                // forces HTTP and counts a low-buffer pass under maxS2N, otherwise a pass is
                // counted under maxS2O.
                if (nbrConnectedPeers != 0) {
                    analyticsService.addHelpMetrics("S1O");
                    analyticsService.addHelpMetricsNbr("S1O_data",nbrConnectedPeers);
                    try {
                        if (this.bufferedSegments < p2pFactor) {
                            //buffer too low to fetch in P2P
                            forceHttp = true;
                            analyticsService.addHelpMetrics("S2N");
                            try {
                                analyticsService.addHelpMetricsNbr("S2N_data",(int)this.bufferedSegments);
                                // The counter starts at 0 when absent and grows by one per pass.
                                customDecision.setData("maxS2N",(customDecision.getData("maxS2N")!=null?(int)customDecision.getData("maxS2N"):0)+1);
                            } catch ( Exception e ) {
                                MyLogger.error(ComponentTags.DECISION, e.getMessage());
                            }
                        } else {
                            //buffer OK to fetch in P2P
                            analyticsService.addHelpMetrics("S2O");
                            try {
                                analyticsService.addHelpMetricsNbr("S2O_data",(int)this.bufferedSegments);
                                customDecision.setData("maxS2O",(customDecision.getData("maxS2O")!=null?(int)customDecision.getData("maxS2O"):0)+1);
                            } catch ( Exception e ) {
                                MyLogger.error(ComponentTags.DECISION, e.getMessage());
                            }
                        }
                        int maxS2N = customDecision.getData("maxS2N")!=null?(int)customDecision.getData("maxS2N"):0;
                        int maxS2O = customDecision.getData("maxS2O")!=null?(int)customDecision.getData("maxS2O"):0;
                        int totalBuffered = maxS2N + maxS2O;
                        // Reports the share of low-buffer passes as a rounded percentage, e.g.
                        // maxS2N 3 and maxS2O 7 give 30; with no passes counted it reports 0.
                        analyticsService.addBufferFactor(totalBuffered > 0 ? Math.round(maxS2N * 100f / totalBuffered) : 0);
                    } catch ( Exception e ) {
                    }
                } else {
                    // Without connected peers HTTP is forced, yet the low and ok buffer counters
                    // and the buffer factor are updated the same way, so the percentage covers
                    // passes with and without peers.
                    forceHttp = true;
                    analyticsService.addHelpMetrics("S1N");
                    try {
                        if (this.bufferedSegments < p2pFactor) {
                            customDecision.setData("maxS2N", (customDecision.getData("maxS2N")!=null?(int)customDecision.getData("maxS2N"):0)+1);
                        } else {
                            customDecision.setData("maxS2O", (customDecision.getData("maxS2O")!=null?(int)customDecision.getData("maxS2O"):0)+1);
                        }
                        int maxS2N = customDecision.getData("maxS2N")!=null?(int)customDecision.getData("maxS2N"):0;
                        int maxS2O = customDecision.getData("maxS2O")!=null?(int)customDecision.getData("maxS2O"):0;
                        int totalBuffered = maxS2N + maxS2O;
                        analyticsService.addBufferFactor(totalBuffered > 0 ? Math.round(maxS2N * 100f / totalBuffered) : 0);
                    } catch ( Throwable e ) {
                    }
                }

                //----------------SEEDER ACTIVATION
                try {
                boolean isSeederBefore = false;
                    // Hysteresis on seeder status: at or above factorHighSeeder the client becomes
                    // a seeder, at or below factorLowSeeder it stops, and between the two the
                    // previous value is kept.
                    isSeederBefore = variableSettings.isSeeder;
                    if(this.bufferedSegments >= variableSettings.factorHighSeeder){
                        variableSettings.isSeeder = true;
                    }else if(this.bufferedSegments <= variableSettings.factorLowSeeder){
                        variableSettings.isSeeder = false;
                    }

                if(isSeederBefore != variableSettings.isSeeder) {
                    MyLogger.debug(ComponentTags.DECISION, "Is Seeder ?" + variableSettings.isSeeder);
                }
                }catch (Exception e){
                }

                //------------SELECTION of PEER
                if(request.forceHTTP)
                    forceHttp = true;

                //Forced HTTP or P2P disabled for audio
                if (forceHttp || request.getMediaType().equals("audio") && !variableSettings.activateAudio){
                    analyticsService.addHelpMetrics("http");
                    endDecision(request, coreFactory, new ResultP2P(false, "", "", ""));
                    future.complete(requests);
                    return;
                }

                // Peer selection runs only once a group is known; an empty group name and the
                // placeholder "waiting..." both mean there is none yet.
                if (!coreFactory.getP2P().getMyGroup().equals("") && !coreFactory.getP2P().getMyGroup().equals("waiting...") && !forceHttp) {

                    MyLogger.trace(ComponentTags.DECISION,"Starting getPeersToAsk for " +request.getMediaType() +" segment " + request.getIndex());

                    //Metric if a subscription exists before the peer selection
                    try {
                        // NSbef and NSaft record whether a subscription for this segment existed
                        // before and after peer selection.
                        if (coreFactory.getP2P().factory.getSendVideoData().hasSubscriptionForSegment(request.getMediaType(),request.getIndex())) {
                            analyticsService.addHelpMetrics("NSbef");
                        }
                    } catch (Exception e) { }

                    // Blocks on the selection future while this synchronized method holds the
                    // lock. The last argument is a quarter of the shorter of segment duration and
                    // buffer, times 1000, capped at 1000: duration 4 and buffer 2 give 500,
                    // duration 6 and buffer 10 give 1000.
                    ResultP2P peerSelectionResult = coreFactory.getP2P().factory.getPeerSelectionService().getPeersToAsk(generalSettings.getVideoID(), request.getMediaType(), request.getIndex(), request.getQuality(), Math.round(Math.min(1000, Math.min(segDurationDouble, currentBuffer) / 4 * 1000))).get();
                    MyLogger.trace(ComponentTags.DECISION,"Ending getPeersToAsk for " +request.getMediaType() +" segment " + request.getIndex());

                    try {
                        if (coreFactory.getP2P().factory.getSendVideoData().hasSubscriptionForSegment(request.getMediaType(),request.getIndex())) {
                            analyticsService.addHelpMetrics("NSaft");
                        }
                    } catch (Exception e) { }

                    int numberOfPeerConnected = 0;
                    //---------LOGGING PART
                    if (peerSelectionResult.isSuccess()) {
                        //-----LOG
                        customDecision.setData("peerAttributions", peerSelectionResult.getPeer());
                        peerSelectionResult.getPeer();
                        // A broadcast result marks the input request as broadcast before
                        // endDecision builds the request.
                        boolean isPeerSelectionResultBroadcast = peerSelectionResult.getType().equals("broadcast");//ajouter un marqueur d'envoi en broadast quand P2P
                        if (isPeerSelectionResultBroadcast) {
                             request.setBroadcast(true);
                        }

                    } else {
                        // Clears the stored attribution so a peer from an earlier pass does not
                        // remain stored after a failed selection.
                        customDecision.setData("peerAttributions", "");
                        analyticsService.addHelpMetrics("http");
                        try {
                            // Counts connected peers to tell a failed selection among connected
                            // peers apart from one with none, for the metrics below;
                            // testAbonnement runs only when selectAbonnementFromBroadcast is set.
                            numberOfPeerConnected = coreFactory.getP2P().factory.getPeerListService().getListByConnectedPeers().size();

                            if (variableSettings.selectAbonnementFromBroadcast)
                                coreFactory.getP2P().factory.getPeerSelectionService().testAbonnement();
                        } catch (Exception exc) {
                            MyLogger.error(ComponentTags.DECISION, "Error estimating number of numberOfPeerConnected : " + exc.getMessage());
                            exc.printStackTrace();
                        }

                        if (numberOfPeerConnected > 0) {
                            // http_nopeerres is counted in either case; when the result gives a
                            // non-empty reason, a second metric with the reason appended is
                            // counted too, e.g. reason R adds http_nopeerresR.
                            String metric = "http_nopeerres";
                            if (!peerSelectionResult.getReason().isEmpty())
                                metric += peerSelectionResult.getReason();
                            analyticsService.addHelpMetrics("http_nopeerres");
                            if (!metric.equals("http_nopeerres"))
                                analyticsService.addHelpMetrics(metric);
                        } else {
                            analyticsService.addHelpMetrics("http_nopeerco");
                        }
                    }
                    MyLogger.trace(ComponentTags.DECISION,"Begin the end decision process for " +request.getMediaType() +" segment " + request.getIndex());

                    // endDecision appends the final peer or server request to requests, and that
                    // list completes the future.
                    endDecision(request,coreFactory,peerSelectionResult);

                    MyLogger.trace(ComponentTags.DECISION,"Ending the  end decision process for " +request.getMediaType() +" segment " + request.getIndex());
                    future.complete(requests);
                    return;
                }

                //Optimized start: retry later while the buffer allows waiting for a group
                if (generalSettings.isP2pOptimizedStart() && !peerInfosStorage.isHasBeenInGroup() && currentBuffer > bufferSafetyFactor * segDurationDouble   && request.getMediaType().equals("video")) {
                    try {
                        // The delay is the buffer above the safety margin, capped by maxDelay and
                        // truncated to whole milliseconds: buffer 10 and duration 4 give 10 - 3.6
                        // = 6.4, so 6 ms.
                        long delay = (long) Math.min(maxDelay, currentBuffer - bufferSafetyFactor * segDurationDouble);
                        scheduler.schedule(processDecisionPointer.get(), delay, TimeUnit.MILLISECONDS);
                    } catch (Throwable e) {
                        MyLogger.error(ComponentTags.DECISION, "Error scheduling processDecision: " + e.getMessage());
                    }
                    return;
                }

                MyLogger.trace(ComponentTags.DECISION, "No group for " + request.getMediaType() + " segment " + request.getIndex());
                analyticsService.addHelpMetrics("http");

                // http_nogroup_init separates clients that never joined a group from ones that
                // were in one before.
                if (peerInfosStorage.isHasBeenInGroup())
                    analyticsService.addHelpMetrics("http_nogroup");
                else
                    analyticsService.addHelpMetrics("http_nogroup_init");
                endDecision(request, coreFactory, new ResultP2P(false, "", "", ""));
                future.complete(requests);
                return;
            } catch (Exception e) {
                // A failure inside selection falls back to a single server request for the origin
                // URL, so the caller still receives a request list.
                MyLogger.error(ComponentTags.DECISION, "Error taking Draribex decision : " + e + ": " + Util.getStackTraceAsString(e));
                analyticsService.addHelpMetrics("http");
                analyticsService.addHelpMetrics("http_error_decision_android");

                // Clears the list so the completed future carries only this server request.
                requests.clear();
                DraribexRequest draribexRequest = new DraribexRequest(request.getMediaType(), "server", request.getIndex(), request.getQuality(), request.getOriginUrl().toString(), request.getOriginUrl().toString(), request.getResponseType(), request.getRange());
                requests.add(draribexRequest);
                future.complete(requests);
                return;
            }
        } catch (Throwable e) {
            MyLogger.error(ComponentTags.DECISION, "Uncaught error in processDecision: " + e.getMessage() + ": " + Util.getStackTraceAsString(e));
            // Errors outside that fallback, such as a failing settings lookup, complete the future
            // exceptionally instead of with a list.
            future.completeExceptionally(e);
        }
    }

    /**
     * Builds one future per request and a runnable bound to it; the AtomicReference is filled
     * before the first run so a scheduled rerun reuses the same runnable and completes the same
     * future. The first pass runs on the caller's thread, so the returned future stays pending
     * only while a rerun is scheduled.
     */
    @Override
    public CompletableFuture<ArrayList<DraribexRequest>> startDecision(InputRequest request, CoreFactory coreFactory) {

        CompletableFuture<ArrayList<DraribexRequest>> future = new CompletableFuture<>();
        MyLogger.debug(ComponentTags.DECISION,"Beginning DRARIBEX start decision for " +request.getMediaType() +" segment " + request.getIndex());

        // Holds the runnable so that it can reschedule itself
        AtomicReference<Runnable> processDecisionPointer = new AtomicReference<>();

        Runnable processDecision = () -> processDecision(coreFactory, request, future, processDecisionPointer);
        processDecisionPointer.set(processDecision);
        processDecisionPointer.get().run();
        MyLogger.trace(ComponentTags.DECISION,"Ending start DRARIBEX decision for " +request.getMediaType() +" segment " + request.getIndex());

        return future;
    }

    /**
     * Cette méthode prend la décision finale sur la requête après que le peer ait été sélectionné.
     * Elle met également à jour les métriques d'analyse et ajoute la requête appropriée (P2P ou HTTP) à la liste.
     *
     * @param request    La requête entrante.
     * @param coreFactory La factory contenant les services nécessaires.
     * @param result      Le résultat de la sélection du peer.
     */
    public final void endDecision(InputRequest request, CoreFactory coreFactory, ResultP2P result) {

        GeneralSettings generalSettings = coreFactory.getGeneralSettings();
        StorageCustomDecision customDecision = coreFactory.getCustomDecision();
        AnalyticsService analyticsService = coreFactory.getAnalyticsService();

        // Records, per media type, the index that reached this final step and the type of the
        // selection result.
        customDecision.setData("segmentNumber2"+ request.getMediaType(), request.getIndex());
        customDecision.setData("lastSelectedPeer"+ request.getMediaType(),result.getType());

        String originUrl = String.valueOf(request.getOriginUrl());

       // The last P2P failure stored for this media type is compared with the peer just selected;
       // only a failure by that same peer triggers the checks below.
       P2PFailedDescription p2PFailedDescription = (P2PFailedDescription) customDecision.getData("lastFailed" + request.getMediaType());

        // For video, a matching failure revokes the subscription to that peer and resets scores
        // without setting forceHttp, so the request built below can still go to that peer. Handled
        // reasons: quality or loop at the same index, after at the same index and quality or with
        // an after value beyond the index, and before at any index.
        if (p2PFailedDescription!=null && p2PFailedDescription.getPeer().equals(result.getPeer()) && request.getMediaType().equals("video")) {

            if(p2PFailedDescription.getReason().equals("quality") && p2PFailedDescription.getIndex() == request.getIndex()){
                coreFactory.getP2P().factory.getAbonnementService().revokeAbonnement(p2PFailedDescription.getPeer());
                coreFactory.getP2P().factory.getScoreService().resetScores();
            }
            if(p2PFailedDescription.getReason().equals("after") && p2PFailedDescription.getIndex() == request.getIndex() && p2PFailedDescription.getQuality() == request.getQuality()){
                coreFactory.getP2P().factory.getAbonnementService().revokeAbonnement(p2PFailedDescription.getPeer());
                coreFactory.getP2P().factory.getScoreService().resetScores();
            }
            if(p2PFailedDescription.getReason().equals("after") && p2PFailedDescription.getAfter() > request.getIndex()){
                coreFactory.getP2P().factory.getAbonnementService().revokeAbonnement(p2PFailedDescription.getPeer());
                coreFactory.getP2P().factory.getScoreService().resetScores();
            }
            if(p2PFailedDescription.getReason().equals("before") ){
                coreFactory.getP2P().factory.getAbonnementService().revokeAbonnement(p2PFailedDescription.getPeer());
                coreFactory.getP2P().factory.getScoreService().resetScores();
            }

            if(p2PFailedDescription.getReason().equals("loop") && p2PFailedDescription.getIndex() == request.getIndex() ){
                coreFactory.getP2P().factory.getAbonnementService().revokeAbonnement(p2PFailedDescription.getPeer());
                coreFactory.getP2P().factory.getScoreService().resetScores();
            }

        }
        else if(p2PFailedDescription!=null && p2PFailedDescription.getPeer().equals(result.getPeer()) && request.getMediaType().equals("audio")){

            // For audio, matching reasons force HTTP instead of revoking; quality counts when the
            // failed index is at least five below the request or later, e.g. request 20 with
            // failed index 15 or higher, and loop counts at any index.
            if(p2PFailedDescription.getReason().equals("quality") && p2PFailedDescription.getIndex() >= request.getIndex() - 5.0){
                forceHttp = true;
            }
            if(p2PFailedDescription.getReason().equals("after") && p2PFailedDescription.getIndex() == request.getIndex() && p2PFailedDescription.getQuality() == request.getQuality()){
                forceHttp = true;
            }
            if(p2PFailedDescription.getReason().equals("after") && p2PFailedDescription.getAfter() > request.getIndex()){
                forceHttp = true;
            }
            if(p2PFailedDescription.getReason().equals("before") ){
                forceHttp = true;
            }

            if(p2PFailedDescription.getReason().equals("loop") ){
                forceHttp = true;
            }

        }

        // Only one HTTP cause is counted, checked in order: low buffer with no peer, then low
        // buffer, then no peer. The test is at most p2pFactor, so a buffer exactly equal to
        // p2pFactor counts as low here.
        if(this.bufferedSegments <= p2pFactor && result.getPeer() == null){
            analyticsService.addHelpMetrics("http_nob_nop");
        }else if(this.bufferedSegments <= p2pFactor){
            analyticsService.addHelpMetrics("http_nobuffer");
        }else if(result.getPeer()== null){
            analyticsService.addHelpMetrics("http_nopeer");
        }
        MyLogger.trace(ComponentTags.DECISION, "Peer Selected : " + result.getPeer() + ", Segment in buffer : " +  this.bufferedSegments + ", force HTTP : " + this.forceHttp);

        //CreateRequest
        DraribexRequest draribexRequest;
        // A peer request targets the selected peer id and carries no range, while the server
        // request targets the origin URL and keeps the request's range.
        if (!TextUtils.isEmpty(result.getPeer()) && !forceHttp) {
            draribexRequest = new DraribexRequest(request.getMediaType(), "peer", request.getIndex(), request.getQuality(), request.getOriginUrl().toString(), result.getPeer(), request.getResponseType());
            MyLogger.trace(ComponentTags.DECISION,"P2P Selected during end decision process for" +request.getMediaType() +", "+ request.getIndex() + " "+ new Date());

        } else {

            draribexRequest = new DraribexRequest(request.getMediaType(), "server", request.getIndex(), request.getQuality(), request.getOriginUrl().toString(), request.getOriginUrl().toString(), request.getResponseType(), request.getRange());
            MyLogger.trace(ComponentTags.DECISION,"HTTP Selected during end decision process for" +request.getMediaType() +", "+ request.getIndex() + " "+ new Date());

            // Low latency push_infos mode is only logged; the server request built is unchanged.
            if (generalSettings.isLowLatency() && generalSettings.getLowLatencyMode().equals("push_infos")) {
                MyLogger.trace(ComponentTags.DECISION,"Low latency and push_infos mode");
            }
        }

        // Appends rather than replaces; processDecision created a fresh list at the start of the
        // pass, and that list completes the future.
        requests.add(draribexRequest);
    }
}
