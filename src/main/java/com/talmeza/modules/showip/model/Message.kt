/*
 * Gson-mapped system message with text and type, both empty by default.
 */
package com.talmeza.modules.showip.model

import com.google.gson.annotations.SerializedName

data class Message(

	@SerializedName("message")
	var message: String? = "",

	@SerializedName("messageType")
	val messageType: String? = ""
)
