/*
 * Runs one data request and reports its progress and outcome through a single MediatorLiveData of
 * Resource values. The constructor flags pick one of five paths in execute: network only, network
 * only by coroutine, cache then server via LiveData, cache then server by coroutine, or a
 * load-more variant of cache then server. Subclasses supply the database reads, the network call,
 * response parsing, and the save and compare hooks. The LiveData paths move between
 * baseRepository's diskIO and mainThread executors, while the coroutine paths run in
 * baseRepository.scope and switch to Dispatchers.IO and Main. Callers run execute and observe
 * getResult, and execute returns this so the two calls can be chained.
 */
package com.talmeza.modules.core

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.talmeza.modules.core.remote.retrofit.ApiResponse
import com.talmeza.modules.core.repository.BaseRepository
import com.talmeza.modules.utils.NetworkConnectionUtil
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Result codes used below:
 * error code 10001 - no network connection, 10002 - response gave no data;
 * success extra code 2 - data from cache, 3 - data from server, 4 - server data same as local.
 */
abstract class NetworkBoundResource<ResultType, RequestType>(
    private val baseRepository: BaseRepository,
    private val useCache: Boolean = false,
    private val loadMore: Boolean = false,
    private val coroutine: Boolean = false
) {

    /**
     * Sole output of every path, written through value, which LiveData only accepts on the main
     * thread; its sources are observed only while result itself has an active observer.
     */
    private val result = MediatorLiveData<Resource<ResultType>>()

    fun getResult(): LiveData<Resource<ResultType>> = result

    /**
     * Branch order matters: loadMore wins over both other flags, so loadMore = true with coroutine
     * = true still takes the LiveData load-more path. Otherwise coroutine picks its variant by
     * useCache; for example useCache = true, loadMore = false, coroutine = false falls through to
     * loadCacheThenServer.
     */
    fun execute(): NetworkBoundResource<ResultType, RequestType> {
        when {
            loadMore -> loadMoreCacheThenServer()
            coroutine -> if (!useCache) fetchFromServerByCoroutine() else loadCacheThenServerByCoroutine()
            !useCache -> fetchFromNetwork()
            else -> loadCacheThenServer()
        }

        return this
    }

    /**
     * With no connection only error 10001 is posted. Otherwise loading(null) is posted, and each
     * emission of the api LiveData becomes success with code 3 plus the HTTP status, or clearCache
     * followed by an error carrying the message and status.
     */
    private fun fetchFromNetwork() {
        if (!NetworkConnectionUtil.isConnected(baseRepository.context)) {
            result.value = Resource.error(null, null, 10001)
            return
        }

        result.value = Resource.loading(null)

        val apiResponse = createApiCall()
        result.addSource(apiResponse) { response ->
            if (response.isSuccessful) {
                result.value = Resource.success(processResponse(response), 3, response.statusCode)
            } else {
                clearCache()
                result.value = Resource.error(response.message, null, response.statusCode)
            }
        }
    }

    /**
     * Coroutine form of fetchFromNetwork; its writes to result happen on baseRepository.scope's
     * dispatcher, and success here carries no status code.
     */
    private fun fetchFromServerByCoroutine() {
        baseRepository.scope.launch {
            if (!NetworkConnectionUtil.isConnected(baseRepository.context)) {
                result.value = Resource.error(null, null, 10001)
                return@launch
            }

            result.value = Resource.loading(null)

            // With the default createDeferredCall, the CompletableDeferred never completes, so
            // await suspends and result stays at loading.
            val responseDeferred = createDeferredCall()

            val response = responseDeferred.await()
            if (response.isSuccessful) {
                result.value = Resource.success(processResponse(response), 3)
            } else {
                clearCache()
                result.value = Resource.error(response.message, null, response.statusCode)
            }
        }
    }

    /**
     * Connectivity is checked before the cache is read, so with no connection the cache is not
     * consulted and 10001 is posted; the second check covers a connection lost while the database
     * load was pending.
     */
    private fun loadCacheThenServer() {
        if (!NetworkConnectionUtil.isConnected(baseRepository.context)) {
            result.value = Resource.error(null, null, 10001)
            return
        }

        result.value = Resource.loading(null)

        val dataSource = loadFromDb()
        // Only the first cache emission decides the branch; removing the source at once stops
        // later database updates from re-running shouldFetch.
        result.addSource(dataSource) { data ->
            result.removeSource(dataSource)

            if (shouldFetch(data)) {
                if (NetworkConnectionUtil.isConnected(baseRepository.context)) {
                    callDataFromServer(dataSource)
                } else {
                    result.value = Resource.error(null, null, 10001)
                }
            } else {
                // Re-adding the same LiveData delivers its current value straight away, and from
                // then on every database change posts success with code 2.
                result.addSource(dataSource) { newData ->
                    result.value = Resource.success(newData, 2)
                }
            }
        }
    }

    /**
     * Reads the cache once through loadFromDbSuspend instead of observing it, so later database
     * changes are not pushed to result.
     */
    private fun loadCacheThenServerByCoroutine() {
        baseRepository.scope.launch {
            if (!NetworkConnectionUtil.isConnected(baseRepository.context)) {
                result.value = Resource.error(null, null, 10001)
                return@launch
            }

            result.value = Resource.loading(null)

            val data = loadFromDbSuspend()

            if (shouldFetch(data)) {
                if (NetworkConnectionUtil.isConnected(baseRepository.context)) {
                    callDataFromServerByCoroutine(data)
                } else {
                    result.value = Resource.error(null, null, 10001)
                }
            } else {
                // Can carry null when loadFromDbSuspend returns null and shouldFetch returns
                // false.
                result.value = Resource.success(data, 2)
            }
        }
    }

    /**
     * Same flow as loadCacheThenServer, except that it hands off to callDataFromServerByLoadMore.
     */
    private fun loadMoreCacheThenServer() {
        if (!NetworkConnectionUtil.isConnected(baseRepository.context)) {
            result.value = Resource.error(null, null, 10001)
            return
        }

        result.value = Resource.loading(null)

        val dataSource = loadFromDb()
        result.addSource(dataSource) { data ->
            result.removeSource(dataSource)

            if (shouldFetch(data)) {
                if (NetworkConnectionUtil.isConnected(baseRepository.context)) {
                    callDataFromServerByLoadMore(dataSource)
                } else {
                    result.value = Resource.error(null, null, 10001)
                }
            } else {
                result.addSource(dataSource) { newData ->
                    result.value = Resource.success(newData, 2)
                }
            }
        }
    }

    /**
     * The default never emits, so a LiveData cache path that keeps it stays at loading. After a
     * fetch it is called again from the diskIO thread to re-read saved data.
     */
    protected open fun loadFromDb(): LiveData<ResultType> {
        return MutableLiveData()
    }

    /**
     * Defaults to null, which then reaches shouldFetch and isDataEqual as the cached value.
     */
    protected open suspend fun loadFromDbSuspend(): ResultType? {
        return null
    }

    /**
     * Runs on Dispatchers.IO before the re-read, whether or not the data changed.
     */
    protected open suspend fun saveCallResultSuspend(data: ResultType) {
    }

    /**
     * Load-more counterpart of onFetchSuccess, called on the diskIO thread only when isDataEqual
     * reports a change.
     */
    protected open fun onLoadSuccess(data: ResultType) {
    }

    /**
     * With the default false, every non-null response counts as changed, so every path that
     * compares reports code 3 rather than 4.
     */
    protected open fun isDataEqual(oldData: ResultType?, newData: ResultType?): Boolean {
        return false
    }

    /**
     * Consulted only on a 304 in the load-more path.
     */
    protected open fun shouldLoadMore(data: ResultType?): Boolean {
        return false
    }

    /**
     * The default LiveData never emits, so paths that use it never leave loading.
     */
    protected open fun createApiCall(): LiveData<ApiResponse<RequestType>> {
        return MutableLiveData()
    }

    protected open fun createDeferredCall(): Deferred<ApiResponse<RequestType>> {
        return CompletableDeferred()
    }

    /**
     * Called on the diskIO executor only when fetched data differs from the cache, before the
     * cache is re-read.
     */
    protected open fun onFetchSuccess(data: ResultType) {
    }

    /**
     * Receives the first cache value, possibly null; returning false serves the cache with code 2
     * and skips the network.
     */
    protected open fun shouldFetch(data: ResultType?): Boolean {
        return true
    }

    /**
     * Called on an HTTP 304, before the cached data is posted again.
     */
    protected abstract fun onNotModified()

    /**
     * Called before every error except 10001, that is, on failed non-304 responses and on empty
     * parsed data.
     */
    protected abstract fun clearCache()

    /**
     * A null return means no data: the cache paths clear the cache and post 10002, while the
     * network-only paths post success with null.
     */
    protected abstract fun processResponse(response: ApiResponse<RequestType>): ResultType?

    private fun callDataFromServer(dataSource: LiveData<ResultType>) {
        // dataSource already holds a value, so re-adding it at once records oldData and posts
        // loading with the cached data, which lets observers show the cache while the request
        // runs.
        val apiResponse = createApiCall()

        // Shared by both callbacks and holds the latest cache value seen before the response
        // arrives.
        var oldData: ResultType? = null

        result.addSource(dataSource) { data ->
            oldData = data
            result.value = Resource.loading(data)
        }

        // dataSource is detached first, so later database writes, including those from
        // onFetchSuccess, no longer post loading values.
        result.addSource(apiResponse) { response ->
            result.removeSource(dataSource)

            if (response.isSuccessful) {
                val newData = processResponse(response)
                if (newData != null) {
                    // Taken on the main thread before queuing, so the logged compare time includes
                    // waiting on diskIO: 5 ms in the queue plus 20 ms in isDataEqual logs 25.
                    val timeCompareOld = System.currentTimeMillis()

                    // Comparing, saving and creating the re-read LiveData happen off the main
                    // thread; only addSource is posted back to mainThread, where MediatorLiveData
                    // requires it.
                    baseRepository.appExecutors.diskIO.execute {
                        if (!isDataEqual(oldData, newData)) {
                            Log.d("Acme-Timing", "Compare time: ${System.currentTimeMillis() - timeCompareOld}")

                            val timeChange = System.currentTimeMillis()

                            onFetchSuccess(newData)

                            val diskData = loadFromDb()

                            baseRepository.appExecutors.mainThread.execute {
                                // Only the first emission of the re-read is used; removing it
                                // keeps later database changes from posting more code 3 results.
                                result.addSource(diskData) { data ->
                                    result.removeSource(diskData)
                                    Log.d("Acme-Timing", "Get Data Time Change: ${System.currentTimeMillis() - timeChange}")
                                    result.value = Resource.success(data, 3)
                                }
                            }
                        } else {
                            Log.d("Acme-Timing", "Compare time: ${System.currentTimeMillis() - timeCompareOld}")

                            val timeNoChange = System.currentTimeMillis()

                            // Stored data is re-read instead of posting newData, so the result
                            // reflects the database, which onFetchSuccess did not touch on this
                            // branch.
                            val diskData = loadFromDb()

                            baseRepository.appExecutors.mainThread.execute {
                                result.addSource(diskData) { data ->
                                    result.removeSource(diskData)
                                    Log.d("Acme-Timing", "Get Data Time Not Change: ${System.currentTimeMillis() - timeNoChange}")
                                    result.value = Resource.success(
                                        data,
                                        4
                                    )
                                }
                            }
                        }
                    }
                } else {
                    clearCache()
                    result.value = Resource.error(null, null, 10002)
                }
            } else {
                val rawResponse = response.response

                // A 304 arrives as an unsuccessful ApiResponse, so the raw response code is
                // checked. The cache is kept and dataSource re-added, posting its current value
                // with code 2 and following further database changes.
                if (rawResponse != null && rawResponse.code() == 304) {
                    onNotModified()
                    result.addSource(dataSource) { data ->
                        result.value = Resource.success(data, 2)
                    }
                } else {
                    clearCache()
                    result.value = Resource.error(response.message, null, response.statusCode)
                }
            }
        }
    }

    /**
     * Coroutine form of callDataFromServer, where oldData is the single value read by
     * loadFromDbSuspend; the deferred is created before the child coroutine that awaits it.
     */
    private fun callDataFromServerByCoroutine(oldData: ResultType?) {
        val deferredCall = createDeferredCall()

        // With no cached value, the earlier loading(null) stays in place.
        if (oldData != null) {
            result.value = Resource.loading(oldData)
        }

        baseRepository.scope.launch {
            val response = deferredCall.await()
            if (response.isSuccessful) {
                val newData = processResponse(response)
                if (newData != null) {
                    // Saving, re-reading and comparing run on Dispatchers.IO, and each success
                    // write switches to Main; the comparison uses the re-read dataResult, not
                    // newData.
                    withContext(Dispatchers.IO) {
                        saveCallResultSuspend(newData)

                        val dataResult = loadFromDbSuspend()

                        if (!isDataEqual(oldData, dataResult)) {
                            withContext(Dispatchers.Main) {
                                result.value =
                                    Resource.success(dataResult, 3)
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                result.value = Resource.success(dataResult, 4)
                            }
                        }
                    }
                } else {
                    // This branch and the error branches below write result on the scope's own
                    // dispatcher, without switching to Main.
                    clearCache()
                    result.value = Resource.error(null, null, 10002)
                }
            } else {
                val rawResponse = response.response
                if (rawResponse != null && rawResponse.code() == 304) {
                    onNotModified()
                    // Posts the value read earlier; nothing follows the database afterward.
                    result.value = Resource.success(oldData, 2)
                } else {
                    clearCache()
                    result.value = Resource.error(response.message, null, response.statusCode)
                }
            }
        }
    }

    /**
     * Load-more form of callDataFromServer: onLoadSuccess replaces onFetchSuccess, and a 304 posts
     * the cache only when shouldLoadMore(oldData) is true.
     */
    private fun callDataFromServerByLoadMore(dataSource: LiveData<ResultType>) {
        var oldData: ResultType? = null

        val apiResponse = createApiCall()

        result.addSource(dataSource) { data ->
            oldData = data
            result.value = Resource.loading(data)
        }

        result.addSource(apiResponse) { response ->
            result.removeSource(dataSource)

            if (response.isSuccessful) {
                val newData = processResponse(response)
                if (newData != null) {
                    val timeCompareOld = System.currentTimeMillis()

                    baseRepository.appExecutors.diskIO.execute {
                        if (!isDataEqual(oldData, newData)) {
                            Log.d("Acme-Timing", "Compare time: ${System.currentTimeMillis() - timeCompareOld}")

                            val timeChange = System.currentTimeMillis()

                            // The re-read below follows on the same diskIO thread, so it sees
                            // anything onLoadSuccess wrote synchronously.
                            onLoadSuccess(newData)

                            val diskData = loadFromDb()

                            baseRepository.appExecutors.mainThread.execute {
                                result.addSource(diskData) { data ->
                                    result.removeSource(diskData)
                                    Log.d("Acme-Timing", "Get Data Time Change: ${System.currentTimeMillis() - timeChange}")
                                    result.value = Resource.success(data, 3)
                                }
                            }
                        } else {
                            Log.d("Acme-Timing", "Compare time: ${System.currentTimeMillis() - timeCompareOld}")

                            val timeNoChange = System.currentTimeMillis()

                            val diskData = loadFromDb()

                            baseRepository.appExecutors.mainThread.execute {
                                result.addSource(diskData) { data ->
                                    result.removeSource(diskData)
                                    Log.d("Acme-Timing", "Get Data Time Not Change: ${System.currentTimeMillis() - timeNoChange}")
                                    result.value = Resource.success(
                                        data,
                                        4
                                    )
                                }
                            }
                        }
                    }
                } else {
                    clearCache()
                    result.value = Resource.error(null, null, 10002)
                }
            } else {
                val rawResponse = response.response

                if (rawResponse != null && rawResponse.code() == 304) {
                    onNotModified()
                    // When this is false, nothing more is posted, and result keeps the last
                    // loading value from dataSource.
                    if (shouldLoadMore(oldData)) {
                        result.addSource(dataSource) { data ->
                            result.value = Resource.success(data, 2)
                        }
                    }
                } else {
                    clearCache()
                    result.value = Resource.error(response.message, null, response.statusCode)
                }
            }
        }
    }
}
