/*
 * Picks a peer to fetch a media segment from: either the first current abonnement, or a peer that
 * answers a fileAvailability broadcast. The result is reported through a ResultP2P future.
 * getPeersToAsk hands selectPeersToAsk to a three-thread executor, and that method can submit
 * broadCastRequest to the same pool. runBroadcast sends the payload to all peers and records each
 * successful send in pendingRequests under a fresh broadcast id. handleBroadcastAnswer, also
 * reachable through the static forwardBroadcastAnswer, marks requests answered, refreshes peer
 * data and scores, and completes the inner future with a peer id or an empty string. endBroadcast
 * maps that inner outcome onto the outer ResultP2P, and release shuts the pool down and drops the
 * shared state.
 */
package com.draribex.plugin.p2pcom.services;

import peerselection.BroadcastCompletionHandler;
import peerselection.BroadcastEntry;
import peerselection.WebViewErrorDispatcher;

import com.draribex.plugin.core.models.ResultP2P;
import com.draribex.plugin.core.services.AnalyticsService;
import com.draribex.plugin.core.storage.StorageCustomDecision;
import com.draribex.plugin.p2pcom.message.Message;
import com.draribex.plugin.p2pcom.models.WebRTCSendReturnValue;
import com.draribex.plugin.p2pcom.storage.OtherPeerInfosStorage;
import com.draribex.plugin.p2pcom.storage.PeerListStorage;
import com.draribex.plugin.settings.GeneralSettings;
import com.draribex.plugin.settings.VariableSettings;
import com.draribex.plugin.utils.ComponentTags;
import com.draribex.plugin.utils.MyLogger;
import com.draribex.plugin.utils.P2PFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import java9.util.concurrent.CompletableFuture;

import org.json.JSONException;
import org.json.JSONObject;

public class PeerSelectionService {
    public P2PFactory factory;
    public MyLogger logger;

    /**
     * Only reset to 0 in this class, by selectPeersToAsk and release; nothing here increments it.
     */
    public int askCounter;

    //Pending broadcasts, by broadcast id, then by request id
    public HashMap<String, HashMap<String,BroadcastEntry>> pendingRequests;

    /**
     * pendingRequests starts empty; the executor and released fields are set by their
     * initializers.
     */
    public PeerSelectionService(P2PFactory factory){
        this.factory = factory;
        logger = this.factory.myLogger();
        askCounter = 0;

        pendingRequests = new HashMap<>();
    }

    /**
     * Peer selection and the broadcasts it starts share these three threads, so a selection task
     * can wait for a free thread to run its own broadcast.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Checked only by getPeersToAsk, which then returns an already completed future instead of
     * submitting to a pool that release has shut down.
     */
    public boolean released = false;



    /**
     * Broadcast a file availability request for a segment to the other peers
     *
     * @param videoId id of the video
     * @param type media type
     * @param timeout not used here, the caller applies it
     * @return future completed with the uuid of a peer that answered, or "" if none
     */
    public CompletableFuture<String> broadCastRequest(String videoId, String type, double numberOfSegment, int quality, long timeout, boolean waitAnswer) {
        // The caller bounds this future with orTimeout. A TimeoutException on it also triggers the
        // cleanup that runBroadcast registers.
        CompletableFuture<String> future = new CompletableFuture<>();
        executor.submit(() -> {
            runBroadcast(videoId, type, numberOfSegment, quality, future,waitAnswer);
        });

        return future;
    }

