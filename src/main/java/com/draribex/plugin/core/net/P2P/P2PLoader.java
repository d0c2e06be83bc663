/*
 * Fetches one segment from a peer by request and reply. load() registers this loader for peer
 * events, sends a fileRequest JSON through the message service, keeps the requestID the send
 * returns, then blocks on the received future for at most MAX_LOAD_MS. The event callbacks act
 * only on events carrying that requestID. Full data completes the future, pieces and progress
 * update progress, and a cancelled status completes it with an error. abort() fails the same
 * future and, once a request id exists, asks the peer to stop; the registration is removed in
 * finally on every path.
 */
package com.draribex.plugin.core.net.P2P;

import com.draribex.plugin.core.models.DraribexRequest;
import com.draribex.plugin.core.models.DraribexRequestResult;
import com.draribex.plugin.core.models.InputRequest;
import com.draribex.plugin.core.models.P2PFailedDescription;
import com.draribex.plugin.core.net.Loader;
import com.draribex.plugin.p2pcom.Events.EventsP2PLoader;
import com.draribex.plugin.p2pcom.models.WebRTCSendReturnValue;
import com.draribex.plugin.utils.ComponentTags;
import com.draribex.plugin.utils.CoreFactory;
import com.draribex.plugin.utils.MyLogger;
import com.draribex.plugin.utils.P2PFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Loads one segment from a peer: sends the peer a fileRequest and waits for the chunks Message
 * assembles, following their progress through EventsP2PLoader. A refusal, a cancellation or abort()
 * fails the load (the download controller then asks the server).
 */
public class P2PLoader extends Loader {
    /** The longest a peer load may take, whatever the progress decision says. */
    public static final long MAX_LOAD_MS = 30000;

    public CoreFactory coreFactory;
    public final LoaderRequestProgression progress = new LoaderRequestProgression();
    /**
     * Completes once: the first of data, cancellation or abort decides the result, and later
     * completions have no effect.
     */
    public final CompletableFuture<byte[]> received = new CompletableFuture<>();
    /**
     * Volatile because load() writes it after sending while the callbacks and abort() read it;
     * until it is set, the callbacks compare against null and ignore every event.
     */
    public volatile String requestID;
    public String peerID;
    public DraribexRequest request;
    public InputRequest inputRequest;

    public P2PLoader(CoreFactory coreFactory) {
        this.coreFactory = coreFactory;
    }

    @Override
    public DraribexRequestResult load(DraribexRequest request, InputRequest inputRequest) throws IOException {
        this.request = request;
        this.inputRequest = inputRequest;
        this.peerID = request.getPeerID();
        startDate = new Date();
        P2PFactory p2p = coreFactory.getP2P().factory;
        EventsP2PLoader events = p2p.getEvents().getEventsP2PLoader();
        // The handle returned here is the one unregistered in finally.
        String registration = events.registerP2PLoader(this);
        try {
            JSONObject message = new JSONObject();
            message.put("type", "fileRequest");
            message.put("videoID", coreFactory.getGeneralSettings().getVideoID());
            message.put("mediaType", request.getMediaType());
            message.put("segmentNumber", request.getIndex());
            message.put("quality", request.getQuality());
            // A missing storage URL is sent as an empty string rather than left out.
            message.put("storageUrl", inputRequest.getStorageUrl() == null ? "" : inputRequest.getStorageUrl());
            // The range goes in only when its end is known; an open-ended range is not sent at
            // all.
            if (request.getRange() != null && request.getRange().getEnd() != null) {
                JSONObject range = new JSONObject();
                range.put("start", request.getRange().getStart());
                range.put("end", request.getRange().getEnd());
                message.put("range", range);
            }
            WebRTCSendReturnValue sent = p2p.getMessageService().sendMessage(peerID, message, null);
            // This IOException is not caught below, so abort() is not called; requestID is still
            // null at this point, so there is no request to stop.
            if (sent == null || !sent.isSuccess()) {
                throw new IOException("File request not sent to peer " + peerID + (sent == null ? "" : ": " + sent.getMessage()));
            }
            requestID = sent.getRequestID();
            // Returns when onFileReceived completes the future; a cancellation or abort surfaces
            // as ExecutionException, and waiting past 30000 ms as TimeoutException.
            byte[] data = received.get(MAX_LOAD_MS, TimeUnit.MILLISECONDS);
            return new DraribexRequestResult(true, startDate, new Date(), data.length, data.length, data);
        } catch (JSONException | InterruptedException | TimeoutException e) {
            abort();
            throw new IOException("Peer load of segment " + request.getIndex() + " failed: " + e.getMessage(), e);
        } catch (ExecutionException e) {
            throw new IOException("Peer load of segment " + request.getIndex() + " failed: " + e.getCause().getMessage(), e.getCause());
        } finally {
            events.unregisteredP2PLoader(registration);
        }
    }

