/*
 * Moshi adapter for BuyPackageByApplePayResponse that reads and writes the five keys "status",
 * "msg_code", "msg_content", "msg" and "msg_data". fromJson parses each key through one delegate
 * adapter per value type and clears a mask bit for each key found. It then calls either the plain
 * constructor or the synthetic default-argument one, so absent keys get the model's defaults.
 * toJson writes all five keys in a fixed order.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("all")
class BuyPackageByApplePayResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<BuyPackageByApplePayResponse>() {
	private val options: JsonReader.Options = JsonReader.Options.of("status", "msg_code",
			"msg_content", "msg", "msg_data")

	private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
			"status")

	/**
	 * Shared by msgCode, msgContent and msg.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "msgCode")

	/**
	 * Obtained from Moshi; since Data is marked for generation, this resolves to its generated
	 * adapter.
	 */
	private val nullableDataAdapter: JsonAdapter<BuyPackageByApplePayResponse.Data?> =
			moshi.adapter(BuyPackageByApplePayResponse.Data::class.java, emptySet(), "data")

	@Volatile
	private var constructorRef: Constructor<BuyPackageByApplePayResponse>? = null

	/**
	 * Capacity 50 equals the length of the built string.
	 */
	override fun toString(): String = buildString(50) {
		append("GeneratedJsonAdapter(").append("BuyPackageByApplePayResponse").append(')')
	}

	override fun fromJson(reader: JsonReader): BuyPackageByApplePayResponse {
		var status: Int? = null
		var msgCode: String? = null
		var msgContent: String? = null
		var msg: String? = null
		var data: BuyPackageByApplePayResponse.Data? = null
		// Example: {"status":1,"msg_data":null} clears bits 0 and 4, leaving mask1 as 0xFFFFFFEE.
		// msgCode, msgContent and msg then become "", while data stays null rather than Data().
		var mask1 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					status = nullableIntAdapter.fromJson(reader)
					mask1 = mask1 and 1.inv()
				}

				1 -> {
					msgCode = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 2.inv()
				}

				2 -> {
					msgContent = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 4.inv()
				}

				3 -> {
					msg = nullableStringAdapter.fromJson(reader)
					mask1 = mask1 and 8.inv()
				}

				4 -> {
					data = nullableDataAdapter.fromJson(reader)
					mask1 = mask1 and 16.inv()
				}

				-1 -> {
					// An unmatched key needs both its name and its value skipped to leave the
					// reader on the next key.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Bits still set in mask1 mark absent properties; the synthetic constructor fills their defaults.
		if (mask1 == 0xFFFFFFE0.toInt()){
			return BuyPackageByApplePayResponse(
				status = status,
				msgCode = msgCode,
				msgContent = msgContent,
				msg = msg,
				data = data
			)
		}
		// Argument types follow the constructor's property order, then the Int mask and the
		// marker; newInstance below passes null for the marker.
		val localConstructor: Constructor<BuyPackageByApplePayResponse> = constructorRef ?:
		BuyPackageByApplePayResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
				String::class.java, String::class.java, String::class.java,
				BuyPackageByApplePayResponse.Data::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
				it }
		return localConstructor.newInstance(
			status,
			msgCode,
			msgContent,
			msg,
			data,
			mask1,
			null
		)
	}

	override fun toJson(writer: JsonWriter, value_: BuyPackageByApplePayResponse?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("status")
		nullableIntAdapter.toJson(writer, value_.status)
		writer.name("msg_code")
		nullableStringAdapter.toJson(writer, value_.msgCode)
		writer.name("msg_content")
		nullableStringAdapter.toJson(writer, value_.msgContent)
		writer.name("msg")
		nullableStringAdapter.toJson(writer, value_.msg)
		writer.name("msg_data")
		nullableDataAdapter.toJson(writer, value_.data)
		writer.endObject()
	}
}
