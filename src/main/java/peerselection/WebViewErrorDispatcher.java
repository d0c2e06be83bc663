/*
 * Captures one broadcast's state so each callback call can forward it to the static
 * PeerSelectionService.forwardBroadcastAnswer. That state is two PeerSelectionService references,
 * the broadcast id, the peer list storage, the future, the message type, the score service and
 * whether an answer is awaited. Each call adds the request id, peer id and JSON message it
 * receives. What happens to an answer is decided there, not here.
 */
package peerselection;

import com.draribex.plugin.p2pcom.message.Callback;
import com.draribex.plugin.p2pcom.services.PeerSelectionService;
import com.draribex.plugin.p2pcom.services.ScoreService;
import com.draribex.plugin.p2pcom.storage.PeerListStorage;

import org.json.JSONObject;

import java9.util.concurrent.CompletableFuture;

/**
 * The callback a fileAvailability broadcast hands to each peer: a peer's answer goes to
 * PeerSelectionService.handleBroadcastAnswer under the broadcast's id.
 */
public class WebViewErrorDispatcher implements Callback {
    public final PeerSelectionService peerSelectionService;
    public final PeerSelectionService source;
    public final String broadCastID;
    public final PeerListStorage peerListStorage;
    public final CompletableFuture future;
    public final String type;
    public final ScoreService scoreService;
    public final boolean waitAnswer;

    /**
     * All fields are final and set only here, so every callback on one instance forwards the same
     * broadcast state.
     */
    public WebViewErrorDispatcher(PeerSelectionService peerSelectionService, PeerSelectionService source, String broadCastID, PeerListStorage peerListStorage, CompletableFuture future, String type, ScoreService scoreService, boolean waitAnswer) {
        this.peerSelectionService = peerSelectionService;
        this.source = source;
        this.broadCastID = broadCastID;
        this.peerListStorage = peerListStorage;
        this.future = future;
        this.type = type;
        this.scoreService = scoreService;
        this.waitAnswer = waitAnswer;
    }

    @Override
    public void callback(String requestID, String peerID, JSONObject message) {
        PeerSelectionService.forwardBroadcastAnswer(peerSelectionService, source, broadCastID, peerListStorage, future, type, scoreService, waitAnswer, requestID, peerID, message);
    }
}
