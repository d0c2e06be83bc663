package box

import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig

/**
 * Settings for the H650 platform (Platform.Type.BOX_HIS_2022), made by PlatformFactory. Written from the
 * other platform classes: every version string carries the box_his22 suffix.
 */
class BoxHis2022(platformConfig: PlatformConfig) : Box(platformConfig) {
    override val apiVersion: String = "v7.1_box_his22/"
    override val secureKey: String = "YOUR_SECURE_KEY"
    override val clientId: String = "YOUR_CLIENT_ID"
    override val id: String = Platform.Type.BOX_HIS_2022.ID
    override val name: String = "H650"
    override val adsId: String = Platform.Type.BOX_HIS_2022.ADS_ID
    override val adsModelName: String = Platform.Type.BOX_HIS_2022.ADS_MODEL_NAME
}
