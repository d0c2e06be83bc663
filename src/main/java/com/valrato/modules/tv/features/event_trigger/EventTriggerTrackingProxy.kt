/*
 * Builds EventTriggerInfor tracking records for the event-trigger screens and hands them to the
 * TrackingProxy of the registered RefreshInforEvent. The three public senders differ only in the
 * event name, screen and extra fields they pass to the shared send, which fills the remaining
 * fields with empty strings. The callback is read again on every send, so a later
 * updateRefreshInforEvent replaces the earlier one for all events that follow.
 */
package com.valrato.modules.tv.features.event_trigger

import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.EventTriggerInfor
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.util.fplay.SharedPreferences

/**
 * Sends the event-trigger tracking events (shown, button clicked, survey question moved) through
 * whatever RefreshInforEvent was last registered; nothing is sent before one is. The event's id is
 * the item, its type the type and the survey id the chapter.
 */
class EventTriggerTrackingProxy {

    /**
     * The single source of both the base tracking info and the sender; each update replaces it
     * whole.
     */
    private var refreshEvent: RefreshInforEvent? = null

    fun updateRefreshInforEvent(refreshInforEvent: RefreshInforEvent) {
        this.refreshEvent = refreshInforEvent
    }

    /**
     * The screen is the event type itself, so an event of type "X" is logged on screen "X";
     * surveyId stays empty for events with no survey.
     */
    fun sendLogEnterEventTrigger(eventId: String, eventType: String, surveyId: String = "") {
        send("EnterEventTrigger", eventId, eventType, surveyId, screen = eventType)
    }

    fun sendLogOnClickedEventTrigger(
        eventId: String,
        eventType: String,
        surveyId: String,
        screen: String,
        url: String,
        status: String,
    ) {
        send("ClickedEventTrigger", eventId, eventType, surveyId, screen, status, url)
    }

    fun sendLogQuestionSurveyEventTrigger(
        eventId: String,
        eventType: String,
        surveyId: String,
        action: String,
        questionId: String,
    ) {
        // The caller's action string becomes the event name, and the question id travels as
        // itemName, so every question move is logged on the fixed "SurveyQuestion" screen.
        send(action, eventId, eventType, surveyId, screen = "SurveyQuestion", itemName = questionId)
    }

    private fun send(
        event: String,
        eventId: String,
        eventType: String,
        surveyId: String,
        screen: String,
        status: String = "",
        url: String = "",
        itemName: String = "",
    ) {
        // Copied to a local so that the base info and the sender come from one registration.
        val self = refreshEvent ?: return
        // The three "EventTrigger" strings fill the leading positional fields of
        // EventTriggerInfor; status, url and itemName are empty unless the caller passed them.
        self.trackingProxy().sendEvent(
            infor = EventTriggerInfor(
                self.trackingInfor(),
                "EventTrigger",
                "EventTrigger",
                "EventTrigger",
                screen,
                event,
                itemId = eventId,
                itemName = itemName,
                type = eventType,
                status = status,
                url = url,
                chapterId = surveyId,
            )
        )
    }

    /**
     * Only trackingInfor and trackingProxy are used by this class.
     */
    interface RefreshInforEvent {
        fun sharedPreferences(): SharedPreferences
        fun trackingInfor(): Infor
        fun trackingProxy(): TrackingProxy
    }
}
