/*
 * Reads and writes RemovePersonalContentBody as a JSON object with a profile_id string and an
 * items array. fromJson walks the object once, skipping unknown names, rejecting explicit nulls
 * and clearing one mask bit per field read. When both bits are cleared it calls the constructor
 * directly; otherwise it calls the defaults constructor through reflection, so the empty-string
 * and empty-list defaults fill the gaps. toJson writes both fields in the same order.
 */
package com.valrato.modules.data.model.remote.body.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemovePersonalContentBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<RemovePersonalContentBody>() {
    
    private val options: JsonReader.Options = JsonReader.Options.of("profile_id", "items")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "profileId")
    
    /**
     * The adapter for items is resolved through Moshi from the parameterized List<Items> type.
     */
    private val listOfItemsAdapter: JsonAdapter<List<Items>> = moshi.adapter(Types.newParameterizedType(List::class.java, Items::class.java),
            emptySet(), "items")
    
    @Volatile
    private var constructorRef: Constructor<RemovePersonalContentBody>? = null
    
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("RemovePersonalContentBody").append(')') }
    
    override fun fromJson(reader: JsonReader): RemovePersonalContentBody {
        reader.beginObject()
        var profileId: String? = null
        var items: List<Items>? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names outside the options table, such as an extra "note" key, are dropped
                    // together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    profileId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("profileId", "profile_id", reader)
                    mask0 = mask0 and (0x00000001).inv()
                }
                1 -> {
                    // A JSON null for items throws instead of falling back to emptyList(); only an
                    // absent key uses the default.
                    items = listOfItemsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("items", "items", reader)
                    mask0 = mask0 and (0x00000002).inv()
                }
            }
        }
        reader.endObject()
        // Example: input with only profile_id leaves mask0 at -1 & ~1 = -2, so this check fails
        // and items becomes emptyList().
        if (mask0 == -4) {
            return RemovePersonalContentBody(profileId as String, items as List<Items>)
        } else {
            val localConstructor = constructorRef ?:
                    RemovePersonalContentBody::class.java.getDeclaredConstructor(
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(profileId, items, mask0, null)
        }
    }
    
    override fun toJson(writer: JsonWriter, value_: RemovePersonalContentBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profile_id")
        stringAdapter.toJson(writer, value_.profileId)
        writer.name("items")
        listOfItemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
