package com.talmeza.modules.recommendation.callback

/**
 * When open AppLink
 */
interface OnRecommendationAppLink {

    /**
     * Open application
     */
    fun onOpen()

    /**
     * Open browse by URI
     */
    fun onBrowse(uri: String)

    /**
     * Open event
     */
    fun onEvent(id: String, options: String)

    /**
     * Open media by vodId
     */
    fun onVod(id: String)

    /**
     * Open TV by Live TV
     */
    fun onLiveTv(id: String)
}
