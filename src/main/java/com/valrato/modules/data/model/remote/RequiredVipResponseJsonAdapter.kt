/*
 * Converts between JSON objects and RequiredVipResponse for Moshi. fromJson reads each key by its
 * position in options, hands the value to one of five shared nullable adapters, and clears that
 * key's bit in a mask. If every key appeared, it calls the primary constructor directly. Otherwise
 * it uses Kotlin's synthetic defaults constructor, found by reflection and cached in
 * constructorRef, and passes the mask so that absent properties take their declared defaults.
 * toJson writes the same 26 keys in the same order.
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

class RequiredVipResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RequiredVipResponse>() {

    /**
     * The position of each name here is the index selectName returns, the branch taken in fromJson
     * and the bit cleared in mask0. Adding, removing or reordering a name means changing all three
     * together, along with the constructor types and toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("preview_url", "require_vip_name", "require_vip_price", "trailer_url", "is_tvod",
            "require_vip_plan", "require_vip_image", "require_vip_description", "require_vip_title",
            "btn_active", "btn_skip", "url_dash", "url_dash_h265", "url_dash_av1",
            "url_dash_vp9", "url_dash_dolby_vision", "url_dash_h265_hdr_10",
            "url_dash_h265_hdr_10_plus", "url_dash_h265_hlg", "status",
            "msg", "error_code", "enable_preview", "data",
            "stream_profiles", "auto_profile")

    /**
     * A single instance serves every string-typed key, both when reading and when writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "previewUrl")

    /**
     * Using the boxed Boolean type lets a JSON null become a Kotlin null for is_tvod instead of
     * being forced into a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isTvod")

    /**
     * Shared by the status and error_code keys, which become codeState and codeError.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "codeState")

    private val nullableStreamAdapter: JsonAdapter<RequiredVipResponse.Stream?> =
        moshi.adapter(RequiredVipResponse.Stream::class.java, emptySet(), "stream")

    /**
     * Built as the parameterized type List<StreamProfile> so that each element is decoded by the
     * StreamProfile adapter, not as a raw map.
     */
    private val nullableListOfStreamProfileAdapter: JsonAdapter<List<StreamProfile>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, StreamProfile::class.java),
            emptySet(), "streamProfiles")

    /**
     * Filled lazily on the first parse that is missing a key. Volatile makes the stored
     * constructor visible to other threads; two threads racing here only look up the same
     * constructor twice.
     */
    @Volatile
    private var constructorRef: Constructor<RequiredVipResponse>? = null

    /**
     * The capacity of 41 only presizes the builder; the text is always
     * GeneratedJsonAdapter(RequiredVipResponse).
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RequiredVipResponse").append(')')
    }

    /**
     * Every local starts as null and is only a placeholder. Whether a property keeps null or takes
     * its default is decided by mask0, not by the local's value.
     */
    override fun fromJson(reader: JsonReader): RequiredVipResponse {
        var previewUrl: String? = null
        var requireVipName: String? = null
        var requireVipPrice: String? = null
        var trailerUrl: String? = null
        var isTvod: Boolean? = null
        var requireVipPlan: String? = null
        var requireVipImage: String? = null
        var requireVipDescription: String? = null
        var requireVipTitle: String? = null
        // Filled from the btn_active key, and requireVipBtnSkip below from btn_skip, so the JSON
        // names and property names differ here.
        var requireVipBtnActive: String? = null
        var requireVipBtnSkip: String? = null
        var urlDash: String? = null
        var urlDashH265: String? = null
        var urlDashAV1: String? = null
        var urlDashVP9: String? = null
        var urlDashDolbyVision: String? = null
        var urlDashH265Hdr: String? = null
        var urlDashH265Hdr10Plus: String? = null
        var urlDashH265Hlg: String? = null
        var codeState: Int? = null
        var message: String? = null
        var codeError: Int? = null
        var enablePreview: String? = null
        var stream: RequiredVipResponse.Stream? = null
        var streamProfiles: List<StreamProfile>? = null
        var autoProfile: String? = null
        // All bits set means every property is still absent. Each key read clears bit i for
        // options index i. For example, if only status (index 19) is read, mask0 becomes -1 and
        // 0xfff7ffff, which is 0xfff7ffff.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the matching options index, or -1 for a key not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and its value are both skipped so the reader is positioned at the
                    // next key. Unknown keys never touch mask0.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property becomes null
                    // rather than its default. A repeated key overwrites the earlier value, and
                    // clearing the bit again changes nothing.
                    previewUrl = nullableStringAdapter.fromJson(reader)
                    // 0xfffffffe has only bit 0 clear. Each later branch clears the next bit, up
                    // to bit 25 for auto_profile.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    requireVipName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    requireVipPrice = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    trailerUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    isTvod = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    requireVipPlan = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    requireVipImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    requireVipDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    requireVipTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    requireVipBtnActive = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    requireVipBtnSkip = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    urlDash = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    urlDashH265 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    urlDashAV1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    urlDashVP9 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    urlDashDolbyVision = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    urlDashH265Hdr = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    urlDashH265Hdr10Plus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    urlDashH265Hlg = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    codeState = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    codeError = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                22 -> {
                    enablePreview = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                23 -> {
                    // The data key fills the stream property, and toJson writes it back under the
                    // same name.
                    stream = nullableStreamAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                24 -> {
                    streamProfiles = nullableListOfStreamProfileAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfeffffff.toInt()
                }
                25 -> {
                    autoProfile = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfdffffff.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfc000000 has the low 26 bits clear and the top 6 set. No branch clears the top 6 bits,
        // so this holds exactly when all 26 keys were seen and no defaults are needed.
        if (mask0 == 0xfc000000.toInt()) {
            return RequiredVipResponse(previewUrl, requireVipName, requireVipPrice, trailerUrl, isTvod,
                requireVipPlan, requireVipImage, requireVipDescription, requireVipTitle, requireVipBtnActive,
                requireVipBtnSkip, urlDash, urlDashH265, urlDashAV1, urlDashVP9,
                urlDashDolbyVision, urlDashH265Hdr, urlDashH265Hdr10Plus,
                urlDashH265Hlg, codeState, message, codeError, enablePreview, stream, streamProfiles,
                autoProfile)
        } else {
            // The parameter list must match the synthetic constructor exactly: the 26 property
            // types in declaration order, then an int mask, then DefaultConstructorMarker. Any
            // mismatch makes getDeclaredConstructor throw NoSuchMethodException on the first parse
            // that is missing a key.
            @Suppress("LocalVariableName")
            val localConstructorRef: Constructor<RequiredVipResponse>? = constructorRef
                ?: RequiredVipResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    java.lang.Integer::class.java, String::class.java,
                    java.lang.Integer::class.java, String::class.java, RequiredVipResponse.Stream::class.java,
                    List::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

            // The mask goes in as the int argument, so each set bit makes the constructor use that
            // property's default. The trailing null fills the marker parameter.
            return localConstructorRef!!.newInstance(
                previewUrl, requireVipName, requireVipPrice, trailerUrl, isTvod, requireVipPlan,
                requireVipImage, requireVipDescription, requireVipTitle, requireVipBtnActive,
                requireVipBtnSkip, urlDash, urlDashH265, urlDashAV1, urlDashVP9,
                urlDashDolbyVision, urlDashH265Hdr, urlDashH265Hdr10Plus,
                urlDashH265Hlg, codeState, message, codeError, enablePreview, stream, streamProfiles,
                autoProfile, mask0, null)
        }
    }

    /**
     * Writes a fixed order of 26 name/value pairs and handles nulls inside each value adapter, not
     * at the top level.
     */
    override fun toJson(writer: JsonWriter, value: RequiredVipResponse?) {
        // A null response is rejected outright. Callers that need null support wrap this adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("preview_url")
        // The nullable adapters write JSON null for a null property. Whether that pair is kept in
        // the output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.previewUrl)
        writer.name("require_vip_name")
        nullableStringAdapter.toJson(writer, value.requireVipName)
        writer.name("require_vip_price")
        nullableStringAdapter.toJson(writer, value.requireVipPrice)
        writer.name("trailer_url")
        nullableStringAdapter.toJson(writer, value.trailerUrl)
        writer.name("is_tvod")
        nullableBooleanAdapter.toJson(writer, value.isTvod)
        writer.name("require_vip_plan")
        nullableStringAdapter.toJson(writer, value.requireVipPlan)
        writer.name("require_vip_image")
        nullableStringAdapter.toJson(writer, value.requireVipImage)
        writer.name("require_vip_description")
        nullableStringAdapter.toJson(writer, value.requireVipDescription)
        writer.name("require_vip_title")
        nullableStringAdapter.toJson(writer, value.requireVipTitle)
        writer.name("btn_active")
        nullableStringAdapter.toJson(writer, value.requireVipBtnActive)
        writer.name("btn_skip")
        nullableStringAdapter.toJson(writer, value.requireVipBtnSkip)
        writer.name("url_dash")
        nullableStringAdapter.toJson(writer, value.urlDash)
        writer.name("url_dash_h265")
        nullableStringAdapter.toJson(writer, value.urlDashH265)
        writer.name("url_dash_av1")
        nullableStringAdapter.toJson(writer, value.urlDashAV1)
        writer.name("url_dash_vp9")
        nullableStringAdapter.toJson(writer, value.urlDashVP9)
        writer.name("url_dash_dolby_vision")
        nullableStringAdapter.toJson(writer, value.urlDashDolbyVision)
        writer.name("url_dash_h265_hdr_10")
        nullableStringAdapter.toJson(writer, value.urlDashH265Hdr)
        writer.name("url_dash_h265_hdr_10_plus")
        nullableStringAdapter.toJson(writer, value.urlDashH265Hdr10Plus)
        writer.name("url_dash_h265_hlg")
        nullableStringAdapter.toJson(writer, value.urlDashH265Hlg)
        writer.name("status")
        // codeState is written back under status, and codeError under error_code, mirroring
        // indices 19 and 21 on the read side.
        nullableIntAdapter.toJson(writer, value.codeState)
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("error_code")
        nullableIntAdapter.toJson(writer, value.codeError)
        writer.name("enable_preview")
        nullableStringAdapter.toJson(writer, value.enablePreview)
        writer.name("data")
        nullableStreamAdapter.toJson(writer, value.stream)
        writer.name("stream_profiles")
        nullableListOfStreamProfileAdapter.toJson(writer, value.streamProfiles)
        writer.name("auto_profile")
        nullableStringAdapter.toJson(writer, value.autoProfile)
        // Closes the object opened by beginObject. No key is written conditionally, so every call
        // emits the same set of names.
        writer.endObject()
    }
}
