/*
 * Reads and writes MessageConfigResponse.Data as a JSON object of five nested members, each
 * handled by an adapter taken from the Moshi instance at construction. fromJson records in a
 * bitmask which keys appeared. When all five did, it calls the plain constructor; otherwise it
 * uses a constructor that applies defaults, found by reflection and cached in constructorRef.
 * toJson writes the keys in the options order.
 */
package com.valrato.modules.data.model.remote.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valrato.modules.data.model.remote.config.MessageConfigResponse.Account
import com.valrato.modules.data.model.remote.config.MessageConfigResponse.Common
import com.valrato.modules.data.model.remote.config.MessageConfigResponse.Data
import com.valrato.modules.data.model.remote.config.MessageConfigResponse.MqttMessage
import com.valrato.modules.data.model.remote.config.MessageConfigResponse.Preview
import com.valrato.modules.data.model.remote.config.MessageConfigResponse.Profile
import java.lang.reflect.Constructor

class MessageConfigResponse_DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Data>() {
  /**
   * Index n from selectName pairs with mask bit 1 shl n. The key "mqtt" maps to the property
   * mqttMessage, so a rename must change this table and toJson together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("common", "preview", "account",
      "mqtt", "profile")

  private val nullableCommonAdapter: JsonAdapter<Common?> = moshi.adapter(Common::class.java,
      emptySet(), "common")

  private val nullablePreviewAdapter: JsonAdapter<Preview?> = moshi.adapter(Preview::class.java,
      emptySet(), "preview")

  private val nullableAccountAdapter: JsonAdapter<Account?> = moshi.adapter(Account::class.java,
      emptySet(), "account")

  private val nullableMqttMessageAdapter: JsonAdapter<MqttMessage?> =
      moshi.adapter(MqttMessage::class.java, emptySet(), "mqttMessage")

  private val nullableProfileAdapter: JsonAdapter<Profile?> = moshi.adapter(Profile::class.java,
      emptySet(), "profile")

  /**
   * Set on the first read that misses a key. Concurrent first reads may each do the lookup, and
   * the last store is kept.
   */
  @Volatile
  private var constructorRef: Constructor<Data>? = null

  /**
   * Capacity 48 is the 21 + 26 + 1 characters of the result.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("MessageConfigResponse.Data").append(')')
  }

  override fun fromJson(reader: JsonReader): Data {
    var common: Common? = null
    var preview: Preview? = null
    var account: Account? = null
    var mqtt: MqttMessage? = null
    var profile: Profile? = null
    // All 32 bits start set, and each recognized key clears its own. A key given as JSON null
    // still clears its bit, so the member is null rather than its default. A repeated key
    // overwrites the earlier value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName leaves an unmatched name unconsumed, so it is skipped before its value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          common = nullableCommonAdapter.fromJson(reader)
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          preview = nullablePreviewAdapter.fromJson(reader)
          mask = mask and 0x00000002.inv()
        }
        2 -> {
          account = nullableAccountAdapter.fromJson(reader)
          mask = mask and 0x00000004.inv()
        }
        3 -> {
          mqtt = nullableMqttMessageAdapter.fromJson(reader)
          mask = mask and 0x00000008.inv()
        }
        4 -> {
          profile = nullableProfileAdapter.fromJson(reader)
          mask = mask and 0x00000010.inv()
        }
      }
    }
    reader.endObject()
    // All keys seen leaves bits 0 to 4 cleared, which gives 0xFFFFFFE0. With "preview" absent, bit
    // 1 stays set, mask is 0xFFFFFFE2 and the else branch runs.
    if (mask == 0xffffffe0.toInt()) {
      return Data(
        common = common,
        preview = preview,
        account = account,
        mqttMessage = mqtt,
        profile = profile
      )
    } else {
      // This is the Kotlin constructor variant for default parameter values. It takes the bitmask
      // and a marker, and it replaces each argument whose bit is set with its declared default.
      val localConstructor: Constructor<Data> = this.constructorRef ?:
          Data::class.java.getDeclaredConstructor(
          Common::class.java,
          Preview::class.java,
          Account::class.java,
          MqttMessage::class.java,
          Profile::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
          ).
              also { this.constructorRef = it }
      return localConstructor.newInstance(
          common,
          preview,
          account,
          mqtt,
          profile,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Data?) {
    if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("common")
    nullableCommonAdapter.toJson(writer, value.common)
    writer.name("preview")
    nullablePreviewAdapter.toJson(writer, value.preview)
    writer.name("account")
    nullableAccountAdapter.toJson(writer, value.account)
    writer.name("mqtt")
    nullableMqttMessageAdapter.toJson(writer, value.mqttMessage)
    writer.name("profile")
    nullableProfileAdapter.toJson(writer, value.profile)
    writer.endObject()
  }
}
