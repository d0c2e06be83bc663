/*
 * Converts between JSON objects and RequiredVipResponse.Stream by mapping 34 JSON names to
 * constructor arguments, handing each value to a Moshi adapter for its type. fromJson walks the
 * object once. It keeps each recognized value in a local variable and clears that property's bit
 * in one of two Int masks. It then calls the primary constructor if every name appeared; otherwise
 * it calls the reflective default-argument constructor with the masks, so absent properties take
 * the defaults declared on Stream. toJson writes all 34 names in the order of the options list.
 * The per-type adapters are fetched from Moshi once, at construction, and the only mutable state
 * is the cached reflective constructor.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.Warning
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only by the field initializers below to look up nested adapters; it
 * is not kept as a property.
 */
public class RequiredVipResponse_StreamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RequiredVipResponse.Stream>() {
    /**
     * The position of each name here is the branch number in fromJson's when, and the bit it
     * clears. Inserting or reordering an entry without renumbering the branches and masks would
     * send values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "require_vip_plan",
        "require_vip_image",
        "overlay_logo",
        "intro_from",
        "start_content",
        "end_content",
        "url",
        "url_sub",
        "url_dash_drm",
        "trailer_url",
        "url_dash_no_drm",
        "must_revalidate",
        "revalidate_span",
        "operator",
        "session",
        "merchant",
        "ping_enable",
        "ping_session",
        "ping_enc",
        "ping_qnet",
        "timeshift_drm",
        "dash",
        "timeshift_url",
        "ping_multicast",
        "warning",
        "stream_session",
        "audio",
        "audio_img",
        "url_dash_drm_h265",
        "url_dash_h265",
        "ttl_preview",
        "require_obj_msg",
        "bandwidth_meter",
    )

    /**
     * This one instance serves every nullable String property; the last argument is the first
     * property that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "name")

    /**
     * Looks up the boxed Integer type so a JSON null can come back as null; it is shared by
     * intro_from, start_content, end_content, ping_qnet and timeshift_drm.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "timeStartIntro")

    /**
     * Used for must_revalidate and revalidate_span.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
        emptySet(), "timeRevalidate")

    /**
     * Used for ping_enable and ping_enc.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "pingEnable")

    /**
     * Built with Types.newParameterizedType so Moshi returns a List adapter whose elements are
     * decoded by the adapter for Warning.
     */
    private val nullableListOfWarningAdapter: JsonAdapter<List<Warning>?> =
        moshi.adapter<List<Warning>?>(Types.newParameterizedType(List::class.java,
            Warning::class.java), emptySet(), "warning")

    /**
     * Decodes the nested require_obj_msg object.
     */
    private val nullableRequiredVipMessageAdapter: JsonAdapter<RequiredVipResponse.Stream.RequiredVipMessage?> =
        moshi.adapter<RequiredVipResponse.Stream.RequiredVipMessage?>(RequiredVipResponse.Stream.RequiredVipMessage::class.java,
            emptySet(), "requiredVipMessage")

    @Volatile
    private var constructorRef: Constructor<RequiredVipResponse.Stream>? = null

