/*
 * Maps the nested data object of a mailbox detail response, which holds five string fields, to and
 * from MailboxDetailResponse.Data. fromJson sends every recognised key through one shared String
 * adapter, skips unknown keys, and clears one mask bit per key. After endObject, the mask decides
 * whether the plain constructor is enough or whether the cached default-argument constructor must
 * fill the missing fields with their empty-string defaults. toJson writes all five keys in a fixed
 * order.
 */
package com.valrato.modules.data.model.remote.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class MailboxDetailResponse_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<MailboxDetailResponse.Data>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
      "id",
      "category_id",
      "title",
      "body",
      "image"
  )

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<MailboxDetailResponse.Data>? = null

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): MailboxDetailResponse.Data {
    reader.beginObject()
    var id: String? = null
    var categoryId: String? = null
    var title: String? = null
    var body: String? = null
    var image: String? = null
    // The five fields use bits 0 to 4, and a cleared bit means the value came from the JSON.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A later duplicate id overwrites the earlier value; its bit is already clear, so
          // nothing else changes.
          id = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          categoryId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          body = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          image = nullableStringAdapter.fromJson(reader)
          // Bit 4 is 0x10, so once all five keys are read the mask is 0xffffffe0, the value tested
          // after the loop.
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, a body holding only title and body clears bits 2 and 3 and leaves 0xfffffff3;
    // id, categoryId and image then default to an empty string, while title and body keep what the
    // JSON gave, including null.
    if (mask == 0xffffffe0.toInt()) {
      return MailboxDetailResponse.Data(
          id = id,
          categoryId = categoryId,
          title = title,
          body = body,
          image = image
      )
    }
    // The lookup lists five String parameters, then the int mask and the default-constructor
    // marker, matching the constructor Kotlin generates for Data's default arguments.
    val localConstructor = this.constructorRef ?:
        MailboxDetailResponse.Data::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    return localConstructor.newInstance(
        id,
        categoryId,
        title,
        body,
        image,
        mask,
        null
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: MailboxDetailResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("category_id")
    nullableStringAdapter.toJson(writer, value_.categoryId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value_.body)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.endObject()
  }

  /**
   * 48 is the exact length of the result: a 21-character prefix, the 26-character class name and
   * one parenthesis.
   */
  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("MailboxDetailResponse.Data")
    append(')')
  }
}
