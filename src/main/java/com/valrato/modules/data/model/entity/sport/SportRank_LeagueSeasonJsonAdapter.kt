/*
 * Reads and writes SportRank.LeagueSeason as a JSON object holding only a name key, using the same
 * bitmask scheme as the other adapters here: reading name clears bit 0, and a missing name sends
 * construction through a defaults constructor that is looked up once and cached.
 */
package com.valrato.modules.data.model.entity.sport

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SportRank_LeagueSeasonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SportRank.LeagueSeason>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<SportRank.LeagueSeason>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"SportRank.LeagueSeason"})"

    public override fun fromJson(reader: JsonReader): SportRank.LeagueSeason {
        reader.beginObject()
        var name: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            // A one-name options list can only yield -1 or 0, so no else branch is needed, and
            // unknown keys are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // 1.inv() means name was read, even as JSON null, so the plain constructor takes it;
        // otherwise mask0 is still -1 and the defaults constructor applies name's declared
        // default.
        return if (mask0 == 1.inv()) {
            SportRank.LeagueSeason(
                name = name
            )
        } else {
            val localConstructor: Constructor<SportRank.LeagueSeason> = this.constructorRef ?:
            SportRank.LeagueSeason::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(name, mask0, /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Always writes the name key; a null name is kept or dropped according to the writer's
     * serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: SportRank.LeagueSeason?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
