/*
 * Fetches and submits data for a play-or-share game over the network. Each method passes a full
 * URL to RetrofitApi and wraps the call in the inherited tryCatchAnyErrors, which hands callers a
 * Result. Every URL starts from one shared base path built from Platform and ends with a fixed
 * suffix for that endpoint. clearUser separately resets the user data stored in SharedPreferences.
 */
package com.valrato.modules.data.source

import android.content.Context
import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareCustomerInfo
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareInfo
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareLogin
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareLogout
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareRank
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareRules
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareTopRank
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareTutorial
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareUserAnswer
import com.valrato.modules.data.model.remote.body.gameplayorshare.GamePlayOrShareLoginBody
import com.valrato.modules.data.model.remote.body.gameplayorshare.GamePlayOrShareUserAnswerBody
import com.valrato.modules.data.remote.RetrofitApi
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Passes context, dispatcher and preferences up to RemoteDataSource; the tryCatchAnyErrors helper
 * used by every request method comes from that base class.
 */
class GamePlayOrShareRemoteDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    ioDispatcher: CoroutineDispatcher,
    private val sharedPreferences: SharedPreferences,
    private val apis: RetrofitApi,
    private val platform: Platform
) : RemoteDataSource(context, ioDispatcher, sharedPreferences) {

    /**
     * Computed once, on first use, then cached, so later changes to the Platform values are not
     * picked up. For example, apiUrl "a", subApiUrlPlayOrShare "b" and apiVersionPlayOrShare "c"
     * give "a/b/c", and the customer info call then goes to "a/b/c/ott/customerinfo".
     */
    private val gameApi by lazy {
        platform.apiUrl + "/" + platform.subApiUrlPlayOrShare + "/" + platform.apiVersionPlayOrShare
    }

    /**
     * Blanks every stored user field and marks the user logged out. The filter label group becomes
     * a list holding only "anonymous" rather than an empty list, and the login queue information
     * is reset as well.
     */
    override fun clearUser() {
        with(sharedPreferences) {
            saveUserId("")
            saveUserPhone("")
            saveUserPhoneMask("")
            saveUserProfileInformation("")
            saveUserName("")
            saveUserLogin(false)
            saveAccessToken("")
            saveAccessTokenType("")
            saveSubContract("")
            saveUserContractSessionType("")
            saveUserAllowPin("")
            saveUserInfoGroupForFilterLabel(listOf("anonymous"))
            resetLoginQueueInformation()
        }
    }

    /**
     * Like the other fetch methods here, this takes no arguments; the path suffix alone selects
     * the endpoint.
     */
    suspend fun gamePlayOrShareCustomerInfo(): Result<GamePlayOrShareCustomerInfo> = tryCatchAnyErrors {
        apis.gamePlayOrShareCustomerInfo(
            gameApi + "/ott/customerinfo"
        )
    }

    suspend fun gamePlayOrShareInformation(): Result<GamePlayOrShareInfo> = tryCatchAnyErrors {
        apis.gamePlayOrShareInformation(
            gameApi + "/ott/gameinfo"
        )
    }

    suspend fun gamePlayOrShareLogOut(): Result<GamePlayOrShareLogout> = tryCatchAnyErrors {
        apis.gamePlayOrShareLogOut(
            gameApi + "/ott/logout"
        )
    }

    /**
     * The user name is sent in the request body rather than in the URL.
     */
    suspend fun gamePlayOrShareLogin(userName: String): Result<GamePlayOrShareLogin> = tryCatchAnyErrors {
        apis.gamePlayOrShareLogin(
            gameApi + "/ott/login",
            GamePlayOrShareLoginBody(userName)
        )
    }

    suspend fun gamePlayOrShareRank(): Result<GamePlayOrShareRank> = tryCatchAnyErrors {
        apis.gamePlayOrShareRank(
            gameApi + "/ott/rank"
        )
    }

    suspend fun gamePlayOrShareRules(): Result<GamePlayOrShareRules> = tryCatchAnyErrors {
        apis.gamePlayOrShareRules(
            gameApi + "/ott/rules_game"
        )
    }

    /**
     * The six strings go into GamePlayOrShareUserAnswerBody in this same order. Since all of them
     * are String, swapped arguments still compile but send values in the wrong fields.
     */
    suspend fun gamePlayOrShareSubmitAnswer(
        roundId: String,
        typeId: String,
        answerId: String,
        detail: String,
        value: String,
        status: String
    ): Result<GamePlayOrShareUserAnswer> = tryCatchAnyErrors {
        apis.gamePlayOrShareSubmitAnswer(
            gameApi + "/ott/useranswer",
            GamePlayOrShareUserAnswerBody(
                roundId,
                typeId,
                answerId,
                detail,
                value,
                status
            )
        )
    }

    suspend fun gamePlayOrShareTopRank(): Result<GamePlayOrShareTopRank> = tryCatchAnyErrors {
        apis.gamePlayOrShareTopRank(
            gameApi + "/ott/top_rank"
        )
    }

    /**
     * Errors from this call, as from every other call here, come back inside the Result rather
     * than being thrown.
     */
    suspend fun gamePlayOrShareTutorial(): Result<GamePlayOrShareTutorial> = tryCatchAnyErrors {
        apis.gamePlayOrShareTutorial(
            gameApi + "/ott/tutorial"
        )
    }
}
