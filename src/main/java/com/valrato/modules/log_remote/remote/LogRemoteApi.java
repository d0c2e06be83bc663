/*
 * Declares a Retrofit upload call: a PUT to a relative path built from the file name, sending the
 * given body. It is called as a Kotlin suspend function, whose continuation receives the raw
 * Response.
 */
package com.valrato.modules.log_remote.remote;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface LogRemoteApi {

    @PUT("{fileName}")
    @Nullable
    Object uploadDataLog(
            @Path("fileName") @NotNull String fileName,
            @Body @NotNull RequestBody requestBody,
            @NotNull Continuation<? super Response<ResponseBody>> continuation);
}
