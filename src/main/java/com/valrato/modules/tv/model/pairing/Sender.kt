/*
 * Models pairing messages: a Sender carries event and departure codes, an id, a type and a Data
 * payload whose fields have defaults, so a message sets only what it uses. Receiver describes a
 * device, and Infor records a connected device's name and connection time for display.
 */
package com.valrato.modules.tv.model.pairing

import java.util.Calendar

data class Sender(
    val event: Int,
    val departure: Int,
    val id: String,
    val type: String,
    val data: Data = Data()
) {
    data class Data(
        val value: String = "",
        val deeplink: String = "",
        val type: String = "",
        val selectId: String = "",
        val episodeIndex: Int = 0,
        val timeWatched: Long = 0L,
        val key: String = "",
        val id: String = "",
        val actionType: String = "",
        val highlightId: String = "",
        val isPremiere: String = "",
        val indexChapter: String = "",
        val playback: Playback = Playback()
    )

    data class Receiver(
        val id: String = "",
        val name: String = "",
        val type: String = "",
        val drmSupport: String = "0",
        val drmLevel: String = "",
        val screenWidth: String = "",
        val screenHeight: String = ""
    )

    data class Infor(
        val id: String,
        val name: String,
        val timeToConnected: Long = System.currentTimeMillis()
    ) {
        fun toStringForConnectedDevice(): String {
            val calendar: Calendar = Calendar.getInstance()
            calendar.timeInMillis = timeToConnected
            // Calendar.getInstance uses the default time zone. MONTH is zero-based, hence +1. Hour
            // and minute are zero-padded (9:05 shows as "09:05"), while %s leaves day and month
            // unpadded.
            return java.lang.String.format(
                "Kết nối vào lúc %02d:%02d ngày %s/%s/%s",
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.YEAR)
            )
        }
    }
}
