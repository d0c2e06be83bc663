package com.valrato.modules.tv

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The day the schedule API's `day` query takes, e.g. 2026-12-15. */
fun Calendar.scheduleDateTimeFormated(): String =
    SimpleDateFormat("yyyy-MM-dd", Locale.US).format(time)
