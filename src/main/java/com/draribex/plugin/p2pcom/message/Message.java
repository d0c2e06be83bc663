/*
 * Moves peer-to-peer traffic over WebRTC data channels, acting as the client when it fetches a
 * segment and as the server when it supplies one. receiveMessage splits incoming bytes into two
 * kinds. Binary chunk frames carry a 16-byte request id, an 8-byte big-endian byte offset and a
 * payload. JSON control messages are dispatched on their "type" field, and many are answered
 * through sendMessage. Request state is kept in FileRequestStorage under a "client" or "server"
 * role, peer and request id, while segment data and segment lists come from MediaStorage. Outgoing
 * queries get a fresh random requestID, and their Callback is stored in the shared callbacks map
 * until the matching response consumes it once; release shuts the send executor down and clears
 * these references.
 */
package com.draribex.plugin.p2pcom.message;

import com.draribex.plugin.core.storage.StorageCustomDecision;
import com.draribex.plugin.p2pcom.models.WebRTCDraribexChunk;
import com.draribex.plugin.p2pcom.models.WebRTCDraribexRequest;
import com.draribex.plugin.p2pcom.models.WebRTCSendReturnValue;
import com.draribex.plugin.p2pcom.models.storage.MediaData;
import com.draribex.plugin.p2pcom.models.storage.QualityData;
import com.draribex.plugin.p2pcom.services.AbonnementService;
import com.draribex.plugin.p2pcom.storage.FileRequestStorage;
import com.draribex.plugin.p2pcom.storage.MediaStorage;
import com.draribex.plugin.p2pcom.storage.OtherPeerInfosStorage;
import com.draribex.plugin.p2pcom.storage.PeerInfosStorage;
import com.draribex.plugin.p2pcom.storage.PeerListStorage;
import com.draribex.plugin.settings.GeneralSettings;
import com.draribex.plugin.utils.Assertions;
import com.draribex.plugin.utils.ComponentTags;
import com.draribex.plugin.utils.MyLogger;
import com.draribex.plugin.utils.P2PFactory;
import com.draribex.plugin.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.DataChannel;

/**
 * Manages messaging functionality between peers using WebRTC.
 * Handles sending and receiving messages, managing callbacks,
 * and processing different message types between peers.
 */
public class Message {
    /** Index window for segment fetching strategy */
    public int indexWindow = 1;
    
    /** P2P library factory instance */
    public P2PFactory factory;
    
    /** Storage for callbacks associated with pending requests */
    public HashMap<String, Callback> callbacks = new HashMap<String, Callback>();
    
    /** Storage of peers' information */
    public PeerListStorage peerList;
    
    /** Reasons for rejecting file requests */
    public String[] reasons = {"before", "after", "just before", "other", "quality", "loop", "invalid"};    
    
    /** Executor service for asynchronous message sending */
    public ExecutorService executor;


    /**
     * Constructor for the Message class
     * @param factory P2P library factory instance
     */
    public Message(P2PFactory factory)
    {
        // The factory is kept and asked for storages and services on every call, while peerList is
        // captured once here and used by the send methods and the fileRequestStop handler.
        this.factory = factory;
        this.peerList = factory.getPeerListStorage();
        // Initialize a fixed thread pool with 4 threads for handling message sending asynchronously
        this.executor = Executors.newFixedThreadPool(4);
    }
    
    /**
     * Check if a string is a valid JSON
     * @param test String to test
     * @return true if the string is a valid JSON with a "type" field
     */
    public final boolean isValidJson(String test) 
    {
        // receiveMessage uses this test to tell control messages from binary chunk frames: any
        // payload that does not parse as a JSON object, or parses without a "type" key, is handled
        // as a chunk frame. For example, {"a":1} returns false, and so does a JSON array, because
        // new JSONObject throws on it.
        try 
        {
            JSONObject json = new JSONObject(test);
            // Check if it has a "type" field which we use for message routing
            if(!json.has("type"))
            {
                return false;
            }
            return true; 
        } 
        catch (JSONException ex) 
        { 
            return false; 
        }
    }
    /**
     * Parses the header ID from a byte buffer
     * @param buffer The byte buffer containing the header
     * @return The UUID string extracted from the buffer
     * @throws Exception if the buffer is too short
     */
    public final String parseHeaderId(byte[] buffer) throws Exception {
        // A frame must be longer than 16 bytes to pass. The first 16 bytes are the request id, and
        // the offset and payload follow them.
        if(buffer.length <= 16)
        {
            throw new Exception("Invalid buffer length for header: " + buffer.length);
        }
        // The raw id bytes are rendered by formatUuid as a lowercase dashed string, the same form
        // UUID.randomUUID().toString() gives in sendMessage, so the frame can be matched against
        // stored request ids.
        byte[] headerIdBuffer = Arrays.copyOfRange(buffer, 0, 16);
        return formatUuid(headerIdBuffer);    
    }

    /**
     * Converts a 16-byte array to a UUID string format
     * @param uuid 16-byte array representing a UUID
     * @return Formatted UUID string
     * @throws Exception if the buffer is not 16 bytes
     */
    public final String formatUuid(byte[] uuid) throws Exception {
        // Exactly 16 bytes are required because the dashed layout below assumes exactly 32 hex
        // digits.
        if(uuid.length != 16)
        {
            throw new Exception("Invalid buffer length for uuid: " + uuid.length);
        }
        
        StringBuilder hexValue = new StringBuilder();

        for (byte b : uuid) 
        {
            // Masking with 0xFF maps negative bytes into 0..255 before formatting; without it a
            // byte of -1 would print as eight f digits. A byte of 0x0A gives "a", which the branch
            // below pads to "0a" so every byte contributes exactly two digits.
            String hexB = Integer.toHexString(b & 0xFF);
            if(hexB.length() == 1)
            {
                hexValue.append("0").append(hexB);
            }
            else
            {
                hexValue.append(hexB);
            }
        }

        // The 32 digits are cut into the 8-4-4-4-12 groups of the standard UUID text form: digits
        // 0-7, 8-11, 12-15, 16-19 and 20-31.
        String uuidFormatted = hexValue.substring(0, 8) + "-" +
                hexValue.substring(8, 12) + "-" + 
                hexValue.substring(12, 16) + "-" + 
                hexValue.substring(16, 20) + "-" +  
                hexValue.substring(20);

        return uuidFormatted;
    }
    
