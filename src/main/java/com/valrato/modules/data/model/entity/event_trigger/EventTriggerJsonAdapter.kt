/*
 * Converts EventTrigger objects to and from JSON objects with eleven snake_case keys, using Moshi.
 * Reading matches each key against a fixed options table and passes the value to one of three
 * delegate adapters. It also records in a bitmask which fields were seen, and the mask decides
 * between the plain constructor and a cached reflective constructor that gives unseen fields their
 * defaults. Writing always emits all eleven keys in the same order.
 */
package com.valrato.modules.data.model.entity.event_trigger

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventTriggerJsonAdapter(moshi: Moshi): JsonAdapter<EventTrigger>() {
    /**
     * A key's index here is its case in fromJson's when, and reading it clears bit 1 shl index in
     * the mask; for example "media" (9) clears 512.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("event_id", "head_title", "title", "type", "description",
        "frequency", "skip_time", "priority", "surveys_id", "media", "buttons")

    @Volatile
    private var constructorRef: Constructor<EventTrigger>? = null

    /**
     * One adapter serves all nine string fields; the last argument only names the property in
     * Moshi error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "eventId")

    private val nullableMediaAdapter: JsonAdapter<EventTrigger.Media?> = moshi.adapter(EventTrigger.Media::class.java,
        emptySet(), "media")

    private val nullableListOfButtonAdapter: JsonAdapter<List<EventTrigger.Button>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EventTrigger.Button::class.java),
        emptySet(), "buttons")

    override fun fromJson(reader: JsonReader): EventTrigger {
        reader.beginObject()
        // All bits start set and each key read clears its own bit, so a set bit means that key was
        // absent. A key present with an explicit null still clears its bit, giving null rather
        // than the constructor default.
        var mask0 = -1
        var eventId: String? = null
        var headTitle: String? = null
        var title: String? = null
        var type: String? = null
        var description: String? = null
        var frequency: String? = null
        var skipTime: String? = null
        var priority: String? = null
        var surveyId: String? = null
        var media: EventTrigger.Media? = null
        var buttons: List<EventTrigger.Button>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name and value, so the next selectName starts at
                    // the following key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    eventId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    headTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    frequency = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    skipTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    priority = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    surveyId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    media = nullableMediaAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    buttons = nullableListOfButtonAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }
            }
        }
        reader.endObject()
        // -2048 is -1 with the low eleven bits cleared, so every key appeared. A body with only
        // event_id and title leaves -1 and 1.inv() and 4.inv() = -6, which takes the reflective
        // branch.
        return if (mask0 == -2048) {
            EventTrigger(
                eventId, headTitle, title, type, description, frequency, skipTime,
                priority, surveyId, media, buttons)
        } else {
            // Copied to a local so the volatile field is read once per call.
            var localConstructor: Constructor<EventTrigger>? = constructorRef
            if (localConstructor == null) {
                // Parameters are the eleven properties, a long, the Int mask and the
                // default-constructor marker, matching Kotlin's defaults-aware constructor.
                localConstructor = EventTrigger::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    EventTrigger.Media::class.java, MutableList::class.java, Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // The long's mask bit (2048) is never cleared, so the 0L passed here is ignored in
            // favour of that parameter's default, as are the arguments of every absent key.
            localConstructor!!.newInstance(
                eventId, headTitle, title, type, description, frequency,
                skipTime, priority, surveyId, media, buttons, 0L,
                mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: EventTrigger?) {
        // A null object is never written as JSON null here; callers needing that must wrap the
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each key is written even when its value is null, and whether the null shows up depends
        // on the writer's serializeNulls setting.
        writer.name("event_id")
        nullableStringAdapter.toJson(writer, value.eventId)
        writer.name("head_title")
        nullableStringAdapter.toJson(writer, value.headTitle)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("frequency")
        nullableStringAdapter.toJson(writer, value.frequency)
        writer.name("skip_time")
        nullableStringAdapter.toJson(writer, value.skipTime)
        writer.name("priority")
        nullableStringAdapter.toJson(writer, value.priority)
        writer.name("surveys_id")
        nullableStringAdapter.toJson(writer, value.surveysId)
        writer.name("media")
        nullableMediaAdapter.toJson(writer, value.media)
        writer.name("buttons")
        nullableListOfButtonAdapter.toJson(writer, value.buttons)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(EventTrigger)"
    }
}
