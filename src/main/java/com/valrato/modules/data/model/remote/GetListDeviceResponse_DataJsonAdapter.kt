/*
 * Converts JSON objects to and from GetListDeviceResponse.Data, the wrapper that holds a title,
 * descriptions, a remove flag string, a verify token and the device list. fromJson reads keys by
 * index, clears one mask bit per key found and, after the object closes, uses the primary
 * constructor only when all six keys were present. Otherwise it calls a cached reflective
 * synthetic constructor that applies declared defaults for keys whose bits are still set. The
 * "devices" array is delegated to a list adapter whose elements are converted by the adapter Moshi
 * holds for DataDevice.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetListDeviceResponse_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetListDeviceResponse.Data>() {
    /**
     * Index n here is cleared as bit n in fromJson, so names and branches must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "description", "sub_description", "need_remove", "verify_token",
        "devices"
    )

    public override fun toString(): String {
        return "GeneratedJsonAdapter(" + "GetListDeviceResponse.Data" + ")"
    }

    @Volatile
    private var constructorRef: Constructor<GetListDeviceResponse.Data>? = null
    override fun fromJson(reader: JsonReader): GetListDeviceResponse.Data {
        var localConstructor: Constructor<GetListDeviceResponse.Data>?
        reader.beginObject()
        // Six bits are tracked, bits 0 to 5, one per key in options.
        var mask = -1
        var title: String? = null
        var description: String? = null
        var subDescription: String? = null
        var needRemove: String? = null
        var verifyToken: String? = null
        var listDataDevice: List<GetListDeviceResponse.DataDevice>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and (2.inv())
                }
                2 -> {
                    subDescription = nullableStringAdapter.fromJson(reader)
                    // -5 equals 4.inv(), so this clears bit 2 in the same way as the inv() calls
                    // in the other branches.
                    mask = mask and -5
                }
                3 -> {
                    needRemove = nullableStringAdapter.fromJson(reader)
                    mask = mask and (8.inv())
                }
                4 -> {
                    verifyToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and (16.inv())
                }
                5 -> {
                    // An explicit JSON null clears bit 5 and leaves the list null, so no default
                    // is applied.
                    listDataDevice = nullableListOfNullableDataDeviceAdapter.fromJson(reader)
                    mask = mask and (32.inv())
                }
            }
        }
        reader.endObject()
        // -64 is 0x3F.inv(): all six low bits cleared means every key was read; missing only
        // "devices" would leave -32 and take the else branch.
        if (mask == -64) {
            return GetListDeviceResponse.Data(title, description, subDescription, needRemove, verifyToken, listDataDevice)
        } else {
            localConstructor = this.constructorRef
            if (localConstructor == null) {
                // The list parameter is looked up by its erased type List, followed by the int
                // mask and the marker type that identify the synthetic constructor.
                localConstructor = GetListDeviceResponse.Data::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                title,
                description,
                subDescription,
                needRemove,
                verifyToken,
                listDataDevice,
                mask,
                null as Any?
            )
        }
    }

    override fun toJson(writer: JsonWriter, data: GetListDeviceResponse.Data?) {
        // A null value cannot be written by this adapter; wrap it with nullSafe to allow it.
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("title")
            nullableStringAdapter.toJson(writer, data.title)
            writer.name("description")
            nullableStringAdapter.toJson(writer, data.description)
            writer.name("sub_description")
            nullableStringAdapter.toJson(writer, data.subDescription)
            writer.name("need_remove")
            nullableStringAdapter.toJson(writer, data.needRemove)
            writer.name("verify_token")
            nullableStringAdapter.toJson(writer, data.verifyToken)
            writer.name("devices")
            nullableListOfNullableDataDeviceAdapter.toJson(writer, data.listDataDevice)
            writer.endObject()
        }
    }

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Built from the parameterized type List<DataDevice>, so Moshi converts each element with the
     * adapter it has for DataDevice.
     */
    private val nullableListOfNullableDataDeviceAdapter: JsonAdapter<List<GetListDeviceResponse.DataDevice>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GetListDeviceResponse.DataDevice::class.java
            ), emptySet(), "listDataDevice"
        )
}
