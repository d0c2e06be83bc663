/*
 * Reads and writes a PackageDetailResponse as a JSON object with the keys "msg_code",
 * "msg_content" and "msg_data". The two strings go through a shared nullable String adapter, and
 * the data object goes through a PackageDetailData adapter taken from the same Moshi. fromJson
 * records in a bit mask which keys appeared, then calls either the public constructor or, when a
 * key was absent, the default-argument constructor so the class's own defaults fill the gaps.
 * toJson writes the three keys back in the same order.
 */
package com.valrato.modules.data.model.remote.payment_v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackageDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PackageDetailResponse>() {
    /**
     * Each name's position is the index selectName returns, and fromJson uses it both as the
     * branch number and as the mask bit, so reordering names means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msg_code", "msg_content", "msg_data")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "msgCode")
    private val nullablePackageDetailDataAdapter: JsonAdapter<PackageDetailResponse.PackageDetailData?> =
            moshi.adapter(PackageDetailResponse.PackageDetailData::class.java, emptySet(),
            "result")
    @Volatile
    private var constructorRef: Constructor<PackageDetailResponse>? = null
    override fun toString(): String = "GeneratedJsonAdapter(" + "PackageDetailResponse" + ')'

    override fun fromJson(reader: JsonReader): PackageDetailResponse {
        var msgCode: String? = null
        reader.beginObject()
        var msgContent: String? = null
        var msgData: PackageDetailResponse.PackageDetailData? = null
        // Bit i starts set and is cleared when key i is read, even if its value is JSON null, so
        // an explicit null overrides the default while a missing key keeps it.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    msgCode = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    msgContent = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    msgData = this.nullablePackageDetailDataAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0 to 2 cleared, meaning all three keys were seen and no defaults are
        // needed.
        if (mask0 == -8) {
            return PackageDetailResponse(msgCode, msgContent, msgData)
        }
        val localConstructor = this.constructorRef
        // This constructor takes the three values, then the mask (a set bit means use that
        // parameter's default) and a marker passed as null; it is looked up once and cached in
        // constructorRef.
        val constructor = localConstructor ?: PackageDetailResponse::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, PackageDetailResponse.PackageDetailData::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        return constructor.newInstance(
            msgCode, msgContent, msgData, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: PackageDetailResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("msg_code")
        this.nullableStringAdapter.toJson(writer, value_.msgCode)
        writer.name("msg_content")
        this.nullableStringAdapter.toJson(writer, value_.msgContent)
        writer.name("msg_data")
        this.nullablePackageDetailDataAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
