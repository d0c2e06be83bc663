/*
 * Provides tcl-suffixed settings, chosen when isTcl finds the TCL type id in manufacturer, brand
 * or client-id base and no entry contains CASPER. Only the SONY check runs earlier.
 */
package platform.variants

import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig
import com.valrato.modules.util.fplay.platform.Tv

class TclTv(platformConfig: PlatformConfig) : Tv(platformConfig) {

    /**
     * Its ID doubles as the detection substring, so changing it also changes which devices reach
     * this class.
     */
    private val type = Platform.Type.TCL

    override val apiVersion: String get() ="v7.1_tcl/"
    override val apiVersionUx: String get() ="v1.1_tcl/"
    override val secureKey: String get() ="SECURE_KEY_PLACEHOLDER"
    override val secureKeyUx: String get() ="SECURE_KEY_UX_TCL_PLACEHOLDER"
    override val clientId: String get() ="CLIENT_ID_TCL_PLACEHOLDER"
    override val id: String get() = type.ID
    override val name: String get() = "Tcl"

    override val apiVersionQl: String get() = "v2.1_tcl"
    override val secureKeyQl: String get() = "SECURE_KEY_QL_TCL_PLACEHOLDER"
    override val apiVersionPlayOrShare: String get() = "v1.1_tcl"
    override val secureKeyPlayOrShare: String get() = "SECURE_KEY_PLAY_OR_SHARE_PLACEHOLDER"

    override val adsId: String get() = type.ADS_ID
    override val adsModelName: String get() = type.ADS_MODEL_NAME

    /**
     * secureKeyPromo holds the same literal as secureKey.
     */
    override val apiVersionPromo: String get() = "v1.1_tcl"
    override val secureKeyPromo: String get() = "SECURE_KEY_PLACEHOLDER"
}
