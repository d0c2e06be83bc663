/*
 * Converts FollowResponse to and from a JSON object with one data key. The array goes through a
 * List<Follow> adapter that Moshi builds from a parameterized type. fromJson notes in a one-bit
 * mask whether data appeared. If it did not, fromJson uses the reflectively found default-argument
 * constructor, so results becomes an empty list. toJson writes the key back with whatever list, or
 * null, the value holds.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.Follow
import java.io.IOException
import java.lang.reflect.Constructor

class FollowResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FollowResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Types.newParameterizedType carries the Follow element type, which List::class.java alone
     * would lose to erasure.
     */
    private val nullableListOfFollowAdapter: JsonAdapter<List<Follow>?> =
        moshi.adapter<List<Follow>?>(Types.newParameterizedType(List::class.java,
                Follow::class.java), emptySet(), "results")

    @Volatile
    private var constructorRef: Constructor<FollowResponse>? = null

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("FollowResponse").append(')') }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): FollowResponse {
        var constructorLastIndex: Int = -1
        reader.beginObject()
        var results: List<Follow>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    results = this.nullableListOfFollowAdapter.fromJson(reader)
                    // Clearing bit 0 records that data was present; an explicit JSON null still
                    // counts, so results then stays null instead of taking the default.
                    constructorLastIndex = constructorLastIndex and 0xfffffffe.toInt()

                }
            }
        }

        reader.endObject()
        // Only the absent-key case takes the reflective path: {} leaves the mask at -1, and the
        // constructor then supplies listOf().
        if (constructorLastIndex == 0xfffffffe.toInt()) {
            return FollowResponse(results = results)
        } else {
            val localConstructor: Constructor<FollowResponse>? = this.constructorRef
            val constructor: Constructor<FollowResponse> = if (localConstructor != null) {
                localConstructor
            } else {
                // The parameter list is List, the Int mask and the marker; the element type is
                // erased at this level.
                this.constructorRef = FollowResponse::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef!!
            }
            return constructor.newInstance(results, constructorLastIndex, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FollowResponse?) {
        // Throws rather than writing a null object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.nullableListOfFollowAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
