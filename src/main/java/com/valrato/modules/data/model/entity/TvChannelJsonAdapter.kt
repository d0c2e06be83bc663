/*
 * Reads and writes TvChannel as a JSON object with 21 snake_case keys, mostly nullable strings and
 * ints plus one boolean and a nested tracking object. The nested object goes to whatever adapter
 * Moshi supplies for TvChannel.Tracking. fromJson fills one local per key and clears the matching
 * bit of mask0. When all 21 keys were seen it calls the constructor by name; otherwise it passes
 * the mask to a reflectively found default-argument constructor cached in constructorRef. Only id
 * rejects an explicit null, and toJson writes every key in options order.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "INAPPLICABLE_JVM_NAME")
class TvChannelJsonAdapter(moshi: Moshi) : JsonAdapter<TvChannel>() {

  /**
   * The indexes returned by selectName follow this order, so branch 0 is id and branch 20 is
   * tracking. Inserting a key means renumbering the branches and the mask constants.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "alias_name",
      "channel_number", "enable_ads", "name", "overlay_logo", "background", "timeshift",
      "verimatrix", "vip_plan", "index", "pin_top", "group_name", "group_id", "group_priority",
      "thumb", "original_logo", "timeshift_limit", "show_icon_timeshift", "ref_id", "tracking")

  /**
   * The non-null String adapter is used only for id. The last argument names the property in
   * Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "aliasName")

  /**
   * Uses the boxed Integer type so that a JSON null gives a Kotlin null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "channelNumber")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "pinTop")

  private val nullableTrackingAdapter: JsonAdapter<TvChannel.Tracking?> =
      moshi.adapter(TvChannel.Tracking::class.java, emptySet(), "tracking")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TvChannel").append(')') }

  override fun fromJson(reader: JsonReader): TvChannel {
    var id: String? = null
    var aliasName: String? = null
    var channelNumber: Int? = null
    var enableAds: Int? = null
    var name: String? = null
    var overlayLogo: String? = null
    var background: String? = null
    var timeshift: Int? = null
    var verimatrix: String? = null
    var vipPlan: String? = null
    var index: Int? = null
    var pinTop: Boolean? = null
    var groupName: String? = null
    var groupId: String? = null
    var groupPriority: Int? = null
    var thumb: String? = null
    var originalLogo: String? = null
    var timeshiftLimit: Int? = null
    var showIconTimeShift: Int? = null
    var refId: String? = null
    var tracking: TvChannel.Tracking? = null
    // mask0 starts at -1, and bit n is cleared when key n is read; for example, and -17 clears bit
    // 4 for name. A key present with a null value still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for id fails at once through Util.unexpectedNull, which names both the
          // property and the JSON key. An absent id is not checked here and only leaves bit 0 set.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and -2
        }
        1 -> {
          aliasName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -3
        }
        2 -> {
          channelNumber = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and -5
        }
        3 -> {
          enableAds = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and -9
        }
        4 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -17
        }
        5 -> {
          overlayLogo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -33
        }
        6 -> {
          background = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -65
        }
        7 -> {
          timeshift = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and -129
        }
        8 -> {
          verimatrix = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -257
        }
        9 -> {
          vipPlan = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -513
        }
        10 -> {
          index = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and -1025
        }
        11 -> {
          pinTop = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and -2049
        }
        12 -> {
          groupName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -4097
        }
        13 -> {
          groupId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -8193
        }
        14 -> {
          groupPriority = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and -16385
        }
        15 -> {
          thumb = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -32769
        }
        16 -> {
          originalLogo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -65537
        }
        17 -> {
          timeshiftLimit = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and -131073
        }
        18 -> {
          showIconTimeShift = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and -262145
        }
        19 -> {
          refId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and -524289
        }
        20 -> {
          tracking = nullableTrackingAdapter.fromJson(reader)
          mask0 = mask0 and -1048577
        }
        -1 -> {
          // Keys outside options are consumed, both name and value, so the loop can continue with
          // the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all 21 low bits of -1 gives -2^21, which is -2097152. Only then is every argument
    // known to come from JSON.
    return if (mask0 == -2097152) {
      // The cast on id holds because bit 0 is cleared only after a non-null id was read. The JSON
      // key verimatrix feeds the isVerimatrix parameter.
      TvChannel(
        id = id as String,
        aliasName = aliasName,
        channelNumber = channelNumber,
        enableAds = enableAds,
        name = name,
        overlayLogo = overlayLogo,
        background = background,
        timeshift = timeshift,
        isVerimatrix = verimatrix,
        vipPlan = vipPlan,
        index = index,
        pinTop = pinTop,
        groupName = groupName,
        groupId = groupId,
        groupPriority = groupPriority,
        thumb = thumb,
        originalLogo = originalLogo,
        timeshiftLimit = timeshiftLimit,
        showIconTimeShift = showIconTimeShift,
        refId = refId,
        tracking = tracking
      )
    } else {
      // The types must follow the synthetic constructor in declaration order: nullable Ints as
      // Integer, the single Boolean as java.lang.Boolean, then the int mask and the marker. Set
      // bits in the mask choose which arguments are replaced by defaults, so the null locals for
      // absent keys are ignored.
      val localConstructor: Constructor<TvChannel> = this.constructorRef ?:
          TvChannel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
          String::class.java, Int::class.javaObjectType, Boolean::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          String::class.java, TvChannel.Tracking::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // For example, a payload with only id and name clears bits 0 and 4. That makes the mask -18,
      // and the other 19 parameters take their defaults.
      localConstructor.newInstance(
        id,
        aliasName,
        channelNumber,
        enableAds,
        name,
        overlayLogo,
        background,
        timeshift,
        verimatrix,
        vipPlan,
        index,
        pinTop,
        groupName,
        groupId,
        groupPriority,
        thumb,
        originalLogo,
        timeshiftLimit,
        showIconTimeShift,
        refId,
        tracking,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: TvChannel?) {
    // A null must be handled by a nullSafe wrapper, because this adapter rejects it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // The order of these writes sets the key order of the output. Null values go through the
    // nullable adapters, and whether they appear depends on the writer's serializeNulls setting.
    stringAdapter.toJson(writer, value_.id)
    writer.name("alias_name")
    nullableStringAdapter.toJson(writer, value_.aliasName)
    writer.name("channel_number")
    nullableIntAdapter.toJson(writer, value_.channelNumber)
    writer.name("enable_ads")
    nullableIntAdapter.toJson(writer, value_.enableAds)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("overlay_logo")
    nullableStringAdapter.toJson(writer, value_.overlayLogo)
    writer.name("background")
    nullableStringAdapter.toJson(writer, value_.background)
    writer.name("timeshift")
    nullableIntAdapter.toJson(writer, value_.timeshift)
    writer.name("verimatrix")
    // The property isVerimatrix is written under the key verimatrix, matching option 8 on the read
    // side.
    nullableStringAdapter.toJson(writer, value_.isVerimatrix)
    writer.name("vip_plan")
    nullableStringAdapter.toJson(writer, value_.vipPlan)
    writer.name("index")
    nullableIntAdapter.toJson(writer, value_.index)
    writer.name("pin_top")
    nullableBooleanAdapter.toJson(writer, value_.pinTop)
    writer.name("group_name")
    nullableStringAdapter.toJson(writer, value_.groupName)
    writer.name("group_id")
    nullableStringAdapter.toJson(writer, value_.groupId)
    writer.name("group_priority")
    nullableIntAdapter.toJson(writer, value_.groupPriority)
    writer.name("thumb")
    nullableStringAdapter.toJson(writer, value_.thumb)
    writer.name("original_logo")
    nullableStringAdapter.toJson(writer, value_.originalLogo)
    writer.name("timeshift_limit")
    nullableIntAdapter.toJson(writer, value_.timeshiftLimit)
    writer.name("show_icon_timeshift")
    nullableIntAdapter.toJson(writer, value_.showIconTimeShift)
    writer.name("ref_id")
    nullableStringAdapter.toJson(writer, value_.refId)
    writer.name("tracking")
    nullableTrackingAdapter.toJson(writer, value_.tracking)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<TvChannel>? = null
}
