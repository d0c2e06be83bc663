/*
 * Retrofit GET endpoints, each taking its full address per call through @Url. The ad-info methods
 * return LiveData of ApiResponse, which needs a matching call adapter; one keeps the raw body and
 * one parses it into a TimeStamp list. The tracking methods return Call objects that send nothing
 * until executed or enqueued.
 */
package com.pelrovik.ads.logo_instream.network;

import androidx.lifecycle.LiveData;

import com.pelrovik.ads.logo_instream.model.response.TimeStamp;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface RetrofitService {

    @NotNull
    @GET
    LiveData<ApiResponse<ResponseBody>> getAdsInfoResponseBody(@Url @NotNull String url);

    @NotNull
    @GET
    LiveData<ApiResponse<ArrayList<TimeStamp>>> getAdsInfo(@Url @NotNull String url);

    @NotNull
    @GET
    Call<ResponseBody> trackingImpression(@Url @NotNull String url);

    @NotNull
    @GET
    Call<ResponseBody> trackingClick(@Url @NotNull String url);

    @NotNull
    @GET
    Call<ResponseBody> trackingError(@Url @NotNull String url);

}
