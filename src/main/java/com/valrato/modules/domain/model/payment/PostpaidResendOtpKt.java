/*
 * Turns a nullable PostpaidReSendOtpResponse into a PostpaidResendOtp in which every field is
 * non-null: a missing number becomes 0 and a missing string becomes "". A null data object yields
 * an empty data message and zero seconds.
 */
package com.valrato.modules.domain.model.payment;

import kotlin.jvm.internal.Intrinsics;

import com.valrato.modules.data.model.remote.payment.PostpaidReSendOtpResponse;

public final class PostpaidResendOtpKt {
   public static final PostpaidResendOtp toPostpaidResendOtp(PostpaidReSendOtpResponse response) {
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

      // Unlike the send and verify mappers, the error code here comes from the top-level response,
      // not from the data object.
      value = response.getError_code();
      if (value != null) {
         errorCode = value;
      }

      PostpaidReSendOtpResponse.Data data = response.getData();
      String dataMessage;
      // This falls back to "" both when data is absent and when data exists but its message is
      // null.
      if (data == null || (dataMessage = data.getMessage()) == null) {
         dataMessage = "";
      }

      PostpaidReSendOtpResponse.Data secondsData = response.getData();
      int seconds = 0;
      if (secondsData != null) {
         Integer dataSeconds = secondsData.getSeconds();
         if (dataSeconds != null) {
            seconds = dataSeconds;
         }
      }

      return new PostpaidResendOtp(status, message, errorCode, dataMessage, seconds);
   }
}
