/*
 * Reads and writes DisableAccountResponse.Data as a JSON object whose single key is tittle, using
 * a string adapter obtained from Moshi. fromJson tracks in a one-bit mask whether that key
 * appeared. If it appeared, the primary constructor is used; otherwise the cached default-argument
 * constructor fills title with its default. toJson always writes the one key.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class DisableAccountResponse_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<DisableAccountResponse.Data>() {
    /**
     * Index 0 is tittle; any other key gives -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tittle")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<DisableAccountResponse.Data>? = null

    override fun toString(): String {
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("DisableAccountResponse.Data").append(')') }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DisableAccountResponse.Data {
        // Starts with every bit set; only bit 0 is ever cleared.
        var constructorLastIndex: Int = -1
        reader.beginObject()
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    constructorLastIndex = constructorLastIndex and 0xfffffffe.toInt()

                }
            }
        }

        reader.endObject()
        // 0xfffffffe means tittle was read, even as null. Example: an empty object {} leaves the
        // mask at -1, so the reflective path runs and title becomes "".
        if (constructorLastIndex == 0xfffffffe.toInt()) {
            return DisableAccountResponse.Data(title = title)
        } else {
            val localConstructor: Constructor<DisableAccountResponse.Data>? = this.constructorRef
            val constructor: Constructor<DisableAccountResponse.Data> = if (localConstructor !=
                    null) {
                localConstructor
            } else {
                // Looked up on first need, then reused from constructorRef on later calls.
                this.constructorRef = DisableAccountResponse.Data::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef!!
            }
            // With bit 0 still set, the constructor ignores the null title passed here and uses
            // its default instead.
            return constructor.newInstance(title, constructorLastIndex, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DisableAccountResponse.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tittle")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
