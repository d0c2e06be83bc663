/*
 * Renders one map entry as a prefixed, indented "key: value" line.
 */
package com.valrato.modules.player.drm

internal val HeaderLineFormatter: (Map.Entry<String, String>) -> CharSequence =
    { "|║   ${it.key}: ${it.value}" }
