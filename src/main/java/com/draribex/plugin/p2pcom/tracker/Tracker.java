/*
 * Connects to a tracker service over an okhttp WebSocket, registers the device for a video, and
 * turns the tracker's JSON messages into peer connections, group state and runtime settings.
 * connect() opens the socket to the URL at trackerIndex. onOpen marks the connection open. A
 * "uuid" message triggers the init reply that sets inGroup, which groupRequest needs in addition
 * to the open flag that the other send methods check. onClosing and onFailure mark the tracker
 * closed and advance trackerIndex round-robin, so the next connect() tries the following URL; a
 * "trackerList" message replaces that list. release() resets the shared flags and leaves the
 * factory and URL list null.
 */
package com.draribex.plugin.p2pcom.tracker;

import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;

import com.nimbusds.jose.jwk.RSAKey;
import com.draribex.plugin.core.models.DraribexLog;
import com.draribex.plugin.p2pcom.connection.PeersConnectionManager;
import com.draribex.plugin.p2pcom.connection.DraribexPeerConnection;
import com.draribex.plugin.p2pcom.storage.OtherPeerInfosStorage;
import com.draribex.plugin.p2pcom.storage.PeerInfosStorage;
import com.draribex.plugin.p2pcom.tracker.security.CryptoUtils;
import com.draribex.plugin.settings.GeneralSettings;
import com.draribex.plugin.settings.VariableSettings;
import com.draribex.plugin.utils.Assertions;
import com.draribex.plugin.utils.ComponentTags;
import com.draribex.plugin.utils.MyLogger;
import com.draribex.plugin.utils.P2PFactory;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.KeyPair;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends okhttp's WebSocketListener, and connect() registers this same instance as the listener,
 * so the on* callbacks arrive from okhttp's threads while the send methods run on the caller's
 * thread, and both read and write the public flags below.
 */
public class Tracker extends WebSocketListener {
    public P2PFactory factory;
    public WebSocket webSocket;
    /**
     * Index into trackerUrls for the next connect(); the wrap in onClosing and onFailure keeps it
     * between 0 and size-1, and a trackerList message sets it to -1 so that the next increment
     * lands on 0.
     */
    public int trackerIndex = 0;
    /**
     * Holds only the configured URL at first, and is replaced as a whole whenever the tracker
     * sends a trackerList message.
     */
    public List<String> trackerUrls;
    /**
     * Configured default URL, restored into trackerUrls when a received tracker list yields no
     * entries.
     */
    public String trackerUrl;
    /**
     * True only between onOpen and the next close(), onClosing, onFailure or release(); every send
     * method checks it before writing to the socket.
     */
    public boolean connectionOpen = false;
    /**
     * Starts true, so a new Tracker reports closed until connect() has passed its video ID and
     * playback checks.
     */
    public boolean closed;
    /**
     * Set after the init message is sent and reset to false by each onOpen, so a reopened socket
     * must receive a new uuid message before groupRequest sends anything again.
     */
    public boolean inGroup;
    /**
     * Starts at 0.5 and doubles on each onClosing up to maxBackoff, e.g. 0.5, 1, 2, 4, 8, 10, 10;
     * onOpen and release() put it back to 0.5. This class only updates it.
     */
    public double backoff;
    public int maxBackoff;
    /**
     * Set by a playbackManagement message; while it is true and playbackDate is within
     * playbackTimeoutMs, connect() refuses to open a socket.
     */
    public boolean playbackReceived;
    public Date playbackDate;
    /**
     * 2 * 60 * 1000 = 120000 ms, compared against the time since playbackDate in connect().
     */
    public final int playbackTimeoutMs = 2 * 60 * 1000; // 2 minutes en millisecondes
    public String videoId;
    /**
     * Sent as clientID in the init message.
     */
    public String draribexKey;
    public int targetQuality;

    //P2P Cryptography
    public KeyPair keyPair;
    public RSAKey rsaKey;
    public CryptoUtils cryptoUtils;
    public MyLogger logger;

    /**
     * Copies the video ID, key and tracker URL from generalSettings once, so later settings
     * changes reach these fields only through setVideoID; the tracker starts closed, outside any
     * group, with backoff 0.5 capped at 10.
     */
    public Tracker(P2PFactory factory, GeneralSettings generalSettings) {
        this.factory = factory;
        this.logger = factory.myLogger();
        this.videoId = generalSettings.getVideoID();
        this.draribexKey = generalSettings.getDraribexKey();
        this.trackerUrl = generalSettings.getTracker();
        this.trackerUrls = new ArrayList<>();
        this.trackerUrls.add(trackerUrl);
        this.closed = true;
        this.targetQuality = -1;
        this.backoff = 0.5;
        this.maxBackoff = 10;
        this.inGroup = false;
    }

