/*
 * Closed hierarchy of types grouped as Full, Search and Custom; each singleton has a distinct
 * numeric id.
 */
package com.torratia.haint.android_interactive_sdk.popup.custom_ui

sealed class Type(open val id: Int = 0) {
	sealed class Full(override val id: Int = 0) : Type(id) {
		object Number : Full(1)
		object Char : Full(2)
		/**
		 * Full skips ids 3 to 5, which the Search and Custom objects hold.
		 */
		object Special : Full(6)
		object OnyChar : Full(7)
	}

	sealed class Search(override val id: Int = 0) : Type(id) {
		object Number : Search(3)
		object Char : Search(4)
	}

	sealed class Custom(override val id: Int = 0) : Type(id) {
		object Number : Custom(5)
	}
}
