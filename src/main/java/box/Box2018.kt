package box

import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig

/**
 * Settings for the S335 platform (Platform.Type.BOX_2018), made by PlatformFactory. Written from the
 * other platform classes: every version string carries the box2018 suffix.
 */
class Box2018(platformConfig: PlatformConfig) : Box(platformConfig) {
    override val apiVersion: String = "v7.1_box2018/"
    override val secureKey: String = "YOUR_SECURE_KEY"
    override val clientId: String = "YOUR_CLIENT_ID"
    override val id: String = Platform.Type.BOX_2018.ID
    override val name: String = "S335"
    override val adsId: String = Platform.Type.BOX_2018.ADS_ID
    override val adsModelName: String = Platform.Type.BOX_2018.ADS_MODEL_NAME
}
