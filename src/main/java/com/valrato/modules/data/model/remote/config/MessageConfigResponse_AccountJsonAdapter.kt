/*
 * Maps MessageConfigResponse.Account to and from a JSON object of eight optional string entries,
 * with snake_case keys in JSON and camelCase properties. A single nullable String adapter handles
 * all eight values in both directions. fromJson clears one bit of an int mask for each key seen.
 * It builds the object directly when all eight keys arrived, or else through a reflectively found
 * constructor that takes the mask and supplies defaults for the rest; that constructor is found on
 * first need and kept in a volatile field for later calls. toJson writes all eight keys in options
 * order.
 */
package com.valrato.modules.data.model.remote.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MessageConfigResponse_AccountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageConfigResponse.Account>() {
  /**
   * A key's position in this list is both the index selectName returns and the mask bit fromJson
   * clears: title_logout is 0 and bit 0, and btn_login_ok is 7 and bit 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title_logout", "title_login",
      "msg_require_login", "msg_require_logout", "btn_logout_not_ok", "btn_login_not_ok",
      "btn_logout_ok", "btn_login_ok")

  /**
   * The name passed here is only the first property, yet the same adapter instance is reused for
   * every field.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "titleLogout")

  @Volatile
  private var constructorRef: Constructor<MessageConfigResponse.Account>? = null

  /**
   * 51 = 21 for "GeneratedJsonAdapter(" plus 29 for "MessageConfigResponse.Account" plus 1 for
   * ')'.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("MessageConfigResponse.Account").append(')') }

  override fun fromJson(reader: JsonReader): MessageConfigResponse.Account {
    var titleLogout: String? = null
    var titleLogin: String? = null
    var msgRequireLogin: String? = null
    var msgRequireLogout: String? = null
    var btnLogoutNotOk: String? = null
    var btnLoginNotOk: String? = null
    var btnLogoutOk: String? = null
    var btnLoginOk: String? = null
    // Starts with every bit set, meaning no key has been read yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is accepted and still clears the bit, so a null in the input
          // overrides the constructor default.
          titleLogout = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          titleLogin = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          msgRequireLogin = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          msgRequireLogout = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          btnLogoutNotOk = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          btnLoginNotOk = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          btnLogoutOk = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          btnLoginOk = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The object counts as complete only when the low eight bits are cleared. For example, a body
    // with just title_logout and btn_login_ok leaves mask0 at 0xffffff7e, so the reflective path
    // runs and the other six properties take their defaults.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return MessageConfigResponse.Account(
        titleLogout = titleLogout,
        titleLogin = titleLogin,
        msgRequireLogin = msgRequireLogin,
        msgRequireLogout = msgRequireLogout,
        btnLogoutNotOk = btnLogoutNotOk,
        btnLoginNotOk = btnLoginNotOk,
        btnLogoutOk = btnLogoutOk,
        btnLoginOk = btnLoginOk
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<MessageConfigResponse.Account> = this.constructorRef ?:
        MessageConfigResponse.Account::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The argument order must match the getDeclaredConstructor parameter types: eight strings,
    // then the mask, then null for the marker. Adding a property therefore means updating the
    // options, its bit, this list and that lookup together.
    return localConstructor.newInstance(
        titleLogout,
        titleLogin,
        msgRequireLogin,
        msgRequireLogout,
        btnLogoutNotOk,
        btnLoginNotOk,
        btnLogoutOk,
        btnLoginOk,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessageConfigResponse.Account?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title_logout")
    nullableStringAdapter.toJson(writer, value_.titleLogout)
    writer.name("title_login")
    nullableStringAdapter.toJson(writer, value_.titleLogin)
    writer.name("msg_require_login")
    nullableStringAdapter.toJson(writer, value_.msgRequireLogin)
    writer.name("msg_require_logout")
    nullableStringAdapter.toJson(writer, value_.msgRequireLogout)
    writer.name("btn_logout_not_ok")
    nullableStringAdapter.toJson(writer, value_.btnLogoutNotOk)
    writer.name("btn_login_not_ok")
    nullableStringAdapter.toJson(writer, value_.btnLoginNotOk)
    writer.name("btn_logout_ok")
    nullableStringAdapter.toJson(writer, value_.btnLogoutOk)
    writer.name("btn_login_ok")
    nullableStringAdapter.toJson(writer, value_.btnLoginOk)
    writer.endObject()
  }
}