    /**
     * Capacity 48 is the exact length: 21 characters for "GeneratedJsonAdapter(", 26 for the type
     * name and 1 for ')'.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("RequiredVipResponse.Stream").append(')')
    }

    /**
     * Every property starts as null. If a name appears twice, the later value overwrites the
     * earlier one, and its bit is already clear. Exceptions from the nested adapters propagate
     * unchanged.
     */
    override fun fromJson(reader: JsonReader): RequiredVipResponse.Stream {
        var name: String? = null
        var vipPlan: String? = null
        var vipImage: String? = null
        var overlayLogo: String? = null
        var timeStartIntro: Int? = null
        var timeStartContent: Int? = null
        var timeEndContent: Int? = null
        var url: String? = null
        var urlSub: String? = null
        var urlDash: String? = null
        var urlTrailer: String? = null
        var urlDashNoDrm: String? = null
        var timeRevalidate: Long? = null
        var timeRevalidateSpan: Long? = null
        var operatorId: String? = null
        var sessionId: String? = null
        var merchant: String? = null
        var pingEnable: Boolean? = null
        var pingSession: String? = null
        var pingEncrypt: Boolean? = null
        var pingQnet: Int? = null
        var timeShiftDrm: Int? = null
        var urlTimeShiftDash: String? = null
        var timeShift24hUrl: String? = null
        var pingMulticast: String? = null
        var warning: List<Warning>? = null
        var streamSession: String? = null
        var audio: String? = null
        var backgroundAudio: String? = null
        var urlDashDrmH265: String? = null
        var urlDashH265: String? = null
        var ttlPreview: String? = null
        var requiredVipMessage: RequiredVipResponse.Stream.RequiredVipMessage? = null
        var bandwidthMeter: String? = null
        // Both masks start with all bits set. Bit i of mask0 stands for option i (0 to 31), and
        // bit i of mask1 stands for option 32+i. A bit still set when the object is built means
        // "use the default" for that property.
        var mask0 = -1
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching entry in options. When nothing matches it
            // returns -1 without consuming the name, which is why the -1 branch must call skipName
            // first.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    // A present name clears its bit even when its value is JSON null, so an
                    // explicit null reaches the constructor as null instead of falling back to the
                    // default.
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                1 -> {
                    vipPlan = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    vipImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0004.inv()
                }
                3 -> {
                    overlayLogo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0008.inv()
                }
                4 -> {
                    timeStartIntro = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0010.inv()
                }
                5 -> {
                    timeStartContent = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0020.inv()
                }
                6 -> {
                    timeEndContent = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0040.inv()
                }
                7 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0080.inv()
                }
                8 -> {
                    urlSub = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0100.inv()
                }
                9 -> {
                    urlDash = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0200.inv()
                }
                10 -> {
                    urlTrailer = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0400.inv()
                }
                11 -> {
                    urlDashNoDrm = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_0800.inv()
                }
                12 -> {
                    timeRevalidate = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_1000.inv()
                }
                13 -> {
                    timeRevalidateSpan = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_2000.inv()
                }
                14 -> {
                    operatorId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_4000.inv()
                }
                15 -> {
                    sessionId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000_8000.inv()
                }
                16 -> {
                    merchant = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001_0000.inv()
                }
                17 -> {
                    pingEnable = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002_0000.inv()
                }
                18 -> {
                    pingSession = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0004_0000.inv()
                }
                19 -> {
                    pingEncrypt = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0008_0000.inv()
                }
                20 -> {
                    pingQnet = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0010_0000.inv()
                }
                21 -> {
                    timeShiftDrm = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0020_0000.inv()
                }
                22 -> {
                    urlTimeShiftDash = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0040_0000.inv()
                }
                23 -> {
                    timeShift24hUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0080_0000.inv()
                }
                24 -> {
                    pingMulticast = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0100_0000.inv()
                }
                25 -> {
                    warning = nullableListOfWarningAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0200_0000.inv()
                }
                26 -> {
                    streamSession = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0400_0000.inv()
                }
                27 -> {
                    audio = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0800_0000.inv()
                }
                28 -> {
                    backgroundAudio = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000_0000.inv()
                }
                29 -> {
                    urlDashDrmH265 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000_0000.inv()
                }
                30 -> {
                    urlDashH265 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000_0000.inv()
                }
                31 -> {
                    ttlPreview = nullableStringAdapter.fromJson(reader)
                    // Bit 31 is cleared with the Int 0x7FFF_FFFF because 0x8000_0000 would be a
                    // Long literal in Kotlin; the result is the same as the inv() form used above.
                    mask0 = mask0 and 0x7FFF_FFFF
                }
                32 -> {
                    requiredVipMessage = nullableRequiredVipMessageAdapter.fromJson(reader)
                    // Options 32 and 33 do not fit in mask0, so they use bits 0 and 1 of mask1.
                    mask1 = mask1 and 0x0000_0001.inv()
                }
                33 -> {
                    bandwidthMeter = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x0000_0002.inv()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for any enclosing
        // adapter.
        reader.endObject()
        // When every name has been seen, mask0 is 0 and mask1 is -1 with bits 0 and 1 cleared,
        // which is -4. Only then can the plain constructor receive a value for every parameter.
        // For example, an object holding just name and url leaves mask0 = 0xFFFFFF7E, so the else
        // branch runs.
        if (mask0 == 0 && mask1 == -4) {
            @Suppress("UNCHECKED_CAST")
            return RequiredVipResponse.Stream(
                name,
                vipPlan,
                vipImage,
                overlayLogo,
                timeStartIntro,
                timeStartContent,
                timeEndContent,
                url,
                urlSub,
                urlDash,
                urlTrailer,
                urlDashNoDrm,
                timeRevalidate,
                timeRevalidateSpan,
                operatorId,
                sessionId,
                merchant,
                pingEnable,
                pingSession,
                pingEncrypt,
                pingQnet,
                timeShiftDrm,
                urlTimeShiftDash,
                timeShift24hUrl,
                pingMulticast,
                warning,
                streamSession,
                audio,
                backgroundAudio,
                urlDashDrmH265,
                urlDashH265,
                ttlPreview,
                requiredVipMessage,
                bandwidthMeter,
            )
        } else {
            // These parameter types must match the synthetic constructor Kotlin emits for default
            // arguments. They are the 34 property types in declaration order with primitives
            // boxed, then one primitive Int mask per 32 parameters (two here), then the marker
            // class.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RequiredVipResponse.Stream> = this.constructorRef ?:
                RequiredVipResponse.Stream::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaObjectType,
                    Long::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    RequiredVipResponse.Stream.RequiredVipMessage::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // mask0 and mask1 are passed through so that each still-set bit makes the constructor
            // use that property's default; the trailing null fills the marker parameter.
            // Exceptions thrown inside the constructor arrive wrapped in
            // InvocationTargetException.
            return localConstructor.newInstance(
                name,
                vipPlan,
                vipImage,
                overlayLogo,
                timeStartIntro,
                timeStartContent,
                timeEndContent,
                url,
                urlSub,
                urlDash,
                urlTrailer,
                urlDashNoDrm,
                timeRevalidate,
                timeRevalidateSpan,
                operatorId,
                sessionId,
                merchant,
                pingEnable,
                pingSession,
                pingEncrypt,
                pingQnet,
                timeShiftDrm,
                urlTimeShiftDash,
                timeShift24hUrl,
                pingMulticast,
                warning,
                streamSession,
                audio,
                backgroundAudio,
                urlDashDrmH265,
                urlDashH265,
                ttlPreview,
                requiredVipMessage,
                bandwidthMeter,
                mask0,
                mask1,
                null,
            )
        }
    }

