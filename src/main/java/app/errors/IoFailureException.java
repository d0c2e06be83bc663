/*
 * A checked exception that extends IOException and passes an optional, possibly null message
 * straight to its superclass.
 */
package app.errors;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class IoFailureException extends IOException {

    /**
     * IO自定义异常
     *
     * @param message 错误信息
     */
    public IoFailureException(@Nullable String message) {
        super(message);
    }

}
