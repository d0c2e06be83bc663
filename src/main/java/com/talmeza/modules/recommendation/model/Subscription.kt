package com.talmeza.modules.recommendation.model

/**
 * A home-screen channel the app publishes (missing from the first commit, written from its callers): the TV
 * provider's id for it once saved, what it shows, where it links to, its logo and whether it is the default one.
 */
data class Subscription(
    var channelId: Long,
    val name: String,
    val description: String,
    val appLinkIntentUri: String,
    val channelLogo: Int,
    val isDefaultChannel: Boolean
)
