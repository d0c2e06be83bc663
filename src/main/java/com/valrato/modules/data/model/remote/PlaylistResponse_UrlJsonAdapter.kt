/*
 * Reads and writes PlaylistResponse.Url as a JSON object with "_id" and "name" strings, an integer
 * "require_login" and a "require_vip_plan" string list. Each of the three value types has its own
 * nullable adapter, obtained from Moshi when the adapter is built. fromJson records which keys
 * were present in a bit mask. It then builds the object directly, or through a cached reflective
 * constructor when some keys were absent and their defaults must apply.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import utils.EmptySetUtils

class PlaylistResponse_UrlJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlaylistResponse.Url>() {
    /**
     * The position of each name is the value selectName returns and the mask bit that name clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "name",
        "require_login",
        "require_vip_plan",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, EmptySetUtils.emptySet(), "id")

    /**
     * The boxed Integer type is requested so that a JSON null can be read as a Kotlin null instead
     * of failing as a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, EmptySetUtils.emptySet(), "requiredLogin")

    /**
     * A parameterized List<String> type is built so that Moshi returns an adapter for string
     * elements and not for a raw list.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            EmptySetUtils.emptySet(),
            "requiredVipPlan",
        )

    @Volatile
    private var constructorRef: Constructor<PlaylistResponse.Url>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PlaylistResponse.Url)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): PlaylistResponse.Url {
        var id: String? = null
        var name: String? = null
        var requiredLogin: Int? = null
        var requiredVipPlan: List<String>? = null
        // From bit 0 to bit 3, the bits stand for id, name, requiredLogin and requiredVipPlan;
        // reading a key clears its bit, whatever value it holds.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    requiredLogin = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    requiredVipPlan = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with only "_id" and "name" leaves the mask at 0xfffffff3, which
        // differs from 0xfffffff0, so requiredLogin and requiredVipPlan take their defaults below.
        if (mask0 == 0xfffffff0.toInt()) {
            return PlaylistResponse.Url(
                id = id,
                name = name,
                requiredLogin = requiredLogin,
                requiredVipPlan = requiredVipPlan,
            )
        }
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The parameter list uses boxed Integer for requiredLogin and raw List for the erased
            // list type, followed by a primitive int for the mask and the marker class.
            localConstructor = PlaylistResponse.Url::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = localConstructor
        }
        // Bits left set in mask0 make the constructor use those parameters' defaults, and null
        // fills the marker argument.
        return localConstructor.newInstance(
            id,
            name,
            requiredLogin,
            requiredVipPlan,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlaylistResponse.Url?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are always written in the order of the options list, and a null property
        // is handed to its adapter under its key.
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("require_login")
        nullableIntAdapter.toJson(writer, value_.requiredLogin)
        writer.name("require_vip_plan")
        nullableListOfStringAdapter.toJson(writer, value_.requiredVipPlan)
        writer.endObject()
    }
}
