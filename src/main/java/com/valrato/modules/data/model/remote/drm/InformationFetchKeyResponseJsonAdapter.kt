/*
 * Converts between JSON objects with keys data and next and InformationFetchKeyResponse values. A
 * list adapter for the nested entry type handles data, and a string adapter handles next. fromJson
 * clears one mask bit for each key seen and calls the primary constructor when both keys appeared.
 * Otherwise a reflective default-argument constructor, looked up once and cached, fills each
 * missing property with an empty list or an empty string. toJson writes both keys in a fixed
 * order.
 */
package com.valrato.modules.data.model.remote.drm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import utils.EmptySetUtils

class InformationFetchKeyResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<InformationFetchKeyResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "next")

    /**
     * The parameterized List type lets Moshi look up the element adapter for
     * InformationFetchLicenseData.
     */
    private val listAdapter: JsonAdapter<List<InformationFetchKeyResponse.InformationFetchLicenseData>?> =
        moshi.adapter<List<InformationFetchKeyResponse.InformationFetchLicenseData>?>(
            Types.newParameterizedType(
                List::class.java,
                InformationFetchKeyResponse.InformationFetchLicenseData::class.java
            ),
            EmptySetUtils.emptySet<Annotation>(),
            "data"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        EmptySetUtils.emptySet<Annotation>(), "next"
    )

    @Suppress("ktlint:standard:property-naming")
    @Volatile
    private var constructorRef: Constructor<InformationFetchKeyResponse>? = null

    override fun fromJson(reader: JsonReader): InformationFetchKeyResponse {
        var data: List<InformationFetchKeyResponse.InformationFetchLicenseData>? = null
        var next: String? = null
        // Bit 0 stands for data and bit 1 for next; a set bit means that key has not been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = listAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    next = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -4, which is -1 with bits 0 and 1 cleared. For example, a body with only
        // next gives -3, so bit 0 stays set and data becomes an empty list.
        return if (mask0 == 0xfffffffc.toInt()) {
            InformationFetchKeyResponse(
                data = data,
                next = next
            )
        } else {
            @Suppress("ktlint:standard:property-naming")
            val localConstructor: Constructor<InformationFetchKeyResponse> =
                this.constructorRef ?: InformationFetchKeyResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The mask follows the two values, and null fills the marker parameter that
            // distinguishes this constructor.
            localConstructor.newInstance(
                data,
                next,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: InformationFetchKeyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listAdapter.toJson(writer, value_.data)
        writer.name("next")
        stringAdapter.toJson(writer, value_.next)
        writer.endObject()
    }

    /**
     * 49 is the 21-character prefix, the 27-character type name and the closing parenthesis.
     */
    override fun toString(): String {
        return (
            StringBuilder(49).append("GeneratedJsonAdapter(").append("InformationFetchKeyResponse")
                .append(')').toString()
            )
    }
}
