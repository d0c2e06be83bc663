/*
 * Holds the fields of a firmware response as nullable mutable properties that default to empty
 * strings or false. They are filled from JSON by the Moshi adapter or from XML by the stream
 * parser.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FirmwareInformationResponse(
  var productId: String? = "",
  var version: String? = "",
  var forceUpgrade: Boolean? = false,
  var loadUrl: String? = "",
  var md5: String? = "",
  var title: String? = "",
  var message1: String? = "",
  var message2: String? = "",
  var message3: String? = "",
  var notificationTitle: String? = "",
  var notificationMessage: String? = "",
  var description: String? = "",
  var name: String? = ""
)
