/*
 * Reads and writes PackageRenewal JSON objects with Moshi, using one Long adapter for plan_id and
 * subscription_id and one String adapter for the eight text fields. fromJson matches each key
 * against the options table by index, stores its value in a local and clears that field's bit in a
 * mask, so the mask records which keys appeared. If all ten appeared it calls the primary
 * constructor; otherwise a reflectively found defaults constructor, cached in constructorRef,
 * fills the missing properties with their declared defaults.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PackageRenewalResponse_PackageRenewalJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PackageRenewalResponse.PackageRenewal>() {

    /**
     * Each name's index here is its when branch and its mask bit in fromJson, and it must follow
     * the constructor's parameter order; "subscription_id", for example, is index 7 and bit 128.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "plan_id", "name", "image_v2", "profile_id", "plan_type", "last_update", "wallet_id",
        "subscription_id", "plan_name", "slug"
    )

    /**
     * javaObjectType gives the boxed Long, so a JSON null can be read into a nullable property.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "planId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile private var constructorRef: Constructor<PackageRenewalResponse.PackageRenewal>? = null

    override fun toString(): String =
        StringBuilder(59).apply {
            append("GeneratedJsonAdapter(")
            append("PackageRenewalResponse.PackageRenewal")
            append(')')
        }.toString()

    override fun fromJson(reader: JsonReader): PackageRenewalResponse.PackageRenewal {
        reader.beginObject()
        // Starting at -1 sets every bit. Bit n is cleared when option n is read, whether its value
        // is null or not.
        var intMask = -1

        var id: Long? = null
        var name: String? = null
        var imageV2: String? = null
        var profileId: String? = null
        var planType: String? = null
        var lastUpdate: String? = null
        var walletId: String? = null
        var subscriptionId: Long? = null
        var planName: String? = null
        var slug: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values. A repeated known key
                    // overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    intMask = intMask and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    intMask = intMask and 2.inv()
                }
                2 -> {
                    imageV2 = nullableStringAdapter.fromJson(reader)
                    intMask = intMask and 4.inv()
                }
                3 -> {
                    profileId = nullableStringAdapter.fromJson(reader)
                    intMask = intMask and 8.inv()
                }
                4 -> {
                    planType = nullableStringAdapter.fromJson(reader)
                    intMask = intMask and 16.inv()
                }
                5 -> {
                    lastUpdate = nullableStringAdapter.fromJson(reader)
                    intMask = intMask and 32.inv()
                }
                6 -> {
                    walletId = nullableStringAdapter.fromJson(reader)
                    intMask = intMask and 64.inv()
                }
                7 -> {
                    subscriptionId = nullableLongAdapter.fromJson(reader)
                    intMask = intMask and 128.inv()
                }
                8 -> {
                    planName = nullableStringAdapter.fromJson(reader)
                    intMask = intMask and 256.inv()
                }
                9 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    intMask = intMask and 512.inv()
                }
            }
        }
        reader.endObject()

        // -1024 is -1 with the ten low bits, 1 through 512, cleared, which means every key was
        // present. With only plan_id and name, the mask is -1 & ~1 & ~2 = -4, so the else branch
        // runs.
        if (intMask == -1024) {
            return PackageRenewalResponse.PackageRenewal(
                id,
                name,
                imageV2,
                profileId,
                planType,
                lastUpdate,
                walletId,
                subscriptionId,
                planName,
                slug
            )
        }
        else {
            // The parameter list must mirror the ten property types plus the int mask and the
            // marker, or getDeclaredConstructor finds no match.
            val localConstructor: Constructor<PackageRenewalResponse.PackageRenewal> = constructorRef
                ?: PackageRenewalResponse.PackageRenewal::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Long::class.javaObjectType, String::class.java,
                    String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // For mask -4 the set bits 4 through 512 make the constructor use "" for imageV2
            // onward and 0 for subscriptionId, while planId and name keep their parsed values. The
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                id,
                name,
                imageV2,
                profileId,
                planType,
                lastUpdate,
                walletId,
                subscriptionId,
                planName,
                slug,
                intMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PackageRenewalResponse.PackageRenewal?) {
        // Throws for a null object. Each property below, including a null one, is still handed to
        // its adapter.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Every key is written on each call, in the same order as options, whatever keys the
        // source JSON had.
        writer.beginObject()
        writer.name("plan_id")
        nullableLongAdapter.toJson(writer, value.planId)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("image_v2")
        nullableStringAdapter.toJson(writer, value.imageV2)

        writer.name("profile_id")
        nullableStringAdapter.toJson(writer, value.profileId)

        writer.name("plan_type")
        nullableStringAdapter.toJson(writer, value.planType)

        writer.name("last_update")
        nullableStringAdapter.toJson(writer, value.lastUpdate)

        writer.name("wallet_id")
        nullableStringAdapter.toJson(writer, value.walletId)

        writer.name("subscription_id")
        nullableLongAdapter.toJson(writer, value.subscriptionId)

        writer.name("plan_name")
        nullableStringAdapter.toJson(writer, value.planName)

        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.endObject()
    }
}
