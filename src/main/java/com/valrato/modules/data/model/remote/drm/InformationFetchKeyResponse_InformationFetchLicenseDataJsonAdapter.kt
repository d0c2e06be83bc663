/*
 * Reads and writes the five-string license data object with Moshi, mapping JSON names such as
 * user_id and asset_id to its properties. fromJson walks the object once, stores each known value,
 * and clears one bit of a mask for each name it sees. It then picks a constructor from that mask.
 * toJson writes all five names back in a fixed order. The only state kept between calls is the
 * cached reflective constructor.
 */
package com.valrato.modules.data.model.remote.drm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InformationFetchKeyResponse_InformationFetchLicenseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<InformationFetchKeyResponse.InformationFetchLicenseData>() {
    /**
     * selectName returns a name's index in this list, so the order here must match the when
     * branches and mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("session", "user_id", "merchant", "asset_id", "kid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "session")

    /**
     * Looked up by reflection only the first time a field is absent, then reused; volatile so a
     * value set on one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<InformationFetchKeyResponse.InformationFetchLicenseData>? = null

    override fun toString(): String = buildString(77) {
            append("GeneratedJsonAdapter(").append("InformationFetchKeyResponse.InformationFetchLicenseData")
                .append(')') }

    override fun fromJson(reader: JsonReader): InformationFetchKeyResponse.InformationFetchLicenseData {
        var session: String? = null
        var userId: String? = null
        var merchant: String? = null
        var assetId: String? = null
        var kid: String? = null
        // Starts with every bit set; bit n is cleared when option n is read, even if its value is
        // JSON null, which then stays null rather than taking a default. A repeated name
        // overwrites the earlier value.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    session = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    merchant = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    assetId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    kid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // Reading all five names leaves 0xffffffe0, so the plain constructor is used. If only
        // session and kid arrive, bits 1 to 3 stay set (0xffffffee), and the mask goes to the
        // default-argument constructor, which fills userId, merchant and assetId with their
        // declared defaults.
        return if (mask == 0xffffffe0.toInt()) {
            InformationFetchKeyResponse.InformationFetchLicenseData(
                session = session,
                userId = userId,
                merchant = merchant,
                assetId = assetId,
                kid = kid
            )
        } else {
            val localConstructor: Constructor<InformationFetchKeyResponse.InformationFetchLicenseData>? =
                constructorRef
            if (localConstructor == null) {
                // Kotlin's synthetic default-argument constructor takes the mask as an int plus a
                // trailing marker parameter, passed as null in the call below.
                constructorRef = InformationFetchKeyResponse.InformationFetchLicenseData::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef!!
            } else {
                localConstructor
            }.newInstance(session, userId, merchant, assetId, kid, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: InformationFetchKeyResponse.InformationFetchLicenseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("session")
        nullableStringAdapter.toJson(writer, value_.session)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("merchant")
        nullableStringAdapter.toJson(writer, value_.merchant)
        writer.name("asset_id")
        nullableStringAdapter.toJson(writer, value_.assetId)
        writer.name("kid")
        nullableStringAdapter.toJson(writer, value_.kid)
        writer.endObject()
    }
}
