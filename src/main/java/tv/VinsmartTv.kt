package tv

import com.valrato.modules.util.fplay.platform.Tv
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig

/**
 * Settings for the Vinsmart platform (Platform.Type.VINSMART), made by PlatformFactory. Written from the
 * other platform classes: every version string carries the vsmart suffix.
 */
class VinsmartTv(platformConfig: PlatformConfig) : Tv(platformConfig) {
    override val apiVersion: String = "v7.1_vsmart/"
    override val secureKey: String = "YOUR_SECURE_KEY"
    override val clientId: String = "YOUR_CLIENT_ID"
    override val id: String = Platform.Type.VINSMART.ID
    override val name: String = "Vinsmart"
    override val adsId: String = Platform.Type.VINSMART.ADS_ID
    override val adsModelName: String = Platform.Type.VINSMART.ADS_MODEL_NAME
}
