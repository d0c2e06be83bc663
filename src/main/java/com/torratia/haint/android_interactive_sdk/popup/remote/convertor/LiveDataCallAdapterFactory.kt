/*
 * Retrofit asks each registered CallAdapter.Factory in turn and moves on when one returns null, so
 * this one claims a method only when both the outer and the inner generic types match.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote.convertor

import androidx.lifecycle.LiveData
import com.torratia.haint.android_interactive_sdk.popup.remote.AdsApiResponse
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Hands service methods that return LiveData<AdsApiResponse<T>> to LiveDataCallAdapter; other
 * return types are left to Retrofit's other adapters.
 */
class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != LiveData::class.java) return null
        val observableType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(observableType) != AdsApiResponse::class.java) return null
        // For LiveData<AdsApiResponse<Product>> the adapter receives Product, the body type the
        // converter parses.
        return LiveDataCallAdapter<Any>(getParameterUpperBound(0, observableType as ParameterizedType))
    }
}
