/*
 * Holds the app version reply: the store link from "link" and the version from "result".
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppVersionResponse(

  @param:Json(name = "link")
  val googleStoreLink: String? = "",

  @param:Json(name = "result")
  val version: String? = ""
)
