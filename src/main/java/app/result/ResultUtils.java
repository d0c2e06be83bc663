/*
 * Reads success data out of a Result, giving null for any other variant or a null result.
 */
package app.result;

import com.valrato.modules.data.model.Result;

import org.jetbrains.annotations.Nullable;

public final class ResultUtils {
   @Nullable
   @SuppressWarnings("unchecked")
   public static <T> T successDataOrNull(Result<? extends T> result) {
      return result instanceof Result.Success ? (T) ((Result.Success)result).getSuccessData() : null;
   }

   /**
    * True only for a Success whose data is non-null, so a Success holding null counts as having
    * none.
    */
   public static boolean hasSuccessData(Result result) {
      Object data = result instanceof Result.Success ? ((Result.Success)result).getSuccessData() : null;
      return !(data == null);
   }
}
