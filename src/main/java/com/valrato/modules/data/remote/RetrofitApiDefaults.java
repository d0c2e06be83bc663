package com.valrato.modules.data.remote;

import com.valrato.modules.data.model.remote.body.gameplayorshare.GamePlayOrShareLoginBody;
import com.valrato.modules.data.model.remote.body.gameplayorshare.GamePlayOrShareUserAnswerBody;
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByFoxPayCreditBodyV2;
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByOnePayCreditV2Body;
import com.valrato.modules.data.model.remote.body.user.QuickLoginBody;

import kotlin.coroutines.Continuation;

/**
 * Static bridges for RetrofitApi's Kotlin default arguments. Bit n of the mask marks value
 * parameter n as omitted, counting pathUrl as bit 0, and the default replaces the passed value.
 * The trailing Object must be null: a non-null value means a super call with defaults, which is
 * rejected.
 */
public final class RetrofitApiDefaults {
    /**
     * Bit 0 replaces pathUrl with the fixed ping endpoint. authorization is always passed through.
     */
    public static Object pingPlayHboDefault(RetrofitApi retrofitApi, String pathUrl, String authorization, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: pingPlayHbo");
        }
        return retrofitApi.pingPlayHbo((i & 1) != 0 ? "https://api.msky.vn/csl/ping" : pathUrl, authorization, continuation);
    }

    /**
     * Bit 0 replaces pathUrl with the fixed refresh endpoint. The tokens are never defaulted.
     */
    public static Object refreshTokenHboDefault(RetrofitApi retrofitApi, String pathUrl, String authorization, String refreshToken, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: refreshTokenHbo");
        }
        return retrofitApi.refreshTokenHbo((i & 1) != 0 ? "https://api.msky.vn/csl/refresh" : pathUrl, authorization, refreshToken, continuation);
    }

    /**
     * Bit 0 turns pathUrl into an empty string. The body is always required.
     */
    public static Object buyPackageByFoxpayCreditV2Default(RetrofitApi retrofitApi, String pathUrl, BuyPackageByFoxPayCreditBodyV2 buyPackageByFoxPayCreditBodyV2, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: buyPackageByFoxpayCreditV2");
        }
        return retrofitApi.buyPackageByFoxpayCreditV2((i & 1) != 0 ? "" : pathUrl, buyPackageByFoxPayCreditBodyV2, continuation);
    }

    /**
     * Bit 0 turns pathUrl into an empty string. The body is always required.
     */
    public static Object buyPackageByOnePayCreditV2Default(RetrofitApi retrofitApi, String pathUrl, BuyPackageByOnePayCreditV2Body buyPackageByOnePayCreditV2Body, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: buyPackageByOnePayCreditV2");
        }
        return retrofitApi.buyPackageByOnePayCreditV2((i & 1) != 0 ? "" : pathUrl, buyPackageByOnePayCreditV2Body, continuation);
    }

    /**
     * Only pathUrl has a default, selected by bit 0.
     */
    public static Object gamePlayOrShareCustomerInfoDefault(RetrofitApi retrofitApi, String pathUrl, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: gamePlayOrShareCustomerInfo");
        }
        return retrofitApi.gamePlayOrShareCustomerInfo((i & 1) != 0 ? "" : pathUrl, continuation);
    }

    public static Object gamePlayOrShareInformationDefault(RetrofitApi retrofitApi, String pathUrl, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: gamePlayOrShareInformation");
        }
        return retrofitApi.gamePlayOrShareInformation((i & 1) != 0 ? "" : pathUrl, continuation);
    }

    public static Object gamePlayOrShareLogOutDefault(RetrofitApi retrofitApi, String pathUrl, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: gamePlayOrShareLogOut");
        }
        return retrofitApi.gamePlayOrShareLogOut((i & 1) != 0 ? "" : pathUrl, continuation);
    }

    /**
     * Bit 0 turns pathUrl into an empty string. The login body is always required.
     */
    public static Object gamePlayOrShareLoginDefault(RetrofitApi retrofitApi, String pathUrl, GamePlayOrShareLoginBody gamePlayOrShareLoginBody, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: gamePlayOrShareLogin");
        }
        return retrofitApi.gamePlayOrShareLogin((i & 1) != 0 ? "" : pathUrl, gamePlayOrShareLoginBody, continuation);
    }

    public static Object gamePlayOrShareRankDefault(RetrofitApi retrofitApi, String pathUrl, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: gamePlayOrShareRank");
        }
        return retrofitApi.gamePlayOrShareRank((i & 1) != 0 ? "" : pathUrl, continuation);
    }

    public static Object gamePlayOrShareRulesDefault(RetrofitApi retrofitApi, String pathUrl, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: gamePlayOrShareRules");
        }
        return retrofitApi.gamePlayOrShareRules((i & 1) != 0 ? "" : pathUrl, continuation);
    }

    /**
     * Bit 0 turns pathUrl into an empty string. The answer body is always required.
     */
    public static Object gamePlayOrShareSubmitAnswerDefault(RetrofitApi retrofitApi, String pathUrl, GamePlayOrShareUserAnswerBody gamePlayOrShareUserAnswerBody, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: gamePlayOrShareSubmitAnswer");
        }
        return retrofitApi.gamePlayOrShareSubmitAnswer((i & 1) != 0 ? "" : pathUrl, gamePlayOrShareUserAnswerBody, continuation);
    }

    public static Object gamePlayOrShareTopRankDefault(RetrofitApi retrofitApi, String pathUrl, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: gamePlayOrShareTopRank");
        }
        return retrofitApi.gamePlayOrShareTopRank((i & 1) != 0 ? "" : pathUrl, continuation);
    }

    public static Object gamePlayOrShareTutorialDefault(RetrofitApi retrofitApi, String pathUrl, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: gamePlayOrShareTutorial");
        }
        return retrofitApi.gamePlayOrShareTutorial((i & 1) != 0 ? "" : pathUrl, continuation);
    }

    /**
     * Only version has a default. It is value parameter 5, so its bit is 32, and pathUrl is always
     * passed through.
     */
    public static Object getBlockSearchDefault(RetrofitApi retrofitApi, String pathUrl, String key, String platformAssetId, String query, String filter, String version, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBlockSearch");
        }
        return retrofitApi.getBlockSearch(pathUrl, key, platformAssetId, query, filter, (i & 32) != 0 ? "v2" : version, continuation);
    }

    /**
     * Only version defaults to "v2". It is value parameter 12, so its bit is 4096 (1 << 12).
     */
    public static Object getBlockSearchItemDefault(RetrofitApi retrofitApi, String pathUrl, String key, String platformAssetId, String query, String itemType, String blockId, String page, String perPage, String filter, String sort, String fields, String extra, String version, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBlockSearchItem");
        }
        return retrofitApi.getBlockSearchItem(pathUrl, key, platformAssetId, query, itemType, blockId, page, perPage, filter, sort, fields, extra, (i & 4096) != 0 ? "v2" : version, continuation);
    }

    public static Object getInforDefault(RetrofitApi retrofitApi, String pathUrl, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInfor");
        }
        return retrofitApi.getInfor((i & 1) != 0 ? "" : pathUrl, continuation);
    }

    /**
     * Two defaults: bit 0 for pathUrl and bit 1 for clientName, so mask 3 replaces both.
     */
    public static Object getInformationQuickLoginDefault(RetrofitApi retrofitApi, String pathUrl, String clientName, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getInformationQuickLogin");
        }
        return retrofitApi.getInformationQuickLogin((i & 1) != 0 ? "" : pathUrl, (i & 2) != 0 ? "unknow" : clientName, continuation);
    }

    /**
     * Bit 0 replaces pathUrl with the fixed IP-check endpoint.
     */
    public static Object getIpPublicDefault(RetrofitApi retrofitApi, String pathUrl, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getIpPublic");
        }
        return retrofitApi.getIpPublic((i & 1) != 0 ? "https://checkip.example" : pathUrl, continuation);
    }

    /**
     * Bits 0 and 5 default pathUrl and version, so mask 33 defaults both. keyword, page and
     * perPage are always passed.
     */
    public static Object getSearchDefault(RetrofitApi retrofitApi, String pathUrl, String keyword, int page, int perPage, String filter, String version, Continuation continuation, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSearch");
        }
        return retrofitApi.getSearch((mask & 1) != 0 ? "all" : pathUrl, keyword, page, perPage, filter, (mask & 32) != 0 ? "v2" : version, continuation);
    }

    /**
     * version is value parameter 4, so bit 16 selects its default. Bit 0 selects the default
     * pathUrl.
     */
    public static Object getSearchSuggestDefault(RetrofitApi retrofitApi, String pathUrl, int page, int perPage, String keyword, String version, Continuation continuation, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSearchSuggest");
        }
        return retrofitApi.getSearchSuggest((mask & 1) != 0 ? "suggest" : pathUrl, page, perPage, keyword, (mask & 16) != 0 ? "v2" : version, continuation);
    }

    /**
     * Bit 0 replaces pathUrl with "top_vod". page and perPage have no defaults.
     */
    public static Object getSearchTopDefault(RetrofitApi retrofitApi, String pathUrl, int page, int perPage, Continuation continuation, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSearchTop");
        }
        return retrofitApi.getSearchTop((mask & 1) != 0 ? "top_vod" : pathUrl, page, perPage, continuation);
    }

    /**
     * Bit 0 replaces pathUrl with "trend". page and perPage have no defaults.
     */
    public static Object getSearchTrendingDefault(RetrofitApi retrofitApi, String pathUrl, int page, int perPage, Continuation continuation, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSearchTrending");
        }
        return retrofitApi.getSearchTrending((mask & 1) != 0 ? "trend" : pathUrl, page, perPage, continuation);
    }

    /**
     * Bits 0 to 4 cover pathUrl through limit. Mask 31 uses every default, giving limit 100 and an
     * empty filter.
     */
    public static Object getSportRankDefault(RetrofitApi retrofitApi, String pathUrl, String include, String sort, String filter, int limit, Continuation continuation, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSportRank");
        }
        return retrofitApi.getSportRank((mask & 1) != 0 ? "statistic_tables" : pathUrl, (mask & 2) != 0 ? "leagueSeason,team" : include, (mask & 4) != 0 ? "position|asc" : sort, (mask & 8) != 0 ? "" : filter, (mask & 16) != 0 ? 100 : limit, continuation);
    }

    /**
     * This uses the same bit layout as getSportRank; mask 31 sorts by round and then position with
     * limit 100.
     */
    public static Object getSportRankGroupDefault(RetrofitApi retrofitApi, String pathUrl, String include, String sort, String filter, int limit, Continuation continuation, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSportRankGroup");
        }
        return retrofitApi.getSportRankGroup((mask & 1) != 0 ? "statistic_table_groups" : pathUrl, (mask & 2) != 0 ? "leagueSeason,team,group" : include, (mask & 4) != 0 ? "round_id|asc,position|asc" : sort, (mask & 8) != 0 ? "" : filter, (mask & 16) != 0 ? 100 : limit, continuation);
    }

    /**
     * group is at bit 4 (16) and limit at bit 5 (32), so mask 63 uses every default.
     */
    public static Object getSportSchedulesOrResultsDefault(RetrofitApi retrofitApi, String pathUrl, String include, String sort, String filter, String group, int limit, Continuation continuation, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSportSchedulesOrResults");
        }
        return retrofitApi.getSportSchedulesOrResults((mask & 1) != 0 ? "matches/specs/smarttv" : pathUrl, (mask & 2) != 0 ? "round,team_one,team_two,channel" : include, (mask & 4) != 0 ? "start_time|asc" : sort, (mask & 8) != 0 ? "" : filter, (mask & 16) != 0 ? "nsame|null" : group, (mask & 32) != 0 ? 100 : limit, continuation);
    }

    /**
     * Bit 0 turns pathUrl into an empty string. The login body is always required.
     */
    public static Object loginQRCodeTvDefault(RetrofitApi retrofitApi, String pathUrl, QuickLoginBody quickLoginBody, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loginQRCodeTv");
        }
        return retrofitApi.loginQRCodeTv((i & 1) != 0 ? "" : pathUrl, quickLoginBody, continuation);
    }

    /**
     * Bit 0 replaces pathUrl with the fixed end endpoint.
     */
    public static Object pingEndHboDefault(RetrofitApi retrofitApi, String pathUrl, String authorization, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: pingEndHbo");
        }
        return retrofitApi.pingEndHbo((i & 1) != 0 ? "https://api.msky.vn/csl/end" : pathUrl, authorization, continuation);
    }

    /**
     * This overload also takes refreshToken. It shares pingPlayHbo's default endpoint and error
     * text.
     */
    public static Object pingPlayHboExtendedDefault(RetrofitApi retrofitApi, String pathUrl, String authorization, String refreshToken, Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: pingPlayHbo");
        }
        return retrofitApi.pingPlayHbo((i & 1) != 0 ? "https://api.msky.vn/csl/ping" : pathUrl, authorization, refreshToken, continuation);
    }
}
