package mobile

import com.valrato.modules.util.fplay.platform.Mobile
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig

/**
 * Settings for the Mobile platform (Platform.Type.MOBILE_NORMAL), made by PlatformFactory. Written from the
 * other platform classes: every version string carries the mobile suffix.
 */
class MobileNormal(platformConfig: PlatformConfig) : Mobile(platformConfig) {
    override val apiVersion: String = "v7.1_mobile/"
    override val secureKey: String = "YOUR_SECURE_KEY"
    override val clientId: String = "YOUR_CLIENT_ID"
    override val id: String = Platform.Type.MOBILE_NORMAL.ID
    override val name: String = "Mobile"
    override val adsId: String = Platform.Type.MOBILE_NORMAL.ADS_ID
    override val adsModelName: String = Platform.Type.MOBILE_NORMAL.ADS_MODEL_NAME
}
