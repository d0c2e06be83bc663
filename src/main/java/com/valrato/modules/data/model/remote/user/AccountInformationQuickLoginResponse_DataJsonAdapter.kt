/*
 * Converts the nested Data payload of the quick-login response to and from JSON, using the same
 * scheme as the outer adapter. Keys are matched by their position in options, and a bitmask
 * records which of the five keys appeared. The mask then selects either a direct constructor call
 * or Kotlin's defaults constructor, which is fetched once by reflection. toJson always emits all
 * five keys in declaration order through one shared string adapter.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountInformationQuickLoginResponse_DataJsonAdapter(
	moshi: Moshi
) : JsonAdapter<AccountInformationQuickLoginResponse.Data>() {
	/**
	 * This order fixes the selectName indices 0 to 4 used by fromJson and the bit each field
	 * clears.
	 */
	private val options: JsonReader.Options =
			JsonReader.Options.of("expire_in", "login_key", "qrcode", "room_notification", "link_resp")

	/**
	 * One adapter serves all five fields, since each one is a nullable string.
	 */
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
			emptySet(), "expireTime")

	@Volatile
	private var constructorRef: Constructor<AccountInformationQuickLoginResponse.Data>? = null

	/**
	 * 63 is the exact length: 21 prefix characters, 41 for the qualified name and 1 for the
	 * closing parenthesis.
	 */
	override fun toString(): String = buildString(63) {
		append("GeneratedJsonAdapter(").append("AccountInformationQuickLoginResponse.Data")
				.append(')')
	}

	override fun fromJson(reader: JsonReader): AccountInformationQuickLoginResponse.Data {
		var expireTime: String? = null
		var loginKey: String? = null
		var qrCode: String? = null
		var roomNotification: String? = null
		var linkResp: String? = null
		// Bits 0 to 4 track expire_in, login_key, qrcode, room_notification and link_resp in that
		// order. Unknown keys leave the mask untouched.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					expireTime = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000001.inv()
				}
				1 -> {
					loginKey = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000002.inv()
				}
				2 -> {
					qrCode = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000004.inv()
				}
				3 -> {
					roomNotification = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000008.inv()
				}
				4 -> {
					linkResp = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000010.inv()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// With all five keys present, the low five bits are clear, giving 0xffffffe0. If only
		// qrcode arrives, the mask is 0xfffffffb and the other four fields fall back to empty
		// strings through the defaults constructor.
		if (mask0 == 0xffffffe0.toInt()) return AccountInformationQuickLoginResponse.Data(
			expireTime = expireTime,
			loginKey = loginKey,
			qrCode = qrCode,
			roomNotification = roomNotification,
			linkResp = linkResp
		)
		var constructorRef = constructorRef
		if (constructorRef == null) {
			// The parameter list must match Data's five strings plus the int mask and the marker.
			// Adding a field to Data means changing this lookup, options and the mask constant
			// together.
			constructorRef = AccountInformationQuickLoginResponse.Data::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
			this.constructorRef = constructorRef
		}
		return constructorRef.newInstance(expireTime, loginKey, qrCode, roomNotification, linkResp,
			mask0, null)
	}

	override fun toJson(writer: JsonWriter, value: AccountInformationQuickLoginResponse.Data?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("expire_in")
		nullableStringAdapter.toJson(writer, value.expireTime)
		writer.name("login_key")
		nullableStringAdapter.toJson(writer, value.loginKey)
		writer.name("qrcode")
		nullableStringAdapter.toJson(writer, value.qrCode)
		writer.name("room_notification")
		nullableStringAdapter.toJson(writer, value.roomNotification)
		writer.name("link_resp")
		nullableStringAdapter.toJson(writer, value.linkResp)
		writer.endObject()
	}
}
