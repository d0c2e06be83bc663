/*
 * Converts a ShoppertainmentListDeviceBody to and from a JSON object with snake_case keys. The
 * four string fields share one nullable String adapter, and list_devices uses a List<Device>
 * adapter. fromJson clears one mask bit per key it reads. It calls the primary constructor only
 * when all five keys appeared, and otherwise calls Kotlin's default-argument constructor so
 * missing fields get their declared defaults. toJson writes the five keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.body.shoppertainment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShoppertainmentListDeviceBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShoppertainmentListDeviceBody>() {

  @Volatile
  private var constructorRef: Constructor<ShoppertainmentListDeviceBody>? = null

  /**
   * The index selectName returns for each key is its position here, so this order must match the
   * branches in fromJson; any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "device_id", "chapter_id"
	      , "movie_name", "list_devices")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Moshi reads each list element with the adapter it resolves for Device.
   */
  private val nullableListOfDeviceAdapter: JsonAdapter<List<Device>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Device::class.java), emptySet(), "listDevices")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ShoppertainmentListDeviceBody").append(')')
    }

  override fun fromJson(reader: JsonReader): ShoppertainmentListDeviceBody {
    var name: String? = null
    var deviceId: String? = null
    var chapterId: String? = null
    var movieName: String? = null
    var listDevice: List<Device>? = null
    // Bits: name 1, device_id 2, chapter_id 4, movie_name 8, list_devices 0x10; a bit still set
    // after the loop marks a missing key.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00_00_00_01.inv()
        }
        1 -> {
          deviceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00_00_00_02.inv()
        }
        2 -> {
          chapterId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00_00_00_04.inv()
        }
        3 -> {
          movieName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00_00_00_08.inv()
        }

        4 -> {
          // An explicit JSON null still clears the bit, so listDevices becomes null instead of an
          // empty list.
          listDevice = nullableListOfDeviceAdapter.fromJson(reader)
          mask0 = mask0 and 0x00_00_00_10.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Five keys clear bits 0–4, so mask0 equals 0xFFFFFFE0 exactly when every key was read.
    reader.endObject()
    // All five properties were present, so no defaults are needed.
    return if (mask0 == 0xFF_FF_FF_E0.toInt()) {
      ShoppertainmentListDeviceBody(
          name = name,
          deviceId = deviceId,
          chapterId = chapterId,
          movieName = movieName,
          listDevices = listDevice
      )
    } else {
      // Example: {"device_id":"d","list_devices":[]} leaves mask0 = 0xFFFFFFED, so name, chapterId
      // and movieName default to "". The constructor is found by its exact parameter list, ending
      // with the int mask and the marker type, and is cached for later calls.
      val localConstructor: Constructor<ShoppertainmentListDeviceBody> = this.constructorRef ?:
          ShoppertainmentListDeviceBody::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask tells the constructor which arguments to replace with defaults; the trailing null
      // fills the marker parameter.
      localConstructor.newInstance(
          name,
          deviceId,
          chapterId,
          movieName,
          listDevice,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ShoppertainmentListDeviceBody?) {
    // Null input is rejected here; wrapping this adapter with nullSafe() is how to accept it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("device_id")
    nullableStringAdapter.toJson(writer, value_.deviceId)
    writer.name("chapter_id")
    nullableStringAdapter.toJson(writer, value_.chapterId)
    writer.name("movie_name")
    nullableStringAdapter.toJson(writer, value_.movieName)
    // A null list is handed to the nullable adapter, which writes JSON null; the writer may drop
    // the key unless serializeNulls is enabled.
    writer.name("list_devices")
    nullableListOfDeviceAdapter.toJson(writer, value_.listDevices)
    writer.endObject()
  }
}
