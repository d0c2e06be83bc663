/*
 * Converts a JSON object with eleven string fields to and from a MailBoxItem. fromJson matches
 * each name against a fixed option list and reads every value with one shared nullable-string
 * adapter. It clears one mask bit for each name it sees. When every name was seen it calls the
 * plain constructor; otherwise it uses a reflective constructor that takes the mask, so unseen
 * properties get their declared defaults. toJson writes the same eleven names in the same order.
 */
package com.valrato.modules.data.model.remote.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class MailBoxItemJsonAdapter(moshi: Moshi) : JsonAdapter<MailBoxItem>() {
  /**
   * The order of these names sets the index selectName returns, and so the bit each property owns:
   * "id" is index 0 and bit 0, and "category_name" is index 10 and bit 10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "created_at",
      "category_id", "type", "type_id", "title", "body", "url", "image", "category_name")

  /**
   * All eleven properties are nullable strings, so this one adapter serves every field in both
   * directions.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Filled by the first decode that lacks a name, then reused. Volatile makes the stored reference
   * visible to other threads; a race only means the lookup runs more than once.
   */
  @Volatile
  private var constructorRef: Constructor<MailBoxItem>? = null

  /**
   * The capacity 33 is the exact length of the finished string.
   */
  override fun toString(): String = buildString(capacity = 33) {
      append("GeneratedJsonAdapter(").append("MailBoxItem").append(')') }

  override fun fromJson(reader: JsonReader): MailBoxItem {
    var id: String? = null
    var status: String? = null
    var createAt: String? = null
    var categoryId: String? = null
    var type: String? = null
    var typeId: String? = null
    var title: String? = null
    var body: String? = null
    var url: String? = null
    var image: String? = null
    var categoryName: String? = null
    // Each bit still set marks a property that was absent and takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = nullableStringAdapter.fromJson(reader)
            // An explicit JSON null still clears the bit, so the property becomes null rather than
            // its default. A repeated name overwrites the earlier value and clears the same bit
            // again.
            mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
            status = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
            createAt = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
            categoryId = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            type = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            typeId = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
            title = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
            body = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
            url = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
            image = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
            categoryName = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equals 0xfffff800 only when bits 0 to 10 are all cleared, meaning every name appeared.
    // For example, JSON with only "id" and "title" leaves the mask at 0xffffffbe, so this check
    // fails and the defaults path runs.
    if (mask0 == 0xfffff800.toInt()) {
      return MailBoxItem(
        id = id,
        status = status,
        createAt = createAt,
        categoryId = categoryId,
        type = type,
        typeId = typeId,
        title = title,
        body = body,
        url = url,
        image = image,
        categoryName = categoryName
      )
    }
    // Some properties were absent: call the synthetic defaults constructor.
    val localConstructor: Constructor<MailBoxItem> = this.constructorRef
        ?: MailBoxItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The int parameter receives the mask and the marker parameter gets null. Each property whose
    // bit is still set takes its declared default instead of the null passed for it.
    return localConstructor.newInstance(
      id,
      status,
      createAt,
      categoryId,
      type,
      typeId,
      title,
      body,
      url,
      image,
      categoryName,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: MailBoxItem?) {
    // A null value is rejected rather than written; wrapping the adapter with nullSafe() is what
    // handles null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // Whether a null property is written as null or dropped depends on the writer's own settings.
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value.createAt)
    writer.name("category_id")
    nullableStringAdapter.toJson(writer, value.categoryId)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("type_id")
    nullableStringAdapter.toJson(writer, value.typeId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value.body)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.image)
    writer.name("category_name")
    nullableStringAdapter.toJson(writer, value.categoryName)
    writer.endObject()
  }
}
