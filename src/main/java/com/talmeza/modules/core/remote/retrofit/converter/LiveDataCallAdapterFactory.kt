/*
 * Lets a Retrofit service method return LiveData<ApiResponse<T>>. get checks the nested return
 * type and builds an adapter for T, and the adapter wraps each call in a LiveData. That LiveData
 * starts the call lazily, once it first has an active observer, and posts the single outcome,
 * success or failure, as its value.
 */
package com.talmeza.modules.core.remote.retrofit.converter

import androidx.lifecycle.LiveData
import com.talmeza.modules.core.remote.retrofit.ApiResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Adapts a service method returning LiveData<ApiResponse<T>>: the call is enqueued once, when the
 * LiveData first becomes active, and its response or failure is posted as an ApiResponse.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        // Any LiveData that does not hold a parameterized ApiResponse is rejected with an
        // exception when the service method is set up, rather than by returning null, so no other
        // factory gets to handle it.
        if (getRawType(observableType) != ApiResponse::class.java || observableType !is ParameterizedType) {
            throw IllegalArgumentException("LiveData must hold an ApiResponse<T>")
        }
        // For LiveData<ApiResponse<Foo>> the response type is Foo, the type the body converter
        // parses.
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, observableType))
    }

    private class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<ApiResponse<R>>> {
        override fun responseType(): Type = responseType

        override fun adapt(call: Call<R>): LiveData<ApiResponse<R>> = object : LiveData<ApiResponse<R>>() {
            private val started = AtomicBoolean(false)

            override fun onActive() {
                // compareAndSet lets only the first activation enqueue the call. A LiveData that
                // goes inactive and active again, or is observed again, does not repeat the
                // request, and later observers get the value already posted.
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object : Callback<R> {
                        override fun onResponse(call: Call<R>, response: Response<R>) {
                            // postValue may be called from whatever thread the callback runs on.
                            // Every HTTP reply, error codes included, becomes an ApiResponse built
                            // from the response.
                            postValue(ApiResponse(response))
                        }

                        override fun onFailure(call: Call<R>, throwable: Throwable) {
                            // A network or conversion failure is posted as an ApiResponse built
                            // from the throwable, so observers see errors as values instead of
                            // exceptions.
                            postValue(ApiResponse(throwable))
                        }
                    })
                }
            }
        }
    }
}
