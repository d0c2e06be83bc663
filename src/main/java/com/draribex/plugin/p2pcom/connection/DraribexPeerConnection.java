/*
 * Manages one WebRTC connection to a single remote peer, with the tracker used as the signaling
 * channel for offers, answers and ICE candidates. The initiating side calls connect(), which goes
 * through createConnection(true, ...): it builds a PeerConnection and an ordered DataChannel,
 * creates an SDP offer, applies it locally and sends it through the tracker. The answering side
 * calls createConnection(false, ..., offer): it applies the remote offer, creates and applies an
 * answer and sends it back, and it receives its DataChannel later in onDataChannel. Local
 * candidates leave through onIceCandidate and remote ones enter through addRemoteIceCandidate,
 * using the same three JSON keys. Both sides register this object in the peer list storage, and
 * the MessageQueue wraps whichever DataChannel is current until release() disposes everything.
 */
package com.draribex.plugin.p2pcom.connection;

import android.content.Context;

import com.draribex.plugin.p2pcom.message.MessageQueue;
import com.draribex.plugin.p2pcom.storage.OtherPeerInfosStorage;
import com.draribex.plugin.p2pcom.storage.PeerListStorage;
import com.draribex.plugin.p2pcom.tracker.Tracker;
import com.draribex.plugin.utils.Assertions;
import com.draribex.plugin.utils.ComponentTags;
import com.draribex.plugin.utils.MyLogger;
import com.draribex.plugin.utils.P2PFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;
import org.webrtc.CandidatePairChangeEvent;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.IceCandidateErrorEvent;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpTransceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

/**
 *
 * This class is used to manage a peer to peer connection between two peers. And send data through
 * itself.
 *
 */
public class DraribexPeerConnection implements PeerConnection.Observer {

    /**
     * Null until createConnection succeeds, and set back to null by release().
     */
    public PeerConnection peerConnection;
    public PeerListStorage peerListStorage;
    public final String remotePeerId;
    /**
     * Created locally on the offering side, or handed over by onDataChannel on the answering side.
     */
    public DataChannel dataChannel;
    public DraribexDataChannelObserver dataChannelObserver;
    public P2PFactory factory;
    /**
     * Starts as null, and the constructor fills it, so each instance builds and later disposes its
     * own factory.
     */
    public PeerConnectionFactory peerConnectionFactory = null;
    public MyLogger logger;
    /**
     * joinDate and the four same* values are recorded only by connect(); the offer payload itself
     * is built from createConnection's parameters.
     */
    public Date joinDate;
    public int sameIP;
    public int sameCountry;
    public int sameRegion;
    public int sameCity;
    /**
     * Null until manageDataChannel() runs, and rebuilt each time it runs.
     */
    public MessageQueue messageQueue;
    /**
     * Keeps the shared P2PFactory, the peer list storage and the remote id, then initialises the
     * WebRTC globals and builds a factory for this connection.
     */
    public DraribexPeerConnection(P2PFactory factory, Context context, String peerId) {
        this.factory = factory;
        peerListStorage = this.factory.getPeerListStorage();
        logger = factory.myLogger();
        remotePeerId = peerId;

        // The field initializer has already set this to null, so the block runs on every
        // construction.
        if (peerConnectionFactory == null) {
            try {
                // Initialize PeerConnectionFactory globals.
                PeerConnectionFactory.InitializationOptions initializationOptions =
                        PeerConnectionFactory.InitializationOptions.builder(context)
                                .createInitializationOptions();
                // The globals must be initialised before PeerConnectionFactory.builder() is used,
                // which is why the two calls stay in this order.
                PeerConnectionFactory.initialize(initializationOptions);
                // Create a new PeerConnectionFactory instance.
                peerConnectionFactory = PeerConnectionFactory.builder().createPeerConnectionFactory();
                // Native WebRTC logging follows the plugin logger: no logger, or a level below 3
                // (for example 2), turns it off, while a level of 3 or more turns on info output
                // with thread ids and timestamps.
                if (factory.factoryDraribex().getMyLogger() == null || factory.factoryDraribex().getMyLogger().getLevel() < 3)
                    Logging.enableLogToDebugOutput(Logging.Severity.LS_NONE);
                else {
                    Logging.enableLogToDebugOutput(Logging.Severity.LS_INFO);
                    Logging.enableLogThreads();
                    Logging.enableLogTimeStamps();
                }
            }
            catch(Exception e) {
                // On failure the factory stays null, so a later createConnection throws inside its
                // try blocks, logs, and returns before any negotiation.
                MyLogger.error(ComponentTags.WEBRTC, "Error initializing PeerConnectionFactory for peer " + remotePeerId + ": " + e.getMessage());
            }
        }
    }

