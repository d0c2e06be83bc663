/*
 * Converts between JSON objects and CreateOtpByDcbBody, mapping the keys plan_id, phone and
 * dcb_partner to planId, phone and partner. fromJson matches each key against a prebuilt options
 * table and clears one bit of a mask for each key it finds. If all three keys appeared, it calls
 * the constructor directly. Otherwise it passes the mask to a defaults constructor, which is
 * looked up by reflection once and cached in constructorRef. toJson writes all three keys in a
 * fixed order through the same shared String adapter.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateOtpByDcbBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateOtpByDcbBody>() {
  /**
   * Option indices 0, 1 and 2 match the branches of the when in fromJson, so reordering these
   * names means reordering those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("plan_id", "phone",
      "dcb_partner")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "planId")

  @Volatile
  private var constructorRef: Constructor<CreateOtpByDcbBody>? = null

  override fun fromJson(reader: JsonReader): CreateOtpByDcbBody {
    var planId: String? = null
    var phone: String? = null
    var partner: String? = null
    // Starts with every bit set; each key read clears its own bit, with bit 0 for plan_id, bit 1
    // for phone and bit 2 for dcb_partner.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for this key is rejected with an error naming both the property and the
          // JSON key, instead of being stored.
          planId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planId", "plan_id",
              reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
              reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          partner = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partner",
              "dcb_partner", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only when all three keys are present are exactly the low three bits cleared; for example, a
    // body missing phone ends at 0xfffffffa, so it takes the reflective path.
    if (mask == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CreateOtpByDcbBody(
          planId = planId as String,
          phone = phone as String,
          partner = partner as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      return (this.constructorRef ?:
          CreateOtpByDcbBody::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The cached constructor lets later calls skip the reflective lookup; concurrent first
        // calls may each look it up and store the same constructor.
        this.constructorRef = it
      }).newInstance(planId, phone, partner, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: CreateOtpByDcbBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("plan_id")
    stringAdapter.toJson(writer, value.planId)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("dcb_partner")
    stringAdapter.toJson(writer, value.partner)
    writer.endObject()
  }

  /**
   * The capacity of 40 is the exact length of GeneratedJsonAdapter(CreateOtpByDcbBody).
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CreateOtpByDcbBody").append(')') }
}
