/*
 * Converts a PostpaidVerifyOtpResponse, as parsed by the JSON adapters, into a PostpaidVerifyOtp
 * with no null fields. Nulls become 0 or "", and the error code, data message and seconds are read
 * from the nested data object.
 */
package com.valrato.modules.domain.model.payment;

import kotlin.jvm.internal.Intrinsics;

import com.valrato.modules.data.model.remote.payment.PostpaidVerifyOtpResponse;

public final class PostpaidVerifyOtpKt {
   public static final PostpaidVerifyOtp toPostpaidVerifyOtp(PostpaidVerifyOtpResponse response) {
      Intrinsics.checkNotNullParameter(response, "<this>");
      Integer value = response.getStatus();
      int errorCode = 0;
      int status;
      if (value != null) {
         status = value;
      } else {
         status = 0;
      }

      String message = response.getMessage();
      if (message == null) {
         message = "";
      }

      // The error_code parsed inside the data object becomes the result's error code; it defaults
      // to 0 if data or the value is missing.
      PostpaidVerifyOtpResponse.Data data = response.getData();
      if (data != null) {
         Integer dataErrorCode = data.getError_code();
         if (dataErrorCode != null) {
            errorCode = dataErrorCode;
         }
      }

      data = response.getData();
      String dataMessage;
      // This yields "" when data is null or when its message is null.
      if (data == null || (dataMessage = data.getMessage()) == null) {
         dataMessage = "";
      }

      data = response.getData();
      int seconds = 0;
      if (data != null) {
         Integer dataSeconds = data.getSeconds();
         if (dataSeconds != null) {
            seconds = dataSeconds;
         }
      }

      return new PostpaidVerifyOtp(status, message, errorCode, dataMessage, seconds);
   }
}
