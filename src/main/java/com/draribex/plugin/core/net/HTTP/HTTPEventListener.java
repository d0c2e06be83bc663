/*
 * Measures time to first byte for OkHttp calls: requestHeadersEnd stores the send time in
 * requestStart, and responseHeadersStart subtracts it, logs the result and reports it to the
 * analytics service obtained from the factory.
 */
package com.draribex.plugin.core.net.HTTP;

import androidx.annotation.NonNull;

import com.draribex.plugin.utils.CoreFactory;
import com.draribex.plugin.utils.MyLogger;

import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.Request;
import okhttp3.Response;

public class HTTPEventListener extends EventListener {
    /**
     * Factories to access services needed
     */
    public CoreFactory factory;
    /**
     * Time when the request headers were sent
     */
    public final AtomicLong requestStart = new AtomicLong(0);

    /**
     * @param factory to access service needed
     */
    public HTTPEventListener(CoreFactory factory){
        this.factory = factory;
    }

    @Override
    public void requestHeadersEnd(@NonNull Call call, @NonNull Request request) {
        // Epoch milliseconds, the same clock responseHeadersStart reads when it computes the
        // difference.
        requestStart.set(new Date().getTime());
        super.requestHeadersEnd(call, request);
    }

    @Override
    public void requestHeadersStart(@NonNull Call call) {
        super.requestHeadersStart(call);
    }

    @Override
    public void responseBodyEnd(@NonNull Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
    }

    @Override
    public void responseBodyStart(@NonNull Call call) {
        super.responseBodyStart(call);
    }

    @Override
    public void responseHeadersEnd(@NonNull Call call, @NonNull Response response) {
        super.responseHeadersEnd(call, response);
    }

    @Override
    public void responseHeadersStart(@NonNull Call call) {
        long date = requestStart.get();
        // Example: headers sent at 1000 and response headers starting at 1250 give 250 ms; if
        // requestHeadersEnd never ran, requestStart is still 0 and ttfb equals the whole current
        // epoch time.
        long ttfb = new Date().getTime() - date;
        MyLogger.trace("[HTTP]", "TTFB from server : " + ttfb);
        // Any exception here, including a null factory or service, is swallowed so the callback
        // still reaches super.
        try {
            factory.getAnalyticsService().addTTFBServer(ttfb);
        }
        catch (Exception e){
            /*ignored*/
        }
        super.responseHeadersStart(call);
    }
}
