/*
 * Holds a status string and a PeopleInformation payload, with Moshi generating the adapter; absent
 * keys fall back to an empty status and a new PeopleInformation.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrato.modules.data.model.entity.PeopleInformation

@JsonClass(generateAdapter = true)
data class PeopleInfoResponse(
  @Json(name = "status") val status: String? = "",
  @Json(name = "data") val data: PeopleInformation? = PeopleInformation(),
)
