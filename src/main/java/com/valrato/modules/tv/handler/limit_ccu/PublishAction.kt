package com.valrato.modules.tv.handler.limit_ccu

/**
 * The action a ping-CCU message carries when playback starts or stops.
 */
enum class PublishAction(val rawValue: String) {
    START("start"),
    STOP("stop")
}
