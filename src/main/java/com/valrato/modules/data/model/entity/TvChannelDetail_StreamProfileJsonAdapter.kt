/*
 * Maps TvChannelDetail.StreamProfile to and from a JSON object with four optional string keys, all
 * handled by one shared nullable String adapter. fromJson clears one mask bit for each key it
 * sees. If every key was seen, it calls the constructor directly; otherwise it uses a reflectively
 * found default-argument constructor cached in constructorRef. Unknown keys are skipped, and
 * toJson writes all four keys.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class TvChannelDetail_StreamProfileJsonAdapter(moshi: Moshi) :
    JsonAdapter<TvChannelDetail.StreamProfile>() {

  /**
   * selectName returns a position in this list, so this order must match the numbered branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "manifest_id",
      "name",
      "description",
      "require_payment"
  )

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "manifestId")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("TvChannelDetail.StreamProfile").append(')') }

  override fun fromJson(reader: JsonReader): TvChannelDetail.StreamProfile {
    var manifestId: String? = null
    var name: String? = null
    var description: String? = null
    var requirePayment: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          manifestId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -2
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -3
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -5
        }
        3 -> {
          requirePayment = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -9
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 to 3 leaves -16 (binary ...110000). Any other value means at least one key
    // was absent.
    return if (mask0 == -16) {
      TvChannelDetail.StreamProfile(
        manifestId = manifestId,
        name = name,
        description = description,
        requirePayment = requirePayment
      )
    } else {
      // The parameter list mirrors the synthetic constructor: the four strings, then the int mask,
      // then the marker, which is passed as null below. If the list does not match,
      // getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor: Constructor<TvChannelDetail.StreamProfile> = this.constructorRef ?:
          TvChannelDetail.StreamProfile::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
        manifestId,
        name,
        description,
        requirePayment,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TvChannelDetail.StreamProfile?) {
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

  /**
   * The cache is written without a lock, so concurrent first calls may each look up the
   * constructor before one of them is stored.
   */
  @Volatile
  private var constructorRef: Constructor<TvChannelDetail.StreamProfile>? = null
}
