/*
 * Reads and writes MarketingPlanResponse as a JSON object with the keys "status", "message",
 * "status_code" and "data". fromJson collects each known value through an adapter resolved once in
 * init and records in a bit mask which keys appeared. When all four appeared it calls the primary
 * constructor. Otherwise it calls a constructor that takes the mask, so the class defaults fill
 * the missing properties, and it caches that constructor in constructorRef. toJson writes every
 * property under its JSON key.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MarketingPlanResponseJsonAdapter(moshi: Moshi) : JsonAdapter<com.valrato.modules.data.model.remote.MarketingPlanResponse>() {
  /**
   * Positions 0 to 3 match the branches in fromJson and the mask bits 1, 2, 4 and 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message",
      "status_code", "data")

  /**
   * Shared by status and code, since both are nullable Int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?>

  private val nullableStringAdapter: JsonAdapter<String?>

  private val nullableDataAdapter: JsonAdapter<com.valrato.modules.data.model.remote.MarketingPlanResponse.Data?>

        
  @Volatile
  private var constructorRef: Constructor<com.valrato.modules.data.model.remote.MarketingPlanResponse>?
      = null

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MarketingPlanResponse").append(')')
  }

        
  public override fun fromJson(reader: JsonReader): com.valrato.modules.data.model.remote.MarketingPlanResponse {
      var status: Int? = null
      var message: String? = null
      var code: Int? = null
      var data: com.valrato.modules.data.model.remote.MarketingPlanResponse.Data? = null

        // Every bit starts set. A bit is cleared when its key is read, even if the value is null,
        // so an explicit null overrides the default.
        var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
      
        when (reader.selectName(this.options)) {
              0 -> {
                  status = this.nullableIntAdapter.fromJson(reader)
                  mask0 = mask0 and 1.inv()
              }
              1 -> {
                  message = this.nullableStringAdapter.fromJson(reader)
                  mask0 = mask0 and 2.inv()
              }
              2 -> {
                  code = this.nullableIntAdapter.fromJson(reader)
                  mask0 = mask0 and 4.inv()
              }
              3 -> {
                  data = this.nullableDataAdapter.fromJson(reader)
                  mask0 = mask0 and 8.inv()
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
        // 0xfffffff0 means bits 0 to 3 are all cleared. With only "status" and "data" present,
        // mask0 is 0xfffffff6, so message and code come out as "" and 0.
        if (mask0 == 0xfffffff0.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          return com.valrato.modules.data.model.remote.MarketingPlanResponse(
              status = status,
              message = message,
              code = code,
              data = data
          )
        } else {
          // Reflectively invoke the synthetic defaults constructor
          @Suppress("UNCHECKED_CAST")
          val localConstructor: Constructor<com.valrato.modules.data.model.remote.MarketingPlanResponse> =
              this.constructorRef ?:
              com.valrato.modules.data.model.remote.MarketingPlanResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
              String::class.java, Int::class.javaObjectType,
              com.valrato.modules.data.model.remote.MarketingPlanResponse.Data::class.java, 
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
          // The boxed Integer types match the nullable Int parameters, the primitive int carries
          // mask0, and the trailing marker argument is passed as null.
          return localConstructor.newInstance(status, message, code, data, mask0, null)
        }
      }

        
  public override
      /**
       * Throws for a null value instead of writing JSON null. The four keys are written in a fixed
       * order whatever their values are.
       */
      fun toJson(writer: JsonWriter, value_: com.valrato.modules.data.model.remote.MarketingPlanResponse?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("status")
      this.nullableIntAdapter.toJson(writer, value_.status)
      writer.name("message")
      this.nullableStringAdapter.toJson(writer, value_.message)
      writer.name("status_code")
      this.nullableIntAdapter.toJson(writer, value_.code)
      writer.name("data")
      this.nullableDataAdapter.toJson(writer, value_.data)
      writer.endObject()
        }

        
  init {
    val types = emptySet<Annotation>()
    this.nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, types, "status")
    this.nullableStringAdapter = moshi.adapter<String?>(String::class.java, types, "message")
    this.nullableDataAdapter = moshi.adapter<com.valrato.modules.data.model.remote.MarketingPlanResponse.Data?>(com.valrato.modules.data.model.remote.MarketingPlanResponse.Data::class.java,
        types, "data")
    }

}
