/*
 * Converts between a JSON object and a DetailEventResponse.Data.MultiCamInfo: eight string fields
 * of button tips, tip timing and a camera count, plus a list of MultiCam entries under item.
 * fromJson matches each key against options by index, decodes it with the String adapter or the
 * list adapter, and clears that key's bit in mask0. After the object closes, the mask decides
 * between a direct constructor call and a cached reflective one that applies property defaults for
 * absent keys. toJson writes all nine keys in the same order as options.
 */
package com.valrato.modules.data.model.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DetailEventResponse_Data_MultiCamInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DetailEventResponse.Data.MultiCamInfo>() {
    /**
     * 59 is the exact length: a 21-character prefix, the 37-character type name and one closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(59) {
            append("GeneratedJsonAdapter(").append("DetailEventResponse.Data.MultiCamInfo").append(')')
        }

    /**
     * Order matters: selectName returns the index in this list, and fromJson handles index n by
     * clearing bit 1 shl n. Reordering the list without changing the branches would assign values
     * to the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("btntip_ok",
        "btntip_info",
        "show_tip_title",
        "btntip_down",
        "btntip_back_forward",
        "btntip_back_forward_in_multiview",
        "show_tip_duration",
        "totalcam",
        "item")

    /**
     * One adapter handles all eight string keys, so totalcam and show_tip_duration are stored as
     * String values.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "btnTipOk")

    /**
     * Decodes and encodes the item array, passing each element to the adapter that Moshi supplies
     * for MultiCam.
     */
    private val nullableListOfMultiCamAdapter: JsonAdapter<List<DetailEventResponse.Data.MultiCam>?>
            =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        DetailEventResponse.Data.MultiCam::class.java), emptySet(), "listMultiCams")

    public override fun fromJson(reader: JsonReader): DetailEventResponse.Data.MultiCamInfo {
        var btnTipOk: String? = null
        var btnTipInfo: String? = null
        var showTipTitle: String? = null
        var btnTipDown: String? = null
        var btnTipBackForward: String? = null
        var btnTipBackForwardInMultiview: String? = null
        var showTipDuration: String? = null
        var totalCam: String? = null
        var listMultiCams: List<DetailEventResponse.Data.MultiCam>? = null
        // Nine bits are in use, from 0x1 for btntip_ok up to 0x100 for item.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // btnTipOk
                    btnTipOk = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // btnTipInfo
                    btnTipInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    // showTipTitle
                    showTipTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    // btnTipDown
                    btnTipDown = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    // btnTipBackForward
                    btnTipBackForward = nullableStringAdapter.fromJson(reader)
                    // From the fifth key on, the bit values are written in hex: 0x10 is 16, 0x20
                    // is 32, 0x40 is 64, 0x80 is 128 and 0x100 is 256.
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    // btnTipBackForwardInMultiview
                    btnTipBackForwardInMultiview = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    // showTipDuration
                    showTipDuration = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    // totalCam
                    totalCam = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    // listMultiCams
                    listMultiCams = nullableListOfMultiCamAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -512 is every bit set except the low nine (0x1FF), so this branch needs all nine keys.
        // For example, an object with only totalcam and item gives -1 and ~0x80 and ~0x100 = -385.
        // That object takes the reflective path, and the other seven properties get their
        // defaults.
        return if (mask0 == -512) {
            DetailEventResponse.Data.MultiCamInfo(
                btnTipOk = btnTipOk,
                btnTipInfo = btnTipInfo,
                showTipTitle = showTipTitle,
                btnTipDown = btnTipDown,
                btnTipBackForward = btnTipBackForward,
                btnTipBackForwardInMultiview = btnTipBackForwardInMultiview,
                showTipDuration = showTipDuration,
                totalCam = totalCam,
                listMultiCams = listMultiCams,
            )
        } else {
            // The parameter types list eight Strings, then List, the mask Int and the marker type,
            // matching the declared property order. A mismatch makes getDeclaredConstructor throw.
            val localConstructor: Constructor<DetailEventResponse.Data.MultiCamInfo> =
                this.constructorRef ?:
                    DetailEventResponse.Data.MultiCamInfo::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it  }
            // Arguments are passed in the same order as the parameter types, with mask0 saying
            // which parameters to replace by defaults. The null fills the marker slot.
            localConstructor.newInstance(
                btnTipOk,
                btnTipInfo,
                showTipTitle,
                btnTipDown,
                btnTipBackForward,
                btnTipBackForwardInMultiview,
                showTipDuration,
                totalCam,
                listMultiCams,
                mask0,
                null,
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<DetailEventResponse.Data.MultiCamInfo>? = null

    /**
     * Rejects a null object with an exception; callers that need to write a nullable value wrap
     * the adapter with nullSafe.
     */
    public override fun toJson(writer: JsonWriter, multiCamInfo: DetailEventResponse.Data.MultiCamInfo?)
            {
        if (multiCamInfo == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("btntip_ok")
        nullableStringAdapter.toJson(writer, multiCamInfo.btnTipOk)
        writer.name("btntip_info")
        nullableStringAdapter.toJson(writer, multiCamInfo.btnTipInfo)
        writer.name("show_tip_title")
        nullableStringAdapter.toJson(writer, multiCamInfo.showTipTitle)
        writer.name("btntip_down")
        nullableStringAdapter.toJson(writer, multiCamInfo.btnTipDown)
        writer.name("btntip_back_forward")
        nullableStringAdapter.toJson(writer, multiCamInfo.btnTipBackForward)
        writer.name("btntip_back_forward_in_multiview")
        nullableStringAdapter.toJson(writer, multiCamInfo.btnTipBackForwardInMultiview)
        writer.name("show_tip_duration")
        nullableStringAdapter.toJson(writer, multiCamInfo.showTipDuration)
        writer.name("totalcam")
        nullableStringAdapter.toJson(writer, multiCamInfo.totalCam)
        // The list adapter writes item as a JSON array, encoding each element through the MultiCam
        // adapter.
        writer.name("item")
        nullableListOfMultiCamAdapter.toJson(writer, multiCamInfo.listMultiCams)
        writer.endObject()
    }
}
