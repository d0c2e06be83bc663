/*
 * Formats one byte as two lowercase hex digits; -1 gives "ff".
 */
package com.valrato.modules.player.drm

internal val DrmByteFormatter: (Byte) -> CharSequence = { byte -> "%02x".format(byte) }
