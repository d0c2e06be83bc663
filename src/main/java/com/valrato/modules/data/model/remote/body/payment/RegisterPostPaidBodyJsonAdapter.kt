/*
 * Converts RegisterPostPaidBody to and from a JSON object with six optional string keys. fromJson
 * matches each name through the options table and reads its value with one shared nullable string
 * adapter. It also clears that property's bit in mask0, and the mask then decides whether the
 * plain constructor or the defaults constructor builds the result. toJson emits the six keys in a
 * fixed order.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [RegisterPostPaidBody].
 */
public class RegisterPostPaidBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegisterPostPaidBody>() {
  /**
   * Order matters: a name's position in this table is the number that the when branches in
   * fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plan_type",
      "plan_id",
      "method",
      "client_id",
      "verify_type",
      "verify_token")

  /**
   * One adapter serves all six properties because each is String?. It passes a JSON null through
   * as null instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "planType")

  @Volatile
  private var constructorRef: Constructor<RegisterPostPaidBody>? = null

  /**
   * Capacity 42 is the exact length: 21 characters for the prefix, 20 for RegisterPostPaidBody and
   * 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RegisterPostPaidBody").append(')') }

  public override fun fromJson(reader: JsonReader): RegisterPostPaidBody {
    var planType: String? = null
    var planId: String? = null
    var method: String? = null
    var clientId: String? = null
    var verifyType: String? = null
    var verifyToken: String? = null
    // A set bit i means property i was not seen and should take its default. Bits above 5 are
    // never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          planType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          planId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          method = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          clientId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          verifyType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          verifyToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 means bits 0 to 5 are all cleared. Example: a body with only plan_type and method
    // leaves 0xfffffffa, so the else branch runs and plan_id, client_id, verify_type and
    // verify_token get "". An explicit null for a key clears its bit instead, so the property
    // stays null.
    return if (mask0 == 0xffffffc0.toInt()) {
      RegisterPostPaidBody(
        planType = planType,
        planId = planId,
        method = method,
        clientId = clientId,
        verifyType = verifyType,
        verifyToken = verifyToken
      )
    } else {
      // The constructor is looked up on first use and cached in the volatile field. Its parameters
      // are the six strings, the mask and a marker argument that is passed as null.
      val localConstructor = this.constructorRef ?:
          RegisterPostPaidBody::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
      localConstructor.newInstance(
          planType,
          planId,
          method,
          clientId,
          verifyType,
          verifyToken,
          mask0,
          null)
    }
  }

  /**
   * A null argument throws. Whether null properties appear as JSON null or are left out depends on
   * the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: RegisterPostPaidBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plan_type")
    nullableStringAdapter.toJson(writer, value_.planType)
    writer.name("plan_id")
    nullableStringAdapter.toJson(writer, value_.planId)
    writer.name("method")
    nullableStringAdapter.toJson(writer, value_.method)
    writer.name("client_id")
    nullableStringAdapter.toJson(writer, value_.clientId)
    writer.name("verify_type")
    nullableStringAdapter.toJson(writer, value_.verifyType)
    writer.name("verify_token")
    nullableStringAdapter.toJson(writer, value_.verifyToken)
    writer.endObject()
  }
}
