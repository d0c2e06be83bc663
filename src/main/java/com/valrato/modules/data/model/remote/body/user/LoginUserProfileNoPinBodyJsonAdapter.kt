/*
 * Reads and writes LoginUserProfileNoPinBody as a JSON object with the single key profile_id,
 * using one String adapter from the given Moshi. fromJson throws on a JSON null for profile_id and
 * skips other names. If the key was seen, it calls the constructor directly; otherwise it calls
 * the defaults constructor through reflection, so the class's own default fills the field. toJson
 * writes that key and throws on a null value.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LoginUserProfileNoPinBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginUserProfileNoPinBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("profile_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "profileId")

  @Volatile
  private var constructorRef: Constructor<LoginUserProfileNoPinBody>? = null

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("LoginUserProfileNoPinBody").append(')') }

  public override fun fromJson(reader: JsonReader): LoginUserProfileNoPinBody {
    var profileId: String? = null
    // Bit set while the field is absent, so the default constructor fills it in.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          profileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileId",
              "profile_id", reader)
          // Clearing bit 0 of -1 gives -2, which marks profileId as supplied.
          mask0 = -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return LoginUserProfileNoPinBody(
          profileId = profileId as String,
      )
    }
    // The constructor is looked up once and cached; @Volatile makes the cached reference visible
    // across threads, and a race only repeats the lookup.
    val localConstructor: Constructor<LoginUserProfileNoPinBody> = this.constructorRef
        ?: LoginUserProfileNoPinBody::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    // mask0 is still -1 here, so profileId takes its default; the trailing null fills the marker
    // parameter.
    return localConstructor.newInstance(profileId, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value: LoginUserProfileNoPinBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile_id")
    stringAdapter.toJson(writer, value.profileId)
    writer.endObject()
  }
}
