/*
 * Converts pairing messages between JSON strings and the Sender and Playback models. toSender
 * parses an incoming message, and the builders toResult and toReceiverInforResult turn a Sender
 * back into a reply string; Playback.toResult and the 211 branch both reuse toDataJson for the
 * playback state. The key constants are shared by the readers and writers, so both directions use
 * the same names. The string builders print the stack trace and return null on failure, and the
 * credential and URI readers return "" on failure. Replies always set departure to "0", while a
 * parsed message without one gets 1.
 */
package com.valrato.modules.tv.model.pairing

import android.net.Uri
import com.google.android.gms.cast.tv.SenderDisconnectedEventInfo
import com.google.android.gms.cast.tv.SenderInfo
import com.valrato.modules.tv.getSafeString
import org.json.JSONArray
import org.json.JSONObject

/**
 * These are envelope keys. The event is read from "type" at the top level, while
 * PAIRING_JSON_PLAYBACK_FIELD_TYPE uses "type" inside data, so the two never collide.
 */
const val PAIRING_JSON_FIELD_EVENT = "type"
const val PAIRING_JSON_FIELD_RESULT = "result"
const val PAIRING_JSON_FIELD_DEPARTURE = "departure"
const val PAIRING_JSON_FIELD_ID = "senderid"
const val PAIRING_JSON_FIELD_TYPE = "sendertype"
const val PAIRING_JSON_FIELD_DATA = "data"
const val PAIRING_JSON_FIELD_VALUE = "value"
const val PAIRING_JSON_FIELD_DEEPLINK = "deeplink"
const val PAIRING_JSON_FIELD_ACTION_TYPE = "action_type"
const val PAIRING_JSON_FIELD_ID_PLAY = "id"
const val PAIRING_JSON_FIELD_HIGHLIGHT_ID = "highlight_id"
const val PAIRING_JSON_FIELD_INDEX_CHAPTER = "index_chapter"
const val PAIRING_JSON_FIELD_PREMIER_TYPE = "is_premiere"
const val PAIRING_JSON_FIELD_KEY = "key"

/**
 * These are keys inside the data object. Audio and sub each nest as {"select_id": ..., "item":
 * [{"id", "name"}]}.
 */
const val PAIRING_JSON_PLAYBACK_FIELD_ID = "id"
const val PAIRING_JSON_PLAYBACK_FIELD_TYPE = "type"
const val PAIRING_JSON_PLAYBACK_FIELD_IS_PLAY = "is_play"
const val PAIRING_JSON_PLAYBACK_FIELD_INDEX_CHAPTER = "index_chapter"
const val PAIRING_JSON_PLAYBACK_FIELD_TIME_WATCHED = "time_watched"
const val PAIRING_JSON_PLAYBACK_FIELD_DURATION = "duration"
const val PAIRING_JSON_PLAYBACK_FIELD_AUDIO = "audio"
const val PAIRING_JSON_PLAYBACK_FIELD_SUB = "sub"
const val PAIRING_JSON_PLAYBACK_FIELD_ITEM = "item"
const val PAIRING_JSON_PLAYBACK_FIELD_ITEM_ID = "id"
const val PAIRING_JSON_PLAYBACK_FIELD_ITEM_NAME = "name"
const val PAIRING_JSON_PLAYBACK_FIELD_SELECTED_ID = "select_id"

/**
 * These keys describe the receiver and are sent under data by toReceiverInforResult.
 */
const val PAIRING_JSON_RECEIVER_ID = "receiverid"
const val PAIRING_JSON_RECEIVER_NAME = "receivername"
const val PAIRING_JSON_RECEIVER_TYPE = "receivertype"
const val PAIRING_JSON_RECEIVER_DRM_SUPPORT = "supportdrm"
const val PAIRING_JSON_RECEIVER_DRM_LEVEL = "drmlevel"
const val PAIRING_JSON_RECEIVER_DRM_SCREEN_WIDTH = "screenwidth"
const val PAIRING_JSON_RECEIVER_DRM_SCREEN_HEIGHT = "screenheight"

const val ACTION_TYPE_REQUIRE_PAYMENT = "require_payment"
const val ACTION_TYPE_REQUIRE_LOGIN = "require_login"

