package com.pelrovik.ads.logo_instream

/**
 * Click URLs may be null, and isInteractive defaults to false when omitted.
 */
interface LogoInStreamListener {

    /**
     * Trigger when the LOGO is shown
     * @param type: the type of the shown logo
     */
    fun onLogoShow(type: LogoInStreamType)

    /**
     * Trigger when the LOGO is hidden
     */
    fun onLogoHide()

    /**
     * Trigger when Logo is clicked
     */
    fun onLogoClicked(logoClickUrl: String?, isInteractive: Boolean? = false)

    /**
     * Trigger when an interactive logo is clicked
     */
    fun onLogoClickedInteractive(logoClickInteractive: String?)
}
