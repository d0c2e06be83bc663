/*
 * Lets a Retrofit service method return a coroutine Deferred. Retrofit asks get for an adapter by
 * return type; adapt then starts the HTTP call at once and bridges its callback to the Deferred.
 * Cancellation flows back the other way, from the Deferred to the call.
 */
package com.talmeza.modules.core.remote.retrofit.converter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Adapts a service method returning Deferred<T>: the call is enqueued at once; the Deferred completes
 * with the body, or fails with an HttpException or the call's error. Cancelling it cancels the call.
 */
class CoroutineCallAdapterFactory private constructor() : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null tells Retrofit this factory does not handle the type, so Retrofit tries
        // the next registered call adapter factory.
        if (getRawType(returnType) != Deferred::class.java) return null
        // For Deferred<User> the body type is User, which the converter then parses; a raw
        // Deferred with no type argument is not a ParameterizedType and fails this cast.
        val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
        return object : CallAdapter<Any, Deferred<Any?>> {
            override fun responseType(): Type = bodyType

            override fun adapt(call: Call<Any>): Deferred<Any?> {
                val deferred = CompletableDeferred<Any?>()
                // The handler runs on any completion, but only a cancelled Deferred cancels the
                // call; a Deferred completed by the callback leaves the finished call alone.
                deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
                call.enqueue(object : Callback<Any> {
                    override fun onResponse(call: Call<Any>, response: Response<Any>) {
                        // A non-2xx reply fails the Deferred with an HttpException that carries
                        // the response; a 2xx reply with no body completes it with null.
                        if (response.isSuccessful) deferred.complete(response.body()) else deferred.completeExceptionally(HttpException(response))
                    }

                    override fun onFailure(call: Call<Any>, t: Throwable) {
                        deferred.completeExceptionally(t)
                    }
                })
                return deferred
            }
        }
    }

    companion object {
        /**
         * The constructor is private, so instances come only from this method.
         */
        fun create(): CoroutineCallAdapterFactory = CoroutineCallAdapterFactory()
    }
}