    /**
     * Runs on a pool thread. It completes the future with "" when no request could be sent or when
     * setup throws; otherwise completion is left to handleBroadcastAnswer or to a timeout.
     */
    public final void runBroadcast(String videoId, String type, double numberOfSegment, int quality, CompletableFuture future, boolean waitAnswer) {
        try {
            Thread.currentThread().setName("Broadcasting");
            ScoreService scoreService = factory.getScoreService();
            PeerListStorage peerListStorage = factory.getPeerListStorage();
            Message message = factory.getMessageService();
            
            // A fresh id per call keeps answers to overlapping broadcasts apart in
            // pendingRequests.
            String broadCastID = UUID.randomUUID().toString();
            // The broadcast key is created before sending, under the same monitor that
            // handleBroadcastAnswer and removePeerFromRequest lock.
            synchronized (this) {
                pendingRequests.put(broadCastID, new HashMap<>());
            }
    
            Map<String, Object> payloadObject = new HashMap<>();
            payloadObject.put("type", "fileAvailability");
            payloadObject.put("videoID", videoId);
            payloadObject.put("mediaType", type);
            payloadObject.put("segmentNumber", numberOfSegment);
            payloadObject.put("quality", quality);

            // Only low-latency video requests carry a latency field: the current buffer latency
            // plus the configured latencyMalus.
            if (factory.factoryDraribex().getGeneralSettings().isLowLatency() && type.equals("video")) {
                payloadObject.put("latency", factory.factoryDraribex().getBufferService().getCurrentLatency() + factory.factoryDraribex().getVariableSettings().latencyMalus);
            }

            // The dispatcher is given this service twice, together with the broadcast id and the
            // future, matching the first arguments that forwardBroadcastAnswer takes.
            WebViewErrorDispatcher cb = new WebViewErrorDispatcher(this, this, broadCastID, peerListStorage, future, type, scoreService, waitAnswer);
            JSONObject payloadJSON = new JSONObject(payloadObject);
            ArrayList<WebRTCSendReturnValue> sendToArray = message.sendAll(payloadJSON, cb);
    
            // Only sends that reported success are registered, keyed by their request id and
            // starting as unanswered. A peer whose send failed therefore never blocks the
            // all-answered check.
            synchronized (this) {
                for (int i = 0; i < sendToArray.size(); i++) {
                    if (sendToArray.get(i).isSuccess()) {
                        pendingRequests.get(broadCastID).put(sendToArray.get(i).getRequestID(), new BroadcastEntry(false, sendToArray.get(i)));
                    }
                }
                // Example: with three connected peers and all three sends failing, the inner map
                // stays empty, so the broadcast is dropped and resolves at once to "", meaning no
                // peer.
                if (pendingRequests.get(broadCastID).size() == 0) {
                    pendingRequests.remove(broadCastID);
                    future.complete("");
                }
            }
            // A broadcast that times out is dropped from the pending map.
            future.whenComplete((r, e) -> {
                if (e instanceof TimeoutException) {
                    synchronized (this) {
                        pendingRequests.remove(broadCastID);
                    }
                }
            });
        } catch (Exception e) {
            // The future may already hold a result; complete("") then leaves that result
            // unchanged.
            MyLogger.error(ComponentTags.PEER_SELECTION, "Error in broadCastRequest executor: " + e.getMessage());
            future.complete("");
        }
    }

    /**
     * Static entry point that forwards one answer to the given instance. source is the service
     * whose pendingRequests and monitor are used.
     */
    public static void forwardBroadcastAnswer(PeerSelectionService peerSelectionService,
                                               PeerSelectionService source,
                                               String type,
                                               PeerListStorage peerListStorage,
                                               CompletableFuture future,
                                               String fileName,
                                               ScoreService scoreService,
                                               boolean waitAnswer,
                                               String requestID,
                                               String peerID,
                                               JSONObject jsonObject) {
        peerSelectionService.handleBroadcastAnswer(
                source,
                type,
                peerListStorage,
                future,
                fileName,
                scoreService,
                waitAnswer,
                requestID,
                peerID,
                jsonObject
        );
    }


