/*
 * Holds keyboard layout settings and keys; every field defaults to zero, false or empty.
 */
package com.valrato.modules.ui.tv.keyboard

data class Request constructor(
    val keyMax: Int = 0,
    val keyGap: Int = 0,
    val keyHeight: Int = 0,
    val keyWidth: Int = 0,
    val horizontalAbias: Float = 0f,
    val keys: List<Key> = emptyList(),
    val requiredFocused: Boolean = false
)
