/*
 * Converts between JSON objects with four string keys and ActionDelete values. fromJson reads the
 * keys in any order and records in a bitmask which ones it saw. It then uses either the plain
 * constructor or a cached reflective one that fills unseen properties with their defaults. toJson
 * writes all four keys back in a fixed order, and one shared string adapter serves every field in
 * both directions.
 */
package com.valrato.modules.data.model.remote.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import utils.EmptySetUtils

class MessageConfigResponse_Profile_ActionDeleteJsonAdapter(moshi: Moshi) :
    JsonAdapter<MessageConfigResponse.Profile.ActionDelete>() {
    /**
     * The index of each name here is what selectName returns, and the when branches in fromJson
     * depend on that order, so reordering the names would swap fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("msg_delete", "msg_deleted", "title_delete", "title_deleted")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        EmptySetUtils.emptySet<Annotation>(), "msgDelete"
    )

    override fun fromJson(reader: JsonReader): MessageConfigResponse.Profile.ActionDelete {
        var msgDelete: String? = null
        var msgDeleted: String? = null
        var titleDelete: String? = null
        var titleDeleted: String? = null
        // Every bit starts set, and each key read clears its own bit (msg_delete is bit 0 through
        // title_deleted bit 3), so the bits left set mark properties that get their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    msgDelete = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    msgDeleted = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    titleDelete = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    titleDeleted = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                -1 -> {
                    // selectName returns -1 for a key not in options without consuming it, so both
                    // the name and its value must be skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only when all four keys appeared are bits 0 to 3 all cleared, leaving -16. For example,
        // a body with only msg_delete and title_deleted gives -10, so the reflective path runs and
        // bits 1 and 2 leave msgDeleted and titleDelete at their defaults.
        return if (mask0 == -16) {
            MessageConfigResponse.Profile.ActionDelete(
                msgDelete = msgDelete,
                msgDeleted = msgDeleted,
                titleDelete = titleDelete,
                titleDeleted = titleDeleted
            )
        } else {
            @Suppress("ktlint:standard:property-naming")
            val localConstructor: Constructor<MessageConfigResponse.Profile.ActionDelete> =
                this.constructorRef ?: MessageConfigResponse.Profile.ActionDelete::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Kotlin's default-argument constructor takes the mask after the values and null for
            // the marker parameter, and it uses the default for each position whose bit is still
            // set.
            localConstructor.newInstance(
                msgDelete,
                msgDeleted,
                titleDelete,
                titleDeleted,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MessageConfigResponse.Profile.ActionDelete?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msg_delete")
        stringAdapter.toJson(writer, value_.msgDelete)
        writer.name("msg_deleted")
        stringAdapter.toJson(writer, value_.msgDeleted)
        writer.name("title_delete")
        stringAdapter.toJson(writer, value_.titleDelete)
        writer.name("title_deleted")
        stringAdapter.toJson(writer, value_.titleDeleted)
        writer.endObject()
    }

    /**
     * A capacity of 64 is exactly the 21-character prefix, the 42-character type name and the
     * closing parenthesis.
     */
    override fun toString(): String {
        return (
            StringBuilder(64).append("GeneratedJsonAdapter(")
                .append("MessageConfigResponse.Profile.ActionDelete").append(')').toString()
            )
    }

    @Volatile
    private var constructorRef: Constructor<MessageConfigResponse.Profile.ActionDelete>? = null
}
