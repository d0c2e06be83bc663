/*
 * Converts PosterOverlay to and from JSON using the five keys in options. One shared nullable
 * String adapter handles the four string keys, and a List<String> adapter handles group_account.
 * fromJson clears one mask0 bit for each key read and builds the object directly only when all
 * five keys appeared. Otherwise it passes the mask to PosterOverlay's defaults constructor, which
 * is found by reflection once and cached in constructorRef. toJson writes all five keys back in
 * the same order.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PosterOverlayJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PosterOverlay>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "url_portrait", "position",
      "type", "group_account")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "groupAccount")

  @Volatile
  private var constructorRef: Constructor<PosterOverlay>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PosterOverlay").append(')') }

  override fun fromJson(reader: JsonReader): PosterOverlay {
    var url: String? = null
    var urlPortrait: String? = null
    var position: String? = null
    var type: String? = null
    var groupAccount: List<String>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null and an absent key differ: {"url": null} stores null and clears bit 0,
          // while a missing url keeps bit 0 set so the constructor default "" is used.
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          urlPortrait = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          position = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          groupAccount = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 is the mask with bits 0 to 4 clear; JSON carrying only url and type clears bits 0
    // and 3, giving 0xfffffff6, so urlPortrait, position and groupAccount fall back to "", "" and
    // an empty list.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PosterOverlay(
          url = url,
          urlPortrait = urlPortrait,
          position = position,
          type = type,
          groupAccount = groupAccount)
    } else {
      // Reflectively invoke the synthetic defaults constructor (invokes the default args)
      val localConstructor: Constructor<PosterOverlay> = this.constructorRef ?:
          PosterOverlay::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The types above list the five parameters in declaration order, then the Int mask and the
        // marker, and must change whenever PosterOverlay's constructor parameters do; storing the
        // result skips the lookup on later calls.
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          url,
          urlPortrait,
          position,
          type,
          groupAccount,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Throws on a null overlay; wrapping this adapter with nullSafe() lets nullable values be
   * written.
   */
  override fun toJson(writer: JsonWriter, value_: PosterOverlay?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("url_portrait")
    nullableStringAdapter.toJson(writer, value_.urlPortrait)
    writer.name("position")
    nullableStringAdapter.toJson(writer, value_.position)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("group_account")
    nullableListOfStringAdapter.toJson(writer, value_.groupAccount)
    writer.endObject()
  }
}