    public final void handleBroadcastAnswer(PeerSelectionService source, String type, PeerListStorage peerListStorage, CompletableFuture future, String fileName, ScoreService scoreService, boolean waitAnswer, String requestID, String peerID, JSONObject jsonObject) {
        // Locks source, the same monitor as the synchronized blocks in runBroadcast and the
        // synchronized removePeerFromRequest when source is that instance.
        synchronized (source) {
        //We receive infos we update the peerList and recalculate the scores if it's a video
        if (!requestID.equals("") && source.pendingRequests.containsKey(type)) {
            if (source.pendingRequests.get(type).containsKey(requestID)) {
                MyLogger.trace(ComponentTags.PEER_SELECTION, "Answer receive to broadcast " + jsonObject.toString());
                // The answered flag is set before the scan below, so the current answer counts.
                // Example: with three requests, two of them answered earlier, this third answer
                // makes allAnswersReceived true.
                source.pendingRequests.get(type).get(requestID).answered = true;
                OtherPeerInfosStorage otherPeerInfosStorage = peerListStorage.getPeerFromList(peerID);
                                    
                boolean allAnswersReceived = true;
                for (HashMap.Entry<String, BroadcastEntry> entry : source.pendingRequests.get(type).entrySet()) {
                    if (!entry.getValue().answered) {
                        allAnswersReceived = false;
                        break;
                    }
                }

                //If the peer has the selected ressource, its ressource value is set to 20
                if (otherPeerInfosStorage.getIP() == 1) { 
                    try {
                        jsonObject.put("r", 20);
                    } catch (JSONException e) {
                        MyLogger.error(ComponentTags.DECISION, "[DECISION] Error in broadcast : " + e.getMessage());
                        e.printStackTrace();
                        future.completeExceptionally(new RuntimeException("Error while reading JSON no ressource present " + e.getMessage()));
                    }
                }
                // Peer infos are refreshed only for video answers that carry pos. Then every
                // scored peer is rescored, not only this one.
                if (jsonObject.has("pos") && fileName.equals("video")) {
                    try {
                        peerListStorage.updatePeerFromList(peerID, 
                                jsonObject.getInt("pos"), 
                                jsonObject.getInt("st"), 
                                jsonObject.getInt("ste"), 
                                jsonObject.getInt("buf"), 
                                jsonObject.getInt("r"));

                        scoreService.computeScore();
                    } catch (JSONException e) {
                        MyLogger.error(ComponentTags.DECISION, "Error in broadcast : " + e.getMessage());
                        e.printStackTrace();
                        // Marks the outcome as failed, but processing goes on below. A later
                        // complete call on the same future then has no effect.
                        future.completeExceptionally(new RuntimeException("Error while reading JSON some infos are missing : " + e.getMessage()));
                    }
                }
                try {
                    // An answer is positive when sr is 1 or 2 and r is at least 1; for example
                    // sr=2 with r=20. A missing sr or r throws JSONException and resolves the
                    // future to "".
                    if ((jsonObject.getInt("sr") == 1 || jsonObject.getInt("sr") == 2) && jsonObject.getDouble("r") >= 1) {
                        // With waitAnswer set (selectPeersToAsk always sets it), every positive
                        // answer overwrites peerLastBroadcast, including answers that arrive after
                        // the future is done.
                        if (waitAnswer || allAnswersReceived) {
                            factory.factoryDraribex().getCustomDecision().setData("peerLastBroadcast", peerID);;
                        }

                        // The broadcast stays pending after an early positive answer. It is
                        // removed only when the last request is answered, or by timeout or peer
                        // removal.
                        if (allAnswersReceived) {
                            source.pendingRequests.remove(type);

                            if (fileName.equals("video")) {
                                source.testAbonnement();
                            }
                        }

                        // With waitAnswer the first positive answer wins; later calls to complete
                        // leave that peer id in place.
                        if (waitAnswer || allAnswersReceived) {
                            future.complete(peerID);
                        }
                    }
                    else if (allAnswersReceived) {

                        if (fileName.equals("video")) source.testAbonnement();

                        source.pendingRequests.remove(type);
                        future.complete("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    future.complete("");
                }
            }
        }
        }
    }

    /**
     * Acts only when abonnements are enabled and the client holds none. It passes its type
     * argument as the first argument to createAbonnement, with 1.0 as the second.
     */
    public void forceAbonnement(String type) {
        if (factory.factoryDraribex().getVariableSettings().useAbonnement) {
            AbonnementService abonnementService = factory.getAbonnementService();
            if(abonnementService.getClientAbonnements().isEmpty()){
                abonnementService.createAbonnement(type, 1.0);
            }
        }
    }


    /**
     * Ask to who we broadcast the file availability
     * 1- We consult abo
     * 2- If there is none we ask for available peers
     */
    public final void selectPeersToAsk(CompletableFuture future, String fileName,
                                       double numberOfSegment,
                                       long timeout, String videoId, int quality) {
        // Runs on a pool thread and always completes the ResultP2P future, except in the two
        // low-latency modes checked below.
        try {
            Thread.currentThread().setName("GetPeerToAsk");
            AnalyticsService analyticsService = factory.factoryDraribex().getAnalyticsService();
            AbonnementService abonnementService = factory.getAbonnementService();
            GeneralSettings generalSettings = factory.factoryDraribex().getGeneralSettings();
            VariableSettings variableSettings = factory.factoryDraribex().getVariableSettings();
            StorageCustomDecision customDecision = factory.factoryDraribex().getCustomDecision();
            ArrayList<OtherPeerInfosStorage> abo = abonnementService.getClientAbonnements();

            boolean lowLatency = generalSettings.isLowLatency();
            String lowLatencyMode = generalSettings.getLowLatencyMode();

            // No peer is selected here in these low latency modes
            if (lowLatency && (lowLatencyMode.equals("push_infos") || lowLatencyMode.equals("strict_seeding"))) {
                return;
            }

            // An existing abonnement short-circuits the broadcast, and the first one in the list
            // is chosen. No-manifest mode always skips this path.
            if (abo.size() > 0 && !generalSettings.isNoManifestMode()) {
                MyLogger.trace(ComponentTags.DECISION, "Selected by abo : " + abo.get(0).getUuid());
                analyticsService.addHelpMetrics("abo");
                analyticsService.addHelpMetrics("S3O");

                future.complete(new ResultP2P(true, abo.get(0).getUuid(), "abo", "" ));
                return;
            } else if(fileName.equals("video") && !variableSettings.selectAbonnementFromBroadcast) {
                try {
                    // Only asks for an abonnement so that a later call can use it; this call still
                    // goes on to broadcast.
                    testAbonnement();
                }
                catch (Exception e) {
                    MyLogger.error(ComponentTags.DECISION, "Error while testing abonnement : "+ e.getMessage());
                    // The future keeps this failed result; completions from the broadcast below
                    // have no effect.
                    future.complete(new ResultP2P(false, "", "abo", "" ));
                }
            }

            askCounter = 0;
            analyticsService.addHelpMetrics("S3N");
            MyLogger.trace(ComponentTags.DECISION, "Beginning Broadcast for "+ fileName +" segment "+ numberOfSegment + "with timeout : " + " " + timeout + "ms");

            try {
                // NBCo records how many peers are connected; any failure while counting is
                // ignored.
                analyticsService.addHelpMetricsNbr("NBCo",  factory.getPeerListService().getListByConnectedPeers().size());
            } catch (Exception e) {
            }

            try {
                // Main code logic, where we do the action (here the broadcast)
                // Next instrunction is do after the main code logic, where we handle the result of the action
                broadCastRequest(videoId, fileName, numberOfSegment, quality, timeout, true)
                .orTimeout(timeout, TimeUnit.MILLISECONDS)
                .whenComplete(new BroadcastCompletionHandler(lowLatency, fileName, numberOfSegment, analyticsService, future, customDecision));
    
                // In low latency the caller gets an immediate negative result while the broadcast
                // keeps running. endBroadcast does nothing when lowLatency is true.
                if (lowLatency) {
                    future.complete(new ResultP2P(false, "", "", "" ));
                }
            } catch (Exception e) {
                MyLogger.error(ComponentTags.PEER_SELECTION, "Error in getPeersToAsk executor: " + e.getMessage());
                    future.complete(new ResultP2P(false, "", "", "executor_error" ));
        }
    } catch (Exception e) {
        MyLogger.error(ComponentTags.PEER_SELECTION, "Error in getPeersToAsk executor: " + e.getMessage());
        future.complete(new ResultP2P(false, "", "", "executor_error" ));
    }
    }

    /**
     * The returned future is completed by selectPeersToAsk, except for the completed future
     * returned after release.
     */
    public CompletableFuture<ResultP2P> getPeersToAsk(String videoId, String fileName,
                                       double numberOfSegment, int quality,
                                       long timeout) {
    
        // Check if service is already released
        if (released) {
            return CompletableFuture.completedFuture(new ResultP2P(false, "", "", "service_released"));
        }
    
        CompletableFuture<ResultP2P> future = new CompletableFuture<>();
        
        executor.submit(() -> {
            selectPeersToAsk(future, fileName, numberOfSegment, timeout, videoId, quality);
        });
    
        return future;
    }

    /**
     * Release the ressources from broadcast
     */
    public void release(){
        // Waits up to 5 seconds for running tasks, then interrupts them and waits 2 more seconds
        // before logging that the pool is still alive.
        try {
            // Set a flag indicating the service is released to prevent new tasks
            released = true;
            
            // Stop the executor service
            if (executor != null && !executor.isShutdown()) {
                executor.shutdown();
                
                try {
                    // Wait for tasks to complete
                    if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
                        executor.shutdownNow();
                        
                        // Wait again for tasks to be cancelled
                        if (!executor.awaitTermination(2, TimeUnit.SECONDS)) {
                            MyLogger.error(ComponentTags.PEER_SELECTION, "ExecutorService did not terminate");
                        }
                    }
                } catch (InterruptedException ie) {
                    executor.shutdownNow();
                    // Restores the interrupt flag after forcing shutdown, so the caller can still
                    // see the interrupt.
                    Thread.currentThread().interrupt();
                }
            }
            
            // Clean up resources
            if (pendingRequests != null) {
                // Clear all pending requests map explicitly
                for (Map.Entry<String, HashMap<String, BroadcastEntry>> entry : pendingRequests.entrySet()) {
                    if (entry.getValue() != null) {
                        entry.getValue().clear();
                    }
                }
                pendingRequests.clear();
                // pendingRequests and factory are null after this, so the other methods that use
                // them must not run after release.
                pendingRequests = null;
            }
            
            // Reset counter
            askCounter = 0;
            
            // Drop the references
            factory = null;
            logger = null;
            
        } catch (Exception e) {
            MyLogger.error(ComponentTags.PEER_SELECTION, "Error during PeerSelectionService release: " + e.getMessage());
        }
    }

    /**
     * Called when a peer goes away. It drops every request sent to that peer and then removes any
     * broadcast whose remaining requests are all answered.
     */
    public synchronized void removePeerFromRequest(String peerID){
        // Keys are collected first and removed after each loop, so the maps are never changed
        // while they are being iterated.
        ArrayList<String> listToRemove = new ArrayList<>();
        for (Map.Entry<String, HashMap<String,BroadcastEntry>> entry : pendingRequests.entrySet()) {
            String key = entry.getKey();
            ArrayList<String> listSubToRemove = new ArrayList<>();
            boolean allAnswersReceived = true;

            for (Map.Entry<String, BroadcastEntry> subEntry : entry.getValue().entrySet()) {
                if (subEntry.getValue().sendReturnValue.getPeerID().equals(peerID)) {
                    listSubToRemove.add(subEntry.getKey());
                }
                else if(!subEntry.getValue().answered) {
                    allAnswersReceived = false;
                }
            }
            for (String s : listSubToRemove) {
                entry.getValue().remove(s);
            }

            // A broadcast left with no requests also counts as fully answered. Example: requests
            // to A (answered) and B (pending); removing B removes the whole broadcast.
            if(allAnswersReceived) {
                listToRemove.add(key);
            }
        }

        for (String s : listToRemove) {
            pendingRequests.remove(s);
        }
    }

    /**
     * If there is no abonnement, we ask for one so the next call of getPeerToAsk will use this abonnement
     */
    public ArrayList<OtherPeerInfosStorage> testAbonnement(){
        AbonnementService abonnementService = factory.getAbonnementService();
        ArrayList<OtherPeerInfosStorage> abonnements = new ArrayList<OtherPeerInfosStorage>();

        // Ask server for a new abonnement if client don't have any
        if (abonnementService.getClientAbonnements().size() == 0) {
            abonnements = abonnementService.selectAbo();
            if (abonnements.size() > 0) {
                abonnementService.createAbonnement(abonnements.get(0).getUuid(), 1.0);
            } 
        }
        return abonnements;
    }

    /**
     * Maps the broadcast outcome onto the outer ResultP2P future. A null or empty result means no
     * peer, and any other string is passed on as the peer id. Nothing is done when lowLatency is true.
     */
    public static void endBroadcast(boolean lowLatency, String fileName, double numberOfSegment, AnalyticsService analyticsService, CompletableFuture future, StorageCustomDecision customDecision, String result, Throwable exception) {
        // The outer future is always completed unless lowLatency is set. Any failure in the
        // branches falls back to broadcast_error.
        if (!lowLatency) {
            MyLogger.trace(ComponentTags.DECISION, "[DECISION] Ending Brodcast for "+ fileName +" segment "+ numberOfSegment);
            try {
                if (exception == null) {
                    analyticsService.addHelpMetrics("broad");
                    analyticsService.addHelpMetrics("S4O+");
                    // A finished broadcast counts as success even with no peer; only the reason,
                    // no_peer or peer_found, tells the two apart.
                    if (result == null || result.isEmpty()) {
                        future.complete(new ResultP2P(true, "", "broadcast", "no_peer" ));
                    } else {
                        future.complete(new ResultP2P(true, result, "broadcast", "peer_found" ));
                    }
                } else if (exception instanceof TimeoutException) {
                    analyticsService.addHelpMetrics("S4N");
                    try {
                        // maxS4N counts timeouts in customDecision, starting at 1 when absent.
                        // Example: a stored 2 becomes 3, and 3 is reported as S4N_max.
                        customDecision.setData("maxS4N", customDecision.getData("maxS4N") != null ? (int) customDecision.getData("maxS4N") + 1 : 1);
                        analyticsService.addHelpMetricsNbr("S4N_max", (int) customDecision.getData("maxS4N"));
                    } catch (Exception e) {
                    }
                    MyLogger.trace(ComponentTags.DECISION, "Broadcast has timeout");
                    analyticsService.addHelpMetrics("nobroad");

                    future.complete(new ResultP2P(false, "", "", "timeout" ));
                } else {
                    analyticsService.addHelpMetrics("S4O-");
                    MyLogger.trace(ComponentTags.DECISION, "Broadcast error : "+ exception);
                    analyticsService.addHelpMetrics("nobroad");
                    future.complete(new ResultP2P(false, "", "", "timeout" ));
                }
            } catch (Exception e) {
                MyLogger.error(ComponentTags.DECISION, "Broadcast error : "+ e.getMessage());
                e.printStackTrace();
                analyticsService.addHelpMetrics("S4N");
                try {
                    // The error path bumps the same maxS4N counter as a timeout.
                    customDecision.setData("maxS4N", customDecision.getData("maxS4N") != null ? (int) customDecision.getData("maxS4N") + 1 : 1);
                    analyticsService.addHelpMetricsNbr("S4N_max", (int) customDecision.getData("maxS4N"));
                } catch (Exception err) {
                }
                future.complete(new ResultP2P(false, "", "", "broadcast_error" ));
            }
        }
    }
}
