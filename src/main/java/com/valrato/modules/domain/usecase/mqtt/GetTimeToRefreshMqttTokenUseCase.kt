/*
 * Returns the whole minutes left until the stored MQTT token expiry, treating the stored value as
 * epoch seconds.
 */
package com.valrato.modules.domain.usecase.mqtt

import android.os.Build
import com.valrato.modules.util.fplay.SharedPreferences
import java.time.Instant
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GetTimeToRefreshMqttTokenUseCase @Inject constructor(
    private val sharedPreferences: SharedPreferences
) {
    // return minute
    operator fun invoke(): Long {
        // toMinutes truncates toward zero, so 150 s left gives 2, 30 s gives 0, and an expiry 90 s
        // in the past gives -1. Both branches compute the current time in epoch seconds.
        return TimeUnit.SECONDS.toMinutes(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) sharedPreferences.configMqttConfigTokenExpired() - Instant.now().epochSecond
            else sharedPreferences.configMqttConfigTokenExpired() - System.currentTimeMillis() / 1000
        )
    }
}
