/*
 * Gson-mapped reply holding enable flag and content as strings.
 */
package com.talmeza.modules.showip.model

import com.google.gson.annotations.SerializedName

data class Result(

	@SerializedName("enable")
	var enable: String? = "",

	@SerializedName("content")
	var content: String? = ""
)
