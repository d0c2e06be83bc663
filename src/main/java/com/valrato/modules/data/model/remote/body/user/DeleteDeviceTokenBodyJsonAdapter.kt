/*
 * Reads and writes DeleteDeviceTokenBody as a JSON object with the keys token_ids and
 * verify_token. fromJson matches each key against options and parses its value with the list or
 * string delegate adapter. It clears one bit in mask for each field it sees, and the final mask
 * chooses between the plain constructor and Kotlin's default-filling constructor. That second
 * constructor is found reflectively once and cached in constructorRef. toJson always writes both
 * keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeleteDeviceTokenBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteDeviceTokenBody>() {
    /**
     * selectName returns the index of the matching name here (0 for token_ids, 1 for
     * verify_token), or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token_ids", "verify_token")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(MutableList::class.java,
    String::class.java), emptySet(), "tokenIds")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "verifyToken")

    @Volatile
    private var constructorRef: Constructor<DeleteDeviceTokenBody>? = null

    override fun fromJson(reader: JsonReader): DeleteDeviceTokenBody {
        var tokenIds: List<String>? = null
        var verifyToken: String? = null
        // Starts with all bits set; a bit still set at the end means that field was absent and its
        // Kotlin default must be used.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected rather than falling back to the default; a
                    // repeated key just overwrites the earlier value.
                    tokenIds = listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("tokenIds", "token_ids", reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    verifyToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verifyToken",
                        "verify_token", reader)
                    mask = mask and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were present, so the values can go
        // straight to the normal constructor.
        return if (mask == -4) {
            DeleteDeviceTokenBody(
                tokenIds = tokenIds!!,
                verifyToken = verifyToken!!
            )
        } else {
            // Example: if only token_ids is present, mask ends at -2, so bit 1 tells the synthetic
            // constructor to fill verifyToken with its empty default; the trailing null fills the
            // marker parameter.
            val localConstructor: Constructor<DeleteDeviceTokenBody>? = constructorRef
            if (localConstructor == null) {
                val constructorRef = DeleteDeviceTokenBody::class.java.getDeclaredConstructor(
                    MutableList::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
                constructorRef
            } else {
                localConstructor
            }.newInstance(
                tokenIds,
                verifyToken,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DeleteDeviceTokenBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token_ids")
        listOfStringAdapter.toJson(writer, value.tokenIds)
        writer.name("verify_token")
        stringAdapter.toJson(writer, value.verifyToken)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "DeleteDeviceTokenBody" + ")"
}
