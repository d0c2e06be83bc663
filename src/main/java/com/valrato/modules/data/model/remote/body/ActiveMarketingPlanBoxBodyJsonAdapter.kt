/*
 * Converts ActiveMarketingPlanBoxBody to and from a JSON object with the keys mac_addr, phone,
 * address and name, all through one shared String adapter. fromJson puts each known key into a
 * local variable, clears that field's bit in a mask, and skips unknown keys. If all four bits end
 * cleared, it calls the public constructor. Otherwise it calls the Kotlin synthetic defaults
 * constructor, found once by reflection and cached in constructorRef, so absent fields take their
 * declared defaults. toJson writes all four keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActiveMarketingPlanBoxBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActiveMarketingPlanBoxBody>() {
    /**
     * selectName returns the index of a matched key in this list, so this order must match the
     * when branches in fromJson: 0 mac_addr, 1 phone, 2 address, 3 name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mac_addr", "phone",
            "address", "name")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "macAddress")

    @Volatile
    private var constructorRef: Constructor<ActiveMarketingPlanBoxBody>? = null

    /**
     * The capacity 48 is the exact length of the result: 21 characters of prefix, 26 of class name
     * and one closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("ActiveMarketingPlanBoxBody").append(')') }

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader): ActiveMarketingPlanBoxBody {
        var macAddress: String? = null
        var phone: String? = null
        var address: String? = null
        var name: String? = null

        // -1 has every bit set. Bits 0x1, 0x2, 0x4 and 0x8 stand for macAddress, phone, address
        // and name, and each is cleared as its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails here through Util.unexpectedNull, which names
                    // both the property and the key. Only an absent key reaches the defaults path.
                    macAddress = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("macAddress", "mac_addr", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone",
                            "phone", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                            "address", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // Example: a body with only phone and name leaves mask0 = 0xfffffff5, so the reflective
        // branch runs with macAddress and address passed as null and their bits still set.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ActiveMarketingPlanBoxBody(
                macAddress = macAddress!!,
                phone = phone!!,
                address = address!!,
                name = name!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST") val localConstructor:
                    Constructor<ActiveMarketingPlanBoxBody> =
                    this.constructorRef ?:
                    ActiveMarketingPlanBoxBody::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                macAddress,
                phone,
                address,
                name,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ActiveMarketingPlanBoxBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mac_addr")
        stringAdapter.toJson(writer, value_.macAddress)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
