package com.valrato.modules.data.repository;

import com.valrato.modules.data.model.Result;
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareCustomerInfo;
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareInfo;
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareLogin;
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareLogout;
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareRank;
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareRules;
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareTopRank;
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareTutorial;
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareUserAnswer;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * These are suspend functions in Java form: pass a Continuation last and treat the Object return
 * as either the Result or the suspension marker.
 */
public interface GamePlayOrShareRepository {

    @Nullable
    Object gamePlayOrShareLogin(
            @NotNull String deviceId,
            @NotNull Continuation<? super Result<GamePlayOrShareLogin>> continuation
    );

    /**
     * Unlike login, logout takes no deviceId.
     */
    @Nullable
    Object gamePlayOrShareLogOut(
            @NotNull Continuation<? super Result<GamePlayOrShareLogout>> continuation
    );

    /**
     * All six identifiers are non-null Strings of the same type. Swapping questId, answerId or
     * optionId still compiles, so keep the argument order exact.
     */
    @Nullable
    Object gamePlayOrShareSubmitAnswer(
            @NotNull String deviceId,
            @NotNull String questId,
            @NotNull String answerId,
            @NotNull String optionId,
            @NotNull String type,
            @NotNull String recordId,
            @NotNull Continuation<? super Result<GamePlayOrShareUserAnswer>> continuation
    );

    @Nullable
    Object gamePlayOrShareTutorial(
            @NotNull Continuation<? super Result<GamePlayOrShareTutorial>> continuation
    );

    @Nullable
    Object gamePlayOrShareRules(
            @NotNull Continuation<? super Result<GamePlayOrShareRules>> continuation
    );

    @Nullable
    Object gamePlayOrShareInformation(
            @NotNull Continuation<? super Result<GamePlayOrShareInfo>> continuation
    );

    @Nullable
    Object gamePlayOrShareRank(
            @NotNull Continuation<? super Result<GamePlayOrShareRank>> continuation
    );

    @Nullable
    Object gamePlayOrShareTopRank(
            @NotNull Continuation<? super Result<GamePlayOrShareTopRank>> continuation
    );

    @Nullable
    Object gamePlayOrShareCustomerInfo(
            @NotNull Continuation<? super Result<GamePlayOrShareCustomerInfo>> continuation
    );
}
