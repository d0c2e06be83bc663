/*
 * Sends stored media segment bytes to peers over the message service, either as a whole segment at
 * once or piece by piece while the segment is still arriving. createSubscription records a peer's
 * pending request in the shared subscriptions list. publishData picks the subscriptions that match
 * newly stored data and queues dispatchPublish or sendAvailableAsync on each subscription's own
 * executor. Those reach sendData for a complete segment, or sendAvailableData for partial data;
 * each first sends a JSON fileRequestResponse and then binary packets cut into chunkSize pieces.
 * Each Subscription carries the per-peer progress between calls (init flag, offset, sent ranges),
 * and refusals go back as fileRequestResponse messages with valid false and a reason code. release
 * tears all of this down, and the object is not usable afterwards.
 */
package com.draribex.plugin.p2pcom.message;

import com.draribex.plugin.p2pcom.Events.Events;
import com.draribex.plugin.p2pcom.models.Range;
import com.draribex.plugin.p2pcom.models.Subscription;
import com.draribex.plugin.p2pcom.models.WebRTCDraribexRequest;
import com.draribex.plugin.p2pcom.models.storage.MediaData;
import com.draribex.plugin.p2pcom.models.storage.QualityData;
import com.draribex.plugin.p2pcom.models.storage.SubVideoData;
import com.draribex.plugin.p2pcom.storage.FileRequestStorage;
import com.draribex.plugin.settings.GeneralSettings;
import com.draribex.plugin.settings.VariableSettings;
import com.draribex.plugin.utils.ComponentTags;
import com.draribex.plugin.utils.MyLogger;
import com.draribex.plugin.utils.P2PFactory;
import com.draribex.plugin.utils.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every binary packet built in this class has the same layout. It is the 16 bytes from
 * uuidToBytes(requestID), then the 8-byte big-endian offset from longToBytes, then up to chunkSize
 * payload bytes. A packet with no payload after the offset is used as the end-of-data signal.
 */
public class SendVideoData {
    public P2PFactory factory;
    public List<Subscription> subscriptions = Collections.synchronizedList(new ArrayList<>());
    /**
     * Integer division gives 15900 payload bytes per packet, so a full packet is 16 + 8 + 15900 =
     * 15924 bytes.
     */
    public long chunkSize = 63600/4;
    public MyLogger logger;
    public Events events;

    /**
     * Set to false by release; the shown methods never set it to true.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);

    public SendVideoData(P2PFactory factory) {
        this.factory = factory;
        this.logger = factory.myLogger();
        this.events = factory.getEvents();
        // Replaces the synchronized list from the field initializer with a plain ArrayList. The
        // list is therefore guarded only by the synchronized (subscriptions) blocks placed around
        // each use of it in this class.
        this.subscriptions = new ArrayList<>();
    }

    // Helper method to convert a long value to a byte array
    public final byte[] longToBytes(long x) {
        // Writes the value big-endian, filling the last byte first and shifting right by 8 each
        // time. For example, 258 becomes 0,0,0,0,0,0,1,2, and a negative value keeps its
        // two's-complement bytes.
        byte[] result = new byte[8];
        for (int i = 7; i >= 0; i--) {
            result[i] = (byte)(x & 0xFF);
            x >>= 8;
        }
        return result;
    }

    /**
     * Creates a new subscription for a peer
     * @param peerID ID of the peer
     * @param message the file request
     */
    public void createSubscription(String peerID, JSONObject message) {
        try{

            // requestID, mediaType, videoID, segmentNumber and quality are required; if any is
            // missing, getString/getDouble/getInt throws and the catch below logs it without
            // adding a subscription.
            String requestID = message.getString("requestID");
            String type = message.getString("mediaType");
            String videoID = message.getString("videoID");
            double segmentNumber = message.getDouble("segmentNumber");
            int quality = message.getInt("quality");

            // An empty storageUrl means no URL was given, and publishData skips the URL comparison
            // for such subscriptions.
            String storageUrl ="";
            if (message.has("storageUrl")) {
                storageUrl = message.getString("storageUrl");
            }

            // Create an instance of Range if "range" is present in the message
            Range range = null;
            if (message.has("range")) {
                JSONObject rangeJson = message.getJSONObject("range");
                range = new Range(rangeJson.getLong("start"), rangeJson.getLong("end"));
            }

            // No check for an existing subscription with the same peer and request is made, so a
            // repeated request adds a second entry.
            Subscription subscription = new Subscription(peerID, requestID, type, videoID, segmentNumber, quality, range, storageUrl);
            // Add the subscription to the list of subscriptions
            synchronized (subscriptions){
                subscriptions.add(subscription);
            }

            MyLogger.debug(ComponentTags.SENDING_DATA, "Create subscription for " + type + " segment " + segmentNumber + " with peer " + peerID);
        }
        catch (Exception e){
            MyLogger.debug(ComponentTags.SENDING_DATA, "Error creating subscription : " + e.getMessage());
        }

    }

    /**
     * Matches only on media type and segment number, so a subscription for a different video or
     * quality still counts. Segment numbers are compared as doubles with exact equality.
     */
    public boolean hasSubscriptionForSegment(String type, double segmentNumber) {
        synchronized (subscriptions) {
            int i = -1;
            for (int j = 0; j < subscriptions.size(); j++) {
                if (subscriptions.get(j).getType().equals(type) &&
                        subscriptions.get(j).getSegmentNumber() == segmentNumber) {
                    i = j;
                    break;
                }
            }
            return i > -1;
        }
    }

    /*
     * Invalidates subscriptions for a given segment and quality
     */
    public void invalidateSubscription(String videoID, String type, double segmentNumber, int quality) {
        // Every subscription matching all four keys gets a reason "6" reply, and every match is
        // released and removed after the loop.
        try{
            synchronized (subscriptions) {
                // Matches are collected first and removed after the loop, because removing inside
                // the index loop would shift later entries and skip one.
                List<Subscription> matched = new ArrayList<>();
                for (int j = 0; j < subscriptions.size(); j++) {
                    Subscription subscription = subscriptions.get(j);
                    if (subscription.getType().equals(type) &&
                            subscription.getVideoID().equals(videoID) &&
                            subscription.getSegmentNumber() == segmentNumber && 
                            subscription.getQuality() == quality) {
                            matched.add(subscription);
                        
                        MyLogger.debug("DL",  "Invalidate subscription" + subscription.getSegmentNumber()+ " " + subscription.getType());

                        Message msg = factory.getMessageService();
                        Map<String, Object> data = new HashMap<>();
                        data.put("type", "fileRequestResponse");
                        data.put("requestID", subscription.getRequestID());
                        data.put("valid", "false");
                        data.put("reason", "6");
                        msg.sendMessage(subscription.getPeerID(), new JSONObject(data), null);
                    }
                }
                // Each match is released before removal, while the list lock is still held, so no
                // other thread can pick up a subscription that is half torn down.
                for (Subscription subscription : matched) {
                    subscription.release();
                    subscriptions.remove(subscription);
                }
            }
        }
         catch (Exception e){
            MyLogger.error(ComponentTags.SENDING_DATA, "Error invalidating subscription : " + e.getMessage());
        }
    }

