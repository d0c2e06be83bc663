/*
 * Converts a JSON object describing one stream, with eleven snake_case members, to and from
 * Data.MultiCamStreamData. Nine members are strings and share one String? adapter, while
 * "stream_profiles" and "resolution" go through list and Data.Resolution adapters. fromJson clears
 * one mask bit per member it meets, ignores unknown names, and then builds the object directly
 * when all eleven appeared. Otherwise it uses a reflectively found defaults constructor, cached in
 * constructorRef, so absent members get their defaults. toJson writes all eleven names in the same
 * order as the options list.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.DetailEventResponse.Data
import java.lang.reflect.Constructor

class DetailEventResponse_Data_MultiCamStreamDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data.MultiCamStreamData>() {
    /**
     * The position of each name is the index selectName returns, and index i clears bit 1 shl i.
     * For example, "drm_type" at index 6 clears 0x40 and "auto_profile" at index 10 clears 0x400.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("source_provider", "low_latency",
        "title", "id", "multicast", "verimatrix", "drm_type", "multicast_vo", "stream_profiles",
        "resolution", "auto_profile")

    /**
     * This one instance reads and writes all nine String? properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "sourceProvider")

    /**
     * Built from a parameterized List<Data.StreamProfile> type so that Moshi picks a list adapter
     * that decodes each element with the StreamProfile adapter.
     */
    private val nullableListOfNullableStreamProfileAdapter:
            JsonAdapter<List<Data.StreamProfile>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        Data.StreamProfile::class.java), emptySet(), "streamProfiles")

    private val nullableResolutionAdapter: JsonAdapter<Data.Resolution?> = moshi.adapter(Data.Resolution::class.java,
        emptySet(), "resolution")

    override fun toString(): String = "GeneratedJsonAdapter(${"DetailEventResponse.Data.MultiCamStreamData"})"

    override fun fromJson(reader: JsonReader): Data.MultiCamStreamData {
        var sourceProvider: String? = null
        var lowLatency: String? = null
        var title: String? = null
        var id: String? = null
        var multicast: String? = null
        var verimatrix: String? = null
        var drmType: String? = null
        var multicastVo: String? = null
        var streamProfiles: List<Data.StreamProfile>? = null
        var resolution: Data.Resolution? = null
        var autoProfile: String? = null
        // Bit i stays set while the member at options index i is absent; a set bit later asks the
        // defaults constructor for that parameter's default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sourceProvider = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    lowLatency = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    multicast = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    verimatrix = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    drmType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    multicastVo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    // A JSON null here still clears bit 0x100, so null is passed instead of the
                    // default.
                    streamProfiles = nullableListOfNullableStreamProfileAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    resolution = nullableResolutionAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    autoProfile = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including a nested object or array, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Eleven members mean bits 0 through 10 are cleared from -1, which gives 0xfffff800. If
        // only "title" and "id" arrived, the mask is -1 minus 0x4 and 0x8, that is 0xfffffff3, so
        // the reflective path runs.
        if (mask == 0xfffff800.toInt()) {
            return Data.MultiCamStreamData(
                sourceProvider,
                lowLatency,
                title,
                id,
                multicast,
                verimatrix,
                drmType,
                multicastVo,
                streamProfiles,
                resolution,
                autoProfile
            )
        } else {
            // The parameter types must match the declared property order exactly, followed by the
            // Int mask and the marker type. List is given raw because generic types are erased at
            // run time. If no such constructor exists, getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<Data.MultiCamStreamData> =
                this.constructorRef ?: Data.MultiCamStreamData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Data.Resolution::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Arguments follow the same order as the parameter types above. The trailing null
            // fills the marker slot.
            return localConstructor.newInstance(
                sourceProvider,
                lowLatency,
                title,
                id,
                multicast,
                verimatrix,
                drmType,
                multicastVo,
                streamProfiles,
                resolution,
                autoProfile,
                mask,
                null
            )
        }

    }

    /**
     * A null argument fails at once with NullPointerException; callers that need null output must
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, data: Data.MultiCamStreamData?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source_provider")
        nullableStringAdapter.toJson(writer, data.sourceProvider)
        writer.name("low_latency")
        nullableStringAdapter.toJson(writer, data.lowLatency)
        writer.name("title")
        nullableStringAdapter.toJson(writer, data.title)
        writer.name("id")
        nullableStringAdapter.toJson(writer, data.id)
        writer.name("multicast")
        nullableStringAdapter.toJson(writer, data.multicast)
        writer.name("verimatrix")
        nullableStringAdapter.toJson(writer, data.verimatrix)
        writer.name("drm_type")
        nullableStringAdapter.toJson(writer, data.drmType)
        writer.name("multicast_vo")
        nullableStringAdapter.toJson(writer, data.multicastVo)
        writer.name("stream_profiles")
        nullableListOfNullableStreamProfileAdapter.toJson(writer, data.streamProfiles)
        writer.name("resolution")
        nullableResolutionAdapter.toJson(writer, data.resolution)
        writer.name("auto_profile")
        nullableStringAdapter.toJson(writer, data.autoProfile)
        // Null properties are written or dropped according to the writer's serializeNulls setting.
        writer.endObject()
    }

    /**
     * Volatile so that a constructor cached by one thread is visible to others. Threads that race
     * may each look it up, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<Data.MultiCamStreamData>? = null
}
