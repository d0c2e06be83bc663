/*
 * Bundles nine use-case objects into one injectable holder, so a consumer takes a single
 * constructor parameter and calls each member directly; the holder adds no logic, state or call
 * order of its own.
 */
package com.valrato.modules.domain.usecase

import com.valrato.modules.domain.usecase.gameplayorshare.GamePlayOrShareLoginUserCase
import com.valrato.modules.domain.usecase.gameplayorshare.GamePlayOrShareLogoutUserCase
import com.valrato.modules.domain.usecase.gameplayorshare.GamePlayOrShareSubmitAnswerUserCase
import com.valrato.modules.domain.usecase.gameplayorshare.GetGamePlayOrShareCustomerInfoUserCase
import com.valrato.modules.domain.usecase.gameplayorshare.GetGamePlayOrShareInformationUserCase
import com.valrato.modules.domain.usecase.gameplayorshare.GetGamePlayOrShareRankUserCase
import com.valrato.modules.domain.usecase.gameplayorshare.GetGamePlayOrShareRulesUserCase
import com.valrato.modules.domain.usecase.gameplayorshare.GetGamePlayOrShareTopRankUserCase
import com.valrato.modules.domain.usecase.gameplayorshare.GetGamePlayOrShareTutorialUserCase

import javax.inject.Inject

data class GamePlayOrShareUseCase @Inject constructor(
    val gamePlayOrShareLoginUseCase: GamePlayOrShareLoginUserCase,
    val gamePlayOrShareLogoutUserCase: GamePlayOrShareLogoutUserCase,
    val gamePlayOrShareSubmitAnswerUserCase: GamePlayOrShareSubmitAnswerUserCase,
    val getGamePlayOrShareCustomerInfoUserCase: GetGamePlayOrShareCustomerInfoUserCase,
    val getGamePlayOrShareInformationUserCase: GetGamePlayOrShareInformationUserCase,
    val getGamePlayOrShareRankUserCase: GetGamePlayOrShareRankUserCase,
    val getGamePlayOrShareRulesUserCase: GetGamePlayOrShareRulesUserCase,
    val getGamePlayOrShareTopRankUserCase: GetGamePlayOrShareTopRankUserCase,
    val getGamePlayOrShareTutorialUserCase: GetGamePlayOrShareTutorialUserCase
)
