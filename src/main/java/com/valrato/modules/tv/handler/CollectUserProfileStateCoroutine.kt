/*
 * Sends every user profile state from the home view model to one UserProfileStateCollector, and
 * invoking suspends while collection lasts.
 */
package com.valrato.modules.tv.handler

class CollectUserProfileStateCoroutine(
    private val fragment: NavigationFragment
) {
    suspend operator fun invoke() {
        fragment.homeViewModel.uiStateUserProfile.collect(UserProfileStateCollector(fragment))
    }
}
