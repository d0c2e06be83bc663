/*
 * Converts between a JSON object and NotificationDetailResponse.Data, which has eight keys: seven
 * strings, read through one shared string adapter, and the nested preview_info object, read
 * through the Preview adapter. Each key's presence is tracked in one bit of a mask. The mask
 * decides between the plain constructor and Kotlin's default-argument constructor. toJson writes
 * every property back under its JSON key.
 */
package com.valrato.modules.data.model.remote.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationDetailResponse_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationDetailResponse.Data>() {
    /**
     * Index order matters: body is 0 through preview_info at 7, matched one to one with the when
     * branches and with mask bits 0x1 through 0x80.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("body", "message_id", "title",
            "type", "type_id", "url", "image", "preview_info")
    /**
     * One instance serves all seven string fields; a JSON null comes through as null rather than
     * the empty-string default.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "body")
    private val nullablePreviewAdapter: JsonAdapter<NotificationDetailResponse.Data.Preview?> =
            moshi.adapter(NotificationDetailResponse.Data.Preview::class.java, emptySet(), "preview")

    /**
     * Cache for the reflective constructor lookup below; it is filled the first time an object
     * lacks some key and is reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationDetailResponse.Data>? = null

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("NotificationDetailResponse.Data").append(')')
    }

    override fun fromJson(reader: JsonReader): NotificationDetailResponse.Data {
        var body: String? = null
        var messageId: String? = null
        var title: String? = null
        var type: String? = null
        var typeId: String? = null
        var url: String? = null
        var image: String? = null
        var preview: NotificationDetailResponse.Data.Preview? = null
        // Bit n stands for parameter n; a bit still set at construction means use the declared
        // default, so starting at -1 assumes every key is missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    messageId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    typeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    preview = nullablePreviewAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Unknown keys are consumed together with their values, so the loop moves on
                    // to the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared, reached only when all eight keys were read,
        // so the constructor is called directly with no defaults.
        if (mask0 == -256) {
            return NotificationDetailResponse.Data(
                    body = body,
                    messageId = messageId,
                    title = title,
                    type = type,
                    typeId = typeId,
                    url = url,
                    image = image,
                    preview = preview
            )
        } else {
            // Example: JSON holding only title and preview_info leaves mask0 at -133, with bits
            // 0x1, 0x2, 0x8, 0x10, 0x20 and 0x40 set, so body, messageId, type, typeId, url and
            // image default to empty strings.
            val localConstructor: Constructor<NotificationDetailResponse.Data> =
                    this.constructorRef ?:
                    NotificationDetailResponse.Data::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, NotificationDetailResponse.Data.Preview::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // Argument order must match the parameter list: eight values, then the mask, then null
            // for the marker parameter.
            return localConstructor.newInstance(
                    body,
                    messageId,
                    title,
                    type,
                    typeId,
                    url,
                    image,
                    preview,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NotificationDetailResponse.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Properties are written under their JSON keys, not their Kotlin names; for example,
        // messageId becomes message_id and preview becomes preview_info.
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("message_id")
        nullableStringAdapter.toJson(writer, value_.messageId)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("type_id")
        nullableStringAdapter.toJson(writer, value_.typeId)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("preview_info")
        nullablePreviewAdapter.toJson(writer, value_.preview)
        writer.endObject()
    }
}
