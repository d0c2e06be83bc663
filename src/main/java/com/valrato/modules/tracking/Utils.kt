/*
 * Holds the string codes and labels used when building tracking records, plus helpers that turn an
 * epoch-millisecond timestamp into a formatted session string. The constants are plain text values
 * that callers copy into record fields. Only createValueSession screens its input; it then hands
 * any positive value to convertTimeToSession, which does the formatting and returns an empty
 * string on failure.
 */
package com.valrato.modules.tracking

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Codes are kept as decimal strings rather than numbers, so they can go straight into string-typed
 * fields. Values are not unique across names (for example "108", "180" and "198" each appear more
 * than once), so a code seen in a record cannot be mapped back to a single constant.
 */
const val ACCESS_PAGE = "420"
const val ACCESS_SUBSCRIPTION = "186"
const val ACCOUNT_ENTER_MENU = "108"
const val ACCOUNT_CHANGE_PASSWORD = "198"
const val ACCOUNT_CONFIRM_PASSWORD_LOCK_CHILDREN = "92"
const val ACCOUNT_LOG_OUT = "180"
const val ACCOUNT_DELETE = "108"
const val ACCOUNT_DELETE_SUCCESS = "198"
const val ANNOUNCEMENT = "25"
const val APP_ADD_OR_REMOVE_FAVORITE = "59"
const val APP_ENTER_DETAIL = "512"
const val APP_ENTER_MAIN_MODULE = "57"
const val APP_ENTER_MODULE = "50"
const val APP_ENTER_SUB_MODULE = "58"
const val CHANGE_HDMI_STATE = "161"
const val CHANGE_NET_MODE = "30"
const val COMMON_CODEC_INFO = "31"
const val COMMON_ERROR = "17"
const val COMMON_RECEIVE_MESSAGE = "26"
const val COMMON_SHOW_DIALOG = "191"
const val CONTROL_PANEL_ACTION = "162"
const val FINISH_UPDATE_FIRMWARE_APP = "22"
const val GET_DRM_KEY_RESULT = "166"
const val HOME_BLOCK = "511"
const val HOME_ENTER_ACCOUNT = "14"
const val HOME_ENTER_CATEGORY = "18"
const val HOME_ENTER_FUNCTION = "16"
const val HOME_ENTER_PAYMENT = "417"
const val HOME_FOCUS_ITEM = "20"
const val HOME_HIGHLIGHT_BLOCK = "522"
const val HOME_SEARCH_ITEM = "510"
const val HOME_STAND_BY = "12"
const val HOME_STAND_UP = "13"
const val HOT_KEY_REMOTE = "33"
const val IPTV_EXIT_SCHEDULES = "461"
const val IPTV_INFO_FIRST_FRAME = "413"
const val IPTV_OPEN_SWITCH_CHANNEL_VIEW_UP_DOWN = "462"
const val IPTV_PAUSE_TIMESHIFT = "431"
const val IPTV_PLAY_ATTEMP = "414"
const val IPTV_RESUME_TIMESHIFT = "432"
const val IPTV_SEEK_TIMESHIFT = "415"
const val IPTV_SHOW_TIME_SHIFT = "46"
const val LIMIT_CCU_TRACKING = "114"
const val LOGIN = "14"
const val LOGIN_ACTION_EXIT = "145"
const val LOGIN_CHOOSE_METHOD = "144"
const val LOGIN_QUEUE = "151"
const val LOGIN_QUEUE_EXPIRED = "152"
const val LOGIN_QUEUE_GO_TO_VERIFY = "153"
const val LOGIN_FAIL = "150"
const val MAILBOX_CLICK = "180"
const val MONITOR = "525"
const val NOTIFICATION = "19"
const val PAYMENT_ENTER_CONTENT = "141"
const val PAYMENT_CANCEL_REGISTER = "418"
const val PAYMENT_RESTRICT = "425"
const val PLAYBACK_ERROR = "515"
const val PLAYBACK_ATTEMP = "521"
const val PAYMENT_DEBUG_INFO = "421"
const val PLAYBACK_BUFFERING = "112"
const val PLAYBACK_CHANGE_AUDIO = "419"
const val PLAYBACK_CHANGE_AUDIO_OR_SUBTITLE = "518"
const val PLAYBACK_CHANGE_BITRATE = "416"
const val PLAYBACK_CHANGE_RESOLUTION = "113"
const val PLAYBACK_END_LIVE_PREMIER = "172"
const val PLAYBACK_ENTER_LIVE_PREMIER = "170"
const val PLAYBACK_EVENT_REMINDER = "174"
const val PLAYBACK_EVENT_SELECT_MULTI_CAMS = "175"
const val PLAYBACK_EVENT_SHOW_BACKDROP = "177"
const val PLAYBACK_NEXT_MOVIE = "55"
const val PLAYBACK_PAUSE_MOVIE = "53"
const val PLAYBACK_PING_MOVIE = "111"
const val PLAYBACK_PREPARE_LINK_PLAY = "179"
const val PLAYBACK_PREVIOUS_MOVIE = "56"
const val PLAYBACK_REQUEST_PACKAGES = "412"
const val PLAYBACK_RESUME_MOVIE = "54"
const val PLAYBACK_SEEK_ACTION = "514"
const val PLAYBACK_START_FIRST_FRAME = "520"
const val PLAYBACK_START_LIVE_PREMIER = "171"
const val PLAYBACK_START_MOVIE = "51"
const val PLAYBACK_STOP_MOVIE = "52"
const val REMOVE_BLOCK = "602"
const val RESULT_TURN_OFF_SUBSCRIPTION = "188"
const val SETTING = "198"
const val SIGN_UP = "10"
const val SPORT_INTERACTIVE_CHANGE_MODULE = "601"
const val START_UPDATE_FIRMWARE_APP = "21"
const val TURN_OFF_SUBSCRIPTION = "187"
const val GAME_PLAY_OR_SHARE_SUBMIT_QUESTION = "183"
const val GAME_PLAY_OR_SHARE_LOGIN = "182"
const val GAME_PLAY_OR_SHARE_RECEIVE_SOCKET_FROM_SERVER = "192"
const val GAME_PLAY_OR_SHARE_ERROR = "193"
const val ADS_TRACKING = "513"

