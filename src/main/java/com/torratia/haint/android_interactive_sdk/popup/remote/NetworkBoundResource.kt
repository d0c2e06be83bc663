/*
 * Runs one server request and publishes its progress through a MediatorLiveData of Resource.
 * Subclasses supply requestDataFromServer and turn a successful AdsApiResponse into the result.
 * makeBoundResource starts the work and asLiveData exposes the stream, so nothing is emitted until
 * makeBoundResource is called. Because it sets LiveData values directly, it must run on the main
 * thread.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.torratia.haint.android_interactive_sdk.popup.repository.BaseRepository
import com.torratia.haint.android_interactive_sdk.popup.utils.NetworkConnectionUtil

abstract class NetworkBoundResource<ResultType, RequestType>(
    private val baseRepository: BaseRepository
) {

    private val results = MediatorLiveData<Resource<ResultType>>()

    /**
     * The default LiveData never gets a value, so without an override the stream stays at loading.
     */
    open fun requestDataFromServer(): LiveData<AdsApiResponse<RequestType>> = MutableLiveData()

    open fun requestDataFromDatabase(): LiveData<ResultType> = MutableLiveData()

    abstract fun onResponsesFromServerFailed()

    abstract fun onResponsesFromServerNotChange()

    abstract fun processResponsesFromServer(response: AdsApiResponse<RequestType>): ResultType?

    private fun boundResource() {
        if (NetworkConnectionUtil.isConnected(baseRepository.applicationContext)) {
            results.value = Resource.loading(null)
            val responseFromServer = requestDataFromServer()
            // The source is never removed, so every later emission of the server LiveData also
            // updates results.
            results.addSource(responseFromServer) { responseRetrieved ->
                if (responseRetrieved.isSuccessful) {
                    results.value = Resource.success(processResponsesFromServer(responseRetrieved), 3, responseRetrieved.code)
                } else {
                    // The failure hook runs before the error value is published.
                    onResponsesFromServerFailed()
                    results.value = Resource.error(responseRetrieved.errorMessage, code = responseRetrieved.code)
                }
            }
        } else {
            // no network connection
            results.value = Resource.error(code = 10001)
        }
    }

    fun asLiveData(): LiveData<Resource<ResultType>> {
        return results
    }

    fun makeBoundResource(): NetworkBoundResource<ResultType, RequestType> {
        boundResource()
        return this
    }

}
