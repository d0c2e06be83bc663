/*
 * Reads and writes UserSubContractInfoResponse.ContractInfo as a flat JSON object of five string
 * keys, all handled by one nullable String adapter. fromJson tracks which keys arrived in a
 * five-bit mask. When any key is missing, it builds the object through a cached constructor that
 * applies the "" defaults to the missing properties. toJson writes the five names in the order the
 * class declares them.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserSubContractInfoResponse_ContractInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserSubContractInfoResponse.ContractInfo>() {
    /**
     * The key order here fixes the selectName indexes 0 to 4 that the when below relies on.
     * Reordering the keys would swap properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "contract", "phone",
            "payment_package", "address")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    /**
     * Cached after the first lookup, so the reflective search normally runs once per adapter
     * instance.
     */
    @Volatile
    private var constructorRef: Constructor<UserSubContractInfoResponse.ContractInfo>? = null

    /**
     * The capacity of 62 is 21 characters of prefix, 40 of the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(62) {
            append("GeneratedJsonAdapter(").append("UserSubContractInfoResponse.ContractInfo")
            append(')')
        }

    override fun fromJson(reader: JsonReader): UserSubContractInfoResponse.ContractInfo {
        var name: String? = null
        var contract: String? = null
        var phone: String? = null
        var payment_package: String? = null
        var address: String? = null
        // Bits 0x1 to 0x10 correspond to name, contract, phone, payment_package and address.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    contract = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    payment_package = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 means all five low bits were cleared. If only address is absent, the mask is
        // 0xfffffff0, bit 4 stays set, and address becomes "".
        if (mask0 == 0xffffffe0.toInt()) {
            return UserSubContractInfoResponse.ContractInfo(
                name = name,
                contract = contract,
                phone = phone,
                payment_package = payment_package,
                address = address
            )
        }
        // Missing fields: go through the synthetic constructor so their defaults apply
        val localConstructorRef = constructorRef
            ?: UserSubContractInfoResponse.ContractInfo::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
        // A JSON null still clears its bit, so that property ends up null rather than taking its
        // default.
        return localConstructorRef.newInstance(
            name,
            contract,
            phone,
            payment_package,
            address,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserSubContractInfoResponse.ContractInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("contract")
        nullableStringAdapter.toJson(writer, value_.contract)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("payment_package")
        nullableStringAdapter.toJson(writer, value_.payment_package)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}
