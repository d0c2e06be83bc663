package com.draribex.plugin.p2pcom.message;

import com.draribex.plugin.utils.ComponentTags;
import com.draribex.plugin.utils.MyLogger;
import com.draribex.plugin.utils.P2PFactory;

import org.json.JSONObject;
import org.webrtc.DataChannel;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.PriorityQueue;

/**
 * Outgoing messages to one peer, sent over its data channel in priority order (1 control before
 * 2 data, first in first out within one). Sending stops while the channel holds more than
 * bufferLimit bytes; the channel's buffered-amount callback calls sendQueueData again.
 */
public class MessageQueue {
    public P2PFactory factory;
    public final String peerID;
    public final DataChannel dataChannel;
    public long bufferLimit = 5 * 1024 * 1024;
    public long currentBufferAmount = 0;
    private long sequence = 0;
    private final PriorityQueue<QueuedMessage> queue = new PriorityQueue<>();

    private static final class QueuedMessage implements Comparable<QueuedMessage> {
        final Object content;
        final String queueName;
        final int priority;
        final long order;

        QueuedMessage(Object content, String queueName, int priority, long order) {
            this.content = content;
            this.queueName = queueName;
            this.priority = priority;
            this.order = order;
        }

        @Override
        public int compareTo(QueuedMessage other) {
            return priority != other.priority ? Integer.compare(priority, other.priority) : Long.compare(order, other.order);
        }
    }

    public MessageQueue(P2PFactory factory, String peerID, DataChannel dataChannel) {
        this.factory = factory;
        this.peerID = peerID;
        this.dataChannel = dataChannel;
    }

    /** Queues a JSONObject (sent as text) or a byte[] (sent as binary), then sends what it can. */
    public void send(Object message, String queueName, int priority) {
        synchronized (queue) {
            queue.add(new QueuedMessage(message, queueName, priority, sequence++));
        }
        sendQueueData();
    }

    /** Drops every message still queued under that name. */
    public void removeDataFromQueue(String queueName) {
        synchronized (queue) {
            Iterator<QueuedMessage> iterator = queue.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().queueName.equals(queueName)) iterator.remove();
            }
        }
    }

    public void setCurrentBufferAmount(long currentBufferAmount) {
        this.currentBufferAmount = currentBufferAmount;
    }

    public void sendQueueData() {
        synchronized (queue) {
            while (!queue.isEmpty() && dataChannel.bufferedAmount() <= bufferLimit) {
                QueuedMessage next = queue.poll();
                boolean binary = next.content instanceof byte[];
                byte[] bytes = binary ? (byte[]) next.content : ((JSONObject) next.content).toString().getBytes(StandardCharsets.UTF_8);
                if (!dataChannel.send(new DataChannel.Buffer(ByteBuffer.wrap(bytes), binary))) {
                    MyLogger.error(ComponentTags.DATA_CHANNEL, "Message to peer " + peerID + " not sent");
                }
            }
        }
    }
}
