/*
 * Holds the tip guide image strings, empty by default.
 */
package com.valrato.modules.domain.model.util

data class TipsGuide(
    val listTipsGuideImage: List<String> = emptyList()
)
