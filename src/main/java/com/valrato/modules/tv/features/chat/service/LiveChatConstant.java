/*
 * Fixed string values for a live chat over Socket.IO: an avatar image address, production and
 * staging server bases, a log tag, two transport names, a connection path, event names and a
 * deleted-message type marker. Every member is a compile-time constant, so nothing here needs
 * setup or a call order.
 */
package com.valrato.modules.tv.features.chat.service;

public final class LiveChatConstant {

    /**
     * Shared instance of a final class whose members are all static, so it carries no state of its
     * own.
     */
    public static final LiveChatConstant INSTANCE = new LiveChatConstant();

    public static final String AVATAR_FPT_PLAY = "https://static.media.example/static/img/share/video/avatar-crop.png";
    public static final String SOCKET_IO_CHAT_URL_PRODUCT = "https://rcon.chat.example";
    public static final String SOCKET_IO_CHAT_URL_STAGING = "https://dev-rcon.chat.example";
    public static final String TAG = "LiveChat";

    /**
     * Socket.IO transport names: "websocket" keeps one persistent connection, while "polling" uses
     * repeated HTTP requests.
     */
    public static final String SOCKET_IO_CHAT_OPTION_WEB_SOCKET = "websocket";
    public static final String SOCKET_IO_CHAT_OPTION_POLLING = "polling";
    public static final String SOCKET_IO_CHAT_OPTION_PATH = "/chat-rcon";

    public static final String SOCKET_IO_CHAT_ERROR      = "error";
    public static final String SOCKET_IO_CHAT_CONNECT    = "connect";
    public static final String SOCKET_IO_CHAT_DISCONNECT = "disconnect";
    public static final String SOCKET_IO_CHAT_ACTION     = "action";
    public static final String SOCKET_IO_CHAT_JOIN       = "join";
    public static final String SOCKET_IO_CHAT_LEAVE      = "leave";
    public static final String SOCKET_IO_CHAT_DELETE     = "chat/deleted";
    public static final String SOCKET_IO_CHAT_LOGIN      = "login";
    public static final String SOCKET_IO_CHAT_LOGOUT     = "logout";
    public static final String SOCKET_IO_CHAT_ROOM       = "room";
    public static final String SOCKET_IO_CHAT_ROOM_ACCEPTED = "room/accepted";
    public static final String SOCKET_IO_CHAT_ROOM_REJECTED = "room/rejected";
    public static final String SOCKET_IO_CHAT_ROOM_KICKED   = "room/kicked";
    public static final String SOCKET_IO_CHAT_CCU        = "ccu";
    public static final String SOCKET_IO_CHAT_SEND       = "chat";
    public static final String SOCKET_IO_CHAT_PIN         = "chat/pin";

    public static final String TYPE_DELETED_MESSAGE = "deleted";

}
