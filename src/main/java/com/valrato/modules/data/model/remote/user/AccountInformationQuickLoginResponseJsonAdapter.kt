/*
 * Converts AccountInformationQuickLoginResponse to and from JSON for Moshi. fromJson accepts keys
 * in any order and matches each one to an index in options. It records which keys appeared in a
 * bitmask, and that mask decides between the plain constructor and Kotlin's defaults constructor,
 * which is found by reflection and cached. toJson writes the four keys in a fixed order and hands
 * strings and the nested Data to shared sub-adapters.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountInformationQuickLoginResponseJsonAdapter(
	moshi: Moshi
) : JsonAdapter<AccountInformationQuickLoginResponse>() {
	/**
	 * selectName returns positions in this list, so the branches in fromJson must follow this
	 * order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("error_code", "msg", "status",
			"data")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
			emptySet(), "errorCode")

	/**
	 * The nested data object is handed to whatever adapter Moshi supplies for Data.
	 */
	private val nullableDataAdapter: JsonAdapter<AccountInformationQuickLoginResponse.Data?> =
			moshi.adapter<AccountInformationQuickLoginResponse.Data?>(AccountInformationQuickLoginResponse.Data::class.java, emptySet(), "data")

	/**
	 * The defaults path fills this on its first use. It is volatile so other threads see the
	 * stored value, and a race only repeats the lookup.
	 */
	@Volatile
	private var constructorRef: Constructor<AccountInformationQuickLoginResponse>? = null

	/**
	 * 58 is the exact length of the result: 21 characters for the prefix, 36 for the class name
	 * and 1 for the parenthesis.
	 */
	override fun toString(): String = buildString(58) {
		append("GeneratedJsonAdapter(").append("AccountInformationQuickLoginResponse").append(')')
	}

	override fun fromJson(reader: JsonReader): AccountInformationQuickLoginResponse {
		var errorCode: String? = null
		var msg: String? = null
		var status: String? = null
		var data: AccountInformationQuickLoginResponse.Data? = null
		// Every bit starts set, and each key found clears its own bit: error_code is bit 0, msg
		// bit 1, status bit 2 and data bit 3. A key given as JSON null still clears its bit, so
		// the null is kept instead of the default.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					errorCode = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000001.inv()
				}
				1 -> {
					msg = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000002.inv()
				}
				2 -> {
					status = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000004.inv()
				}
				3 -> {
					data = nullableDataAdapter.fromJson(reader)
					mask0 = mask0 and 0x00000008.inv()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// When all four keys are seen, only the high bits remain (0xfffffff0). Example: if only
		// msg and data arrive, the mask is 0xfffffff5, so the reflective path runs and errorCode
		// and status get "0".
		if (mask0 == 0xfffffff0.toInt()) return AccountInformationQuickLoginResponse(
			errorCode = errorCode,
			message = msg,
			status = status,
			data = data
		)
		var constructorRef = constructorRef
		if (constructorRef == null) {
			// Kotlin's synthetic constructor takes the four values, then the mask, where a set bit
			// means use the declared default, and then a marker argument that is passed as null.
			constructorRef = AccountInformationQuickLoginResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, AccountInformationQuickLoginResponse.Data::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
			this.constructorRef = constructorRef
		}
		return constructorRef.newInstance(errorCode, msg, status, data, mask0, null)
	}

	override fun toJson(writer: JsonWriter, response: AccountInformationQuickLoginResponse?) {
		if (response == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("error_code")
		nullableStringAdapter.toJson(writer, response.errorCode)
		writer.name("msg")
		nullableStringAdapter.toJson(writer, response.message)
		writer.name("status")
		nullableStringAdapter.toJson(writer, response.status)
		writer.name("data")
		nullableDataAdapter.toJson(writer, response.data)
		writer.endObject()
	}
}
