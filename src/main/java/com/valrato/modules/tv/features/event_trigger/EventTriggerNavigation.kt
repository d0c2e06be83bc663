/*
 * Turns event trigger data into NavController navigations through the WelcomeNavDirections
 * actions, and checks page deeplinks. Events from the welcome list take banner, thumbnail, video
 * and button values from their media and button lists, using the first element or an empty string
 * when a list is empty. Data from a home block passes flat fields and navigates single-top. Every
 * navigation goes through navigateSafe on a nullable controller, so a null controller turns each
 * call into a no-op. processPageDeeplink does not navigate; it validates a URI and hands an Item
 * to the caller's callback.
 */
package com.valrato.modules.tv.features.event_trigger

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.google.gson.Gson
import com.valrato.modules.domain.model.event_trigger.BlockEventTriggerData
import com.valrato.modules.domain.model.event_trigger.EventTriggerData
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.handler.NavigationFragment
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.util.fplay.log.Logger

class EventTriggerNavigation(private val navController: NavController?) {

    private fun navigateToInteraction(
        eventId: String, background: String, type: String,
        headTitle: String, title: String, description: String, thumb: String,
        buttonTitle: String, deeplink: String, singleTop: Boolean = false
    ) {
        // singleTop both sets launchSingleTop in the options and is passed on as a destination
        // argument; when false no options are passed.
        val options = if (singleTop) navOptions { launchSingleTop = true } else null
        // The action takes type before background and thumb right after, unlike this method's
        // parameter order, so keep the positions matched when changing either.
        navController?.navigateSafe(
            WelcomeNavDirections.actionGlobalToInteractionFragment(
                eventId, type, background, thumb,
                headTitle, title, description, buttonTitle, deeplink, singleTop
            ),
            options
        )
    }

    private fun navigateToSurvey(
        surveyId: String, eventId: String, type: String,
        background: String, title: String, description: String, thumb: String,
        singleTop: Boolean = false
    ) {
        val options = if (singleTop) navOptions { launchSingleTop = true } else null
        // Here thumb goes before background in the action, again unlike the parameter order.
        navController?.navigateSafe(
            WelcomeNavDirections.actionGlobalToSurveyNav(
                surveyId, eventId, type, thumb,
                background, title, description, singleTop
            ),
            options
        )
    }

    fun navigationToHPBDUser(event: EventTriggerData.Event) {
        // Uses the same destination as a hot event but leaves out buttons and video, so those
        // arguments take the action's defaults.
        navController?.navigateSafe(
            WelcomeNavDirections.actionGlobalToEventDisplayFragment(
                event.eventId,
                event.type,
                event.media.banner.firstOrNull() ?: "",
                event.skipTime
            )
        )
    }

    fun navigationToHotEvent(event: EventTriggerData.Event) {
        // The button list travels as a JSON string made by Gson; the destination has to parse it
        // back.
        navController?.navigateSafe(
            WelcomeNavDirections.actionGlobalToEventDisplayFragment(
                event.eventId,
                event.type,
                event.media.banner.firstOrNull() ?: "",
                event.skipTime,
                Gson().toJson(event.listButton),
                event.media.video.firstOrNull() ?: ""
            )
        )
    }

    fun navigationToInteractFromBlockHome(dataBlock: BlockEventTriggerData) {
        // Only the first block button is used; with no buttons its title and deeplink are empty
        // strings.
        navigateToInteraction(
            dataBlock.eventId,
            dataBlock.background,
            dataBlock.type,
            dataBlock.headTitle,
            dataBlock.title,
            dataBlock.description,
            dataBlock.thumb,
            dataBlock.buttons.firstOrNull()?.title ?: "",
            dataBlock.buttons.firstOrNull()?.deeplink ?: "",
            singleTop = true
        )
    }

    fun navigationToInteractFromWelcome(event: EventTriggerData.Event) {
        // The first banner image is used as the background and the first thumbnail as the thumb;
        // no singleTop here.
        navigateToInteraction(
            event.eventId,
            event.media.banner.firstOrNull() ?: "",
            event.type,
            event.headTitle,
            event.title,
            event.description,
            event.media.thumbnail.firstOrNull() ?: "",
            event.listButton.firstOrNull()?.title ?: "",
            event.listButton.firstOrNull()?.deeplink ?: ""
        )
    }

    fun navigationToIntroduce(event: EventTriggerData.Event) {
        // Empty image strings are dropped before the list becomes the array argument.
        val images = event.media.images.filter { it.isNotEmpty() }
        navController?.navigateSafe(
            WelcomeNavDirections.actionGlobalToIntroFragment(
                images.toTypedArray(),
                event.eventId, event.type
            )
        )
    }

    fun navigationToSurveyFromBlockHome(dataBlock: BlockEventTriggerData) {
        navigateToSurvey(
            dataBlock.surveyId, dataBlock.eventId, dataBlock.type,
            dataBlock.background, dataBlock.title, dataBlock.description, dataBlock.thumb,
            singleTop = true
        )
    }

    fun navigationToSurveyFromWelcome(event: EventTriggerData.Event) {
        // Takes the survey id from the event's surveysId field; the banner and thumbnail are used
        // as for interactions.
        navigateToSurvey(
            event.surveysId, event.eventId, event.type,
            event.media.banner.firstOrNull() ?: "", event.title, event.description,
            event.media.thumbnail.firstOrNull() ?: ""
        )
    }

    fun processPageDeeplink(
        fragment: Fragment,
        deeplink: String,
        callback: ((Item) -> Unit)
    ): Boolean {
        // Returns true only when the callback has been invoked; every rejected or failing case
        // returns false.
        if (deeplink.isEmpty()) {
            return false
        }
        try {
            val deeplinkUri = Uri.parse(deeplink)

            // Any host other than this exact literal is rejected.
            if (deeplinkUri.host != "streaming.example") {
                return false
            }

            val pathSegments = deeplinkUri.pathSegments

            // At least two path segments are needed, e.g. a path "/trang/Sports" gives ["trang",
            // "Sports"], a type and a page title.
            if (pathSegments.isNullOrEmpty() || pathSegments.size < 2) {
                return false
            }

            val deeplinkType = pathSegments.getOrNull(0)?.trim()?.toString()
            val pageTitle = pathSegments.getOrNull(1)?.trim()

            if (deeplinkType != "trang" || pageTitle.isNullOrBlank()) {
                return false
            }

            // The page is accepted only if the fragment's grandparent is a NavigationFragment
            // whose current menu already contains that page title.
            val homeFragment = fragment.parentFragment?.parentFragment

            if (homeFragment is NavigationFragment && homeFragment.ifPageExistsInCurrentMenu(pageTitle)) {
                // The Item carries fixed type, typeId and cate values, with the page title as
                // deeplinkPage.
                val item = Item(type = "deeplink", typeId = "1", cate = "page", deeplinkPage = pageTitle)
                callback.invoke(item)
                return true
            }
            return false
        } catch (e: Exception) {
            // Parse or lookup exceptions are logged and the method returns false below.
            Logger.debug("processPageDeeplink -> error-> $e")
        }
        return false
    }
}
