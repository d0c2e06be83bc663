/*
 * Describes one client platform. Subclasses supply its identifiers, keys and API versions, while
 * this class holds shared path segments and derives base URLs from the configured environment. The
 * API, payment, landing and IPv6 values are lazy: each instance computes them on first read and
 * keeps them. The IPv6 proxy host is the only one of these that the override setting never
 * affects.
 */
package com.valrato.modules.util.fplay.platform

/**
 * Subclasses supply identity, ads and key values. Hosts come from the config's environment, unless the
 * setting valrato.api.host (a system property, e.g. http://127.0.0.1:18731) points them at one host.
 */
abstract class Platform(val platformConfig: PlatformConfig) {

    companion object {
        /**
         * This is a getter, so the property is read again on every access. The lazy URLs below
         * keep whatever value it held at their first read, while buildTrackingUrl sees later
         * changes.
         */
        private val apiHost: String? get() = System.getProperty("valrato.api.host")

        fun buildLandingPageUrl(platform: Platform): String {
            // The setting's value is joined with "/page/" exactly as given.
            apiHost?.let { return "$it/page/" }
            return when (platform.platformConfig.apiEnvironment) {
                PlatformConfig.ApiEnvironment.STAGING -> "https://staging-landing-page.streamingapp.example/page/"
                PlatformConfig.ApiEnvironment.PRODUCT -> "https://landing-page.streamingapp.example/page/"
            }
        }

        fun buildPaymentServiceUrl(platform: Platform): String {
            apiHost?.let { return it }
            return when (platform.platformConfig.apiEnvironment) {
                PlatformConfig.ApiEnvironment.STAGING -> "https://staging-payment-service-card.streamingapp.example"
                PlatformConfig.ApiEnvironment.PRODUCT -> "https://payment-service-card.streamingapp.example"
            }
        }

        fun buildApiUrl(platform: Platform): String {
            apiHost?.let { return it }
            return when (platform.platformConfig.apiEnvironment) {
                PlatformConfig.ApiEnvironment.STAGING -> "https://api-staging.streamingapp.example"
                PlatformConfig.ApiEnvironment.PRODUCT -> "https://api.streamingapp.example"
            }
        }

        /** The tracking topic's url, its host swapped for the API host when the setting points at one. */
        fun buildTrackingUrl(url: String): String {
            apiHost?.let { return url.replace(Regex("^https?://[^/]+"), it) }
            return url
        }

        /**
         * Unlike the other builders, this one ignores the valrato.api.host setting and returns a
         * bare host name with no scheme.
         */
        fun buildIpv6ProxyHost(platform: Platform): String {
            return when (platform.platformConfig.apiEnvironment) {
                PlatformConfig.ApiEnvironment.STAGING -> "ads-ipv6-proxy.streamingapp-staging.example"
                PlatformConfig.ApiEnvironment.PRODUCT -> "ads-ipv6-proxy.streamingapp.example"
            }
        }
    }

    /**
     * ADS_ID and ADS_MODEL_NAME default to empty, which is what the mobile types use. Several box
     * types share the ADS_ID "androidtvboxsei21", so ADS_ID alone does not identify a type.
     */
    enum class Type(val ID: String, val ADS_ID: String = "", val ADS_MODEL_NAME: String = "") {
        BOX_2018("box2018", "sdmcbox", "BOXOTT_S335"),
        BOX_2019("box2019", "androidtvbox", "BOXOTT_S400"),
        BOX_SDMC_2020("boxSdmc2020", "androidtvboxsdmc", "BOXOTT_S550"),
        BOX_SEI_2020("boxSei2020", "androidtvboxsei", "BOXOTT_T550"),
        BOX_SEI_2021("boxSei2021", "androidtvboxsei21", "BOXOTT_T590"),
        BOX_SEI_2022("boxSei2022", "androidtvboxsei21", "BOXOTT_T650"),
        BOX_HIS_2022("boxHis2022", "androidtvboxsei21", "BOXOTT_H650"),
        BOX_INNO_2022("boxInno2022", "androidtvboxsei21", "BOXOTT_P650"),
        BOX_HIS_2023("boxHis2023", "androidtvboxsei21", "BOXOTT_A650"),
        MOBILE_NORMAL("mobile_normal"),
        MOBILE_HUAWEI("mobile_huawei"),
        TV("smart-tv-android", "smart-tv-android"),
        SONY("sony", "sony"),
        SKY_WORTH("skyworth", "skyworth"),
        TCL("tcl", "tcl"),
        PANASONIC("panasonic", "panasonic"),
        TELEBOX("telebox", "telebox"),
        VINSMART("vsmart", "vsmart"),
        NORMAL("smart-tv-normal", "smart-tv-normal"),
        NO_DRM("smart-tv-normal-no-drm", "smart-tv-normal-no-drm");

        /**
         * Returning ID means string templates and concatenation produce the ID, not the constant's
         * name.
         */
        override fun toString(): String {
            return ID
        }
    }

    abstract val id: String
    abstract val name: String
    abstract val adsId: String
    abstract val clientId: String
    abstract val adsModelName: String
    abstract val secureKey: String
    abstract val apiVersion: String

    /**
     * Computed on first read, so the environment and the override setting at that moment fix this
     * instance's API base for good.
     */
    val apiUrl by lazy {
        buildApiUrl(this)
    }

    /**
     * Unlike the other path segments, this one is not open, so subclasses cannot change it.
     */
    val subApiUrl = "api"
    /**
     * The empty defaults for versions and keys stay in effect for any service a subclass does not
     * override.
     */
    open val apiVersionUx = ""
    open val subApiUrlUx = "apiux"
    open val secureKeyUx = ""

    open val apiVersionQl = ""
    open val subApiUrlQl = "apiql"
    open val secureKeyQl = ""

    open val apiVersionPlayOrShare = ""
    open val subApiUrlPlayOrShare = "choihaychia"
    open val secureKeyPlayOrShare = ""

    open val apiBoxClient = ""
    open val subApiBoxClient = "api"
    open val secureKeyBoxClient = ""

    open val apiVersionLoyalty = ""
    open val subApiUrlLoyalty = "apiloy"
    open val secureKeyLoyalty = ""

    /**
     * This is the only version here with a non-empty default.
     */
    open val blockItemWatchingVersion = "v1"

    val apiOnepayV2 by lazy {
        buildPaymentServiceUrl(this)
    }
    open val apiVersionOnepayV2 = ""
    open val subApiOnePayV2 = "api/v1/onepay/transactions"
    open val subApiFoxPayV2 = "api/v1/foxpay/credit/transactions"
    open val secureKeyOnepayV2 = ""

    open val apiVersionPromo = ""
    open val subApiUrlPromo = "promo"
    open val secureKeyPromo = ""

    val apiLandingPage by lazy {
        buildLandingPageUrl(this)
    }

    val hostCheckIpv6 by lazy {
        buildIpv6ProxyHost(this)
    }
}
