/*
 * Decodes a JSON object whose list key holds PackageHistory entries into a PackageHistoryResponse,
 * and encodes it back. Only the list key is read and all others are skipped. When that key is
 * absent, its mask bit stays set. A reflectively obtained default-argument constructor, cached
 * after first use, then supplies the declared empty-list default. Otherwise the constructor is
 * called directly.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.PackageHistory
import java.lang.reflect.Constructor

class PackageHistoryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PackageHistoryResponse>() {
    @Volatile
    private var constructorRef: Constructor<PackageHistoryResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("list")

    /**
     * Built for the parameterized type List<PackageHistory>, so each element goes through whatever
     * PackageHistory adapter this Moshi instance provides.
     */
    private val nullableListOfPackageHistoryAdapter: JsonAdapter<List<PackageHistory>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PackageHistory::class.java),
            emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(PackageHistoryResponse)"

    override fun fromJson(reader: JsonReader): PackageHistoryResponse {
        var result: List<PackageHistory>? = null
        // -2 means "list" was present; otherwise the default constructor fills it in.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A literal null for list clears the bit too, so result stays null instead of
                    // becoming the empty default.
                    result = nullableListOfPackageHistoryAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
            }
        }
        reader.endObject()

        if (mask == -2) {
            return PackageHistoryResponse(
                result = result
            )
        } else {
            val localConstructor: Constructor<PackageHistoryResponse> = this.constructorRef
                ?: PackageHistoryResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // With list missing the mask is -1, so the set bit 0 makes the synthetic constructor
            // ignore the null result and use emptyList.
            return localConstructor.newInstance(
                result,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PackageHistoryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        nullableListOfPackageHistoryAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
