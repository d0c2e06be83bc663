/*
 * Converts RegisterOtpBoxBody to and from a JSON object with country_code and phone string fields,
 * using one shared string adapter for both. fromJson reads names through a fixed options table and
 * records in a bit mask which fields appeared. It then picks either the plain constructor or a
 * cached reflective defaults constructor. toJson always writes both fields in a fixed order.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterOtpBoxBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterOtpBoxBody>() {
    
    /**
     * Index order matters: selectName returns 0 for country_code and 1 for phone, which matches
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("country_code", "phone")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "countryCode")
    
    @Volatile
    private var constructorRef: Constructor<RegisterOtpBoxBody>? = null
    
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("RegisterOtpBoxBody").append(')') }
    
    override fun fromJson(reader: JsonReader): RegisterOtpBoxBody {
        reader.beginObject()
        var countryCode: String? = null
        var phone: String? = null
        // All bits start set; bit 0 is cleared when country_code is read and bit 1 when phone is
        // read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    countryCode = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("countryCode", "country_code", reader)
                    mask0 = mask0 and (0x00000001).inv()
                }
                1 -> {
                    phone = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("phone", "phone", reader)
                    mask0 = mask0 and (0x00000002).inv()
                }
            }
        }
        reader.endObject()
        // Both bits cleared gives -1 & ~1 & ~2 == -4, so both values are present and the direct
        // constructor applies.
        if (mask0 == -4) {
            return RegisterOtpBoxBody(countryCode as String, phone as String)
        } else {
            // If any field is missing, reflection calls the constructor that takes the mask and a
            // marker, so parameters whose bit is still set get their defaults; the lookup result
            // is kept in constructorRef and reused.
            val localConstructor = constructorRef ?:
                    RegisterOtpBoxBody::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(countryCode, phone, mask0, null)
        }
    }
    
    override fun toJson(writer: JsonWriter, value_: RegisterOtpBoxBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country_code")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }
}
