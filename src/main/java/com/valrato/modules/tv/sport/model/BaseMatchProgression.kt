/*
 * Sealed parent of match-progression rows, with id, time and a settable last-item flag, all
 * defaulted.
 */
package com.valrato.modules.tv.sport.model

sealed class BaseMatchProgression(
    open val id: String = "",
    open val time: String = "",
    open var isLastItem: Boolean = false
) : SportInteractive()
