/*
 * Reads and writes the profile-id-and-pin body as a JSON object with keys profile_id and pin.
 * fromJson walks the object once and fills each known field. For each key it sees, it clears one
 * bit in a mask. When both keys appear it calls the primary constructor directly. Otherwise it
 * looks up the defaults constructor by reflection and passes the mask, so missing fields take
 * their declared empty defaults. toJson always writes both keys in the same order.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetDetailUserProfileBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetDetailUserProfileBody>() {
    /**
     * Order matters: selectName returns 0 for profile_id and 1 for pin, which matches the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("profile_id", "pin")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "profileId"
    )

    /**
     * Filled the first time a read lacks a key, then reused; volatile so a reference stored by one
     * thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<GetDetailUserProfileBody>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("GetDetailUserProfileBody").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): GetDetailUserProfileBody {
        var profileId: String? = null
        var pin: String? = null
        // Starts with all bits set; bit 0 tracks profile_id and bit 1 tracks pin, and a bit still
        // set means that field takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    profileId = stringAdapter.fromJson(reader)
                    // A JSON null for profile_id throws rather than falling back to the empty
                    // default.
                    if (profileId == null) {
                        throw Util.unexpectedNull(
                            "profileId",
                            "profile_id",
                            reader
                        )
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    pin = stringAdapter.fromJson(reader)
                    if (pin == null) {
                        throw Util.unexpectedNull("pin", "pin", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read; for example, a body
        // with only pin leaves the mask at -3 and takes the reflective path.
        if (mask0 == -4) {
            return GetDetailUserProfileBody(
                profileId = profileId!!,
                pin = pin!!
            )
        } else {
            val localConstructor: Constructor<GetDetailUserProfileBody>? = this.constructorRef
            return (localConstructor ?: GetDetailUserProfileBody::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }).newInstance(
                profileId,/* java.lang.String */
                pin,/* java.lang.String */
                mask0,/* int */
                null/* Constructor marker */
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GetDetailUserProfileBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile_id")
        this.stringAdapter.toJson(writer, value.profileId)
        writer.name("pin")
        this.stringAdapter.toJson(writer, value.pin)
        writer.endObject()
    }
}
