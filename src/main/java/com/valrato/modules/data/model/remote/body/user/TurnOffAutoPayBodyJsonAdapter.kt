/*
 * Converts between JSON objects and TurnOffAutoPayBody for Moshi. fromJson matches each key by
 * index, reads it with the shared string or long adapter and clears that key's bit in a mask. It
 * then calls the constructor directly if every key appeared, and otherwise calls the reflective
 * default-argument constructor, which is cached in constructorRef. toJson writes the six keys back
 * in a fixed order.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TurnOffAutoPayBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TurnOffAutoPayBody>() {
  /**
   * Key order fixes the indexes selectName returns, so it must match the when branches and the bit
   * each branch clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type_otp", "verify_token",
      "client_id", "subscription_id", "profile_id", "slug")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "typeOtp")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "subscriptionId")

  /**
   * Volatile, so a constructor found on one thread is seen by the others; threads racing on the
   * first lookup may each do it, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<TurnOffAutoPayBody>? = null

  /**
   * 40 is exactly the result's length: 21 prefix characters, 18 for the type name and one
   * parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TurnOffAutoPayBody").append(')')
  }

  override fun fromJson(reader: JsonReader): TurnOffAutoPayBody {
    var localConstructorRef = constructorRef
    var typeOtp: String? = null
    var verifyToken: String? = null
    var clientId: String? = null
    // Starts at 0L, not null, because the reflective call passes it into a primitive long
    // parameter, which would reject null; when the key is absent, the set bit makes the
    // constructor use its default instead.
    var subscriptionId: Long? = 0L
    var profileId: String? = null
    var slug: String? = null
    // All bits start set; a repeated key overwrites the value but leaves the mask unchanged.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          typeOtp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeOtp",
              "type_otp", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          verifyToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verifyToken",
              "verify_token", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
              "client_id", reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          subscriptionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriptionId",
              "subscription_id", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          profileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileId",
              "profile_id", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug", "slug", reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -64 is -1 with its low six bits cleared; each cast below holds because every branch either
    // stored a non-null value or threw.
    if (mask0 == -64) {
      // All parameters with default values are present, invoke the constructor directly
      return TurnOffAutoPayBody(
        typeOtp = typeOtp as String,
        verifyToken = verifyToken as String,
        clientId = clientId as String,
        subscriptionId = subscriptionId as Long,
        profileId = profileId as String,
        slug = slug as String
      )
    }
    // Some bit is still set here; for example, missing only slug gives -32. The values, the mask
    // and a null marker go to the synthetic constructor.
    return localConstructorRef?.newInstance(
        typeOtp,
        verifyToken,
        clientId,
        subscriptionId,
        profileId,
        slug,
        mask0,
        null) ?:
        TurnOffAutoPayBody::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Long::class.javaPrimitiveType,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }.newInstance(
            typeOtp,
            verifyToken,
            clientId,
            subscriptionId,
            profileId,
            slug,
            mask0,
            null)
	}

  /**
   * Every property is written, including defaulted ones, so output always has all six keys.
   */
  override fun toJson(writer: JsonWriter, body: TurnOffAutoPayBody?) {
    if (body == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type_otp")
    stringAdapter.toJson(writer, body.typeOtp)
    writer.name("verify_token")
    stringAdapter.toJson(writer, body.verifyToken)
    writer.name("client_id")
    stringAdapter.toJson(writer, body.clientId)
    writer.name("subscription_id")
    longAdapter.toJson(writer, body.subscriptionId)
    writer.name("profile_id")
    stringAdapter.toJson(writer, body.profileId)
    writer.name("slug")
    stringAdapter.toJson(writer, body.slug)
    writer.endObject()
  }
}
