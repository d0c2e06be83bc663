/*
 * Immutable layout request for a key popup; every field defaults to zero, false or an empty list.
 */
package com.torratia.haint.android_interactive_sdk.popup.custom_ui

data class Request(
	val keyMax: Int = 0,
	val keyGap: Int = 0,
	val keyHeight: Int = 0,
	val keyWidth: Int = 0,
	val horizontalAbias: Float = 0f,
	val keys: List<Key> = listOf(),
	val requiredFocused: Boolean = false
)
