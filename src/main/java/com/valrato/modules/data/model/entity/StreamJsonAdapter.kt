/*
 * Converts between a JSON object and a Stream value through Moshi, reading and writing 56
 * snake_case keys. The constructor asks Moshi once for one adapter per value type, and fromJson
 * and toJson reuse those adapters for every key of that type. fromJson matches each key by its
 * position in the options table, keeps the value in a local and clears one bit per key in two Int
 * masks. When every key was seen it calls Stream's constructor directly; otherwise it calls
 * Kotlin's default-argument constructor through a cached reflective Constructor, so parameters
 * whose keys were absent get their declared defaults. toJson writes the same keys in the same
 * order.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All nested adapters are requested here, so building this adapter fails at once if Moshi cannot
 * supply an adapter for Warning, StreamProfile, Stream.NoAdsBuyPackageInStream or
 * Stream.Resolution.
 */
public class StreamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Stream>() {
  /**
   * The position of each key is the contract for the rest of the class: index i selects branch i
   * in fromJson and mask bit i (keys 0–31 in mask0, keys 32–55 in mask1). For example "url" is
   * index 7, so it clears 0x80 in mask0. Inserting a key in the middle shifts every later branch
   * and bit, and all of them must be renumbered.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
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
      "ping_mqtt",
      "mqtt_mode",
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
      "url_dash_drm_av1",
      "url_dash_av1",
      "url_dash_drm_vp9",
      "url_dash_vp9",
      "url_dash_drm_dolby_vision",
      "url_dash_dolby_vision",
      "url_dash_drm_h265_hdr_10",
      "url_dash_h265_hdr_10",
      "url_dash_drm_h265_hdr_10_plus",
      "url_dash_h265_hdr_10_plus",
      "url_dash_drm_h265_hlg",
      "url_dash_h265_hlg",
      "ttl_preview",
      "tip_img",
      "tip_img_shoppertainment",
      "noads_buy_package_instream",
      "resolution",
      "stream_profiles",
      "auto_profile",
      "enable_p2p_draribex",
      "content_id_p2p_draribex",
      "type_support_p2p_draribex",
      "bandwidth_meter")

  /**
   * One instance serves every nullable String key, not only "name".
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Uses the boxed Integer type, so Moshi's standard adapter returns null for a JSON null instead
   * of failing. It is shared by intro_from, start_content, end_content, ping_qnet and
   * timeshift_drm.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "timeStartIntro")

  /**
   * Boxed Long, used for must_revalidate and revalidate_span.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "timeRevalidate")

  /**
   * Boxed Boolean, used for ping_enable and ping_enc.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "pingEnable")

  /**
   * The parameterized type keeps Warning as the element type, so Moshi builds each list element
   * with Warning's adapter rather than reading untyped maps.
   */
  private val nullableListOfWarningAdapter: JsonAdapter<List<Warning>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Warning::class.java), emptySet(),
          "warning")

  private val nullableNoAdsBuyPackageInStreamAdapter:
      JsonAdapter<Stream.NoAdsBuyPackageInStream?> =
      moshi.adapter(Stream.NoAdsBuyPackageInStream::class.java, emptySet(),
          "noAdsBuyPackageInStream")

  private val nullableResolutionAdapter: JsonAdapter<Stream.Resolution?> =
      moshi.adapter(Stream.Resolution::class.java, emptySet(), "resolution")

  /**
   * Built the same way as the Warning list, with StreamProfile as the element type.
   */
  private val nullableListOfStreamProfileAdapter: JsonAdapter<List<StreamProfile>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StreamProfile::class.java),
          emptySet(), "streamProfiles")

  /**
   * Lazily filled cache of Stream's default-argument constructor. Volatile makes a constructor
   * stored by one thread visible to the others. Two threads that race may both look it up and
   * store equal Constructor objects, which does no harm.
   */
  @Volatile
  private var constructorRef: Constructor<Stream>? = null

  /**
   * The label is exactly 28 characters, so the preset capacity fits it without growth.
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Stream").append(')') }

  /**
   * Expects the reader to be positioned at a JSON object; beginObject rejects any other token,
   * including a top-level null. Values are read in whatever order the keys arrive. The object is
   * built only after endObject, once all keys have been consumed.
   */
  public override fun fromJson(reader: JsonReader): Stream {
    // All 32 bits start set, meaning "not seen". Each recognized key clears its own bit.
    var mask0 = -1
    reader.beginObject()
    // Each local starts as null. For a key that never appears, the null is still passed, but its
    // mask bit stays set, so the constructor applies the parameter's default instead of this null.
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
    var pingMqtt: String? = null
    var mqttMode: String? = null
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
    var urlDashDrmAV1: String? = null
    var urlDashAV1: String? = null
    var urlDashDrmVP9: String? = null
    var urlDashVP9: String? = null
    var urlDashDrmDolbyVision: String? = null
    var urlDashDolbyVision: String? = null
    var urlDashDrmH265Hdr: String? = null
    var urlDashH265Hdr: String? = null
    var urlDashDrmH265Hdr10Plus: String? = null
    var urlDashH265Hdr10Plus: String? = null
    var urlDashDrmH265Hlg: String? = null
    var urlDashH265Hlg: String? = null
    var ttlPreview: String? = null
    var tipImage: String? = null
    var tipImgShoppertainment: String? = null
    var noAdsBuyPackageInStream: Stream.NoAdsBuyPackageInStream? = null
    var resolution: Stream.Resolution? = null
    var streamProfile: List<StreamProfile>? = null
    var autoProfile: String? = null
    var enableP2pDraribex: String? = null
    var contentIdP2pDraribex: String? = null
    var typeSupportP2pDraribex: String? = null
    var bandwidthMeter: String? = null
    // Only the low 24 bits, for keys 32–55, are ever cleared. The top 8 bits stay set in every
    // case.
    var mask1 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys missing from options are skipped together with their values, however deeply
          // nested, so unknown fields in the input are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null stores null and still clears the bit. A key sent as null
          // therefore overrides any default, while an omitted key does not.
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          vipPlan = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          vipImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          overlayLogo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          timeStartIntro = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          timeStartContent = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          timeEndContent = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          urlSub = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          // Key "url_dash_drm" fills urlDash; the JSON names and the property names differ in
          // several places, and the mapping exists only in these branches and in toJson.
          urlDash = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          urlTrailer = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          urlDashNoDrm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          // "must_revalidate" is read as a Long into timeRevalidate, not as a Boolean.
          timeRevalidate = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          timeRevalidateSpan = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          operatorId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          sessionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          merchant = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          pingEnable = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          pingSession = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          pingEncrypt = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          pingMqtt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x100000.inv()
        }
        21 -> {
          mqttMode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x200000.inv()
        }
        22 -> {
          pingQnet = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x400000.inv()
        }
        23 -> {
          timeShiftDrm = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x800000.inv()
        }
        24 -> {
          // The bare key "dash" fills urlTimeShiftDash.
          urlTimeShiftDash = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000000.inv()
        }
        25 -> {
          timeShift24hUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000000.inv()
        }
        26 -> {
          pingMulticast = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000000.inv()
        }
        27 -> {
          // A repeated key overwrites the earlier value; its bit is already clear, so clearing it
          // again changes nothing.
          warning = nullableListOfWarningAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000000.inv()
        }
        28 -> {
          streamSession = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000000.inv()
        }
        29 -> {
          audio = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20000000.inv()
        }
        30 -> {
          // "audio_img" fills backgroundAudio.
          backgroundAudio = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40000000.inv()
        }
        31 -> {
          urlDashDrmH265 = nullableStringAdapter.fromJson(reader)
          // 0x80000000 does not fit in an Int literal, so it is converted: toInt() gives
          // Int.MIN_VALUE (sign bit only), and inv() gives 0x7FFFFFFF, which clears bit 31 for key
          // 31.
          mask0 = mask0 and 0x80000000.toInt().inv()
        }
        32 -> {
          urlDashH265 = nullableStringAdapter.fromJson(reader)
          // From index 32 on, the bit is index minus 32 in mask1. Here index 32 maps to bit 0.
          mask1 = mask1 and 0x1.inv()
        }
        33 -> {
          urlDashDrmAV1 = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x2.inv()
        }
        34 -> {
          urlDashAV1 = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x4.inv()
        }
        35 -> {
          urlDashDrmVP9 = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x8.inv()
        }
        36 -> {
          urlDashVP9 = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x10.inv()
        }
        37 -> {
          urlDashDrmDolbyVision = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x20.inv()
        }
        38 -> {
          urlDashDolbyVision = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x40.inv()
        }
        39 -> {
          urlDashDrmH265Hdr = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x80.inv()
        }
        40 -> {
          urlDashH265Hdr = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x100.inv()
        }
        41 -> {
          urlDashDrmH265Hdr10Plus = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x200.inv()
        }
        42 -> {
          urlDashH265Hdr10Plus = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x400.inv()
        }
        43 -> {
          urlDashDrmH265Hlg = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x800.inv()
        }
        44 -> {
          urlDashH265Hlg = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x1000.inv()
        }
        45 -> {
          ttlPreview = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x2000.inv()
        }
        46 -> {
          tipImage = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x4000.inv()
        }
        47 -> {
          tipImgShoppertainment = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x8000.inv()
        }
        48 -> {
          noAdsBuyPackageInStream = nullableNoAdsBuyPackageInStreamAdapter.fromJson(reader)
          mask1 = mask1 and 0x10000.inv()
        }
        49 -> {
          resolution = nullableResolutionAdapter.fromJson(reader)
          mask1 = mask1 and 0x20000.inv()
        }
        50 -> {
          // "stream_profiles" is kept in the local streamProfile and passed as the streamProfiles
          // parameter.
          streamProfile = nullableListOfStreamProfileAdapter.fromJson(reader)
          mask1 = mask1 and 0x40000.inv()
        }
        51 -> {
          autoProfile = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x80000.inv()
        }
        52 -> {
          enableP2pDraribex = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x100000.inv()
        }
        53 -> {
          contentIdP2pDraribex = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x200000.inv()
        }
        54 -> {
          typeSupportP2pDraribex = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x400000.inv()
        }
        55 -> {
          // Last key, index 55, which is bit 23 (0x800000) of mask1. A 57th key would use bit 24
          // (0x1000000), and the full-object test below would then have to compare mask1 with
          // 0xfe000000.
          bandwidthMeter = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x800000.inv()
        }
        else -> {
        }
      }
    }
    // Consumes the closing brace, so the reader is left after this object for any caller that
    // reads further.
    reader.endObject()
    // The fast path requires all 56 keys to have been present. With every key seen, mask0 is 0 and
    // mask1 keeps only its unused top 8 bits: 0xff000000 as an Int is -16777216. Input such as
    // {"name":"A"} leaves mask0 at 0xFFFFFFFE and takes the reflective branch.
    if (mask0 == 0 && mask1 == 0xff000000.toInt()) {
        // Every parameter came from the input, so no default is needed, and this direct call
        // avoids reflection.
        return Stream(name = name, vipPlan = vipPlan, vipImage = vipImage, overlayLogo =
        overlayLogo, timeStartIntro = timeStartIntro,
          timeStartContent = timeStartContent, timeEndContent = timeEndContent, url = url, urlSub = urlSub, urlDash = urlDash, urlTrailer = urlTrailer, urlDashNoDrm = urlDashNoDrm, timeRevalidate = timeRevalidate, timeRevalidateSpan = timeRevalidateSpan, operatorId = operatorId, sessionId = sessionId, merchant = merchant, pingEnable = pingEnable, pingSession = pingSession, pingEncrypt = pingEncrypt, pingMqtt = pingMqtt, mqttMode = mqttMode, pingQnet = pingQnet, timeShiftDrm = timeShiftDrm, urlTimeShiftDash = urlTimeShiftDash, timeShift24hUrl = timeShift24hUrl, pingMulticast = pingMulticast, warning = warning, streamSession = streamSession, audio = audio, backgroundAudio = backgroundAudio, urlDashDrmH265 = urlDashDrmH265, urlDashH265 = urlDashH265, urlDashDrmAV1 = urlDashDrmAV1, urlDashAV1 = urlDashAV1, urlDashDrmVP9 = urlDashDrmVP9, urlDashVP9 = urlDashVP9, urlDashDrmDolbyVision = urlDashDrmDolbyVision, urlDashDolbyVision = urlDashDolbyVision, urlDashDrmH265Hdr = urlDashDrmH265Hdr, urlDashH265Hdr = urlDashH265Hdr, urlDashDrmH265Hdr10Plus = urlDashDrmH265Hdr10Plus, urlDashH265Hdr10Plus = urlDashH265Hdr10Plus, urlDashDrmH265Hlg = urlDashDrmH265Hlg, urlDashH265Hlg = urlDashH265Hlg, ttlPreview = ttlPreview, tipImage = tipImage, tipImgShoppertainment = tipImgShoppertainment, noAdsBuyPackageInStream = noAdsBuyPackageInStream, resolution = resolution, streamProfiles = streamProfile, autoProfile = autoProfile, enableP2pDraribex = enableP2pDraribex, contentIdP2pDraribex = contentIdP2pDraribex, typeSupportP2pDraribex = typeSupportP2pDraribex, bandwidthMeter = bandwidthMeter)
    } else {
      // The parameter list must match Stream's primary constructor in order and type. Nullable
      // Int, Long and Boolean parameters appear as boxed classes, and both lists appear as raw
      // List because of erasure. The list then ends with two primitive Int masks and the marker
      // class that identify Kotlin's default-argument constructor. getDeclaredConstructor throws
      // if Stream's parameters change and this list is not updated.
      val localConstructor: Constructor<Stream> = this.constructorRef ?:
          Stream::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, Boolean::class.javaObjectType,
          String::class.java, Boolean::class.javaObjectType, String::class.java,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java,
          List::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java,
          Stream.NoAdsBuyPackageInStream::class.java, Stream.Resolution::class.java,
          List::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stores the constructor so the lookup happens at most once per racing thread, not on
            // every call.
            this.constructorRef = it
          }
      // Passes the values, then mask0 and mask1, whose set bits tell the constructor which
      // parameters to replace with their defaults, then null for the marker argument.
      return localConstructor.newInstance(name, vipPlan, vipImage, overlayLogo, timeStartIntro,
          timeStartContent, timeEndContent, url, urlSub, urlDash, urlTrailer, urlDashNoDrm,
          timeRevalidate, timeRevalidateSpan, operatorId, sessionId,
          merchant, pingEnable, pingSession, pingEncrypt,
          pingMqtt, mqttMode, pingQnet, timeShiftDrm,
          urlTimeShiftDash, timeShift24hUrl, pingMulticast,
          warning, streamSession, audio, backgroundAudio, urlDashDrmH265,
          urlDashH265, urlDashDrmAV1, urlDashAV1, urlDashDrmVP9, urlDashVP9,
          urlDashDrmDolbyVision, urlDashDolbyVision, urlDashDrmH265Hdr, urlDashH265Hdr,
          urlDashDrmH265Hdr10Plus, urlDashH265Hdr10Plus, urlDashDrmH265Hlg, urlDashH265Hlg,
          ttlPreview, tipImage, tipImgShoppertainment,
          noAdsBuyPackageInStream, resolution, streamProfile, autoProfile,
          enableP2pDraribex, contentIdP2pDraribex,
          typeSupportP2pDraribex, bandwidthMeter, mask0, mask1, null)
    }
  }

  /**
   * Writes a non-null Stream only. Callers that need to write a null must use the nullSafe()
   * wrapper, as the exception message says.
   */
  public override fun toJson(writer: JsonWriter, value_: Stream?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Writes every key in the same order as the options table, including those whose value is
    // null. Whether a null pair appears in the output is decided by the writer's serializeNulls
    // setting. When such pairs are dropped, reading the JSON back gives the parameter's default
    // rather than null.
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
    // urlDash goes out under "url_dash_drm", mirroring branch 9 of fromJson.
    nullableStringAdapter.toJson(writer, value_.urlDash)

    writer.name("trailer_url")
    nullableStringAdapter.toJson(writer, value_.urlTrailer)

    writer.name("url_dash_no_drm")
    nullableStringAdapter.toJson(writer, value_.urlDashNoDrm)

    writer.name("must_revalidate")
    // timeRevalidate is written as a number under "must_revalidate".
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

    writer.name("ping_mqtt")
    nullableStringAdapter.toJson(writer, value_.pingMqtt)

    writer.name("mqtt_mode")
    nullableStringAdapter.toJson(writer, value_.mqttMode)

    writer.name("ping_qnet")
    nullableIntAdapter.toJson(writer, value_.pingQnet)

    writer.name("timeshift_drm")
    nullableIntAdapter.toJson(writer, value_.timeShiftDrm)

    writer.name("dash")
    // urlTimeShiftDash goes out under the key "dash".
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
    // backgroundAudio goes out under "audio_img".
    nullableStringAdapter.toJson(writer, value_.backgroundAudio)

    writer.name("url_dash_drm_h265")
    nullableStringAdapter.toJson(writer, value_.urlDashDrmH265)

    writer.name("url_dash_h265")
    nullableStringAdapter.toJson(writer, value_.urlDashH265)

    writer.name("url_dash_drm_av1")
    nullableStringAdapter.toJson(writer, value_.urlDashDrmAV1)

    writer.name("url_dash_av1")
    nullableStringAdapter.toJson(writer, value_.urlDashAV1)

    writer.name("url_dash_drm_vp9")
    nullableStringAdapter.toJson(writer, value_.urlDashDrmVP9)

    writer.name("url_dash_vp9")
    nullableStringAdapter.toJson(writer, value_.urlDashVP9)

    writer.name("url_dash_drm_dolby_vision")
    nullableStringAdapter.toJson(writer, value_.urlDashDrmDolbyVision)

    writer.name("url_dash_dolby_vision")
    nullableStringAdapter.toJson(writer, value_.urlDashDolbyVision)

    writer.name("url_dash_drm_h265_hdr_10")
    nullableStringAdapter.toJson(writer, value_.urlDashDrmH265Hdr)

    writer.name("url_dash_h265_hdr_10")
    nullableStringAdapter.toJson(writer, value_.urlDashH265Hdr)

    writer.name("url_dash_drm_h265_hdr_10_plus")
    nullableStringAdapter.toJson(writer, value_.urlDashDrmH265Hdr10Plus)

    writer.name("url_dash_h265_hdr_10_plus")
    nullableStringAdapter.toJson(writer, value_.urlDashH265Hdr10Plus)

    writer.name("url_dash_drm_h265_hlg")
    nullableStringAdapter.toJson(writer, value_.urlDashDrmH265Hlg)

    writer.name("url_dash_h265_hlg")
    nullableStringAdapter.toJson(writer, value_.urlDashH265Hlg)

    writer.name("ttl_preview")
    nullableStringAdapter.toJson(writer, value_.ttlPreview)

    writer.name("tip_img")
    nullableStringAdapter.toJson(writer, value_.tipImage)

    writer.name("tip_img_shoppertainment")
    nullableStringAdapter.toJson(writer, value_.tipImgShoppertainment)

    writer.name("noads_buy_package_instream")
    // The nested object is written by Moshi's adapter for Stream.NoAdsBuyPackageInStream; a null
    // writes a JSON null.
    nullableNoAdsBuyPackageInStreamAdapter.toJson(writer, value_.noAdsBuyPackageInStream)

    writer.name("resolution")
    nullableResolutionAdapter.toJson(writer, value_.resolution)

    writer.name("stream_profiles")
    // The property streamProfiles goes out under "stream_profiles", which fromJson reads back
    // through index 50.
    nullableListOfStreamProfileAdapter.toJson(writer, value_.streamProfiles)

    writer.name("auto_profile")
    nullableStringAdapter.toJson(writer, value_.autoProfile)

    writer.name("enable_p2p_draribex")
    nullableStringAdapter.toJson(writer, value_.enableP2pDraribex)

    writer.name("content_id_p2p_draribex")
    nullableStringAdapter.toJson(writer, value_.contentIdP2pDraribex)

    writer.name("type_support_p2p_draribex")
    nullableStringAdapter.toJson(writer, value_.typeSupportP2pDraribex)

    writer.name("bandwidth_meter")
    nullableStringAdapter.toJson(writer, value_.bandwidthMeter)

    // Closes the object opened above; each key written in between must be followed by exactly one
    // value, which each adapter call supplies.
    writer.endObject()
  }
}
