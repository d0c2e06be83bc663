/*
 * Reads and writes ValidUserDisableResponse.Data as a JSON object with seven keys. One string
 * adapter is shared by the four string fields, and one list adapter serves both packages and
 * extras. fromJson clears one mask bit for each key it sees. If any key was missing, it builds the
 * object through a cached, reflected default-argument constructor so that absent properties keep
 * their declared defaults.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidUserDisableResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidUserDisableResponse.Data>() {
  /**
   * The index order must match the when branches in fromJson. The title property is read from and
   * written to the key "tittle".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("verify_token", "mask_phone",
      "description", "flag", "tittle", "packages", "extras")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "verifyToken")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "flag")

  /**
   * Types.newParameterizedType builds List<PackageItem>, so elements are decoded by PackageItem's
   * adapter. Both packages and extras use this one instance.
   */
  private val nullableListOfPackageItemAdapter:
      JsonAdapter<List<ValidUserDisableResponse.PackageItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ValidUserDisableResponse.PackageItem::class.java), emptySet(), "packages")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ValidUserDisableResponse.Data").append(')')
  }

  @Volatile
  private var constructorRef: Constructor<ValidUserDisableResponse.Data>? = null

  override fun fromJson(reader: JsonReader): ValidUserDisableResponse.Data {
    // Bit n set means the key at options index n was not seen; the seven keys use bits 0 through
    // 6.
    var constructorMaskBits = -1
    var verifyToken: String? = null
    var maskPhone: String? = null
    var description: String? = null
    var flag: Boolean? = null
    var title: String? = null
    var packages: List<ValidUserDisableResponse.PackageItem>? = null
    var extras: List<ValidUserDisableResponse.PackageItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's options index, or -1 for any other key. The value of an
      // unknown key is skipped whole, including any nested objects.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          verifyToken = nullableStringAdapter.fromJson(reader)
          constructorMaskBits = constructorMaskBits and 0b00000001.inv()
        }
        1 -> {
          maskPhone = nullableStringAdapter.fromJson(reader)
          constructorMaskBits = constructorMaskBits and 0b00000010.inv()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          constructorMaskBits = constructorMaskBits and 0b00000100.inv()
        }
        3 -> {
          flag = nullableBooleanAdapter.fromJson(reader)
          constructorMaskBits = constructorMaskBits and 0b00001000.inv()
        }
        4 -> {
          title = nullableStringAdapter.fromJson(reader)
          constructorMaskBits = constructorMaskBits and 0b00010000.inv()
        }
        5 -> {
          packages = nullableListOfPackageItemAdapter.fromJson(reader)
          constructorMaskBits = constructorMaskBits and 0b00100000.inv()
        }
        6 -> {
          extras = nullableListOfPackageItemAdapter.fromJson(reader)
          constructorMaskBits = constructorMaskBits and 0b01000000.inv()
        }
      }
    }
    reader.endObject()
    // Worked case: a body with only verify_token and flag clears bits 0 and 3, leaving the mask at
    // the inverse of 0b00001001. So the default path runs: maskPhone, description and title get
    // "", and packages and extras get empty lists.
    if (constructorMaskBits == 0b01111111.inv()) {
      return ValidUserDisableResponse.Data(
        verifyToken,
        maskPhone,
        description,
        flag,
        title,
        packages,
        extras
      )
    } else {
      // Generic types are erased here, so both lists appear as List and the Boolean as its boxed
      // class. Concurrent first calls may each look the constructor up before one of them caches
      // it.
      val localConstructor: Constructor<ValidUserDisableResponse.Data> = this.constructorRef ?:
          ValidUserDisableResponse.Data::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
          List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        verifyToken,
        maskPhone,
        description,
        flag,
        title,
        packages,
        extras,
        constructorMaskBits,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ValidUserDisableResponse.Data?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("verify_token")
    nullableStringAdapter.toJson(writer, value.verifyToken)
    writer.name("mask_phone")
    nullableStringAdapter.toJson(writer, value.maskPhone)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("flag")
    nullableBooleanAdapter.toJson(writer, value.flag)
    // The title property is written back under the same "tittle" key that fromJson reads.
    writer.name("tittle")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("packages")
    nullableListOfPackageItemAdapter.toJson(writer, value.packages)
    writer.name("extras")
    nullableListOfPackageItemAdapter.toJson(writer, value.extras)
    writer.endObject()
  }
}
