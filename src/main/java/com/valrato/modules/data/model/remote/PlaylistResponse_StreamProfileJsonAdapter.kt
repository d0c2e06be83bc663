/*
 * Converts PlaylistResponse.StreamProfile to and from a JSON object with four string keys:
 * "manifest_id", "name", "description" and "require_payment". fromJson reads keys in any order,
 * skips unknown ones, and clears one mask bit for each known key it finds. That mask then decides
 * between the direct constructor and a cached reflective constructor that applies the declared
 * defaults. toJson writes all four keys in a fixed order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import utils.EmptySetUtils

class PlaylistResponse_StreamProfileJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaylistResponse.StreamProfile>() {
    /**
     * The index of each name here becomes its selectName result and its bit number in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "manifest_id",
        "name",
        "description",
        "require_payment",
    )

    /**
     * A single nullable-string adapter serves all four properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, EmptySetUtils.emptySet(), "manifestId")

    @Volatile
    private var constructorRef: Constructor<PlaylistResponse.StreamProfile>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PlaylistResponse.StreamProfile)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): PlaylistResponse.StreamProfile {
        var manifestId: String? = null
        var name: String? = null
        var description: String? = null
        var requirePayment: String? = null
        // Bits 0 to 3 track manifestId, name, description and requirePayment, and each starts set
        // to mean "not yet read".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    manifestId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    requirePayment = nullableStringAdapter.fromJson(reader)
                    // If a key appears twice, the last value wins, because the bit is already
                    // cleared and clearing it again changes nothing.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits were cleared, so every property came from the input;
        // for example, if description is missing, the mask is 0xfffffff4 and the default path is
        // taken.
        if (mask0 == 0xfffffff0.toInt()) {
            return PlaylistResponse.StreamProfile(
                manifestId = manifestId,
                name = name,
                description = description,
                requirePayment = requirePayment,
            )
        }
        // The constructor is looked up once and cached in the volatile field for later calls.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            localConstructor = PlaylistResponse.StreamProfile::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = localConstructor
        }
        // The default-arguments constructor takes the four values, then the mask whose set bits
        // pick defaults, then null for the marker parameter.
        return localConstructor.newInstance(
            manifestId,
            name,
            description,
            requirePayment,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlaylistResponse.StreamProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A null property is still passed to the adapter under its key rather than being left out.
        writer.beginObject()
        writer.name("manifest_id")
        nullableStringAdapter.toJson(writer, value_.manifestId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("require_payment")
        nullableStringAdapter.toJson(writer, value_.requirePayment)
        writer.endObject()
    }
}
