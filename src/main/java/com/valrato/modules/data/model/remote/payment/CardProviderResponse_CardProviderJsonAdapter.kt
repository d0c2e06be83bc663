/*
 * Converts between JSON objects and CardProvider entries, usually one per element of the providers
 * array. fromJson reads id and name through a single nullable String adapter and notes each key it
 * sees in a bit mask. When both keys appear it calls the constructor directly. Otherwise it uses
 * the reflective constructor that fills in defaults.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CardProviderResponse_CardProviderJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardProviderResponse.CardProvider>() {
  /**
   * The index returned by selectName is 0 for id and 1 for name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("CardProviderResponse.CardProvider").append(')') }

  public override fun fromJson(reader: JsonReader): CardProviderResponse.CardProvider {
    var id: String? = null
    var name: String? = null
    // The mask starts at -1, with every parameter marked for its default until its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits 0 and 1 were cleared. For example, {"id":"a"} leaves 0xfffffffe,
    // so name becomes "".
    if (mask0 == 0xfffffffc.toInt()) {
      return CardProviderResponse.CardProvider(
        id = id,
        name = name
      )
    } else {
      // The lookup takes both String parameters, then the int mask, then the marker, which is
      // passed as null.
      val localConstructor: Constructor<CardProviderResponse.CardProvider> =
          this.constructorRef ?:
          CardProviderResponse.CardProvider::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
        id,
        name,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, CardProviderResponse_CardProvider:
      CardProviderResponse.CardProvider?) {
    // A null value throws instead of writing JSON null; the adapter needs nullSafe to accept one.
    if (CardProviderResponse_CardProvider == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, CardProviderResponse_CardProvider.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, CardProviderResponse_CardProvider.name)
    writer.endObject()
  }

  /**
   * Looked up lazily and shared across calls; volatile so the cached constructor is visible to
   * other threads.
   */
  @Volatile
  private var constructorRef: Constructor<CardProviderResponse.CardProvider>? = null
}
