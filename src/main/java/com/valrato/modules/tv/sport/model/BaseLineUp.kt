/*
 * Sealed parent of line-up rows, giving each an id, a name and a settable last-item flag.
 */
package com.valrato.modules.tv.sport.model

sealed class BaseLineUp(
    open val id: String,
    open val name: String,
    open var isLastItem: Boolean = false
) : SportInteractive()
