/*
 * Static wrappers over android.os.Trace for async sections, counters and the enabled check, usable
 * only on API level Q and later.
 */
package app.trace;

import android.os.Build;
import android.os.Trace;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.Q)
public final class AsyncTraceCompat {
    /**
     * endAsyncSection with the same name and cookie closes this section, and distinct cookies keep
     * overlapping sections of one name apart.
     */
    public static void beginAsyncSection(@NonNull String sectionName, int cookie) {
        Trace.beginAsyncSection(sectionName, cookie);
    }

    public static void endAsyncSection(@NonNull String sectionName, int cookie) {
        Trace.endAsyncSection(sectionName, cookie);
    }

    /**
     * DoNotInline keeps this call from being inlined into callers that run on older API levels.
     */
    @DoNotInline
    public static boolean isTracingEnabled() {
        return Trace.isEnabled();
    }

    public static void setCounter(@NonNull String counterName, int counterValue) {
        Trace.setCounter(counterName, counterValue);
    }
}
