/*
 * Hands the JSON data to the fragment's parseRequiredVip with two callbacks: one that shows the
 * required-VIP error for this message and data, and one that hides the schedule view's loading.
 */
package com.talmeza.app.tv.hbo

internal class DeleteFollowVipCheckHandler(
    private val fragment: HBOPlayerTvFragment
) : (String, String) -> Unit {

    fun onVipCheck(message: String, jsonData: String) {
        fragment.parseRequiredVip(
            jsonData,
            DeleteFollowVipResponseHandler(fragment, message, jsonData),
            DeleteFollowHideLoadingAction(fragment)
        )
    }

    override fun invoke(message: String, jsonData: String) =
        onVipCheck(message, jsonData)
}
