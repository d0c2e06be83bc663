/*
 * Converts between JSON objects and BlockItem.Detail with Moshi, mapping fourteen snake_case keys
 * such as duration_i, age_rating and meta_data onto Kotlin properties in a fixed order. Reading
 * walks the object once. It matches each key against the options table, decodes the value with one
 * of three delegate adapters and clears one bit of a mask for each key it sees. When every key
 * appeared, the primary constructor is called; otherwise a cached reflective handle to the Kotlin
 * defaults constructor lets absent properties take their declared defaults. Writing emits all
 * fourteen keys in the same order, so the options table, the mask bits and both constructor
 * argument lists must stay aligned.
 */
package com.valrato.modules.data.model.entity.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockItem_DetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BlockItem.Detail>() {
    /**
     * The position in this list is the index selectName returns and also the mask bit fromJson
     * clears: index 0 is release and bit 0x1, index 13 is priority_tag and bit 0x2000. Inserting a
     * key shifts every later index, bit and constructor argument.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "release",
            "duration_i",
            "duration_s",
            "category",
            "country",
            "age_rating",
            "description",
            "people",
            "short_description",
            "app_force_update",
            "app_latest_version",
            "app_upgrade_file",
            "meta_data",
            "priority_tag",
        )

    /**
     * One String? adapter serves all twelve string properties; the name passed here is only what
     * Moshi uses in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "release",
        )

    private val nullableListOfPeopleAdapter: JsonAdapter<List<BlockItem.Detail.People>?> =
        moshi.adapter<List<BlockItem.Detail.People>?>(
            Types.newParameterizedType(
                List::class.java,
                BlockItem.Detail.People::class.java,
            ),
            emptySet(),
            "people",
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "metaData",
        )

    /**
     * Filled by fromJson the first time an object lacks a key, then reused. It is volatile so a
     * handle stored by one thread is seen by others; two threads racing can both look it up, which
     * only repeats the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<BlockItem.Detail>?= null

    /**
     * Capacity 38 is the exact result length: 21 for GeneratedJsonAdapter( plus 16 for
     * BlockItem.Detail plus 1 for the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(38).append("GeneratedJsonAdapter(").append("BlockItem.Detail").append(')').toString()

    override fun fromJson(reader: JsonReader): BlockItem.Detail {
        reader.beginObject()
        var release: String? = null
        var durationNumber: String? = null
        var duration: String? = null
        var category: String? = null
        var country: String? = null
        var age: String? = null
        var des: String? = null
        var people: List<BlockItem.Detail.People>? = null
        var shortDes: String? = null
        var appForceUpdate: String? = null
        var appLatestVersion: String? = null
        var appUpgradeFile: String? = null
        var metaData: List<String>? = null
        var priorityTag: String? = null
        // All 32 bits start set, and a set bit means that property was never read and should take
        // its default. An explicit JSON null still clears its bit, so null overrides the default
        // instead of keeping it.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so both the name and
                    // its whole value, including nested objects or arrays, are skipped to keep the
                    // reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated key overwrites the earlier value, and its bit is already clear,
                    // so only the last occurrence counts.
                    release = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    durationNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    duration = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    category = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }

                5 -> {
                    age = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }

                6 -> {
                    des = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }

                7 -> {
                    people = nullableListOfPeopleAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }

                8 -> {
                    shortDes = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000100.inv()
                }

                9 -> {
                    appForceUpdate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }

                10 -> {
                    appLatestVersion = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000400.inv()
                }

                11 -> {
                    appUpgradeFile = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000800.inv()
                }

                12 -> {
                    metaData = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x00001000.inv()
                }

                13 -> {
                    priorityTag = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00002000.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffc000 is -1 with the low 14 bits cleared, one bit per key, so this holds only when
        // every key was present, nulls included. Example: JSON with only release and people clears
        // bits 0 and 7, which leaves bits 1-6 and 8-13 set and takes the else path.
        if (mask == 0xffffc000.toInt()) {
            return BlockItem.Detail(
                release,
                durationNumber,
                duration,
                category,
                country,
                age,
                des,
                people,
                shortDes,
                appForceUpdate,
                appLatestVersion,
                appUpgradeFile,
                metaData,
                priorityTag,
            )
        } else {
            // The defaults constructor takes the 14 properties, then the mask as an int, then a
            // DefaultConstructorMarker. Kotlin uses the declared default for each parameter whose
            // bit is set and ignores the value passed there, so the nulls passed for missing keys
            // are discarded.
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor =
                    BlockItem.Detail::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            }
            val localInstance =
                localConstructor.newInstance(
                    release,
                    durationNumber,
                    duration,
                    category,
                    country,
                    age,
                    des,
                    people,
                    shortDes,
                    appForceUpdate,
                    appLatestVersion,
                    appUpgradeFile,
                    metaData,
                    priorityTag,
                    mask,
                    /*DefaultConstructorMarker*/ null,
                )
            return localInstance
        }
    }

    /**
     * Writes all fourteen keys in options order, whether or not they were present when read. For a
     * null property the delegate writes a JSON null, and the writer's serializeNulls setting
     * decides whether that name and value reach the output.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: BlockItem.Detail?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("release")
        nullableStringAdapter.toJson(writer, value_.release)
        writer.name("duration_i")
        nullableStringAdapter.toJson(writer, value_.durationNumber)
        writer.name("duration_s")
        nullableStringAdapter.toJson(writer, value_.duration)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("age_rating")
        nullableStringAdapter.toJson(writer, value_.age)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.des)
        writer.name("people")
        nullableListOfPeopleAdapter.toJson(writer, value_.people)
        writer.name("short_description")
        nullableStringAdapter.toJson(writer, value_.shortDes)
        writer.name("app_force_update")
        nullableStringAdapter.toJson(writer, value_.appForceUpdate)
        writer.name("app_latest_version")
        nullableStringAdapter.toJson(writer, value_.appLatestVersion)
        writer.name("app_upgrade_file")
        nullableStringAdapter.toJson(writer, value_.appUpgradeFile)
        writer.name("meta_data")
        nullableListOfStringAdapter.toJson(writer, value_.metaData)
        writer.name("priority_tag")
        nullableStringAdapter.toJson(writer, value_.priorityTag)
        writer.endObject()
    }
}
