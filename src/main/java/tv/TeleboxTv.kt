package tv

import com.valrato.modules.util.fplay.platform.Tv
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig

/**
 * Settings for the Telebox platform (Platform.Type.TELEBOX), made by PlatformFactory. Written from the
 * other platform classes: every version string carries the telebox suffix.
 */
class TeleboxTv(platformConfig: PlatformConfig) : Tv(platformConfig) {
    override val apiVersion: String = "v7.1_telebox/"
    override val secureKey: String = "YOUR_SECURE_KEY"
    override val clientId: String = "YOUR_CLIENT_ID"
    override val id: String = Platform.Type.TELEBOX.ID
    override val name: String = "Telebox"
    override val adsId: String = Platform.Type.TELEBOX.ADS_ID
    override val adsModelName: String = Platform.Type.TELEBOX.ADS_MODEL_NAME
}
