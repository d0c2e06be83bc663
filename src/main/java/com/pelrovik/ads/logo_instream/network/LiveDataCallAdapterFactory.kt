/*
 * Retrofit factory that adapts only LiveData<ApiResponse<T>> return types, throwing when a
 * LiveData return type is not of that shape.
 */
package com.pelrovik.ads.logo_instream.network

import androidx.lifecycle.LiveData
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Hands Retrofit a LiveDataCallAdapter for service methods returning LiveData<ApiResponse<T>>.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Null tells Retrofit to try its other factories.
        if (getRawType(returnType) != LiveData::class.java) return null
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        require(getRawType(observableType) == ApiResponse::class.java) { "type must be ApiResponse" }
        require(observableType is ParameterizedType) { "ApiResponse must be parameterized" }
        // The adapter gets T itself, e.g. User for LiveData<ApiResponse<User>>.
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, observableType))
    }
}
