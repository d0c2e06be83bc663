/*
 * Supplies constant API versions, keys and client id for TV devices that match no vendor check and
 * whose DRM query fails or reports no support. The id and both ads fields come from
 * Platform.Type.NO_DRM.
 */
package platform.variants

import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig
import com.valrato.modules.util.fplay.platform.Tv

class NoDrmTv(platformConfig: PlatformConfig) : Tv(platformConfig) {
    
    /**
     * This is the single source for id, adsId and adsModelName, so all three follow this enum
     * entry.
     */
    private val type = Platform.Type.NO_DRM

    override val apiVersion: String get() ="v7.1_stadnd/"
    /**
     * The Ux values match NormalTv, while the other version strings use the stadnd suffix.
     */
    override val apiVersionUx: String get() ="v1.1_stad/"
    override val secureKey: String get() ="SECURE_KEY_PLACEHOLDER"
    override val secureKeyUx: String get() ="SECURE_KEY_UX_STAD_PLACEHOLDER"
    override val clientId: String get() ="CLIENT_ID_STAD_PLACEHOLDER"
    override val id: String get() = type.ID
    override val name: String get() = "NoDrm"

    override val apiVersionQl: String get() = "v2.1_stadnd"
    override val secureKeyQl: String get() = "SECURE_KEY_QL_STAD_PLACEHOLDER"
    override val apiVersionPlayOrShare: String get() = "v1.1_stadnd"
    override val secureKeyPlayOrShare: String get() = "SECURE_KEY_PLAY_OR_SHARE_PLACEHOLDER"

    override val adsId: String get() = type.ADS_ID
    override val adsModelName: String get() = type.ADS_MODEL_NAME

    override val apiVersionPromo: String get() = "v1.1_stadnd"
    override val secureKeyPromo: String get() = "SECURE_KEY_PLACEHOLDER"
}
