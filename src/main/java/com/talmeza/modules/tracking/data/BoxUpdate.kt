/*
 * Holds an update event's action, category, version pair and status as a GeneralBehavior value,
 * with every field defaulting to empty.
 */
package com.talmeza.modules.tracking.data

import com.talmeza.modules.tracking.face.GeneralBehavior

data class BoxUpdate(
	private val action: String = "",
	private val category: String = "",
	private val fromVersion: String = "",
	private val toVersion: String = "",
	private val status: String = ""
) : GeneralBehavior {

	/**
	 * Lists all five fields, empty ones too.
	 */
	override fun toString(): String {
		return "BoxUpdate(action=$action, category=$category, fromVersion=$fromVersion, toVersion=$toVersion, status=$status)"
	}
}
