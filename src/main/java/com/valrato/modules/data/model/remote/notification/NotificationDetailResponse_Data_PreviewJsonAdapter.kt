/*
 * Converts a notification preview JSON object to and from NotificationDetailResponse.Data.Preview,
 * mapping the four wire keys onto icon, des, image and title. fromJson matches each key against
 * options and reads every matched value with one shared nullable String adapter. Each key seen
 * clears a bit in a mask. If all four keys appeared, it calls the normal constructor; otherwise it
 * passes the mask to Kotlin's default-arguments constructor, which is looked up by reflection once
 * and kept in constructorRef.
 */
package com.valrato.modules.data.model.remote.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationDetailResponse_Data_PreviewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationDetailResponse.Data.Preview>() {
    /**
     * Index order here must match the when branches in fromJson (0 icon, 1 preview_description, 2
     * preview_img, 3 preview_title), so reordering keys means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon",
        "preview_description", "preview_img", "preview_title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "icon")

    @Volatile
    private var constructorRef: Constructor<NotificationDetailResponse.Data.Preview>? = null

    override fun toString(): String = buildString(61) {
            append("GeneratedJsonAdapter(").append("NotificationDetailResponse.Data.Preview")
            append(')') }

    override fun fromJson(reader: JsonReader): NotificationDetailResponse.Data.Preview {
        var icon: String? = null
        var previewDescription: String? = null
        var previewImg: String? = null
        var previewTitle: String? = null
        // Starts with every bit set; bit n stays set while key n is absent, so at the end a set
        // bit means the property should take its declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    previewDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    previewImg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    previewTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Keys not listed in options are dropped together with their values of any
                    // shape, and a repeated known key simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when bits 0 to 3 were all cleared, meaning every key was present. This
        // includes a key with an explicit JSON null, which stays null rather than being replaced
        // by a default.
        if (mask0 == 0xfffffff0.toInt()) {
            return NotificationDetailResponse.Data.Preview(
                icon = icon,
                des = previewDescription,
                image = previewImg,
                title = previewTitle
            )
        } else {
            // Example: only icon and preview_title present gives mask0 0xfffffff6, so bits 1 and 2
            // tell this constructor to use the defaults for des and image. The trailing Int and
            // marker types select that constructor.
            val localConstructor: Constructor<NotificationDetailResponse.Data.Preview> =
                this.constructorRef
                    ?: NotificationDetailResponse.Data.Preview::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                       .also { this.constructorRef = it }
            return localConstructor.newInstance(
                icon,
                previewDescription,
                previewImg,
                previewTitle,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NotificationDetailResponse.Data.Preview?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("preview_description")
        nullableStringAdapter.toJson(writer, value_.des)
        writer.name("preview_img")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("preview_title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
