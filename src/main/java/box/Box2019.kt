package box

import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig

/**
 * Settings for the S400 platform (Platform.Type.BOX_2019), made by PlatformFactory. Written from the
 * other platform classes: every version string carries the box2019 suffix.
 */
class Box2019(platformConfig: PlatformConfig) : Box(platformConfig) {
    override val apiVersion: String = "v7.1_box2019/"
    override val secureKey: String = "YOUR_SECURE_KEY"
    override val clientId: String = "YOUR_CLIENT_ID"
    override val id: String = Platform.Type.BOX_2019.ID
    override val name: String = "S400"
    override val adsId: String = Platform.Type.BOX_2019.ADS_ID
    override val adsModelName: String = Platform.Type.BOX_2019.ADS_MODEL_NAME
}
