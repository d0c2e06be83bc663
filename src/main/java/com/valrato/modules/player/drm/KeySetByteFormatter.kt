/*
 * Formats one byte as two lowercase hex digits, like DrmByteFormatter.
 */
package com.valrato.modules.player.drm

internal val KeySetByteFormatter: (Byte) -> CharSequence = { byte -> "%02x".format(byte) }
