/*
 * Converts AppInformation to and from a JSON object, matching keys against a fixed name list and
 * passing each value to a shared nullable String or Int adapter obtained from the given Moshi.
 * Reading starts from default values, replaces each one whose key appears, skips unknown keys and
 * builds the object after the closing brace; writing emits all eight keys in one fixed order.
 */
package com.valrato.modules.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class AppInformationJsonAdapter(moshi: Moshi) : JsonAdapter<AppInformation>() {
    /**
     * The position of each name here is its branch number in fromJson, so reordering or inserting
     * names means renumbering that when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "app_id",
        "force_update",
        "image",
        "latest_version",
        "name",
        "upgrade_file",
        "thumb_image",
        "category"
    )
    /**
     * One adapter serves all seven String fields and yields null for a JSON null instead of
     * failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "appId")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "forceUpdate")

    override fun toString(): String {
        // 36 is the exact final length: 21 characters of prefix, 14 of class name and 1 closing
        // bracket.
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("AppInformation").append(')')
        }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AppInformation {
        reader.beginObject()
        // These defaults survive only when the key is absent; an explicit JSON null overwrites
        // them with null.
        var appId: String? = ""
        var forceUpdate: Int? = 0
        var image: String? = ""
        var latestVersion: String? = ""
        var name: String? = ""
        var upgradeFile: String? = ""
        var thumbImage: String? = ""
        var category: String? = ""
        while (reader.hasNext()) {
            // A repeated key is read again, so its last value wins.
            when (reader.selectName(this.options)) {
                0 -> appId = this.nullableStringAdapter.fromJson(reader)
                1 -> forceUpdate = this.nullableIntAdapter.fromJson(reader)
                2 -> image = this.nullableStringAdapter.fromJson(reader)
                3 -> latestVersion = this.nullableStringAdapter.fromJson(reader)
                4 -> name = this.nullableStringAdapter.fromJson(reader)
                5 -> upgradeFile = this.nullableStringAdapter.fromJson(reader)
                6 -> thumbImage = this.nullableStringAdapter.fromJson(reader)
                7 -> category = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // -1 means no name matched; both the name and its value must be consumed so
                    // the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppInformation(appId, forceUpdate, image, latestVersion, name, upgradeFile, thumbImage, category)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, information: AppInformation?) {
        if (information == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("app_id")
        this.nullableStringAdapter.toJson(writer, information.appId)
        writer.name("force_update")
        this.nullableIntAdapter.toJson(writer, information.forceUpdate)
        writer.name("image")
        this.nullableStringAdapter.toJson(writer, information.image)
        writer.name("latest_version")
        this.nullableStringAdapter.toJson(writer, information.latestVersion)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, information.name)
        writer.name("upgrade_file")
        this.nullableStringAdapter.toJson(writer, information.upgradeFile)
        writer.name("thumb_image")
        this.nullableStringAdapter.toJson(writer, information.thumbImage)
        writer.name("category")
        this.nullableStringAdapter.toJson(writer, information.category)
        writer.endObject()
    }
}
