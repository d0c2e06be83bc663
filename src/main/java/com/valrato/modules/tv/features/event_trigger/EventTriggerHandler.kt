/*
 * Picks at most one event from a list of event triggers and sends the welcome screen to it, or
 * calls bindUserInfor when none qualifies. processEventTrigger drives the flow:
 * findNextEventToShow chooses the event, the viewModel is told to bump its history, the
 * "eventId_type" key is written to sharedPreferences, and showEventByType dispatches through the
 * lazily built EventTriggerNavigation. The stored key lets the next call continue the rotation
 * after the event shown last time.
 */
package com.valrato.modules.tv.features.event_trigger

import androidx.navigation.NavController
import com.valrato.modules.domain.model.event_trigger.EventTriggerData
import com.valrato.modules.tv.welcome.WelcomeViewModel
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger

class EventTriggerHandler(
    private val navController: NavController,
    private val sharedPreferences: SharedPreferences,
    private val viewModel: WelcomeViewModel,
    private val bindUserInfor: () -> Unit
) {
    companion object {
        const val TYPE_SURVEY = "survey"
        const val TYPE_HOT = "hot"
        const val TYPE_CMSN = "cmsn"
        const val TYPE_INTERACT = "interact"
        const val TYPE_INTRO = "intro"
    }

    /**
     * Built on first dispatch only, so a handler that never shows an event never creates the
     * navigation helper.
     */
    private val navigation: EventTriggerNavigation by lazy { createNavigation() }

    private fun createNavigation() = EventTriggerNavigation(navController)

    fun getLastEventTriggerShown(): String? {
        return sharedPreferences.lastEventTriggerShown()
    }

    private fun saveLastEventTriggerShown(eventId: String, type: String) {
        // The key joins id and type, e.g. event "42" of type "survey" is stored as "42_survey";
        // findEventAfter rebuilds the same string from each event to find it again.
        sharedPreferences.saveLastEventTriggerShow("${eventId}_$type")
    }

    // Returns the event following the last shown one, wrapping around to the first
    private fun findEventAfter(
        events: List<EventTriggerData.Event>,
        eventTriggerShow: String
    ): EventTriggerData.Event? {
        val index = events.indexOfFirst { "${it.eventId}_${it.type}" == eventTriggerShow }
        return when {
            // -1 means the stored key is not in the list, for example because that event was
            // filtered out for reaching its frequency, so rotation restarts at the first event.
            // With [A, B, C]: last B gives C, last C gives A.
            index == -1 -> events.firstOrNull()
            index == events.size - 1 -> events.firstOrNull()
            else -> events.getOrNull(index + 1)
        }
    }

    private fun findNextEventToShow(data: List<EventTriggerData.Event>): EventTriggerData.Event? {
        try {
            // A hot event with frequency -1 is returned before the kid-profile check and the
            // history filter, so it is chosen on every call while it is in the list.
            val hotEvent =
                data.firstOrNull { it.type == TYPE_HOT && it.frequency == -1L } //check have event hot
            if (hotEvent != null) {
                return hotEvent
            } else {
                // Kid profiles get no event unless the hot event above matched.
                if (sharedPreferences.isUserProfileKid())
                    return null

                // Keeps events shown fewer times than their frequency, then sorts by ascending
                // priority value; ties keep their input order.
                val validData = data
                    .filter { it.history < it.frequency } //check history
                    .sortedBy { it.priority }
                if (validData.isEmpty()) {
                    return null
                }
                val eventTriggerShow = getLastEventTriggerShown()
                // Nothing recorded yet, so the lowest priority value is shown first.
                if (eventTriggerShow.isNullOrEmpty()) {
                    return validData.first()
                }
                return findEventAfter(validData, eventTriggerShow)
            }
        } catch (e: Exception) {
            println(e.toString())
            return null
        }
    }

    /**
     * With the default empty list no event is found and only bindUserInfor runs.
     */
    fun processEventTrigger(data: List<EventTriggerData.Event> = emptyList()) {
        Logger.debug("DebugEventTrigger -> ----------------------")
        data.forEach {
            Logger.debug("DebugEventTrigger -> ${it.eventId} - type(${it.type}) - history(${it.history}) - frequency(${it.frequency})")
        }

        val eventToShow = findNextEventToShow(data)
        if (eventToShow == null) {
            bindUserInfor()
        } else {
            // History (e.g. 2 sent as 3) and the last-shown key are saved before navigating, so
            // the event counts as shown even if showEventByType then falls back.
            viewModel.onUiEvent(
                WelcomeViewModel.UiEvent.SaveEventTriggerHistory(
                    eventId = eventToShow.eventId,
                    history = eventToShow.history + 1
                )
            )
            saveLastEventTriggerShown(eventToShow.eventId, eventToShow.type)
            showEventByType(eventToShow)
        }
    }

    /**
     * An unknown type or a navigation exception both end in bindUserInfor. Calling this directly
     * records no history and no last-shown key.
     */
    fun showEventByType(eventToShow: EventTriggerData.Event) {
        try {
            when (eventToShow.type) {
                TYPE_SURVEY -> navigation.navigationToSurveyFromWelcome(eventToShow)
                TYPE_HOT -> navigation.navigationToHotEvent(eventToShow)
                TYPE_CMSN -> navigation.navigationToHPBDUser(eventToShow)
                TYPE_INTRO -> navigation.navigationToIntroduce(eventToShow)
                TYPE_INTERACT -> navigation.navigationToInteractFromWelcome(eventToShow)
                else -> {
                    bindUserInfor()
                }
            }
        } catch (e: Exception) {
            println(e.message)
            bindUserInfor()
        }
    }
}
