/*
 * Turns JSON strings into Message, Result and Room models with Gson and checks whether a showIP
 * message carries an enabled flag. isShowIpMessage reads one message, and isShowIpEnabled scans a
 * room's system messages and answers from the first showIP entry. Both parse that entry's nested
 * message text as a Result.
 */
package com.talmeza.modules.showip.util

import com.google.gson.Gson
import com.talmeza.modules.showip.model.Message
import com.talmeza.modules.showip.model.Result
import com.talmeza.modules.showip.model.Room

object Convert {
    fun parseResult(str: String): Result {
        return Gson().fromJson(str, Result::class.java)
    }

    fun parseMessage(str: String): Message {
        return Gson().fromJson(str, Message::class.java)
    }

    fun parseRoom(str: String): Room {
        return Gson().fromJson(str, Room::class.java)
    }

    fun isShowIpMessage(listEvent: String): Boolean {
        val message = parseMessage(listEvent)
        if ("showIP".equals(message.messageType, ignoreCase = true)) {
            // The message field holds its own JSON, and a null message or enable value throws
            // through the !! operators.
            return parseResult(message.message!!).enable?.toBoolean()!!
        }
        return false
    }

    fun isShowIpEnabled(listEvent: String): Boolean {
        val systemMessages = parseRoom(listEvent).systemMessages!!
        for (message in systemMessages) {
            // Unlike isShowIpMessage, this match is case-sensitive, and only the first matching
            // entry decides the result.
            if (message.messageType?.equals("showIP")!!) {
                return parseResult(message.message!!).enable?.toBoolean()!!
            }
        }
        return false
    }
}
