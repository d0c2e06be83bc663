/*
 * Reads and writes ValidUserPaymentBody as a JSON object with phone, client_id and type string
 * keys. fromJson reads each known key through one string adapter, rejects JSON null and skips
 * unknown keys, recording in a bit mask which fields appeared. A complete object goes to the plain
 * constructor. A partial one goes through a cached reflective constructor that fills in the
 * class's empty-string defaults. toJson writes all three keys even when a value is empty.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ValidUserPaymentBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidUserPaymentBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phone",
      "client_id",
      "type")

  private val stringAdapter: JsonAdapter<String> = 
      moshi.adapter(String::class.java, emptySet(), "phone")

  @Volatile
  private var constructorRef: Constructor<ValidUserPaymentBody>? = null


  /**
   * 42 is the 21-character prefix, 20 characters for the class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ValidUserPaymentBody").append(')')
  }

  public override fun fromJson(reader: JsonReader): ValidUserPaymentBody {
    var phone: String? = null
    var clientId: String? = null
    var type: String? = null
    // Bits 1, 2 and 4 track phone, client_id and type. A repeated key overwrites the value and
    // clears the same bit again.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // phone
          phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
              reader)
          mask = mask and (1.inv())
        }
        1 -> {
          // clientId
          clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
              "client_id", reader)
          mask = mask and (2.inv())
        }
        2 -> {
          // type
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
          mask = mask and (4.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with the low three bits cleared is 0xfffffff8, which means all three keys were read.
    if (mask == 0xfffffff8.toInt()) {
      return ValidUserPaymentBody(
        phone = phone!!,
        clientId = clientId!!,
        type = type!!,
      )
    } else {
      val localConstructor: Constructor<ValidUserPaymentBody> = this.constructorRef ?:
          ValidUserPaymentBody::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // For input {"phone":"1"} the mask is 0xfffffffe, so clientId and type are passed as null
      // and the constructor substitutes their empty-string defaults.
      return localConstructor.newInstance(phone, clientId, type, mask, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ValidUserPaymentBody?) {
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
    writer.endObject()
  }
}
