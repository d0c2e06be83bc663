package com.valrato.modules.data.remote

/**
 * RetrofitApi calls with their default arguments: each parameter that the caller leaves out takes
 * the default written here.
 */
object RetrofitApiDefaults {
    /**
     * pathUrl defaults to the fixed ping endpoint. The token is always passed through.
     */
    suspend fun pingPlayHboDefault(apis: RetrofitApi, token: String, pathUrl: String = "https://api.msky.vn/csl/ping") =
        apis.pingPlayHbo(pathUrl, token)

    /**
     * pathUrl defaults to the fixed refresh endpoint. The tokens are never defaulted.
     */
    suspend fun refreshTokenHboDefault(apis: RetrofitApi, refreshToken: String, token: String, pathUrl: String = "https://api.msky.vn/csl/refresh") =
        apis.refreshTokenHbo(pathUrl, refreshToken, token)

    /**
     * pathUrl defaults to the fixed IP-check endpoint.
     */
    suspend fun getIpPublicDefault(apis: RetrofitApi, pathUrl: String = "https://checkip.example") =
        apis.getIpPublic(pathUrl)

    /**
     * Every default but the season: limit 100 and the rank sort.
     */
    suspend fun getSportRankDefault(
        apis: RetrofitApi, sportId: String, pathUrl: String = "statistic_tables",
        include: String = "leagueSeason,team", sort: String = "position|asc", limit: Int = 100
    ) = apis.getSportRank(pathUrl, include, sort, sportId, limit)

    /**
     * This uses the same layout as getSportRank; it sorts by round and then position with limit 100.
     */
    suspend fun getSportRankGroupDefault(
        apis: RetrofitApi, sportId: String, pathUrl: String = "statistic_table_groups",
        include: String = "leagueSeason,team,group", sort: String = "round_id|asc,position|asc", limit: Int = 100
    ) = apis.getSportRankGroup(pathUrl, include, sort, sportId, limit)

    suspend fun getSportSchedulesOrResultsDefault(
        apis: RetrofitApi, sportId: String, pathUrl: String = "matches/specs/smarttv",
        include: String = "round,team_one,team_two,channel", sort: String = "start_time|asc",
        group: String = "nsame|null", limit: Int = 100
    ) = apis.getSportSchedulesOrResults(pathUrl, include, sort, sportId, group, limit)

    /**
     * pathUrl defaults to the fixed end endpoint.
     */
    suspend fun pingEndHboDefault(apis: RetrofitApi, token: String, pathUrl: String = "https://api.msky.vn/csl/end") =
        apis.pingEndHbo(pathUrl, token)

    /**
     * This overload also takes the content code. It shares pingPlayHbo's default endpoint.
     */
    suspend fun pingPlayHboExtendedDefault(apis: RetrofitApi, token: String, contentCode: String, pathUrl: String = "https://api.msky.vn/csl/ping") =
        apis.pingPlayHbo(pathUrl, token, contentCode)
}
