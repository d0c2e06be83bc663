/*
 * Converts UserResetPinBody values to and from a JSON object whose five keys each hold a non-null
 * string. fromJson matches each key against options, reads every value through one shared string
 * adapter, and clears a bit in a mask for each field it sees. If all five fields arrived, it calls
 * the constructor directly. Otherwise it passes the nulls and the mask to a reflectively found
 * constructor, which is cached in constructorRef. toJson always writes all five keys in one fixed
 * order.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UserResetPinBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserResetPinBody>() {
  /**
   * Order matters here: selectName returns 0 to 4 by position in this list, and the branches and
   * mask bits in fromJson follow that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client_id",
      "type",
      "confirm_pin",
      "pin",
      "verify_token")

  private val stringAdapter: JsonAdapter<String> = 
      moshi.adapter(String::class.java, emptySet(), "clientId")

  /**
   * This is filled the first time an incomplete object is read, then reused. Concurrent first
   * calls may each do the lookup, and any of them stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<UserResetPinBody>? = null


  /**
   * The capacity of 38 is the 21-character prefix, 16 characters of class name and one closing
   * parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UserResetPinBody").append(')')
  }

  public override fun fromJson(reader: JsonReader): UserResetPinBody {
    var clientId: String? = null
    var type: String? = null
    var confirmPin: String? = null
    var pin: String? = null
    var verifyToken : String? = null
    // The mask starts with every bit set, and each field read clears its bit, so a bit still set
    // means that key was absent. A repeated key overwrites the value and clears the same bit
    // again.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // clientId
          clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId", "client_id",
              reader)
          mask = mask and (1.inv())
        }
        1 -> {
          // type
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask = mask and (2.inv())
        }
        2 -> {
          // confirmPin
          confirmPin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("confirmPin", "confirm_pin",
              reader)
          mask = mask and (4.inv())
        }
        3 -> {
          pin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin", "pin",
            reader)
          mask = mask and (8.inv())
        }
        4 -> {
          verifyToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verifyToken", "verify_token",
            reader)
          mask = mask and (16.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so both the name and its value must be
          // skipped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all five keys clears bits 1, 2, 4, 8 and 16, leaving 0xffffffe0. If only client_id
    // and pin are present, the mask is 0xfffffff6 and the reflective branch runs instead.
    if (mask == 0xffffffe0.toInt()) {
      return UserResetPinBody(
        clientId = clientId!!,
        type = type!!,
        confirmPin = confirmPin!!,
        pin = pin!!,
        verifyToken = verifyToken!!
      )
    } else {
      val localConstructor: Constructor<UserResetPinBody> = this.constructorRef ?:
          UserResetPinBody::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(clientId, type, confirmPin, pin, verifyToken, mask, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UserResetPinBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client_id")
    stringAdapter.toJson(writer, value_.clientId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("confirm_pin")
    stringAdapter.toJson(writer, value_.confirmPin)
    writer.name("pin")
    stringAdapter.toJson(writer, value_.pin)
    writer.name("verify_token")
    stringAdapter.toJson(writer, value_.verifyToken)
    writer.endObject()
  }
}
