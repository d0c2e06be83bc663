/*
 * Reads and writes BuyPackageByCardBody as a JSON object of seven string keys. fromJson clears one
 * mask bit for each key it reads. It builds the object directly when every key was seen. Otherwise
 * it hands the mask to the defaults constructor so that absent fields become "".
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class BuyPackageByCardBodyJsonAdapter(
	moshi: Moshi
) : JsonAdapter<BuyPackageByCardBody>() {
	/**
	 * The index order must match the when branches: 0 plan_id, 1 provider_id, 2 serial, 3 code, 4
	 * subscription, 5 method, 6 coupon.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("plan_id", "provider_id", "serial", "code", "subscription", "method", "coupon")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "planId")

	@Volatile
	private var constructorRef: Constructor<BuyPackageByCardBody>? = null

	override fun toString(): String = buildString(42) {
			append("GeneratedJsonAdapter(").append("BuyPackageByCardBody").append(')') }

	override fun fromJson(reader: JsonReader): BuyPackageByCardBody {
		var planId: String? = null
		var providerId: String? = null
		var serial: String? = null
		var code: String? = null
		var subscription: String? = null
		var method: String? = null
		var coupon: String? = null
		// Bit n stays set until the key at index n is read; for example, reading only plan_id
		// leaves mask0 at -2.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// A key that is present with a JSON null throws rather than taking the
					// empty-string default.
					planId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planId", "plan_id", reader)
					mask0 = mask0 and 1.inv()
				}
				1 -> {
					providerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("providerId", "provider_id", reader)
					mask0 = mask0 and 2.inv()
				}
				2 -> {
					serial = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serial", "serial", reader)
					mask0 = mask0 and 4.inv()
				}
				3 -> {
					code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
					mask0 = mask0 and 8.inv()
				}
				4 -> {
					subscription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscription", "subscription", reader)
					mask0 = mask0 and 0x10.inv()
				}
				5 -> {
					method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method", "method", reader)
					mask0 = mask0 and 0x20.inv()
				}
				6 -> {
					coupon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coupon", "coupon", reader)
					mask0 = mask0 and 0x40.inv()
				}
				-1 -> {
					// Unknown keys are consumed and ignored so that reading can continue.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// -128 is -1 with its low seven bits cleared, so every key was seen and the direct
		// constructor is used.
		if (mask0 == -128) {
			return BuyPackageByCardBody(
				planId!!,
				providerId!!,
				serial!!,
				code!!,
				subscription!!,
				method!!,
				coupon!!,
			)
		}
		@Suppress("UNCHECKED_CAST")
		var localConstructor = this.constructorRef
		if (localConstructor == null) {
			// The constructor is looked up once and cached in the volatile field; its parameters
			// are the seven Strings, the Int mask and the marker type.
			localConstructor = BuyPackageByCardBody::class.java.getDeclaredConstructor(
				String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
			this.constructorRef = localConstructor
		}
		// Fields whose mask bit is still set receive their declared default "", so
		// {"plan_id":"p1"} yields planId p1 and six empty strings.
		return localConstructor.newInstance(
			planId,
			providerId,
			serial,
			code,
			subscription,
			method,
			coupon,
			mask0,
			null)
	}

	override fun toJson(writer: JsonWriter, value: BuyPackageByCardBody?) {
		// Null values are refused here; callers that want null output must wrap this adapter with
		// nullSafe().
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		// All seven keys are written every time, empty strings included.
		writer.beginObject()
		writer.name("plan_id")
		stringAdapter.toJson(writer, value.planId)
		writer.name("provider_id")
		stringAdapter.toJson(writer, value.providerId)
		writer.name("serial")
		stringAdapter.toJson(writer, value.serial)
		writer.name("code")
		stringAdapter.toJson(writer, value.code)
		writer.name("subscription")
		stringAdapter.toJson(writer, value.subscription)
		writer.name("method")
		stringAdapter.toJson(writer, value.method)
		writer.name("coupon")
		stringAdapter.toJson(writer, value.coupon)
		writer.endObject()
	}
}
