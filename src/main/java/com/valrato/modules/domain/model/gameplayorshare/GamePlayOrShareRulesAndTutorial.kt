/*
 * Holds a result, a message and a list of title/subtitle items, each defaulting to empty so that
 * no field is ever null.
 */
package com.valrato.modules.domain.model.gameplayorshare

data class GamePlayOrShareRulesAndTutorial(
    val result: String = "",
    val msg: String = "",
    val items: List<RuleAndTutorial> = emptyList()
) {

    data class RuleAndTutorial(
        val title: String = "",
        val subtitle: String = ""
    )
}
