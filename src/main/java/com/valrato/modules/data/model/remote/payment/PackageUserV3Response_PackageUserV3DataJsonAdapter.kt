/*
 * Converts between a PackageUserV3Data and a JSON object with optional "packages" and "extras"
 * arrays, reading both arrays through one shared list adapter. fromJson records which keys
 * appeared in a bit mask. It then calls either the full constructor or a defaults constructor,
 * found by reflection, that fills in the omitted properties. toJson writes both keys in a fixed
 * order.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.entity.PackageUserV3
import java.lang.reflect.Constructor

class PackageUserV3Response_PackageUserV3DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackageUserV3Response.PackageUserV3Data>() {
    /**
     * Index order here matches the when branches in fromJson: 0 is packages and 1 is extras.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("packages", "extras")

    private val nullableListOfPackageUserV3Adapter: JsonAdapter<List<PackageUserV3>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PackageUserV3::class.java), emptySet(), "packages")

    @Volatile
    private var constructorRef: Constructor<PackageUserV3Response.PackageUserV3Data>? = null

    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("PackageUserV3Response.PackageUserV3Data").append(')') }

    override fun fromJson(reader: JsonReader): PackageUserV3Response.PackageUserV3Data {
        var packages: List<PackageUserV3>? = null
        // Starts with every bit set; bit 0 tracks packages and bit 1 tracks extras, and a bit
        // still set tells the defaults constructor to use that property's default.
        var mask0 = -1
        var extras: List<PackageUserV3>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    packages = nullableListOfPackageUserV3Adapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so the property becomes null
                    // rather than taking its default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    extras = nullableListOfPackageUserV3Adapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits were cleared; e.g. with only packages present the mask is
        // 0xfffffffe, so the else branch runs and extras takes its default.
        return if (mask0 ==
            0xfffffffc.toInt()) {
            PackageUserV3Response.PackageUserV3Data(
                packages = packages,
                extras = extras
            )
        } else {
            val localConstructor: Constructor<PackageUserV3Response.PackageUserV3Data> =
            this.constructorRef ?:
            PackageUserV3Response.PackageUserV3Data::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The trailing null fills the marker parameter, which only sets this constructor's
            // signature apart from the others.
            localConstructor.newInstance(
                packages,
                extras,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, data: PackageUserV3Response.PackageUserV3Data?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("packages")
        nullableListOfPackageUserV3Adapter.toJson(writer, data.packages)
        writer.name("extras")
        nullableListOfPackageUserV3Adapter.toJson(writer, data.extras)
        writer.endObject()
    }
}
