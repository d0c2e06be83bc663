package peerselection;

import com.draribex.plugin.p2pcom.models.WebRTCSendReturnValue;

/** One peer's part of a pending broadcast: the send that reached it, and whether it answered. */
public class BroadcastEntry {
    public boolean answered;
    public final WebRTCSendReturnValue sendReturnValue;

    public BroadcastEntry(boolean answered, WebRTCSendReturnValue sendReturnValue) {
        this.answered = answered;
        this.sendReturnValue = sendReturnValue;
    }
}
