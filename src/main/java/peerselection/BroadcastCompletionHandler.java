/*
 * Captures one broadcast's settings: latency mode, file name, segment number, analytics service,
 * the broadcast's future and the storage decision. A single accept call then passes them, with the
 * result string and throwable it receives, to the static PeerSelectionService.endBroadcast.
 */
package peerselection;

import com.draribex.plugin.core.services.AnalyticsService;
import com.draribex.plugin.core.storage.StorageCustomDecision;
import com.draribex.plugin.p2pcom.services.PeerSelectionService;

import java9.util.concurrent.CompletableFuture;
import java9.util.function.BiConsumer;

/** Runs PeerSelectionService.endBroadcast once a broadcast completes, times out or fails. */
public class BroadcastCompletionHandler implements BiConsumer<String, Throwable> {
    public final boolean lowLatency;
    public final String fileName;
    public final double numberOfSegment;
    public final AnalyticsService analyticsService;
    public final CompletableFuture future;
    public final StorageCustomDecision customDecision;

    public BroadcastCompletionHandler(boolean lowLatency, String fileName, double numberOfSegment, AnalyticsService analyticsService, CompletableFuture future, StorageCustomDecision customDecision) {
        this.lowLatency = lowLatency;
        this.fileName = fileName;
        this.numberOfSegment = numberOfSegment;
        this.analyticsService = analyticsService;
        this.future = future;
        this.customDecision = customDecision;
    }

    /**
     * The two-argument shape is the one CompletableFuture.whenComplete calls with: the result, or
     * the exception that ended the stage, with the other one null.
     */
    @Override
    public void accept(String result, Throwable exception) {
        PeerSelectionService.endBroadcast(lowLatency, fileName, numberOfSegment, analyticsService, future, customDecision, result, exception);
    }
}
