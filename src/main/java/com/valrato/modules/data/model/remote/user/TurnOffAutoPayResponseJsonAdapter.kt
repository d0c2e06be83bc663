/*
 * Maps TurnOffAutoPayResponse to and from JSON with "status" and "msg_data" keys. The nested
 * object is not parsed here but delegated to the MsgData adapter that Moshi supplies. fromJson
 * tracks the keys present in a bitmask, and missing keys take the class defaults through a cached
 * synthetic constructor. toJson writes status first, then the nested object.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TurnOffAutoPayResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TurnOffAutoPayResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "msg_data")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "status")

  /**
   * This adapter comes from Moshi, so MsgData's own field names and defaults are handled there,
   * not in this class.
   */
  private val nullableMsgDataAdapter: JsonAdapter<TurnOffAutoPayResponse.MsgData?> =
      moshi.adapter<TurnOffAutoPayResponse.MsgData?>(TurnOffAutoPayResponse.MsgData::class.java,
      emptySet(), "msgData")

  @Volatile
  private var constructorRef: Constructor<TurnOffAutoPayResponse>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TurnOffAutoPayResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): TurnOffAutoPayResponse {
    var status: Int? = null
    var msgData: TurnOffAutoPayResponse.MsgData? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
            status = this.nullableIntAdapter.fromJson(reader)
            mask0 = mask0 and (1.inv())
        }
        1 -> {
            msgData = this.nullableMsgDataAdapter.fromJson(reader)
            mask0 = mask0 and (2.inv())
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -4 means both keys were read. If "msg_data" is absent, the mask stays -3 and
    // msgData falls back to a fresh MsgData() rather than null.
    if (mask0 == -4) {
      @Suppress("UNCHECKED_CAST")
      return TurnOffAutoPayResponse(
        status = status,
        msgData = msgData
      )
    } else {
      // The cached constructor's parameter types must match the property order (Int, MsgData),
      // followed by the int mask and the marker. Otherwise the lookup throws.
      @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?: TurnOffAutoPayResponse::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, TurnOffAutoPayResponse.MsgData::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          status,
          msgData,
          mask0,
          null
      )
    }
  }

  /**
   * This method rejects a null top-level value. A null msgData inside a non-null value is passed
   * to the nested adapter instead.
   */
  override fun toJson(writer: JsonWriter, value_: TurnOffAutoPayResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    this.nullableIntAdapter.toJson(writer, value_.status)
    writer.name("msg_data")
    this.nullableMsgDataAdapter.toJson(writer, value_.msgData)
    writer.endObject()
  }
}