    // Publishes newly stored data to the matching subscriptions
    public void publishData( MediaData.MediaType type, String videoID, double segmentNumber, int quality, QualityData qualityData, String storageUrl, boolean isPartial, byte[] bufferPartialData, long segmentSize) {
        // Both settings objects are read from the factory on every call, so changes to them take
        // effect for the next publish.
        GeneralSettings generalSettings = factory.factoryDraribex().getGeneralSettings();
        VariableSettings variableSettings = factory.factoryDraribex().getVariableSettings();
        // Search for subscriptions matching the type, video and segment
        List<Subscription> subscriptions = findSubscriptions(Util.parseMediaType(type), videoID, segmentNumber);
        // Read once per call. When useDirect is false, partial data is never pushed; only complete
        // data reaching the first branch is sent, through sendData.
        boolean sendAvailable = variableSettings.useDirect;
        // Iterate over the matching subscriptions and send data to peers

        for (Subscription subscription : subscriptions) {
            // If we have full data and qualities match: publish normally
            if (qualityData.getData() != null && subscription.getQuality() == quality) {
                // Sending runs on the subscription's executor rather than the calling thread. The
                // branch order matters: complete data with a matching quality is sent even when
                // the storage URLs differ.
                subscription.executor.execute(() -> dispatchPublish(subscription, segmentNumber, type, this, qualityData, sendAvailable, bufferPartialData, segmentSize));
            }
            // If URL checking is enabled and the storage URLs differ: notify wrong quality
            else if (generalSettings.getCheckUrls() && !subscription.getStorageUrl().equals("") && !subscription.getStorageUrl().equals(storageUrl)) {
                sendWrongQuality(subscription.getPeerID(), subscription.getRequestID(), quality);
                continue;
            }
            // If quality doesn't match: notify wrong quality
            else if (subscription.getQuality() != quality) {
                sendWrongQuality(subscription.getPeerID(), subscription.getRequestID(), quality);
                continue;
            }
            // If no full data yet but data is partial: try to send partial available data
            else if (qualityData.getData() == null) {
                // Matching quality but no complete data yet. Nothing is sent unless the caller
                // marked the data as partial, and nothing is queued when sendAvailable is false.
                if (isPartial) try {
                    MyLogger.trace(ComponentTags.SENDING_DATA,  "SUBSCRIPTION PARTIAL " + segmentNumber + " "+ type);
                    // A null buffer means no new bytes came with this call; the segmentSize
                    // argument is then stored as the subscription's segment size, which
                    // sendAvailableData later compares with the offset to decide on the
                    // end-of-data packet.
                    if (bufferPartialData == null){
                        subscription.setSegmentSize(segmentSize);
                        MyLogger.trace(ComponentTags.SENDING_DATA,  " Partial set segment size" + segmentSize);
                    }
                    if (sendAvailable)
                        subscription.executor.execute(() -> sendAvailableAsync(this, subscription, qualityData, bufferPartialData, segmentSize, segmentNumber, type));
                } catch (Exception e) {
                    MyLogger.error(ComponentTags.SENDING_DATA,  "ERROR " + segmentNumber+ " "+ type+ " "+ e.getMessage());
                }
            }
        }
    }

    /**
     * Stops every subscription's executor, tells each initialised peer with reason "7", releases
     * and clears the list, and then drops the list and factory references. Because subscriptions
     * and factory become null, later calls that lock the list or use the factory throw
     * NullPointerException; methods that wrap this in a try block log it instead.
     */
    public void release() {
        try {
            MyLogger.trace("SEND_VIDEO_DATA", "Releasing SendVideoData resources");
            running.set(false);

            // Release subscriptions
            if (subscriptions != null) {
                synchronized (subscriptions) {
                    // Create a copy of the list to avoid concurrent modification issues
                    List<Subscription> subscriptionsCopy = new ArrayList<>(subscriptions);

                    // Release each subscription individually
                    for (Subscription subscription : subscriptionsCopy) {
                        try {
                            // First, ensure the subscription's executor is shutdown
                            if (subscription.executor != null && !subscription.executor.isShutdown()) {
                                subscription.executor.shutdown();
                                try {
                                    // Wait up to 1 second for tasks to complete
                                    if (!subscription.executor.awaitTermination(1000, TimeUnit.MILLISECONDS)) {
                                        subscription.executor.shutdownNow();

                                        // Wait a bit for termination to actually complete
                                        if (!subscription.executor.awaitTermination(500, TimeUnit.MILLISECONDS)) {
                                            MyLogger.error("SEND_VIDEO_DATA",
                                                    "Executor did not terminate for subscription: " + subscription.getRequestID());
                                        }
                                    }
                                } catch (InterruptedException e) {
                                    // Re-interrupt the current thread
                                    subscription.executor.shutdownNow();
                                    Thread.currentThread().interrupt();
                                }
                            }

                            // Send notification to peer if subscription was active
                            if (subscription.isInit() && factory != null && factory.getMessageService() != null) {
                                Map<String, Object> data = new HashMap<>();
                                data.put("type", "fileRequestResponse");
                                data.put("requestID", subscription.getRequestID());
                                data.put("valid", false);
                                data.put("reason", "7");
                                factory.getMessageService().sendMessage(subscription.getPeerID(), new JSONObject(data), null);
                            }

                            // Mark the subscription as stopped
                            subscription.isRunning.set(false);
                        } catch (Exception e) {
                            MyLogger.error("SEND_VIDEO_DATA",
                                    "Error canceling subscription for peer " + subscription.getPeerID() + ": " + e.getMessage());
                        }
                    }

                    // Now clear the list
                    try {
                        // Iterates the original list, not the copy, which is safe here because
                        // nothing is removed until clear().
                        for(Subscription subscription : subscriptions){
                            subscription.release();
                        }
                        subscriptions.clear();
                    } catch (Exception e) {
                        MyLogger.error("SEND_VIDEO_DATA", "Error clearing subscriptions list: " + e.getMessage());
                    }
                }

                // Remove reference to the collection to allow garbage collection
                subscriptions = null;
            }

            // Reset other fields
            chunkSize = 63600/4;

            // Set DI references to null
            factory = null;
            logger = null;
            events = null;

            MyLogger.trace("SEND_VIDEO_DATA", "SendVideoData resources have been released");
        } catch (Exception e) {
            MyLogger.error("SEND_VIDEO_DATA", "Error releasing SendVideoData resources: " + e.getMessage());
        }
    }

