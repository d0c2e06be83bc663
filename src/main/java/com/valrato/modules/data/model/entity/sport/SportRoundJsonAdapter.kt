/*
 * Converts SportRound to and from JSON objects whose six keys all hold strings, sharing one
 * nullable String adapter across every property. fromJson clears one mask bit per key read. It
 * builds the object directly when all six keys appeared, and otherwise through a cached defaults
 * constructor, so absent keys take SportRound's declared defaults rather than null. toJson writes
 * all six keys in a fixed order.
 */
package com.valrato.modules.data.model.entity.sport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SportRoundJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SportRound>() {
    /**
     * Each name's index is both its when branch and its mask bit, and the list follows the order
     * of SportRound's constructor parameters.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "start_date",
        "end_date", "league_season_id", "name", "round_name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<SportRound>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"SportRound"})"

    public override fun fromJson(reader: JsonReader): SportRound {
        reader.beginObject()
        var id: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var seasonId: String? = null
        var name: String? = null
        var roundName: String? = null
        // Example: an object with id "3" and name null clears bits 0 and 4, leaving mask0 = -18;
        // startDate, endDate, seasonId and roundName then take their defaults, while name stays
        // null because its key was present.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    startDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    endDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    seasonId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    roundName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // 0x3f.inv() is reached only when all six keys were seen, the one case where no default is
        // needed.
        return if (mask0 == 0x3f.inv()) {
            SportRound(
                id = id,
                startDate = startDate,
                endDate = endDate,
                seasonId = seasonId,
                name = name,
                roundName = roundName
            )
        } else {
            // The lookup matches six String parameters, the Int mask and the marker; it runs on
            // the first object with a missing key and is then reused from constructorRef.
            val localConstructor: Constructor<SportRound> = this.constructorRef ?:
            SportRound::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(id, startDate, endDate, seasonId, name, roundName,
                mask0, /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Callers holding a SportRound that may be null must use nullSafe(), since this throws instead
     * of writing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: SportRound?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("start_date")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("end_date")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("league_season_id")
        nullableStringAdapter.toJson(writer, value_.seasonId)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("round_name")
        nullableStringAdapter.toJson(writer, value_.roundName)
        writer.endObject()
    }
}
