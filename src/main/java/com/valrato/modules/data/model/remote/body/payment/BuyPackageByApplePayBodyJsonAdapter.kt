/*
 * Turns BuyPackageByApplePayBody into a JSON object with the keys plan_id, coupon_code,
 * affiliate_source and traffic_id, and back again, using one String adapter for all four. fromJson
 * records the keys it has seen in a bit mask. It calls the plain constructor only when all four
 * keys arrived. Otherwise it passes the mask to a reflectively found constructor, so the missing
 * fields take their defaults.
 */
package com.valrato.modules.data.model.remote.body.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class BuyPackageByApplePayBodyJsonAdapter(
	moshi: Moshi
) : JsonAdapter<BuyPackageByApplePayBody>() {
	/**
	 * The order here sets the indexes that selectName returns, from 0 for plan_id up to 3 for
	 * traffic_id, and these must match the branches and mask bits below.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("plan_id", "coupon_code", "affiliate_source", "traffic_id")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "planId")

	@Volatile
	private var constructorRef: Constructor<BuyPackageByApplePayBody>? = null

	override fun toString(): String = buildString(46) {
			append("GeneratedJsonAdapter(").append("BuyPackageByApplePayBody").append(')') }

	override fun fromJson(reader: JsonReader): BuyPackageByApplePayBody {
		var planId: String? = null
		var couponCode: String? = null
		var affiliateSource: String? = null
		var trafficId: String? = null
		// Each key that is read clears its bit, so a bit that is still set marks a missing field.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					planId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planId", "plan_id", reader)
					mask0 = mask0 and 1.inv()
				}
				1 -> {
					// A JSON null throws here instead of falling back to a default; the property
					// is named coupon while the JSON key is coupon_code.
					couponCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coupon", "coupon_code", reader)
					mask0 = mask0 and 2.inv()
				}
				2 -> {
					affiliateSource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("affiliateSource", "affiliate_source", reader)
					mask0 = mask0 and 4.inv()
				}
				3 -> {
					trafficId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trafficId", "traffic_id", reader)
					mask0 = mask0 and 8.inv()
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// -16 is -1 with its low four bits cleared, which means all four keys were read.
		if (mask0 == -16) {
			return BuyPackageByApplePayBody(
				planId!!,
				couponCode!!,
				affiliateSource!!,
				trafficId!!,
			)
		}
		@Suppress("UNCHECKED_CAST")
		var localConstructor = this.constructorRef
		if (localConstructor == null) {
			localConstructor = BuyPackageByApplePayBody::class.java.getDeclaredConstructor(
				String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
			// The constructor is cached in the volatile field so that later reads skip the
			// reflective lookup.
			this.constructorRef = localConstructor
		}
		return localConstructor.newInstance(
			planId,
			couponCode,
			affiliateSource,
			trafficId,
			mask0,
			null)
	}

	override fun toJson(writer: JsonWriter, value: BuyPackageByApplePayBody?) {
		if (value == null) {
			// Null is refused here; wrap the adapter with nullSafe() to write a JSON null.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("plan_id")
		stringAdapter.toJson(writer, value.planId)
		writer.name("coupon_code")
		stringAdapter.toJson(writer, value.coupon)
		writer.name("affiliate_source")
		stringAdapter.toJson(writer, value.affiliateSource)
		writer.name("traffic_id")
		stringAdapter.toJson(writer, value.trafficId)
		writer.endObject()
	}
}
