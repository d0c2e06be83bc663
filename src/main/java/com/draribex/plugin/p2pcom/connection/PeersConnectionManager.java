/*
 * Runs the WebRTC side of peer links: it holds the ICE server list, handles signalling messages
 * relayed by the tracker, and tears down peers. transferRecieved routes each message by the asking
 * peer's state. For a peer with a connection it applies an answer, adds candidates or disconnects;
 * for an unknown peer it builds a DraribexPeerConnection from the offer. disconnect cancels that
 * peer's requests, closes the link, cleans the other services, tells the tracker and, when no
 * peers remain and firstInGroup is false, asks the tracker for a new group.
 */
package com.draribex.plugin.p2pcom.connection;

import com.draribex.plugin.p2pcom.Events.Events;
import com.draribex.plugin.p2pcom.message.SendVideoData;
import com.draribex.plugin.p2pcom.models.WebRTCDraribexRequest;
import com.draribex.plugin.p2pcom.storage.BlackListStorage;
import com.draribex.plugin.p2pcom.storage.FileRequestStorage;
import com.draribex.plugin.p2pcom.storage.OtherPeerInfosStorage;
import com.draribex.plugin.p2pcom.storage.PeerInfosStorage;
import com.draribex.plugin.p2pcom.tracker.Tracker;
import com.draribex.plugin.utils.ComponentTags;
import com.draribex.plugin.utils.MyLogger;
import com.draribex.plugin.utils.P2PFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.PeerConnection;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public class PeersConnectionManager {
    public P2PFactory factory;
    /**
     * Starts with two default STUN entries, which updateIceServers replaces with the tracker's
     * list.
     */
    public ArrayList<PeerConnection.IceServer> iceServers = new ArrayList<>();
    /**
     * When true, losing the last peer does not trigger a new group request in disconnect. It is
     * set through setFirstInGroup and reset to false on release.
     */
    public boolean firstInGroup;

    public PeersConnectionManager(P2PFactory f){
        factory = f;
        firstInGroup = false;

        // Create a default STUN server with error handling
        try {
            // Both defaults share one try, so if the first builder throws, the second is not
            // added.
            iceServers.add(PeerConnection.IceServer.builder("stun:stun.l.google.com:19302").createIceServer());
            iceServers.add(PeerConnection.IceServer.builder("stun:stun.relay.example").createIceServer());
        } catch (Exception stunException) {
            MyLogger.error(ComponentTags.WEBRTC, "Error creating default STUN server: " + stunException.getMessage());
            stunException.printStackTrace();
        }
    }

    /**
     * Synchronized so that concurrent disconnects run one at a time on this manager; these include
     * the call from a disconnected status in transferRecieved and the loop in release. When the
     * peer is not in the peer list or has no connection, the method only logs and returns.
     */
    public synchronized void disconnect(String remotePeerID) {
        // Declared outside the try because the group request further down still needs the local
        // stats.
        PeerInfosStorage peerInfosStorage;
        try{
            MyLogger.infos(ComponentTags.WEBRTC, "Disconnect from peer: " + remotePeerID);
            Tracker tracker = factory.tracker();
            OtherPeerInfosStorage otherPeerInfosStorage = factory.getPeerListStorage().getPeerFromList(remotePeerID);
            FileRequestStorage fileRequestStorage = factory.getFileRequestStorage();
            Events events = factory.getEvents();


            peerInfosStorage = factory.peerInfosStorage();
            if (otherPeerInfosStorage == null || otherPeerInfosStorage.getConnection() == null) {
                return;
            }

            //fermeture des requetes en cours (emit stopped/cancelled)
            ArrayList<WebRTCDraribexRequest> requestToRemoveServer = fileRequestStorage.getCurrentRequestsForPeer("server", remotePeerID);
            ArrayList<WebRTCDraribexRequest> requestToRemoveClient = fileRequestStorage.getCurrentRequestsForPeer("client", remotePeerID);

            // Closing requests as server side
            try {
                // Each request is reported through the nine-argument fileRequestStatus emit and
                // then removed from storage. A failure stops the rest of the server list but not
                // the client list, which has its own try.
                if (requestToRemoveServer != null && !requestToRemoveServer.isEmpty()) {
                    for (WebRTCDraribexRequest webRTCDraribexRequest : requestToRemoveServer) {
                        events.getEventsP2PLoader().emit("fileRequestStatus", "stopped", "cancelled", "server", remotePeerID, webRTCDraribexRequest.getRequestID(), webRTCDraribexRequest.getStartDate(), new Date(), webRTCDraribexRequest.getBytesSent());
                        fileRequestStorage.removeRequest("server", remotePeerID, webRTCDraribexRequest.getRequestID());
                    }
                }
            } catch (Exception ex) {
                MyLogger.error(ComponentTags.WEBRTC, "Error while emitting stopped/cancelled for requests server with peer " + remotePeerID + ": " + ex.getMessage());
            }

            // Closing requests as client side
            try {
                // The client side reports bytes received where the server side reported bytes
                // sent.
                if (requestToRemoveClient != null && !requestToRemoveClient.isEmpty()) {
                    for (WebRTCDraribexRequest webRTCDraribexRequest : requestToRemoveClient) {
                        events.getEventsP2PLoader().emit("fileRequestStatus", "stopped", "cancelled", "client", remotePeerID, webRTCDraribexRequest.getRequestID(), webRTCDraribexRequest.getStartDate(), new Date(), webRTCDraribexRequest.getBytesReceived());
                        fileRequestStorage.removeRequest("client", remotePeerID, webRTCDraribexRequest.getRequestID());
                    }
                }
            } catch (Exception ex) {
                MyLogger.error(ComponentTags.WEBRTC, "Error while emitting stopped/cancelled for requests client with peer " + remotePeerID + ": " + ex.getMessage());
            }

            // Close DataChannel / PeerConnection
            try {
                // Each cleanup step below has its own try, so a failure in closing, deselection,
                // subscription removal or video cleanup is logged and the remaining steps still
                // run.
                otherPeerInfosStorage.closeConnection();
            } catch (Exception closeEx) {
                MyLogger.error(ComponentTags.WEBRTC, "Error while closing DataChannel/PeerConnection for peer " + remotePeerID + ": " + closeEx.getMessage());
            }

            // Remove from PeerSelectionService/abonnements
            try {
                // Both removals share one try, so if removePeerFromRequest throws, the
                // subscriptions are not removed.
                factory.getPeerSelectionService().removePeerFromRequest(remotePeerID);
                factory.getAbonnementService().removeAllAbonnements(remotePeerID);
            } catch (Exception cleanupEx) {
                MyLogger.error(ComponentTags.WEBRTC, "Error while removing peer from requests/abonnements for peer " + remotePeerID + ": " + cleanupEx.getMessage());
            }

            // Remove video subscription if exists
            try {
                SendVideoData sendVideoData = factory.getSendVideoData();
                if (sendVideoData != null) {
                    sendVideoData.removeSubscription(remotePeerID);
                }
            } catch (Exception videoEx) {
                MyLogger.error(ComponentTags.WEBRTC, "Error while removing video subscription for peer " + remotePeerID + ": " + videoEx.getMessage());
            }

            //envoyer au tracker la notifcation de deconnexion par webrtc
            try {
                // Only a JSONException is caught here. Any other exception from transfer reaches
                // the outer catch, which returns before the refresh and group steps.
                JSONObject disconnectMessage = new JSONObject();
                disconnectMessage.put("remotePeerID", remotePeerID);
                disconnectMessage.put("status", "disconnected");
                tracker.transfer(disconnectMessage);
            } catch (JSONException e) {
                MyLogger.error(ComponentTags.WEBRTC, "Error while sending disconnect message : " + e.getMessage());
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Returning here skips both the peer-refresh event and the new-group request.
            MyLogger.error(ComponentTags.WEBRTC, "Error while disconnecting to other peer " + e.getMessage());
            return;
        }

        try{
            // Listeners get a list holding one entry, with modification set to delete and the
            // removed peer's uuid.
            ArrayList<HashMap<String, String>> listPeerRefreshed = new ArrayList<>();
            HashMap<String, String> peerHash = new HashMap<>();
            peerHash.put("modification","delete");
            peerHash.put("uuid",remotePeerID);
            listPeerRefreshed.add(peerHash);
            factory.getEvents().getEventsP2PLoader().emit("peerConnectedRefreshed",listPeerRefreshed);

            // No peer left: ask the tracker for a new group
            if(factory.getPeerListStorage().getPeerList().isEmpty() && !isFirstInGroup()){
                try {
                    BlackListStorage blackListStorage = factory.getBlackListStorage();
                    // The casts assume the custom decision stores Integers. A missing or
                    // differently typed value throws and is logged by the catch below, so no group
                    // request is sent.
                    int videoQuality = (Integer) factory.factoryDraribex().getCustomDecision().getData("videoQuality");
                    int bitrate = (Integer) factory.factoryDraribex().getCustomDecision().getData("videoBitrate");
                    // Old blacklist entries are pruned first, then the group just left is added,
                    // so the current group is in the blacklist passed to groupRequest.
                    blackListStorage.eraseOld();
                    blackListStorage.putBlackList(peerInfosStorage.getGroup());
                    factory.tracker().groupRequest(bitrate, videoQuality, peerInfosStorage.getUpload(), peerInfosStorage.getDownload(), peerInfosStorage.getSegmentNumber(), blackListStorage.getBlackList());
                }catch (Exception e) {
                    MyLogger.error(ComponentTags.WEBRTC, "Error while disconnecting to other peer " + e.getMessage());
                    e.printStackTrace();
                }

            }
        } catch (Exception ignored) {}
    }

    /**
     * Get the list of ICE servers (STUN/TURN servers)
     * @return List of PeerConnection.IceServer
     */
    public ArrayList<PeerConnection.IceServer> getIceServers() {
        // Returns the field itself, not a copy, so edits to the returned list change this
        // manager's list. A caller keeps the old list after updateIceServers swaps in a new one.
        try {
            return iceServers;
        } catch (Exception e) {
            MyLogger.error(ComponentTags.WEBRTC, "Error accessing ice servers: " + e.getMessage());
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public boolean isFirstInGroup() {
        return firstInGroup;
    }

    /**
     * Disconnects every known peer and clears the ICE servers.
     */
    public void release() {
        // Disconnects from a snapshot of the peer IDs, so the loop does not iterate the peer map
        // while each disconnect runs. The factory is nulled last because disconnect reads it.
        try {
            // Disconnect all peers
            if (factory != null && factory.getPeerListStorage() != null) {
                ArrayList<String> peersToDisconnect = new ArrayList<>(factory.getPeerListStorage().getPeerList().keySet());
                for (String remotePeerID : peersToDisconnect) {
                    disconnect(remotePeerID);
                }
            }
            
            // Clear ice servers
            if (iceServers != null) {
                iceServers.clear();
                iceServers = null;
            }
            
            firstInGroup = false;
            
            factory = null;
        } catch (Exception e) {
            MyLogger.error(ComponentTags.WEBRTC, "Error during PeersConnectionManager release: " + e.getMessage());
        }
    }

    public void setFirstInGroup(boolean firstInGroup) {
        this.firstInGroup = firstInGroup;
    }

    /**
     * Each message should carry askingPeerID. If it is absent, the error is logged and the peer
     * lookup runs with the empty string.
     */
    public void transferRecieved(JSONObject data) {

        OtherPeerInfosStorage otherPeerInfosStorage = null;
        String askingPeerID = "";
        try {
            askingPeerID = data.getString("askingPeerID");
            MyLogger.debug(ComponentTags.WEBRTC, "Transfer message received from  "+ askingPeerID);
        } catch (JSONException e) {
            MyLogger.error(ComponentTags.WEBRTC, "Error while parsing asking peerID in transfer : "+e.getMessage());
            e.printStackTrace();
        }
        otherPeerInfosStorage = factory.getPeerListStorage().getPeerFromList(askingPeerID);
        // For a known peer with a connection object, the description, candidate and status keys
        // are each checked on their own, so one message can carry several of them.
        if (otherPeerInfosStorage != null && otherPeerInfosStorage.getConnection()!=null) {

            if (otherPeerInfosStorage.getConnection() != null) {
                // Apply the answer received from the other peer
                if (data.has("description")) {
                    MyLogger.trace(ComponentTags.WEBRTC, "Treating description received from other peer");
                    // If parsing fails, type stays empty and no answer is applied.
                    JSONObject description = new JSONObject();
                    String type = "";
                    try {
                        description = data.getJSONObject("description");
                        type = description.getString("type");
                    } catch (JSONException e) {
                        MyLogger.error(ComponentTags.WEBRTC, "Error while parsing received description : "+e.getMessage());
                    }
                    // Only an answer is handled for a known peer; an offer arriving for an
                    // existing connection is not applied.
                    if (otherPeerInfosStorage.getConnection().getLocalConnection() != null) {
                        if (type.equals("answer")) {
                            try {
                                String sdp = description.getString("sdp");
                                // The SDP is wrapped as an ANSWER for the local connection. The
                                // observer only logs the result of setRemoteDescription, and its
                                // create callbacks stay empty because nothing is created here.
                                final SessionDescription sdp1 = new SessionDescription(SessionDescription.Type.ANSWER, sdp);
                                SdpObserver sdpObserver = new SdpObserver() {
                                    @Override
                                    public void onCreateSuccess(SessionDescription sessionDescription) {

                                    }
                                    @Override
                                    public void onSetSuccess() {
                                        MyLogger.trace(ComponentTags.WEBRTC,"Set Answer description was successful");
                                    }
                                    @Override
                                    public void onCreateFailure(String s) {

                                    }
                                    @Override
                                    public void onSetFailure(String s) {
                                        MyLogger.error(ComponentTags.WEBRTC,"Failed to set Answer description error:" + s);
                                    }
                                };
                                try {
                                    otherPeerInfosStorage.getConnection().getLocalConnection().setRemoteDescription(sdpObserver, sdp1);
                                }catch (Exception e1){
                                    MyLogger.error(ComponentTags.WEBRTC, "Error during setRemoteDescription from answer received : " + e1.getMessage());
                                    e1.printStackTrace();
                                }
                            } catch (JSONException e) {
                                MyLogger.error(ComponentTags.WEBRTC, "Error during Sdp creation from answer received : " + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    }
                }

                if (data.has("candidate")) {
                    MyLogger.trace(ComponentTags.WEBRTC, "Treating candidate data received from transfer");
                    try {
                        JSONObject candidate = data.getJSONObject("candidate");
                        // The candidate object is passed to the connection as received.
                        otherPeerInfosStorage.getConnection().addRemoteIceCandidate(candidate);
                    } catch (JSONException e) {
                        MyLogger.error(ComponentTags.WEBRTC, "Error while adding ICE candidate");
                        e.printStackTrace();
                    }
                }

                if (data.has("status")) {
                    MyLogger.trace(ComponentTags.WEBRTC, "Treating status data from transfer");
                    try {
                        String status = data.getString("status");
                        // Any status other than disconnected is ignored.
                        if(status.equals("disconnected")){
                            // Calls the synchronized disconnect, which looks the peer up again and
                            // runs the full teardown.
                            disconnect(data.getString("askingPeerID"));
                        }
                    } catch (JSONException e) {
                        MyLogger.error(ComponentTags.WEBRTC, "Error while treating status data");
                        e.printStackTrace();
                    }
                }
            }

        }else{
            // Without a known connection, only a description can start one, so candidate or status
            // messages are dropped here.
            if(data.has("description")){
                try {
                    // An answer without a known connection is ignored
                    if (data.getJSONObject("description").getString("type").equals("answer")) {
                        // An answer for an unknown peer is dropped. If the type cannot be read,
                        // the error is logged and the code still goes on to build a connection.
                        return;
                    }
                } catch (JSONException e) {
                    MyLogger.error(ComponentTags.WEBRTC, "Error while checking for answer : " + e.getMessage());
                    e.printStackTrace();
                }
                // Other peer made an offer: create the connection
                try {
                    // Built with the description's SDP. Missing sameIP, sameRegion and sameCity
                    // default to 0, sameCountry defaults to 1, and a missing joinDate gives new
                    // Date(0), the epoch.
                    DraribexPeerConnection webrtcPeerConnection = new DraribexPeerConnection(factory , factory.factoryDraribex().getContext(), askingPeerID);
                    Date peerJoinDate= new Date(data.optLong("joinDate",0L));
                    MyLogger.trace(ComponentTags.WEBRTC, "Join date parse in transfer received : "+ peerJoinDate);
                    webrtcPeerConnection.createConnection(false,askingPeerID,
                            peerJoinDate,
                            data.optInt("sameIP"),
                            data.optInt("sameCountry",1),
                            data.optInt("sameRegion"),
                            data.optInt("sameCity"), data.getJSONObject("description").getString("sdp"));
                }catch (JSONException e){
                    MyLogger.error(ComponentTags.WEBRTC, "Error parsing JSON in transfer received : " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Expects data to be an array of objects, each with a urls array and optionally username and
     * password; credentials are used only when both are present. One IceServer is built per URL:
     * entries {urls:[u1,u2], username, password} and {urls:[u3]} give three servers, the first two
     * with credentials. The list is swapped in only after the whole array parses, so any JSON
     * error keeps the previous servers, while a URL whose builder throws is skipped.
     */
    public void updateIceServers(JSONObject iceServersMessage) {

        ArrayList<PeerConnection.IceServer> newIceServersList = new ArrayList<>();
        JSONArray iceServersListPrim = new JSONArray();
        JSONObject iceServersData;

        try {
            iceServersListPrim = iceServersMessage.getJSONArray("data");
            for (int iceServerIndex = 0; iceServerIndex < iceServersListPrim.length(); iceServerIndex++) {
                // Get the iceServer
                iceServersData = iceServersListPrim.getJSONObject(iceServerIndex);
                JSONArray listUrls = iceServersData.getJSONArray("urls");
                if(iceServersData.has("username") && iceServersData.has("password")){
                    String username = iceServersData.getString("username");
                    String password = iceServersData.getString("password");
                    for(int urlIndex = 0; urlIndex < listUrls.length(); urlIndex++){
                        String url = listUrls.getString(urlIndex);
                        // Create an ice server for this url with error handling
                        try {
                            newIceServersList.add(PeerConnection.IceServer.builder(url)
                                    .setUsername(username)
                                    .setPassword(password)
                                    .createIceServer());
                        } catch (Exception ex) {
                            MyLogger.error(ComponentTags.WEBRTC, "Error creating ICE server with credentials for URL " + url + ": " + ex.getMessage());
                            ex.printStackTrace();
                        }
                    }
                } else {
                    for (int urlIndex = 0; urlIndex < listUrls.length(); urlIndex++) {
                        String url = listUrls.getString(urlIndex);
                        // Create an ice server for this url with error handling
                        try {
                            newIceServersList.add(PeerConnection.IceServer.builder(url).createIceServer());
                        } catch (Exception ex) {
                            MyLogger.error(ComponentTags.WEBRTC, "Error creating ICE server for URL " + url + ": " + ex.getMessage());
                            ex.printStackTrace();
                        }
                    }
                }
            }
            // Assigning a new list rather than editing the old one leaves lists already returned
            // by getIceServers unchanged.
            iceServers = newIceServersList;
        } catch (Exception e) {
            MyLogger.error(ComponentTags.WEBRTC, "Error parsing iceServers from tracker : " + e.getMessage());
            e.printStackTrace();
        }

    }
}