/**
 * Parses the launch request's credentials string as a JSON object and returns the named field. A
 * null receiver or missing credentials become JSONObject(""), which throws, so these cases give ""
 * just as a missing field or invalid JSON does.
 */
fun SenderInfo?.credentialsDataToSenderData(name: String): String {

    var senderData = ""
    try {
        this?.let {
            senderData = JSONObject(it.castLaunchRequest?.credentialsData?.credentials ?: "")
                .getSafeString(name) ?: ""
        }
    } catch (e: Exception) {
    }
    return senderData
}

/**
 * Does the same lookup, reached through the disconnect event's senderInfo.
 */
fun SenderDisconnectedEventInfo?.credentialsDataToSenderData(name: String): String {

    var senderData = ""
    try {
        this?.let {
            senderData = JSONObject(
                it.senderInfo?.castLaunchRequest?.credentialsData?.credentials ?: ""
            ).getSafeString(name) ?: ""
        }
    } catch (e: Exception) {
    }
    return senderData
}

/**
 * Reads the "userInfor" query parameter as JSON and takes its "senderId". Encoded dashes are
 * restored, so "ab&#45;cd" becomes "ab-cd". A null or empty input, a missing parameter or
 * malformed JSON all yield "".
 */
fun String?.castRequestToSenderId(): String {
    var senderId = ""
    try {
        if (!this.isNullOrEmpty()) {
            val uri = Uri.parse(this)
            // getQueryParameter percent-decodes the value. It throws for a non-hierarchical URI
            // such as "mailto:x", and the catch turns that into "".
            val userInfor = uri.getQueryParameter("userInfor") ?: ""
            if (userInfor.isNotEmpty())
                senderId = JSONObject(userInfor).getSafeString("senderId")?.convertDashSymbol() ?: ""
        }
    } catch (e: Exception) {
    }
    return senderId
}

/**
 * Only the exact entity "&#45;" is replaced. Other entities stay as they are.
 */
fun String.convertDashSymbol(): String {
    return try {
        replace("&#45;", "-")
    } catch (e: Exception) {
        ""
    }
}

/**
 * Builds the playback data object without catching errors, so callers must handle JSONException.
 * id and type are always written, and is_play is written as a string, for example "true".
 */
fun Playback.toDataJson() = JSONObject().apply {
    put(PAIRING_JSON_PLAYBACK_FIELD_ID, this@toDataJson.id)
    put(PAIRING_JSON_PLAYBACK_FIELD_TYPE, this@toDataJson.type)
    put(PAIRING_JSON_PLAYBACK_FIELD_IS_PLAY, this@toDataJson.isPlay.toString())
    // Chapter, watched time and duration are sent only for type "vod", and all three are written
    // as strings.
    if (this@toDataJson.type == "vod") {
        put(
            PAIRING_JSON_PLAYBACK_FIELD_INDEX_CHAPTER,
            this@toDataJson.episodeIndex.toString()
        )
        put(PAIRING_JSON_PLAYBACK_FIELD_TIME_WATCHED, this@toDataJson.timeWatched.toString())
        put(PAIRING_JSON_PLAYBACK_FIELD_DURATION, this@toDataJson.duration.toString())
    }
    // Audio and sub are omitted when their lists are empty. Given audio [a1 "English", a2
    // "Spanish" selected], the result is
    // {"select_id":"a2","item":[{"id":"a1","name":"English"},{"id":"a2","name":"Spanish"}]}.
    if (this@toDataJson.audio.isNotEmpty()) {
        val jsonObjectAudio = JSONObject()
        val arrayAudioItem = JSONArray()
        this@toDataJson.audio.forEach {
            val jsonObjectItem = JSONObject()
            jsonObjectItem.put(PAIRING_JSON_PLAYBACK_FIELD_ITEM_ID, it.id)
            jsonObjectItem.put(PAIRING_JSON_PLAYBACK_FIELD_ITEM_NAME, it.name)
            arrayAudioItem.put(jsonObjectItem)
        }
        // The first selected track wins. With none selected, select_id is "".
        val selectAudioId = this@toDataJson.audio.find { it.isSelected }?.id ?: ""
        jsonObjectAudio.put(PAIRING_JSON_PLAYBACK_FIELD_SELECTED_ID, selectAudioId)
        jsonObjectAudio.put(PAIRING_JSON_PLAYBACK_FIELD_ITEM, arrayAudioItem)
        put(PAIRING_JSON_PLAYBACK_FIELD_AUDIO, jsonObjectAudio)
    }
    if (this@toDataJson.sub.isNotEmpty()) {
        val jsonObjectSub = JSONObject()
        val arraySubItem = JSONArray()
        this@toDataJson.sub.forEach {
            val jsonObjectItem = JSONObject()
            jsonObjectItem.put(PAIRING_JSON_PLAYBACK_FIELD_ITEM_ID, it.id)
            jsonObjectItem.put(PAIRING_JSON_PLAYBACK_FIELD_ITEM_NAME, it.name)
            arraySubItem.put(jsonObjectItem)
        }
        val selectAudioId = this@toDataJson.sub.find { it.isSelected }?.id ?: ""
        jsonObjectSub.put(PAIRING_JSON_PLAYBACK_FIELD_SELECTED_ID, selectAudioId)
        jsonObjectSub.put(PAIRING_JSON_PLAYBACK_FIELD_ITEM, arraySubItem)
        put(PAIRING_JSON_PLAYBACK_FIELD_SUB, jsonObjectSub)
    }
}

