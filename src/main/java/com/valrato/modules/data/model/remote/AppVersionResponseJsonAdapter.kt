/*
 * Converts AppVersionResponse to and from a JSON object, with the "link" key mapped to
 * googleStoreLink and the "result" key mapped to version. Both values are nullable strings.
 * fromJson records in a bit mask which keys it saw. If both keys are present it calls the plain
 * constructor; otherwise it calls the constructor that takes the mask, so any missing property
 * gets its declared default.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppVersionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppVersionResponse>() {
    /**
     * The index order here sets the branch numbers in fromJson: 0 is "link" and 1 is "result".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("link", "result")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "googleStoreLink"
    )

    /**
     * Holds the mask-taking constructor after its first reflective lookup so later reads reuse it.
     */
    @Volatile
    private var constructorRef: Constructor<AppVersionResponse>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AppVersionResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AppVersionResponse {
        reader.beginObject()
        var googleStoreLink: String? = null
        var version: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    googleStoreLink = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null is
                    // kept rather than replaced by a default; a repeated key overwrites the
                    // earlier value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    version = nullableStringAdapter.fromJson(reader)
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
        // Both bits cleared leaves 0xfffffffc. If only "link" is present the mask is 0xfffffffe,
        // with bit 1 still set, so the else branch asks for version's default.
        return if (mask0 == 0xfffffffc.toInt()) {
            AppVersionResponse(
                googleStoreLink = googleStoreLink,
                version = version
            )
        } else {
            val localConstructor: Constructor<AppVersionResponse> = constructorRef ?:
                AppVersionResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            localConstructor.newInstance(
                googleStoreLink,
                version,
                mask0,
                null
            )
        }
    }

    /**
     * Always writes both keys in the same order; a null response throws instead of writing
     * anything.
     */
    override fun toJson(writer: JsonWriter, value_: AppVersionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.googleStoreLink)
        writer.name("result")
        nullableStringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
