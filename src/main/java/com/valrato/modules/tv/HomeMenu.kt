package com.valrato.modules.tv

import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform

// Whether the home menu opens Google's search and notification entries instead of the app's own:
// the fetched config names the box type of each ("google"), and only a box (Android TV) has them.
fun configMenuGoogleSearch(sharedPreferences: SharedPreferences, platform: Platform): Boolean =
    platform is Box && sharedPreferences.configSearchBoxType() == "google"

fun configMenuGoogleNotification(sharedPreferences: SharedPreferences, platform: Platform): Boolean =
    platform is Box && sharedPreferences.configNotificationBoxType() == "google"
