/*
 * Converts the DescPagePayment model to and from a JSON object with two optional string-list keys,
 * "text" and "icon". fromJson matches each name against a fixed options table, reads matched
 * values through one shared list adapter and clears a mask bit per key seen. It then calls the
 * plain constructor when both keys appeared, or a cached reflective constructor that lets the
 * model's defaults fill the missing ones.
 */
package com.valrato.modules.data.model.remote.payment_v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackageHomeDisplayResponse_PackageHomeDisplayData_DescPagePaymentJsonAdapter(
    moshi: Moshi
): JsonAdapter<PackageHomeDisplayResponse.PackageHomeDisplayData.DescPagePayment>() {
    /**
     * Indexes must match the when branches in fromJson, with "text" at 0 and "icon" at 1; each
     * index is also the mask bit cleared for that key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "icon")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java
            ), emptySet(), "text")

    /**
     * Looked up on the first read that lacks a key and reused afterwards; Volatile makes the
     * stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<PackageHomeDisplayResponse.PackageHomeDisplayData.DescPagePayment>? = null

    override fun toString(): String = buildString(87) {
        append("GeneratedJsonAdapter(").append("PackageHomeDisplayResponse.PackageHomeDisplayData.DescPagePayment").append(')')
    }

    override fun fromJson(reader: JsonReader): PackageHomeDisplayResponse.PackageHomeDisplayData.DescPagePayment {
        var text: List<String>? = null
        var icon: List<String>? = null
        // All bits set means every parameter still wants its default. A key present with a JSON
        // null still clears its bit, so null is passed instead of the default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    text = this.nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and -2
                }
                1 -> {
                    icon = this.nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and -3
                }
                -1 -> {
                    // Unknown keys are dropped with their values, so extra fields do not fail the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so it is reached only when both keys appeared. With
        // only "text" present the mask is -2, and the set bit 1 makes the constructor use icon's
        // default.
        return if (mask == -4) {
            // All parameters with defaults are set, invoke the constructor directly
            PackageHomeDisplayResponse.PackageHomeDisplayData.DescPagePayment(
                text,
                icon
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PackageHomeDisplayResponse.PackageHomeDisplayData.DescPagePayment> = this.constructorRef
                ?: PackageHomeDisplayResponse.PackageHomeDisplayData.DescPagePayment::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                text,
                icon,
                mask,
                /* DefaultConstructorMarker */null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PackageHomeDisplayResponse.PackageHomeDisplayData.DescPagePayment?
    ) {
        // A null model is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        this.nullableListOfStringAdapter.toJson(writer, value_.text)

        writer.name("icon")
        this.nullableListOfStringAdapter.toJson(writer, value_.icon)

        writer.endObject()
    }
}
