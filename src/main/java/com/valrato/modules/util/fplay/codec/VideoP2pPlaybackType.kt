/*
 * Lists the DASH and HLS formats, each with an ID matching its name.
 */
package com.valrato.modules.util.fplay.codec

enum class VideoP2pPlaybackType(val ID: String = "") {
    DASH("DASH"),
    HLS("HLS"),
}