    /**
     * Removes a subscription for a peer
     * @param peerID ID of the peer
     * @param requestID ID of the request
     */
    public void removeSubscription(String peerID, String requestID) {
        try{
            synchronized (subscriptions) {
                // The loop does not break, so when several entries share the peer and request ID,
                // i ends on the last one and only that entry is released and removed.
                int i = -1;
                for (int j = 0; j < subscriptions.size(); j++) {
                    Subscription subscription = subscriptions.get(j);
                    if (subscription.getPeerID().equals(peerID) && subscription.getRequestID().equals(requestID)) {
                        i = j;
                    }
                }
                if(i >= 0){
                    subscriptions.get(i).release();
                    subscriptions.remove(i);
                    MyLogger.debug(ComponentTags.SENDING_DATA,  "Subscription removed with peer " + peerID);
                }
            }
        }
         catch (Exception e){
            MyLogger.error(ComponentTags.SENDING_DATA, "Error removing subscription with requestID : " + e.getMessage());
        }
    }

    // send the data
    public void sendAvailableData(Subscription subscription, QualityData qualityData, byte[] bufferPartialData, long offset) {

        // Handles three cases. If a new buffer arrives for a subscription that has not been
        // answered yet, it sends the response and everything buffered so far. If the subscription
        // was already answered and the offset argument equals the subscription's offset, it sends
        // only the new buffer. If no buffer came, it may send the end-of-data packet. A buffer
        // whose offset does not match is dropped with a trace log. Callers in this class pass
        // segmentSize as the offset argument.
        Message msg = factory.getMessageService();
        FileRequestStorage fileRequestStorage = factory.getFileRequestStorage();
        if(bufferPartialData != null){
            if (!subscription.isInit()) {
                MyLogger.debug(ComponentTags.SENDING_DATA, "Sending partial file : " + subscription.getSegmentNumber() + " "+ subscription.getType() +" to peer " + subscription.getPeerID());
                // Until a positive size is known, both ranges run from 0 to just below
                // Util.POSITIVE_INFINITY, so the segment is treated as open-ended.
                Range range = new Range(0L, Util.POSITIVE_INFINITY - 1);
                Range requestedRange = new Range(0L, Util.POSITIVE_INFINITY - 1);
                WebRTCDraribexRequest currentRequest = fileRequestStorage.getRequest("server",subscription.getPeerID(),subscription.getRequestID());
                double numberOfChunks = 0;
                long totalChunckSize = 0;
                byte[] data = null;
                byte[] header = null;
                try {
                    // The read lock is held while the size, sub data size and byte snapshot are
                    // read, and the finally block below releases it on every path.
                    qualityData.lock.readLock().lock();

                    // A size of 0 means the total is not known yet, and the open-ended default
                    // range is kept.
                    if(qualityData.getSize() > 0){
                        range = new Range(0L, qualityData.getSize() - 1);
                    }

                    if (subscription.getRange() != null){
                        requestedRange = subscription.getRange();
                    }
                    else requestedRange = range;

                    MyLogger.trace(ComponentTags.SENDING_DATA, "Begin sending data for subscription : " + subscription.getRequestID() + " to peer " + subscription.getPeerID());
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", "fileRequestResponse");
                    map.put("requestID", subscription.getRequestID());
                    map.put("valid", true);
                    map.put("byteStart", 0);
                    map.put("size", qualityData.getSize());
                    // Integer-sized floating division rounded up: a size of 40000 gives ceil(2.52)
                    // = 3, and an unknown size of 0 announces 0 chunks.
                    map.put("numberOfChunks", Math.ceil(qualityData.getSize() / (chunkSize * 1.0f)));
                    map.put("segmentSize", qualityData.getSize());
                    map.put("range", requestedRange);
                    map.put("quality", subscription.getQuality());
                    JSONObject json = new JSONObject(map);
                    msg.sendMessage(subscription.getPeerID(), json, null);
                    // With no known size, the peer cannot tell when the segment ends, so the flag
                    // makes the partial-bytes and no-buffer paths later send an empty end-of-data
                    // packet once the offset reaches the segment size.
                    if(qualityData.getSize() == 0){
                        subscription.setShouldSendSegmentSize(true);
                    }
                    // init is set as soon as the response is sent, before the request lookup
                    // below. If that lookup then fails, this subscription is still treated as
                    // answered on later calls.
                    subscription.setInit(true);

                    if(currentRequest != null){
                    }
                    else{
                        // Throwing here lands in the catch below, which leaves data null. No
                        // chunks are sent, and the subscription offset is not advanced.
                        throw new Exception("REQUEST NULL IN SEND VIDEO " + subscription.getPeerID() + " " + subscription.getRequestID());
                    }
                    // toByteArray returns a copy, so the chunk loop below can run after the lock
                    // is released without seeing later writes.
                    data = qualityData.getDataOutputStream().toByteArray();
                    header = uuidToBytes(subscription.getRequestID());
                    totalChunckSize = qualityData.getSubDataSize();
                    MyLogger.trace(ComponentTags.SENDING_DATA, "Total chunk size : " + totalChunckSize);
                    MyLogger.trace(ComponentTags.SENDING_DATA,  "Header before encryption : " + subscription.getRequestID());
                    // The chunk count comes from the sub data size, not from the requested range.
                    // With 40000 bytes buffered, the loop runs 3 times.
                    numberOfChunks = Math.ceil(qualityData.getSubDataSize() / (chunkSize * 1.0f));
                } catch (Exception e) {
                    MyLogger.error(ComponentTags.SENDING_DATA, "Error preparing partial data : " + e.getMessage());
                    data = null;
                }  finally {
                    // Always unlock the lock
                    qualityData.lock.readLock().unlock();
                }

                // A null header or data here means preparation failed, and the whole send is
                // skipped.
                if (data != null && header != null && requestedRange != null) {
                    try {
                        // Create chunks of the QualityData object
                        for (int i = 0; i < numberOfChunks; i++) {
                            // Get the current chunk
                            long start = 0;
                            long toByte = 0;
                            byte[] chunk;
                            try {
                                // Chunk i starts at i*15900 past the range start and stops at the
                                // next chunk boundary, one past the range end, or the end of the
                                // buffer, whichever is smallest. With a range starting at 0 and
                                // 40000 buffered bytes, the chunks cover 0–15900, 15900–31800 and
                                // 31800–40000.
                                start = (long) i * chunkSize + requestedRange.getStart();
                                // Get the next chunk
                                toByte = Math.min((long) (i + 1) * chunkSize + requestedRange.getStart(), requestedRange.getEnd()+1);
                                if(toByte > data.length){
                                    toByte = data.length;
                                }
                                byte[] offsetBytes = longToBytes(start);

                                // If toByte falls below start, the negative array size throws. The
                                // generic catch then stops the loop, and no further chunks go out
                                // for this call.
                                chunk = new byte[(int) (header.length + (toByte - start) + offsetBytes.length)];
                                System.arraycopy(header, 0, chunk, 0, header.length);

                                // Put the 8 offset bytes after the header
                                System.arraycopy(offsetBytes, 0, chunk, header.length, offsetBytes.length);

                                // Copy the data bytes from start to toByte
                                System.arraycopy(data, (int) start, chunk, header.length + offsetBytes.length, (int) (toByte - start));

                                MyLogger.trace(ComponentTags.SENDING_DATA, "Request " + subscription.getRequestID() + ": sending Chunk from " + start + " to " + toByte);
                            }
                            catch (ArrayIndexOutOfBoundsException e){
                                MyLogger.error(ComponentTags.SENDING_DATA, "Error ArrayIndexOutOfBoundsException in loop in sendVideoData : " + e.getMessage());
                                MyLogger.error(ComponentTags.SENDING_DATA, "from : " + start+ " // " + "to : " + toByte + " bufferSize :  " + data.length);
                                break;
                            }
                            catch (IllegalArgumentException e){
                                MyLogger.error(ComponentTags.SENDING_DATA, "Error IllegalArgumentException in loop in sendVideoData : " + e.getMessage());
                                MyLogger.error(ComponentTags.SENDING_DATA, "from : " + start+ " // " + "to : " + toByte + " bufferSize :  " + data.length);
                                MyLogger.error(ComponentTags.SENDING_DATA, "Franges from : " + requestedRange.getStart()+ " // " + "to : " + requestedRange.getEnd() + " bufferSize :  " + data.length);
                                break;
                            }
                            catch (Exception e){
                                MyLogger.error(ComponentTags.SENDING_DATA, "Error in loop in sendVideoData : " + e.getMessage());
                                break;
                            }

                            // The byte count includes the 24 header and offset bytes of each
                            // packet, and a fileRequestStatus event is emitted after every chunk.
                            currentRequest.setBytesSent(currentRequest.getBytesSent() + chunk.length);
                            events.getEventsP2PLoader().emit("fileRequestStatus", "", currentRequest.getVideoID(), currentRequest.getBytesSent(), currentRequest.getExpectedSize(), currentRequest.getDepth());
                            currentRequest.setSending(true);
                            msg.sendMessage(subscription.getPeerID(), chunk);
                        }
                        // The next partial buffer is accepted only when its offset equals this
                        // value, so the stream continues right after the bytes just sent.
                        subscription.setOffset(totalChunckSize);
                        MyLogger.trace(ComponentTags.SENDING_DATA,  "Data correctly sent " + subscription.getSegmentNumber()+ " "+ subscription.getType());
                        MyLogger.trace(ComponentTags.SENDING_DATA, "End sending data for request : " + subscription.getRequestID() + " to peer " + subscription.getPeerID());
                    } catch (Exception e) {
                        MyLogger.error(ComponentTags.SENDING_DATA, "Error in sendVideoData : " + e.getMessage());
                    }
                }

            } else if (offset == subscription.getOffset()) {
                MyLogger.trace(ComponentTags.SENDING_DATA, "Sending partial bytes : " + subscription.getSegmentNumber() + " "+ subscription.getType() + " to peer " + subscription.getPeerID() + " with offset " + offset);
                // A buffer of at most chunkSize bytes goes out as one packet at the subscription's
                // current offset; a larger buffer is split into several packets.
                long bufferPartialDataSize = bufferPartialData.length;
                long offsetSubscription = subscription.getOffset();
                try {
                    byte[] header = uuidToBytes(subscription.getRequestID());
                    // Handle case where bufferPartialData is smaller than or equal to chunkSize
                    if (bufferPartialDataSize <= chunkSize) {
                        // Get the offset bytes from the subscription
                        byte[] offsetBytes = longToBytes(offsetSubscription);

                        // If buffer size fits in a chunk, build the entire packet in one go
                        byte[] packet = concatBytes(new byte[][]{header, offsetBytes, bufferPartialData});
                        
                        // Send a single message for the entire packet
                        msg.sendMessage(subscription.getPeerID(), packet);
                    } else {
                        // Handle case where bufferPartialData is larger than chunkSize
                        int numberOfChunks = (int) Math.ceil(bufferPartialDataSize / (chunkSize * 1.0f));
                        // Offsets are relative to the subscription's offset. For a 20000-byte
                        // buffer at offset 50000, two packets go out, at 50000 (15900 bytes) and
                        // at 65900 (4100 bytes), and the stored offset then becomes 70000.
                        for (int i = 0; i < numberOfChunks; i++) {
                            // Calculate the start and end offsets for the current chunk
                            long startOffset = i * chunkSize;
                            long endOffset = Math.min((i + 1) * chunkSize, bufferPartialDataSize);

                            // Extract the current chunk
                            byte[] chunk = Arrays.copyOfRange(bufferPartialData, (int) startOffset, (int) endOffset);

                            // Get the offset bytes for the current chunk
                            byte[] offsetBytes = longToBytes(startOffset + offsetSubscription);

                            // Build the packet for the current chunk
                            byte[] packet = concatBytes(new byte[][]{header, offsetBytes, chunk});

                            // Send the packet
                            msg.sendMessage(subscription.getPeerID(), packet);
                        }
                    }

                    // Update the subscription's offset
                    subscription.setOffset(subscription.getOffset() + bufferPartialData.length);
                    // Check if this is the last part of the data
                    if (subscription.isShouldSendSegmentSize() && subscription.getOffset() == subscription.getSegmentSize() && subscription.getSegmentSize() > 0) {
                        // The end packet is sent only once, since the flag is cleared first, and
                        // only when a positive segment size has been reached exactly. Its offset
                        // field is the stored size plus one, and it carries no payload.
                        MyLogger.infos(ComponentTags.SENDING_DATA, "Partial send empty data to signal end of data when no size in direct P2P");
                        subscription.setShouldSendSegmentSize(false);

                        // Prepare the last packet with header and offset
                        byte[] lastPacket = concatBytes(new byte[][]{uuidToBytes(subscription.getRequestID()), longToBytes(qualityData.getSize() + 1)});

                        // Send the last packet
                        msg.sendMessage(subscription.getPeerID(), lastPacket);
                    }

                } catch (Exception e) {
                    // Sending stops on error
                    MyLogger.error(ComponentTags.SENDING_DATA, "Error sending partial bytes : " + subscription.getSegmentNumber() + " " + subscription.getType() + " " + e.getMessage());
                }
            } else
                MyLogger.trace(ComponentTags.SENDING_DATA, "Not sending partial bytes : " + subscription.getSegmentNumber() + " "+ subscription.getType() + " to peer " + subscription.getPeerID() + " with offset " + offset + "/" + subscription.getOffset());
        }else{
            // Without a new buffer, only the end-of-data signal can be sent. Unlike the branch
            // above, there is no check that the segment size is positive.
            if (subscription.isShouldSendSegmentSize() && subscription.getOffset() == subscription.getSegmentSize()) {
                try{
                    MyLogger.debug(ComponentTags.SENDING_DATA, "Partial send empty data to signal end of data when no size in direct P2P");
                    subscription.setShouldSendSegmentSize(false);
                    // Send empty data
                    byte[] data = concatBytes(new byte[][]{uuidToBytes(subscription.getRequestID()), longToBytes(qualityData.getSize() + 1)});

                    msg.sendMessage(subscription.getPeerID(), data);
                } catch (Exception e) {
                    // Sending stops silently on error
                }
            } else
                MyLogger.trace(ComponentTags.SENDING_DATA, "Partial Offset:" +subscription.getOffset() + " Segment size: " + subscription.getSegmentSize() + " Should send segment size: " + subscription.isShouldSendSegmentSize());
        }

    }

