/*
 * Defines spnad-suffixed versions and keys for devices whose custom_id property contains the
 * PANASONIC type id. PlatformFactory checks this fifth in its TV chain, after four other vendor
 * checks.
 */
package platform.variants

import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig
import com.valrato.modules.util.fplay.platform.Tv

class PanasonicTv(platformConfig: PlatformConfig) : Tv(platformConfig) {
    
    /**
     * This entry drives id, adsId and adsModelName. Its ID is also the substring PlatformFactory
     * searches for in custom_id.
     */
    private val type = Platform.Type.PANASONIC

    override val apiVersion: String get() ="v7.1_spnad/"
    override val apiVersionUx: String get() ="v1.1_spnad/"
    override val secureKey: String get() ="SECURE_KEY_PLACEHOLDER"
    override val secureKeyUx: String get() = "SECURE_KEY_UX_SPNAD_PLACEHOLDER"
    override val clientId: String get() ="CLIENT_ID_SPNAD_PLACEHOLDER"
    override val id: String get() = type.ID
    override val name: String get() = "Panasonic"

    /**
     * Every version string here shares the spnad suffix used by apiVersion.
     */
    override val apiVersionQl: String get() = "v2.1_spnad"
    override val secureKeyQl: String get() = "SECURE_KEY_QL_SPNAD_PLACEHOLDER"
    override val apiVersionPlayOrShare: String get() = "v1.1_spnad"
    override val secureKeyPlayOrShare: String get() = "SECURE_KEY_PLAY_OR_SHARE_PLACEHOLDER"

    override val adsId: String get() = type.ADS_ID
    override val adsModelName: String get() = type.ADS_MODEL_NAME

    override val apiVersionPromo: String get() = "v1.1_spnad"
    override val secureKeyPromo: String get() = "SECURE_KEY_PLACEHOLDER"
}