    /**
     * Writes all 34 properties under the same JSON names the options list reads. Null values go
     * through nullable adapters, so whether they appear as null or are dropped depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: RequiredVipResponse.Stream?) {
        // A null Stream cannot be written as an object, so this throws instead of emitting
        // anything; a nullSafe() wrapper handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("require_vip_plan")
        nullableStringAdapter.toJson(writer, value_.vipPlan)

        writer.name("require_vip_image")
        nullableStringAdapter.toJson(writer, value_.vipImage)

        writer.name("overlay_logo")
        nullableStringAdapter.toJson(writer, value_.overlayLogo)

        writer.name("intro_from")
        nullableIntAdapter.toJson(writer, value_.timeStartIntro)

        writer.name("start_content")
        nullableIntAdapter.toJson(writer, value_.timeStartContent)

        writer.name("end_content")
        nullableIntAdapter.toJson(writer, value_.timeEndContent)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)

        writer.name("url_sub")
        nullableStringAdapter.toJson(writer, value_.urlSub)

        writer.name("url_dash_drm")
        nullableStringAdapter.toJson(writer, value_.urlDash)

        writer.name("trailer_url")
        nullableStringAdapter.toJson(writer, value_.urlTrailer)

        writer.name("url_dash_no_drm")
        nullableStringAdapter.toJson(writer, value_.urlDashNoDrm)

        writer.name("must_revalidate")
        nullableLongAdapter.toJson(writer, value_.timeRevalidate)

        writer.name("revalidate_span")
        nullableLongAdapter.toJson(writer, value_.timeRevalidateSpan)

        writer.name("operator")
        nullableStringAdapter.toJson(writer, value_.operatorId)

        writer.name("session")
        nullableStringAdapter.toJson(writer, value_.sessionId)

        writer.name("merchant")
        nullableStringAdapter.toJson(writer, value_.merchant)

        writer.name("ping_enable")
        nullableBooleanAdapter.toJson(writer, value_.pingEnable)

        writer.name("ping_session")
        nullableStringAdapter.toJson(writer, value_.pingSession)

        writer.name("ping_enc")
        nullableBooleanAdapter.toJson(writer, value_.pingEncrypt)

        writer.name("ping_qnet")
        nullableIntAdapter.toJson(writer, value_.pingQnet)

        writer.name("timeshift_drm")
        nullableIntAdapter.toJson(writer, value_.timeShiftDrm)

        // The JSON names and the property names differ here and elsewhere: "dash" holds
        // urlTimeShiftDash and "timeshift_url" holds timeShift24hUrl. When editing, match entries
        // by JSON name.
        writer.name("dash")
        nullableStringAdapter.toJson(writer, value_.urlTimeShiftDash)

        writer.name("timeshift_url")
        nullableStringAdapter.toJson(writer, value_.timeShift24hUrl)

        writer.name("ping_multicast")
        nullableStringAdapter.toJson(writer, value_.pingMulticast)

        writer.name("warning")
        nullableListOfWarningAdapter.toJson(writer, value_.warning)

        writer.name("stream_session")
        nullableStringAdapter.toJson(writer, value_.streamSession)

        writer.name("audio")
        nullableStringAdapter.toJson(writer, value_.audio)

        writer.name("audio_img")
        nullableStringAdapter.toJson(writer, value_.backgroundAudio)

        writer.name("url_dash_drm_h265")
        nullableStringAdapter.toJson(writer, value_.urlDashDrmH265)

        writer.name("url_dash_h265")
        nullableStringAdapter.toJson(writer, value_.urlDashH265)

        writer.name("ttl_preview")
        nullableStringAdapter.toJson(writer, value_.ttlPreview)

        writer.name("require_obj_msg")
        nullableRequiredVipMessageAdapter.toJson(writer, value_.requiredVipMessage)

        writer.name("bandwidth_meter")
        nullableStringAdapter.toJson(writer, value_.bandwidthMeter)

        writer.endObject()
    }
}
