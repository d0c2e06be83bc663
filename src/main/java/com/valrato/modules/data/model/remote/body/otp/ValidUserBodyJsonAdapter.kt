/*
 * Converts ValidUserBody to and from a JSON object with four keys. fromJson clears one mask bit
 * for each key it reads. When any key is missing it falls back to the Kotlin defaults constructor,
 * so an absent mode becomes interactive. toJson writes all four keys in order.
 */
package com.valrato.modules.data.model.remote.body.otp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidUserBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidUserBody>() {
  /**
   * Indices 0 to 3 here match the when branches and mask bits 0 to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone", "client_id", "type",
      "mode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  /**
   * Cached after the first object built with a missing key, so reflection runs only then.
   */
  @Volatile
  private var constructorRef: Constructor<ValidUserBody>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ValidUserBody").append(')') }

  override fun fromJson(reader: JsonReader): ValidUserBody {
    var phone: String? = null
    var clientId: String? = null
    var type: String? = null
    var mode: String? = null
    // -1 sets all bits; each of the four keys read clears its own bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped; an explicit null for any known key throws rather than
      // defaulting.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
              reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
              "client_id", reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          mode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // 0xFFFFFFF0 means bits 0 to 3 are all cleared. If only phone and client_id arrive, the mask
    // is 0xFFFFFFFC: bits 2 and 3 stay set, so type becomes an empty string and mode becomes
    // interactive.
    return if (mask0 == 0xFFFFFFF0.toInt()) {
      // All parameters with defaults are provided, we're good to go
      ValidUserBody(
        phone = phone!!,
        clientId = clientId!!,
        type = type!!,
        mode = mode!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructorRef ?:
          ValidUserBody::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      // The trailing null is the marker argument that selects the defaults constructor.
      localConstructor.newInstance(
        phone,
        clientId,
        type,
        mode,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ValidUserBody?) {
    // Nulls are not written here; wrap the adapter with nullSafe() for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("client_id")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("mode")
    stringAdapter.toJson(writer, value_.mode)
    writer.endObject()
  }
}