    /**
     * Create a DataChannelObserver
     * @return the dataChannelObserver
     */
    public final DraribexDataChannelObserver createDataChannelObserver() {
        try {
            // The field is replaced on each call, so onIceConnectionChange and release() act on
            // the most recently registered observer.
            dataChannelObserver = new DraribexDataChannelObserver(remotePeerId, factory, this);
            return dataChannelObserver;
        }
        catch(Exception e) {
            MyLogger.error(ComponentTags.WEBRTC, "Error creating DataChannelObserver for peer " + remotePeerId + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * Add a remote Peer candidate
     * @param candidate
     */
    public void addRemoteIceCandidate(JSONObject candidate) {
        try {
            IceCandidate iceCandidate;
            // Reads the same keys that onIceCandidate writes on the other peer; a missing key
            // throws a JSONException, which is logged, and the candidate is dropped.
            String sdpMid = candidate.getString("sdpMid");
            int sdpMLineIndex = candidate.getInt("sdpMLineIndex");
            String sdp = candidate.getString("candidate");
            iceCandidate = new IceCandidate(sdpMid, sdpMLineIndex, sdp);
            // Needs peerConnection to exist already; if it is still null, the NullPointerException
            // is caught below and only logged.
            peerConnection.addIceCandidate(iceCandidate);
            MyLogger.debug(ComponentTags.WEBRTC,"Success in adding remote ice candidate");
        } catch (Exception e) {
            MyLogger.error(ComponentTags.WEBRTC,"WEBRTC Error adding remote ice candidate : " + e.getMessage());
        }
    }

    /**
     * Creates offer and sends it through the tracker.
     * @param joinDate the date the group was joined
     */
    public void connect(Date joinDate, int sameIP, int sameCountry, int sameRegion, int sameCity) {
        try {
            MyLogger.infos(ComponentTags.WEBRTC, "Initiating connection with peer : " + remotePeerId);
            // Stops a second offer to a peer already marked connected; a peer missing from the
            // list is treated as not connected.
            OtherPeerInfosStorage otherInfos = peerListStorage.getPeerFromList(remotePeerId);
            if (otherInfos == null || !otherInfos.isConnected()) {
                this.joinDate = joinDate;
                this.sameIP = sameIP;
                this.sameCountry = sameCountry;
                this.sameRegion = sameRegion;
                this.sameCity = sameCity;
                // Always takes the offering role; the answering role is only reached when another
                // caller passes isOffer false with the received offer text.
                createConnection(true, remotePeerId, joinDate, sameIP, sameCountry, sameRegion, sameCity, null);
            }}
        catch (Exception e) {
            MyLogger.error(ComponentTags.WEBRTC, "Error connecting to peer " + remotePeerId + ": " + e.getMessage());
        }
    }

    /**
     * Sets up both roles. isOffer true creates the channel and sends an offer, and false applies
     * the given offer and sends an answer. The offer string is read only when isOffer is false,
     * and date is read only when isOffer is true.
     */
    public void createConnection(boolean isOffer, String remotePeerId, Date date, int sameIP, int sameCountry, int sameRegion, int sameCity, String offer) {
        // Fetched once here so the anonymous SDP observers below can capture it, along with the
        // effectively final parameters.
        Tracker t = factory.tracker();
        // A blacklisted peer gets no PeerConnection, no peer list entry and no signaling; the call
        // only logs.
        if(factory.getBlackListStorage().hasInBlacklist(remotePeerId)) {
            MyLogger.debug(ComponentTags.WEBRTC,"Connection requested to an unreliable peer. Request ignored: " + remotePeerId);
        }
        else {

            if (isOffer) {
                try {
                    // This object is passed as the PeerConnection.Observer, so the on* callbacks
                    // below receive the events for this connection.
                    peerConnection = peerConnectionFactory.createPeerConnection(factory.getPeersConnectionManager().getIceServers(), this);
                    DataChannel.Init init = new DataChannel.Init();
                    // Ordered delivery makes messages arrive in the order the MessageQueue sends
                    // them.
                    init.ordered = true;
                    Assertions.checkNotNull(peerConnection);
                    // The channel label is the remote peer id; it must be created before the offer
                    // so that the offer SDP includes the data channel.
                    dataChannel = peerConnection.createDataChannel(remotePeerId, init);
                    dataChannel.registerObserver(createDataChannelObserver());
                    // Records the peer and links this connection to it, so that onDataChannel on
                    // either side and connect() can find the entry.
                    peerListStorage.addOrUpdateInList(remotePeerId, date, sameIP, sameCountry, sameRegion, sameCity);
                    peerListStorage.updatePeerConnectionInfos(this.remotePeerId, this);
                    // Builds the MessageQueue right away on the offering side, while the channel
                    // may not be open yet.
                    manageDataChannel();
                } catch (Exception e) {
                MyLogger.error(ComponentTags.WEBRTC, "Error creating PeerConnection/DataChannel for offer with peer " + remotePeerId + ": " + e.getMessage());
                e.printStackTrace();
                // Returning here skips offer creation, so a failed setup sends nothing through the
                // tracker.
                return;
            }
        }
            else {
                try {
                    // No DataChannel is created in this role; the remote side's channel arrives
                    // through onDataChannel.
                    peerConnection = peerConnectionFactory.createPeerConnection(factory.getPeersConnectionManager().getIceServers(), this);
                    peerListStorage.addOrUpdateInList(remotePeerId, date, sameIP, sameCountry, sameRegion, sameCity);
                    peerListStorage.updatePeerConnectionInfos(this.remotePeerId, this);
                    OtherPeerInfosStorage otherInfos = peerListStorage.getPeerFromList(remotePeerId);
                    // Marks this node as first in the group when the list is empty, or holds one
                    // entry that is not this peer; for example, one unrelated entry and a null
                    // lookup for remotePeerId sets the flag.
                    if(peerListStorage.getPeerList().size() == 0 ||
                            (peerListStorage.getPeerList().size() == 1 && otherInfos == null)) {
                        factory.getPeersConnectionManager().setFirstInGroup(true);
                    }
                }
                catch (Exception e) {
                MyLogger.error(ComponentTags.WEBRTC,"Error creating PeerConnection for answer with peer " + remotePeerId + ": " + e.getMessage());
                e.printStackTrace();
                return;
            }}
        // Negotiation starts only after the setup above has succeeded, because both failure
        // branches return early.
        if(isOffer) {
            try {
                MediaConstraints constraints = new MediaConstraints();
                constraints.optional.add(
                        new MediaConstraints.KeyValuePair("VoiceActivityDetection", "true"));
                peerConnection.createOffer(new SdpObserver() {
                    @Override
                    public void onCreateSuccess(final SessionDescription sessionDescription) {
                        try {
                            MyLogger.trace(ComponentTags.WEBRTC,"Local offer created : " + sessionDescription.description);
                            // Passing this same observer makes its onSetSuccess fire once the
                            // local description is applied, and that is where the offer is sent.
                            peerConnection.setLocalDescription(this, sessionDescription);
                        }
                        catch (Exception e) {
                            MyLogger.error(ComponentTags.WEBRTC,"Error during setLocalDescription from offer created : " + e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSetSuccess() {
                        try {
                            MyLogger.trace(ComponentTags.WEBRTC,"Local offer set successfully");
                            // The description is read back from the connection rather than taken
                            // from the created object, so the applied version is the one sent.
                            SessionDescription localDescription = peerConnection.getLocalDescription();
                            JSONObject sdp = new JSONObject();
                            sdp.put("type", "offer");
                            sdp.put("sdp", localDescription.description);

                            JSONObject payload = new JSONObject();
                            payload.put("remotePeerID", remotePeerId);
                            payload.put("description", sdp);
                            payload.put("sameIP", sameIP);
                            payload.put("sameCountry", sameCountry);
                            payload.put("sameRegion", sameRegion);
                            payload.put("sameCity", sameCity);
                            // Sent as milliseconds since the epoch, along with the four same*
                            // values, so the receiver can record them for this peer.
                            payload.put("joinDate", date.getTime());
                            t.transfer(payload);

                        }
                        catch (Exception e) {
                            MyLogger.error(ComponentTags.WEBRTC,"Error in onSetSuccess for offer: " + e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCreateFailure(final String error) {
                        MyLogger.error(ComponentTags.WEBRTC,"Failed to create local offer error:" + error);
                    }

                    @Override
                    public void onSetFailure(final String error) {
                        MyLogger.error(ComponentTags.WEBRTC,"Failed to set local description error:" + error);
                    }
                }, constraints);
            }
            catch (Exception e) {
                MyLogger.error(ComponentTags.WEBRTC,"Error creating offer for peer " + remotePeerId + ": " + e.getMessage());
                e.printStackTrace();
            }}
        else {
            try {
                // The same observer handles both the answer creation and the local set that
                // follows it, as in the offer branch.
                SdpObserver sdpObserverAnswer = new SdpObserver() {
                    @Override
                    public void onCreateSuccess(final SessionDescription sessionDescription) {
                        try {
                            MyLogger.trace(ComponentTags.WEBRTC,"Local answer created after offer");
                            // Applying the answer locally triggers onSetSuccess below, which is
                            // the point where the answer goes out.
                            peerConnection.setLocalDescription(this, sessionDescription);
                        }
                        catch (Exception e) {
                            MyLogger.error(ComponentTags.WEBRTC,"Error during setLocalDescription from answer created : " + e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSetSuccess() {
                        try {
                            MyLogger.trace(ComponentTags.WEBRTC,"Set local description after receiving offer was successful");
                            SessionDescription localDescription = peerConnection.getLocalDescription();
                            JSONObject sdp = new JSONObject();
                            sdp.put("type", "answer");
                            sdp.put("sdp", localDescription.description);

                            // The answer payload carries only the peer id and the SDP, without the
                            // location flags or the join date of the offer.
                            JSONObject payload = new JSONObject();
                            payload.put("remotePeerID", remotePeerId);
                            payload.put("description", sdp);
                            t.transfer(payload);
                        }
                        catch (Exception e) {
                            MyLogger.error(ComponentTags.WEBRTC,"Error in onSetSuccess for answer: " + e.getMessage());
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onCreateFailure(final String error) {
                        MyLogger.error(ComponentTags.WEBRTC,"Failed to create local answer error:" + error);
                    }

                    @Override
                    public void onSetFailure(final String error) {
                        MyLogger.error(ComponentTags.WEBRTC,"Failed to set description error:" + error);
                    }
                };
                // Watches only the remote set; its two create callbacks are left empty because no
                // description is created through it.
                SdpObserver sdpObserverDescription = new SdpObserver() {
                    @Override
                    public void onCreateSuccess(final SessionDescription sessionDescription) {
                    }

                    @Override
                    public void onSetSuccess() {
                        MyLogger.trace(ComponentTags.WEBRTC,"Setting remote description was successful");
                    }

                    @Override
                    public void onCreateFailure(final String error) {
                    }

                    @Override
                    public void onSetFailure(final String error) {
                        MyLogger.error(ComponentTags.WEBRTC,"Failed to setting remote description error:" + error);
                    }
                };
                // A null or malformed offer fails here or in setRemoteDescription, and the error
                // is logged by the catch or onSetFailure.
                SessionDescription description = new SessionDescription(SessionDescription.Type.OFFER, offer);
                MediaConstraints constraints = new MediaConstraints();
                // The remote offer must be applied before an answer can be created, so these two
                // calls must stay in this order.
                peerConnection.setRemoteDescription(sdpObserverDescription, description);
                peerConnection.createAnswer(sdpObserverAnswer, constraints);
            }
            catch (Exception e) {
                MyLogger.error(ComponentTags.WEBRTC,"Error creating answer for peer " + remotePeerId + ": " + e.getMessage());
                e.printStackTrace();
            }}
    }}

    /**
     * Get the DataChannel
     * @return The DataChannel
     */
    public DataChannel getDataChannel() {
        try {
            // Null until a channel is created or received, and again after release().
            return dataChannel;
        }
        catch (Exception e) {
            MyLogger.error(ComponentTags.WEBRTC, "Error accessing DataChannel for peer " + remotePeerId + ": " + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Get the PeerConnection Factory to create DataChannel and PeerConnection
     * @return The PeerConnection Factory
     */
    public PeerConnectionFactory getFactory() {
        // Null after release(), or if initialisation failed in the constructor.
        return peerConnectionFactory;
    }

    /**
     * Get the PeerConnection
     * @return The PeerConnection
     */
    public PeerConnection getLocalConnection() {
        try {
            // Null before createConnection runs and after release().
            return peerConnection;
        }
        catch (Exception e) {
            MyLogger.error(ComponentTags.WEBRTC, "Error accessing PeerConnection for peer " + remotePeerId + ": " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Get the MessageQueue
     * @return The MessageQueue
     */
    public MessageQueue getMessageQueue() {
        try {
            // Null until manageDataChannel() has run, so callers should check for null before
            // sending.
            return messageQueue;
        }
        catch (Exception e) {
            MyLogger.error(ComponentTags.WEBRTC, "Error accessing MessageQueue for peer " + remotePeerId + ": " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Creates the MessageQueue that sends messages through the current DataChannel.
     */
    public void manageDataChannel() {
        try {
            // Each call replaces the queue, which then points at whatever the dataChannel field
            // holds at that moment, including null.
            messageQueue = new MessageQueue(factory, remotePeerId, dataChannel);
        }
        catch (Exception e) {
            MyLogger.error(ComponentTags.WEBRTC, "Error managing DataChannel for peer " + remotePeerId + ": " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Called when media is received on a new stream from remote peer.
     * @param mediaStreams
     */
    @Override
    public void onAddStream(MediaStream mediaStreams) {
        // Not Used
    }

    /**
     * Triggered when a new track is signaled by the remote peer, as a result of setRemoteDescription.
     * @param rtpReceiver
     * @param mediaStreams
     */
    @Override
    public void onAddTrack(RtpReceiver rtpReceiver, MediaStream[] mediaStreams) {
        // Falls back to the interface's default behaviour, as this class uses only the data
        // channel and no media tracks.
        PeerConnection.Observer.super.onAddTrack(rtpReceiver, mediaStreams);
    }

    /**
     * Triggered when the associated peer connection state has changed
     * @param peerConnectionState
     */
    @Override
    public void onConnectionChange(PeerConnection.PeerConnectionState peerConnectionState) {
        // Overall connection state is not acted on here; teardown is driven by
        // onIceConnectionChange.
        PeerConnection.Observer.super.onConnectionChange(peerConnectionState);
    }

    /**
     * Called when the remote peer opens a DataChannel.
     * @param dataChannel
     */
    @Override
    public void onDataChannel(DataChannel dataChannel) {
        try {
            // A channel is adopted only when the peer list already links this peer to a
            // connection, which createConnection sets up before negotiation.
            OtherPeerInfosStorage otherInfos = peerListStorage.getPeerFromList(remotePeerId);
            if(otherInfos == null || otherInfos.getConnection() ==  null) {
                // An unknown or unlinked peer is disconnected through the manager instead of
                // keeping the incoming channel.
                factory.getPeersConnectionManager().disconnect(remotePeerId);
            }
            else {
                // The incoming channel replaces the field, so getDataChannel and the new
                // MessageQueue both use it.
                this.dataChannel = dataChannel;
                dataChannel.registerObserver(createDataChannelObserver());
                // The event payload is a list with a single entry that marks remotePeerId as
                // added.
                ArrayList<HashMap<String,String>> tuples = new ArrayList<>();
                HashMap<String, String> peerConnected = new HashMap<>();
                peerConnected.put("modification", "add");
                peerConnected.put("uuid", remotePeerId);
                tuples.add(peerConnected);
                factory.getEvents().getEventsP2PLoader().emit("peerConnectedRefreshed", tuples);
                // Runs after the observer is registered and the event has been sent, so the queue
                // wraps the channel that was just adopted.
                manageDataChannel();
            }
            // Runs in both branches, with the same test as in createConnection: an empty list, or
            // one entry that is not this peer.
            if(peerListStorage.getPeerList().isEmpty() ||
                    (peerListStorage.getPeerList().size() == 1 && otherInfos == null)) {
                factory.getPeersConnectionManager().setFirstInGroup(true);
            }
        }
        catch (Exception e) {
            MyLogger.error(ComponentTags.WEBRTC, "Error in onDataChannel for peer " + remotePeerId + ": " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Sends a new local candidate to the remote peer through the tracker.
     * @param iceCandidate
     */
    @Override
    public void onIceCandidate(IceCandidate iceCandidate) {
        try {
            // These key names must match the ones addRemoteIceCandidate reads on the receiving
            // peer.
            JSONObject candidate = new JSONObject();
            candidate.put("candidate", iceCandidate.sdp);
            candidate.put("sdpMLineIndex", iceCandidate.sdpMLineIndex);
            candidate.put("sdpMid", iceCandidate.sdpMid);
            JSONObject payload = new JSONObject();
            payload.put("remotePeerID", remotePeerId );
            payload.put("candidate", candidate);
            // Candidates go through the tracker one by one as they are gathered, addressed by
            // remotePeerID.
            factory.tracker().transfer(payload);
            MyLogger.trace("IceCandidate", "onIceCandidate: " + iceCandidate. sdp + " for peer " + remotePeerId);
        }
        catch (Exception e) {
            MyLogger.error(ComponentTags.WEBRTC, "Failed to handle onIceCandidate event: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Called when an ICE candidate error occurs.
     * @param iceCandidateErrorEvent
     */
    @Override
    public void onIceCandidateError(IceCandidateErrorEvent iceCandidateErrorEvent) {
        // Candidate errors are left to the interface default and are not logged here.
        PeerConnection.Observer.super.onIceCandidateError(iceCandidateErrorEvent);
    }

    /**
     * Called when ICE candidates have been removed.
     * @param iceCandidates
     */
    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
        try {
            MyLogger.trace(ComponentTags.WEBRTC, "WEBRTC onIceCandidatesRemoved");
        }
        catch (Exception e) {
            MyLogger.error(ComponentTags.WEBRTC, "Error in onIceCandidatesRemoved for peer " + remotePeerId + ": " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Called any time the ICE connection state changes.
     * @param iceConnectionState
     */
    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        try {
            MyLogger.trace(ComponentTags.WEBRTC, "onIceConnectionChange : " + iceConnectionState );
            // Only DISCONNECTED and CLOSED release the observer; every other state is only logged.
            if(iceConnectionState == PeerConnection.IceConnectionState.DISCONNECTED || iceConnectionState == PeerConnection.IceConnectionState.CLOSED) {
                if (dataChannelObserver != null) {
                    // The observer is released but stays referenced, and the PeerConnection and
                    // DataChannel stay open until release() runs.
                    dataChannelObserver.release();
                }
            }
        }
        catch (Exception e) {
            MyLogger.error(ComponentTags.WEBRTC, "Error in onIceConnectionChange for peer " + remotePeerId + ": " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Called any time the IceConnectionReceivingChange changes. Can be receiving or not receiving packets.
     * @param receiving boolean
     */
    @Override
    public void onIceConnectionReceivingChange(boolean receiving) {
        try {
            MyLogger.trace(ComponentTags.WEBRTC, "onIceConnectionReceivingChange : " + receiving);
        }
        catch (Exception e) {
            MyLogger.error(ComponentTags.WEBRTC, "Error in onIceConnectionReceivingChange for peer " + remotePeerId + ": " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Called any time the ICE gathering state changes.
     * @param iceGatheringState
     */
    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState iceGatheringState) {
        try {
            MyLogger.trace(ComponentTags.WEBRTC, "onIceGatheringChange : " + iceGatheringState);
        }
        catch (Exception e) {
            MyLogger.error(ComponentTags.WEBRTC, "Error in onIceGatheringChange for peer " + remotePeerId + ": " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Triggered when signaling indicates that media will no longer be received.
     * @param rtpReceiver
     */
    @Override
    public void onRemoveTrack(RtpReceiver rtpReceiver) {
        PeerConnection.Observer.super.onRemoveTrack(rtpReceiver);
    }

    /**
     * Triggered when a remote peer close a stream.
     * @param mediaStream
     */
    @Override
    public void onRemoveStream(MediaStream mediaStream) {
        // Not Used
    }

    /**
     * Called when renegotiation is necessary.
     */
    @Override
    public void onRenegotiationNeeded() {
        try {
            MyLogger.trace(ComponentTags.WEBRTC, "WEBRTC onRenegotiationNeeded");
        }
        catch (Exception e) {
            MyLogger.error(ComponentTags.WEBRTC, "Error in onRenegotiationNeeded for peer " + remotePeerId + ": " + e.getMessage());
        }

    }

    /**
     * Called any time the selected candidate pair changes.
     * This event is fired once when we have found the selected pair,
     * and again whenever the selected pair changes, which could happen if Peers change network.
     * @param candidatePairChangeEvent
     */
    @Override
    public void onSelectedCandidatePairChanged(CandidatePairChangeEvent candidatePairChangeEvent) {
        try {
            // Delegates to the interface default and then logs the new pair.
            PeerConnection.Observer.super.onSelectedCandidatePairChanged(candidatePairChangeEvent);
            MyLogger.trace(ComponentTags.WEBRTC, "WEBRTC onSelectedCandidatePairChanged : " + candidatePairChangeEvent);
        }
        catch (Exception e) {
            MyLogger.error(ComponentTags.WEBRTC, "Error in onSelectedCandidatePairChanged for peer " + remotePeerId + ": " + e.getMessage());
        }
    }

    /**
     * Called when the peer connection signaling has changed.
     * @param signalingState
     */
    @Override
    public void onSignalingChange(PeerConnection.SignalingState signalingState) {
        try {
            MyLogger.trace(ComponentTags.WEBRTC, "onSignalingChange : " + signalingState);
        }
        catch (Exception e) {
            MyLogger.error(ComponentTags.WEBRTC, "Error in onSignalingChange for peer " + remotePeerId + ": " + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Called any time the standards-compliant IceConnectionState changes.
     * @param iceConnectionState
     */
    @Override
    public void onStandardizedIceConnectionChange(PeerConnection.IceConnectionState iceConnectionState) {
        try {
            // The standardized ICE state is only logged; the teardown rule lives in
            // onIceConnectionChange.
            PeerConnection.Observer.super.onStandardizedIceConnectionChange(iceConnectionState);
            MyLogger.trace(ComponentTags.WEBRTC, "WEBRTC onStandardizedIceConnectionChange : " + iceConnectionState);
        }
        catch (Exception e) {
            MyLogger.error(ComponentTags.WEBRTC, "Error in onStandardizedIceConnectionChange for peer " + remotePeerId + ": " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * This is called when a receiver and its track are created, reflecting the new transceiver that
     * will be implicitly created under the hood
     * @param rtpTransceiver
     */
    @Override
    public void onTrack(RtpTransceiver rtpTransceiver) {
        // Uses the interface default, because no media transceivers are used by this connection.
        PeerConnection.Observer.super.onTrack(rtpTransceiver);
    }

    /**
     * Release DataChannel, DataChannelObserver, PeerConnection and PeerConnectionFactory
     */
    public void release() {
        try {
            // The channel is torn down only while a peer connection exists, so that it is disposed
            // before its owning connection.
            if (peerConnection != null) {
                // DataChannel Release
                if (dataChannel != null) {
                    // Unregistering first stops observer callbacks during close and dispose.
                    dataChannel.unregisterObserver();
                    dataChannel.close();
                    dataChannel.dispose();
                    dataChannel = null;
                }
            }
        }
        catch (Exception e) {
            MyLogger.error(ComponentTags.WEBRTC, "Error closing DataChannel for peer " + remotePeerId + ": " + e.getMessage());
        }

        // Each teardown step has its own try, so one failure does not skip the steps after it.
        try {
            // Stop PeerConnection and delete it
            if (peerConnection != null) {
                peerConnection.dispose();
                // Nulling the fields makes a second release() skip the steps already done.
                peerConnection = null;
            }
        }
        catch (Exception e) {
            MyLogger.error(ComponentTags.WEBRTC, "Error closing PeerConnection for peer " + remotePeerId + ": " + e.getMessage());
        }
        try {
            // Release the Observer
            if (dataChannelObserver!= null) {
                dataChannelObserver.release();
                dataChannelObserver = null;
            }
        }
        catch (Exception e) {
            MyLogger.error(ComponentTags.WEBRTC, "Error releasing DataChannelObserver for peer " + remotePeerId + ": " + e.getMessage());
            e.printStackTrace();
        }

        try {
            // Release PeerConnectionFactory
            if (peerConnectionFactory != null) {
                peerConnectionFactory.dispose();
                peerConnectionFactory = null;
            }
        }
        catch (Exception e) {
            MyLogger.error(ComponentTags.WEBRTC, "Error disposing PeerConnectionFactory for peer " + remotePeerId + ": " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Set the DataChannel
     */
    public void setDataChannel(DataChannel dc) {
        try {
            // Only stores the channel; it registers no observer and does not rebuild the
            // MessageQueue, so manageDataChannel() has to be called for sends to use it.
            dataChannel = dc;

        }
        catch (Exception e) {
            MyLogger.error(ComponentTags.WEBRTC, "Error setting DataChannel for peer " + remotePeerId + ": " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Set the PeerConnection
     * @param peerConnection
     */
    public void setLocalConnection(PeerConnection peerConnection) {
        try {
            // Only replaces the reference; the previous connection, if any, is not disposed here.
            this.peerConnection = peerConnection;
        }
        catch (Exception e) {
            MyLogger.error(ComponentTags.WEBRTC, "Error setting PeerConnection for peer " + remotePeerId + ": " + e.getMessage());
            e.printStackTrace();
        }
    }


}
