/*
 * Converts between JSON objects and BlockItem.LiveTvInformation using nine snake_case keys. Eight
 * keys are read as nullable strings, and "resolution" is handed to whatever adapter Moshi returns
 * for BlockItem.Resolution. fromJson records which keys appeared in a bitmask. When all nine
 * appear, it calls the primary constructor directly. Otherwise it calls a constructor that takes
 * defaults, found by reflection and cached in constructorRef. toJson writes every property back
 * under the same keys, in a fixed order.
 */
package com.valrato.modules.data.model.entity.playos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BlockItem_LiveTvInformationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BlockItem.LiveTvInformation>() {

    /**
     * The index of each name here is both its case number in fromJson's when and the bit it
     * clears: index 8, "resolution", clears 0x100. Reordering the names means changing both
     * places.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "low_latency", "auto_profile", "verimatrix",
            "source_provider", "overlay_logo",
            "multicast", "multicast_vo", "drm_type", "resolution"
        )

    /**
     * This one adapter reads and writes all eight string keys, and a JSON null comes back as a
     * Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "lowLatency")
    private val nullableResolutionAdapter: JsonAdapter<BlockItem.Resolution?> =
        moshi.adapter(BlockItem.Resolution::class.java, emptySet(), "resolution")

    /**
     * The constructor is looked up the first time a fromJson call finds a key missing. Volatile
     * makes the cached value visible across threads. Two threads may both look it up, but both
     * store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<BlockItem.LiveTvInformation>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(BlockItem.LiveTvInformation)"
    }

    override fun fromJson(reader: JsonReader): BlockItem.LiveTvInformation {
        reader.beginObject()

        var lowLatency: String? = null
        var autoProfile: String? = null
        var verimatrix: String? = null
        var sourceProvider: String? = null
        var overlayLogo: String? = null
        var multicast: String? = null
        var multicastVO: String? = null
        var drmType: String? = null
        var resolution: BlockItem.Resolution? = null

        // Each field read clears its bit; remaining set bits mark parameters that take their default value.
        var mask = -1

        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their value, so extra fields do
            // not fail parsing. A repeated key overwrites the earlier value, and its bit is
            // already cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the constructor gets null
                    // rather than the parameter's default. Only an absent key gets the default.
                    lowLatency = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    autoProfile = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    verimatrix = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    sourceProvider = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    overlayLogo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    multicast = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    multicastVO = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    drmType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    resolution = nullableResolutionAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
            }
        }
        reader.endObject()

        // -512 is every bit set except the low nine, meaning all nine keys were read. If only
        // "resolution" was missing, mask is -512 or 0x100 = -256, so the reflective path runs.
        if (mask == -512) {
            return BlockItem.LiveTvInformation(lowLatency, autoProfile, verimatrix, sourceProvider, overlayLogo, multicast, multicastVO, drmType, resolution)
        } else {
            var ref = constructorRef
            if (ref == null) {
                // The parameters are the nine values, then an int mask of the parameters to
                // default, then a marker type that only tells this constructor apart. The trailing
                // null in newInstance fills that marker.
                ref = BlockItem.LiveTvInformation::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, BlockItem.Resolution::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = ref
            }
            return ref.newInstance(lowLatency, autoProfile, verimatrix, sourceProvider, overlayLogo, multicast, multicastVO, drmType, resolution, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, liveTvInformation: BlockItem.LiveTvInformation?) {
        if (liveTvInformation == null) {
            // Nullable values must go through Moshi's nullSafe wrapper, which handles null before
            // this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null properties are written as JSON null or left out, depending on the writer's
        // serializeNulls setting.
        writer.name("low_latency")
        nullableStringAdapter.toJson(writer, liveTvInformation.lowLatency)
        writer.name("auto_profile")
        nullableStringAdapter.toJson(writer, liveTvInformation.autoProfile)
        writer.name("verimatrix")
        nullableStringAdapter.toJson(writer, liveTvInformation.verimatrix)
        writer.name("source_provider")
        nullableStringAdapter.toJson(writer, liveTvInformation.sourceProvider)
        writer.name("overlay_logo")
        nullableStringAdapter.toJson(writer, liveTvInformation.overlayLogo)
        writer.name("multicast")
        nullableStringAdapter.toJson(writer, liveTvInformation.multicast)
        writer.name("multicast_vo")
        nullableStringAdapter.toJson(writer, liveTvInformation.multicastVo)
        writer.name("drm_type")
        nullableStringAdapter.toJson(writer, liveTvInformation.drmType)
        writer.name("resolution")
        nullableResolutionAdapter.toJson(writer, liveTvInformation.resolution)
        writer.endObject()
    }
}
