/*
 * Converts between JSON objects and PostpaidRegisterServiceBody, with a boxed Int adapter for
 * plan_id and one shared nullable String adapter for the five string fields. fromJson reads keys
 * in any order, skips unknown ones and clears one mask bit for each key it finds. When all six
 * keys appeared, it calls the constructor directly. Otherwise it passes the mask to a defaults
 * constructor, found by reflection and cached in constructorRef, so each absent key gets its
 * declared default. toJson writes all six keys in declaration order, nulls included.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostpaidRegisterServiceBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostpaidRegisterServiceBody>() {
  /**
   * Indices 0 to 5 here select the matching when branch and mask bit in fromJson, so this order
   * and those branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plan_id", "plan_type",
      "service_code", "type_otp", "verify_token", "client_id")

  /**
   * Int::class.javaObjectType requests the boxed Integer adapter, which lets plan_id be read or
   * written as JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "planId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "planType")

  @Volatile
  private var constructorRef: Constructor<PostpaidRegisterServiceBody>? = null

  override fun fromJson(reader: JsonReader): PostpaidRegisterServiceBody {
    // Bits 0 to 5 stand for plan_id through client_id in option order; the bits above 5 stay set
    // throughout.
    var mask = -1
    var planId: Int? = null
    var planType: String? = null
    var serviceCode: String? = null
    var typeOtp: String? = null
    var verifyToken: String? = null
    var clientId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears this bit, so planId ends as null rather than the
          // default 0.
          planId = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          planType = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          serviceCode = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          typeOtp = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          verifyToken = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        5 -> {
          clientId = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 is -1 with the low six bits cleared. For example, a body with only plan_id and
    // verify_token ends at 0xffffffee, so the cached reflective constructor runs and the other
    // four fields take their empty-string defaults.
    if (mask == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PostpaidRegisterServiceBody(
          planId = planId,
          planType = planType,
          serviceCode = serviceCode,
          typeOtp = typeOtp,
          verifyToken = verifyToken,
          clientId = clientId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      return (this.constructorRef ?:
          PostpaidRegisterServiceBody::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
          }).newInstance(planId, planType, serviceCode, typeOtp, verifyToken, clientId, mask, null)
    }
  }

  /**
   * plan_id is written as a JSON number or null and the other fields as strings or null, in the
   * same order as the options table.
   */
  override fun toJson(writer: JsonWriter, value: PostpaidRegisterServiceBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plan_id")
    nullableIntAdapter.toJson(writer, value.planId)
    writer.name("plan_type")
    nullableStringAdapter.toJson(writer, value.planType)
    writer.name("service_code")
    nullableStringAdapter.toJson(writer, value.serviceCode)
    writer.name("type_otp")
    nullableStringAdapter.toJson(writer, value.typeOtp)
    writer.name("verify_token")
    nullableStringAdapter.toJson(writer, value.verifyToken)
    writer.name("client_id")
    nullableStringAdapter.toJson(writer, value.clientId)
    writer.endObject()
  }

  /**
   * The capacity of 49 is the exact length of GeneratedJsonAdapter(PostpaidRegisterServiceBody).
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PostpaidRegisterServiceBody").append(')') }
}
