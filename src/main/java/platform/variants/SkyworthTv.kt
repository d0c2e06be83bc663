/*
 * Returns sky-suffixed versions, keys and client id for devices that isSkyworth accepts, the third
 * TV check in PlatformFactory. Values are literals except those read from Platform.Type.SKY_WORTH.
 */
package platform.variants

import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig
import com.valrato.modules.util.fplay.platform.Tv

class SkyworthTv(platformConfig: PlatformConfig) : Tv(platformConfig) {
    
    /**
     * Unlike in SonyTv and TclTv, this entry's ID is not used for detection, since isSkyworth
     * compares fixed literals.
     */
    private val type = Platform.Type.SKY_WORTH

    override val apiVersion: String get() ="v7.1_sky/"
    override val apiVersionUx: String get() ="v1.1_sky/"
    override val secureKey: String get() ="SECURE_KEY_PLACEHOLDER"
    override val secureKeyUx: String get() ="SECURE_KEY_UX_SKY_PLACEHOLDER"
    override val clientId: String get() ="CLIENT_ID_SKY_PLACEHOLDER"
    override val id: String get() = type.ID
    override val name: String get() = "Skyworth"

    /**
     * The secondary API versions omit the trailing slash that apiVersion and apiVersionUx carry.
     */
    override val apiVersionQl: String get() = "v2.1_sky"
    override val secureKeyQl: String get() = "SECURE_KEY_QL_SKY_PLACEHOLDER"
    override val apiVersionPlayOrShare: String get() = "v1.1_sky"
    override val secureKeyPlayOrShare: String get() = "SECURE_KEY_PLAY_OR_SHARE_PLACEHOLDER"

    override val adsId: String get() = type.ADS_ID
    override val adsModelName: String get() = type.ADS_MODEL_NAME

    override val apiVersionPromo: String get() = "v1.1_sky"
    override val secureKeyPromo: String get() = "SECURE_KEY_PLACEHOLDER"
}
