/*
 * Converts ActiveMarketingPlanResponse.Data to and from a JSON object with a single "timeout" key
 * and skips any other keys. fromJson uses the same bit mask scheme as the parent adapters, but
 * with one bit. The defaults constructor therefore runs only when "timeout" is absent.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActiveMarketingPlanResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActiveMarketingPlanResponse.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("timeout")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "timeout")

  @Volatile
  private var constructorRef: Constructor<ActiveMarketingPlanResponse.Data>? = null

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ActiveMarketingPlanResponse.Data").append(')') }

  public override fun fromJson(reader: JsonReader): ActiveMarketingPlanResponse.Data {
    var timeout: Long? = null
    // Only bit 0 matters here. Reading "timeout", even as a JSON null, turns -1 into 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // timeout
          timeout = nullableLongAdapter.fromJson(reader)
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
    // With a single parameter, the all-set value is the same as the one-key mask 0xfffffffe. For
    // an empty object {} the mask stays -1 and timeout takes its 0L default.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ActiveMarketingPlanResponse.Data(
        timeout
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ActiveMarketingPlanResponse.Data>
          = this.constructorRef ?:
          ActiveMarketingPlanResponse.Data::class.java.getDeclaredConstructor(
              Long::class.javaObjectType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow the order of the constructor lookup: the Long, then the mask as a
      // primitive int, then the marker.
      return localConstructor.newInstance(
          timeout,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ActiveMarketingPlanResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timeout")
    nullableLongAdapter.toJson(writer, value_.timeout)
    writer.endObject()
  }
}