/**
 * Text labels for limit-CCU records, used in screen, event and item-name fields rather than as
 * numeric codes.
 */
const val LIMIT_CCU_SUBSCRIBE_SUCCESS_SCREEN = "limit_ccu"
const val LIMIT_CCU_RECEIVED_MESSAGE_SUCCESS_EVENT = "ReceivedMsg"
const val LIMIT_CCU_ERROR_EVENT = "Error"
const val LIMIT_CCU_SUBSCRIBE_ITEM_NAME = "Subcriber"
const val LIMIT_CCU_PUBLISH_ITEM_NAME = "Publisher"

/**
 * The first two values describe where the firmware/app upgrade runs; the rest name stages and
 * failure outcomes of that upgrade.
 */
const val UPGRADE_APP_FIRMWARE_STATE_BACKGROUND = "Background"
const val UPGRADE_APP_FIRMWARE_STATE_SHOW = "Show"
const val UPGRADE_APP_FIRMWARE_EVENT_DOWNLOADING = "Downloading"
const val UPGRADE_APP_FIRMWARE_EVENT_INSTALLING = "Installing"
const val UPGRADE_APP_FIRMWARE_EVENT_COMPLETED = "Completed"
const val UPGRADE_APP_FIRMWARE_EVENT_INSTALL_FAIL = "InstallFailed"
const val UPGRADE_APP_FIRMWARE_EVENT_DOWNLOAD_FAILED = "DownloadFailed"

/**
 * Returns an empty string for timestamps that are not positive; otherwise returns the formatted
 * value from convertTimeToSession.
 */
fun createValueSession(valueSession: Long): String {
    // Both 0 and negative millisecond values give "", so unset or sentinel timestamps never reach
    // the formatter.
    if (valueSession <= 0) return ""

    return convertTimeToSession(valueSession)
}

/**
 * Formats epoch milliseconds in the device's default time zone and locale; any exception yields ""
 * instead of propagating.
 */
fun convertTimeToSession(valueSession: Long): String {
    return try {
        // Z prints the zone offset without a colon, such as +0000 or +0700. SSS keeps
        // milliseconds, so an input ending in 1500 ms prints seconds as ...:01.500.
        val pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
        // A new formatter is built on every call, so no SimpleDateFormat instance is shared
        // between threads.
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        // The Calendar only turns the millisecond value into a Date. The zone that appears in the
        // output comes from the formatter's default zone.
        val cal = Calendar.getInstance()
        cal.timeInMillis = valueSession
        format.format(cal.time)
    } catch (e: Exception) {
        ""
    }
}
