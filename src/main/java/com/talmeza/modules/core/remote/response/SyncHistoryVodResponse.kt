/*
 * Gson fills status, message and errorCode from the JSON keys "status", "msg" and "error_code",
 * and any absent key keeps its zero or empty default.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SyncHistoryVodResponse (

  @SerializedName("status"     ) @Expose var status  : Int    = 0,
  @SerializedName("msg"        ) @Expose var message : String = "",
  @SerializedName("error_code" ) @Expose var errorCode : Int = 0
)
