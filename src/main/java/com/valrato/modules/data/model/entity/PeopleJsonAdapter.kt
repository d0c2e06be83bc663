/*
 * Converts People objects to and from JSON objects keyed by the names in options, handing each
 * value to a Moshi adapter for its type. fromJson reads keys in any order into locals and clears
 * one bit of mask0 for each key it sees. If every key appeared, it calls People's constructor
 * directly; otherwise it passes the mask to People's defaults constructor, which is looked up by
 * reflection once and cached in constructorRef. toJson writes the same keys in the same fixed
 * order, so the key list, the mask bits and the constructor parameter list must change together.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PeopleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<People>() {
  /**
   * A key's position in this list is both the index selectName returns for it and the mask0 bit it
   * clears: _id is 0 and poster_overlays is 12.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "ribbon_payment",
      "title_vie", "thumb", "is_new", "movie_release_date", "age_min", "avrg_duration", "tags_genre",
      "nation", "meta_data", "priority_tag", "poster_overlays")

  /**
   * Used only for _id; fromJson rejects a null result itself, so a JSON null _id becomes an error
   * rather than a stored value.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ribbonPayment")

  private val nullableListOfGenreAdapter: JsonAdapter<List<People.Genre>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, People.Genre::class.java),
      emptySet(), "genres")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "metaData")

  private val nullableListOfPosterOverlayAdapter: JsonAdapter<List<PosterOverlay>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PosterOverlay::class.java),
      emptySet(), "posterOverlays")

  @Volatile
  private var constructorRef: Constructor<People>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("People").append(')') }

  override fun fromJson(reader: JsonReader): People {
    var id: String? = null
    var ribbonPayment: String? = null
    var titleVietnam: String? = null
    var horizontalImage: String? = null
    var isNew: String? = null
    var releaseDate: String? = null
    var ageMin: String? = null
    var avgDuration: String? = null
    var genres: List<People.Genre>? = null
    var nation: String? = null
    var metaData: List<String>? = null
    var priorityTag: String? = null
    var posterOverlays: List<PosterOverlay>? = null
    // Starts with all bits set; each key read clears its own bit, so any bit still set after the
    // loop marks a key that never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null _id fails here with the reader's path, while a missing _id leaves id null and
          // bit 0 set for the defaults constructor.
          id = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("id", "_id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // A JSON null is stored and still clears the bit, so the field ends up null instead of
          // taking People's default; a repeated key overwrites the earlier value.
          ribbonPayment = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          titleVietnam = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          horizontalImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isNew = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          releaseDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          ageMin = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          avgDuration = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          genres = nullableListOfGenreAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          nation = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          metaData = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          priorityTag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          posterOverlays = nullableListOfPosterOverlayAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffe000 has the low 13 bits clear, so every key was seen, and a clear bit 0 means id was
    // set non-null for the !! below; JSON with only _id and thumb clears bits 0 and 3, giving
    // 0xfffffff6 and taking the reflective branch.
    if (mask0 == 0xffffe000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return People(
          id = id!!,
          ribbonPayment = ribbonPayment,
          titleVietnam = titleVietnam,
          horizontalImage = horizontalImage,
          isNew = isNew,
          releaseDate = releaseDate,
          ageMin = ageMin,
          avgDuration = avgDuration,
          genres = genres,
          nation = nation,
          metaData = metaData,
          priorityTag = priorityTag,
          posterOverlays = posterOverlays)
    } else {
      // Reflectively invoke the synthetic defaults constructor (invokes the default args)
      val localConstructor: Constructor<People> = this.constructorRef ?:
          People::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, List::class.java, String::class.java, List::class.java,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The types above must list People's parameters in order, followed by the Int mask and the
        // marker type; storing the result lets later calls skip the lookup.
        this.constructorRef = it
      }
      // Set bits in mask0 tell this constructor which parameters to replace with their defaults;
      // the marker argument is passed as null.
      return localConstructor.newInstance(
          id,
          ribbonPayment,
          titleVietnam,
          horizontalImage,
          isNew,
          releaseDate,
          ageMin,
          avgDuration,
          genres,
          nation,
          metaData,
          priorityTag,
          posterOverlays,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * All 13 keys are written in options order with nulls passed on, and the writer's serializeNulls
   * setting decides whether null entries appear.
   */
  override fun toJson(writer: JsonWriter, value_: People?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("ribbon_payment")
    nullableStringAdapter.toJson(writer, value_.ribbonPayment)
    writer.name("title_vie")
    nullableStringAdapter.toJson(writer, value_.titleVietnam)
    writer.name("thumb")
    nullableStringAdapter.toJson(writer, value_.horizontalImage)
    writer.name("is_new")
    nullableStringAdapter.toJson(writer, value_.isNew)
    writer.name("movie_release_date")
    nullableStringAdapter.toJson(writer, value_.releaseDate)
    writer.name("age_min")
    nullableStringAdapter.toJson(writer, value_.ageMin)
    writer.name("avrg_duration")
    nullableStringAdapter.toJson(writer, value_.avgDuration)
    writer.name("tags_genre")
    nullableListOfGenreAdapter.toJson(writer, value_.genres)
    writer.name("nation")
    nullableStringAdapter.toJson(writer, value_.nation)
    writer.name("meta_data")
    nullableListOfStringAdapter.toJson(writer, value_.metaData)
    writer.name("priority_tag")
    nullableStringAdapter.toJson(writer, value_.priorityTag)
    writer.name("poster_overlays")
    nullableListOfPosterOverlayAdapter.toJson(writer, value_.posterOverlays)
    writer.endObject()
  }
}
