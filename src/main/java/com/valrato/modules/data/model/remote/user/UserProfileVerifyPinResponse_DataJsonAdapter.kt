/*
 * Converts between JSON and UserProfileVerifyPinResponse.Data, whose only key redirect_profile
 * maps to redirectProfile. fromJson marks in bit 0 of a mask whether the key appeared. It then
 * picks either the plain constructor or the default-argument constructor, which it keeps in
 * constructorRef after the first reflective lookup. toJson writes the single key back.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserProfileVerifyPinResponse_DataJsonAdapter(moshi: Moshi) :
  JsonAdapter<UserProfileVerifyPinResponse.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("redirect_profile")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "redirectProfile")

  @Volatile
  private var constructorRef: Constructor<UserProfileVerifyPinResponse.Data>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("UserProfileVerifyPinResponse.Data").append(')')
    }

  override fun fromJson(reader: JsonReader): UserProfileVerifyPinResponse.Data {
    var redirectProfile: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys not listed in options are skipped together with their values, so extra keys do not
      // fail parsing.
      when (reader.selectName(options)) {
        0 -> {
          // redirect_profile
          redirectProfile = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Bit 0 is cleared whenever redirect_profile was present, even when its value was null.
    if (mask0 == 0xfffffffe.toInt()) {
      return UserProfileVerifyPinResponse.Data(
          redirectProfile = redirectProfile
      )
    }
    // This is reached only when the key was absent: the mask stays -1, and the constructor then
    // applies the class's own default for redirectProfile.
    val localConstructor: Constructor<UserProfileVerifyPinResponse.Data> =
        this.constructorRef ?: UserProfileVerifyPinResponse.Data::class.java.getDeclaredConstructor(
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
    return localConstructor.newInstance(
        redirectProfile,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserProfileVerifyPinResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("redirect_profile")
    nullableStringAdapter.toJson(writer, value_.redirectProfile)
    writer.endObject()
  }
}
