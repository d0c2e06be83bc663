/*
 * Reads and writes QuickLoginBody as a JSON object with keys login_key and client_id, both through
 * one String adapter from the given Moshi. fromJson throws on a JSON null for either key, skips
 * unknown names and turns a missing key into an empty string; toJson writes both keys and throws
 * on a null value.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class QuickLoginBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuickLoginBody>() {
  /**
   * Index 0 is login_key and index 1 is client_id, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("login_key", "client_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "loginKey")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("QuickLoginBody").append(')') }

  public override fun fromJson(reader: JsonReader): QuickLoginBody {
    var loginKey: String? = null
    var clientId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> loginKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loginKey",
            "login_key", reader)
        1 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
            "client_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {} both fields come back as "", while {"login_key":null} throws before reaching this
    // point.
    return QuickLoginBody(
        loginKey = loginKey ?: "",
        clientId = clientId ?: "",
    )
  }

  public override fun toJson(writer: JsonWriter, value: QuickLoginBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("login_key")
    stringAdapter.toJson(writer, value.loginKey)
    writer.name("client_id")
    stringAdapter.toJson(writer, value.clientId)
    writer.endObject()
  }
}
