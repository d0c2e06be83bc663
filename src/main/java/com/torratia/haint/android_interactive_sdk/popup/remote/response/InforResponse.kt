/*
 * Maps a JSON reply whose "data" array holds content blocks, each pairing a block_type string with
 * an HTML body that offers desktop HTML and plain text.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

data class InforResponse(
    @SerializedName("data")
    @Expose
    var data: List<Data>? = null
){
  /**
   * Only Data and Html are Parcelable, not the enclosing response, so single blocks rather than
   * the whole reply can be put into a Bundle or Intent.
   */
  @Parcelize
  data class Data(
      @SerializedName("block_type")
      @Expose
      val blockType: String? = "",
      @SerializedName("block_html")
      @Expose
      val blockHtml: Html? = null
  ) : Parcelable

  @Parcelize
  data class Html(
      @SerializedName("html_desktop")
      @Expose
      val htmlDesktop: String? = "",
      @SerializedName("plain_text")
      @Expose
      val plainText: String? = ""
  ) : Parcelable
}
