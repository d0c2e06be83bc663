/*
 * Holds one history entry: which episode, saved progress as both text and a Long, titles, an
 * image, and optional nested per-episode entries.
 */
package com.valrato.modules.domain.model.user

data class HistoryVod(
    val stt: Int = 0,
    val id: String = "",
    val episodeIndex: String = "-1",
    val episodeLabel: String = "",
    val episodeDuration: String = "",
    val second: String = "0",
    val startPosition: Long = 0,
    val titleVietNam: String = "",
    val titleEnglish: String = "",
    val horizontalImage: String = "",
    val historyEpisode: List<HistoryVod> = emptyList()
)
