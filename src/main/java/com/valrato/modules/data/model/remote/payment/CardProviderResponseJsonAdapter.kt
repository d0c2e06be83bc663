/*
 * Converts between JSON objects and CardProviderResponse, mapping the providers key onto the data
 * property. fromJson hands the array to a Moshi list adapter and tracks in a one-bit mask whether
 * the key appeared. It then chooses the plain constructor or a cached default-aware constructor.
 */
package com.valrato.modules.data.model.remote.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CardProviderResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CardProviderResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("providers")

  /**
   * Built from a parameterized List<CardProvider> type, so Moshi parses each element with the
   * adapter it resolves for CardProvider.
   */
  private val nullableListOfCardProviderAdapter: JsonAdapter<List<CardProviderResponse.CardProvider>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      CardProviderResponse.CardProvider::class.java), emptySet(), "data")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CardProviderResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CardProviderResponse {
    var data: List<CardProviderResponse.CardProvider>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableListOfCardProviderAdapter.fromJson(reader)
          // With only one parameter, assigning the mask gives the same result as clearing bit 0
          // with and.
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key is present, even as null, the mask is 0xfffffffe and the plain constructor runs.
    // If it is absent, the mask stays -1 and the default empty list is used.
    if (mask0 == 0xfffffffe.toInt()) {
      return CardProviderResponse(
        data = data
      )
    } else {
      val localConstructor: Constructor<CardProviderResponse> =
          this.constructorRef ?:
          CardProviderResponse::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        data,
        mask0,
        null
      )
    }
  }

  /**
   * Writes the providers name and then the list, or null, through the list adapter.
   */
  public override fun toJson(writer: JsonWriter, CardProviderResponse: CardProviderResponse?) {
    if (CardProviderResponse == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("providers")
    nullableListOfCardProviderAdapter.toJson(writer, CardProviderResponse.data)
    writer.endObject()
  }

  /**
   * Volatile cache for the reflective constructor, filled on the first read that lacks providers.
   */
  @Volatile
  private var constructorRef: Constructor<CardProviderResponse>? = null
}
