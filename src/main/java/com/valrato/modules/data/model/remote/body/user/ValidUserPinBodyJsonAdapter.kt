/*
 * Serializes ValidUserPinBody to and from a three-key JSON object. fromJson loops over the
 * object's names, stores each matched string and clears its bit in mask, throwing on a JSON null
 * and skipping names it does not recognize. If every key was seen, it builds the object directly.
 * Otherwise a reflectively found defaults constructor, cached after first use, turns the missing
 * fields into empty strings. toJson writes phone, client_id and type in that fixed order.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ValidUserPinBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidUserPinBody>() {
  /**
   * Positions 0, 1 and 2 in this list are the branch numbers that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone",
      "client_id",
      "type")

  private val stringAdapter: JsonAdapter<String> = 
      moshi.adapter(String::class.java, emptySet(), "phone")

  /**
   * This stays null until an object with a missing key is read. The volatile write lets later
   * calls on other threads see the cached lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ValidUserPinBody>? = null


  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ValidUserPinBody").append(')')
  }

  public override fun fromJson(reader: JsonReader): ValidUserPinBody {
    var phone: String? = null
    var clientId: String? = null
    var type: String? = null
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
    // For {"phone":"1","type":"p"} the mask is -1 with bits 1 and 4 cleared, which is 0xfffffffa.
    // That fails this test, so client_id gets its default.
    if (mask == 0xfffffff8.toInt()) {
      return ValidUserPinBody(
        phone = phone!!,
        clientId = clientId!!,
        type = type!!,
      )
    } else {
      val localConstructor: Constructor<ValidUserPinBody> = this.constructorRef ?:
          ValidUserPinBody::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(phone, clientId, type, mask, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ValidUserPinBody?) {
    // A null value is refused here, and the message points to nullSafe for writing nullable
    // values.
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
