/*
 * Reads and writes the JSON object for an avatar group. It maps the keys group_id, group_name,
 * group_position and avatars onto id, name, position and avatars. fromJson walks the object once
 * and matches each key by its index in options. It reads strings through one shared nullable
 * string adapter and the list through a list-of-Avatar adapter, and records in mask0 which keys
 * appeared. That mask then picks between a direct constructor call and a cached reflective one,
 * and toJson writes the same four keys back in a fixed order.
 */
package com.valrato.modules.data.model.remote.v3

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.v3.V3UserAvatarGroupResponse.Avatar
import com.valrato.modules.data.model.remote.v3.V3UserAvatarGroupResponse.AvatarGroup
import java.lang.reflect.Constructor

class V3UserAvatarGroupResponse_AvatarGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AvatarGroup>() {
    /**
     * Key order here fixes the indices that selectName returns, so the cases in fromJson must stay
     * in this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("group_id", "group_name",
            "group_position", "avatars")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * Built as a parameterized List<Avatar> type, so each element is read by whatever adapter the
     * Moshi instance supplies for Avatar.
     */
    private val nullableListOfAvatarAdapter: JsonAdapter<List<Avatar>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Avatar::class.java),
            emptySet(), "avatars")

    /**
     * Looked up only the first time an object with a missing key is read, then reused. It is
     * volatile so that a value stored by one thread is seen by others, though two threads may each
     * look it up before either stores it.
     */
    @Volatile
    private var constructorRef: Constructor<AvatarGroup>? = null

    /**
     * Capacity 59 is the exact length: 21 for the prefix, 37 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(59) {
            append("GeneratedJsonAdapter(").append("V3UserAvatarGroupResponse.AvatarGroup").append(')') }

    override fun fromJson(reader: JsonReader): AvatarGroup {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var position: String? = null
        var avatars: List<Avatar>? = null
        // Each field read clears its bit; any bit left set means that field takes its default.
        var mask0 = -1
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and its bit is simply cleared again.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so the field ends up null rather
                    // than taking its default.
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    position = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    avatars = nullableListOfAvatarAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    // Keys not in options are dropped together with their whole value, nested or
                    // not.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when all four low bits are cleared, meaning every key was present: -1 with
        // bits 1, 2, 4 and 8 cleared gives 0xfffffff0, and then no defaults are needed.
        if (mask0 == 0xfffffff0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return AvatarGroup(
                    id = id,
                    name = name,
                    position = position,
                    avatars = avatars
            )
        } else {
            // Otherwise this uses the constructor Kotlin adds for default arguments, which takes
            // the mask and a marker after the four fields and fills in a default for each field
            // whose bit is still set.
            val localConstructor: Constructor<AvatarGroup> = this.constructorRef ?:
                    AvatarGroup::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // For input holding only avatars, mask0 is 0xfffffff7, so id, name and position take
            // their defaults; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                    id,
                    name,
                    position,
                    avatars,
                    mask0,
                    null
            )
        }
    }

    /**
     * Null is rejected here, so callers that need null support must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AvatarGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("group_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("group_name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("group_position")
        nullableStringAdapter.toJson(writer, value_.position)
        writer.name("avatars")
        nullableListOfAvatarAdapter.toJson(writer, value_.avatars)
        writer.endObject()
    }
}
