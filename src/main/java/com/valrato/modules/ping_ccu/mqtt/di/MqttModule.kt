/*
 * Supplies app-wide Hilt singletons: a Moshi instance with reflective adapters for Kotlin classes,
 * and the mapper that turns Paho MqttException errors into PingCCUException values.
 */
package com.valrato.modules.ping_ccu.mqtt.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valrato.modules.ping_ccu.models.mapper.PahoMqttExceptionMapper
import com.valrato.modules.ping_ccu.models.mapper.PingCcuExceptionMapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import org.eclipse.paho.client.mqttv3.MqttException

@Module
@InstallIn(SingletonComponent::class)
internal object MqttModule {

    @Provides
    @Singleton
    fun provideMoshi(): Moshi {
        return Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
    }

    @Provides
    @Singleton
    fun provideMqttExceptionMapper(): PingCcuExceptionMapper<MqttException> {
        // Consumers depend on the interface type, so this Paho mapper can be replaced here without
        // changing them.
        return PahoMqttExceptionMapper()
    }

}
