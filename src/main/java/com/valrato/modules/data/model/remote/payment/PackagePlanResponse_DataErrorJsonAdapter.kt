/*
 * Maps PackagePlanResponse.DataError to and from a flat JSON object of ten snake_case keys, nine
 * read as nullable strings and is_sub as a nullable integer. Reading uses the same mask scheme as
 * PackagePlanResponseJsonAdapter, with ten bits, one per key, deciding whether the primary
 * constructor or the reflective default-arguments constructor builds the result. Writing emits the
 * ten keys in the same order as the options list.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackagePlanResponse_DataErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackagePlanResponse.DataError>() {
    /**
     * Positions 0 to 9 here are the when branch numbers, and each one also fixes its mask bit.
     * Inserting a key in the middle would shift every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_id", "plan_id",
        "plan_type", "vip_from", "status", "expired_date", "app_id", "is_sub", "from_date",
        "next_date")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "userId")

    /**
     * Uses the boxed Integer type, so a JSON null for is_sub decodes to null instead of failing as
     * a primitive int adapter would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "isSub")

    @Volatile
    private var constructorRef: Constructor<PackagePlanResponse.DataError>? = null

    override fun toString(): String {
        // 51 is the exact length of the result: 21 characters for the prefix, 29 for the type name
        // and 1 for the closing parenthesis.
        return buildString(51) {
            append("GeneratedJsonAdapter(").append("PackagePlanResponse.DataError").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PackagePlanResponse.DataError {
        var userId: String? = null
        var planId: String? = null
        var planType: String? = null
        var vipFrom: String? = null
        var status: String? = null
        var expiredDate: String? = null
        var appId: String? = null
        var isSub: Int? = null
        var fromDate: String? = null
        var nextDate: String? = null
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a key outside the options list, so the name and
                    // its whole value, nested structures included, are discarded.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    planId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    planType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    vipFrom = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    expiredDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    appId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    // is_sub is the one key routed through the Int adapter; bit 0x80 is the eighth
                    // bit, matching index 7.
                    isSub = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                8 -> {
                    fromDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    nextDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFC00 has the low ten bits clear, which is reached only when all ten keys were
        // read, explicit nulls included.
        if (mask == 0xFFFFFC00.toInt()) {
            return PackagePlanResponse.DataError(
                userId = userId,
                planId = planId,
                planType = planType,
                vipFrom = vipFrom,
                status = status,
                expiredDate = expiredDate,
                appId = appId,
                isSub = isSub,
                fromDate = fromDate,
                nextDate = nextDate
            )
        } else {
            // Example: if the object lacks only next_date, the mask ends as 0xFFFFFE00 with bit
            // 0x200 still set. nextDate then gets its declared default instead of the null local.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter list mirrors the ten constructor parameters, with Integer for
                // isSub, followed by the int mask and the marker type Kotlin appends to
                // default-arguments constructors. The order must match the class declaration.
                localConstructor = PackagePlanResponse.DataError::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            // The trailing null fills the marker parameter, which carries no data.
            return localConstructor.newInstance(
                userId,
                planId,
                planType,
                vipFrom,
                status,
                expiredDate,
                appId,
                isSub,
                fromDate,
                nextDate,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, dataError: PackagePlanResponse.DataError?) {
        // Null input throws rather than writing JSON null; wrapping this adapter with nullSafe()
        // handles null before this method is reached.
        if (dataError == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null. With the writer's serializeNulls
        // setting off, Moshi's JsonWriter drops a name whose value is null.
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, dataError.userId)
        writer.name("plan_id")
        nullableStringAdapter.toJson(writer, dataError.planId)
        writer.name("plan_type")
        nullableStringAdapter.toJson(writer, dataError.planType)
        writer.name("vip_from")
        nullableStringAdapter.toJson(writer, dataError.vipFrom)
        writer.name("status")
        nullableStringAdapter.toJson(writer, dataError.status)
        writer.name("expired_date")
        nullableStringAdapter.toJson(writer, dataError.expiredDate)
        writer.name("app_id")
        nullableStringAdapter.toJson(writer, dataError.appId)
        writer.name("is_sub")
        nullableIntAdapter.toJson(writer, dataError.isSub)
        writer.name("from_date")
        nullableStringAdapter.toJson(writer, dataError.fromDate)
        writer.name("next_date")
        nullableStringAdapter.toJson(writer, dataError.nextDate)
        writer.endObject()
    }
}
