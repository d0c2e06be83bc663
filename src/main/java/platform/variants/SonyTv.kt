/*
 * Provides ssnad-suffixed settings for devices whose manufacturer, brand or client-id base
 * contains the SONY type id. This is the first TV check in PlatformFactory, so it wins over every
 * later vendor match.
 */
package platform.variants

import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig
import com.valrato.modules.util.fplay.platform.Tv

class SonyTv(platformConfig: PlatformConfig) : Tv(platformConfig) {

    /**
     * The ID here serves both as this platform's id and as the substring PlatformFactory looks
     * for.
     */
    private val type = Platform.Type.SONY

    override val apiVersion: String get() ="v7.1_ssnad/"
    override val apiVersionUx: String get() ="v1.1_ssnad/"
    override val secureKey: String get() ="SECURE_KEY_PLACEHOLDER"
    override val secureKeyUx: String get() ="SECURE_KEY_UX_SSNAD_PLACEHOLDER"
    override val clientId: String get() ="CLIENT_ID_SSNAD_PLACEHOLDER"
    override val id: String get() = type.ID
    override val name: String get() = "Sony"

    override val apiVersionQl: String get() = "v2.1_ssnad"
    override val secureKeyQl: String get() = "SECURE_KEY_QL_SSNAD_PLACEHOLDER"
    override val apiVersionPlayOrShare: String get() = "v1.1_ssnad"
    override val secureKeyPlayOrShare: String get() = "SECURE_KEY_PLAY_OR_SHARE_PLACEHOLDER"

    /**
     * The ads fields are taken from the enum entry rather than defined here.
     */
    override val adsId: String get() = type.ADS_ID
    override val adsModelName: String get() = type.ADS_MODEL_NAME

    override val apiVersionPromo: String get() = "v1.1_ssnad"
    override val secureKeyPromo: String get() = "SECURE_KEY_PLACEHOLDER"
}
