/*
 * Converts both the rules entity and the tutorial entity into the one shared domain type. Each
 * public converter maps its items through a private per-item converter of the same name, chosen by
 * overload on the item type, and replaces null fields with empty strings. Java callers reach these
 * functions through the class named by the JvmName annotation.
 */
@file:JvmName("GamePlayOrShareRulesAndTutorialKt")

package com.valrato.modules.domain.model.gameplayorshare

import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareRules
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareTutorial

/** Rules Mappers */
private fun GamePlayOrShareRules.Rule.toRuleAndTutorialDomain(): GamePlayOrShareRulesAndTutorial.RuleAndTutorial {
    return GamePlayOrShareRulesAndTutorial.RuleAndTutorial(
        title = this.title ?: "",
        subtitle = this.subtitle ?: "",
    )
}

fun GamePlayOrShareRules.toRulesAndTutorialDomain(): GamePlayOrShareRulesAndTutorial {
    return GamePlayOrShareRulesAndTutorial(
        result = this.result ?: "",
        msg = this.msg ?: "",
        items = this.items?.map {
            it.toRuleAndTutorialDomain()
        } ?: emptyList()
    )
}

/** Tutorial Mappers */
private fun GamePlayOrShareTutorial.Item.toRuleAndTutorialDomain(): GamePlayOrShareRulesAndTutorial.RuleAndTutorial {
    return GamePlayOrShareRulesAndTutorial.RuleAndTutorial(
        title = this.title ?: "",
        subtitle = this.subtitle ?: ""
    )
}

fun GamePlayOrShareTutorial.toRulesAndTutorialDomain(): GamePlayOrShareRulesAndTutorial {
    return GamePlayOrShareRulesAndTutorial(
        result = this.result.toString(),
        msg = this.msg ?: "",
        items = this.items?.map {
            it.toRuleAndTutorialDomain()
        } ?: emptyList()
    )
}
