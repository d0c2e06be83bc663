/*
 * Converts the SwitchMode JSON object, with keys default, description, modes and title, to
 * AccountSendOtpResponse.Data.SwitchMode and back. The same presence-mask scheme as the Data
 * adapter chooses between the direct constructor and the cached default-arguments constructor;
 * here the mask covers four bits. Mode values, both the single default and each element of the
 * modes list, go through Moshi's adapter for Mode.
 */
package com.valrato.modules.data.model.remote.otp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountSendOtpResponse_Data_SwitchModeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountSendOtpResponse.Data.SwitchMode>() {
  /**
   * The index order of these keys sets the when branches: 0 default, 1 description, 2 modes, 3
   * title.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("default",
      "description", "modes", "title")

  private val nullableModeAdapter: JsonAdapter<AccountSendOtpResponse.Data.SwitchMode.Mode?> =
      moshi.adapter(AccountSendOtpResponse.Data.SwitchMode.Mode::class.java, emptySet(),
      "defaultMode")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  /**
   * Built for the parameterized type List<Mode>, so each array element is decoded as a Mode; a
   * JSON null for the whole array yields null.
   */
  private val nullableListOfModeAdapter:
      JsonAdapter<List<AccountSendOtpResponse.Data.SwitchMode.Mode>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AccountSendOtpResponse.Data.SwitchMode.Mode::class.java), emptySet(), "modes")

  @Volatile
  private var constructorRef: Constructor<AccountSendOtpResponse.Data.SwitchMode>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "AccountSendOtpResponse.Data.SwitchMode" + ")"

  override fun fromJson(reader: JsonReader): AccountSendOtpResponse.Data.SwitchMode {
    var defaultMode: AccountSendOtpResponse.Data.SwitchMode.Mode? = null
    var description: String? = null
    var modes: List<AccountSendOtpResponse.Data.SwitchMode.Mode>? = null
    var title: String? = null
    // Bits 0 to 3 track default, description, modes and title; a bit still set after the loop
    // marks a key that never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The JSON key default maps to the defaultMode parameter.
          defaultMode = nullableModeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          modes = nullableListOfModeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four keys present leaves 0xfffffff0. Example: with only modes and title present, bits 2
    // and 3 are cleared, giving 0xfffffff3, so defaults fill defaultMode and description.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AccountSendOtpResponse.Data.SwitchMode(
          defaultMode = defaultMode,
          description = description,
          modes = modes,
          title = title
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // The List parameter is looked up by the raw List class, since generic types are erased at
        // runtime.
        localConstructor =
            AccountSendOtpResponse.Data.SwitchMode::class.java.getDeclaredConstructor(
                AccountSendOtpResponse.Data.SwitchMode.Mode::class.java,
                 String::class.java,
                 List::class.java, String::class.java, Int::class.javaPrimitiveType,
                 Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
      }
      return localConstructor.newInstance(
          defaultMode,
          description,
          modes,
          title,
          mask0, null
      )
    }
  }

  /**
   * Writes keys in the same order as options; modes is written as a JSON array through the list
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value_: AccountSendOtpResponse.Data.SwitchMode?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("default")
    nullableModeAdapter.toJson(writer, value_.defaultMode)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("modes")
    nullableListOfModeAdapter.toJson(writer, value_.modes)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
