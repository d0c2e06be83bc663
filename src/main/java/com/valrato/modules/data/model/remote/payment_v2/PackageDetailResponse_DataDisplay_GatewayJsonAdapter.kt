/*
 * Converts between a JSON gateway object (title, slug, name, url_img, payment_gateway_sub) and
 * PackageDetailResponse.DataDisplay.Gateway. It uses one nullable String adapter for the four text
 * keys and a List<SubMethod> adapter for the nested list. It follows the same present-key mask
 * scheme as the other adapters: a fully populated object goes through the plain constructor, and
 * otherwise the cached default-argument constructor supplies defaults for the missing keys.
 */
package com.valrato.modules.data.model.remote.payment_v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackageDetailResponse_DataDisplay_GatewayJsonAdapter(moshi: Moshi) : JsonAdapter<PackageDetailResponse.DataDisplay.Gateway>() {
    /**
     * Indexes 0 to 4 here are the branch numbers in fromJson and the mask bits each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "slug", "name", "url_img", "payment_gateway_sub")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "title")
    private val nullableListOfSubMethodAdapter: JsonAdapter<List<PackageDetailResponse.DataDisplay.Gateway.SubMethod>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            PackageDetailResponse.DataDisplay.Gateway.SubMethod::class.java), emptySet(),
                    "paymentGatewaySubList")
    @Volatile
    private var constructorRef: Constructor<PackageDetailResponse.DataDisplay.Gateway>? = null
    override fun toString(): String = "GeneratedJsonAdapter(" + "PackageDetailResponse.DataDisplay.Gateway" + ')'

    override fun fromJson(reader: JsonReader): PackageDetailResponse.DataDisplay.Gateway {
        // The local names do not match the keys they hold: "title" is read into name2, "slug" into
        // url, "name" into name and "url_img" into result. They are passed to the constructor by
        // position in that order, which is what ties each key to its parameter.
        var result: String? = null
        var name: String? = null
        var url: String? = null
        reader.beginObject()
        var name2: String? = null
        var paymentGatewaySubList: List<PackageDetailResponse.DataDisplay.Gateway.SubMethod>? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name2 = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    url = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    result = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    paymentGatewaySubList = this.nullableListOfSubMethodAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with bits 0 to 4 cleared, so all five keys were present. A gateway without
        // "url_img" leaves bit 3 set, making mask0 -24, and the fourth parameter then takes its
        // default.
        if (mask0 == -32) {
            return PackageDetailResponse.DataDisplay.Gateway(name2, url, name, result, paymentGatewaySubList)
        }
        val localConstructor = this.constructorRef
        // Resolved once and cached. List::class.java matches the erased list parameter, and
        // Integer.TYPE is the primitive int mask that precedes the marker.
        val constructor = localConstructor ?: PackageDetailResponse.DataDisplay.Gateway::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        return constructor.newInstance(
            name2, url, name, result, paymentGatewaySubList, mask0, null)
    }

    /**
     * Emits all five keys from the properties title, slug, name, urlImg and paymentGatewaySubList.
     * A null gateway throws, so nullable uses need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PackageDetailResponse.DataDisplay.Gateway?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("slug")
        this.nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("url_img")
        this.nullableStringAdapter.toJson(writer, value_.urlImg)
        writer.name("payment_gateway_sub")
        this.nullableListOfSubMethodAdapter.toJson(writer, value_.paymentGatewaySubList)
        writer.endObject()
    }
}
