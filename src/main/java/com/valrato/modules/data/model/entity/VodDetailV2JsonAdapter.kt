/*
 * Converts VodDetailV2 objects to and from JSON objects through Moshi. The constructor asks Moshi
 * once for a child adapter per value type, and both directions delegate every property value to
 * those adapters. fromJson matches each name against a fixed table, stores the value in a local
 * and clears one bit per seen name in two masks. After the object ends, the masks decide between
 * the plain constructor and a cached reflective constructor that fills absent properties with
 * their Kotlin defaults. toJson writes all 35 names in table order, and the only mutable state
 * kept between calls is that cached constructor.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.playos.Block
import com.valrato.modules.data.model.remote.TrackingData
import java.lang.reflect.Constructor

/**
 * Holds no per-call state apart from the cached constructor, so one instance can serve repeated
 * reads and writes; it needs a Moshi that can supply adapters for every nested type listed below.
 */
public class VodDetailV2JsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VodDetailV2>() {
  /**
   * The position of each name in this table is the index selectName returns, and that index fixes
   * both the when branch and the mask bit, so inserting or reordering a name must shift the
   * branches and bits to match. Two JSON names differ from their property: website_url fills
   * webUrl and structures fills structureIds.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "ref_id", "title",
      "description", "short_description", "meta_data", "highlighted_info", "achievement_info",
      "image", "duration", "countries", "genres", "episode_total", "episode_current", "episodes",
      "episode_block_title", "drm", "source_provider", "episode_type", "app_id", "maturity_rating",
      "enable_report", "tracking", "is_kid", "blocks", "enable_ads", "website_url", "payment",
      "is_coming_soon", "structures", "overlay_logo", "is_tvod", "is_vip", "trailer_info",
      "shoppertainment")

  /**
   * One String adapter serves every String property, not just id; the last argument is only the
   * property name Moshi reports if the lookup fails.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Shared by meta_data, genres and structures, which are all lists of strings.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "metaData")

  /**
   * Shared by highlighted_info and achievement_info, since both hold the same element type.
   */
  private val nullableListOfVodImageMetaDataAdapter: JsonAdapter<List<VodImageMetaData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VodImageMetaData::class.java),
      emptySet(), "highlightedInfo")

  private val nullableImageUrlsAdapter: JsonAdapter<VodDetailV2.ImageUrls?> =
      moshi.adapter(VodDetailV2.ImageUrls::class.java, emptySet(), "image")

  private val nullableListOfEpisodeAdapter: JsonAdapter<List<VodDetailV2.Episode>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VodDetailV2.Episode::class.java),
      emptySet(), "episodes")

  private val nullableMaturityRatingAdapter: JsonAdapter<VodDetailV2.MaturityRating?> =
      moshi.adapter(VodDetailV2.MaturityRating::class.java, emptySet(), "maturityRating")

  private val nullableTrackingDataAdapter: JsonAdapter<TrackingData?> =
      moshi.adapter(TrackingData::class.java, emptySet(), "tracking")

  private val nullableListOfBlockAdapter: JsonAdapter<List<Block>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Block::class.java), emptySet(),
      "blocks")

  private val nullablePaymentAdapter: JsonAdapter<VodDetailV2.Payment?> =
      moshi.adapter(VodDetailV2.Payment::class.java, emptySet(), "payment")

  private val nullableTrailerInfoAdapter: JsonAdapter<VodDetailV2.TrailerInfo?> =
      moshi.adapter(VodDetailV2.TrailerInfo::class.java, emptySet(), "trailerInfo")

  /**
   * Filled on the first read that lacks at least one name and reused afterwards; volatile so a
   * constructor stored by one thread is seen by others. Two threads may both look it up at once,
   * and the later write simply replaces the earlier one.
   */
  @Volatile
  private var constructorRef: Constructor<VodDetailV2>? = null

  /**
   * The capacity 33 matches the length of the built text, so the builder never grows.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("VodDetailV2").append(')') }

  /**
   * Each local starts as null and is overwritten only when its name appears; a name seen twice
   * keeps its last value. Null JSON values are accepted for every property, because each child
   * adapter is nullable.
   */
  override fun fromJson(reader: JsonReader): VodDetailV2 {
    var id: String? = null
    var refId: String? = null
    var title: String? = null
    var description: String? = null
    var shortDescription: String? = null
    var metaData: List<String>? = null
    var highlightedInfo: List<VodImageMetaData>? = null
    var achievementInfo: List<VodImageMetaData>? = null
    var image: VodDetailV2.ImageUrls? = null
    var duration: String? = null
    var countries: String? = null
    var genres: List<String>? = null
    var episodeTotal: String? = null
    var episodeCurrent: String? = null
    var episodes: List<VodDetailV2.Episode>? = null
    var episodeBlockTitle: String? = null
    var drm: String? = null
    var sourceProvider: String? = null
    var episodeType: String? = null
    var appId: String? = null
    var maturityRating: VodDetailV2.MaturityRating? = null
    var enableReport: String? = null
    var tracking: TrackingData? = null
    var isKid: String? = null
    var blocks: List<Block>? = null
    var enableAds: String? = null
    var webUrl: String? = null
    var payment: VodDetailV2.Payment? = null
    var isComingSoon: String? = null
    var structureIds: List<String>? = null
    var overlayLogo: String? = null
    var isTvod: String? = null
    var isVip: String? = null
    var trailerInfo: VodDetailV2.TrailerInfo? = null
    var shoppertainment: String? = null
    // Every bit starts at 1, meaning the name is absent. Index n clears bit n of mask0 for n below
    // 32 and bit n minus 32 of mask1 for 32 to 34, so 35 bits track 35 names.
    var mask0 = -1
    var mask1 = -1
    // Throws if the next token is not an object start, so a top-level null or array fails here
    // rather than returning an empty object.
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns -1 for names missing from the table, which reach the skip branch below.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          // Clearing the bit records that id was present even when its value was null, so an
          // explicit null is passed to the constructor rather than replaced by the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          refId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          shortDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          metaData = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          highlightedInfo = nullableListOfVodImageMetaDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          achievementInfo = nullableListOfVodImageMetaDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          image = nullableImageUrlsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          duration = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          countries = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          genres = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          episodeTotal = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          episodeCurrent = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          episodes = nullableListOfEpisodeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          episodeBlockTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          drm = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          sourceProvider = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          episodeType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          appId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          maturityRating = nullableMaturityRatingAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          enableReport = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          tracking = nullableTrackingDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          isKid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          blocks = nullableListOfBlockAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          enableAds = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          webUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          payment = nullablePaymentAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          isComingSoon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          structureIds = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          overlayLogo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          isTvod = nullableStringAdapter.fromJson(reader)
          // Bit 31 is the sign bit, and this constant already fits in an Int, so no toInt
          // conversion is needed unlike the other masks.
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          isVip = nullableStringAdapter.fromJson(reader)
          // From index 32 on, the bits move to mask1 and start again at bit 0.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          trailerInfo = nullableTrailerInfoAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          shoppertainment = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, including nested objects or arrays, are consumed,
          // so the loop resumes on the next name.
          reader.skipValue()
        }
      }
    }
    // Throws if the reader is not at the end of the object, which keeps the reader in step for the
    // caller.
    reader.endObject()
    // True only when all 35 names appeared: mask0 has all 32 bits cleared, and mask1 has its low
    // three bits cleared while the unused upper 29 bits stay set, giving 0xfffffff8. In that case
    // no default is needed and the ordinary constructor is called directly.
    if (mask0 == 0 && mask1 == 0xfffffff8.toInt()) {
      return VodDetailV2(
        id = id,
        refId = refId,
        title = title,
        description = description,
        shortDescription = shortDescription,
        metaData = metaData,
        highlightedInfo = highlightedInfo,
        achievementInfo = achievementInfo,
        image = image,
        duration = duration,
        countries = countries,
        genres = genres,
        episodeTotal = episodeTotal,
        episodeCurrent = episodeCurrent,
        episodes = episodes,
        episodeBlockTitle = episodeBlockTitle,
        drm = drm,
        sourceProvider = sourceProvider,
        episodeType = episodeType,
        appId = appId,
        maturityRating = maturityRating,
        enableReport = enableReport,
        tracking = tracking,
        isKid = isKid,
        blocks = blocks,
        enableAds = enableAds,
        webUrl = webUrl,
        payment = payment,
        isComingSoon = isComingSoon,
        structureIds = structureIds,
        overlayLogo = overlayLogo,
        isTvod = isTvod,
        isVip = isVip,
        trailerInfo = trailerInfo,
        shoppertainment = shoppertainment
      )
    }
    else {
      // Looks up the Kotlin default-arguments constructor: the 35 property types, then two Int
      // masks and the marker type. List parameters are given as raw List classes because generic
      // type arguments are erased at runtime, and the casts only satisfy the vararg type.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<VodDetailV2> = this.constructorRef ?:
          VodDetailV2::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java,
          List::class.java as Class<*>, List::class.java as Class<*>, List::class.java as Class<*>,
          VodDetailV2.ImageUrls::class.java, String::class.java, String::class.java,
          List::class.java as Class<*>, String::class.java, String::class.java,
          List::class.java as Class<*>, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, VodDetailV2.MaturityRating::class.java,
          String::class.java, TrackingData::class.java, String::class.java,
          List::class.java as Class<*>, String::class.java, String::class.java,
          VodDetailV2.Payment::class.java, String::class.java, List::class.java as Class<*>,
          String::class.java, String::class.java, String::class.java,
          VodDetailV2.TrailerInfo::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Caches the constructor so the reflective lookup runs at most once per adapter in
              // the normal case.
              this.constructorRef = it }
      // For each set bit in mask0 and mask1, the constructor ignores the matching argument and
      // uses the property's default. For example, JSON holding only id and title clears bits 0 and
      // 2, so mask0 becomes 0xfffffffa and mask1 stays -1; id and title are taken from the
      // arguments and all 33 others use their defaults. The final null fills the marker parameter,
      // which is only there to set this constructor's signature apart.
      return localConstructor.newInstance(
          id,
          refId,
          title,
          description,
          shortDescription,
          metaData,
          highlightedInfo,
          achievementInfo,
          image,
          duration,
          countries,
          genres,
          episodeTotal,
          episodeCurrent,
          episodes,
          episodeBlockTitle,
          drm,
          sourceProvider,
          episodeType,
          appId,
          maturityRating,
          enableReport,
          tracking,
          isKid,
          blocks,
          enableAds,
          webUrl,
          payment,
          isComingSoon,
          structureIds,
          overlayLogo,
          isTvod,
          isVip,
          trailerInfo,
          shoppertainment,
          mask0,
          mask1,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes every property, including null ones, in the same order as the name table, so the output
   * names match what fromJson reads back.
   */
  override fun toJson(writer: JsonWriter, value_: VodDetailV2?) {
    // This adapter rejects a null object outright; a nullable VodDetailV2 has to go through the
    // nullSafe wrapper, which writes a JSON null instead of calling this method.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name is followed at once by its value, as JsonWriter requires. With a null value,
    // whether the pair appears in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("ref_id")
    nullableStringAdapter.toJson(writer, value_.refId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("short_description")
    nullableStringAdapter.toJson(writer, value_.shortDescription)
    writer.name("meta_data")
    nullableListOfStringAdapter.toJson(writer, value_.metaData)
    writer.name("highlighted_info")
    nullableListOfVodImageMetaDataAdapter.toJson(writer, value_.highlightedInfo)
    writer.name("achievement_info")
    nullableListOfVodImageMetaDataAdapter.toJson(writer, value_.achievementInfo)
    writer.name("image")
    nullableImageUrlsAdapter.toJson(writer, value_.image)
    writer.name("duration")
    nullableStringAdapter.toJson(writer, value_.duration)
    writer.name("countries")
    nullableStringAdapter.toJson(writer, value_.countries)
    writer.name("genres")
    nullableListOfStringAdapter.toJson(writer, value_.genres)
    writer.name("episode_total")
    nullableStringAdapter.toJson(writer, value_.episodeTotal)
    writer.name("episode_current")
    nullableStringAdapter.toJson(writer, value_.episodeCurrent)
    writer.name("episodes")
    nullableListOfEpisodeAdapter.toJson(writer, value_.episodes)
    writer.name("episode_block_title")
    nullableStringAdapter.toJson(writer, value_.episodeBlockTitle)
    writer.name("drm")
    nullableStringAdapter.toJson(writer, value_.drm)
    writer.name("source_provider")
    nullableStringAdapter.toJson(writer, value_.sourceProvider)
    writer.name("episode_type")
    nullableStringAdapter.toJson(writer, value_.episodeType)
    writer.name("app_id")
    nullableStringAdapter.toJson(writer, value_.appId)
    writer.name("maturity_rating")
    nullableMaturityRatingAdapter.toJson(writer, value_.maturityRating)
    writer.name("enable_report")
    nullableStringAdapter.toJson(writer, value_.enableReport)
    writer.name("tracking")
    nullableTrackingDataAdapter.toJson(writer, value_.tracking)
    writer.name("is_kid")
    nullableStringAdapter.toJson(writer, value_.isKid)
    writer.name("blocks")
    nullableListOfBlockAdapter.toJson(writer, value_.blocks)
    writer.name("enable_ads")
    nullableStringAdapter.toJson(writer, value_.enableAds)
    // The property webUrl is written under website_url, mirroring index 26 of the name table, so a
    // round trip keeps the value.
    writer.name("website_url")
    nullableStringAdapter.toJson(writer, value_.webUrl)
    writer.name("payment")
    nullablePaymentAdapter.toJson(writer, value_.payment)
    writer.name("is_coming_soon")
    nullableStringAdapter.toJson(writer, value_.isComingSoon)
    // The property structureIds is written under structures, mirroring index 29 of the name table.
    writer.name("structures")
    nullableListOfStringAdapter.toJson(writer, value_.structureIds)
    writer.name("overlay_logo")
    nullableStringAdapter.toJson(writer, value_.overlayLogo)
    writer.name("is_tvod")
    nullableStringAdapter.toJson(writer, value_.isTvod)
    writer.name("is_vip")
    nullableStringAdapter.toJson(writer, value_.isVip)
    writer.name("trailer_info")
    nullableTrailerInfoAdapter.toJson(writer, value_.trailerInfo)
    writer.name("shoppertainment")
    // The last property, shoppertainment, corresponds to index 34, the highest bit tracked in
    // mask1 when reading.
    nullableStringAdapter.toJson(writer, value_.shoppertainment)
    writer.endObject()
  }
}