/**
 * Echoes the sender's event, id and type, and attaches the receiver's details under data. The
 * receiver's properties are put as they are, so their JSON types follow Sender.Receiver's property
 * types. An exception yields null.
 */
fun Sender.toReceiverInforResult(result: Int, receiver: Sender.Receiver) = try {
    JSONObject().apply {
        put(PAIRING_JSON_FIELD_EVENT, this@toReceiverInforResult.event.toString())
        put(PAIRING_JSON_FIELD_DEPARTURE, "0")
        put(PAIRING_JSON_FIELD_ID, this@toReceiverInforResult.id)
        put(PAIRING_JSON_FIELD_TYPE, this@toReceiverInforResult.type)
        put(PAIRING_JSON_FIELD_RESULT, result.toString())
        put(PAIRING_JSON_FIELD_DATA, JSONObject().apply {
            put(PAIRING_JSON_RECEIVER_ID, receiver.id)
            put(PAIRING_JSON_RECEIVER_NAME, receiver.name)
            put(PAIRING_JSON_RECEIVER_TYPE, receiver.type)
            put(PAIRING_JSON_RECEIVER_DRM_SUPPORT, receiver.drmSupport)
            put(PAIRING_JSON_RECEIVER_DRM_LEVEL, receiver.drmLevel)
            put(PAIRING_JSON_RECEIVER_DRM_SCREEN_WIDTH, receiver.screenWidth)
            put(PAIRING_JSON_RECEIVER_DRM_SCREEN_HEIGHT, receiver.screenHeight)
        })
    }.toString()
} catch (e: Exception) {
    e.printStackTrace()
    null
}

/**
 * Echoes the sender's envelope with the given result and chooses the data by event. For 211 it
 * sends the playback state, for 213 only the type, for 214 the action fields, for 205 an empty
 * object, and for 206 or 200/201/203/204 the sender's value.
 */
fun Sender.toResult(result: Int) = try {
    JSONObject().apply {
        put(PAIRING_JSON_FIELD_EVENT, this@toResult.event.toString())
        put(PAIRING_JSON_FIELD_DEPARTURE, "0")
        put(PAIRING_JSON_FIELD_ID, this@toResult.id)
        put(PAIRING_JSON_FIELD_TYPE, this@toResult.type)
        put(PAIRING_JSON_FIELD_RESULT, result.toString())
        when (this@toResult.event) {
            211 -> {
                // The playback comes from the sender's own data, not from any live player state.
                put(PAIRING_JSON_FIELD_DATA, this@toResult.data.playback.toDataJson())
            }

            213 -> {
                put(PAIRING_JSON_FIELD_DATA, JSONObject().apply {
                    put(PAIRING_JSON_PLAYBACK_FIELD_TYPE, data.type)
                })
            }

            214 -> {
                put(PAIRING_JSON_FIELD_DATA, JSONObject().apply {
                    put(PAIRING_JSON_FIELD_ACTION_TYPE, data.actionType)
                    put(PAIRING_JSON_FIELD_ID_PLAY, data.id)
                    put(PAIRING_JSON_PLAYBACK_FIELD_TYPE, data.type)
                    put(PAIRING_JSON_FIELD_HIGHLIGHT_ID, data.highlightId)
                    put(PAIRING_JSON_FIELD_PREMIER_TYPE, data.isPremiere)
                    put(PAIRING_JSON_FIELD_INDEX_CHAPTER, data.indexChapter)
                })
            }

            205 -> {
                // Always send a data object, empty if none is set
                if (opt(PAIRING_JSON_FIELD_DATA) !is JSONObject)
                    put(PAIRING_JSON_FIELD_DATA, JSONObject())
            }

            206 -> {
                put(PAIRING_JSON_FIELD_DATA, JSONObject().apply {
                    // For 206 the value goes out under "key" rather than "value".
                    put(PAIRING_JSON_FIELD_KEY, data.value)
                })
            }

            200, 201, 203, 204 -> {
                put(PAIRING_JSON_FIELD_DATA, JSONObject().apply {
                    put(PAIRING_JSON_FIELD_VALUE, data.value)
                })
            }

            else -> {}
        }
    }.toString()
} catch (e: Exception) {
    e.printStackTrace()
    null
}

