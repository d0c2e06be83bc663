/*
 * Moshi adapter for BuyPackageByAirPayResponse.Data that maps "status_code", "message", "trans_id"
 * and "qr_url" onto code, message, transId and qrCode. Reading tracks the keys it finds in a
 * four-bit mask. If any key is missing, it falls back to the default-argument constructor. Writing
 * emits all four keys in that order.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("all")
class BuyPackageByAirPayResponse_DataJsonAdapter(
	moshi: Moshi
) : JsonAdapter<BuyPackageByAirPayResponse.Data>() {
	private val options: JsonReader.Options = JsonReader.Options.of("status_code", "message",
			"trans_id", "qr_url")

	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
			"code")

	/**
	 * One String adapter serves message, transId and qrCode, because all three are nullable
	 * strings.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "message")

	@Volatile
	private var constructorRef: Constructor<BuyPackageByAirPayResponse.Data>? = null

	/**
	 * Capacity 53 is exactly the length of
	 * "GeneratedJsonAdapter(BuyPackageByAirPayResponse.Data)".
	 */
	override fun toString(): String = buildString(53) {
		append("GeneratedJsonAdapter(").append("BuyPackageByAirPayResponse.Data").append(')')
	}

	override fun fromJson(reader: JsonReader): BuyPackageByAirPayResponse.Data {
		var code: Int? = null
		var message: String? = null
		var transId: String? = null
		var qrCode: String? = null
		var mask1 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					code = nullableIntAdapter.fromJson(reader)
					mask1 = mask1 and 1.inv()
				}

				1 -> {
					message = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 2.inv()
				}

				2 -> {
					transId = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 4.inv()
				}

				3 -> {
					qrCode = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 8.inv()
				}

				-1 -> {
					// Unknown keys are skipped together with their values, so extra fields in the
					// response do not fail parsing.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Bits still set in mask1 mark absent properties; the synthetic constructor fills their defaults.
		if (mask1 == 0xFFFFFFF0.toInt()){
			return BuyPackageByAirPayResponse.Data(
				code = code,
				message = message,
				transId = transId,
				qrCode = qrCode
			)
		}
		// The parameter types must follow the four properties in declaration order, then the Int
		// mask and the marker. Any change to the class's properties has to change this list and
		// the newInstance arguments together.
		val localConstructor: Constructor<BuyPackageByAirPayResponse.Data> = constructorRef ?:
		BuyPackageByAirPayResponse.Data::class.java.getDeclaredConstructor(Int::class.javaObjectType,
				String::class.java, String::class.java, String::class.java,
				Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
				this.constructorRef = it }
		return localConstructor.newInstance(
			code,
			message,
			transId,
			qrCode,
			mask1,
			null
		)
	}

	/**
	 * A null value throws here; a caller that needs null output must wrap this adapter with
	 * nullSafe().
	 */
	override fun toJson(writer: JsonWriter, value_: BuyPackageByAirPayResponse.Data?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("status_code")
		nullableIntAdapter.toJson(writer, value_.code)
		writer.name("message")
		nullableStringAdapter.toJson(writer, value_.message)
		writer.name("trans_id")
		nullableStringAdapter.toJson(writer, value_.transId)
		writer.name("qr_url")
		nullableStringAdapter.toJson(writer, value_.qrCode)
		writer.endObject()
	}
}
