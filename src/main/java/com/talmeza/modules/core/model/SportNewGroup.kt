package com.talmeza.modules.core.model

/**
 * One row of sport news: the news items of one structure (its id and name), grouped by
 * SportDetailFragment.loadSportNews.
 */
class SportNewGroup {
    var id: String = ""

    var name: String = ""

    var sportNews: List<SportNew>? = null
}
