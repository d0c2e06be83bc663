/*
 * Converts the pairing-code reply between JSON and PairingCodeResponse with Moshi. It uses a
 * String adapter for six keys and a Tip adapter for the "tips" object. fromJson reads keys in any
 * order into locals and records in a bit mask which of the seven keys appeared. It then builds the
 * object with the plain constructor, or, when any key was absent, with Kotlin's defaults
 * constructor, which is found by reflection and cached in constructorRef. toJson writes all seven
 * keys back in a fixed order, under JSON names such as "wss" and "tips" that differ from the
 * property names.
 */
package com.valrato.modules.data.model.remote.pairing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PairingCodeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PairingCodeResponse>() {
  /**
   * The index of each name here is the value selectName returns, so the when branches below depend
   * on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "code",
      "qrcode_base64", "msg", "wss", "tips", "speaker_pairing")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "result")

  private val nullableTipAdapter: JsonAdapter<PairingCodeResponse.Tip?> =
      moshi.adapter(PairingCodeResponse.Tip::class.java, emptySet(), "tip")

  @Volatile
  private var constructorRef: Constructor<PairingCodeResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "PairingCodeResponse" + ")"

  override fun fromJson(reader: JsonReader): PairingCodeResponse {
    var result: String? = null
    var code: String? = null
    var qrcodeBase64: String? = null
    var msg: String? = null
    var wss: String? = null
    var tips: PairingCodeResponse.Tip? = null
    var speakerPairing: String? = null
    // Starts with every bit set, and reading key i clears bit i. This happens even when the value
    // is JSON null, so an explicit null replaces the default instead of falling back to it. A
    // repeated key overwrites the local and clears the same bit again.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            result = nullableStringAdapter.fromJson(reader)
            mask = mask and 0x00000001.inv()
        }

        1 -> {
            code = nullableStringAdapter.fromJson(reader)
            mask = mask and 0x00000002.inv()
        }

        2 -> {
            qrcodeBase64 = nullableStringAdapter.fromJson(reader)
            mask = mask and 0x00000004.inv()
        }

        3 -> {
            msg = nullableStringAdapter.fromJson(reader)
            mask = mask and 0x00000008.inv()
        }

        4 -> {
            wss = nullableStringAdapter.fromJson(reader)
            mask = mask and 0x00000010.inv()
        }

        5 -> {
            tips = nullableTipAdapter.fromJson(reader)
            mask = mask and 0x00000020.inv()
        }

        6 -> {
            speakerPairing = nullableStringAdapter.fromJson(reader)
            mask = mask and 0x00000040.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -128 is ~0x7F, meaning all seven keys were seen. For example, JSON holding only "code" and
    // "msg" leaves mask = -1 & ~2 & ~8 = -11, so the else branch runs.
    if (mask == -128) {
      return PairingCodeResponse(
          result = result,
          code = code,
          qrcodeBase64 = qrcodeBase64,
          msg = msg,
          wssUrl = wss,
          tip = tips,
          speakerPairing = speakerPairing
      )
    } else {
      // Each bit still set tells Kotlin's defaults constructor to use the declared default for
      // that parameter. The trailing null fills the marker slot.
      val localConstructor: Constructor<PairingCodeResponse> = this.constructorRef ?:
          PairingCodeResponse::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          PairingCodeResponse.Tip::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          result,
          code,
          qrcodeBase64,
          msg,
          wss,
          tips,
          speakerPairing,
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PairingCodeResponse?) {
    // Null is refused here, so callers that need null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null. Whether a null pair shows up in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("result")
    nullableStringAdapter.toJson(writer, value_.result)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("qrcode_base64")
    nullableStringAdapter.toJson(writer, value_.qrcodeBase64)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.name("wss")
    nullableStringAdapter.toJson(writer, value_.wssUrl)
    writer.name("tips")
    nullableTipAdapter.toJson(writer, value_.tip)
    writer.name("speaker_pairing")
    nullableStringAdapter.toJson(writer, value_.speakerPairing)
    writer.endObject()
  }
}
