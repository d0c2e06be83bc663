/*
 * Converts RemoveDeviceBody to and from a JSON object with the keys list_ids and verify_token.
 * fromJson matches each key against a fixed options table and reads values with two delegate
 * adapters. It also records which properties arrived in a bitmask, which decides between the plain
 * constructor and a cached constructor that fills in defaults. toJson always writes both keys in
 * the same order, and explicit JSON nulls for either key are rejected while reading.
 */
package com.valrato.modules.data.model.remote.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemoveDeviceBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RemoveDeviceBody>() {

    /**
     * Key order here fixes the indexes selectName returns: 0 for list_ids and 1 for verify_token,
     * which the when branches below depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list_ids", "verify_token")

    private val listOfStringAdapter =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "listId"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "verifyToken"
    )

    @Volatile
    private var constructorRef: Constructor<RemoveDeviceBody>? = null

    /**
     * Capacity 38 fits the result exactly: 21 characters of prefix, 16 for the type name and the
     * closing parenthesis.
     */
    override fun toString() = buildString(38) {
        append("GeneratedJsonAdapter(").append("RemoveDeviceBody").append(')')
    }

    override fun fromJson(reader: JsonReader): RemoveDeviceBody {
        var listId: List<String>? = null
        var verifyToken: String? = null
        // Each bit cleared marks a property read from the JSON; set bits fall back to defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    listId = listOfStringAdapter.fromJson(reader)
                    if (listId == null) {
                        // An explicit JSON null fails the whole read instead of falling back to a
                        // default.
                        throw Util.unexpectedNull(
                            "listId", "list_ids",
                            reader
                        )
                    }
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    verifyToken = stringAdapter.fromJson(reader)
                    if (verifyToken == null) {
                        throw Util.unexpectedNull(
                            "verifyToken", "verify_token",
                            reader
                        )
                    }
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // Keys not in options return -1, and both the name and its value must be
                    // skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading both keys clears bits 0 and 1, and -1 with those bits cleared is -4, so the
        // non-null assertions below cannot fail on this path.
        return if (mask0 == -4) {
            RemoveDeviceBody(
                listId!!,
                verifyToken!!
            )
        } else {
            // A missing key leaves its bit set, and Kotlin's synthetic constructor that takes the
            // mask and a marker then applies the class defaults at those positions.
            val localConstructor: Constructor<RemoveDeviceBody> =
                this.constructorRef ?: RemoveDeviceBody::class.java.getDeclaredConstructor(
                    List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            localConstructor.newInstance(listId, verifyToken, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RemoveDeviceBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list_ids")
        listOfStringAdapter.toJson(writer, value.listId)
        writer.name("verify_token")
        stringAdapter.toJson(writer, value.verifyToken)
        writer.endObject()
    }
}
