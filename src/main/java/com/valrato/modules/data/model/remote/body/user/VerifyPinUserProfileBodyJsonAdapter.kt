/*
 * Converts between a JSON object with the keys profile_id and pin and a VerifyPinUserProfileBody,
 * and both fields go through one shared String adapter. fromJson records each key it meets by
 * clearing a bit in an int mask. It then calls the plain constructor, or, when a key was absent, a
 * reflectively found constructor that takes the mask and fills in defaults; that constructor is
 * looked up once and cached. toJson writes both keys back in a fixed order.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class VerifyPinUserProfileBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VerifyPinUserProfileBody>() {
  /**
   * selectName returns the position in this list: 0 for profile_id, 1 for pin and -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("profile_id", "pin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "profileId")

  @Volatile
  private var constructorRef: Constructor<VerifyPinUserProfileBody>? = null

  /**
   * 46 = 21 characters for "GeneratedJsonAdapter(" plus 24 for the type name plus 1 for ')'.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("VerifyPinUserProfileBody").append(')') }

  override fun fromJson(reader: JsonReader): VerifyPinUserProfileBody {
    var profileId: String? = null
    var pin: String? = null
    // All 32 bits start set. Bit 0 stands for profileId and bit 1 for pin, and a cleared bit means
    // that key was read; for example, JSON with only pin leaves 0xfffffffd, so bit 0 stays set and
    // the defaults constructor supplies profileId.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected with an error that names both the property and the JSON key,
          // while an absent key falls through to the defaults path.
          profileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileId",
              "profile_id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          pin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin", "pin", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when bits 0 and 1 are both cleared, so both strings were read as non-null and the
    // casts below cannot fail.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VerifyPinUserProfileBody(
        profileId = profileId as String,
        pin = pin as String
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<VerifyPinUserProfileBody> = this.constructorRef ?:
        VerifyPinUserProfileBody::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Two threads may race here and both look up the constructor; the cost is only a repeated
        // lookup.
        this.constructorRef = it }
    // The trailing null fills the marker parameter in the looked-up signature.
    return localConstructor.newInstance(
        profileId,
        pin,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: VerifyPinUserProfileBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile_id")
    stringAdapter.toJson(writer, value_.profileId)
    writer.name("pin")
    stringAdapter.toJson(writer, value_.pin)
    writer.endObject()
  }
}
