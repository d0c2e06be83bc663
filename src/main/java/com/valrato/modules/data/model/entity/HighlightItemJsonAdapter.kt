/*
 * Converts HighlightItem objects to and from JSON objects with Moshi, mapping each snake_case key
 * to one constructor argument. Reading walks the object once. It stores each known key's value in
 * a local, clears that key's bit in a 32-bit mask, and skips unknown keys. When every key was
 * present, the primary constructor is called directly; otherwise a reflectively found
 * default-arguments constructor receives the mask, so unread parameters take their declared
 * defaults. Writing emits all 25 keys in the same fixed order as the option table.
 */
package com.valrato.modules.data.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HighlightItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HighlightItem>() {
    /**
     * Order matters here: selectName returns a key's position in this list, and both fromJson's
     * when branches and its mask bits (bit n for index n) depend on it. Inserting a key means
     * renumbering both and changing the all-read mask constant.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "start_time",
            "end_time", "image_type", "partner_icon", "pin_top", "priority",
            "refer_structure_id", "refer_structure_type", "referred_object_id",
            "ribbon_partner", "ribbon_payment", "ribbon_age", "structure_id", "structure_name",
            "title", "title_origin", "title_vie", "tvchannel_id", "tvchannel_name", "type",
            "small_image", "standing_image", "wide_image", "is_play")

    /**
     * Non-null String adapter shared by the two required properties, id and structureId; fromJson
     * rejects an explicit JSON null for either.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "startTime")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "imageType")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "pinTop")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "priority")

    /**
     * Built from a parameterized List<String> type so elements decode as strings; used by both
     * tvchannel_id and tvchannel_name.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "tvchannelId")

    /**
     * Lazily cached default-arguments constructor. It is volatile so a value stored on one thread
     * is seen by others, and a race only repeats the lookup, which finds the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<HighlightItem>? = null

    override fun toString(): String {
        // Capacity 35 is the exact length of GeneratedJsonAdapter(HighlightItem).
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("HighlightItem").append(')') } }

    /**
     * Fails with the reader's error when the next token is not an object; a key that appears twice
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader): HighlightItem {
        var id: String? = null
        var startTime: Long? = null
        var endTime: Long? = null
        var imageType: String? = null
        var partnerIcon: String? = null
        var pinTop: Boolean? = null
        var priority: Int? = null
        var referStructureId: String? = null
        var referStructureType: String? = null
        var referredObjectId: String? = null
        var ribbonPartner: String? = null
        var ribbonPayment: String? = null
        var ribbonAge: String? = null
        var structureId: String? = null
        var structureName: String? = null
        var title: String? = null
        var titleOrigin: String? = null
        var titleVie: String? = null
        var tvchannelId: List<String>? = null
        var tvchannelName: List<String>? = null
        var type: String? = null
        var smallImage: String? = null
        var standingImage: String? = null
        var wideImage: String? = null
        var playDirect: String? = null
        // All 32 bits start set, and reading option n clears bit n, so any low bit still set marks
        // a key absent from the JSON. A key given as explicit null still clears its bit, so it
        // reaches the constructor as null rather than as its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // For a key not in options, both the name and its whole value, nested or not,
                    // are consumed so the reader stays aligned for the next hasNext.
                    reader.skipName()
                    reader.skipValue() }

                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    // Unlike the nullable fields, a present _id must be non-null; the error names
                    // both the Kotlin property and the JSON key.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "_id", reader) }
                    mask0 = mask0 and 0x1.inv() }

                1 -> {
                    startTime = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv() }

                2 -> {
                    endTime = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv() }

                3 -> {
                    imageType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv() }

                4 -> {
                    partnerIcon = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv() }

                5 -> {
                    pinTop = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv() }

                6 -> {
                    priority = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv() }

                7 -> {
                    referStructureId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv() }

                8 -> {
                    referStructureType = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv() }

                9 -> {
                    referredObjectId = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv() }

                10 -> {
                    ribbonPartner = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv() }

                11 -> {
                    ribbonPayment = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv() }

                12 -> {
                    ribbonAge = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv() }

                13 -> {
                    structureId = this.stringAdapter.fromJson(reader)
                    // Same non-null rule as _id, applied to structure_id.
                    if (structureId == null) {
                        throw Util.unexpectedNull("structureId", "structure_id", reader) }
                    mask0 = mask0 and 0x2000.inv() }

                14 -> {
                    structureName = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv() }

                15 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv() }

                16 -> {
                    titleOrigin = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv() }

                17 -> {
                    titleVie = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv() }

                18 -> {
                    tvchannelId = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv() }

                19 -> {
                    tvchannelName = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80000.inv() }

                20 -> {
                    type = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100000.inv() }

                21 -> {
                    smallImage = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200000.inv() }

                22 -> {
                    standingImage = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400000.inv() }

                23 -> {
                    wideImage = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800000.inv() }

                24 -> {
                    playDirect = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000000.inv() }
            }
        }
        // Consumes the closing brace, which is only valid once the loop has drained every name.
        reader.endObject()

        // 0xfe000000 is -1 with exactly the low 25 bits cleared, meaning all 25 keys were seen.
        // Example: JSON holding only _id and title gives 0xFFFFFFFF with 0x1 and 0x8000 cleared,
        // which is 0xFFFF7FFE; that fails this test and takes the reflective path.
        if (mask0 == 0xfe000000.toInt()) {
            // Every key was read, so id and structureId passed their null checks and the !!
            // assertions hold.
            return HighlightItem(
                    id!!, startTime, endTime, imageType, partnerIcon,
                    pinTop, priority, referStructureId, referStructureType, referredObjectId,
                    ribbonPartner, ribbonPayment, ribbonAge, structureId!!, structureName, title, titleOrigin, titleVie,
                    tvchannelId, tvchannelName, type, smallImage, standingImage, wideImage, playDirect) } else {
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The signature is the 25 property types, then a primitive int for the mask and
                // Moshi's marker class, matching HighlightItem's default-arguments constructor.
                constructorRef = HighlightItem::class.java.getDeclaredConstructor(String::class.java,
                    Long::class.javaObjectType, Long::class.javaObjectType, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, List::class.java, List::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef }
            // mask0 tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker slot. A missing _id or structure_id arrives here as
            // null with its bit still set.
            return constructorRef.newInstance(
                    id, startTime, endTime, imageType, partnerIcon,
                    pinTop, priority, referStructureId, referStructureType, referredObjectId,
                    ribbonPartner, ribbonPayment, ribbonAge, structureId, structureName, title, titleOrigin, titleVie,
                    tvchannelId, tvchannelName, type, smallImage, standingImage, wideImage, playDirect, mask0, null) } }

    /**
     * A null value throws instead of writing JSON null; callers who need that wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: HighlightItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        // Every property is written, nullable ones included, in the same key order as options; id
        // and structureId go through the non-null adapter.
        writer.beginObject()
        writer.name("_id")
        this.stringAdapter.toJson(writer,value.id)
        writer.name("start_time")
        this.nullableLongAdapter.toJson(writer,value.startTime)
        writer.name("end_time")
        this.nullableLongAdapter.toJson(writer,value.endTime)
        writer.name("image_type")
        this.nullableStringAdapter.toJson(writer,value.imageType)
        writer.name("partner_icon")
        this.nullableStringAdapter.toJson(writer,value.partnerIcon)
        writer.name("pin_top")
        this.nullableBooleanAdapter.toJson(writer,value.pinTop)
        writer.name("priority")
        this.nullableIntAdapter.toJson(writer,value.priority)
        writer.name("refer_structure_id")
        this.nullableStringAdapter.toJson(writer,value.referStructureId)
        writer.name("refer_structure_type")
        this.nullableStringAdapter.toJson(writer,value.referStructureType)
        writer.name("referred_object_id")
        this.nullableStringAdapter.toJson(writer,value.referredObjectId)
        writer.name("ribbon_partner")
        this.nullableStringAdapter.toJson(writer,value.ribbonPartner)
        writer.name("ribbon_payment")
        this.nullableStringAdapter.toJson(writer,value.ribbonPayment)
        writer.name("ribbon_age")
        this.nullableStringAdapter.toJson(writer,value.ribbonAge)
        writer.name("structure_id")
        this.stringAdapter.toJson(writer,value.structureId)
        writer.name("structure_name")
        this.nullableStringAdapter.toJson(writer,value.structureName)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer,value.title)
        writer.name("title_origin")
        this.nullableStringAdapter.toJson(writer,value.titleOrigin)
        writer.name("title_vie")
        this.nullableStringAdapter.toJson(writer,value.titleVie)
        writer.name("tvchannel_id")
        this.nullableListOfStringAdapter.toJson(writer,value.tvchannelId)
        writer.name("tvchannel_name")
        this.nullableListOfStringAdapter.toJson(writer,value.tvchannelName)
        writer.name("type")
        this.nullableStringAdapter.toJson(writer,value.type)
        writer.name("small_image")
        this.nullableStringAdapter.toJson(writer,value.smallImage)
        writer.name("standing_image")
        this.nullableStringAdapter.toJson(writer,value.standingImage)
        writer.name("wide_image")
        this.nullableStringAdapter.toJson(writer,value.wideImage)
        // playDirect goes back out under is_play as a string, the same key and type fromJson reads
        // it with.
        writer.name("is_play")
        this.nullableStringAdapter.toJson(writer,value.playDirect)
        writer.endObject() } }
