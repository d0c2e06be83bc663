/*
 * Retrofit interface for the tracking service. Each method posts its argument as the request body
 * and returns the reply wrapped in AdsApiResponse inside LiveData, so callers observe the result
 * instead of blocking.
 */
package com.torratia.haint.android_interactive_sdk.popup.remote;

import androidx.lifecycle.LiveData;

import com.torratia.haint.android_interactive_sdk.popup.remote.body.CheckCustomerBody;
import com.torratia.haint.android_interactive_sdk.popup.remote.body.SendTrackingBody;
import com.torratia.haint.android_interactive_sdk.popup.remote.response.CheckCustomerResponse;
import com.torratia.haint.android_interactive_sdk.popup.remote.response.CheckTransactionStatusResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface InteractiveTrackingRetrofitService {

    /**
     * The empty path sends this request to the base URL configured on the Retrofit instance.
     */
    @POST("")
    @NotNull
    LiveData<AdsApiResponse<CheckCustomerResponse>> checkCustomer(@Body @NotNull CheckCustomerBody body);

    @POST("log/behavior")
    @NotNull
    LiveData<AdsApiResponse<CheckTransactionStatusResponse>> sendTracking(@Body @NotNull SendTrackingBody body);
}
