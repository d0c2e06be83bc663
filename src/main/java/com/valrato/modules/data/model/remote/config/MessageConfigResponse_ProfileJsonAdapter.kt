/*
 * Reads and writes MessageConfigResponse.Profile. Its JSON object holds a nested ActionDelete
 * object, handled by its own Moshi adapter, and a nullable string handled by a String adapter.
 * Seen keys are recorded in a mask, and the object is built directly only when both keys appeared;
 * otherwise a cached reflective constructor fills in defaults.
 */
package com.valrato.modules.data.model.remote.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.config.MessageConfigResponse.Profile
import com.valrato.modules.data.model.remote.config.MessageConfigResponse.Profile.ActionDelete
import java.lang.reflect.Constructor

class MessageConfigResponse_ProfileJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Profile>() {
  /**
   * "action_delete" is index 0 and bit 1, and "msg_not_support" is index 1 and bit 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action_delete", "msg_not_support")

  private val nullableActionDeleteAdapter: JsonAdapter<ActionDelete?> =
      moshi.adapter(ActionDelete::class.java, emptySet(), "actionDelete")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "msgNotSupport")

  @Volatile
  private var constructorRef: Constructor<Profile>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("MessageConfigResponse.Profile").append(')')
  }

  override fun fromJson(reader: JsonReader): Profile {
    var actionDelete: ActionDelete? = null
    var msgNotSupport: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // The nested adapter consumes the entire value, so the loop resumes at the next key.
          actionDelete = nullableActionDeleteAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          msgNotSupport = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // Both keys seen clears bits 0 and 1, which gives 0xFFFFFFFC. A body with only
    // "msg_not_support" leaves bit 0 set and gives 0xFFFFFFFD, so actionDelete takes its declared
    // default through the reflective constructor.
    if (mask == 0xfffffffc.toInt()) {
      return Profile(
        actionDelete = actionDelete,
        msgNotSupport = msgNotSupport
      )
    } else {
      // The lookup needs ActionDelete, String, Int and the marker class in exactly this order.
      val localConstructor: Constructor<Profile> = this.constructorRef ?:
          Profile::class.java.getDeclaredConstructor(ActionDelete::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).
              also { this.constructorRef = it }
      return localConstructor.newInstance(
          actionDelete,
          msgNotSupport,
          mask,
          null
      )
    }
  }

  /**
   * A null Profile is refused. A null actionDelete or msgNotSupport is passed to its adapter as
   * is.
   */
  override fun toJson(writer: JsonWriter, value: Profile?) {
    if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action_delete")
    nullableActionDeleteAdapter.toJson(writer, value.actionDelete)
    writer.name("msg_not_support")
    nullableStringAdapter.toJson(writer, value.msgNotSupport)
    writer.endObject()
  }
}
