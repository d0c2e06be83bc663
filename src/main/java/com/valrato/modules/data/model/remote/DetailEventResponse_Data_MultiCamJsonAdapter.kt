/*
 * Converts a JSON object with "full" and "mosaic" members to and from Data.MultiCam. Both members
 * are nested Data.MultiCamStreamData objects handled by one shared adapter. Reading tracks in a
 * bit mask which members appeared and picks a constructor from that. Writing emits both names in a
 * fixed order.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.DetailEventResponse.Data
import java.lang.reflect.Constructor

class DetailEventResponse_Data_MultiCamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data.MultiCam>() {
    /**
     * selectName returns the index in this list, so index 0 pairs with bit 1 and index 1 with bit
     * 2; reordering the names breaks that pairing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("full", "mosaic")

    private val nullableMultiCamStreamDataAdapter: JsonAdapter<Data.MultiCamStreamData?> =
        moshi.adapter(Data.MultiCamStreamData::class.java, emptySet(), "full")

    override fun toString(): String = "GeneratedJsonAdapter(${"DetailEventResponse.Data.MultiCam"})"

    override fun fromJson(reader: JsonReader): Data.MultiCam {
        var full: Data.MultiCamStreamData? = null
        var mosaic: Data.MultiCamStreamData? = null
        // Starts with all bits set, and each member read clears its bit. A repeated key only
        // overwrites the value, because its bit is already clear.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    full = nullableMultiCamStreamDataAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    mosaic = nullableMultiCamStreamDataAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is -1 with the two low bits cleared, so it matches only when both members appeared,
        // even as JSON null. With only "full" present the mask is 0xfffffffe and the else branch
        // runs.
        if (mask == 0xfffffffc.toInt()) {
            return Data.MultiCam(
                full,
                mosaic
            )
        } else {
            // Looks up Kotlin's defaults-aware constructor form, which takes the values, the mask
            // and a marker; a set bit makes that parameter take its default instead of the passed
            // null.
            val localConstructor: Constructor<Data.MultiCam> = this.constructorRef ?:
                Data.MultiCam::class.java.getDeclaredConstructor(Data.MultiCamStreamData::class.java,
                Data.MultiCamStreamData::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                full,
                mosaic,
                mask,
                null
            )
        }

    }

    override fun toJson(writer: JsonWriter, value_: Data.MultiCam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("full")
        nullableMultiCamStreamDataAdapter.toJson(writer, value_.full)
        writer.name("mosaic")
        nullableMultiCamStreamDataAdapter.toJson(writer, value_.mosaic)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<Data.MultiCam>? = null
}
