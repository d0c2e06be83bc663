/*
 * Picks and builds the Platform subclass for a requested Platform.Type. Box and mobile types map
 * straight to their classes. TV reads the device identity through Utils and runs an ordered chain
 * of checks where the first match returns. If nothing matches, a MediaDrm capability query decides
 * between NormalTv and NoDrmTv. Any other type gets NoDrmTv, and the lazy list and UUID are built
 * on first use, then reused.
 */
package com.valrato.modules.util.fplay.platform

import android.media.MediaDrm
import box.Box2018
import box.Box2019
import box.BoxHis2022
import box.BoxHis2023
import box.BoxInno2022
import box.BoxSdmc2020
import box.BoxSei2020
import box.BoxSei2021
import box.BoxSei2022
import com.valrato.modules.util.Utils
import mobile.MobileHuawei
import mobile.MobileNormal
import platform.variants.NoDrmTv
import platform.variants.NormalTv
import platform.variants.PanasonicTv
import platform.variants.SkyworthTv
import platform.variants.SonyTv
import platform.variants.TclTv
import tv.TeleboxTv
import tv.VinsmartTv
import java.util.UUID

object PlatformFactory {

    /**
     * A device matches when its Utils.model() string appears, ignoring case, inside any entry
     * here. Listing an entry twice changes nothing.
     */
    private val teleboxDevices: Array<String> by lazy {
        arrayOf(
            "RK3128_TELEBOXT8PLUS",
            "rk3229_x6",
            "rk3229_kbox_x10",
            "RK3128_SAFELIFE_S1",
            "RK3128_BOX_S9",
            "RK3128_SMART_BIG",
            "rk322-teleboxPlus_box",
            "RK3128_TELEBOX_B5",
            "rk322x-teleboxKara_box",
            "rk322x-teleboxPlus_box",
            "RK3128_TELEBOX_85",
            "rk322x_teleboxKara_box",
            "RK3128_TELEBOXT8PLUS",
            "RK3128_SAFELIFE_S1",
            "RK3229_VEGA_2G_BLUE",
            "RK3128_VEGA_1G",
            "rk3229_V2",
            "RK3128_TeleboxX2"
        )
    }

    /**
     * This is the crypto scheme passed to MediaDrm in the fallback branch, built from its two
     * 64-bit halves.
     */
    private val wideVineUuid: UUID by lazy {
        UUID(-1301668207276963122L, -6645017420763422227L)
    }

    /**
     * Each call builds a new instance. Because type defaults to TV, a caller passing only
     * platformConfig gets device probing.
     */
    fun getInstance(type: Platform.Type = Platform.Type.TV, platformConfig: PlatformConfig): Platform {
        return when (type) {
            Platform.Type.BOX_2018 -> Box2018(platformConfig)
            Platform.Type.BOX_2019 -> Box2019(platformConfig)
            Platform.Type.BOX_SDMC_2020 -> BoxSdmc2020(platformConfig)
            Platform.Type.BOX_SEI_2020 -> BoxSei2020(platformConfig)
            Platform.Type.BOX_SEI_2021 -> BoxSei2021(platformConfig)
            Platform.Type.BOX_SEI_2022 -> BoxSei2022(platformConfig)
            Platform.Type.BOX_HIS_2022 -> BoxHis2022(platformConfig)
            Platform.Type.BOX_INNO_2022 -> BoxInno2022(platformConfig)
            Platform.Type.BOX_HIS_2023 -> BoxHis2023(platformConfig)
            Platform.Type.MOBILE_NORMAL -> MobileNormal(platformConfig)
            Platform.Type.MOBILE_HUAWEI -> MobileHuawei(platformConfig)

            Platform.Type.TV -> {
                val manufacturer = Utils.manufacturer()
                val brand = Utils.brand()
                val googleDeviceId = Utils.property("ro.com.google.clientidbase")
                val customId = Utils.property("persist.sys.product.custom_id")
                // Manufacturer, brand and the client-id base property are searched together, so
                // the SONY or TCL id may match in any of the three.
                val deviceInfo = arrayOf(manufacturer, brand, googleDeviceId)

                // The first true branch returns. For example, a brand containing both the SONY and
                // TCL ids yields SonyTv.
                when {
                    check(deviceInfo, Platform.Type.SONY.ID) -> return SonyTv(platformConfig)
                    isTcl(deviceInfo, Platform.Type.TCL.ID) -> return TclTv(platformConfig)
                    isSkyworth(manufacturer, brand) -> return SkyworthTv(platformConfig)
                    check(manufacturer, Platform.Type.VINSMART.ID) -> return VinsmartTv(platformConfig)
                    check(customId, Platform.Type.PANASONIC.ID) -> return PanasonicTv(platformConfig)
                    check(teleboxDevices, Utils.model()) -> return TeleboxTv(platformConfig)
                    else -> {
                        // This branch is reached only when no vendor check matched.
                        return if (deviceHaveSupportDrm(wideVineUuid)) NormalTv(platformConfig)
                        else NoDrmTv(platformConfig)
                    }
                }
            }

            else -> NoDrmTv(platformConfig)
        }
    }

    /**
     * An Exception from the query counts as no support instead of propagating out of getInstance.
     */
    private fun deviceHaveSupportDrm(uuid: UUID): Boolean {
        return try {
            MediaDrm.isCryptoSchemeSupported(uuid)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Each pair is compared whole with equals, ignoring case, unlike the substring checks. So
     * manufacturer "skyworth" with brand "SW" passes, but brand "SWX" fails. The property is read
     * on every call.
     */
    private fun isSkyworth(manufacturer: String, brand: String): Boolean {
        val skyConfigBrand = Utils.property("ro.sky.config.brand")
        return manufacturer.equals("SWTV", true) && brand.equals("SW", true)
                || manufacturer.equals("SWTV", true) && brand.equals("skyworth", true)
                || manufacturer.equals("skyworth", true) && brand.equals("skyworth", true)
                || manufacturer.equals("skyworth", true) && brand.equals("SW", true)
                || skyConfigBrand.equals("COOCAA", true)
    }

    // Devices reporting "CASPER" are never treated as TCL
    private fun isTcl(input: Array<String>, code: String): Boolean {
        val hasCasper = input.any { it.contains("CASPER", true) }
        if (hasCasper) return false

        // Otherwise this is true when code occurs, ignoring case, in any of the three strings.
        val isTclTv = input.any { it.contains(code, true) }
        return isTclTv
    }

    // True if any entry contains the code, ignoring case
    private fun check(input: Array<String>, code: String): Boolean {
        // Entries are the haystacks and code is the needle. For teleboxDevices the model is the
        // needle.
        return input.any { it.contains(code, true) }
    }

    /**
     * This overload is used for the manufacturer and custom_id checks.
     */
    private fun check(input: String, code: String): Boolean {
        return input.contains(code, true)
    }
}
