/*
 * Holds the environment that Platform's builders map to staging or production hosts.
 */
package com.valrato.modules.util.fplay.platform

class PlatformConfig(val apiEnvironment: ApiEnvironment) {
    enum class ApiEnvironment {
        STAGING,
        PRODUCT
    }
}
