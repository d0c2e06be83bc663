/*
 * Converts between JSON objects and UserListContractResponse through the keys "msg", "code" and
 * "data". Reading tracks which keys were seen in a three-bit mask. The primary constructor runs
 * only when all three appear; otherwise the default-argument constructor gives absent ones the
 * declared "" or empty list.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserListContractResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserListContractResponse>() {
  /**
   * Order fixes each key's case index and mask bit: msg 0, code 1, data 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msg", "code", "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "msg")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "data")

  @Volatile
  private var constructorRef: Constructor<UserListContractResponse>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UserListContractResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): UserListContractResponse {
    var msg: String? = null
    var code: String? = null
    var data: List<String>? = null
    // Example: {"msg":"ok","data":null} clears bits 0 and 2, giving -6. code takes its default "",
    // while data stays null because its key was present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          msg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          data = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0 to 2 cleared, reached only when all three keys were read.
    if (mask0 == -8) {
      return UserListContractResponse(
        msg = msg,
        code = code,
        data = data
      )
    } else {
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // String, String, List, then the Int mask and the marker type; this must match the
        // newInstance argument order.
        localConstructor = UserListContractResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
        msg,
        code,
        data,
        mask0,
        null
      )
    }
  }

  /**
   * Throws on null; nullSafe() is needed to write JSON null.
   */
  override fun toJson(writer: JsonWriter, `value`: UserListContractResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are written or dropped according to the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value.msg)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("data")
    nullableListOfStringAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
