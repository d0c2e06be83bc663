/*
 * Converts InforResponse.Html to and from JSON, mapping "html_desktop" to desktop and "plain_text"
 * to plainText. One nullable string adapter serves both fields. fromJson records the keys it sees
 * in a bitmask and calls the primary constructor when both appeared. When either is missing, it
 * uses the cached reflective default-argument constructor so Kotlin supplies the default.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InforResponse_HtmlJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InforResponse.Html>() {
    private val options: JsonReader.Options = JsonReader.Options.of("html_desktop", "plain_text")

    /**
     * Both String fields have the same type, so this single adapter reads and writes each of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "desktop")

    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("InforResponse.Html").append(')') }

    override fun fromJson(reader: JsonReader): InforResponse.Html {
        var desktopLocal: String? = null
        var plainTextLocal: String? = null
        // -1 has every bit set; bit 0 stands for desktop and bit 1 for plainText, and each bit is
        // cleared when its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    desktopLocal = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    plainTextLocal = nullableStringAdapter.fromJson(reader)
                    // Example: a body with only "plain_text" ends with mask0 equal to 0xfffffffd,
                    // which differs from 0xfffffffc and leads to the reflective path.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only when both keys appeared does mask0 equal 0xfffffffc.
        return if (mask0 == 0xfffffffc.toInt()) {
            InforResponse.Html(
                desktop = desktopLocal,
                plainText = plainTextLocal,
            )
        } else {
            // The parameter list must match the constructor's String, String, Int mask and marker
            // signature, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<InforResponse.Html> = this.constructorRef
                ?: InforResponse.Html::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                desktopLocal,
                plainTextLocal,
                mask0,
                /*DefaultConstructorMarker*/ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: InforResponse.Html?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are written every time, in this fixed order, regardless of which were present
        // when read.
        writer.name("html_desktop")
        this.nullableStringAdapter.toJson(writer, value.desktop)
        writer.name("plain_text")
        this.nullableStringAdapter.toJson(writer, value.plainText)
        writer.endObject()
    }

    /**
     * Stays null until an object with a missing key is read.
     */
    @Volatile
    private var constructorRef: Constructor<InforResponse.Html>? = null
}
