/*
 * Converts FirmwareInformationResponse to and from a JSON object with Moshi. Reading matches each
 * key against a fixed option list and decodes the value with a shared nullable String or Boolean
 * adapter. A bit mask records which keys appeared, and it picks either the plain constructor or a
 * reflected defaults constructor that fills absent properties with their declared defaults.
 * Writing emits all thirteen names in one fixed order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FirmwareInformationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FirmwareInformationResponse>() {
  /**
   * The index order here must match the when branches in fromJson: index 0 is productId and index
   * 12 is name. selectName returns -1 for any key not in this list.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("productId", "version", "forceUpgrade", "loadUrl", "md5", "title",
      "message1", "message2", "message3", "notificationTitle", "notificationMessage", "description",
      "name")

  /**
   * One adapter instance serves all twelve String properties, so a JSON null comes back as a
   * Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "productId")

  /**
   * javaObjectType asks for the boxed Boolean, so forceUpgrade can be read as null as well as true
   * or false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "forceUpgrade")

  @Volatile
  private var constructorRef: Constructor<FirmwareInformationResponse>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("FirmwareInformationResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): FirmwareInformationResponse {
    // Every local starts as null, so a key sent as JSON null and a key never sent both leave null
    // here; only the mask tells them apart.
    var productId: String? = null
    var version: String? = null
    var forceUpgrade: Boolean? = null
    var loadUrl: String? = null
    var md5: String? = null
    var title: String? = null
    var message1: String? = null
    var message2: String? = null
    var message3: String? = null
    var notificationTitle: String? = null
    var notificationMessage: String? = null
    var description: String? = null
    var name: String? = null
    // The value -1 has every bit set. Reading the option at index n clears bit n, so after the
    // loop the set low bits mark properties that were absent.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          productId = nullableStringAdapter.fromJson(reader)
          // A repeated key runs its branch again and overwrites the earlier value; clearing a bit
          // that is already clear changes nothing.
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          version = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          forceUpgrade = nullableBooleanAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          loadUrl = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          md5 = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          message1 = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 6).inv()
        }
        7 -> {
          message2 = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 7).inv()
        }
        8 -> {
          message3 = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 8).inv()
        }
        9 -> {
          notificationTitle = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 9).inv()
        }
        10 -> {
          notificationMessage = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 10).inv()
        }
        11 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 11).inv()
        }
        12 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and (1 shl 12).inv()
        }
        -1 -> {
          // An unknown key has its name and value consumed so the reader is left on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffe000 has its low 13 bits clear, which means all 13 keys were present, so every
    // property is taken straight from the JSON, nulls included. Example: if only version and md5
    // arrive, mask is -1 with bits 1 and 4 cleared, which does not match, so the else branch runs.
    if (mask == 0xffffe000.toInt()) {
      return FirmwareInformationResponse(
        productId = productId,
        version = version,
        forceUpgrade = forceUpgrade,
        loadUrl = loadUrl,
        md5 = md5,
        title = title,
        message1 = message1,
        message2 = message2,
        message3 = message3,
        notificationTitle = notificationTitle,
        notificationMessage = notificationMessage,
        description = description,
        name = name
      )
    } else {
      // A Kotlin constructor with default arguments also compiles to a synthetic constructor that
      // takes the 13 values, an Int mask and a DefaultConstructorMarker. For each set mask bit it
      // ignores the passed value and uses the declared default.
      val localConstructor: Constructor<FirmwareInformationResponse> =
          this.constructorRef ?:
          FirmwareInformationResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaObjectType, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER) .also { this.constructorRef =
          it }
      // In the example above, productId is passed as null but its bit is set, so it becomes the
      // default empty string. version keeps its parsed value, even when that value was JSON null.
      return localConstructor.newInstance(
        productId,
        version,
        forceUpgrade,
        loadUrl,
        md5,
        title,
        message1,
        message2,
        message3,
        notificationTitle,
        notificationMessage,
        description,
        name,
        mask,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: FirmwareInformationResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Properties are written in the same order as the options list, and a null property is handed
    // to its nullable adapter rather than skipped here.
    writer.beginObject()
    writer.name("productId")
    nullableStringAdapter.toJson(writer, value.productId)
    writer.name("version")
    nullableStringAdapter.toJson(writer, value.version)
    writer.name("forceUpgrade")
    nullableBooleanAdapter.toJson(writer, value.forceUpgrade)
    writer.name("loadUrl")
    nullableStringAdapter.toJson(writer, value.loadUrl)
    writer.name("md5")
    nullableStringAdapter.toJson(writer, value.md5)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("message1")
    nullableStringAdapter.toJson(writer, value.message1)
    writer.name("message2")
    nullableStringAdapter.toJson(writer, value.message2)
    writer.name("message3")
    nullableStringAdapter.toJson(writer, value.message3)
    writer.name("notificationTitle")
    nullableStringAdapter.toJson(writer, value.notificationTitle)
    writer.name("notificationMessage")
    nullableStringAdapter.toJson(writer, value.notificationMessage)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
