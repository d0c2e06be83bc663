/*
 * Callback that, when invoked, calls the fragment's hiddenLoadingInPlayer and nothing else.
 */
package com.talmeza.app.tv.hbo

internal class DeleteFollowOpenVipAction(
    private val fragment: HBOPlayerTvFragment
) : () -> Unit {
    fun openVipPage() {
        fragment.hiddenLoadingInPlayer()
    }

    override fun invoke() = openVipPage()
}