    /** The whole segment arrived for requestID. */
    public void onFileReceived(String requestID, byte[] data, Date date, int depth) {
        if (!requestID.equals(this.requestID)) return;
        progress.setDepth(depth);
        // Sets the full length, replacing the running sum onFileReceivedPartial built.
        progress.setBytesLoaded(data.length);
        received.complete(data);
    }

    /** A piece of the segment arrived; in low latency it goes to the player at once. */
    public void onFileReceivedPartial(String requestID, byte[] data, long byteStart, long segmentSize) {
        if (!requestID.equals(this.requestID)) return;
        progress.setBytesLoaded(progress.getBytesLoaded() + data.length);
        progress.setTotalBytes(segmentSize);
        if (coreFactory.getGeneralSettings().isLowLatency()) {
            // byteStart places the piece within the segment, so pieces can be written as they
            // arrive.
            inputRequest.writeToProgressOutputStream(data, byteStart, data.length);
        }
    }

    /**
     * The request's status: "" while it runs (with bytes loaded of total and the mesh depth), a
     * status starting with "cancelled" when the peer refused it or it was stopped, with the peer's
     * reason.
     */
    public void onDownloadProgress(String requestID, long loaded, long total, String status, String reason, int depth) {
        if (!requestID.equals(this.requestID)) return;
        if (status.startsWith("cancelled")) {
            // An empty reason falls back to the status itself, e.g. status "cancelled" with reason
            // "" records "cancelled".
            String why = reason.isEmpty() ? status : reason;
            progress.setReason(why);
            // Stored under "lastFailed" plus the media type, e.g. "lastFailedvideo", so each media
            // type keeps its own last failure.
            coreFactory.getCustomDecision().setData("lastFailed" + request.getMediaType(),
                    new P2PFailedDescription(peerID, why, request.getIndex(), request.getQuality(), 0));
            received.completeExceptionally(new IOException("Peer " + peerID + " cancelled the request: " + why));
            return;
        }
        progress.setBytesLoaded(loaded);
        progress.setTotalBytes(total);
        // A negative depth keeps the depth already recorded.
        if (depth >= 0) progress.setDepth(depth);
    }

    /** Stops waiting and tells the peer to stop sending. */
    @Override
    public void abort() {
        // getAndSet on the inherited flag lets only the first call act; repeated aborts return
        // here.
        if (aborted.getAndSet(true)) return;
        received.completeExceptionally(new IOException("Peer load aborted"));
        // Before the request was sent there is no id for the peer to match.
        if (requestID == null) return;
        try {
            JSONObject stop = new JSONObject();
            stop.put("type", "fileRequestStop");
            stop.put("requestID", requestID);
            coreFactory.getP2P().factory.getMessageService().sendMessage(peerID, stop, null);
        } catch (Exception e) {
            MyLogger.error(ComponentTags.DOWNLOADER, "Error stopping peer request " + requestID + ": " + e.getMessage());
        }
    }
}
