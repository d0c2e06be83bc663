/*
 * Converts CheckAccountSubContractResponse.ListPackage to and from a JSON object with packages and
 * extras arrays. Each array goes through the adapter moshi supplies for List<PackageItem>.
 * fromJson marks each key it sees in a bit mask. If both keys appeared, it builds the object
 * directly; otherwise it uses Kotlin's default-argument constructor, found by reflection once and
 * cached.
 */
package com.valrato.modules.data.model.remote.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CheckAccountSubContractResponse_ListPackageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckAccountSubContractResponse.ListPackage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("packages", "extras")

  /**
   * One list adapter serves both keys, since both hold List<PackageItem>.
   */
  private val nullableListOfPackageItemAdapter:
      JsonAdapter<List<CheckAccountSubContractResponse.PackageItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CheckAccountSubContractResponse.PackageItem::class.java), emptySet(), "packages")

  @Volatile
  private var constructorRef: Constructor<CheckAccountSubContractResponse.ListPackage>? = null

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("CheckAccountSubContractResponse.ListPackage").append(
      ')') }

  override fun fromJson(reader: JsonReader): CheckAccountSubContractResponse.ListPackage {
    var packages: List<CheckAccountSubContractResponse.PackageItem>? = null
    var extras: List<CheckAccountSubContractResponse.PackageItem>? = null
    // Bit 0 tracks packages and bit 1 tracks extras. A bit still set after parsing makes that list
    // default to emptyList().
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          packages = nullableListOfPackageItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          extras = nullableListOfPackageItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"packages":[]} clears only bit 0, giving 0xfffffffe rather than 0xfffffffc, so
    // extras becomes an empty list through the defaults constructor.
    if (mask0 == 0xfffffffc.toInt()) {
      return CheckAccountSubContractResponse.ListPackage(
        packages = packages,
        extras = extras
      )
    }
    
    val localConstructor: Constructor<CheckAccountSubContractResponse.ListPackage> =
        this.constructorRef ?: CheckAccountSubContractResponse.ListPackage::class.java.getDeclaredConstructor(List::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
      packages,
      extras,
      mask0,
      null
    )
  }

  /**
   * Both keys are always written, packages first and then extras.
   */
  override fun toJson(writer: JsonWriter, value_: CheckAccountSubContractResponse.ListPackage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("packages")
    nullableListOfPackageItemAdapter.toJson(writer, value_.packages)
    writer.name("extras")
    nullableListOfPackageItemAdapter.toJson(writer, value_.extras)
    writer.endObject()
  }
}
