/*
 * Stand-in for the live chat's server (socket.io, an outside server that can't be had here), on the served
 * netty-socketio: on this machine's loopback, at the path the app's LiveChatHandler connects to. A client logs in
 * with its access token ("login", answered true or false), joins a room ("join": answered with the room under
 * "room", or with "room/rejected" before a login; a client is in one room at a time), and each message a member
 * sends ("chat") goes to every member of its room, with an id, the time and the sender's session as its sender id.
 * "leave" and "logout" end them. The token is not checked with the API: any non-empty one logs in.
 */
package com.valrato.modules.chatstub;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import io.netty.channel.ChannelFuture;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class ChatServer {

    private SocketIOServer server;
    private int port;

    /** Starts on [port] (0: a free one). */
    @SuppressWarnings("unchecked")
    public ChatServer start(int port) {
        Configuration configuration = new Configuration();
        configuration.setHostname("127.0.0.1");
        configuration.setPort(port);
        configuration.setContext("/chat-rcon");
        server = new SocketIOServer(configuration);
        server.addEventListener("login", String.class, (client, token, ack) -> {
            boolean loggedIn = token != null && !token.isEmpty();
            if (loggedIn) client.set("token", token); else client.del("token");
            client.sendEvent("login", loggedIn);
        });
        server.addEventListener("logout", Object.class, (client, data, ack) -> {
            leave(client);
            client.del("token");
            client.sendEvent("logout", true);
        });
        server.addEventListener("join", String.class, (client, room, ack) -> {
            if (!client.has("token") || room == null || room.isEmpty()) {
                client.sendEvent("room/rejected", room);
                return;
            }
            leave(client);
            client.joinRoom(room);
            client.set("room", room);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("title", room);
            answer.put("isJoined", true);
            answer.put("chatMessages", new ArrayList<>());
            answer.put("pinMessages", new ArrayList<>());
            client.sendEvent("room", answer);
        });
        server.addEventListener("leave", Object.class, (client, data, ack) -> client.sendEvent("leave", leave(client)));
        server.addEventListener("chat", Map.class, (client, message, ack) -> {
            String room = client.get("room");
            if (room == null || message == null) return;
            Map<String, Object> sent = new LinkedHashMap<>(message);
            Map<String, Object> sender = sent.get("sender") instanceof Map ? new LinkedHashMap<>((Map<String, Object>) sent.get("sender")) : new LinkedHashMap<>();
            sender.put("id", client.getSessionId().toString());
            sent.put("sender", sender);
            sent.put("id", UUID.randomUUID().toString());
            sent.put("createdTime", String.valueOf(System.currentTimeMillis() / 1000));
            server.getRoomOperations(room).sendEvent("chat", sent);
        });
        // the bind's own future: it tells the port taken
        ChannelFuture bound = (ChannelFuture) server.startAsync().syncUninterruptibly();
        this.port = ((InetSocketAddress) bound.channel().localAddress()).getPort();
        return this;
    }

    /** Takes the client out of its room; false when it was in none. */
    private static boolean leave(SocketIOClient client) {
        String room = client.get("room");
        if (room == null) return false;
        client.leaveRoom(room);
        client.del("room");
        return true;
    }

    public void stop() {
        server.stop();
    }

    /** The chat host to give the app (the setting valrato.chat.host), e.g. http://127.0.0.1:9092. */
    public String url() {
        return "http://127.0.0.1:" + port;
    }
}
