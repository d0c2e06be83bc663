/*
 * Top-level functions that take a nullable AdsEventsListener and ad details, and return without
 * reading or calling anything, so any arguments are accepted.
 */
package app.ads

import com.valrato.modules.tv.util.AdsEventsListener

// Default callbacks of AdsEventsListener that do nothing.

fun logAdLoad(listener: AdsEventsListener?, url: String, blockStyle: String) {}

/**
 * message is nullable here, unlike the other string parameters, and nothing checks it.
 */
fun logAdMessage(listener: AdsEventsListener?, message: String?) {}

fun logAdPosition(listener: AdsEventsListener?, position: Int, uniqueId: String) {}

fun logAdDismiss(listener: AdsEventsListener?, uniqueId: String) {}

fun logAdClick(listener: AdsEventsListener?, uniqueId: String) {}
