/*
 * Overrides every string the Box base reads for one box model and passes the PlatformConfig
 * through unchanged. Each service is given a version path and a matching key. The id and the ads
 * values come from the BOX_SEI_2020 entry of Platform.Type, so changing that entry changes them
 * here too.
 */
package box

import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig

class BoxSei2020(platformConfig: PlatformConfig): Box(platformConfig) {
    /**
     * A trailing slash appears here and on the Ux and box client paths.
     */
    override val apiVersion : String         = "v7.1_box_sei20/"
    override val apiVersionUx: String        = "v1.1_box_sei20/"
    override val secureKey  : String         = "YOUR_SECURE_KEY"
    override val secureKeyUx: String         = "YOUR_SECURE_KEY_UX"
    override val clientId: String            = "YOUR_CLIENT_ID"

    override val id: String                  = Platform.Type.BOX_SEI_2020.ID
    override val name             : String   = "T550"

    /**
     * The Ql, play-or-share, loyalty and Onepay V2 versions end without a slash, and each should
     * stay that way.
     */
    override val apiVersionQl: String        = "v2.1_box_sei20"
    override val secureKeyQl: String         = "YOUR_SECURE_KEY_QL"

    override val apiBoxClient: String        = "fplaybox_sei_2020/"
    override val secureKeyBoxClient: String  = "YOUR_SECURE_KEY_BOX_CLIENT"

    override val adsId               : String = Platform.Type.BOX_SEI_2020.ADS_ID
    override val adsModelName        : String = Platform.Type.BOX_SEI_2020.ADS_MODEL_NAME

    override val apiVersionPlayOrShare: String = "v1.1_box_sei20"
    override val secureKeyPlayOrShare: String = "YOUR_SECURE_KEY_PLAY_OR_SHARE"

    override val apiVersionLoyalty: String = "v1_box_sei20"
    override val secureKeyLoyalty: String = "YOUR_SECURE_KEY_LOYALTY"

    override val apiVersionOnepayV2: String = "v1.1_box_sei20"
    override val secureKeyOnepayV2: String = "YOUR_SECURE_KEY_ONEPAY_V2"
}
