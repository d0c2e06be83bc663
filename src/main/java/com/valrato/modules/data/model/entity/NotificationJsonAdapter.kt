/*
 * Converts Notification to and from a JSON object with eleven nullable string keys. fromJson reads
 * each known key through one shared string adapter, skips unknown keys, and clears one bit of
 * mask0 per key seen. When all eleven were seen, it calls the constructor directly. Otherwise it
 * calls a defaults-aware constructor that it finds by reflection once and caches in
 * constructorRef. toJson writes the eleven keys in a fixed order.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Notification>() {
    /**
     * Each name's position is the index that selectName returns, so this order must stay in step
     * with the when branches and mask bits in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "body", "title", "status", "inbox_type", "created_at",
            "type", "inbox_id", "image", "url", "type_id")

    /**
     * One adapter serves every field because each is a nullable String, so an explicit JSON null
     * is accepted and kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<Notification>? = null

    /**
     * 34 is the exact length of the result: 21 characters for the prefix, 12 for the class name
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("Notification").append(')') }

    override fun fromJson(reader: JsonReader): Notification {
        var id: String? = null
        var body: String? = null
        var title: String? = null
        var status: String? = null
        var inboxType: String? = null
        var createdAt: String? = null
        var type: String? = null
        var inboxId: String? = null
        var image: String? = null
        var url: String? = null
        var typeId: String? = null
        // Bit n stands for the field at option index n. Starting from -1 sets every bit, meaning
        // every field still needs its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with a null value clears its bit too, so that field ends up
                    // null rather than holding the empty-string default.
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    inboxType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    inboxId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    image = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    typeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFF800 has bits 0 through 10 cleared, which happens only when all eleven keys
        // appeared.
        if (mask0 == 0xFFFFF800.toInt()) {
            return Notification(
                    id = id,
                    body = body,
                    title = title,
                    status = status,
                    inboxType = inboxType,
                    createdAt = createdAt,
                    type = type,
                    inboxId = inboxId,
                    image = image,
                    url = url,
                    typeId = typeId
            )
        }
        // The parameters are the eleven strings, an Int mask and a marker. For example, a payload
        // holding only id and title leaves mask0 at 0xFFFFFFFA, so the other nine fields take
        // their empty-string defaults.
        val localConstructor = this.constructorRef ?: Notification::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
        return localConstructor.newInstance(
                id,
                body,
                title,
                status,
                inboxType,
                createdAt,
                type,
                inboxId,
                image,
                url,
                typeId,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Notification?) {
        // Null input is rejected here; callers writing nullable values wrap the adapter with
        // nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under the same names that fromJson recognizes, in the order of the
        // options list.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("inbox_type")
        nullableStringAdapter.toJson(writer, value_.inboxType)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("inbox_id")
        nullableStringAdapter.toJson(writer, value_.inboxId)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("type_id")
        nullableStringAdapter.toJson(writer, value_.typeId)
        writer.endObject()
    }
}
