/*
 * Handles WebRTC data channel callbacks for one peer. When the channel's buffer drains to the
 * limit or below, it sends queued outgoing data. When the channel opens, it announces the peer as
 * added. Each received message goes to the message service on a private single-thread executor, so
 * processing runs off the callback thread, in arrival order. Each callback reads the peer
 * connection's message queue and data channel afresh. release() stops the executor, after which
 * onMessage can no longer schedule work and only logs the rejection.
 */
package com.draribex.plugin.p2pcom.connection;

import com.draribex.plugin.p2pcom.Events.Events;
import com.draribex.plugin.p2pcom.message.MessageQueue;
import com.draribex.plugin.utils.ComponentTags;
import com.draribex.plugin.utils.MyLogger;
import com.draribex.plugin.utils.P2PFactory;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.webrtc.DataChannel;

public class DraribexDataChannelObserver implements DataChannel.Observer {

    public final P2PFactory factory;
    public final Events events;
    public final String peerId;
    /**
     * One worker thread means received messages are processed one at a time, in the order
     * onMessage queued them.
     */
    public final ExecutorService executor;
    public final DraribexPeerConnection peerConnection;
    /**
     * Byte threshold, 5 MiB (5,242,880 bytes); queued sending resumes only when the buffered
     * amount is at or below it.
     */
    public long bufferLimit = 5 * 1024 * 1024;

    public DraribexDataChannelObserver(String peerId, P2PFactory factory, DraribexPeerConnection peerConnection) {
        this.factory = factory;
        this.peerId = peerId;
        this.peerConnection = peerConnection;
        this.events = factory.getEvents();
        this.executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void onBufferedAmountChange(long l) {
        try {
            if (this.peerConnection != null && this.peerConnection.getMessageQueue() != null) {
                MessageQueue queue = this.peerConnection.getMessageQueue();
                // Starts from the callback's argument so a value exists if the live channel cannot
                // be read; the live bufferedAmount replaces it when available.
                long currentBufferedAmount = l;
                if (this.peerConnection.getDataChannel() != null) {
                    try {
                        currentBufferedAmount = this.peerConnection.getDataChannel().bufferedAmount();
                    } catch (Exception e) {
                        MyLogger.error(ComponentTags.DATA_CHANNEL, 
                            "Error accessing DataChannel bufferedAmount for peer " + peerId + ": " + e.getMessage());
                        e.printStackTrace();
                        // Continue with the provided amount if accessing the DataChannel fails
                    }
                }
                
                // The queue is told the amount even when it is over the limit, so it always holds
                // the latest figure.
                queue.setCurrentBufferAmount(currentBufferedAmount);
                // For example, 6 MiB buffered skips sending, while 4 MiB or an empty buffer (0)
                // triggers sendQueueData.
                if (currentBufferedAmount <= bufferLimit) {
                    MyLogger.trace(ComponentTags.DATA_CHANNEL, "Buffered amounted in dataChannel with peer " + peerId + " : " + l + "/" + currentBufferedAmount);
                    queue.sendQueueData();
                }
            }
        } catch (Exception e) {
            MyLogger.error(ComponentTags.DATA_CHANNEL, 
                "Error in onBufferedAmountChange for DataChannel with peer " + peerId + ": " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onStateChange() {
        try {
            if (this.peerConnection.getDataChannel() != null) {
                DataChannel.State state;
                try {
                    state = this.peerConnection.getDataChannel().state();
                    MyLogger.debug(ComponentTags.DATA_CHANNEL, "Data Channel state changed : " + state);
                } catch (Exception e) {
                    MyLogger.error(ComponentTags.DATA_CHANNEL, 
                        "Error accessing DataChannel state for peer " + peerId + ": " + e.getMessage());
                    e.printStackTrace();
                    // Without a known state neither branch below can be chosen, so the callback
                    // ends after logging.
                    return; // Exit the method if we can't determine the state
                }
                
                if (state == DataChannel.State.OPEN) {
                    // An opened channel means another peer is reachable, so the manager is told
                    // this node is no longer first in the group.
                    factory.getPeersConnectionManager().setFirstInGroup(false);
                    MyLogger.debug(ComponentTags.DATA_CHANNEL, "Channel Connected with " + peerId);
                    // Listeners receive a list with one map, modification "add" and uuid set to
                    // this peer.
                    ArrayList<HashMap<String, String>> peerConnected = new ArrayList<>();
                    HashMap<String, String> peerMap = new HashMap<>();
                    peerMap.put("modification", "add");
                    peerMap.put("uuid", peerId);
                    peerConnected.add(peerMap);
                    events.getEventsP2PLoader().emit("peerConnectedRefreshed", peerConnected);
                } else if (state == DataChannel.State.CLOSED) {
                    MyLogger.debug(ComponentTags.DATA_CHANNEL, "Channel closed with " + peerId);
                }
            }
        } catch (Exception e) {
            MyLogger.error(ComponentTags.DATA_CHANNEL, "Error in onStateChange for DataChannelObserver: " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(DataChannel.Buffer buffer) {
        try {
            MyLogger.trace(ComponentTags.DATA_CHANNEL, "Message receive from : " + peerId);
            ByteBuffer data = buffer.data;
            // Only the bytes between the buffer's position and limit are copied, and get advances
            // the position. The task then works on its own array rather than the callback's
            // ByteBuffer.
            final byte[] bytes = new byte[data.remaining()];
            data.get(bytes);

            MyLogger.trace(ComponentTags.DATA_CHANNEL,"[DataChannelObserver] Start laucnhing thread to treat message : " + peerId);
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Failures are logged without a stack trace, and the worker thread stays
                        // alive for later messages.
                        factory.getMessageService().receiveMessage(peerId, bytes);
                    } catch (Exception e) {
                        MyLogger.error(ComponentTags.DATA_CHANNEL, 
                            "Error processing received message from DataChannel with peer " + peerId + ": " + e.getMessage());
                    }
                }
            });

            MyLogger.trace(ComponentTags.DATA_CHANNEL,"End launching thread to treat message : " + peerId);

        } catch (Exception e) {
            MyLogger.error(ComponentTags.DATA_CHANNEL, 
                "Error in onMessage for DataChannel with peer " + peerId + ": " + e.getMessage());
            e.printStackTrace();
        }
    }
    
    /**
     * Releases resources used by this DataChannelObserver
     */
    public void release() {
        try {
            // Shutdown the executor
            if (executor != null && !executor.isShutdown()) {
                // shutdown lets already queued messages finish. After a two-second wait,
                // shutdownNow interrupts the running task and drops any still queued.
                executor.shutdown();
                if (!executor.awaitTermination(2, TimeUnit.SECONDS)) {
                    MyLogger.debug("DataChannel", "Executor did not terminate in the specified time.");
                    executor.shutdownNow();
                }
            }
        } catch (Exception e) {
            // An interrupted awaitTermination also lands here, in which case shutdownNow is not
            // reached.
            MyLogger.error("Datachannel", 
                "Error releasing executor for DataChannelObserver with peer " + peerId + ": " + e.getMessage());
        }
    }
}
