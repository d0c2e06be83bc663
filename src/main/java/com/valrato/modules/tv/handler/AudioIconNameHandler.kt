/*
 * Holds one shared list of string pairs, which updatePatternReplaceIconAudios replaces in full.
 */
package com.valrato.modules.tv.handler

object AudioIconNameHandler {

    val patternReplaceIconAudios = mutableListOf<Pair<String, String>>()

    fun updatePatternReplaceIconAudios(data: List<Pair<String, String>>) {
        patternReplaceIconAudios.clear()
        patternReplaceIconAudios.addAll(data)
    }
}
