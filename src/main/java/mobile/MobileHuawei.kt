package mobile

import com.valrato.modules.util.fplay.platform.Mobile
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig

/**
 * Settings for the Huawei platform (Platform.Type.MOBILE_HUAWEI), made by PlatformFactory. Written from the
 * other platform classes: every version string carries the mobile_huawei suffix.
 */
class MobileHuawei(platformConfig: PlatformConfig) : Mobile(platformConfig) {
    override val apiVersion: String = "v7.1_mobile_huawei/"
    override val secureKey: String = "YOUR_SECURE_KEY"
    override val clientId: String = "YOUR_CLIENT_ID"
    override val id: String = Platform.Type.MOBILE_HUAWEI.ID
    override val name: String = "Huawei"
    override val adsId: String = Platform.Type.MOBILE_HUAWEI.ADS_ID
    override val adsModelName: String = Platform.Type.MOBILE_HUAWEI.ADS_MODEL_NAME
}