/**
 * The event comes from the argument rather than from the sender, and result is fixed at "1". The
 * Sender supplies only id and type, and a null Sender gives null before any JSON is built.
 */
fun Playback.toResult(event: Int, data: Sender?): String? = if (data == null) null else try {
    JSONObject().apply {
        put(PAIRING_JSON_FIELD_EVENT, event.toString())
        put(PAIRING_JSON_FIELD_DEPARTURE, "0")
        put(PAIRING_JSON_FIELD_ID, data.id)
        put(PAIRING_JSON_FIELD_TYPE, data.type)
        put(PAIRING_JSON_FIELD_RESULT, "1")
        put(PAIRING_JSON_FIELD_DATA, this@toResult.toDataJson())
    }.toString()
} catch (e: Exception) {
    e.printStackTrace()
    null
}

/**
 * Invalid JSON gives null. A missing or non-numeric event becomes 0, while optInt also accepts
 * numeric strings, so "211" becomes 211. A missing departure becomes 1, and a missing id or
 * sendertype becomes "".
 */
fun String.toSender() = try {
    val json = JSONObject(this)
    val event = json.optInt(PAIRING_JSON_FIELD_EVENT, 0)
    val departure = json.optInt(PAIRING_JSON_FIELD_DEPARTURE, 1)
    val id = json.optString(PAIRING_JSON_FIELD_ID, "")
    val type = json.optString(PAIRING_JSON_FIELD_TYPE, "")
    val senderData = if (json.has(PAIRING_JSON_FIELD_DATA)) {
        // A data value that exists but is not an object makes getJSONObject throw, so the whole
        // message parses to null instead of ignoring data.
        json.getJSONObject(PAIRING_JSON_FIELD_DATA)
    } else null
    val data = if (senderData != null) {
        val value = senderData.optString(PAIRING_JSON_FIELD_VALUE, "")
        val deeplink = senderData.optString(PAIRING_JSON_FIELD_DEEPLINK, "")
        // This shadows the outer type: it holds data's "type", while the outer one holds the
        // envelope's "sendertype".
        val type = senderData.optString(PAIRING_JSON_PLAYBACK_FIELD_TYPE, "")
        val select_id = senderData.optString(PAIRING_JSON_PLAYBACK_FIELD_SELECTED_ID, "")
        val index_chapter = senderData.optInt(PAIRING_JSON_PLAYBACK_FIELD_INDEX_CHAPTER, 0)
        val time_watched = senderData.optLong(PAIRING_JSON_PLAYBACK_FIELD_TIME_WATCHED, 0)
        val key = senderData.optString(PAIRING_JSON_FIELD_KEY, "")
        val idData = senderData.optString(PAIRING_JSON_FIELD_ID_PLAY, "")
        // The arguments are positional, so their order must match Sender.Data's constructor.
        // Without a data object, the defaults of Sender.Data() apply.
        Sender.Data(value, deeplink, type, select_id, index_chapter, time_watched, key, idData)
    } else Sender.Data()
    Sender(
        event, departure, id, type, data
    )
} catch (e: Exception) {
    e.printStackTrace()
    null
}