    /*
     * Sends the data to the peer
     */
    public void sendData(String peerID, JSONObject message, QualityData qualityData) {
        // Sends a complete stored segment in one pass. First, the first subscription of this peer
        // for the same media type and segment is released and removed.
        try {
            // A JSONException in this log line is only printed, and sending continues.
            MyLogger.debug(ComponentTags.SENDING_DATA, "Sending file : " + message.getDouble("segmentNumber") + " "+ message.getString("mediaType") +" to peer " + peerID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Message msg = factory.getMessageService();
        FileRequestStorage fileRequestStorage = factory.getFileRequestStorage();

        try {
            // Remove an existing subscription of this peer for the same media type before sending
            synchronized (subscriptions) {
                // Only the first entry with this peer, media type and segment number is released
                // and removed; other entries for the same segment stay in the list.
                int i = -1;
                for (int j = 0; j < subscriptions.size(); j++) {
                    if (subscriptions.get(j).getPeerID().equals(peerID) && subscriptions.get(j).getType().equals(message.getString("mediaType")) && subscriptions.get(j).getSegmentNumber() == message.getDouble("segmentNumber")) {
                        i = j;
                        break;
                    }
                }
                if (i > -1) {
                    subscriptions.get(i).release();
                    subscriptions.remove(i);
                    MyLogger.trace(ComponentTags.SENDING_DATA, "Removed subscription in sendData " + message.getDouble("segmentNumber") + " "+ message.getString("mediaType"));
                }
            }
            // Without a range in the message, the whole segment is sent, from 0 to size-1.
            Range range = null;
            if (message.has("range")) {
                JSONObject rangeJson = message.getJSONObject("range");
                range = new Range(rangeJson.getLong("start"), rangeJson.getLong("end"));
            }
            else{
                range = new Range(0L, qualityData.getSize() - 1);
            }
            // Send the response describing the data
            MyLogger.trace(ComponentTags.SENDING_DATA, "Begin sending data for request : " + message.getString("requestID"));
            Map<String, Object> map = new HashMap<>();
            map.put("type", "fileRequestResponse");
            map.put("requestID", message.getString("requestID"));
            map.put("valid", true);
            map.put("byteStart", range.getStart());
            map.put("size", range.getSize());
            // The same ceil formula as below, so the announced chunk count matches the number of
            // loop passes.
            map.put("numberOfChunks", Math.ceil(range.getSize() / (chunkSize * 1.0f)));
            map.put("segmentSize", qualityData.getSize());
            map.put("range", range);
            map.put("quality", message.getInt("quality"));
            JSONObject json = new JSONObject(map);

            msg.sendMessage(peerID, json, null);

            double numberOfChunks = Math.ceil(range.getSize() / (chunkSize * 1.0f));
            // The response above is already sent when this lookup fails; the exception ends the
            // method through the outer catch, and no chunks follow.
            WebRTCDraribexRequest currentRequest = fileRequestStorage.getRequest("server",peerID,message.getString("requestID"));
            if(currentRequest != null){

            }
            else{
                throw new Exception("REQUEST NULL IN SEND VIDEO " + peerID + " " + message.getString("requestID"));
            }
            // Read directly from qualityData without taking its lock, unlike the partial path.
            byte[] data = qualityData.getData();
            byte[] header = uuidToBytes(message.getString("requestID"));

            MyLogger.trace(ComponentTags.SENDING_DATA, "Total chunk size : " + qualityData.getSize());
            MyLogger.trace(ComponentTags.SENDING_DATA,  "Header before encryption : " + message.getString("requestID"));
            // Create chunks of the QualityData object
            for (int i = 0; i < numberOfChunks; i++) {
                // Get the current chunk
                long start = 0;
                long toByte = 0;
                byte[] chunk;
                try {
                    // With a range of 1000–30999, chunk 0 covers bytes 1000 up to 16900, and chunk
                    // 1 covers 16900 up to 31000 (end plus one), with the buffer length as a
                    // further limit.
                    start = (long) i * chunkSize + range.getStart();
                    // Get the next chunk
                    toByte = Math.min((long) (i + 1) * chunkSize + range.getStart(), range.getEnd()+1);
                    if(toByte > data.length){
                        toByte = data.length;
                    }
                    // copyOfRange throws if start is past the buffer or toByte is below start; the
                    // catches below log the bounds and stop the loop.
                    byte[] dataToSend = Arrays.copyOfRange(data, (int) start, (int) toByte);

                    // Convert long to 8 bytes in array
                    byte[] offsetBytes = longToBytes(start);

                    // Concatenate header, offset and dataToSend
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // Builds the same header, offset and payload layout that the partial paths
                    // build with concatBytes.
                    outputStream.write(header);
                    outputStream.write(offsetBytes);
                    outputStream.write(dataToSend);
                    chunk = outputStream.toByteArray();

                    MyLogger.trace(ComponentTags.SENDING_DATA, "Request " + message.getString("requestID") + ": sending Chunk from " + start + " to " + toByte);
                }
                catch (ArrayIndexOutOfBoundsException e){
                    MyLogger.error(ComponentTags.SENDING_DATA, "Error ArrayIndexOutOfBoundsException in loop in sendVideoData : " + e.getMessage());
                    MyLogger.error(ComponentTags.SENDING_DATA, "from : " + start+ " // " + "to : " + toByte + " bufferSize :  " + data.length);
                    e.printStackTrace();
                    break;
                }
                catch (IllegalArgumentException e){
                    MyLogger.error(ComponentTags.SENDING_DATA, "Error IllegalArgumentException in loop in sendVideoData : " + e.getMessage());
                    MyLogger.error(ComponentTags.SENDING_DATA, "from : " + start+ " // " + "to : " + toByte + " bufferSize :  " + data.length);
                    MyLogger.error(ComponentTags.SENDING_DATA, "Franges from : " + range.getStart()+ " // " + "to : " + range.getEnd() + " bufferSize :  " + data.length);
                    e.printStackTrace();
                    break;
                } catch (Exception e){
                    MyLogger.error(ComponentTags.SENDING_DATA, "Error in loop in sendVideoData : " + e.getMessage());
                    e.printStackTrace();
                    break;
                }

                // Progress counts whole packets, including the 24 header and offset bytes, as in
                // the partial path.
                currentRequest.setBytesSent(currentRequest.getBytesSent() + chunk.length);
                events.getEventsP2PLoader().emit("fileRequestStatus", "", currentRequest.getVideoID(), currentRequest.getBytesSent(), currentRequest.getExpectedSize(), currentRequest.getDepth());
                currentRequest.setSending(true);
                msg.sendMessage(peerID, chunk);
            }
            MyLogger.trace(ComponentTags.SENDING_DATA,  "Data correctly sent " + message.getDouble("segmentNumber") + " "+ message.getString("mediaType"));
            MyLogger.debug(ComponentTags.SENDING_DATA, "End sending data for request : " + message.getString("requestID") + " to peer " + peerID);

        } catch (Exception e) {
            MyLogger.error(ComponentTags.SENDING_DATA, "Error in sendVideoData : " + e.getMessage());
        }
    }

    // Helper method to send a wrong quality message
    public void sendWrongQuality(String peerID, String requestID, int quality) {
        // Refusal with reason 4, sent as a number, together with the quality that is actually
        // stored, so the peer learns which quality is available.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "fileRequestResponse");
        map.put("requestID", requestID);
        map.put("valid", false);
        map.put("reason", 4);
        map.put("quality", quality);
        factory.getMessageService().sendMessage(peerID, new JSONObject(map), null);
    }

    /**
     * Lists the gaps between the already sent ranges inside the subscription's range; the
     * subscription must have a non-null range. For a range from 0 to 100 with sent ranges 10–20
     * and 30–40, the result is 0–10, 20–30 and 40–100.
     */
    public final ArrayList<Range> getMissingRanges(Subscription subscription){
        long lastByte = subscription.getRange().getStart();
        long end = subscription.getRange().getEnd();
        ArrayList<Range> missingRanges = new ArrayList<>();

        // Sorts the subscription's own list in place, so the walk below sees the sent ranges in
        // Range order.
        Collections.sort(subscription.getDataSent());
        for (int i = 0; i < subscription.getDataSent().size(); i++) {
            Range currentRange = subscription.getDataSent().get(i);
            // A gap exists only when the previous end lies before the next start. lastByte then
            // moves to each range's end, even if an earlier range ended later.
            if (lastByte < currentRange.getStart()) {
                missingRanges.add(new Range(lastByte, currentRange.getStart()));
            }
            lastByte = currentRange.getEnd();
        }
        
        // If there are any remaining bytes to be sent after the last one
        if (lastByte < end || end == 0) {
            // When the subscription's end is 0, a final range is always added, whatever lastByte
            // is.
            missingRanges.add(new Range(lastByte, end));
        }
        return missingRanges;
    }

    /*
     * Helper method to remove all subscriptions for a peer
     */
    public void removeSubscription(String peerID) {
        // Collects the indices first and removes from the highest down, so earlier indices stay
        // valid while entries are removed.
        List<Integer> indices = new ArrayList<>();
        try{
            synchronized (subscriptions) {
                for (int i = 0; i < subscriptions.size(); i++) {
                    if (subscriptions.get(i).getPeerID().equals(peerID)) {
                        indices.add(i);
                    }
                }
                // Remove subscriptions in reverse order
                for (int i = indices.size() - 1; i >= 0; i--) {
                    // Unboxing to int makes remove take an index; remove with an Integer object
                    // would instead search for an equal element.
                    int index = indices.get(i);
                    subscriptions.get(index).release();
                    subscriptions.remove(index);
                    MyLogger.debug(ComponentTags.SENDING_DATA, "Subscription removed with peer " + peerID);
                }
            }
        }
         catch (Exception e){

            MyLogger.error(ComponentTags.SENDING_DATA, "Error removing subscription with peerID : " + e.getMessage());
        }
    }

        /*
     * Add the range to the list, extending an adjacent range if there is one
     * 
     */
    public final void addSentRange(long start, long end, ArrayList<Range> sentData) {
        // Joins the new range onto the first sorted neighbour that touches it, either at its start
        // or at its end. Only one neighbour is changed. For example, adding 100–200 to [0–100,
        // 200–300] gives [0–200, 200–300], and the two entries are not merged.
        Collections.sort(sentData);
        boolean added = false;
        for (int i = 0; i < sentData.size(); i++) {
            Range currentRange = sentData.get(i);
            if (currentRange.getStart() == end) {
                currentRange.setStart(start);
                added = true;
                break;
            }
            if (currentRange.getEnd() == start) {
                currentRange.setEnd(end);
                added = true;
                break;
            }
        }
        // A range that touches no neighbour is appended and the list is sorted again, so
        // getMissingRanges can walk it in order.
        if (!added) {
            sentData.add(new Range(start, end));
            Collections.sort(sentData);
        }
    }

    /**
     * Runs on the subscription's executor. An unanswered subscription is served in full by
     * sendData, with its own JSON as the request; an answered one gets the remaining bytes through
     * sendAvailableData. Exceptions are logged and not rethrown.
     */
    public static void dispatchPublish(Subscription subscription, double segmentNumber, MediaData.MediaType type, SendVideoData self, QualityData qualityData, boolean sendAvailable, byte[] bufferPartialData, long segmentSize){
        try {
            if(!subscription.isInit()){
                MyLogger.debug(ComponentTags.SENDING_DATA,  "SUBSCRIPTION FULL " +  segmentNumber+ " "+ type);
                // sendData then drops the first list entry of this peer for the same type and
                // segment.
                self.sendData(subscription.getPeerID(), subscription.getAsJson(), qualityData);
            } else {
                MyLogger.trace(ComponentTags.SENDING_DATA,  "SUBSCRIPTION PARTIAL COMPLETED " +  segmentNumber+ " "+ type);
                // segmentSize is passed as the offset argument, so new bytes are sent only when it
                // equals the subscription's stored offset.
                if(sendAvailable)
                    self.sendAvailableData(subscription, qualityData, bufferPartialData, segmentSize);
            }
        } catch (Exception e) {
            MyLogger.error(ComponentTags.SENDING_DATA, "Error in publishData executor: " + segmentNumber + " " + type + " " + e.getMessage());
        }
    }

    /**
     * Executor wrapper that logs any exception from sendAvailableData with the segment and type,
     * so the task itself never throws.
     */
    public static void sendAvailableAsync(SendVideoData self, Subscription subscription, QualityData qualityData, byte[] bufferPartialData, long segmentSize, double segmentNumber, MediaData.MediaType type){
        try {
            self.sendAvailableData(subscription, qualityData, bufferPartialData, segmentSize);
        } catch (Exception e) {
            MyLogger.error(ComponentTags.SENDING_DATA, "Error in sendAvailableData executor: " + segmentNumber + " " + type + " " + e.getMessage());
        }
    }

    /**
     * Matches on media type, video and exact segment number, ignoring quality and URL; publishData
     * sorts those out. The returned list is a new copy, but the Subscription objects in it are
     * shared.
     */
    public final ArrayList<Subscription> findSubscriptions(String itemType, String videoID, double segmentNumber){
        ArrayList<Subscription> result = new ArrayList<>();
        synchronized (subscriptions){
            for (Subscription s : subscriptions){
                if (s.getType().equals(itemType) && s.getVideoID().equals(videoID) && s.getSegmentNumber() == segmentNumber){
                    result.add(s);
                }
            }
        }
        return result;
    }

    /**
     * A null ID gives 16 zero bytes, so such packets carry an all-zero header.
     */
    public final byte[] uuidToBytes(String uuid) throws Exception {
        if (uuid == null) {
            return new byte[16];
        }
        // Remove hyphens if present
        String cleanUuid = uuid.replace("-", "");
        // The ID must be exactly 36 characters, and exactly 32 must remain after the hyphens are
        // removed, so anything else throws.
        if (uuid.length() != 36 || cleanUuid.length() != 32) {
            throw new Exception("Invalid UUID string: " + uuid);
        }
        byte[] uuidBytes = new byte[16];
        for (int i = 0; i < 16; i++) {
            int start = i * 2;
            String hex = cleanUuid.substring(start, start + 2);
            // Each pair of hex digits becomes one byte; "ab" gives 171, stored as the signed byte
            // -85. A non-hex pair throws NumberFormatException.
            uuidBytes[i] = (byte) Integer.parseInt(hex, 16);
        }
        return uuidBytes;
    }

    /**
     * Copies the arrays in order into one new array of their combined length; a null element
     * throws NullPointerException.
     */
    public final byte[] concatBytes(byte[][] chunks) throws IOException {
        int totalLength = 0;
        for (byte[] chunk : chunks) {
            totalLength += chunk.length;
        }
        byte[] output = new byte[totalLength];
        int currentIndex = 0;
        for (byte[] chunk : chunks) {
            System.arraycopy(chunk, 0, output, currentIndex, chunk.length);
            currentIndex += chunk.length;
        }
        return output;
    }

    /*
    * Send the available data that the subscription has not received yet
     */
    public void sendAvailableData(Subscription subscription){
        // Sends from storage every part of the subscription's segment that its sent ranges do not
        // cover yet, using the sub data pieces stored for that type, video, segment and quality.
        // Nothing happens when no data is stored or no sub data exists yet.
        Message msg = factory.getMessageService();
        QualityData qualityData = factory.getVideoStorage().getData(Util.parseMediaType(subscription.getType()), subscription.getVideoID(), subscription.getSegmentNumber(), subscription.getQuality());
        Date start = new Date();
        if (qualityData != null && !qualityData.getSubData().isEmpty() && qualityData.getSize() >= 0) {
            try {
                qualityData.lock.readLock().lock();
                byte[] header = uuidToBytes(subscription.getRequestID());
                // The sub data pieces are sorted in place so the loop below sends them in order.
                Collections.sort(qualityData.getSubData());
                long qualityDataSize = qualityData.getSize();
                // A size of 0 means unknown, and Util.POSITIVE_INFINITY then stands in for the
                // end, so the range stays open-ended.
                if(qualityDataSize != 0){
                    MyLogger.trace(ComponentTags.SENDING_DATA, " Data size received from direct P2P " + subscription.getType()  + " " + qualityDataSize);
                } else qualityDataSize = Util.POSITIVE_INFINITY;
                // If the subscription already has a range, that same Range object is used and may
                // be changed by the next step.
                Range range = (subscription.getRange() == null) ? new Range(0L, qualityDataSize - 1) : subscription.getRange();

                // An open-ended range gets its end set to the now-known size, not size-1. For
                // example, a size of 5000 sets the end to 5000.
                if(range.getEnd() == Util.POSITIVE_INFINITY -1 && qualityDataSize != Util.POSITIVE_INFINITY){
                    range.setEnd(qualityDataSize);
                }

                // Storing the range matters because getMissingRanges reads it from the
                // subscription.
                subscription.setRange(range);

                // The response is sent only once per subscription; numberOfChunks is -1 because
                // the pieces arrive in an unknown number of packets.
                if(!subscription.isInit()){
                    Map<String, Object> map = new HashMap<>();
                    map.put("type", "fileRequestResponse");
                    map.put("requestID", subscription.getRequestID());
                    map.put("valid", true);
                    map.put("byteStart", subscription.getRange().getStart());
                    map.put("size", subscription.getRange().getSize());
                    // While the range is still open-ended, no total size can be given, so size is
                    // replaced by null.
                    if(range.getEnd() == Util.POSITIVE_INFINITY - 1){
                        map.put("size", null);
                    }
                    map.put("numberOfChunks", -1);
                    map.put("segmentSize", qualityData.getSize());
                    map.put("quality", subscription.getQuality());
                    JSONObject json = new JSONObject(map);
                    msg.sendMessage(subscription.getPeerID(), json, null);
                    subscription.setInit(true);
                }

                // Iterate over the subData array until all data has been sent
                for (int k = 0; k < qualityData.getSubData().size(); k++) {
                    // Missing ranges are recomputed for every piece, so ranges recorded by
                    // addSentRange for earlier pieces are not sent twice.
                    MyLogger.trace(ComponentTags.SENDING_DATA, "SUB DATA SIZE"+ qualityData.getSubData().size());
                    SubVideoData subData = qualityData.getSubData().get(k);
                    ArrayList<Range> missingRanges = getMissingRanges(subscription);
                    byte[] dataBytes = subData.getData();
                    long dataSize = subData.getSize();
                    boolean isPartialData = false;
                    long startOffset = subData.getStart();
                    long endOffset = subData.getEnd();

                    // Loop over all missing ranges; a later overlapping range overrides an earlier one
                    for (int j = 0; j < missingRanges.size(); j++) {
                        Range missingRange = missingRanges.get(j);
                        // For example, a piece covering 100–200 and a missing range of 150–300
                        // give subStartBetween true and subEndBetween false. The piece is then cut
                        // from 150 to its end, which copies bytes 50 up to 101 of its data (51
                        // bytes) with offset 150.
                        boolean subStartBetween = (subData.getStart() <= missingRange.getStart() && subData.getEnd() > missingRange.getStart());
                        boolean subEndBetween = (subData.getStart() <= missingRange.getEnd() && subData.getEnd() > missingRange.getEnd());
                        // Check if data needs to be sent
                        if (subData.getStart() >= missingRange.getStart() && subData.getEnd() <= missingRange.getEnd()) {
                            // A piece lying wholly inside the missing range is sent unchanged.
                            // Each later missing range overwrites the choice made for an earlier
                            // one.
                            isPartialData = true;
                        }
                        else if(subStartBetween && subEndBetween){
                            dataSize = missingRange.getEnd()-missingRange.getStart();
                            startOffset = missingRange.getStart();
                            endOffset = missingRange.getEnd();
                            dataBytes = Arrays.copyOfRange(subData.getData(), (int) (missingRange.getStart()-subData.getStart()), (int) (missingRange.getEnd()-subData.getStart()+1));
                            isPartialData = true;
                        }
                        else if (subStartBetween) {
                            dataSize = subData.getEnd()-missingRange.getStart();
                            startOffset = missingRange.getStart();
                            endOffset = subData.getEnd();
                            dataBytes = Arrays.copyOfRange(subData.getData(), (int) (missingRange.getStart()-subData.getStart()), (int) (subData.getEnd()-subData.getStart()+1));
                            isPartialData = true;
                        }
                        else if (subEndBetween) {
                            dataSize = missingRange.getEnd() - subData.getStart();
                            startOffset = subData.getStart();
                            endOffset = missingRange.getEnd();
                            dataBytes = Arrays.copyOfRange(subData.getData(), 0, (int) (missingRange.getEnd() - subData.getStart() + 1));
                            isPartialData = true;
                        }
                    }
                    // A piece with nothing missing is skipped. If it is the last piece of a
                    // segment whose size is known, an end packet is sent whose offset field is the
                    // range size.
                    if (!isPartialData) {
                        // Nothing to send: signal the end of data once the last sub data is reached
                        if (subData.getEnd() == qualityDataSize) {
                            byte[] endSignal = concatBytes(new byte[][] { header, longToBytes(range.getSize()) });
                            msg.sendMessage(subscription.getPeerID(), endSignal);
                            MyLogger.trace(ComponentTags.SENDING_DATA, "Send empty data to signal end of data when no size in direct P2P");
                        }
                        continue;
                    }

                    // Data larger than a chunk is sent in several packets
                    if (dataSize > chunkSize) {
                        // Chunk offsets are relative to startOffset. A 40000-byte piece at 1000
                        // goes out at 1000, 16900 and 32800, and the last chunk is cut at the data
                        // length.
                        int numberOfChunks = (int) Math.ceil(dataSize / (chunkSize * 1.0f));
                        for (int i = 0; i < numberOfChunks; i++) {
                            byte[] packet;
                            try {
                                long chunkStart = i * chunkSize;
                                long chunkEnd = (i + 1) * chunkSize;
                                byte[] chunk = Arrays.copyOfRange(dataBytes, (int) chunkStart, (int) Math.min(chunkEnd, dataBytes.length));
                                byte[] chunkOffset = longToBytes(chunkStart + startOffset);
                                packet = concatBytes(new byte[][] { header, chunkOffset, chunk });
                            } catch (Exception e) {
                                // Stop chunking when a chunk can't be built
                                break;
                            }
                            msg.sendMessage(subscription.getPeerID(), packet);
                        }
                        // The whole piece range is recorded even if the chunk loop stopped early
                        // on an error.
                        addSentRange(startOffset, endOffset, subscription.getDataSent());
                        MyLogger.trace(ComponentTags.SENDING_DATA, "Data ok in direct send " + startOffset + " "+ subscription.getType() + " "+ subscription.getSegmentNumber());
                        continue;
                    }

                    // Pieces of at most chunkSize bytes go out as a single packet.
                    byte[] offset = longToBytes(startOffset);

                    // The times logged here are milliseconds since the method began, not since
                    // this piece started.
                    long timeOfConstr = new Date().getTime() - start.getTime();
                    MyLogger.trace(ComponentTags.SENDING_DATA, "Data ok in direct long2byte " + " Time: " + timeOfConstr);
                    byte[] concatenatedData = concatBytes(new byte[][] { header, offset, dataBytes });
                    timeOfConstr = new Date().getTime() - start.getTime();
                    MyLogger.trace(ComponentTags.SENDING_DATA, "Data ok in direct concat " + " Time: " + timeOfConstr);
                    msg.sendMessage(subscription.getPeerID(), concatenatedData);

                    // Recording the range lets later pieces and later calls skip these bytes.
                    addSentRange(startOffset, endOffset, subscription.getDataSent());
                    timeOfConstr = new Date().getTime() - start.getTime();

                    MyLogger.trace(ComponentTags.SENDING_DATA, "Data ok in direct send " + startOffset + " "+ subscription.getType() + " "+ subscription.getSegmentNumber() + " Time: " + timeOfConstr);
                }
            }
            catch(Exception e){
                MyLogger.error(ComponentTags.SENDING_DATA, "Error sending available data : " + e.toString());
            }
            finally{
                try {
                    qualityData.lock.readLock().unlock();
                } catch (Exception ignored) {
                    // The lock may not be held if locking failed
                }
            }
        }
    }
}
