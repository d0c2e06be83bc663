/*
 * Converts SubscribeMessagePayload.Data.Action to and from a JSON object of eight nullable fields:
 * seven strings and the integer "duration". fromJson matches each name against a fixed option list
 * and stores the value in a local. For every field except duration it also clears one bit in a
 * mask. At the end the mask chooses between a direct constructor call and a cached reflective call
 * on the defaults constructor. toJson writes all eight names in a fixed order.
 */
package com.valrato.modules.util.fplay.ping_ccu.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscribeMessagePayload_Data_ActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscribeMessagePayload.Data.Action>() {

    /**
     * Each name's position in this list is the index the when branches in fromJson expect, so
     * reordering it means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "desc", "desc_en", "duration", "title", "title_en", "type", "x", "y"
    )

    /**
     * This one string adapter serves all seven string fields; the "desc" argument only labels it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "desc"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "duration"
    )

    @Volatile private var constructorRef: Constructor<SubscribeMessagePayload.Data.Action>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SubscribeMessagePayload.Data.Action)"

    override fun fromJson(reader: JsonReader): SubscribeMessagePayload.Data.Action {
        var desc: String? = null
        var descEn: String? = null
        var duration: Int? = null
        var title: String? = null
        var titleEn: String? = null
        var type: String? = null
        var x: String? = null
        var y: String? = null
        // A set bit marks a constructor parameter that keeps its default value.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    desc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    descEn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // Duration clears no bit, so bit 2 of the mask stays set in every outcome.
                2 -> duration = nullableIntAdapter.fromJson(reader)
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    titleEn = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    x = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    y = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing bits 0, 1 and 3 to 7 leaves only bit 2 of the low byte set, giving 0xffffff04.
        // The direct call therefore happens only when every name except "duration" appeared.
        // Example: if "x" is missing, bit 6 stays set, the mask is 0xffffff44, and the reflective
        // path runs.
        return if (mask0 == 0xffffff04.toInt()) {
            SubscribeMessagePayload.Data.Action(desc, descEn, duration, title, titleEn, type, x, y)
        } else {
            // The parameter types list the eight fields, then the mask as a primitive int, then
            // the marker class; the constructor found here is stored in constructorRef for later
            // calls.
            val localConstructor = constructorRef ?: SubscribeMessagePayload.Data.Action::class.java
                .getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The mask goes in the int slot and the trailing null fills the marker parameter.
            localConstructor.newInstance(desc, descEn, duration, title, titleEn, type, x, y,
                mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, action: SubscribeMessagePayload.Data.Action?) {
        // A null value is rejected; callers that must write null need the nullSafe wrapper named
        // in the message.
        if (action == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Null fields still go through the nullable adapters; whether they appear as JSON null
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("desc")
        nullableStringAdapter.toJson(writer, action.desc)
        writer.name("desc_en")
        nullableStringAdapter.toJson(writer, action.descEn)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, action.duration)
        writer.name("title")
        nullableStringAdapter.toJson(writer, action.title)
        writer.name("title_en")
        nullableStringAdapter.toJson(writer, action.titleEn)
        writer.name("type")
        nullableStringAdapter.toJson(writer, action.type)
        writer.name("x")
        nullableStringAdapter.toJson(writer, action.x)
        writer.name("y")
        nullableStringAdapter.toJson(writer, action.y)
        writer.endObject()
    }
}
