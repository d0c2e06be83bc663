/*
 * Lets Hilt find HiltWrapper_MqttModule and install it in SingletonComponent; the empty class only
 * carries the annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.valrato.modules.ping_ccu.mqtt.di.HiltWrapper_MqttModule"
)
public class _com_valrato_modules_ping_ccu_mqtt_di_HiltWrapper_MqttModule {
}
