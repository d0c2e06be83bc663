/*
 * Retrofit interface that sends tracking events, each method posting its model as the request
 * body. Every method is a Kotlin suspend function seen from Java: the trailing Continuation
 * resumes the caller when the call ends, and the Object return is either the result or the
 * coroutine suspension marker. All methods post to the same relative path, so only the body type
 * tells the events apart.
 */
package com.valrato.modules.tracking.remote;

import com.valrato.modules.tracking.model.AccountInfor;
import com.valrato.modules.tracking.model.AppInfor;
import com.valrato.modules.tracking.model.CommonInfor;
import com.valrato.modules.tracking.model.EventTriggerInfor;
import com.valrato.modules.tracking.model.GamePlayOrShareInfo;
import com.valrato.modules.tracking.model.HomeInfor;
import com.valrato.modules.tracking.model.InforMobile;
import com.valrato.modules.tracking.model.IptvInfor;
import com.valrato.modules.tracking.model.NotificationInfo;
import com.valrato.modules.tracking.model.PaymentInfo;
import com.valrato.modules.tracking.model.PlaybackInfor;
import com.valrato.modules.tracking.model.SearchInfo;
import com.valrato.modules.tracking.model.UserProfileInfor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TrackingApi {
    /**
     * The path "." resolves against the Retrofit base URL, so every event goes to that base
     * address itself.
     */
    @POST(".")
    @Nullable
    Object postCommonEvent(@Body @NotNull CommonInfor commonParams, @NotNull Continuation<? super Unit> continuation);

    /**
     * Overload of the method above. Java picks between them by the static type of the body,
     * CommonInfor or InforMobile, and both send to the same address.
     */
    @POST(".")
    @Nullable
    Object postCommonEvent(@Body @NotNull InforMobile commonParams, @NotNull Continuation<? super Unit> continuation);

    @POST(".")
    @Nullable
    Object postPlaybackEvent(@Body @NotNull PlaybackInfor playbackParams, @NotNull Continuation<? super Unit> continuation);

    @POST(".")
    @Nullable
    Object postPaymentEvent(@Body @NotNull PaymentInfo paymentParams, @NotNull Continuation<? super Unit> continuation);

    @POST(".")
    @Nullable
    Object postAccountEvent(@Body @NotNull AccountInfor accountParams, @NotNull Continuation<? super Unit> continuation);

    @POST(".")
    @Nullable
    Object postAppEvent(@Body @NotNull AppInfor appParams, @NotNull Continuation<? super Unit> continuation);

    @POST(".")
    @Nullable
    Object postIptvEvent(@Body @NotNull IptvInfor iptvParams, @NotNull Continuation<? super Unit> continuation);

    /**
     * The continuation resumes with Unit, so callers get no response data back, only completion or
     * a thrown failure.
     */
    @POST(".")
    @Nullable
    Object postEventTrigger(@Body @NotNull EventTriggerInfor commonParams, @NotNull Continuation<? super Unit> continuation);

    @POST(".")
    @Nullable
    Object postNotificationEvent(@Body @NotNull NotificationInfo iptvParams, @NotNull Continuation<? super Unit> continuation);

    @POST(".")
    @Nullable
    Object postSearchEvent(@Body @NotNull SearchInfo iptvParams, @NotNull Continuation<? super Unit> continuation);

    @POST(".")
    @Nullable
    Object postUserProfileEvent(@Body @NotNull UserProfileInfor commonParams, @NotNull Continuation<? super Unit> continuation);

    @POST(".")
    @Nullable
    Object postGamePlayOrShareEvent(@Body @NotNull GamePlayOrShareInfo iptvParams, @NotNull Continuation<? super Unit> continuation);

    @POST(".")
    @Nullable
    Object postEventHome(@Body @NotNull HomeInfor eventParams, @NotNull Continuation<? super Unit> continuation);
}
