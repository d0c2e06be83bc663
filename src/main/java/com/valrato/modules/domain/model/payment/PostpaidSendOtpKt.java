/*
 * Maps a PostpaidSendOtpResponse to a PostpaidSendOtp, replacing each null with 0 or "". The error
 * code, the data message and the seconds all come from the nested data object, so a null data
 * object gives 0, "" and 0 for those three fields.
 */
package com.valrato.modules.domain.model.payment;

import kotlin.jvm.internal.Intrinsics;

import com.valrato.modules.data.model.remote.payment.PostpaidSendOtpResponse;

public final class PostpaidSendOtpKt {
   public static final PostpaidSendOtp toPostpaidSendOtp(PostpaidSendOtpResponse response) {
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

      // The error code is taken from data, not from the top level, and it stays 0 when either data
      // or its error_code is null.
      PostpaidSendOtpResponse.Data data = response.getData();
      if (data != null) {
         Integer dataErrorCode = data.getError_code();
         if (dataErrorCode != null) {
            errorCode = dataErrorCode;
         }
      }

      data = response.getData();
      String dataMessage;
      // The empty string covers both a missing data object and a null message inside it.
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

      return new PostpaidSendOtp(status, message, errorCode, dataMessage, seconds);
   }
}
