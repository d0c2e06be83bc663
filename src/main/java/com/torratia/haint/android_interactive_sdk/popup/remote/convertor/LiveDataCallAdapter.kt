/*
 * Lets Retrofit service methods return LiveData of AdsApiResponse. adapt wraps a Call in a
 * LiveData that enqueues the Call when first observed and posts one result, built either from the
 * Response or from the failure's Throwable. responseType gives Retrofit the body type to convert.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote.convertor

import androidx.lifecycle.LiveData

import com.torratia.haint.android_interactive_sdk.popup.remote.AdsApiResponse

import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response

@Suppress("UNCHECKED_CAST")
class LiveDataCallAdapter<R>(private val responseType: Type) : CallAdapter<R, LiveData<AdsApiResponse<R>>> {

    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: Call<R>): LiveData<AdsApiResponse<R>> {
        return object : LiveData<AdsApiResponse<R>>() {
            // Ensures the call is enqueued only once, on first activation
            var started = AtomicBoolean(false)
            override fun onActive() {
                super.onActive()
                // Later reactivations keep the posted value without re-sending, and Retrofit would
                // also reject enqueuing the same Call twice.
                if (started.compareAndSet(false, true)) {
                    call.enqueue(object: Callback<R> {
                        override fun onFailure(call: Call<R>, t: Throwable) {
                            // postValue can be called from any thread and delivers the value on
                            // the main thread.
                            postValue(AdsApiResponse<R>(t))
                        }

                        override fun onResponse(call: Call<R>, response: Response<R>) {
                            postValue(AdsApiResponse<R>(response))
                        }
                    })
                }
            }
        }
    }
}
