/*
 * Key row; maxKey defaults to 1, and the other fields default to zero or an empty list.
 */
package com.torratia.haint.android_interactive_sdk.popup.custom_ui

data class Row(val id: Int = 0, val maxKey: Int = 1, val marginBetweenKey: Int = 0, val keys: List<Key> = listOf())
