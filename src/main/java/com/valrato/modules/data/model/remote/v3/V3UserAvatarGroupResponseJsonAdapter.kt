/*
 * Converts V3UserAvatarGroupResponse to and from JSON with Moshi. fromJson reads msg, error_code
 * and status through one nullable string adapter and reads data through a List<AvatarGroup>
 * adapter that Moshi builds from a parameterized type. It tracks the keys it has seen in a
 * bitmask, and the mask chooses between the plain constructor and a cached reflective one that
 * fills in defaults. toJson emits the four keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.v3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class V3UserAvatarGroupResponseJsonAdapter(moshi: Moshi) : JsonAdapter<V3UserAvatarGroupResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("msg", "error_code", "status",
            "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "msg")

    /**
     * Types.newParameterizedType keeps the element type, so the list adapter parses each entry
     * with the AvatarGroup adapter instead of as raw maps.
     */
    private val nullableListOfAvatarGroupAdapter: JsonAdapter<List<V3UserAvatarGroupResponse.AvatarGroup>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            V3UserAvatarGroupResponse.AvatarGroup::class.java), emptySet(), "avatarGroups")

    @Volatile
    private var constructorRef: Constructor<V3UserAvatarGroupResponse>? = null

    /**
     * 47 is exactly 21 + 25 + 1 characters, for the prefix, the type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("V3UserAvatarGroupResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): V3UserAvatarGroupResponse {
        var _mask = -1
        var msg: String? = null
        var code: String? = null
        var status: String? = null
        var avatarGroups: List<V3UserAvatarGroupResponse.AvatarGroup>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index, or -1 for an unknown key. A repeated key simply
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    msg = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and (0x00000001).inv()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and (0x00000002).inv()
                }
                2 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and (0x00000004).inv()
                }
                3 -> {
                    avatarGroups = nullableListOfAvatarGroupAdapter.fromJson(reader)
                    _mask = _mask and (0x00000008).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: a body with only status and data clears 0x4 and 0x8, leaving 0xfffffff3. That
        // fails this test, so msg and code come out as their declared default empty strings
        // instead of null.
        if (_mask == 0xfffffff0.toInt()) {
            return V3UserAvatarGroupResponse(
                    msg = msg,
                    code = code,
                    status = status,
                    avatarGroups = avatarGroups
            )
        } else {
            // List::class.java is the erased parameter type, matching how the List<AvatarGroup>
            // parameter appears to reflection. The trailing Int and marker belong to Kotlin's
            // defaults constructor.
            val localConstructor: Constructor<V3UserAvatarGroupResponse> =
                    this.constructorRef ?: V3UserAvatarGroupResponse::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, String::class.java, List::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(msg, code, status, avatarGroups, _mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: V3UserAvatarGroupResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value.msg)

        writer.name("error_code")
        nullableStringAdapter.toJson(writer, value.code)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)

        writer.name("data")
        nullableListOfAvatarGroupAdapter.toJson(writer, value.avatarGroups)

        writer.endObject()
    }
}
