/*
 * Converts DeleteProfileBody to and from a JSON object with the single key profile_id. fromJson
 * skips unknown keys, reads profile_id as a nullable string and clears bit 0 of mask when the key
 * appears. The mask then chooses the direct constructor or a default-filling constructor, which is
 * found reflectively and cached in constructorRef. toJson writes profile_id from the value,
 * including when it is null.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeleteProfileBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteProfileBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("profile_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "profileId")

    @Volatile
    private var constructorRef: Constructor<DeleteProfileBody>? = null

    override fun fromJson(reader: JsonReader): DeleteProfileBody {
        var profileId: String? = null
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
                    // A JSON null is accepted here and still counts as present, so it replaces the
                    // default, which is also null.
                    profileId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared because profile_id was present; if the key was missing, mask
        // stays -1 and the default-filling constructor supplies null.
        return if (mask == -2) {
            DeleteProfileBody(
                profileId = profileId
            )
        } else {
            val localConstructor: Constructor<DeleteProfileBody>? = constructorRef
            if (localConstructor == null) {
                val constructorRef = DeleteProfileBody::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
                constructorRef
            } else {
                localConstructor
            }.newInstance(
                profileId,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DeleteProfileBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile_id")
        nullableStringAdapter.toJson(writer, value.profileId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "DeleteProfileBody" + ")"
}
