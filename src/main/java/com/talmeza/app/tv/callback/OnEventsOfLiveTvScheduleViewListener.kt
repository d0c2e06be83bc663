/*
 * Callbacks from a live TV schedule view: an item click with its position, channel, day, time and
 * playing flag, and a date selection.
 */
package com.talmeza.app.tv.callback

interface OnEventsOfLiveTvScheduleViewListener {
    /**
     * Notify the schedule item clicked
     */
    fun onScheduleItemClicked(position: Int, channelId: String, day: String, time: String, isPlaying: Boolean)

    fun onScheduleDateSelected(date: String)
}
