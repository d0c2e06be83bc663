/*
 * Reads and writes PeopleInformation.Image as a JSON object with one "portrait" string key.
 * fromJson uses a one-bit mask to track whether portrait was read. If it was, the constructor is
 * called directly. Otherwise a reflective constructor, found on first use and cached, gives
 * portrait its default empty string. toJson always emits the portrait key.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PeopleInformation_ImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PeopleInformation.Image>() {
    private val options: JsonReader.Options = JsonReader.Options.of("portrait")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "portrait")

    @Volatile
    private var constructorRef: Constructor<PeopleInformation.Image>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PeopleInformation.Image)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PeopleInformation.Image {
        // Starts with every bit set; reading portrait clears bit 0.
        var mask0 = -1
        var portrait: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Any key other than "portrait" is skipped with its value.
                    reader.skipValue()
                }
                0 -> {
                    portrait = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared: portrait was present, possibly as JSON null, which then
        // stays null instead of becoming "".
        if (mask0 == -2) {
            @Suppress("UNCHECKED_CAST")
            return PeopleInformation.Image(
                portrait = portrait
            )
        } else {
            // For {} the mask stays -1, so this path runs and portrait becomes "". The constructor
            // found here is stored in constructorRef for later calls.
            val localConstructor: Constructor<PeopleInformation.Image>? = constructorRef
            return (
                    localConstructor
                        ?: PeopleInformation.Image::class.java.getDeclaredConstructor(String::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
                    ).newInstance(
                portrait,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PeopleInformation.Image?) {
        if (value == null) {
            // Writing a null Image fails here unless the adapter is wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("portrait")
        nullableStringAdapter.toJson(writer, value.portrait)

        writer.endObject()
    }
}
