/*
 * An unchecked exception that passes an optional, possibly null message straight to
 * RuntimeException.
 */
package app.errors;

import androidx.annotation.Nullable;

public final class RuntimeFailureException extends RuntimeException {

    /**
     * 自定义运行时异常
     *
     * @param message 错误信息
     */
    public RuntimeFailureException(@Nullable String message) {
        super(message);
    }
}
