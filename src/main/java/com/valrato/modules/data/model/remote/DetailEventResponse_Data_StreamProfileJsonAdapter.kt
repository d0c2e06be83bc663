/*
 * Reads and writes a StreamProfile as a JSON object with four optional string keys, mapping each
 * snake_case key to its property. fromJson reads the object once, keeping each value and clearing
 * one mask bit per key seen. When every key appeared it calls the constructor directly. Otherwise
 * it passes the mask to a default-argument constructor found by reflection and cached in
 * constructorRef. toJson always writes all four keys in a fixed order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.DetailEventResponse.Data.StreamProfile
import java.lang.reflect.Constructor

class DetailEventResponse_Data_StreamProfileJsonAdapter(moshi: Moshi) : JsonAdapter<StreamProfile>() {
  /**
   * The key order must match the when branches in fromJson, because selectName returns the index
   * of the matched key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("manifest_id", "name",
      "description", "require_payment")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "manifestId")

  /**
   * Looked up on the first default-argument read and reused after that; volatile so a reference
   * stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<StreamProfile>? = null

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("DetailEventResponse.Data.StreamProfile").append(')') }

  override fun fromJson(reader: JsonReader): StreamProfile {
    // Each cleared bit marks a property that was present in the JSON
    var mask = -1
    var manifestId: String? = null
    var name: String? = null
    var description: String? = null
    var requirePayment: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key is dropped together with its value, which keeps the reader aligned on
          // the next name.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null still counts as present, so the property becomes null rather than
        // its default; a repeated key overwrites the earlier value.
        0 -> { manifestId = nullableStringAdapter.fromJson(reader); mask = mask and 0x00000001.inv() }
        1 -> { name = nullableStringAdapter.fromJson(reader); mask = mask and 0x00000002.inv() }
        2 -> { description = nullableStringAdapter.fromJson(reader); mask = mask and 0x00000004.inv() }
        3 -> { requirePayment = nullableStringAdapter.fromJson(reader); mask = mask and 0x00000008.inv() }
      }
    }
    reader.endObject()
    // -16 is -1 with its low four bits cleared, reached only when all four keys appeared; if only
    // "name" is present the mask is -3 and the reflective path runs.
    return if (mask == -16) {
      StreamProfile(
          manifestId = manifestId,
          name = name,
          description = description,
          requirePayment = requirePayment
      )
    } else {
      // Missing properties are filled with their defaults by the synthetic constructor
      val localConstructor = this.constructorRef ?: StreamProfile::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in the mask tell the constructor which parameters to replace with defaults; the
      // final null fills the marker parameter.
      localConstructor.newInstance(
          manifestId,
          name,
          description,
          requirePayment,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: StreamProfile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("manifest_id")
    nullableStringAdapter.toJson(writer, value_.manifestId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("require_payment")
    nullableStringAdapter.toJson(writer, value_.requirePayment)
    writer.endObject()
  }
}
