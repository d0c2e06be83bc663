/*
 * Holds endpoint settings for TV devices that match no vendor check but report support for the
 * factory's DRM scheme. Each getter returns a fixed string, except those tied to
 * Platform.Type.NORMAL.
 */
package platform.variants

import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig
import com.valrato.modules.util.fplay.platform.Tv

class NormalTv(platformConfig: PlatformConfig) : Tv(platformConfig) {

    private val type = Platform.Type.NORMAL

    /**
     * Only apiVersion and apiVersionUx end in a slash. The Ql, PlayOrShare and Promo versions
     * carry none.
     */
    override val apiVersion: String get() ="v7.1_stad/"
    override val apiVersionUx: String get() ="v1.1_stad/"
    override val secureKey: String get() ="SECURE_KEY_PLACEHOLDER"
    override val secureKeyUx: String get() ="SECURE_KEY_UX_STAD_PLACEHOLDER"
    override val clientId: String get() ="CLIENT_ID_STAD_PLACEHOLDER"
    override val id: String get() = type.ID
    override val name: String get() = "Normal"

    override val apiVersionQl: String get() = "v2.1_stad"
    override val secureKeyQl: String get() = "SECURE_KEY_QL_STAD_PLACEHOLDER"
    override val apiVersionPlayOrShare: String get() = "v1.1_stad"
    override val secureKeyPlayOrShare: String get() = "SECURE_KEY_PLAY_OR_SHARE_PLACEHOLDER"

    /**
     * Ads identity comes from the enum entry, not from literals in this class.
     */
    override val adsId: String get() = type.ADS_ID
    override val adsModelName: String get() = type.ADS_MODEL_NAME

    override val apiVersionPromo: String get() = "v1.1_stad"
    override val secureKeyPromo: String get() = "SECURE_KEY_PLACEHOLDER"
}
