/*
 * Converts between JSON objects and BuyPackageByAirPayResponse with Moshi, mapping the keys
 * "status", "msg_code" and "msg_data" onto the status, msg and data properties. fromJson reads the
 * keys in any order, records in a bitmask which ones appeared, then builds the object directly or
 * through the Kotlin default-argument constructor so that missing keys take their declared
 * defaults. toJson writes the same three keys back in a fixed order.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("all")
class BuyPackageByAirPayResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<BuyPackageByAirPayResponse>() {
	/**
	 * selectName returns a matched key's index in this list, which the when branches in fromJson
	 * depend on, and -1 for any other key.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("status", "msg_code", "msg_data")

	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
			"status")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "msg")

	private val nullableDataAdapter: JsonAdapter<BuyPackageByAirPayResponse.Data?> =
			moshi.adapter(BuyPackageByAirPayResponse.Data::class.java, emptySet(), "data")

	@Volatile
	private var constructorRef: Constructor<BuyPackageByAirPayResponse>? = null

	override fun toString(): String = buildString(48) {
		append("GeneratedJsonAdapter(").append("BuyPackageByAirPayResponse").append(')')
	}

	override fun fromJson(reader: JsonReader): BuyPackageByAirPayResponse {
		var status: Int? = null
		var msg: String? = null
		var data: BuyPackageByAirPayResponse.Data? = null
		// All 32 bits start set and each key found clears its own bit, so a key sent as explicit
		// null still counts as present and keeps null rather than the default.
		var mask1 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					status = nullableIntAdapter.fromJson(reader)
					mask1 = mask1 and 1.inv()
				}

				1 -> {
					msg = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 2.inv()
				}

				2 -> {
					data = nullableDataAdapter.fromJson(reader)
					mask1 = mask1 and 4.inv()
				}

				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Bits still set in mask1 mark absent properties; the synthetic constructor fills their defaults.
		if (mask1 == 0xFFFFFFF8.toInt()){
			return BuyPackageByAirPayResponse(
				status = status,
				msg = msg,
				data = data
			)
		}
		// Example: with only "status" present, mask1 is 0xFFFFFFFE, so bits 1 and 2 tell the
		// synthetic constructor to use the defaults for msg and data.
		val localConstructor: Constructor<BuyPackageByAirPayResponse> = constructorRef ?:
		BuyPackageByAirPayResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
				String::class.java, BuyPackageByAirPayResponse.Data::class.java,
				Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
				it }
		return localConstructor.newInstance(
			status,
			msg,
			data,
			mask1,
			null
		)
	}

	override fun toJson(writer: JsonWriter, value_: BuyPackageByAirPayResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("status")
		nullableIntAdapter.toJson(writer, value_.status)
		writer.name("msg_code")
		nullableStringAdapter.toJson(writer, value_.msg)
		writer.name("msg_data")
		nullableDataAdapter.toJson(writer, value_.data)
		writer.endObject()
	}
}
