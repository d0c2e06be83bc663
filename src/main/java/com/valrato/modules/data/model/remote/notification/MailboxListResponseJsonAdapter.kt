/*
 * Reads and writes MailboxListResponse as a JSON object with the keys status, message, error_code,
 * paging and data. Decoding walks the object once, hands each known key's value to the adapter for
 * that field type, and records in a bit mask which keys were seen. If every key was seen it calls
 * the primary constructor; otherwise it calls the class's Kotlin default-arguments constructor
 * through reflection so the missing fields get their declared defaults. Encoding writes all five
 * keys in a fixed order from the value's fields.
 */
package com.valrato.modules.data.model.remote.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.MessageResponse
import java.lang.reflect.Constructor

class MailboxListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MailboxListResponse>() {
    /**
     * Cached after the first decode that lacks a key, so later such decodes skip the reflective
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<MailboxListResponse>? = null
    /**
     * Index order here must match the branches in fromJson: 0 is status through 4 is data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "message",
            "error_code", "paging", "data")

    /**
     * Shared by status and error_code, since both are nullable Ints.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "status")

    private val nullableMessageResponseAdapter: JsonAdapter<MessageResponse?> =
            moshi.adapter(MessageResponse::class.java, emptySet(), "message")

    private val nullablePagingAdapter: JsonAdapter<Paging?> = moshi.adapter(Paging::class.java, emptySet(), "paging")

    private val nullableListOfMailBoxItemAdapter: JsonAdapter<List<MailBoxItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MailBoxItem::class.java), emptySet(), "data")

    override fun toString(): String =
            buildString(41) {
                append("GeneratedJsonAdapter(").append("MailboxListResponse").append(')') }

    override fun fromJson(reader: JsonReader): MailboxListResponse {
        var status: Int? = null
        var message: MessageResponse? = null
        var errorCode: Int? = null
        var paging: Paging? = null
        var data: List<MailBoxItem>? = null
        // Bit set while the field is absent, so the default constructor fills it in
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with an explicit null still clears its bit, so the field stays
                // null instead of taking its default.
                0 -> {
                    status = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    message = nullableMessageResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    errorCode = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    paging = nullablePagingAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    data = nullableListOfMailBoxItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // selectName returns -1 for any key not in options; both name and value are
                    // skipped so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the five low bits cleared, meaning all keys were seen. If only paging is
        // missing, bit 0x8 stays set, the mask is -24 and the reflective path is taken.
        return if (mask0 == -32) {
            MailboxListResponse(status, message, errorCode, paging, data)
        } else {
            if (constructorRef == null) {
                constructorRef = MailboxListResponse::class.java.getDeclaredConstructor(
                        Int::class.javaObjectType, MessageResponse::class.java, Int::class.javaObjectType,
                        Paging::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
            }
            // The mask tells the synthetic constructor which arguments to replace with defaults;
            // the trailing null fills the marker parameter.
            constructorRef!!.newInstance(status, message, errorCode, paging, data, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MailboxListResponse?) {
        if (value == null) {
            // A null value is rejected here instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.name("message")
        nullableMessageResponseAdapter.toJson(writer, value.message)
        writer.name("error_code")
        nullableIntAdapter.toJson(writer, value.errorCode)
        writer.name("paging")
        nullablePagingAdapter.toJson(writer, value.paging)
        writer.name("data")
        nullableListOfMailBoxItemAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
