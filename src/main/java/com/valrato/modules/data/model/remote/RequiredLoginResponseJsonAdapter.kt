/*
 * Converts RequiredLoginResponse to and from JSON by matching keys against a fixed table. fromJson
 * reads the object in one pass, sending each known value through one of two delegate adapters and
 * clearing one bit of a mask for each key it sees. If all thirteen keys were present, it calls the
 * primary constructor. Otherwise it calls Kotlin's synthetic default-argument constructor, which
 * it looks up by reflection and caches, so absent keys get their declared defaults. toJson writes
 * all thirteen keys in the same order as the table.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.StreamProfile
import java.lang.reflect.Constructor

class RequiredLoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RequiredLoginResponse>() {

    /**
     * Position in this list is the index that selectName returns, and it also picks the mask bit,
     * so reordering keys here requires changing both the when branches and the bit values in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("trailer_url",
        "require_vip_plan", "url_dash", "url_dash_h265", "url_dash_av1", "url_dash_vp9",
        "url_dash_dolby_vision", "url_dash_h265_hdr_10", "url_dash_h265_hdr_10_plus", "url_dash_h265_hlg",
        "stream_profiles", "auto_profile", "bandwidth_meter")

    /**
     * One adapter serves all twelve string properties; only stream_profiles needs the list adapter
     * below.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "trailerUrl")

    private val nullableListOfStreamProfileAdapter: JsonAdapter<List<StreamProfile>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StreamProfile::class.java),
            emptySet(), "streamProfiles")

    @Volatile
    private var constructorRef: Constructor<RequiredLoginResponse>? = null


    /**
     * Produces "GeneratedJsonAdapter(RequiredLoginResponse)".
     */
    override fun toString(): String = StringBuilder(43).append("GeneratedJsonAdapter(").append("RequiredLoginResponse").append(')').toString()

    override fun fromJson(reader: JsonReader): RequiredLoginResponse {
        reader.beginObject()
        // Starts with every bit set; bit i is cleared when key i of options is read, so a set bit
        // marks a parameter that should take its default.
        var mask = -1
        var trailerUrl: String? = null
        var requireVipPlan: String? = null
        var urlDash: String? = null
        var urlDashH265: String? = null
        var urlDashAV1: String? = null
        var urlDashVP9: String? = null
        var urlDashDolbyVision: String? = null
        var urlDashH265Hdr: String? = null
        var urlDashH265Hdr10Plus: String? = null
        var urlDashH265Hlg: String? = null
        var streamProfiles: List<StreamProfile>? = null
        var autoProfile: String? = null
        var bandwidthMeter: String? = null
        // If a key repeats, its later value overwrites the earlier one, and clearing the same bit
        // again changes nothing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped, together with their values, so extra server
                    // fields do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    trailerUrl = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // reaches the constructor as null instead of "".
                    mask = mask and 1.inv()
                }
                1 -> {
                    requireVipPlan = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    urlDash = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    urlDashH265 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    urlDashAV1 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    urlDashVP9 = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    urlDashDolbyVision = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    urlDashH265Hdr = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    urlDashH265Hdr10Plus = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    urlDashH265Hlg = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    streamProfiles = nullableListOfStreamProfileAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    autoProfile = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    bandwidthMeter = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
            }
        }
        reader.endObject()
        // -8192 is -1 with bits 0 to 12 cleared, which means all thirteen keys were read. For
        // example, if only url_dash arrived, mask is -1 and not 4, which is -5, so the
        // default-constructor branch runs.
        if (mask == -8192) {
            return RequiredLoginResponse(trailerUrl, requireVipPlan, urlDash, urlDashH265,
                urlDashAV1, urlDashVP9, urlDashDolbyVision, urlDashH265Hdr, urlDashH265Hdr10Plus,
                urlDashH265Hlg, streamProfiles, autoProfile, bandwidthMeter)
        } else {
            // The synthetic constructor takes the thirteen properties, then the mask as an int,
            // then a marker; the list parameter is declared through MutableList::class.java, which
            // maps to java.util.List.
            val localConstructor: Constructor<RequiredLoginResponse> = this.constructorRef ?:
            RequiredLoginResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, MutableList::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                this@RequiredLoginResponseJsonAdapter.constructorRef = this
            }
            // The constructor replaces each argument whose mask bit is still set with its default;
            // the trailing null fills the marker slot.
            return localConstructor.newInstance(trailerUrl, requireVipPlan, urlDash,
                urlDashH265, urlDashAV1, urlDashVP9, urlDashDolbyVision, urlDashH265Hdr, urlDashH265Hdr10Plus,
                urlDashH265Hlg, streamProfiles, autoProfile, bandwidthMeter, mask, null)
        }
    }

    /**
     * Writes every key even when its value is null, and passes the null to the delegate adapter.
     */
    override fun toJson(writer: JsonWriter, response: RequiredLoginResponse?) {
        if (response == null) {
            // Rejects a null object, because this adapter always emits a JSON object; callers that
            // need null must wrap it with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trailer_url")
        nullableStringAdapter.toJson(writer, response.trailerUrl)
        writer.name("require_vip_plan")
        nullableStringAdapter.toJson(writer, response.requireVipPlan)
        writer.name("url_dash")
        nullableStringAdapter.toJson(writer, response.urlDash)
        writer.name("url_dash_h265")
        nullableStringAdapter.toJson(writer, response.urlDashH265)
        writer.name("url_dash_av1")
        nullableStringAdapter.toJson(writer, response.urlDashAV1)
        writer.name("url_dash_vp9")
        nullableStringAdapter.toJson(writer, response.urlDashVP9)
        writer.name("url_dash_dolby_vision")
        nullableStringAdapter.toJson(writer, response.urlDashDolbyVision)
        writer.name("url_dash_h265_hdr_10")
        nullableStringAdapter.toJson(writer, response.urlDashH265Hdr)
        writer.name("url_dash_h265_hdr_10_plus")
        nullableStringAdapter.toJson(writer, response.urlDashH265Hdr10Plus)
        writer.name("url_dash_h265_hlg")
        nullableStringAdapter.toJson(writer, response.urlDashH265Hlg)
        writer.name("stream_profiles")
        nullableListOfStreamProfileAdapter.toJson(writer, response.streamProfiles)
        writer.name("auto_profile")
        nullableStringAdapter.toJson(writer, response.autoProfile)
        writer.name("bandwidth_meter")
        nullableStringAdapter.toJson(writer, response.bandwidthMeter)
        // Closes the object after the thirteenth key, bandwidth_meter.
        writer.endObject()
    }
}
