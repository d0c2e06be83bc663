/*
 * Converts DeviceToken to and from JSON with Moshi, using seven keys. fromJson reads the keys in
 * any order, stores each value and clears one mask bit for each key it sees. If all seven keys
 * appeared, it calls the normal constructor. Otherwise it calls a cached defaults constructor,
 * which fills each missing property with the default declared in DeviceToken. toJson writes all
 * seven keys back under the same names.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeviceTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceToken>() {

    /**
     * This adapter is shared by all six String? properties; the Boolean? adapter below serves only
     * is_current.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCurrent")
    /**
     * It is found by reflection on the first object that lacks a key, then reused; concurrent
     * first calls may each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DeviceToken>? = null

    /**
     * The indexes here are what selectName returns, so this order must match the when branches and
     * their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "device_name",
        "device_type",
        "created_date",
        "device_id",
        "type",
        "is_current")

    override fun fromJson(reader: JsonReader): DeviceToken {
        var __id: String? = null
        var __name: String? = null
        var __deviceType: String? = null
        var __createdDate: String? = null
        var __deviceId: String? = null
        var __type: String? = null
        var __isCurrent: Boolean? = null

        // All bits start set, and key index n clears bit n, so bits 0 to 6 track id through
        // is_current. A key holding JSON null still clears its bit and yields null, not the
        // default. A repeated key keeps its last value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    __id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    __name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    __deviceType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    __createdDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    __deviceId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    __type = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    __isCurrent = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when all seven low bits are cleared. Example: JSON with just id and
        // is_current leaves the mask at 0xffffffbe, so name, deviceType, createdDate, deviceId and
        // type come out as "".
        return if (mask == 0xffffff80.toInt()) {
            DeviceToken(
                id = __id,
                name = __name,
                deviceType = __deviceType,
                createdDate = __createdDate,
                deviceId = __deviceId,
                type = __type,
                isCurrent = __isCurrent
            )
        } else {
            val localConstructor = constructorRef ?:
                DeviceToken::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The arguments are the seven values in declared order, then mask, whose set bits mark
            // the arguments to replace with defaults, then null for the marker; this matches the
            // parameter list passed to getDeclaredConstructor.
            localConstructor.newInstance(
                __id,
                __name,
                __deviceType,
                __createdDate,
                __deviceId,
                __type,
                __isCurrent,
                mask,
                null
            )
        }
    }

    /**
     * It throws on null rather than emitting a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: DeviceToken?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("device_name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("device_type")
        nullableStringAdapter.toJson(writer, value_.deviceType)
        writer.name("created_date")
        nullableStringAdapter.toJson(writer, value_.createdDate)
        writer.name("device_id")
        nullableStringAdapter.toJson(writer, value_.deviceId)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("is_current")
        nullableBooleanAdapter.toJson(writer, value_.isCurrent)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeviceToken)"
}
