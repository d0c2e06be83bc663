/*
 * Holds one thumbnail's id, time range, frame rectangle and sheet fields, all with defaults so
 * that Thumbnail() works.
 */
package com.valrato.modules.thumb.model

/**
 * The default id is the creation time in milliseconds, so instances created in the same
 * millisecond share it.
 */
data class Thumbnail(
        var id: String = System.currentTimeMillis().toString(),
        var time: Time = Time(),
        var frame: Frame = Frame(),
        var sheetName: String = "",
        var sheetPath: String = "",
        var uniqueId: String = "",
) {

    data class Time(
            val start: Long = 0,
            val end: Long = 0,
    )

    data class Frame(
            val x: Int = 0,
            val y: Int = 0,
            val width: Int = 0,
            val height: Int = 0,
    )
}
