/*
 * Builds a FirmwareInformationResponse from XML with a pull parser, copying the trimmed text of
 * known upper-case elements into the matching properties. A null stream, or any exception during
 * parsing, yields a fresh default object, so any values already read are dropped.
 */
@file:JvmName("FirmwareInformationResponseKt")

package com.valrato.modules.data.model.remote

import com.valrato.modules.util.fplay.log.Logger
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.InputStream

fun InputStream?.toFirmwareInformationResponse() = try {
  if (this == null) FirmwareInformationResponse()
  else {
    val firmware = FirmwareInformationResponse()
    val factory = XmlPullParserFactory.newInstance()
    factory.isNamespaceAware = true
    val xpp = factory.newPullParser()
    xpp.setInput(this, "UTF-8")
    var eventType = xpp.eventType
    while (eventType != XmlPullParser.END_DOCUMENT) {
      when (eventType) {
        XmlPullParser.START_TAG -> {
          // Names are matched case-sensitively at any nesting depth, and unknown elements are
          // passed over. A repeated element overwrites the earlier value. FORCEUPGRADE is true
          // only for the exact text YES.
          when (xpp.name) {
            "PRODUCTID" -> firmware.productId = xpp.nextText().trim()
            "VERSION" -> firmware.version = xpp.nextText().trim()
            "FORCEUPGRADE" -> firmware.forceUpgrade = xpp.nextText().trim() == "YES"
            "LOADURL" -> firmware.loadUrl = xpp.nextText().trim()
            "MD5" -> firmware.md5 = xpp.nextText().trim()
            "TITLE" -> firmware.title = xpp.nextText().trim()
            "MESSAGE1" -> firmware.message1 = xpp.nextText().trim()
            "MESSAGE2" -> firmware.message2 = xpp.nextText().trim()
            "MESSAGE3" -> firmware.message3 = xpp.nextText().trim()
            "NOTIFICATION_TITLE" -> firmware.notificationTitle = xpp.nextText().trim()
            "NOTIFICATION_MESSAGE" -> firmware.notificationMessage = xpp.nextText().trim()
            "DESCRIPTION" -> firmware.description = xpp.nextText().trim()
            "NAME" -> firmware.name = xpp.nextText().trim()
          }
        }
      }
      // nextText leaves the parser on the element's END_TAG, so next() moves past it. An element
      // that holds child elements makes nextText throw, which ends up in the catch below.
      eventType = xpp.next()
    }
    firmware
  }
} catch (e: Exception) {
  Logger.debug(e.toString())
  FirmwareInformationResponse()
}
