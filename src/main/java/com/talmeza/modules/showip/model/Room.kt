/*
 * Gson-mapped room holding an optional list of system messages, null by default.
 */
package com.talmeza.modules.showip.model

import com.google.gson.annotations.SerializedName

data class Room(

	@SerializedName("systemMessages")
	var systemMessages: List<Message>? = null
)
