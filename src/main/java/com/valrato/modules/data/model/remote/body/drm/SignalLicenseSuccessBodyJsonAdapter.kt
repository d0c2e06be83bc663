/*
 * Maps SignalLicenseSuccessBody to and from a JSON object with the keys asset_id, time and exp.
 * fromJson reads the keys in any order and tracks in mask0 which of the three it saw. When all
 * three arrive it calls the primary constructor. When any is absent it uses the cached reflective
 * constructor, which applies defaults for the unseen ones. toJson always emits all three keys in a
 * fixed order.
 */
package com.valrato.modules.data.model.remote.body.drm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignalLicenseSuccessBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<SignalLicenseSuccessBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("asset_id", "time", "exp")

    /**
     * One String adapter is shared by all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "assetId")

    @Volatile
    private var constructorRef: Constructor<SignalLicenseSuccessBody>? = null

    override fun toString(): String {
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("SignalLicenseSuccessBody").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SignalLicenseSuccessBody {
        reader.beginObject()
        var assetId: String? = null
        var time: String? = null
        var exp: String? = null
        // Bits 0, 1 and 2 stand for assetId, time and exp; each successful read clears its bit.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    assetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assetId",
                        "asset_id", reader)
                    mask0 = mask0 and -2
                }

                1 -> {
                    // A JSON null here throws rather than letting time fall back to its
                    // current-time default.
                    time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time",
                        "time", reader)
                    mask0 = mask0 and -3
                }

                2 -> {
                    exp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exp",
                        "exp", reader)
                    // Example: if only asset_id and exp are present, -1 and -2 gives -2, then -2
                    // and -5 gives -6. Bit 1 is still set, so the else branch runs and time gets
                    // the current time in seconds.
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()
        // -8 means bits 0 to 2 are all cleared, so every !! below has a value.
        if (mask0 == -8) {
            return SignalLicenseSuccessBody(
                assetId = assetId!!,
                time = time!!,
                exp = exp!!
            )
        } else {
            // The lookup asks for three Strings, the int mask and the marker type, matching the
            // arguments passed to newInstance below; changing the field list means changing both.
            @Suppress("DEPRECATION")
            val constructor = constructorRef ?: SignalLicenseSuccessBody::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return constructor.newInstance(
                assetId,
                time,
                exp,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: SignalLicenseSuccessBody?) {
        // A null value throws; callers that need null output must wrap this adapter with
        // nullSafe().
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("asset_id")
        stringAdapter.toJson(writer, value.assetId)
        writer.name("time")
        stringAdapter.toJson(writer, value.time)
        writer.name("exp")
        stringAdapter.toJson(writer, value.exp)
        writer.endObject()
    }
}