    /**
     * Get the local IP address of the device.
     * @param useIPv4 preference for IPv4 over IPv6
     * @return local IP address
     */
    public static String getIPAddress(boolean useIPv4) {
        // Walks every interface and every address on it, skips loopback, and returns the first
        // address of the requested family; no match, or any exception while enumerating, gives ""
        // rather than null.
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        Assertions.checkNotNull(sAddr);
                        // IPv6 text always contains a colon and dotted IPv4 text never does, so
                        // the colon alone decides the family.
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                                // Cuts the zone suffix and uppercases, e.g. "fe80::1%wlan0"
                                // becomes "FE80::1"; an address without '%' is only uppercased.
                                return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     *  Close the connection with the tracker
     */
    public void close() {
        // The flags are set before the socket call, so even when webSocket is already null and the
        // call throws, the tracker still reads as closed and not open. Code 1000 is the WebSocket
        // normal-closure code, and clearing the field makes every send method skip until the next
        // connect().
        try {
            closed = true;
            connectionOpen = false;
            webSocket.close(1000, "");
            webSocket = null;
        } catch (Exception ignored) {
        }
    }

    /**
     *  Connect to the tracker
     */
    public void connect() {
        // When the SDK is not activated, nothing happens and closed keeps its previous value.
        if (factory.factoryDraribex().getGeneralSettings().isActivated()) {
            GeneralSettings generalSettings = factory.factoryDraribex().getGeneralSettings();
            MyLogger.trace(ComponentTags.TRACKER, "Checking connection to Controller");

            // Check if playback timeout has elapsed since last playbackManagement reception
            if (playbackDate != null) {
                // Milliseconds since the last playbackManagement, e.g. 150000 > 120000 clears the
                // flag and lets this call connect, while 60000 leaves it set and the call returns
                // below.
                long elapsedTime = (new Date().getTime() - playbackDate.getTime());
                if (elapsedTime > playbackTimeoutMs) {
                    playbackReceived = false; // Reset the flag
                }
            }

            // Check validity of videoID and if connection is allowed
            if (videoId.equals("")) {
                // An empty video ID, or a playbackManagement still within its timeout, ends the
                // call with closed set to true and no socket opened.
                MyLogger.error(ComponentTags.TRACKER, "ERROR TRACKER : VideoId Empty");
                closed = true;
                return;
            } else if (playbackReceived) {
                MyLogger.infos(ComponentTags.TRACKER, "Playback Management received, do not connect");
                closed = true;
                return;
            }
            // closed is cleared before the socket exists, so isClosed() reads false while the
            // handshake is still pending and connectionOpen is still false.
            closed = false;
            // Uses the index left by the last onClosing or onFailure, so repeated connect() calls
            // rotate through trackerUrls.
            String url = trackerUrls.get(trackerIndex);
            if (!generalSettings.getP2PConfigurations().isEmpty()) {
                // The P2P configuration string is appended to the chosen URL as-is, as a "config"
                // query parameter.
                url = url + "?config=" + generalSettings.getP2PConfigurations();
            }

            MyLogger.infos(ComponentTags.TRACKER, "Connecting to Controller : " + url);
            // A read timeout of 0 disables okhttp's read timeout, so a socket that is idle while
            // waiting for tracker messages is not dropped for silence.
            OkHttpClient client = new OkHttpClient.Builder()
                    .readTimeout(0, TimeUnit.MILLISECONDS)
                    .build();
            ApplicationInfo applicationInfo = factory.factoryDraribex().getContext().getApplicationInfo();
            int stringId = applicationInfo.labelRes;
            // A labelRes of 0 means the app label is not a resource, so the raw nonLocalizedLabel
            // is used; otherwise the label string resource is resolved. The result is sent as the
            // origin header.
            String origin = stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : factory.factoryDraribex().getContext().getString(stringId);
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("origin", origin)
                    .build();
            // Returns at once; the outcome of the handshake arrives later through onOpen or
            // onFailure on this listener.
            webSocket = client.newWebSocket(request, this);
            // Shutting the executor down only stops it from accepting new tasks, so the
            // already-enqueued connection still runs; a fresh client is built on every connect().
            client.dispatcher().executorService().shutdown();
        }
    }
    
    /**
 * Send a group request to the tracker with connection information
 * @param bitrate Connection bitrate
 * @param targetQuality Target quality
 * @param avgUL Average upload speed
 * @param avgDL Average download speed
 * @param currentSegmentNumber Current segment number
 * @param blackList List of problematic peers to avoid
 */
public void groupRequest(long bitrate, int targetQuality, double avgUL, double avgDL, double currentSegmentNumber, String[] blackList) {
    // Sends only when a socket exists, the SDK is activated, the init message has gone out and the
    // socket is open; otherwise the request is dropped with no log and no state change.
    GeneralSettings generalSettings = factory.factoryDraribex().getGeneralSettings();

    if (webSocket != null && generalSettings.isActivated() && inGroup && connectionOpen) {
        JSONObject jsonObject = new JSONObject();
        JSONObject messageJson = new JSONObject();

        MyLogger.trace(ComponentTags.TRACKER, "Sending group request");

        // Mark the group as pending if not set
        if (factory.peerInfosStorage().getGroup().isEmpty()) {
            // Placeholder group name until a groupResponse arrives and overwrites it.
            factory.peerInfosStorage().setGroup("waiting...");
        }

        try {
            // Basic connection info
            jsonObject.put("bitrate", bitrate);
            jsonObject.put("targetQuality", targetQuality);
            jsonObject.put("DL", avgDL);
            jsonObject.put("UL", avgUL);

            // Segment tracking
            if (!generalSettings.isNoManifestMode()) {
                // In no-manifest mode the tracker always receives 0 instead of the caller's
                // segment number.
                jsonObject.put("currentSegmentNumber", currentSegmentNumber);
            } else {
                jsonObject.put("currentSegmentNumber", 0);
            }

            // Optional blackList
            if (blackList.length > 0) {
                // An empty array leaves the blacklist key out of the message entirely.
                jsonObject.put("blacklist", new JSONArray(Arrays.asList(blackList)));
            }

            // Build final message
            messageJson.put("type", "groupRequest");
            // The message on the wire is {"type":"groupRequest","groupRequest":{bitrate,
            // targetQuality, DL, UL, currentSegmentNumber, blacklist?}}.
            messageJson.put("groupRequest", jsonObject);

            MyLogger.debug(ComponentTags.TRACKER, "GroupRequest: " + messageJson.toString());
            webSocket.send(messageJson.toString());

            // Update peer storage with new target quality
            factory.peerInfosStorage().setGroupTargetQuality(targetQuality);
            
        } catch (JSONException e) {
            // org.json rejects NaN or infinite doubles, so a NaN avgUL or avgDL lands here:
            // nothing is sent and the stored group target quality is not updated.
            MyLogger.error(ComponentTags.TRACKER, "Error parsing and/or sending group request to tracker");
            e.printStackTrace();
        }
    }
}

    /**
     * Check if connection with the tracker is closed
    * @return true if connection is closed
    */
    public boolean isClosed() {
        // True from construction until connect() passes its checks, and again after close(),
        // onClosing, onFailure or release().
        return closed;
    }

    /**
     *  Leave the group
     */
    public void leaveGroup() {
        try {
            // The local group is cleared first and whatever the connection state is, so local
            // storage shows no group even when the message below cannot be sent.
            factory.peerInfosStorage().setGroup("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The message goes out only while inGroup is set; inGroup itself is left as it is, and the
        // next onOpen or release() resets it.
        if (webSocket != null && inGroup) {
            try {
                HashMap<String, Object> message = new HashMap<>();
                message.put("type", "leaveGroup");
                // Produces {"type":"leaveGroup"}.
                JSONObject jsonObject = new JSONObject(message);
                webSocket.send(jsonObject.toString());
            } catch (Exception e) {
                MyLogger.error(ComponentTags.TRACKER, "Error sending leaveGroup message to tracker: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Listener for when the websocket is closing
     * @param webSocket webSocket closed
     * @param code code of the reason of the closing
     * @param reason reason of the closing
     */
    @Override
    public void onClosing(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
        // Runs when the tracker starts the close handshake; from here on the send methods skip
        // because connectionOpen is false.
        try {
            connectionOpen = false;
            closed = true;
            trackerIndex++;

            // Wraps round-robin, e.g. with three URLs an index of 2 becomes 3 and then 0, so the
            // next connect() starts again at the first URL.
            if (trackerIndex >= trackerUrls.size()) {
                trackerIndex = 0;
            }

            // Doubling with a cap: 8 becomes 10, not 16, and stays at 10 until onOpen resets it.
            backoff = Math.min(backoff * 2.0, maxBackoff);

            // Answering with our own close frame completes the handshake the tracker started.
            webSocket.close(1000, null);
            MyLogger.trace(ComponentTags.TRACKER, "Closing websocket : " + code + " " + reason);
        } catch (Exception e) {
            MyLogger.error(ComponentTags.TRACKER, "Error in onClosing: " + e.getMessage());
        }
    }

    /**
     * Listener for when the connection with the tracker fails
     * @param webSocket webSocket failed
     * @param t throwable of the failure
     * @param response response of the failure
     */
    @Override
    public void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable t, Response response) {
        // Same rotation as onClosing so the next connect() tries another URL, but backoff is not
        // doubled on this path.
        try {
            connectionOpen = false;
            closed = true;
            trackerIndex++;

            if (trackerIndex >= trackerUrls.size()) {
                trackerIndex = 0;
            }

            // The branch only chooses the log text; response can be null when the failure happened
            // before any HTTP response arrived.
            if (t.getMessage() != null) {
                MyLogger.infos(ComponentTags.TRACKER, "FAILED TO CONNECT TO TRACKER : " + t.getMessage() + " " + response);
            } else {
                MyLogger.infos(ComponentTags.TRACKER, "Connection closed, reconnecting to the appropriate controller.");
            }
        } catch (Exception e) {
            MyLogger.error(ComponentTags.TRACKER, "Error in onFailure: " + e.getMessage());
        }
    }

    /**
     * Listener for when the connection with the tracker opens
     * @param webSocket webSocket opened
     * @param response response of the opening
     */
    @Override
    public void onOpen(@NonNull WebSocket webSocket, @NonNull Response response) {
        try {
            // A successful open resets backoff, and clears inGroup so that group requests wait
            // until the uuid/init exchange has been done on this socket.
            backoff = 0.5;
            inGroup = false;
            connectionOpen = true;
            MyLogger.infos(ComponentTags.TRACKER, "Connection with tracker established");
        } catch (Exception e) {
            MyLogger.error(ComponentTags.TRACKER, "Error in onOpen: " + e.getMessage());
        }
    }

    /**
     * Listener for when a message from the tracker is received, and handle it
     * @param webSocket webSocket
     * @param text text
     */
    @Override
    public void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {
        try {
            // Every text frame must be a JSON object with a "type"; invalid JSON or a missing type
            // falls to the outer catch and the frame is dropped.
            JSONObject jsonObject = new JSONObject(text);
            // Handle messages from the tracker
            GeneralSettings generalSettings = factory.factoryDraribex().getGeneralSettings();
            VariableSettings variableSettings = factory.factoryDraribex().getVariableSettings();
            PeersConnectionManager peersConnectionManager = factory.getPeersConnectionManager();
            MyLogger.trace(ComponentTags.TRACKER, "Message received from tracker : " + jsonObject.getString("type"));
            switch (jsonObject.getString("type")) {
                // Handle uuid assignation message
                case "uuid":
                    MyLogger.trace(ComponentTags.TRACKER, "My uuid : " + jsonObject.getString("uuid"));
                    // The assigned uuid is stored before the init reply, so later peer lists can
                    // recognise and skip this device's own entry.
                    factory.peerInfosStorage().setUuid(jsonObject.getString("uuid"));
                    JSONObject initJsonObject = new JSONObject();
                    initJsonObject.put("type", "init");
                    initJsonObject.put("videoID", videoId);
                    // Public key for encryption
                    initJsonObject.put("pubKey", "");
                    initJsonObject.put("clientID", draribexKey);
                    // Marks this client as the Android SDK in the init message; analyticsVideoID
                    // is added only when one is configured.
                    initJsonObject.put("sdk", "android");
                    if (!generalSettings.getAnalyticsVideoID().isEmpty()) {
                        initJsonObject.put("analyticsVideoID", generalSettings.getAnalyticsVideoID());
                    }
                    MyLogger.trace(ComponentTags.TRACKER, initJsonObject.toString(4));
                    try {
                        webSocket.send(initJsonObject.toString());
                        // inGroup becomes true only if send() returned without throwing, and that
                        // unlocks groupRequest.
                        inGroup = true;
                    } catch (Exception e) {
                        MyLogger.error(ComponentTags.TRACKER, "Error sending init message to tracker: " + e.getMessage());
                        e.printStackTrace();
                    }
                    break;
                // Handle group assignation message
                case "groupResponse":
                    // A groupResponse is ignored entirely while the SDK is deactivated.
                    if (generalSettings.isActivated()) {
                        MyLogger.debug(ComponentTags.TRACKER, "Group response received : " + jsonObject.getString("group"));
                        // Stores the time of this response under the "lastGroupRequest" key.
                        factory.factoryDraribex().getCustomDecision().setData("lastGroupRequest", new Date());

                        // Every currently known peer is disconnected and removed before the new
                        // member list is applied, so the group is rebuilt from the response alone.
                        for (Map.Entry<String, OtherPeerInfosStorage> entry : factory.getPeerListStorage().getPeerList().entrySet()) {
                            OtherPeerInfosStorage otherPeerInfosStorage = entry.getValue();

                            if (otherPeerInfosStorage != null) {
                                factory.getPeersConnectionManager().disconnect(otherPeerInfosStorage.getUuid());
                                factory.getPeerListStorage().removePeerFromList(otherPeerInfosStorage.getUuid());
                            }
                        }

                        peersConnectionManager.setFirstInGroup(false);
                        JSONArray list = jsonObject.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject object = list.getJSONObject(i);
                            // The device's own uuid is skipped, and only entries marked "add"
                            // create peers here.
                            if (!object.getString("uuid").equals(factory.peerInfosStorage().getUuid())) {
                                if (object.getString("modification").equals("add")) {
                                    Date joinedDate = new Date(object.getLong("joinDate"));
                                    // Each proximity flag becomes 1 only when present and true,
                                    // e.g. {"sameIP":true} with no sameCountry gives sameIP 1 and
                                    // sameCountry 0.
                                    int sameIP = (object.has("sameIP") && object.getBoolean("sameIP")) ? 1 : 0;
                                    int sameCountry = (object.has("sameCountry") && object.getBoolean("sameCountry")) ? 1 : 0;
                                    int sameRegion = (object.has("sameRegion") && object.getBoolean("sameRegion")) ? 1 : 0;
                                    int sameCity = (object.has("sameCity") && object.getBoolean("sameCity")) ? 1 : 0;
                                    factory.getPeerListStorage().addOrUpdateInList(object.getString("uuid"), joinedDate, sameIP, sameCountry, sameRegion, sameCity);
                                    // The peer is stored in the list first, then a connection
                                    // object is created and started with the same join date and
                                    // proximity values.
                                    DraribexPeerConnection connect = new DraribexPeerConnection(factory, factory.factoryDraribex().getContext(), object.getString("uuid"));
                                    connect.connect(joinedDate, sameIP, sameCountry, sameRegion, sameCity);
                                }
                            }
                        }
                        PeerInfosStorage peerInfosStorage = factory.peerInfosStorage();
                        // The group name and hasBeenInGroup are written only after the whole list
                        // has been processed, so a JSONException in an entry, such as an "add"
                        // with no joinDate, skips them and leaves the previous group value (for
                        // example "waiting...").
                        peerInfosStorage.setGroup(jsonObject.getString("group"));
                        peerInfosStorage.setHasBeenInGroup(true);
                        try {
                            // joinDate is optional: a missing or unreadable value is caught and
                            // leaves the previously stored joined date.
                            peerInfosStorage.setJoinedDate(new Date(jsonObject.getLong("joinDate")));
                        } catch (Throwable e) {
                            // Joined date missing or unreadable
                            new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z", Locale.FRANCE);
                        }
                    }
                    break;
                // Handle peer join or leave message
                case "peerListModif":
                    if (generalSettings.isActivated()) {
                        JSONArray list = jsonObject.getJSONArray("list");
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject object = list.getJSONObject(i);
                            if (!object.getString("uuid").equals(factory.peerInfosStorage().getUuid())) {
                                if (object.getString("modification").equals("add")) {
                                    @SuppressWarnings("unused")
                                    Date date = new Date(object.getInt("joinDate"));
                                    if (object.has("sameIP")) {
                                        @SuppressWarnings("unused")
                                        Boolean sameIP = object.getBoolean("sameIP");
                                    }
                                    if (object.has("sameCountry")) {
                                        @SuppressWarnings("unused")
                                        Boolean sameCountry = object.getBoolean("sameCountry");
                                    }
                                    if (object.has("sameRegion")) {
                                        @SuppressWarnings("unused")
                                        Boolean sameRegion = object.getBoolean("sameRegion");
                                    }
                                    if (object.has("sameCity")) {
                                        @SuppressWarnings("unused")
                                        Boolean sameCity = object.getBoolean("sameCity");
                                    }
                                } else {
                                    object.getString("modification").equals("delete");
                                }
                            }
                        }
                    }
                    break;
                // Ignored message types
                case "peerList":
                // These two types end here without any action, which keeps them out of the
                // unknown-type warning.
                case "storageWindow":
                    break;
                // Handle peer connection reception or disconnection message
                case "peerConnectedModif":
                    // Handled even when the SDK is deactivated; only "delete" entries for other
                    // peers cause a disconnect, and "add" entries are ignored.
                    JSONArray list1 = jsonObject.getJSONArray("list");
                    for (int i = 0; i < list1.length(); i++) {
                        JSONObject object = list1.getJSONObject(i);
                        if (object.getString("modification").equals("delete") && !object.getString("uuid").equals(factory.peerInfosStorage().getUuid())) {
                            peersConnectionManager.disconnect(object.getString("uuid"));
                            MyLogger.trace(ComponentTags.TRACKER, "Disconnect Peer : " + object.getString("uuid"));
                        }
                    }
                    break;
                // Handle peer disconnection message
                case "peerDisconnected":
                    factory.getPeersConnectionManager().disconnect(jsonObject.getString("uuid"));
                    break;
                // Handle ice message
                case "iceList":
                    MyLogger.trace(ComponentTags.TRACKER, "Receive ice list from tracker: " + jsonObject);
                    JSONObject data = jsonObject.getJSONObject("data");
                    // The whole "data" object is handed on to the connection manager as the new
                    // ICE server configuration.
                    factory.getPeersConnectionManager().updateIceServers(data);
                    break;
                // Handle tracker list message
                case "trackerList":
                    MyLogger.trace(ComponentTags.TRACKER, "Receive tracker list from tracker: " + jsonObject);
                    JSONArray trackerList = jsonObject.getJSONArray("data");
                    // The list is replaced rather than merged. org.json's getString coerces
                    // non-string entries to text, so an entry is skipped only when reading it
                    // throws.
                    trackerUrls.clear();
                    for (int i = 0; i < trackerList.length(); i++) {
                        try {
                            String trackerUrl = trackerList.getString(i);
                            trackerUrls.add(trackerUrl);
                        } catch (JSONException e) {
                            MyLogger.trace(ComponentTags.TRACKER, "Error parsing tracker list");
                        }
                    }
                    if (trackerUrls.isEmpty()) {
                        MyLogger.error(ComponentTags.TRACKER, "Tracker list is empty, going back to default");
                        trackerUrls.add(this.trackerUrl);
                    }
                    // -1 instead of 0 because onClosing and onFailure increment before use, so the
                    // next reconnect starts with the first URL of the new list.
                    trackerIndex = -1;
                    break;
                // Handle data to transfer
                case "transfer":
                    if (generalSettings.isActivated()) {
                        // Transfer payloads are passed to the connection manager only while the
                        // SDK is activated.
                        factory.getPeersConnectionManager().transferRecieved(jsonObject);
                    }
                    break;
                // Handle playback management
                case "playbackManagement":
                    MyLogger.error(ComponentTags.TRACKER, "Playback management received from tracker");
                    // The flag and time are set before close(), so a connect() call within the
                    // next 120000 ms returns without opening a socket.
                    playbackReceived = true;
                    playbackDate = new Date();
                    this.close();
                    break;
                // Handle group reaffectation
                case "groupReaffection":
                    if (generalSettings.isActivated()) {
                        // Only a flag is set in peer storage; nothing else changes here.
                        factory.peerInfosStorage().setMustReaffectGroup(true);
                    }
                    break;
                // Handle params
                case "params":
                    MyLogger.trace(ComponentTags.TRACKER, "Params received" + jsonObject.toString());
                    // Every params key is optional. optBoolean falls back to the current value
                    // when the key is present but cannot be read as a boolean.
                    if (jsonObject.has("cellularActivated")) {
                        generalSettings.setCellularActivated(jsonObject.optBoolean("cellularActivated", generalSettings.isCellularActivated()));
                    }
                    if (jsonObject.has("maxUploadPercent")) {
                        // The tracker sends a percentage and a fraction is stored, e.g. 30 becomes
                        // 0.3; the fallback multiplies the current fraction by 100, so an
                        // unreadable value writes the same fraction back.
                        double maxUploadPercent = jsonObject.optDouble("maxUploadPercent", generalSettings.getMaxUploadPercent() * 100);
                        generalSettings.setMaxUploadPercent(maxUploadPercent / 100);
                    }
                    // Applied only when the value is a JSON array, and any exception from the
                    // setter is swallowed so that the rest of the params still apply.
                    if (jsonObject.has("prevents") && jsonObject.optJSONArray("prevents") != null) {
                        try {
                            generalSettings.setPrevents(jsonObject.optJSONArray("prevents"));
                        } catch (Exception ignored) {

                        }
                    }
                    try {
                        if (jsonObject.has("collection")) {
                            MyLogger.debug(ComponentTags.TRACKER, "Collection used for P2P configuration: " + jsonObject.optString("collection"));
                        } else {
                            MyLogger.debug(ComponentTags.TRACKER, "No collection used for P2P configuration");
                        }

                        // Each key below is applied only when its value has the expected JSON
                        // type, so a wrongly typed value leaves the setting unchanged instead of
                        // throwing.
                        if (jsonObject.has("lowLatency") && jsonObject.get("lowLatency") instanceof Boolean) {
                            variableSettings.lowLatency = jsonObject.getBoolean("lowLatency");
                        }
                        if (jsonObject.has("lowLatencyBufferLimit") && jsonObject.get("lowLatencyBufferLimit") instanceof Number) {
                            generalSettings.setLowLatencyBufferLimit(jsonObject.getDouble("lowLatencyBufferLimit"));
                        }
                        if (jsonObject.has("useDirect") && jsonObject.get("useDirect") instanceof Boolean) {
                            variableSettings.useDirect = jsonObject.getBoolean("useDirect");
                        }
                        if (jsonObject.has("useReconnectPeers") && jsonObject.get("useReconnectPeers") instanceof Boolean) {
                            variableSettings.useReconnectPeers = jsonObject.getBoolean("useReconnectPeers");
                        }
                        if (jsonObject.has("activateAudio") && jsonObject.get("activateAudio") instanceof Boolean) {
                            variableSettings.activateAudio = jsonObject.getBoolean("activateAudio");
                        }
                        if (jsonObject.has("checkUrls") && jsonObject.get("checkUrls") instanceof Boolean) {
                            generalSettings.setCheckUrls(jsonObject.getBoolean("checkUrls"));
                        }
                        if (jsonObject.has("ignoreTokenInUrls") && jsonObject.get("ignoreTokenInUrls") instanceof String) {
                            generalSettings.setIgnoreTokenInUrls(jsonObject.optString("ignoreTokenInUrls", ""));
                        }
                        if (jsonObject.has("latencyMalus") && jsonObject.get("latencyMalus") instanceof Number) {
                            // optLong truncates a fractional number, e.g. 2.7 is stored as 2.
                            variableSettings.latencyMalus = jsonObject.optLong("latencyMalus", 0);
                        }
                        if (jsonObject.has("latencyMalusValue") && jsonObject.get("latencyMalusValue") instanceof Number) {
                            variableSettings.latencyMalusValue = jsonObject.optLong("latencyMalusValue", 0);
                        }
                        if (jsonObject.has("useLatencyMetric") && jsonObject.get("useLatencyMetric") instanceof Boolean) {
                            variableSettings.useLatencyMetric = jsonObject.getBoolean("useLatencyMetric");
                        }
                        if (jsonObject.has("automaticLatencyMalus") && jsonObject.get("automaticLatencyMalus") instanceof Boolean) {
                            variableSettings.automaticLatencyMalus = jsonObject.getBoolean("automaticLatencyMalus");
                        }
                        if (jsonObject.has("useSendLogs") && jsonObject.get("useSendLogs") instanceof Boolean) {
                            // Unlike the other keys, absence has an effect: a params message
                            // without a boolean useSendLogs turns log sending off.
                            MyLogger.useSendLogs = jsonObject.getBoolean("useSendLogs");
                            if (MyLogger.useSendLogs) {
                                // The analytics service is attached only when log sending is
                                // switched on.
                                MyLogger.analyticsService = factory.factoryDraribex().getAnalyticsService();
                            }
                        } else {
                            MyLogger.useSendLogs = false;
                        }
                        if (jsonObject.has("forceLogLevel") && jsonObject.get("forceLogLevel") instanceof Number) {
                            // optInt truncates, e.g. 3.9 gives level 3; without a numeric
                            // forceLogLevel the level goes back to the one in generalSettings.
                            MyLogger.logLevel = jsonObject.optInt("forceLogLevel", generalSettings.getLogLevel());
                        } else {
                            MyLogger.logLevel = generalSettings.getLogLevel();
                        }
                        if (jsonObject.has("maxSendableSegments") && jsonObject.get("maxSendableSegments") instanceof Number) {
                            variableSettings.maxSendableSegments = jsonObject.optLong("maxSendableSegments", 5);
                        }
                        if (jsonObject.has("latencyMetricValue") && jsonObject.get("latencyMetricValue") instanceof Number) {
                            variableSettings.latencyMetricValue = jsonObject.optLong("latencyMetricValue", 0);
                        }
                        if (jsonObject.has("validateData") && jsonObject.get("validateData") instanceof Boolean) {
                            generalSettings.setValidateData(jsonObject.getBoolean("validateData"));
                        }
                        if (jsonObject.has("useS2N") && jsonObject.get("useS2N") instanceof Boolean) {
                            variableSettings.useS2N = jsonObject.getBoolean("useS2N");
                        }
                        if (jsonObject.has("factorP2P") && jsonObject.get("factorP2P") instanceof Number) {
                            // The factor values are stored as received, with no range check in
                            // this method.
                            variableSettings.factorP2P = jsonObject.getDouble("factorP2P");
                        }
                        if (jsonObject.has("factorP2PMin") && jsonObject.get("factorP2PMin") instanceof Number) {
                            variableSettings.factorP2PMin = jsonObject.getDouble("factorP2PMin");
                        }
                        if (jsonObject.has("factorP2PMax") && jsonObject.get("factorP2PMax") instanceof Number) {
                            variableSettings.factorP2PMax = jsonObject.getDouble("factorP2PMax");
                        }
                        if (jsonObject.has("factorHighSeeder") && jsonObject.get("factorHighSeeder") instanceof Number) {
                            variableSettings.factorHighSeeder = jsonObject.getDouble("factorHighSeeder");
                        }
                        if (jsonObject.has("factorLowSeeder") && jsonObject.get("factorLowSeeder") instanceof Number) {
                            variableSettings.factorLowSeeder = jsonObject.getDouble("factorLowSeeder");
                        }
                        if (jsonObject.has("guardFactor") && jsonObject.get("guardFactor") instanceof Number) {
                            variableSettings.guardFactor = jsonObject.getDouble("guardFactor");
                        }
                        if (jsonObject.has("guardDLFactor") && jsonObject.get("guardDLFactor") instanceof Number) {
                            variableSettings.guardDLFactor = jsonObject.getDouble("guardDLFactor");
                        }
                        if (jsonObject.has("longDLFactor") && jsonObject.get("longDLFactor") instanceof Number) {
                            variableSettings.longDLFactor = jsonObject.getDouble("longDLFactor");
                        }
                        if (jsonObject.has("longFactor") && jsonObject.get("longFactor") instanceof Number) {
                            variableSettings.longFactor = jsonObject.getDouble("longFactor");
                        }
                        if (jsonObject.has("longDLFactorLast") && jsonObject.get("longDLFactorLast") instanceof Number) {
                            variableSettings.longDLFactorLast = jsonObject.getDouble("longDLFactorLast");
                        }
                        if (jsonObject.has("longFactorLast") && jsonObject.get("longFactorLast") instanceof Number) {
                            variableSettings.longFactorLast = jsonObject.getDouble("longFactorLast");
                        }
                        if (jsonObject.has("longForcedFactor") && jsonObject.get("longForcedFactor") instanceof Number) {
                            variableSettings.longForcedFactor = jsonObject.getDouble("longForcedFactor");
                        }
                        if (jsonObject.has("longFactorLL") && jsonObject.get("longFactorLL") instanceof Number) {
                            variableSettings.longFactorLL = jsonObject.getDouble("longFactorLL");
                        }
                        if (jsonObject.has("removeMessageOfOneByte")) {
                            Object obj = jsonObject.get("removeMessageOfOneByte");
                        }
                        if (jsonObject.has("adRegex1") && jsonObject.get("adRegex1") instanceof String) {
                            variableSettings.adRegex1 = jsonObject.getString("adRegex1");
                        }
                        if (jsonObject.has("adRegex2") && jsonObject.get("adRegex2") instanceof String) {
                            variableSettings.adRegex2 = jsonObject.getString("adRegex2");
                        }
                        if (jsonObject.has("adExtension1") && jsonObject.get("adExtension1") instanceof String) {
                            variableSettings.adExtension1 = jsonObject.getString("adExtension1");
                        }
                        if (jsonObject.has("adExtension2") && jsonObject.get("adExtension2") instanceof String) {
                            variableSettings.adExtension2 = jsonObject.getString("adExtension2");
                        }
                        if (jsonObject.has("adNumber") && jsonObject.get("adNumber") instanceof Number) {
                            // getInt truncates a double, e.g. 3.9 becomes 3.
                            variableSettings.adNumber = jsonObject.getInt("adNumber");
                        }
                    } catch (JSONException e) {
                        // A JSONException inside the params block stops at the failing key: values
                        // applied before it stay in effect and later keys are not read.
                        MyLogger.error(ComponentTags.TRACKER, "Error during message reception from tracker : " + e);
                        e.printStackTrace();
                    }
                    break;
                default:
                    // Unknown types are logged and otherwise ignored, so new tracker messages do
                    // not break older clients.
                    MyLogger.warning(ComponentTags.TRACKER, "Unknown message type " + jsonObject.get("type"));
                    break;
            }
        } catch (JSONException e) {
            // Earlier side effects of the failing case remain, e.g. a groupResponse whose list is
            // malformed has already disconnected every previous peer.
            MyLogger.error(ComponentTags.TRACKER, "Error during message reception from tracker : " + e);
            e.printStackTrace();
        }
    }

    /**
     * Send an analytics event to the tracker
     * @param key key of the event
     * @param data data of the event
     */
    public void sendAnalytics(String key, HashMap<String, Object> data) {
        // Needs only an open socket, not group membership. The key is lowercased, e.g. "Buffering"
        // is sent as "buffering"; a null key throws inside the try and is only logged.
        if (webSocket != null && connectionOpen) {
            try {
                HashMap<String, Object> message = new HashMap<>();
                message.put("type", "analytics");
                message.put("key", key.toLowerCase());
                message.put("data", data);
                MyLogger.trace("ANALYTICS", "Analytics message sent:" + message.toString());
                // JSONObject(Map) converts the nested data map into a nested JSON object.
                JSONObject jsonObject = new JSONObject(message);
                webSocket.send(jsonObject.toString());
            } catch (Exception e) {
                MyLogger.error(ComponentTags.TRACKER, "Error sending analytics message to tracker: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     *  Send a hdmof message to the tracker
     *  @param targetQuality Target quality
     */
    public void sendHdmof(int targetQuality) {
        // Sends {"type":"hdmof","value":targetQuality}; it is skipped silently when there is no
        // open socket.
        if (webSocket != null && connectionOpen) {
            HashMap<String, Object> message = new HashMap<>();
            message.put("type", "hdmof");
            message.put("value", targetQuality);
            webSocket.send(new JSONObject(message).toString());
        }
    }

    /**
     *  Send logs to the tracker
     * @param logs logs to send
     */
    public void sendLogs(List<DraribexLog> logs) {
        // The whole batch goes in a single "logs" message; an exception from any entry, such as a
        // null timestamp, drops the entire batch after logging.
        if (webSocket != null && connectionOpen) {
            try {
                HashMap<String, Object> message = new HashMap<>();
                message.put("type", "logs");
                ArrayList<HashMap<String, Object>> logList = new ArrayList<>();
                for (DraribexLog log : logs) {
                    HashMap<String, Object> logMap = new HashMap<>();
                    logMap.put("message", log.getMessage());
                    logMap.put("level", log.getLevel());
                    // Timestamps travel as epoch-millisecond strings, e.g. new Date(5000) is sent
                    // as "5000".
                    logMap.put("timestamp", String.valueOf(log.getTimestamp().getTime()));
                    logMap.put("sdk", log.getSdk());
                    logList.add(logMap);
                }
                message.put("data", logList);
                JSONObject jsonObject = new JSONObject(message);
                String jsonString = jsonObject.toString();
                webSocket.send(jsonString);
            } catch (Exception e) {
                MyLogger.error(ComponentTags.TRACKER, "Error sending logs message to tracker: " + e.getMessage());
            }
        }
    }

    /**
     * Set the video ID
     * @param videoId video ID
     */
    public void setVideoID(String videoId) {
        // Only changes the ID that the next connect() checks and the next init message sends; an
        // already open socket is left as it is.
        this.videoId = videoId;
    }

    /**
     * Send a transfer message to the tracker
     * @param object object to transfer
     */
    public void transfer(JSONObject object) {
        GeneralSettings generalSettings = factory.factoryDraribex().getGeneralSettings();
        // Requires an activated SDK and an open socket; the caller's object is changed in place by
        // having "type" set to "transfer".
        if (webSocket != null && connectionOpen && generalSettings.isActivated()) {
            try {
                object.put("type", "transfer");
                webSocket.send(object.toString());
            } catch (JSONException e) {
                MyLogger.error(ComponentTags.TRACKER, "Error adding type to JSON object in transfer: " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Binary messages from the tracker are ignored
     * @param webSocket webSocket
     * @param bytes bytes
     */
    @Override
    public void onMessage(@NonNull WebSocket webSocket, ByteString bytes) {
    }

    /**
     * Release the tracker
     */
    public void release() {
        try {
            if (webSocket != null) {
                try {
                    // The reason text "Release" is sent in the close frame; the finally block
                    // clears the socket reference and the open flag even if close throws.
                    webSocket.close(1000, "Release");
                } catch (Exception e) {
                    MyLogger.error(ComponentTags.TRACKER, "Error closing WebSocket: " + e.getMessage());
                } finally {
                    webSocket = null;
                    connectionOpen = false;
                }
            }
            // Flags and counters go back to their constructor values, while the fields filled from
            // settings are set to null below rather than reloaded.
            closed = true;
            inGroup = false;
            targetQuality = -1;
            backoff = 0.5;
            maxBackoff = 10;
            trackerIndex = 0;
            playbackReceived = false;

            // analyticsService is a static field on MyLogger, so clearing it affects every
            // MyLogger caller, not just this tracker.
            MyLogger.analyticsService = null;

            if (trackerUrls != null) {
                trackerUrls.clear();
                trackerUrls = null;
            }

            rsaKey = null;
            keyPair = null;
            if (cryptoUtils != null) {
                // The crypto helper is released before the reference is dropped; nothing in this
                // class assigns it, hence the null check.
                cryptoUtils.release();
                cryptoUtils = null;
            }

            videoId = null;
            draribexKey = null;
            trackerUrl = null;

            playbackDate = null;

            factory = null;
            logger = null;

        } catch (Exception e) {
            // An exception here is only logged; the steps after the one that failed are skipped
            // and keep their old values.
            MyLogger.error(ComponentTags.TRACKER, "Error during Tracker release: " + e.getMessage());
        }
    }


}
