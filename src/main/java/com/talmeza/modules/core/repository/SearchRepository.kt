/*
 * Runs a search through the API and returns a LiveData of Resource holding the result list, using
 * the same inline NetworkBoundResource pattern as the other repositories. The init block builds
 * the RetrofitProxy from the SharedPreferencesProxy preferences. Nothing is cached, so the cache
 * hooks are empty.
 */
package com.talmeza.modules.core.repository

import android.content.Context
import androidx.lifecycle.LiveData
import com.talmeza.modules.core.NetworkBoundResource
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.model.Search
import com.talmeza.modules.core.remote.response.SearchResponse
import com.talmeza.modules.core.remote.retrofit.ApiResponse
import com.talmeza.modules.core.remote.retrofit.RetrofitProxy
import kotlinx.coroutines.CoroutineScope

data class SearchRepository(
    override val applicationContext: Context,
    override val coroutineScope: CoroutineScope
) : BaseRepository() {

    init {
        // Must run before the RetrofitProxy line, which dereferences these preferences with !!.
        sharedPreferencesProxy = SharedPreferencesProxy.getInstance(applicationContext)
        retrofitProxy = RetrofitProxy.getOrCreateInstance(
            applicationContext,
            sharedPreferencesProxy?.preferences!!
        )
    }

    fun loadSearch(action: String, query: String): LiveData<Resource<List<Search>>> {
        val resource = object : NetworkBoundResource<List<Search>, SearchResponse>(this@SearchRepository, false) {
            override fun processResponse(response: ApiResponse<SearchResponse>): List<Search>? {
                // Null when either the body or its inner list is missing.
                return response.data?.data
            }

            override fun createApiCall(): LiveData<ApiResponse<SearchResponse>> {
                // Page and size are fixed at 1 and 20, so each call asks for only that one page of
                // results for the given action and query.
                return retrofitProxy!!.retrofitService!!.searchVods(action, query, 1, 20)
            }

            override fun clearCache() {
            }

            override fun onNotModified() {
            }
        }
        resource.execute()

        return resource.getResult()
    }
}