    /**
     * Checks if the WebRTC connection for a peer is open and ready
     * @param other The peer whose connection to check
     * @return true if the connection is open, false otherwise
     */
    public boolean isWebRTCConnectionOpened(OtherPeerInfosStorage other) 
    {
        try 
        {
            // Each link of the connection chain is null-checked before use. A missing message
            // queue also counts as not open, because every send path in this class writes through
            // that queue.
            if (other != null &&
                other.getConnection() != null &&
                other.getConnection().getLocalConnection() != null &&
                other.getConnection().getDataChannel() != null &&
                other.getConnection().getMessageQueue() != null) 
            {
                // Only the OPEN state returns true; any other channel state returns false. An
                // exception while reading the state is logged and also yields false.
                return other.getConnection().getDataChannel().state() == DataChannel.State.OPEN;
            }
        } 
        catch (Exception e) 
        {
            MyLogger.error(ComponentTags.MESSAGES_P2P, "Error checking WebRTC connection state: " + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }
        
    /**
     * Main message handler - receives and processes messages from peers
     * Handles different message types including file requests, responses, and mesh info
     * @param peerID The ID of the peer sending the message
     * @param message Raw message data
     */
    public synchronized void receiveMessage(String peerID, byte[] message) 
    {
        // The method is synchronized, so messages from all peers are handled one at a time on this
        // instance, and replies sent from here can hold that lock for up to a second each. Any
        // exception escaping a branch is caught at the end and only logged, so one malformed
        // message does not stop later ones.
        try
        {
            // Convert bytes to string for processing
            String string = new String(message);
            // The payload string was built with the platform default charset. Storages and
            // services are fetched fresh from the factory for every message.
            FileRequestStorage requestStorage = factory.getFileRequestStorage();
            MediaStorage allVideoData = factory.getVideoStorage();

            // currentPeer is null when the sender is not in the peer list; of the branches below,
            // only aboRequest reads it.
            OtherPeerInfosStorage currentPeer = factory.getPeerListStorage().getPeerFromList(peerID);            
            // peerInfos describes the local peer: its uuid, its current video and audio segment
            // numbers, and its upload history.
            PeerInfosStorage peerInfos = factory.peerInfosStorage();            
            AbonnementService abonnementService = factory.getAbonnementService();
            
            // Handle binary chunk data
            if (!isValidJson(string))
            {
                // Parse the request ID from the binary message header
                String headerId = parseHeaderId(message);
                // Frame layout: bytes 0-15 are the request id, bytes 16-23 the byte offset, and
                // everything from byte 24 on is payload. Frames are looked up only under the
                // "client" role, the side that asked for the segment.
                MyLogger.trace(ComponentTags.CHUNK, "Chunk header : " + headerId);
                // Retrieve the request from storage
                WebRTCDraribexRequest myRequestClient = requestStorage.getRequest("client", peerID, headerId);
                // A missing request means it was already removed (completed, stopped locally,
                // refused or cancelled for a loop), so late frames for it are dropped with a trace
                // log.
                if(myRequestClient != null)
                {
                    // The stored request must carry the same id as the frame header; any mismatch
                    // is logged as a warning and the frame is ignored.
                    if(headerId.equals(myRequestClient.getRequestID()))
                    {
                        // For a data frame byteStart is the payload offset within the segment. For
                        // the empty closing frame the code treats byteStart - 1 as the final
                        // segment size.
                        long byteStart = readByteStart(message);
                        MyLogger.trace(ComponentTags.CHUNK, "Byte start : " + byteStart);
                        
                        // The frame fills whichever chunk the request reports as waiting. After
                        // each frame that does not finish the request, a new waiting chunk is
                        // added further down, so the next frame has a slot.
                        WebRTCDraribexChunk chunk = myRequestClient.getWaitingChunk();

                        // Extract the chunk data from the message
                        MyLogger.trace(ComponentTags.CHUNK, "Begin saving chunk : " + chunk.getIndex());
                        // The payload starts right after the 24-byte header; an empty payload
                        // marks the end-of-segment frame.
                        chunk.setData(Arrays.copyOfRange(message, 24, message.length));
                        chunk.setEndDate(new Date());
                        chunk.setStatus("received");
                        chunk.setSize(chunk.getData().length);
                        chunk.setByteStart(byteStart);                        
                        // bytesReceived and nextChunk advance for every frame, including the empty
                        // one, which adds zero bytes but still uses up a chunk index.
                        myRequestClient.setBytesReceived(myRequestClient.getBytesReceived() + chunk.getSize());
                        myRequestClient.setNextChunk(myRequestClient.getNextChunk() + 1);

                        // If we received data, emit a partial file received event
                        if(chunk.getData().length != 0)
                        {
                            // Non-empty payloads are forwarded at once with their offset so the
                            // loader can build the segment progressively. The segment size passed
                            // along is the last value set, normally from fileRequestResponse.
                            factory.getEvents().getEventsP2PLoader().emit("fileReceivedPartial", myRequestClient.getRequestID(),byteStart,chunk.getData(), myRequestClient.getSegmentSize());
                        }
                        else
                        {
                            // Validate the bytes received against expected size
                            if(myRequestClient.getBytesReceived() != byteStart - 1)
                            {
                                // For the closing frame with byteStart 1001, the code takes 1000
                                // as the size. If bytesReceived is 1000 it logs a valid size;
                                // otherwise it logs the mismatch and carries on unchanged.
                                MyLogger.infos("MESSAGES_P2P", "Invalid size because of race: " + Long.toString(myRequestClient.getBytesReceived()) + " / " + Long.toString(byteStart - 1));
                            }
                            else
                            {
                                MyLogger.infos("MESSAGES_P2P", "Valid size: " + Long.toString(myRequestClient.getBytesReceived()) + " / " + Long.toString(byteStart -1));
                            }
                            // Both segment size and expected size are overwritten with byteStart -
                            // 1, so the completion test below compares bytesReceived with this
                            // final size rather than with the size announced in
                            // fileRequestResponse.
                            myRequestClient.setSegmentSize(byteStart - 1);
                            myRequestClient.setExpectedSize(byteStart - 1);
                            // The final size is recorded in media storage for this media type,
                            // video, segment, quality and storage URL.
                            allVideoData.postPartialDataSize(Util.parseMediaType(myRequestClient.getMediaType()), 
                                myRequestClient.getVideoID(), 
                                myRequestClient.getSegmentNumber(), 
                                myRequestClient.getQuality(), 
                                myRequestClient.getSegmentSize(), 
                                myRequestClient.getStorageUrl());
                            // The empty end chunk is removed from the request's chunk list before
                            // the all-received check runs below.
                            myRequestClient.getChunks().remove(chunk); // Remove the chunk from the list
                        }
                        MyLogger.trace(ComponentTags.CHUNK, "Bytes received : " + myRequestClient.getBytesReceived() + " on " + myRequestClient.getExpectedSize() + " allChunkRecieved : " + myRequestClient.isAllChunkRecieved());
                        // Check if we have received the entire file
                        if (myRequestClient.getBytesReceived() == myRequestClient.getExpectedSize() && myRequestClient.isAllChunkRecieved()) 
                        {
                            // All data received, emit file received event
                            byte[] fileBytes = myRequestClient.getCompleteData();
                            // Completion needs both the byte count to equal the expected size and
                            // isAllChunkRecieved to be true. When fileRequestResponse carried no
                            // size, the expected size is -1, and completion can only happen once
                            // the closing frame replaces it.
                            Date currentDate = new Date();
                            // fileReceived carries the assembled bytes, the time and the mesh
                            // depth. fileRequestEnd then tells the sender to close its server-side
                            // request, and the client request is removed, so any frame still
                            // arriving for it is dropped.
                            factory.getEvents().getEventsP2PLoader().emit("fileReceived", myRequestClient.getRequestID(), currentDate, fileBytes, myRequestClient.getDepth());         
                            Map<String, Object> FileRequestEnd = new HashMap<>();
                            FileRequestEnd.put("type", "fileRequestEnd");
                            FileRequestEnd.put("requestID", myRequestClient.getRequestID());
                            // The message keeps the request's own id, because sendMessage
                            // overwrites requestID only for fileRequest, aboRequest, cancelAbo,
                            // p2pOrg and fileAvailability.
                            sendMessage(peerID, new JSONObject(FileRequestEnd) , null);
                            requestStorage.removeRequest("client", peerID, myRequestClient.getRequestID());
                        }
                        else
                        {
                            //Prepare next chunk
                            WebRTCDraribexChunk nextChunk = new WebRTCDraribexChunk((int) myRequestClient.getNextChunk());
                            // The next chunk gets index nextChunk cast to int and starts out
                            // waiting, so the following frame has a target. A progress event then
                            // reports bytesReceived against expectedSize and depth.
                            myRequestClient.getChunks().add(nextChunk);
                            nextChunk.setStartDate(new Date());
                            nextChunk.setStatus("waiting");
                            factory.getEvents().getEventsP2PLoader().emit("fileRequestStatus", "",myRequestClient.getRequestID(), 
                                myRequestClient.getBytesReceived(), myRequestClient.getExpectedSize(), myRequestClient.getDepth());
                        }
                        // The same chunk is logged at the start and end so one frame's handling
                        // can be followed in the trace output.
                        MyLogger.trace(ComponentTags.CHUNK, "Ending saving chunk : " + chunk.getIndex());
                    }
                    else
                    {
                        // Logged as a warning only; the request and its chunks are left unchanged.
                        MyLogger.warning(ComponentTags.CHUNK, "Wrong data chunk received and ignored");
                    }
                }
                else
                {
                    // Such frames are common after a stop or loop cancellation and are only
                    // traced.
                    MyLogger.trace(ComponentTags.CHUNK, "Chunk received from a cancelled request");
                }
                // Binary frames never fall through to the JSON handling below.
                return;
            }
            // Handle JSON messages
            JSONObject jsonObject = new JSONObject(string);
            if(!jsonObject.has("type"))        
            {        
                MyLogger.error(ComponentTags.MESSAGES_P2P, "Bad JSON receive, no type value inside");                
                return;
            }
            // Dispatch is a chain of string comparisons on "type"; a type that matches no branch
            // reaches the final else and is only logged.
            MyLogger.trace(ComponentTags.MESSAGES_P2P, "Message received, type : " + jsonObject.getString("type"));
            // Process based on message type
            if(jsonObject.getString("type").equals("mi"))
            {
                // mesh Index in WebRTCDraribexRequest message
                try
                {
                    // this mi message come from server perspective
                    WebRTCDraribexRequest myRequestClient = requestStorage.getRequest("client", peerID, jsonObject.getString("ri"));                      

                    // if the request is not alive, can happen in race condition
                    if(myRequestClient == null)
                    {
                        // "mi" arrives from the serving peer after it accepted our fileRequest.
                        // "ri" is our client requestID, and "mi" is a pipe-separated chain of
                        // short peer ids, each the part of a uuid before its first dash.
                        return;
                    }                                  

                    // Depth is the number of entries in the chain; for example "a1|b2|c3" gives
                    // depth 3.
                    String[] meshIndex = jsonObject.getString("mi").split("\\|"); 
                    myRequestClient.setDepth(meshIndex.length);

                    // Check if we're in a mesh loop (our own ID appears before the last position)
                    int i = findPeerIndex(peerInfos.getUuid(), meshIndex);
                    // The server appends the requester's short id last, so our own id is accepted
                    // only at the final position or when it is absent. findPeerIndex returns the
                    // first match: with chain "a1|b2|a1" and our prefix "a1" it returns 0, not 2,
                    // which counts as a loop.
                    if( i == meshIndex.length - 1 || i <= -1)
                    {                                
                            // The stored mesh id is reused when another peer sends this peer a
                            // fileRequest for the same segment: the server branch extends it with
                            // that requester's short id.
                            myRequestClient.setMeshID(jsonObject.getString("mi"));
                            // check if there is other client waiting for the same request 
                            ArrayList<WebRTCDraribexRequest> requestsOnHold = requestStorage.getRequestsForSegment("client", myRequestClient.getVideoID(), myRequestClient.getSegmentNumber(), myRequestClient.getMediaType());
                            for(int j = 0; j < requestsOnHold.size(); j++)
                            {                                            
                                JSONObject toSendOnHold = new JSONObject();
                                toSendOnHold.put("type", "mi");
                                toSendOnHold.put("ri", requestsOnHold.get(j).getRequestID());
                                toSendOnHold.put("mi", myRequestClient.getMeshID() + "|" + requestsOnHold.get(j).getPeerID().split("-")[0]); 
                            }
                            MyLogger.debug(ComponentTags.MESSAGES_P2P, "Mesh ID client received:" + myRequestClient.getMeshID() + " " + myRequestClient.getMediaType() + " " + myRequestClient.getSegmentNumber());
                    }
                    else 
                    {
                        //Loop detected we need to return segment not available reason=loop.
                        factory.getEvents().getEventsP2PLoader().emit("fileRequestStatus", "cancelled","client", "loop", 0, 0, peerID, jsonObject.getString("ri"), new Date(), 0L, 0L, 0);
                        JSONObject msg = new JSONObject();
                        msg.put("type", "fileRequestStop");
                        msg.put("requestID", jsonObject.getString("ri"));
                        this.sendMessage(peerID, msg, null);      
                        requestStorage.removeRequest("client", peerID, jsonObject.getString("ri"));
                        // myRequestClient is known to be non-null here, because the null case
                        // returned earlier.
                        MyLogger.infos(ComponentTags.MESSAGES_P2P, "Loop detected (from " + peerID + " to me " + peerInfos.getUuid() + " mesh " + jsonObject.getString("mi") + " segment " + myRequestClient.getSegmentNumber() +" "+ myRequestClient.getMediaType() );                        
                    }
                }
                catch(Exception e)
                {
                    // Errors in the mesh handling are logged and the message is otherwise ignored.
                    MyLogger.error(ComponentTags.MESSAGES_P2P, "Error while processing mesh index message : " + e.getMessage());
                    e.printStackTrace();
                }
            }
            else if(jsonObject.getString("type").equals("p2pOrg"))
            {
                // Answers a p2pOrg query with this peer's position relative to the asked segment,
                // its free resources and its current buffer. A value of -1 in pos, st or ste means
                // that field was not set.
                Map<String, Object> p2porgRes = new HashMap<>();
                p2porgRes.put("type", "p2pOrgRes");
                p2porgRes.put("requestID", jsonObject.getString("requestID"));
                p2porgRes.put("pos", -1);
                p2porgRes.put("st", -1);
                p2porgRes.put("ste", -1);
                p2porgRes.put("buf", -1);
                p2porgRes.put("r", abonnementService.getAvailableResources());

                // pos is 0 when the asked segment is ahead of our current video segment and 1 when
                // equal. For older segments it is 2 when more than two behind, else 3. At current
                // 10: asking 12 gives 0, 10 gives 1, 7 gives 2 and 9 gives 3. The video number is
                // used whatever the mediaType.
                if(jsonObject.getDouble("segmentNumber") > peerInfos.getSegmentNumber())
                {
                    p2porgRes.put("pos", 0);
                }
                if(jsonObject.getDouble("segmentNumber") == peerInfos.getSegmentNumber())
                {
                    p2porgRes.put("pos", 1);
                }
                if(jsonObject.getDouble("segmentNumber") < peerInfos.getSegmentNumber())
                {
                    if(jsonObject.getDouble("segmentNumber") < peerInfos.getSegmentNumber() - 2)
                    {
                        p2porgRes.put("pos", 2);
                    }
                    else
                    {
                        p2porgRes.put("pos", 3);
                    }

                    // For older segments, st is getFirstAfter's result minus the asked number and
                    // ste is the result itself; a result of 9 for asked 7 gives st 2 and ste 9.
                    p2porgRes.put("st", allVideoData.getFirstAfter(toMediaType(jsonObject.getString("mediaType")),jsonObject.getString("videoID"),jsonObject.getDouble("segmentNumber")) - jsonObject.getDouble("segmentNumber"));
                    p2porgRes.put("ste", allVideoData.getFirstAfter(toMediaType(jsonObject.getString("mediaType")),jsonObject.getString("videoID"),jsonObject.getDouble("segmentNumber")));
                }


                // buf is always replaced with the current buffer value before sending, so its -1
                // default never goes out.
                p2porgRes.put("buf", this.factory.factoryDraribex().getBufferService().getCurrentBuffer());
                JSONObject messageP2porgRes = new JSONObject(p2porgRes);
                sendMessage(peerID, messageP2porgRes, null);
            }
            else if(jsonObject.getString("type").equals("ping"))
            {
                // pong carries no requestID, and sendMessage adds none for this type.
                Map<String, Object> pong = new HashMap<>();
                pong.put("type", "pong");
                sendMessage(peerID, new JSONObject(pong), null);
            }
            else if (jsonObject.getString("type").equals("fileAvailability"))
            {
                MyLogger.trace(ComponentTags.MESSAGES_P2P, "Sending fileAvailability message to peer " + peerID);
                // file availability in client perspective
                GeneralSettings generalSettings = this.factory.factoryDraribex().getGeneralSettings();
                // The defaults describe an unavailable segment: sr 0, qa -1, pos -1, st -1, ste
                // -1, buf 0 and r set to our free resources. Each later step may overwrite some of
                // them.
                Map<String, Object> fileAvailabilityResponse = new HashMap<>();
                fileAvailabilityResponse.put("type", "fileAvailabilityResponse");
                fileAvailabilityResponse.put("requestID", jsonObject.getString("requestID"));
                fileAvailabilityResponse.put("sr", 0);
                // Segment not availabele by default we need to remove it in sendData value
                fileAvailabilityResponse.put("qa",-1);
                fileAvailabilityResponse.put("pos", -1);
                fileAvailabilityResponse.put("st", -1);
                fileAvailabilityResponse.put("ste", -1);
                fileAvailabilityResponse.put("buf", 0);
                fileAvailabilityResponse.put("r",abonnementService.getAvailableResources());

                // When shouldSend is false, pos, buf and r are forced to 0 and nothing else is
                // evaluated, so sr stays 0.
                if(!generalSettings.shouldSend(factory.factoryDraribex()))
                {
                    fileAvailabilityResponse.put("pos", 0);
                    fileAvailabilityResponse.put("buf", 0);
                    fileAvailabilityResponse.put("r", 0);
                }
                else
                {
                    //This is used to store segment number for 1st and 2nd choice
                    //to limit re-DL it is not perfect and must a circuit-breaker.
                    try
                    {                
                        // The custom-decision keys carry the media type as a suffix, for example
                        // "segmentNumber1video". If getData returns null for either segment key,
                        // unboxing to double throws, and the Throwable handler below answers with
                        // pos, buf and r at 0.
                        StorageCustomDecision customDecision = factory.factoryDraribex().getCustomDecision();                    
                        double segmentNumber1 = (Double) customDecision.getData("segmentNumber1" + jsonObject.getString("mediaType"));
                        double segmentNumber2 = (Double) customDecision.getData("segmentNumber2" + jsonObject.getString("mediaType"));
                        String selectedPeer = (String) customDecision.getData("lastSelectedPeer" +jsonObject.getString("mediaType"));
                                            
                        if(jsonObject.getString("mediaType").equals("video"))
                        {
                            // Video uses the same ahead/equal/behind test as p2pOrg, but the two
                            // older bands are swapped: more than two behind gives 3, and one or
                            // two behind gives 2. At current 10, asking 7 gives 3 and 9 gives 2. A
                            // media type other than video or audio leaves pos at -1.
                            if(jsonObject.getDouble("segmentNumber") > peerInfos.getSegmentNumber())
                            {
                                fileAvailabilityResponse.put("pos", 0);
                            }
                            if(jsonObject.getDouble("segmentNumber") == peerInfos.getSegmentNumber())
                            {
                                fileAvailabilityResponse.put("pos", 1);
                            }
                            if(jsonObject.getDouble("segmentNumber") < peerInfos.getSegmentNumber())
                            {

                                if(jsonObject.getDouble("segmentNumber") < peerInfos.getSegmentNumber() - 2)
                                {
                                    fileAvailabilityResponse.put("pos", 3);
                                }
                                else
                                {
                                    fileAvailabilityResponse.put("pos", 2);
                                }
                                //ste allow to put a value to what is the first avaible segment number after the waited segment.
                                fileAvailabilityResponse.put("st", allVideoData.getFirstAfter(toMediaType(jsonObject.getString("mediaType")),jsonObject.getString("videoID"),jsonObject.getDouble("segmentNumber")) - jsonObject.getDouble("segmentNumber"));
                                // Only older video segments fill st and ste; audio keeps -1 in
                                // both.
                                fileAvailabilityResponse.put("ste", allVideoData.getFirstAfter(toMediaType(jsonObject.getString("mediaType")),jsonObject.getString("videoID"),jsonObject.getDouble("segmentNumber")));
                            }
                        }
                        else if(jsonObject.getString("mediaType").equals("audio"))
                        {
                            // Audio compares against the local audio segment number and uses the
                            // same bands as video.
                            if(jsonObject.getDouble("segmentNumber") > peerInfos.getAudioSegmentNumber())
                            {
                                fileAvailabilityResponse.put("pos", 0);
                            }
                            if(jsonObject.getDouble("segmentNumber") == peerInfos.getAudioSegmentNumber())
                            {
                                fileAvailabilityResponse.put("pos", 1);
                            }
                            if(jsonObject.getDouble("segmentNumber") < peerInfos.getAudioSegmentNumber())
                            {
                                if(jsonObject.getDouble("segmentNumber") < peerInfos.getAudioSegmentNumber() - 2)
                                {
                                    fileAvailabilityResponse.put("pos", 3);
                                }
                                else{
                                    fileAvailabilityResponse.put("pos", 2);
                                }
                            }
                        }

                        // we check here if peer is selected in customDecision and with same mediaType change "possession" to 1
                        if(((Integer) fileAvailabilityResponse.get("pos")) == 0 && jsonObject.getDouble("segmentNumber") == segmentNumber2 && !selectedPeer.equals(peerID))
                        {
                            //Re-DL1 ! Unless we have other constraints we must return this value
                            fileAvailabilityResponse.put("pos", 1);
                            // When the asked segment is ahead (pos 0), equals the stored second
                            // choice, and the asker is not the last selected peer, the answer
                            // becomes pos 1 with sr 2.
                            fileAvailabilityResponse.put("sr", 2);
                        }                
                        else if(((Integer) fileAvailabilityResponse.get("pos")) == 0 && !selectedPeer.equals(peerID) && jsonObject.getDouble("segmentNumber") == segmentNumber1 && peerID.compareTo(peerInfos.getUuid()) > 0)
                        {
                            //Re-DL2 ! Unless we have other constraints we must return this value
                            fileAvailabilityResponse.put("pos", 1);
                            // The same override for the stored first choice applies only when the
                            // asker's id sorts after ours. Between two peers with distinct ids,
                            // that condition can hold on at most one side.
                            fileAvailabilityResponse.put("sr", 2);
                        }
                        if(jsonObject.has("latency"))
                        {
                            try
                            {
                                // diffLatency is our latency minus the asker's. optLong falls back
                                // to 5000 when the asker's value cannot be read. Ours 3000 and
                                // theirs 3500 give -500.
                                long latency = this.factory.factoryDraribex().getBufferService().getCurrentLatency();

                                long diffLatency = latency - jsonObject.optLong("latency", 5000);
                                
                                // The stored quality key is the media type plus "Quality", for
                                // example "videoQuality", with -1 when absent. qualityChanged
                                // starts true and turns false only when the request carries a
                                // quality different from the stored one.
                                String qualityStoredName = jsonObject.getString("mediaType") + "Quality";
                                int qualitySelected = -1;
                                boolean qualityChanged = true;
                                if(qualityStoredName != null)
                                {
                                    qualitySelected = (Integer) customDecision.getData(qualityStoredName, -1);
                                }            
                                if(jsonObject.has("quality") && qualitySelected != jsonObject.getInt("quality") )
                                {
                                    qualityChanged = false;
                                }            
                                
                                // This step overrides every earlier pos. It gives 0 when the asker
                                // is the last selected peer, when our latency is 0, or when the
                                // qualities differ.
                                if(selectedPeer.compareTo(peerID) == 0 || latency == 0 || !qualityChanged)
                                {
                                    fileAvailabilityResponse.put("pos",0);                                               
                                }
                                else if(Math.abs(diffLatency) > this.factory.factoryDraribex().getVariableSettings().latencyMetricValue && this.factory.factoryDraribex().getVariableSettings().useLatencyMetric)
                                {
                                    // With the latency metric enabled and a threshold of 300, a
                                    // diff of -500 gives pos 2 (our latency is lower) and +500
                                    // gives pos 0. Differences within the threshold fall through
                                    // to id ordering.
                                    fileAvailabilityResponse.put("pos", diffLatency < 0 ? 2 : 0);
                                }                                            
                                else
                                {       
                                    // Id ordering gives pos 1 when the asker's id sorts after ours
                                    // and 0 otherwise. Both peers apply this test to each other,
                                    // so they can arrive at different values.
                                    int temPos = peerID.compareTo(peerInfos.getUuid()) > 0? 1 : 0;                                                  
                                    fileAvailabilityResponse.put("pos", temPos);
                                }
                            }
                            catch(Exception e)
                            {
                                //Just to be sure that if an error produce here, we will not stop the process
                                //We should never stop here we prefer to exclude latency comparator to send the response
                            }
                        }                                    
                        // The current buffer is reported whenever the availability checks get this
                        // far without throwing.
                        fileAvailabilityResponse.put("buf", this.factory.factoryDraribex().getBufferService().getCurrentBuffer());
                        //Configure the selected Possession here ! You must choose if you set ste or st, or if you set at the same time, 0 or 1
                        QualityData qdAvailable = allVideoData.getData(toMediaType(jsonObject.getString("mediaType")),
                                        jsonObject.getString("videoID"), 
                                        jsonObject.getDouble("segmentNumber"),
                                        jsonObject.getInt("quality"));                
                        // For the exact media type, video, segment and quality, sr is 1 when data
                        // is held and 2 when an entry exists without data yet. Either value
                        // replaces the sr set by the re-download checks. A request without
                        // "quality" throws on getInt and ends in the Throwable handler.
                        if(qdAvailable != null)
                        {
                            if(qdAvailable.getData() != null)
                            {
                                //This segment is available
                                fileAvailabilityResponse.put("sr", 1);                        
                            }
                            else
                            {
                                //Segment returned as case download
                                fileAvailabilityResponse.put("sr", 2);                        
                            }
                        }
                        else
                        {
                            // With no entry held, the reason is worked out for video requests.
                            // Only the "quality" outcome changes the response below; the others
                            // leave sr at 0.
                            if(jsonObject.getString("mediaType").equals("video"))
                            {
                                String reason = "";
                                // With indexWindow 1 and an index diff of 4, at current segment
                                // 10: asking 8 gives "after", asking 20 gives "before" (10 < 16),
                                // and asking 12 gives "just before" (10 >= 8).
                                if(peerInfos.getSegmentNumber() > jsonObject.getDouble("segmentNumber"))
                                {
                                    //segment not available after currentSegmentNumber
                                    reason="after";
                                }
                                else if(peerInfos.getSegmentNumber() < jsonObject.getDouble("segmentNumber") - indexWindow * generalSettings.getIndexDiff().get(jsonObject.getString("mediaType"))  )
                                {
                                    //segment not available before currentSegmentNumber
                                    reason="before";
                                }
                                else if(peerInfos.getSegmentNumber() >= jsonObject.getDouble("segmentNumber") - indexWindow * generalSettings.getIndexDiff().get(jsonObject.getString("mediaType"))  )
                                {
                                    //segment available in the next indexWindow
                                    reason="just before";
                                }

                                //If reason == other segment isn't expected.
                                HashMap<Double, HashMap<Integer, Long>> segmentList = allVideoData.getSegmentsList(toMediaType(jsonObject.getString("mediaType")),jsonObject.getString("videoID"),0L);
                                // The segment list maps segment number to quality and size. The
                                // reason becomes "quality" when the asked segment is listed, but
                                // not at the asked quality.
                                if(segmentList != null)
                                {
                                    if(jsonObject.getString("mediaType").equals("video") && segmentList.containsKey(jsonObject.getDouble("segmentNumber")) )
                                    {
                                        //If this segment is not listed on this quality
                                        if(!segmentList.get(jsonObject.getDouble("segmentNumber")).containsKey(jsonObject.getInt("quality")))
                                        {
                                            reason = "quality";
                                        }
                                    }
                                }

                                if(reason.equals("quality"))
                                {
                                    try
                                    {
                                        // The quality with the largest recorded size wins, and
                                        // ties keep the first one met; {1:500, 2:900} gives
                                        // quality 2. qa is written unless the winner is quality 0,
                                        // and a result of -1 just rewrites the default.
                                        int bestQuality = -1;
                                        long bestSize = 0;
                                        for(Map.Entry<Integer, Long> entry : segmentList.get(jsonObject.getDouble("segmentNumber")).entrySet())
                                        {
                                            if(entry.getValue() > bestSize)
                                            {
                                                bestQuality = entry.getKey();
                                                bestSize = entry.getValue();
                                            }
                                        }
                                        if(bestQuality != 0)
                                        {
                                            fileAvailabilityResponse.put("qa", bestQuality);
                                        }
                                    }
                                    catch(Exception e)
                                    {
                                        e.printStackTrace();
                                        MyLogger.error(ComponentTags.MESSAGES_P2P, "Error treating fileAvailability if reason is quality : " + e.getMessage());
                                    }

                                    // A quality mismatch still reports sr 0; qa alone tells the
                                    // asker which quality is held.
                                    fileAvailabilityResponse.put("sr", 0);
                                }
                                else
                                {
                                    //segment not available, reason is "before", "after", "just before" or "other"
                                    fileAvailabilityResponse.put("sr", 0);

                                }
                            }
                            else if(jsonObject.getString("mediaType").equals("audio"))
                            {
                                //sr set to 0 here, reason is given, but useful fields are not set
                                fileAvailabilityResponse.put("sr", 0);
                            }
                        }
                    }
                    catch(Throwable e)
                    {
                        // Any Throwable, including failed unboxing or casts of custom-decision
                        // data, answers with pos, buf and r at 0. It keeps whatever sr, st and ste
                        // had already been set.
                        MyLogger.error(ComponentTags.MESSAGES_P2P, "Thread " + Thread.currentThread().getName() + " Error while checking file availability : " + e.getMessage() + " " + e.getStackTrace().toString());
                        fileAvailabilityResponse.put("pos", 0);
                        fileAvailabilityResponse.put("buf", 0);
                        fileAvailabilityResponse.put("r", 0);
                    }
                }
                MyLogger.debug(ComponentTags.MESSAGES_P2P, "File availability received from " + peerID + " for " + jsonObject.getString("mediaType") + " segment " + jsonObject.getDouble("segmentNumber") + " " + fileAvailabilityResponse);
                // sendMessage has no special branch for "fileAvailabilityResponse", so the asker's
                // requestID in the response is kept.
                JSONObject availabilityResponse = new JSONObject(fileAvailabilityResponse); 
                sendMessage(peerID, availabilityResponse, null);
            } 
            else if( Arrays.asList(new String[]{"fileAvailabilityResponse","p2pOrgRes","aboResponse", "cancelAboRes"}).contains(jsonObject.getString("type")))
            {
                // Callbacks are single use. They are looked up by requestID and removed before
                // running. A response whose ID was never registered, or was already removed, is
                // ignored.
                String requestId = jsonObject.getString("requestID");
                // The lookup and removal happen in one synchronized block, so a response can run
                // its callback at most once, even while sendMessage tasks remove entries from
                // other threads. The callback itself runs after the lock is released.
                Callback fileAvailabilityCallback;
                synchronized (callbacks)
                {
                    if(!callbacks.containsKey(requestId))
                    {
                        return;
                    }
                    fileAvailabilityCallback = callbacks.remove(requestId);
                }
                Assertions.checkNotNull(fileAvailabilityCallback);
                fileAvailabilityCallback.callback(requestId, peerID, jsonObject);
            }
            else if (jsonObject.getString("type").equals("fileRequest")) 
            {
                //File request in the server perspective                    
                MyLogger.debug(ComponentTags.MESSAGES_P2P, "File request received from " + peerID + " for " + jsonObject.getString("mediaType") + " segment " + jsonObject.getDouble("segmentNumber"));
                // Any current server request from this peer for the same media type is removed
                // first, so a new request replaces the previous one.
                WebRTCDraribexRequest existingRequest = requestStorage.getCurrentRequestForPeer("server", peerID, jsonObject.getString("mediaType"));
                SendVideoData sendVideoData = this.factory.getSendVideoData();
                GeneralSettings generalSettings = this.factory.factoryDraribex().getGeneralSettings();
                if(existingRequest != null)
                {
                    requestStorage.removeRequest("server", peerID, existingRequest.getRequestID());
                }
                // When shouldSend is false, the answer is invalid with reason 0, which the
                // requester maps to "before" through its reasons array. No server request is
                // stored.
                if(!generalSettings.shouldSend(factory.factoryDraribex()))
                {
                    Map<String, Object> fileRequestResponse = new HashMap<>();
                    fileRequestResponse.put("type", "fileRequestResponse");
                    fileRequestResponse.put("requestID", jsonObject.getString("requestID"));
                    fileRequestResponse.put("valid", false);
                    fileRequestResponse.put("reason", 0);
                    fileRequestResponse.put("after", 0);
                    fileRequestResponse.put("before", 0);
                    JSONObject request = new JSONObject(fileRequestResponse);
                    sendMessage(peerID, request, null);
                    return;
                }
                
                // Mesh id: if this peer is itself fetching the same segment as a client and that
                // request has a mesh id, the chain is extended with the requester's short id. Our
                // uuid "ab12-..." and requester "cd34-..." give "ab12|cd34", and an existing
                // "ef56|ab12" becomes "ef56|ab12|cd34".
                ArrayList<WebRTCDraribexRequest> otherMeshRequests = requestStorage.getRequestsForSegment("client", jsonObject.getString("videoID"), jsonObject.getDouble("segmentNumber") , jsonObject.getString("mediaType"));

                String meshID;
                if(otherMeshRequests != null && !otherMeshRequests.isEmpty() && otherMeshRequests.get(0) != null && otherMeshRequests.get(0).getMeshID() != null && !otherMeshRequests.get(0).getMeshID().isEmpty())
                {
                    meshID = otherMeshRequests.get(0).getMeshID() + "|" + peerID.split("-")[0];
                }
                else 
                {
                    meshID = peerInfos.getUuid().split("-")[0] + "|" + peerID.split("-")[0];
                }
                MyLogger.trace(ComponentTags.MESSAGES_P2P, "MESH ID server : " + meshID);
                Map<String, Object> msg = new HashMap<>();
                msg.put("type", "mi");
                msg.put("ri", jsonObject.getString("requestID"));
                msg.put("mi", meshID);
                JSONObject message1 = new JSONObject(msg);
                // The mi message is sent before availability is checked, so a refused request also
                // receives one; the client ignores it once its request is gone.
                sendMessage(peerID, message1 , null);

                // The server request is built from the incoming JSON. Mesh id and a zero byte
                // count are set so the end and stop handlers can compute the upload rate from
                // bytesSent.
                WebRTCDraribexRequest myRequestServer = requestStorage.initRequest("server", peerID, jsonObject.getString("requestID"), jsonObject);
                myRequestServer.setMeshID(meshID);
                myRequestServer.setBytesSent(0);
                QualityData qdAvailable = allVideoData.getData(toMediaType(myRequestServer.getMediaType()),
                                myRequestServer.getVideoID(), 
                                myRequestServer.getSegmentNumber(),
                                myRequestServer.getQuality());  
                
                // When an entry exists there are three outcomes. A non-empty request URL that
                // differs from the stored one is refused with reason index 4 ("quality"). Held
                // data is sent at once through sendData. An entry without data is marked
                // justBefore and subscribed through createSubscription.
                if(qdAvailable != null)
                {
                    //Segment availability based on URL
                    if(!myRequestServer.getStorageUrl().equals("") && !qdAvailable.getStorageUrl().equals(myRequestServer.getStorageUrl()))
                    {
                        //There is a certain risk that segment storedUrl is not the same url than ready to be sent
                        Map<String, Object> fileRequestResponse = new HashMap<>();
                        fileRequestResponse.put("type", "fileRequestResponse");
                        fileRequestResponse.put("requestID", jsonObject.getString("requestID"));
                        fileRequestResponse.put("valid", false);
                        fileRequestResponse.put("reason", indexOfReason("quality"));
                        
                        fileRequestResponse.put("after", allVideoData.getFirstAfter(toMediaType(jsonObject.getString("mediaType")),myRequestServer.getVideoID(),jsonObject.getDouble("segmentNumber")));
                        // "before" carries our current video segment number, even for audio
                        // requests.
                        fileRequestResponse.put("before", peerInfos.getSegmentNumber());
                        
                        JSONObject filerequestresponse = new JSONObject(fileRequestResponse);
                        sendMessage(peerID, filerequestresponse , null);
                        return;
                    }

                    //Data is available, send it
                    if(qdAvailable.getData() != null)
                    {
                        // Marking the request data-ready before sendData lets later handlers see
                        // that sending began from held data.
                        myRequestServer.setDataReady(true);
                        sendVideoData.sendData(peerID, jsonObject, qdAvailable);
                        return;
                    }

                    //Data is not already ready.
                    MyLogger.debug(ComponentTags.MESSAGES_P2P, "REASON SERVER : Downloading " + jsonObject.getString("segmentNumber"));
                    // The request stays stored, so fileRequestEnd or fileRequestStop can later
                    // find it and remove the subscription.
                    myRequestServer.setJustBefore(true);
                    sendVideoData.createSubscription(peerID, jsonObject);
                    return;
                }
                // Nothing is held for this segment, so a reason is classified against the local
                // video or audio position. The reason stays empty for any other media type.
                String reason="";
                if(jsonObject.getString("mediaType").equals("video"))
                {
                    if(peerInfos.getSegmentNumber() > jsonObject.getDouble("segmentNumber"))
                    {
                        //segment not available after currentSegmentNumber
                        reason="after";
                    }
                    else if(peerInfos.getSegmentNumber() < jsonObject.getDouble("segmentNumber") - indexWindow * generalSettings.getIndexDiff().get(jsonObject.getString("mediaType"))  )
                    {
                        //segment not available before currentSegmentNumber
                        reason="before";
                    }
                    else if(peerInfos.getSegmentNumber() >= jsonObject.getDouble("segmentNumber") - indexWindow * generalSettings.getIndexDiff().get(jsonObject.getString("mediaType"))  )
                    {
                        //segment will be available in the next indexWindow seconds
                        reason="just before";
                    }

                    //If reason == other segment isn't expected.
                }
                else if(jsonObject.getString("mediaType").equals("audio"))
                {
                    // Audio uses the same three tests as video, measured against the local audio
                    // segment number and the audio index diff.
                    if(peerInfos.getAudioSegmentNumber() > jsonObject.getDouble("segmentNumber"))
                    {
                        //segment not available after currentSegmentNumber
                        reason="after";
                    }
                    else if(peerInfos.getAudioSegmentNumber() < jsonObject.getDouble("segmentNumber") - indexWindow * generalSettings.getIndexDiff().get(jsonObject.getString("mediaType")))
                    {
                        //segment not available before currentSegmentNumber
                        reason="before";
                    }
                    else if(peerInfos.getAudioSegmentNumber() >= jsonObject.getDouble("segmentNumber") - indexWindow * generalSettings.getIndexDiff().get(jsonObject.getString("mediaType")))
                    {
                        //segment will be available in the next indexWindow seconds
                        reason="just before";
                    }
                }

                // As in the availability branch, a segment listed at other qualities but not the
                // asked one turns the reason into "quality", here for both video and audio.
                HashMap<Double, HashMap<Integer, Long>> segmentList = allVideoData.getSegmentsList(toMediaType(jsonObject.getString("mediaType")), myRequestServer.getVideoID(), 0L);
                if(segmentList != null)
                {
                    if(myRequestServer.getMediaType().equals("video") && segmentList.containsKey(jsonObject.getDouble("segmentNumber")) )
                    {
                        //If this segment does not exist on this quality (but maybe exist on an other quality)
                        if(!segmentList.get(jsonObject.getDouble("segmentNumber")).containsKey(jsonObject.getInt("quality")))
                        {
                            reason = "quality";
                        }
                    }
                    if(myRequestServer.getMediaType().equals("audio") && segmentList.containsKey(jsonObject.getDouble("segmentNumber")) )
                    {
                        //If this segment does not exist on this quality (but maybe exist on an other quality)
                        if(!segmentList.get(jsonObject.getDouble("segmentNumber")).containsKey(jsonObject.getInt("quality")))
                        {
                            //Reason is return to false by default if segment is here missing on his quality, maybe is missing for everyone !
                            reason = "quality";
                        }
                    }

                }
                myRequestServer.setReason(reason);
                // value only feeds the debug line; it picks the local position matching the
                // request's media type.
                double value = jsonObject.getString("mediaType").equals("video") ? peerInfos.getSegmentNumber() 
                : peerInfos.getAudioSegmentNumber();
                MyLogger.debug(ComponentTags.MESSAGES_P2P, "REASON SERVER : " + reason + " " + jsonObject.getString("mediaType") + " " + jsonObject.getDouble("segmentNumber") + " " + value + " " + jsonObject.getDouble("segmentNumber") + " " + generalSettings.getIndexDiff().get(jsonObject.getString("mediaType")));
                // Only "just before" keeps the server request and subscribes. Every other reason
                // removes the request and sends an invalid response whose reason is the index in
                // reasons: "after" gives 1 and "quality" gives 4.
                if(reason.equals("just before"))
                {
                    // the segment will be available on the server very soon, creating a subscription
                    sendVideoData.createSubscription(peerID, jsonObject);
                }
                else
                {
                    //Segment isn't in memory, nor on the way to be in memory on this client
                    //remove the request of the requestID because it failed the sending
                    requestStorage.removeRequest("server", peerID, jsonObject.getString("requestID"));
                    Map<String, Object> fileRequestResponse = new HashMap<>();
                    fileRequestResponse.put("type", "fileRequestResponse");
                    fileRequestResponse.put("requestID", jsonObject.getString("requestID"));
                    fileRequestResponse.put("valid", false);
                    fileRequestResponse.put("reason", indexOfReason(reason));
                    
                    // after is getFirstAfter's result for the asked segment, and before is our
                    // current video segment.
                    fileRequestResponse.put("after", allVideoData.getFirstAfter(toMediaType(jsonObject.getString("mediaType")),myRequestServer.getVideoID(),jsonObject.getDouble("segmentNumber")));
                    fileRequestResponse.put("before", peerInfos.getSegmentNumber());

                    JSONObject filerequestresponse = new JSONObject(fileRequestResponse);
                    sendMessage(peerID, filerequestresponse , null);
                }
            }
            else if (jsonObject.getString("type").equals("fileRequestResponse")) 
            {
                //File request response in the client perspective
                MyLogger.debug(ComponentTags.MESSAGES_P2P, "FileRequestResponse received from peer " + peerID + " : " + jsonObject);
                // A valid response moves the client request to ongoing and records the sizes and
                // chunk count the server announced.
                if(jsonObject.getBoolean("valid"))
                {
                    //Our request is valid, receive the data
                    WebRTCDraribexRequest myRequestClient = requestStorage.getRequest("client", peerID, jsonObject.getString("requestID"));
                    if(myRequestClient != null)
                    {
                        myRequestClient.setStatus("ongoing");
                        myRequestClient.setSegmentSize(jsonObject.getLong("segmentSize"));
                        if(jsonObject.isNull("size"))
                        {
                            // A null size leaves the expected size at -1 until the closing frame
                            // sets the real one.
                            myRequestClient.setExpectedSize(-1);
                        }
                        else
                        {
                            myRequestClient.setExpectedSize(jsonObject.getInt("size"));
                        }
                        myRequestClient.setNumberOfChunk(jsonObject.getInt("numberOfChunks"));
                        // byteStart defaults to 0 when the server sends none.
                        long byteStart = (jsonObject.has("byteStart")) ? jsonObject.getInt("byteStart") : 0;
                        myRequestClient.setByteStart(byteStart);
                        factory.getEvents().getEventsP2PLoader().emit("fileRequestStatus", "",jsonObject.getString("requestID"), 
                            myRequestClient.getBytesReceived(), myRequestClient.getExpectedSize(), myRequestClient.getDepth());
                    }
                }
                else
                {
                    //Request not valid, notify the cancellation and remove the request
                    WebRTCDraribexRequest myRequestClient = requestStorage.getRequest("client", peerID, jsonObject.getString("requestID"));
                    if(myRequestClient != null)
                    {
                        // The numeric reason is mapped back through reasons, so 4 becomes
                        // "quality". It is emitted with the after and before hints (0 when absent)
                        // before the client request is removed.
                        MyLogger.debug(ComponentTags.MESSAGES_P2P, "File request status unvalid while treating FileRequestResponse. Reason :  " + reasons[jsonObject.getInt("reason")] + " for " + myRequestClient.getMediaType() + " segment " + myRequestClient.getSegmentNumber()  );
                        factory.getEvents().getEventsP2PLoader().emit("fileRequestStatus", "cancelled","client", reasons[jsonObject.getInt("reason")], jsonObject.optInt("after",0), jsonObject.optInt("before",0),peerID, jsonObject.optString("requestID", "default"), new Date(), myRequestClient.getBytesReceived(), myRequestClient.getExpectedSize(),-1);
                        
                        requestStorage.removeRequest("client", peerID, jsonObject.getString("requestID"));
                    }
                }
            }
            else if (jsonObject.getString("type").equals("fileRequestEnd"))
            {
                //File request end in the server perspective
                WebRTCDraribexRequest myRequestServer = requestStorage.getRequest("server", peerID, jsonObject.getString("requestID"));
                if(myRequestServer != null)
                {
                    // The subscription is removed, the upload rate is recorded, and then the
                    // server request is dropped.
                    Date currentEndDate = new Date();
                    factory.getEvents().getEventsP2PLoader().emit("fileRequestStatus", "stopped","ended", "server", peerID, jsonObject.optString("requestID", "default"), 
                        myRequestServer.getStartDate(), new Date(), myRequestServer.getBytesSent() ); 
                    //Here I have to remove the subscription in the sendVideoData part
                    factory.getSendVideoData().removeSubscription(peerID, jsonObject.getString("requestID"));
                    // Rate in bits per second: bytesSent times 8, divided by elapsed seconds, then
                    // floored. 500000 bytes over 2000 ms gives 4000000 / 2.0 = 2000000.
                    peerInfos.addLastUpload(peerID, (long) Math.floor((myRequestServer.getBytesSent() * 8) / ((currentEndDate.getTime() - myRequestServer.getStartDate().getTime()) / 1000.0)), myRequestServer.getStartDate(), currentEndDate );
                    
                    requestStorage.removeRequest("server", peerID, jsonObject.getString("requestID"));
                }  
            }
            else if (jsonObject.getString("type").equals("fileRequestStop"))
            {
                // in server perspective stop sending the segment for this request and remove it
                OtherPeerInfosStorage otherPeerStorage = peerList.getPeerFromList(peerID);
                // If the peer is not listed, the queue cleanup below throws inside its own try and
                // is only logged. The status event, rate and removal still happen.
                WebRTCDraribexRequest myRequestServer = requestStorage.getRequest("server", peerID, jsonObject.getString("requestID"));
                Date currentEndDate = new Date();
                if(myRequestServer != null)
                {
                    //request exists
                    //if current time is exactly the same as the request start time then it will create an INFINITY error on the request result.                   
                    factory.getEvents().getEventsP2PLoader().emit("fileRequestStatus", "stopped","cancelledByRemotePeer", "server", 
                                peerID, jsonObject.getString("requestID"),
                                myRequestServer.getStartDate(), currentEndDate, myRequestServer.getBytesSent() ); 
                    factory.getSendVideoData().removeSubscription(peerID, jsonObject.getString("requestID"));
                    //remove every data message remaining inside the peer's message queue to be sure that no more data will be send
                    try {
                        if (otherPeerStorage.getConnection() != null && otherPeerStorage.getConnection().getMessageQueue() != null) {
                            // Only queue entries tagged "data" are removed; binary frames are
                            // queued with that tag by the byte[] sendMessage, while control
                            // messages use "control" and stay queued.
                            otherPeerStorage.getConnection().getMessageQueue().removeDataFromQueue("data");
                        }
                    } catch (Exception e) {
                        MyLogger.error(ComponentTags.MESSAGES_P2P, "Error removing data from queue for peer " + peerID + ": " + e.getMessage());
                        e.printStackTrace();
                    }
                    // Same rate formula as in fileRequestEnd, using the time the stop arrived as
                    // the end.
                    peerInfos.addLastUpload(peerID, (long) Math.floor((myRequestServer.getBytesSent() * 8) / ((currentEndDate.getTime() - myRequestServer.getStartDate().getTime()) / 1000.0)), myRequestServer.getStartDate(), currentEndDate );
                    requestStorage.removeRequest("server", peerID, jsonObject.getString("requestID"));
                    MyLogger.debug(ComponentTags.MESSAGES_P2P, "FileRequestStop received from peer " + peerID + " : stop sending " + myRequestServer.getMediaType() + " segment " + myRequestServer.getSegmentNumber());
                }
            }   
            else if(jsonObject.getString("type").equals("aboRequest"))
            {
                // A subscription is accepted when resources are free or the requester's IP field
                // equals 1. Only in that IP case is the requested "resource" amount reserved;
                // otherwise 0 is reserved. currentPeer is read only when no resources are free or
                // when reserving.
                if(abonnementService.getAvailableResources() > 0 || currentPeer.getIP() == 1)
                {                
                    abonnementService.reserveRessources(peerID, (currentPeer.getIP() == 1) ? jsonObject.getInt("resource") : 0);

                    Map<String, Object> aboRes = new HashMap<>();
                    aboRes.put("type", "aboResponse");
                    aboRes.put("requestID", jsonObject.getString("requestID"));
                    aboRes.put("success", true);
                    sendMessage(peerID, new JSONObject(aboRes), null);
                }
                else
                {
                    // The refusal carries the asker's requestID so its aboResponse callback is
                    // found and consumed.
                    Map<String, Object> aboRes = new HashMap<>();
                    aboRes.put("type", "aboResponse");
                    aboRes.put("requestID", jsonObject.getString("requestID"));
                    aboRes.put("success", false);
                    sendMessage(peerID, new JSONObject(aboRes), null);
                }
            } 
            else if(jsonObject.getString("type").equals("cancelAbo"))
            {
                // All subscriptions of this peer are dropped before the confirmation is sent, and
                // the peer's callback is matched by requestID.
                abonnementService.removeAllAbonnements(peerID);
                Map<String, Object> cancelAbo = new HashMap<>();
                cancelAbo.put("type", "cancelAboRes");
                cancelAbo.put("requestID", jsonObject.getString("requestID"));
                sendMessage(peerID, new JSONObject(cancelAbo),null);
            }
            else if(jsonObject.getString("type").equals("notifyFirst"))
            {
                //Is called for updating local peer position if it is the first peer returning values when NoPeerToSelect is used.
                if(abonnementService.isNoPeerToSelect())
                {
                    // Only in no-peer-to-select mode, the sender's subscription is revoked and all
                    // scores are reset.
                    abonnementService.revokeAbonnement(peerID);
                    this.factory.getScoreService().resetScores();
                }
            }
            else
            {
                //Unknow message received, only log it
                MyLogger.warning(ComponentTags.MESSAGES_P2P, "Unknow message received : " + jsonObject);
            }
        }
        catch(Exception e)
        {
            // Errors from any branch, including malformed binary frames, end here and are logged.
            MyLogger.error(ComponentTags.CHUNK, "Error handling message from " + peerID + " : " + e.getMessage());
            e.printStackTrace();
        }
    }
     
    /**
     * Find the index of a peer UUID in a mesh index array
     * @param uuid UUID to find (only the first segment before the dash is used)
     * @param indexs Array of mesh indices
     * @return Position of the UUID in the array or -1 if not found
     */
    public final int findPeerIndex(String uuid, String[] indexs) 
    {
        // Only the part before the first dash is compared, so "ab12-cd34" is searched as "ab12".
        // The first matching position is returned, and an empty array gives -1.
        uuid = uuid.split("-")[0];
        for (int j = 0; j < indexs.length; j++) 
        {
            if (indexs[j].equals(uuid)) 
            {
                return j;
            }
        }
        return -1;
    }

    /**
     * Gets the index of a reason string in the reasons array
     * @param reason Reason string to find
     * @return Index of the reason in the array or -1 if not found
     */
    public final int indexOfReason(String reason)
    {
        // Linear search in reasons; any string not in the array returns -1. The index is what
        // fileRequestResponse carries as "reason".
        for(int i = 0; i < reasons.length; i++)
        {
            if(reason.equals(reasons[i]))
            {
                return i;
            }
        }
        return -1;
    }
    
    /**
     * Release resources and clean up references to avoid memory leaks
     */
    public void release() {
        // The executor is shut down first so pending send tasks can finish while the callbacks map
        // still exists. Fields are cleared afterwards, so the send and receive methods must not be
        // called after release because they dereference these fields.
        try {
            MyLogger.trace(ComponentTags.MESSAGES_P2P, "Releasing Message resources");
            
            // Clean up executor
            if (executor != null && !executor.isShutdown()) {
                // shutdown accepts no new tasks but lets queued ones run, waiting up to 5 seconds.
                // shutdownNow then interrupts the rest and waits 2 more, about 7 seconds in total
                // at most.
                executor.shutdown();
                try {
                    // Wait for pending tasks to complete
                    if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
                        // Force termination if tasks don't complete in time
                        executor.shutdownNow();
                        // Wait again after forced shutdown
                        if (!executor.awaitTermination(2, TimeUnit.SECONDS)) {
                            MyLogger.error(ComponentTags.MESSAGES_P2P, "ExecutorService did not terminate");
                        }
                    }
                } catch (InterruptedException e) {
                    // Re-interrupt the current thread if interrupted during shutdown
                    MyLogger.error(ComponentTags.MESSAGES_P2P, "Interrupted during executor shutdown");
                    // When interrupted during the wait, the executor is forced down and the
                    // thread's interrupt flag is restored for the caller.
                    executor.shutdownNow();
                    Thread.currentThread().interrupt();
                }
            }
            // The executor reference is cleared even when it was already shut down.
            executor = null;
            
            // Clean up callbacks
            if (callbacks != null) {
                // Clearing before nulling drops any callbacks still waiting for a response.
                callbacks.clear();
                callbacks = null;
            }
            
            // Clean up references to factory and peer list
            factory = null;
            peerList = null;
            
            // Clear array references
            reasons = null;
            
            // Reset integer fields
            indexWindow = 0;
            
            // Traced only when the steps above completed without an exception.
            MyLogger.trace(ComponentTags.MESSAGES_P2P, "Message resources have been released");
        } catch (Exception e) {
            // Failures during release are logged and not rethrown.
            MyLogger.error(ComponentTags.MESSAGES_P2P, "Error releasing Message resources: " + e.getMessage());
        }
    }

    /**
     * Send a message to all known peers
     * @param jsonObject Message to send
     * @param callback Callback for responses (if applicable)
     * @return List of return values from sending to each peer
     */
    public ArrayList<WebRTCSendReturnValue> sendAll(JSONObject jsonObject, Callback callback)
    {
        // The same JSONObject is passed to every peer, and sendMessage writes into it. For types
        // that get a requestID, the object ends up holding the id made for the last peer, while
        // each peer's own id is in its return value. Unlisted peers add null.
        ArrayList<String> peerIdList = this.peerList.getListKeys();
        ArrayList<WebRTCSendReturnValue> values = new ArrayList<>();
        
        for (String peerId : peerIdList)
        {
            values.add(this.sendMessage(peerId, jsonObject, callback));
        }
        return values;
    }

    /**
     * Sends a JSONObject message to a specific peer
     * @param peerID The target peer ID
     * @param jsonObject The JSON object to send
     * @param callback Callback for responses (if applicable)
     * @return Return value indicating success or failure
     */
    public WebRTCSendReturnValue sendMessage(String peerID, JSONObject jsonObject, Callback callback) 
    {
        // Returns null when the peer is not listed. It also returns null for any type that sets no
        // return value, such as replies and a successful fileRequestStop, unless an error occurs.
        OtherPeerInfosStorage otherPeerStorage = this.peerList.getPeerFromList(peerID);
        FileRequestStorage requestStorage = factory.getFileRequestStorage();
        GeneralSettings generalSettings = factory.factoryDraribex().getGeneralSettings();

        WebRTCSendReturnValue sendReturnValue = null;
        // A fresh id is made on every call, but it is attached to the message only for
        // fileRequest, subscription, org and availability queries.
        String requestID = UUID.randomUUID().toString();
        
        if(otherPeerStorage != null)
        {
            try
            { 
                //Message to send in the client perspective
                if(jsonObject.getString("type").equals("fileRequest"))
                {
                    // Only one client request per peer and media type is allowed. When one exists,
                    // nothing is sent and the return value carries the existing request.
                    WebRTCDraribexRequest existingRequest = requestStorage.getCurrentRequestForPeer("client", peerID,jsonObject.getString("mediaType"));
                    if(existingRequest != null)
                    {                        
                        MyLogger.trace(ComponentTags.MESSAGES_P2P, "Did not sent FileRequeststatus, a request already exists " + existingRequest.getRequestID());
                        return new WebRTCSendReturnValue(peerID, false, "Request already exists", existingRequest, existingRequest.getRequestID());
                    }                                  
                    sendReturnValue = new WebRTCSendReturnValue(peerID, true, "", requestID);
                    // The client request is registered before sending, so an mi message,
                    // fileRequestResponse or binary frame arriving for this id finds it.
                    WebRTCDraribexRequest myRequest = requestStorage.initRequest("client", peerID, requestID, jsonObject);
                    jsonObject.put("requestID", requestID);

                    // The URL is removed only from the outgoing message, after initRequest has
                    // already been given the full object.
                    if(!generalSettings.getCheckUrls())
                    {
                        jsonObject.remove("storageUrl");
                    }
                    MyLogger.debug(ComponentTags.MESSAGES_P2P, "Sending file request for "+ myRequest.getMediaType() + "  segment " +  myRequest.getSegmentNumber() );
                    this.factory.getEvents().getEventsP2PLoader().emit("fileRequestStatus", "", jsonObject.getString("requestID"), 
                        myRequest.getBytesReceived(), myRequest.getExpectedSize(), myRequest.getDepth());
                    MyLogger.trace(ComponentTags.MESSAGES_P2P, "FileRequeststatus succesfully sent in filerequest");
                }
                else if(Arrays.asList(new String[]{"aboRequest", "cancelAbo", "p2pOrg"}).contains(jsonObject.getString("type")))
                {
                    //We create a new request ID
                    sendReturnValue = new WebRTCSendReturnValue(peerID, true, "", requestID);
                    jsonObject.put("requestID", requestID);
                    // Callbacks are stored before the message is queued, so a fast response cannot
                    // arrive before its callback exists.
                    synchronized (this.callbacks) {
                        this.callbacks.put(requestID, callback);
                    }
                }
                else if(jsonObject.getString("type").equals("fileAvailability"))
                {
                    //File availability message in the server perspective
                    sendReturnValue = new WebRTCSendReturnValue(peerID, true, "", requestID);
                    synchronized (callbacks) {
                        callbacks.put(requestID, callback);
                    }
                    // Availability queries also tell the other peer how many resources this peer
                    // has free.
                    jsonObject.put("r", this.factory.getAbonnementService().getAvailableResources());
                    // Attach the generated request ID
                    jsonObject.put("requestID", requestID);
                }
                else if(jsonObject.getString("type").equals("fileRequestStop"))
                {                
                    //This event is useful if requester no longer need the segment
                    WebRTCDraribexRequest myRequestClient = requestStorage.getRequest("client", peerID, jsonObject.getString("requestID"));
                    // fileRequestStop uses the caller's requestID. The local request is removed
                    // before the stop is queued, so frames still in flight are dropped by
                    // receiveMessage. An unknown id returns a failure without sending.
                    if(myRequestClient != null)
                    {
                        this.factory.getEvents().getEventsP2PLoader().emit("fileRequestStatus", "cancelledByLocalPeer",jsonObject.getString("requestID"), 
                            myRequestClient.getBytesReceived(), myRequestClient.getExpectedSize(), myRequestClient.getDepth()); 
                        MyLogger.debug(ComponentTags.MESSAGES_P2P, "FileRequestStop sent for request " + requestID + " : request stopped");
                        requestStorage.removeRequest("client", peerID, jsonObject.getString("requestID"));
                    }
                    else
                    {
                        return new WebRTCSendReturnValue(peerID, false, "Request does not exist", jsonObject.getString("requestID"));
                    }
                }
                if(jsonObject.getString("type").equals("fileRequestResponse"))
                {
                    // fileRequestResponse goes straight onto the queue on the calling thread,
                    // without the open-state check or the executor; every other type goes through
                    // the task below.
                    otherPeerStorage.getConnection().getMessageQueue().send(jsonObject, "control", 1);
                }
                else
                {
                    // The task sends with the "control" tag and priority 1 when the channel is
                    // open. If it is not open, the callback for this id is dropped so no response
                    // is awaited. It returns true in both cases.
                    Callable<Boolean> task = () -> {
                        try {
                            Thread.currentThread().setName("Send Message Thread");
                            
                            if(this.isWebRTCConnectionOpened(otherPeerStorage))
                            {
                                otherPeerStorage.getConnection().getMessageQueue().send(jsonObject, "control", 1);
                            }
                            else
                            {
                                //if WebRTC connection is not opened, we remove the request from the callbacks
                                synchronized (this.callbacks) {
                                    this.callbacks.remove(requestID);
                                }
                            }                                
                            return true;
                        } catch (Exception e) {
                            MyLogger.error(ComponentTags.MESSAGES_P2P, "Error in sendMessage task: " + e.getMessage());
                            return false;
                        }
                    };

                    // The caller blocks for at most 1000 ms. On timeout, only a fileRequest has
                    // its return value switched to failure; other types keep the value set above.
                    Future<Boolean> future = executor.submit(task);
                    try {
                        future.get(1000, TimeUnit.MILLISECONDS);
                    } catch (TimeoutException e) {
                        MyLogger.debug(ComponentTags.MESSAGES_P2P, "WebRTC message taking to long to be send");
                        if(jsonObject.getString("type").equals("fileRequest"))
                        {
                            MyLogger.debug(ComponentTags.MESSAGES_P2P, "FileRequest not send, forcing HTTP Request");
                            sendReturnValue = new WebRTCSendReturnValue(peerID, false, e.getMessage(), requestID);
                        }
                    } catch (InterruptedException | ExecutionException e) {
                        
                    } finally {                        
                        try {
                            // The future is cancelled in every case. After normal completion this
                            // has no effect, and after a timeout cancel(true) interrupts the task
                            // if it is still running.
                            future.cancel(true);
                        } catch (Exception e) {
                            MyLogger.error(ComponentTags.MESSAGES_P2P, "Error cancelling future: " + e.getMessage());
                        }
                    }
                }
            }
            catch(Exception e)
            {
                MyLogger.error(ComponentTags.MESSAGES_P2P, "Error sending message in WebRTC from JSONObject : " + e.getMessage());
                e.printStackTrace();
                // Any failure while preparing or queuing yields a failure value with the generated
                // id, and the callback stored under that id is removed.
                sendReturnValue = new WebRTCSendReturnValue(peerID,false, e.getMessage(), requestID);
                synchronized (callbacks) {
                    callbacks.remove(requestID);
                }
            }
        }
        MyLogger.trace(ComponentTags.MESSAGES_P2P, "Message sent, ready to return value");
        return sendReturnValue;
    }   

    
    /**
     * Sends a string message to a specific peer
     * @param peerID The target peer ID
     * @param string The string message to send
     * @return Return value indicating success or failure
     */
    public WebRTCSendReturnValue sendMessage(String peerID, String string)
    {
        // Text is wrapped in a JSON control message of type "string". A failure is returned only
        // when the channel is not open or an error occurs; null comes back both for an unlisted
        // peer and after a successful send.
        OtherPeerInfosStorage otherPeerStorage = this.peerList.getPeerFromList(peerID);
        factory.getFileRequestStorage();       
        String requestID = UUID.randomUUID().toString();
        
        WebRTCSendReturnValue returnSend = null;

        if(otherPeerStorage != null)
        {
            JSONObject message = new JSONObject();
            try
            {                    
                message.put("type", "string");
                message.put("message", string);

                if(this.isWebRTCConnectionOpened(otherPeerStorage))
                {
                    // The message goes out through the same queue, "control" tag and priority as
                    // JSON messages.
                    otherPeerStorage.getConnection().getMessageQueue().send(message, "control", 1);
                }
                else
                {
                    returnSend = new WebRTCSendReturnValue(peerID, false, "Not ready", requestID);
                    callbacks.remove(requestID);
                    return returnSend;
                }
            }
            catch (Exception e)
            {
                MyLogger.error(ComponentTags.MESSAGES_P2P, "Error sending message in WebRTC from JSONObject : " + e.getMessage());
                e.printStackTrace();
                returnSend = new WebRTCSendReturnValue(peerID,false, e.getMessage(), requestID);
                callbacks.remove(requestID);
                return returnSend;
            }
        }
        return null;
    }

    /**
     * Sends a binary message to a specific peer
     * @param peerID The target peer ID
     * @param message The binary message to send
     */
    public void sendMessage(String peerID, byte[] message){
        // Binary frames are queued with the "data" tag and priority 2; that tag is what
        // fileRequestStop clears from a peer's queue. Nothing is returned, and errors are only
        // logged.
        OtherPeerInfosStorage otherPeerStorage = this.peerList.getPeerFromList(peerID);
        String requestID = UUID.randomUUID().toString();
        
        if(otherPeerStorage != null)
        {
            try
            {
                // When the channel is not open, the frame is not queued.
                if(this.isWebRTCConnectionOpened(otherPeerStorage))
                {
                    otherPeerStorage.getConnection().getMessageQueue().send(message, "data", 2);
                }
                else
                {
                    new WebRTCSendReturnValue(peerID, false, "Not ready", requestID);
                    callbacks.remove(requestID);
                }
            }
            catch (Exception e)
            {
                MyLogger.error(ComponentTags.MESSAGES_P2P, "Error sending message in WebRTC from JSONObject : " + e.getMessage());
                e.printStackTrace();
                new WebRTCSendReturnValue(peerID,false, e.getMessage(), requestID);
                callbacks.remove(requestID);
            }
        }

    }

    /**
     * Extracts the byte start position from a binary message
     * @param message The binary message
     * @return The byte position value
     */
    public final long readByteStart(byte[] message) {
        // Bytes 16-23 are read big-endian, so a field ending in 03 E8 after six zero bytes gives
        // 1000. copyOfRange pads with zeros when the message is shorter than 24 bytes.
        byte[] b = Arrays.copyOfRange(message, 16, 24);
        return bytesToLong(b);
    }

    /**
     * Converts a MediaType string to the corresponding MediaType enum
     * @param type The media type string ("audio" or "video")
     * @return The corresponding MediaType enum value
     */
    public final MediaData.MediaType toMediaType(String type) {
        // Only "audio" after trimming maps to AUDIO; anything else, including "Audio", maps to
        // VIDEO.
        if (type.trim().equals("audio")) {
            return MediaData.MediaType.AUDIO;
        }
        return MediaData.MediaType.VIDEO;
    }

    /**
     * Converts a byte array to a long value
     * @param bytes Byte array to convert
     * @return Long value
     */
    public final long bytesToLong(byte[] bytes) {
        // Each byte shifts the total left by 8 and adds the byte's unsigned value, so the first
        // byte ends up most significant. {0x01, 0x02} gives 258, and eight bytes fill all 64 bits.
        long total = 0;
        for (byte b : bytes) {
            total = (total << 8) + (b & 0xff);
        }
        return total;
    }
}
