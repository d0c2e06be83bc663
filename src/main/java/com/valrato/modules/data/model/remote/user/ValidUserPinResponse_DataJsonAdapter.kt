/*
 * Moshi adapter for the Data block of a PIN-check reply, which carries the verify token, masked
 * phone, description, flag and title. fromJson matches each key by its position in options and
 * reads it with the shared String adapter or the Boolean adapter. Each key read clears one bit in
 * a mask. A full read calls the plain constructor, and a partial read calls a cached reflective
 * constructor that fills defaults from that mask. toJson writes all five keys in order.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON adapter for [ValidUserPinResponse.Data].
 */
class ValidUserPinResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidUserPinResponse.Data>() {
  /**
   * This order fixes the indices 0 to 4 matched in fromJson, so reordering these names would route
   * values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("verify_token", "mask_phone",
      "description", "flag", "title")

  /**
   * One String adapter serves verify_token, mask_phone, description and title, and the last
   * argument names the property only for error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "verifyToken")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "flag")

  @Volatile
  private var constructorRef: Constructor<ValidUserPinResponse.Data>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("ValidUserPinResponse.Data").append(')')
  }

  override fun fromJson(reader: JsonReader): ValidUserPinResponse.Data {
    var verifyToken: String? = null
    var maskPhone: String? = null
    var description: String? = null
    var flag: Boolean? = null
    var title: String? = null
    // Bits 0 to 4 stand for verify_token, mask_phone, description, flag and title, and each key
    // read clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          verifyToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        1 -> {
          maskPhone = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffd).toInt()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffffb).toInt()
        }
        3 -> {
          flag = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0xfffffff7).toInt()
        }
        4 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0xffffffef).toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    @Suppress("DEPRECATION")
    return if (mask0 == 0xffffffe0.toInt()) {
      ValidUserPinResponse.Data(
        verifyToken = verifyToken,
        maskPhone = maskPhone,
        description = description,
        flag = flag,
        title = title
      )
    } else {
      // The constructor is found once and held in the volatile field, so later partial reads skip
      // the reflective lookup. The trailing null fills the marker slot.
      val localConstructor = this.constructorRef ?: ValidUserPinResponse.Data::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      localConstructor.newInstance(
        verifyToken,
        maskPhone,
        description,
        flag,
        title,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ValidUserPinResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("verify_token")
    nullableStringAdapter.toJson(writer, value_.verifyToken)
    writer.name("mask_phone")
    nullableStringAdapter.toJson(writer, value_.maskPhone)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("flag")
    nullableBooleanAdapter.toJson(writer, value_.flag)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
